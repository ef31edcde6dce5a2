/*
 * Replaces the salvage defenders of entities whose memory holds the Omega cache key with a single
 * Omega capital led by an alpha core. The plugin manager asks getHandlingPriority whether this
 * plugin handles a given SDMParams, then calls modifyFleet on the fleet it has already generated.
 * The strength, probability, quality and size hooks return their inputs unchanged, and
 * reportDefeated does nothing, so only the makeup of the fleet differs from the game's own
 * defenders.
 */
package com.fs.starfarer.api.impl.campaign.procgen.themes;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.AICoreOfficerPlugin;
import com.fs.starfarer.api.campaign.BaseGenericPlugin;
import com.fs.starfarer.api.campaign.CampaignFleetAPI;
import com.fs.starfarer.api.campaign.GenericPluginManagerAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.characters.PersonAPI;
import com.fs.starfarer.api.fleet.FleetMemberAPI;
import com.fs.starfarer.api.fleet.FleetMemberType;
import com.fs.starfarer.api.impl.campaign.rulecmd.salvage.SalvageGenFromSeed;
import com.fs.starfarer.api.impl.campaign.rulecmd.salvage.SalvageGenFromSeed.SDMParams;
import com.fs.starfarer.api.util.Misc;

import data.scripts.world.systems.CbpsOmegaBPSystem;

import java.util.Random;

public class CapitalOmegaDefenderPluginImpl extends BaseGenericPlugin implements SalvageGenFromSeed.SalvageDefenderModificationPlugin {

    /**
     * Only the Omegon loot stations carry the cache key; the defenders of any other entity are left
     * to the game.
     */
    public int getHandlingPriority(Object params) {
        // Other parameter types are refused with -1, so the manager picks a different plugin.
        if (!(params instanceof SDMParams)) return -1;
        SDMParams p = (SDMParams) params;
        // Only the presence of the key counts, not the value stored under it.
        if (p.entity.getMemoryWithoutUpdate().contains(CbpsOmegaBPSystem.CBPS_OMEGA_CACHE_KEY)) {
            return GenericPluginManagerAPI.MOD_SPECIFIC;
        }
        return -1;
    }

    public void modifyFleet(SDMParams p, CampaignFleetAPI fleet, Random random, boolean withOverride) {
        // The defenders the game generated are replaced by one Omega capital.
        fleet.getFleetData().clear();

        FleetMemberAPI member = Global.getFactory().createFleetMember(FleetMemberType.SHIP, "tesseract_Attack");
        // Raises CR to the member's maximum, so the capital fights fully ready.
        member.getRepairTracker().setCR(member.getRepairTracker().getMaxCR());
        fleet.getFleetData().addFleetMember(member);

        String coreId = "alpha_core";
        AICoreOfficerPlugin plugin = Misc.getAICoreOfficerPlugin(coreId);
        // One alpha-core person is both fleet commander and flagship captain.
        PersonAPI commander = plugin.createPerson(coreId, fleet.getFaction().getId(), random);
        fleet.setCommander(commander);
        // Relies on the clear above: the tesseract is the only member when the captain is
        // assigned.
        fleet.getFlagship().setCaptain(commander);
    }

    public float getStrength(SDMParams p, float strength, Random random, boolean withOverride) {
        // Each of these hooks hands back the game's value untouched.
        return strength;
    }

    public float getProbability(SDMParams p, float probability, Random random, boolean withOverride) {
        return probability;
    }

    public float getQuality(SDMParams p, float quality, Random random, boolean withOverride) {
        return quality;
    }

    public float getMinSize(SDMParams p, float minSize, Random random, boolean withOverride) {
        return minSize;
    }

    public float getMaxSize(SDMParams p, float maxSize, Random random, boolean withOverride) {
        return maxSize;
    }

    public void reportDefeated(SDMParams p, SectorEntityToken entity, CampaignFleetAPI fleet) {
    }
}
