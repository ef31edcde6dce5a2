// Stand-in for the game's RemnantThemeGenerator.
package com.fs.starfarer.api.impl.campaign.procgen.themes;

import com.fs.starfarer.api.campaign.CampaignFleetAPI;

public class RemnantThemeGenerator extends BaseThemeGenerator {
    /** Marks the fleet for the game's Remnant station dialog. */
    public static void addRemnantStationInteractionConfig(CampaignFleetAPI fleet) {
        fleet.getMemoryWithoutUpdate().set("$fidConfigGen", "remnant_station");
    }
}
