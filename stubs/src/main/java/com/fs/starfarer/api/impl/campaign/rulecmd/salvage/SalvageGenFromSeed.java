// Stand-in for the game's SalvageGenFromSeed.
package com.fs.starfarer.api.impl.campaign.rulecmd.salvage;

import com.fs.starfarer.api.campaign.CampaignFleetAPI;
import com.fs.starfarer.api.campaign.GenericPluginManagerAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;

import java.util.Random;

public class SalvageGenFromSeed {
    public static class SDMParams {
        public SectorEntityToken entity;
        public String factionId;
    }

    public interface SalvageDefenderModificationPlugin extends GenericPluginManagerAPI.GenericPlugin {
        float getStrength(SDMParams p, float strength, Random random, boolean withOverride);
        float getProbability(SDMParams p, float probability, Random random, boolean withOverride);
        float getQuality(SDMParams p, float quality, Random random, boolean withOverride);
        float getMinSize(SDMParams p, float minSize, Random random, boolean withOverride);
        float getMaxSize(SDMParams p, float maxSize, Random random, boolean withOverride);
        void modifyFleet(SDMParams p, CampaignFleetAPI fleet, Random random, boolean withOverride);
        void reportDefeated(SDMParams p, SectorEntityToken entity, CampaignFleetAPI fleet);
    }
}
