// Stand-in for the game's ShipRecoverySpecial.
package com.fs.starfarer.api.impl.campaign.rulecmd.salvage.special;

public class ShipRecoverySpecial {
    /**
     * The game's ShipCondition also has PRISTINE and GOOD.
     */
    public enum ShipCondition { AVERAGE, BATTERED, WRECKED }

    public static class PerShipData {
        public final String variantId;
        public final ShipCondition condition;

        public PerShipData(String variantId, ShipCondition condition) {
            this.variantId = variantId;
            this.condition = condition;
        }
    }
}
