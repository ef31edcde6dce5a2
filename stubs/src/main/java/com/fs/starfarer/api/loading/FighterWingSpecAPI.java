// Stand-in for the game's FighterWingSpecAPI.
package com.fs.starfarer.api.loading;

import java.util.LinkedHashSet;
import java.util.Set;

public class FighterWingSpecAPI {
    public final String id;
    public final Set<String> tags = new LinkedHashSet<>();

    public FighterWingSpecAPI(String id) { this.id = id; }

    public boolean hasTag(String tag) { return tags.contains(tag); }
    public void addTag(String tag) { tags.add(tag); }
}
