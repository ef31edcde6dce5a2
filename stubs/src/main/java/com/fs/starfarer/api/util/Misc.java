// Stand-in for the game's Misc.
package com.fs.starfarer.api.util;

import com.fs.starfarer.api.campaign.AICoreOfficerPlugin;
import com.fs.starfarer.api.campaign.PlanetAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.econ.MarketAPI;
import com.fs.starfarer.api.impl.campaign.terrain.StarCoronaTerrainPlugin;

import java.awt.Color;

public class Misc {
    public static Color getPositiveHighlightColor() { return Color.GREEN; }
    public static Color getNegativeHighlightColor() { return Color.RED; }

    public static String getRoundedValue(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }

    public static StarCoronaTerrainPlugin getCoronaFor(PlanetAPI star) {
        for (SectorEntityToken entity : star.getContainingLocation().entities) {
            if (entity.plugin instanceof StarCoronaTerrainPlugin && ((StarCoronaTerrainPlugin) entity.plugin).star == star) {
                return (StarCoronaTerrainPlugin) entity.plugin;
            }
        }
        return null;
    }

    public static void initConditionMarket(PlanetAPI planet) { planet.market = new MarketAPI(); }

    public static void setWarningBeaconColors(SectorEntityToken beacon, Color glow, Color ping) {
        beacon.getMemoryWithoutUpdate().set("$glowColor", glow);
        beacon.getMemoryWithoutUpdate().set("$pingColor", ping);
    }

    public static void setSalvageSpecial(SectorEntityToken entity, Object data) {
        entity.getMemoryWithoutUpdate().set("$salvageSpecialData", data);
    }

    /**
     * The coreId is ignored here, so any id gives a new plugin, while the game's Misc looks up the
     * plugin for that core.
     */
    public static AICoreOfficerPlugin getAICoreOfficerPlugin(String coreId) { return new AICoreOfficerPlugin(); }
}
