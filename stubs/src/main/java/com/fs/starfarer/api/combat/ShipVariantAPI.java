// Stand-in for the game's ShipVariantAPI: keeps its hull mods.
package com.fs.starfarer.api.combat;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ShipVariantAPI {
    public final String variantId;
    public final ShipHullSpecAPI hullSpec;
    public final Set<String> hullMods = new LinkedHashSet<>();

    public ShipVariantAPI(String variantId, ShipHullSpecAPI hullSpec) {
        this.variantId = variantId;
        this.hullSpec = hullSpec;
    }

    public ShipHullSpecAPI getHullSpec() { return hullSpec; }
    public Collection<String> getHullMods() { return hullMods; }
    public void addMod(String id) { hullMods.add(id); }
    public void removeMod(String id) { hullMods.remove(id); }
}
