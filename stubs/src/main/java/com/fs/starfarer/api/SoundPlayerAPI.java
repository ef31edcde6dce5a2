// Stand-in for the game's SoundPlayerAPI: keeps the ids of the sounds played.
package com.fs.starfarer.api;

import org.lwjgl.util.vector.Vector2f;

import java.util.ArrayList;
import java.util.List;

public class SoundPlayerAPI {
    public final List<String> played = new ArrayList<>();

    public void playSound(String id, float pitch, float volume, Vector2f loc, Vector2f vel) { played.add(id); }
}
