// Stand-in for the game's ShipHullSpecAPI: keeps its tags, hints and the figures the host gives it.
package com.fs.starfarer.api.combat;

import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class ShipHullSpecAPI {
    public enum ShipTypeHints { STATION }

    public final String hullId;
    public final Set<String> tags = new LinkedHashSet<>();
    public final EnumSet<ShipTypeHints> hints = EnumSet.noneOf(ShipTypeHints.class);
    public float minCrew, maxCrew, fuelCapacity, suppliesToDeploy;
    public int fleetPoints;

    public ShipHullSpecAPI(String hullId) { this.hullId = hullId; }

    public EnumSet<ShipTypeHints> getHints() { return hints; }
    public boolean hasTag(String tag) { return tags.contains(tag); }
    public void addTag(String tag) { tags.add(tag); }
}
