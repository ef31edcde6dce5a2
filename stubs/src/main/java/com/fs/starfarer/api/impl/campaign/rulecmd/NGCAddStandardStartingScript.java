// Stand-in for the game's NGCAddStandardStartingScript; the game's own adjustments to starting hulls are not part of it.
package com.fs.starfarer.api.impl.campaign.rulecmd;

import com.fs.starfarer.api.campaign.CampaignFleetAPI;

public class NGCAddStandardStartingScript {
    public static void adjustStartingHulls(CampaignFleetAPI fleet) {}
}
