// Stand-in for the game's CargoAPI: quantities add up by commodity or special item id.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.util.MutableValue;

import java.util.LinkedHashMap;
import java.util.Map;

public class CargoAPI {
    public enum CargoItemType { RESOURCES }

    public final MutableValue credits = new MutableValue();
    public final Map<String, Float> stacks = new LinkedHashMap<>();

    public MutableValue getCredits() { return credits; }
    public void addItems(CargoItemType type, Object data, float quantity) { stacks.merge((String) data, quantity, Float::sum); }
    public void addSpecial(SpecialItemData data, float quantity) { stacks.merge(data.getId(), quantity, Float::sum); }
}
