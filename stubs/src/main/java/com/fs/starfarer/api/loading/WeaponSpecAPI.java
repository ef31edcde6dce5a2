// Stand-in for the game's WeaponSpecAPI.
package com.fs.starfarer.api.loading;

import com.fs.starfarer.api.combat.WeaponAPI;

import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class WeaponSpecAPI {
    public final String id;
    public final Set<String> tags = new LinkedHashSet<>();
    public final EnumSet<WeaponAPI.AIHints> aiHints = EnumSet.noneOf(WeaponAPI.AIHints.class);
    public WeaponAPI.WeaponType type;
    public String manufacturer = "";
    public int maxAmmo;

    public WeaponSpecAPI(String id) { this.id = id; }

    public EnumSet<WeaponAPI.AIHints> getAIHints() { return aiHints; }
    public String getManufacturer() { return manufacturer; }
    public int getMaxAmmo() { return maxAmmo; }
    public boolean hasTag(String tag) { return tags.contains(tag); }
    public void addTag(String tag) { tags.add(tag); }
}
