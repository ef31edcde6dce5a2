// Stand-in for the game's SourceBasedFleetManager, written from its description in the mod's guide.
package com.fs.starfarer.api.impl.campaign.fleets;

import com.fs.starfarer.api.EveryFrameScript;
import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.CampaignFleetAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;

import org.lwjgl.util.vector.Vector2f;

import java.util.ArrayList;
import java.util.List;

public abstract class SourceBasedFleetManager implements EveryFrameScript {
    public final SectorEntityToken source;
    public final float thresholdLY, respawnDelay;
    public final int minFleets, maxFleets;
    public final List<CampaignFleetAPI> fleets = new ArrayList<>();
    /** Days left before a destroyed fleet may be replaced. */
    protected float respawnWait;

    public SourceBasedFleetManager(SectorEntityToken source, float thresholdLY, int minFleets, int maxFleets, float respawnDelay) {
        this.source = source;
        this.thresholdLY = thresholdLY;
        this.minFleets = minFleets;
        this.maxFleets = maxFleets;
        this.respawnDelay = respawnDelay;
    }

    protected abstract CampaignFleetAPI spawnFleet();

    public boolean isDone() { return false; }
    public boolean runWhilePaused() { return false; }

    public void advance(float amount) {
        respawnWait -= Global.getSector().getClock().convertToDays(amount);
        if (fleets.removeIf(fleet -> !fleet.isAlive())) respawnWait = respawnDelay;

        // More fleets the nearer the player is; 2000 units a light-year.
        Vector2f player = Global.getSector().getPlayerFleet().getLocationInHyperspace();
        float distLY = Vector2f.sub(player, source.getLocationInHyperspace(), null).length() / 2000f;
        int wanted = distLY > thresholdLY ? minFleets : minFleets + Math.round((maxFleets - minFleets) * (1f - distLY / thresholdLY));
        if (fleets.size() < wanted && respawnWait <= 0) fleets.add(spawnFleet());
    }
}
