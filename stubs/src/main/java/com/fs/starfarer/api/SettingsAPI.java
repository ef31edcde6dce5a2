// Stand-in for the game's SettingsAPI, and its own mod manager: holds the content the host puts in and reads the mod's files.
package com.fs.starfarer.api;

import com.fs.starfarer.api.characters.SkillSpecAPI;
import com.fs.starfarer.api.combat.ShipHullSpecAPI;
import com.fs.starfarer.api.combat.ShipVariantAPI;
import com.fs.starfarer.api.loading.FighterWingSpecAPI;
import com.fs.starfarer.api.loading.WeaponSpecAPI;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SettingsAPI {
    public final Set<String> enabledMods = new HashSet<>();
    public final Map<String, ShipHullSpecAPI> hulls = new LinkedHashMap<>();
    public final Map<String, ShipVariantAPI> variants = new LinkedHashMap<>();
    public final Map<String, FighterWingSpecAPI> wings = new LinkedHashMap<>();
    public final Map<String, WeaponSpecAPI> weapons = new LinkedHashMap<>();
    public final Map<String, SkillSpecAPI> skills = new LinkedHashMap<>();

    public SettingsAPI getModManager() { return this; }
    public boolean isModEnabled(String id) { return enabledMods.contains(id); }

    public List<String> getAllVariantIds() { return new ArrayList<>(variants.keySet()); }
    public ShipVariantAPI getVariant(String id) {
        ShipVariantAPI variant = variants.get(id);
        return variant != null ? variant : new ShipVariantAPI(id, new ShipHullSpecAPI(id));
    }
    public ShipHullSpecAPI getHullSpec(String id) { return hulls.computeIfAbsent(id, ShipHullSpecAPI::new); }
    public Collection<FighterWingSpecAPI> getAllFighterWingSpecs() { return wings.values(); }
    public Collection<WeaponSpecAPI> getAllWeaponSpecs() { return weapons.values(); }
    public WeaponSpecAPI getWeaponSpec(String id) { return weapons.computeIfAbsent(id, WeaponSpecAPI::new); }
    public SkillSpecAPI getSkillSpec(String id) { return skills.get(id); }

    /**
     * Rereads settings.json from the working directory on every call, whereas the game answers
     * from the settings merged across mods.
     */
    public String getSpriteName(String category, String key) {
        try {
            return loadJSON("data/config/settings.json").getJSONObject("graphics").getJSONObject(category).getString(key);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Resolves the path against the working directory only, whereas the game searches the enabled
     * mods and its own data.
     */
    public JSONObject loadJSON(String path) throws IOException {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    public JSONArray loadCSV(String path) throws IOException {
        JSONArray rows = new JSONArray();
        try (Reader reader = Files.newBufferedReader(Paths.get(path))) {
            for (CSVRecord record : CSVFormat.DEFAULT.builder().setHeader().setSkipHeaderRecord(true).build().parse(reader)) {
                rows.put(new JSONObject(record.toMap()));
            }
        }
        return rows;
    }
}
