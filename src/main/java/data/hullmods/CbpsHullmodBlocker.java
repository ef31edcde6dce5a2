/*
 * Hullmod whose only override fills its first description parameter with "WARNING".
 */
package data.hullmods;

import com.fs.starfarer.api.combat.BaseHullMod;
import com.fs.starfarer.api.combat.ShipAPI;

public class CbpsHullmodBlocker extends BaseHullMod {
    public String getDescriptionParam(int index, ShipAPI.HullSize hullSize) {
        // Every other index returns null.
        if (index == 0) return "WARNING";
        return null;
    }
}
