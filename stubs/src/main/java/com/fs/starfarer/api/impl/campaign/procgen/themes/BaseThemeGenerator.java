// Stand-in for the game's BaseThemeGenerator.
package com.fs.starfarer.api.impl.campaign.procgen.themes;

import com.fs.starfarer.api.campaign.LocationAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;

public class BaseThemeGenerator {
    public static SectorEntityToken addSalvageEntity(LocationAPI location, String type, String factionId) {
        return addSalvageEntity(location, type, factionId, null);
    }

    public static SectorEntityToken addSalvageEntity(LocationAPI location, String type, String factionId, Object pluginParams) {
        SectorEntityToken entity = location.addCustomEntity(null, null, type, factionId);
        entity.plugin = pluginParams;
        return entity;
    }
}
