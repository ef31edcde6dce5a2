// Stand-in for the game's Global: hands out what the host (the example or a test) set up.
package com.fs.starfarer.api;

import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.combat.CombatEngineAPI;

public class Global {
    public static SettingsAPI settings;
    public static SectorAPI sector;
    public static CombatEngineAPI combatEngine;
    public static SoundPlayerAPI soundPlayer;
    public static FactoryAPI factory;

    public static SettingsAPI getSettings() { return settings; }
    public static SectorAPI getSector() { return sector; }
    public static CombatEngineAPI getCombatEngine() { return combatEngine; }
    public static SoundPlayerAPI getSoundPlayer() { return soundPlayer; }
    public static FactoryAPI getFactory() { return factory; }
}
