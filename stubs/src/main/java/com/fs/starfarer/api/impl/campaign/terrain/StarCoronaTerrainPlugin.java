// Stand-in for the game's StarCoronaTerrainPlugin.
package com.fs.starfarer.api.impl.campaign.terrain;

import com.fs.starfarer.api.campaign.PlanetAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;

public class StarCoronaTerrainPlugin {
    public final SectorEntityToken entity;
    public final PlanetAPI star;

    public StarCoronaTerrainPlugin(SectorEntityToken entity, PlanetAPI star) {
        this.entity = entity;
        this.star = star;
    }

    public SectorEntityToken getEntity() { return entity; }
}
