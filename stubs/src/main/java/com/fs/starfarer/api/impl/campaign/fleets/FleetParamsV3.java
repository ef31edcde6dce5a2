// Stand-in for the game's FleetParamsV3.
package com.fs.starfarer.api.impl.campaign.fleets;

import org.lwjgl.util.vector.Vector2f;

public class FleetParamsV3 {
    public final Vector2f locInHyper;
    public final String factionId, fleetType;
    public final float combatPts;

    /**
     * Quality and non-combat points are dropped here.
     */
    public FleetParamsV3(Vector2f locInHyper, String factionId, Float qualityOverride, String fleetType, float combatPts,
                         float freighterPts, float tankerPts, float transportPts, float linerPts, float utilityPts, float qualityMod) {
        this.locInHyper = locInHyper;
        this.factionId = factionId;
        this.fleetType = fleetType;
        this.combatPts = combatPts;
    }
}
