// Stand-in for the game's StatBonus: keeps each modifier by its source id.
package com.fs.starfarer.api.combat;

import java.util.HashMap;
import java.util.Map;

public class StatBonus {
    public final Map<String, Float> flat = new HashMap<>(), percent = new HashMap<>(), mult = new HashMap<>();

    public void modifyFlat(String source, float value) { flat.put(source, value); }
    public void modifyPercent(String source, float value) { percent.put(source, value); }
    public void modifyMult(String source, float value) { mult.put(source, value); }

    public float computeEffective(float base) {
        float value = base, percents = 0f;
        for (float v : flat.values()) value += v;
        for (float v : percent.values()) percents += v;
        value *= 1f + percents / 100f;
        for (float v : mult.values()) value *= v;
        return value;
    }
}
