// Stand-in for the game's AbilityPlugin.
package com.fs.starfarer.api.characters;

public class AbilityPlugin {
    public boolean active;

    public void activate() { active = true; }
}
