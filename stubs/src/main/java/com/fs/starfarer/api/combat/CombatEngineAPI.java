// Stand-in for the game's CombatEngineAPI: keeps custom data, floating texts and the player-ship status.
package com.fs.starfarer.api.combat;

import org.lwjgl.util.vector.Vector2f;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CombatEngineAPI {
    public boolean paused;
    public ShipAPI playerShip;
    public final Map<String, Object> customData = new HashMap<>();
    public final List<String> floatingTexts = new ArrayList<>();
    public final Map<Object, String[]> playerShipStatus = new HashMap<>();

    public boolean isPaused() { return paused; }
    public ShipAPI getPlayerShip() { return playerShip; }
    public Map<String, Object> getCustomData() { return customData; }

    public void addFloatingText(Vector2f loc, String text, float size, Color color, Object attachedTo, float flashMult, float flashDur) {
        floatingTexts.add(text);
    }

    /**
     * Kept until replaced; the game shows the status only while this is called each frame.
     */
    public void maintainStatusForPlayerShip(Object key, String icon, String title, String data, boolean isDebuff) {
        playerShipStatus.put(key, new String[] {icon, title, data});
    }
}
