// Stand-in for the game's PersonAPI; it is also its own stats, which keep skill levels.
package com.fs.starfarer.api.characters;

import java.util.HashMap;
import java.util.Map;

public class PersonAPI {
    public String aiCoreId, factionId;
    public final Map<String, Float> skills = new HashMap<>();

    public PersonAPI getStats() { return this; }
    public void setSkillLevel(String id, float level) { skills.put(id, level); }
}
