// Stand-in for the game's DerelictShipEntityPlugin.
package com.fs.starfarer.api.impl.campaign;

import com.fs.starfarer.api.impl.campaign.rulecmd.salvage.special.ShipRecoverySpecial;

public class DerelictShipEntityPlugin {
    public static class DerelictShipData {
        public final ShipRecoverySpecial.PerShipData ship;

        /**
         * Drops the extra-weapons flag, which the game keeps.
         */
        public DerelictShipData(ShipRecoverySpecial.PerShipData ship, boolean canHaveExtraWeapons) { this.ship = ship; }
    }
}
