// Stand-in for the game's FleetMemberAPI, and its own repair tracker: its figures are its hull's, its CR from 0 to 1.
package com.fs.starfarer.api.fleet;

import com.fs.starfarer.api.characters.PersonAPI;
import com.fs.starfarer.api.combat.ShipHullSpecAPI;
import com.fs.starfarer.api.combat.ShipVariantAPI;

public class FleetMemberAPI {
    public final ShipVariantAPI variant;
    /**
     * Max CR is a fixed field here; the game derives it from the ship's stats.
     */
    public float cr, maxCR = 1f;
    public PersonAPI captain;

    public FleetMemberAPI(ShipVariantAPI variant) { this.variant = variant; }

    private ShipHullSpecAPI hull() { return variant.getHullSpec(); }

    public ShipVariantAPI getVariant() { return variant; }
    public FleetMemberAPI getRepairTracker() { return this; }
    public float getCR() { return cr; }
    public void setCR(float cr) { this.cr = cr; }
    public float getMaxCR() { return maxCR; }
    public void setCaptain(PersonAPI captain) { this.captain = captain; }
    public float getMinCrew() { return hull().minCrew; }
    public float getMaxCrew() { return hull().maxCrew; }
    public float getFuelCapacity() { return hull().fuelCapacity; }
    public float getBaseDeploymentCostSupplies() { return hull().suppliesToDeploy; }
    public int getFleetPointCost() { return hull().fleetPoints; }
}
