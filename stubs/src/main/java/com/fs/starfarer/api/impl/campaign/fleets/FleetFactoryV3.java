// Stand-in for the game's FleetFactoryV3.
package com.fs.starfarer.api.impl.campaign.fleets;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.CampaignFleetAPI;
import com.fs.starfarer.api.campaign.econ.MarketAPI;
import com.fs.starfarer.api.combat.ShipVariantAPI;
import com.fs.starfarer.api.fleet.FleetMemberAPI;

import java.util.ArrayList;
import java.util.List;

public class FleetFactoryV3 {
    public static CampaignFleetAPI createEmptyFleet(String factionId, String fleetType, MarketAPI market) {
        return new CampaignFleetAPI(factionId, fleetType);
    }

    /** Plainly: fills the combat points with the host's variants whose hull is tagged with the faction id, largest first. */
    public static CampaignFleetAPI createFleet(FleetParamsV3 params) {
        CampaignFleetAPI fleet = createEmptyFleet(params.factionId, params.fleetType, null);
        fleet.getLocation().set(params.locInHyper);
        List<ShipVariantAPI> variants = new ArrayList<>();
        for (ShipVariantAPI variant : Global.getSettings().variants.values()) {
            if (variant.getHullSpec().hasTag(params.factionId) && variant.getHullSpec().fleetPoints > 0) variants.add(variant);
        }
        variants.sort((a, b) -> b.getHullSpec().fleetPoints - a.getHullSpec().fleetPoints);
        float left = params.combatPts;
        for (ShipVariantAPI variant : variants) {
            for (; variant.getHullSpec().fleetPoints <= left; left -= variant.getHullSpec().fleetPoints) {
                fleet.getFleetData().addFleetMember(new FleetMemberAPI(variant));
            }
        }
        return fleet;
    }
}
