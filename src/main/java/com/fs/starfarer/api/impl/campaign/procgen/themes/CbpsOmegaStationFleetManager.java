/*
 * Spawns small Omega patrols that guard one source entity, for the SourceBasedFleetManager base
 * class, which is given the distance threshold, fleet count limits and respawn delay. Each call to
 * spawnFleet rolls a combat-point budget between minPts and maxPts, builds the fleet through
 * FleetFactoryV3, places it on the source and orders it to orbit there aggressively.
 */
package com.fs.starfarer.api.impl.campaign.procgen.themes;

import com.fs.starfarer.api.campaign.CampaignFleetAPI;
import com.fs.starfarer.api.campaign.FleetAssignment;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.impl.campaign.fleets.FleetFactoryV3;
import com.fs.starfarer.api.impl.campaign.fleets.FleetParamsV3;
import com.fs.starfarer.api.impl.campaign.fleets.SourceBasedFleetManager;
import com.fs.starfarer.api.impl.campaign.ids.Factions;
import com.fs.starfarer.api.impl.campaign.ids.FleetTypes;

public class CbpsOmegaStationFleetManager extends SourceBasedFleetManager {

    /**
     * Inclusive bounds of the combat points per fleet; the tests expect 6 to 12, and 8 to 24 for
     * the big farm.
     */
    protected int minPts;
    protected int maxPts;

    public CbpsOmegaStationFleetManager(SectorEntityToken source, float thresholdLY, int minFleets, int maxFleets, float respawnDelay, int minPts, int maxPts) {
        super(source, thresholdLY, minFleets, maxFleets, respawnDelay);
        this.minPts = minPts;
        this.maxPts = maxPts;
    }

    @Override
    protected CampaignFleetAPI spawnFleet() {
        // Both ends included: 6 to 12 can roll 12.
        int combatPoints = minPts + (int) (Math.random() * (maxPts - minPts + 1));

        // Only the combat points vary between fleets; the remaining six numeric arguments are
        // zero.
        FleetParamsV3 params = new FleetParamsV3(source.getLocationInHyperspace(), Factions.OMEGA, 1f, FleetTypes.PATROL_SMALL, combatPoints, 0f, 0f, 0f, 0f, 0f, 0f);
        CampaignFleetAPI fleet = FleetFactoryV3.createFleet(params);

        // The fleet has to join the source's location before it is positioned on the source's
        // coordinates.
        source.getContainingLocation().addEntity(fleet);
        fleet.setLocation(source.getLocation().x, source.getLocation().y);
        // Guards its source for good; the manager replaces it once it is destroyed.
        fleet.addAssignment(FleetAssignment.ORBIT_AGGRESSIVE, source, 1000000f);
        // Handed back to the base class, which keeps it among its tracked fleets.
        return fleet;
    }
}
