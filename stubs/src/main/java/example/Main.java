// Plays the game's and Nexerelin's part: puts the game's content in the stand-in, loads the mod as they do and prints what each part of the mod did.
package example;

import com.fs.starfarer.api.BaseModPlugin;
import com.fs.starfarer.api.EveryFrameScript;
import com.fs.starfarer.api.FactoryAPI;
import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.Script;
import com.fs.starfarer.api.SettingsAPI;
import com.fs.starfarer.api.SoundPlayerAPI;
import com.fs.starfarer.api.campaign.CampaignFleetAPI;
import com.fs.starfarer.api.campaign.InteractionDialogAPI;
import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;
import com.fs.starfarer.api.campaign.rules.MemoryAPI;
import com.fs.starfarer.api.characters.CharacterCreationData;
import com.fs.starfarer.api.characters.SkillSpecAPI;
import com.fs.starfarer.api.combat.BaseHullMod;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.ShipHullSpecAPI;
import com.fs.starfarer.api.combat.ShipVariantAPI;
import com.fs.starfarer.api.combat.WeaponAPI;
import com.fs.starfarer.api.fleet.FleetMemberAPI;
import com.fs.starfarer.api.loading.FighterWingSpecAPI;
import com.fs.starfarer.api.impl.campaign.fleets.FleetFactoryV3;
import com.fs.starfarer.api.impl.campaign.rulecmd.salvage.SalvageGenFromSeed.SDMParams;
import com.fs.starfarer.api.impl.campaign.rulecmd.salvage.SalvageGenFromSeed.SalvageDefenderModificationPlugin;
import com.fs.starfarer.api.loading.WeaponSpecAPI;
import com.fs.starfarer.api.ui.TooltipMakerAPI;

import exerelin.campaign.ExerelinSetupData;
import exerelin.campaign.PlayerFactionStore;
import exerelin.campaign.customstart.CustomStart;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.util.Collections;

public class Main {
    /** A fresh game, with the game's content that the jobs read. */
    public static void loadGame() throws Exception {
        SettingsAPI settings = Global.settings = new SettingsAPI();
        Global.sector = new SectorAPI();
        Global.combatEngine = new CombatEngineAPI();
        Global.soundPlayer = new SoundPlayerAPI();
        Global.factory = new FactoryAPI();
        // variant (hull id, then the variant's name), tags, min crew, max crew, fuel, deployment supplies, fleet points
        hull("brilliant_Standard", "remnant auto_rec", 0, 0, 60, 15, 20);
        hull("radiant_Standard", "remnant auto_rec", 0, 0, 80, 25, 30);
        hull("scintilla_Strike", "remnant auto_rec", 0, 0, 15, 3.5f, 4);
        hull("lumen_Standard", "remnant auto_rec", 0, 0, 10, 2, 3);
        hull("glimmer_Assault", "remnant auto_rec", 0, 0, 15, 4, 5);
        hull("cbps_brilliant_refit_Standard", "remnant auto_rec", 0, 0, 60, 15, 20);
        hull("remnant_station2_Standard", "remnant auto_rec", 0, 0, 0, 0, 0).hints.add(ShipHullSpecAPI.ShipTypeHints.STATION);
        hull("berserker_Assault", "derelict auto_rec", 0, 0, 15, 3, 4);
        hull("guardian_Standard", "derelict auto_rec", 0, 0, 0, 30, 40);
        hull("domres_picket_Standard", "domres_derelict auto_rec", 0, 0, 10, 2, 3);
        hull("buffalo_tritachyon_Standard", "", 10, 40, 45, 4, 4);
        hull("dram_Light", "", 5, 15, 500, 2.5f, 2);
        hull("tesseract_Attack", "omega", 0, 0, 0, 50, 60);
        hull("facet_Defense", "omega", 0, 0, 0, 8, 6);
        hull("shard_left_Attack", "omega", 0, 0, 0, 1, 1);
        for (String wing : new String[] {"spark_wing remnant", "terminator_wing derelict", "remnant_escort_wing remnant no_drop"}) {
            String[] words = wing.split(" ");
            settings.wings.put(words[0], new FighterWingSpecAPI(words[0]));
            for (int i = 1; i < words.length; i++) settings.wings.get(words[0]).addTag(words[i]);
        }
        for (String id : "minipulser disintegrator vpdriver riftlance riftbeam riftcascade cryoflux cryoblaster shockrepeater realitydisruptor amsrm resonatormrm rifttorpedo".split(" ")) {
            weapon(id, WeaponAPI.WeaponType.ENERGY, "omega", "Omega", 0);
        }
        weapon("remnant_bolt", WeaponAPI.WeaponType.ENERGY, "remnant", "Remnant", 0);
        weapon("remnant_system_emitter", WeaponAPI.WeaponType.ENERGY, "remnant", "Remnant", 0).aiHints.add(WeaponAPI.AIHints.SYSTEM);
        weapon("sabot", WeaponAPI.WeaponType.MISSILE, "", "Common", 10);
        settings.skills.put("automated_ships", new SkillSpecAPI(new Color(150, 100, 255)));
    }

    public static ShipHullSpecAPI hull(String variantId, String tags, float minCrew, float maxCrew, float fuel, float supplies, int fleetPoints) {
        // The hull id is the variant id cut at its last underscore, so
        // cbps_brilliant_refit_Standard gives cbps_brilliant_refit. The game instead reads it from
        // the hullId field of the variant file.
        ShipHullSpecAPI hull = Global.getSettings().getHullSpec(variantId.substring(0, variantId.lastIndexOf('_')));
        for (String tag : tags.split(" ")) if (!tag.isEmpty()) hull.addTag(tag);
        hull.minCrew = minCrew;
        hull.maxCrew = maxCrew;
        hull.fuelCapacity = fuel;
        hull.suppliesToDeploy = supplies;
        hull.fleetPoints = fleetPoints;
        Global.getSettings().variants.put(variantId, new ShipVariantAPI(variantId, hull));
        return hull;
    }

    public static WeaponSpecAPI weapon(String id, WeaponAPI.WeaponType type, String tag, String manufacturer, int maxAmmo) {
        WeaponSpecAPI weapon = Global.getSettings().getWeaponSpec(id);
        if (!tag.isEmpty()) weapon.addTag(tag);
        weapon.type = type;
        weapon.manufacturer = manufacturer;
        weapon.maxAmmo = maxAmmo;
        return weapon;
    }

    static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    static void printTags(String id, Iterable<String> tags) {
        for (String tag : tags) if (tag.startsWith("cbps_")) System.out.println(id + ": " + tag);
    }

    public static void main(String[] args) throws Exception {
        loadGame();
        SettingsAPI settings = Global.getSettings();
        SectorAPI sector = Global.getSector();

        System.out.println("== 1. The plugin named in mod_info.json, onApplicationLoad; cbps_ tags added:");
        BaseModPlugin plugin = (BaseModPlugin) create(settings.loadJSON("mod_info.json").getString("modPlugin"));
        plugin.onApplicationLoad();
        settings.hulls.values().forEach(hull -> printTags(hull.hullId, hull.tags));
        settings.wings.values().forEach(wing -> printTags(wing.id, wing.tags));
        settings.weapons.values().forEach(weapon -> printTags(weapon.id, weapon.tags));

        System.out.println("\n== 2. onNewGame");
        plugin.onNewGame();
        for (StarSystemAPI system : sector.systems) {
            System.out.printf("%s at %s, star %s, %d scripts, entities:", system.baseName, system.getHyperspaceAnchor().getLocation(), system.getStar().getId(), system.scripts.size());
            system.entities.forEach(entity -> System.out.print(" " + entity.getId()));
            System.out.println();
        }

        System.out.println("\n== 3. onGameLoad twice");
        // Right after onNewGame, the game passes true here. False, as passed in both calls, is
        // what the game passes when a saved game is loaded.
        plugin.onGameLoad(false);
        plugin.onGameLoad(false);
        System.out.println(sector.getGenericPlugins().plugins.size() + " plugin registered (plugin=transient): " + sector.getGenericPlugins().plugins);

        System.out.println("\n== 4. The player fleet in Omegon for 30 days; the defenders of an Omega cache");
        StarSystemAPI omegon = sector.systems.get(1);
        sector.playerFleet = FleetFactoryV3.createEmptyFleet("player", "player", null);
        omegon.addEntity(sector.playerFleet);
        for (int second = 0; second < 300; second++) {
            for (StarSystemAPI system : sector.systems) for (EveryFrameScript script : system.scripts) script.advance(1f);
        }
        for (SectorEntityToken entity : omegon.entities) {
            if (!(entity instanceof CampaignFleetAPI) || entity == sector.playerFleet) continue;
            CampaignFleetAPI fleet = (CampaignFleetAPI) entity;
            System.out.printf("%s fleet of %d points guards %s%n", fleet.getFaction().getId(), fleet.getFleetPoints(), ((SectorEntityToken) fleet.assignments.get(0)[1]).getId());
        }
        SDMParams params = new SDMParams();
        params.entity = omegon.entities.stream().filter(e -> "cbps_omega_system_loot1".equals(e.getId())).findFirst().get();
        SalvageDefenderModificationPlugin defender = sector.getGenericPlugins().pickPlugin(SalvageDefenderModificationPlugin.class, params);
        CampaignFleetAPI defenders = FleetFactoryV3.createEmptyFleet("omega", "defenders", null);
        defender.modifyFleet(params, defenders, null, false);
        FleetMemberAPI capital = defenders.getFlagship();
        System.out.printf("Defenders of %s: %d ship, %s at CR %.0f%%, captain and commander %s%n", params.entity.getId(), defenders.getFleetData().members.size(),
                capital.getVariant().variantId, capital.getRepairTracker().getCR() * 100, defenders.commander.aiCoreId);

        System.out.println("\n== 5. Hullmods from the script column of data/hullmods/hull_mods.csv");
        JSONArray rows = settings.loadCSV("data/hullmods/hull_mods.csv");
        BaseHullMod fabricator = (BaseHullMod) create(rows.getJSONObject(0).getString("script"));
        BaseHullMod blocker = (BaseHullMod) create(rows.getJSONObject(1).getString("script"));
        System.out.println("Blocker: " + rows.getJSONObject(1).getString("desc").replace("%s", blocker.getDescriptionParam(0, null)));
        ShipAPI ship = new ShipAPI("ship1", new ShipVariantAPI("example_Missiles", settings.getHullSpec("brilliant")));
        ship.getVariant().addMod("missile_autoloader");
        ship.getVariant().addMod("cbps_missile_fabricator");
        fabricator.applyEffectsBeforeShipCreation(ShipAPI.HullSize.CRUISER, ship.stats, "cbps_missile_fabricator");
        int maxAmmo = (int) ship.stats.getMissileAmmoBonus().computeEffective(settings.getWeaponSpec("sabot").getMaxAmmo());
        ship.weapons.add(new WeaponAPI(settings.getWeaponSpec("sabot"), 5, maxAmmo));
        ship.weapons.add(new WeaponAPI(settings.getWeaponSpec("sabot"), 9, maxAmmo));
        fabricator.applyEffectsAfterShipCreation(ship, "cbps_missile_fabricator");
        CombatEngineAPI engine = Global.getCombatEngine();
        engine.playerShip = ship;
        for (int step = 0; step < 600; step++) {
            fabricator.advanceInCombat(ship, 0.1f);
            if (step == 377) System.out.println("Player-ship status at 37.8 s: " + String.join(" | ", engine.playerShipStatus.values().iterator().next()));
        }
        System.out.println("Hull mods " + ship.getVariant().getHullMods() + "; after 60 s, from 5 and 9 of " + maxAmmo + ": ammo " + ship.getAllWeapons().get(0).getAmmo() + " and "
                + ship.getAllWeapons().get(1).getAmmo() + ", shown " + engine.floatingTexts + ", sounds " + Global.getSoundPlayer().played);
        ShipAPI other = new ShipAPI("ship2", new ShipVariantAPI("example_Racks", settings.getHullSpec("lumen")));
        other.getVariant().addMod("missleracks");
        System.out.println("Applicable with missleracks: " + fabricator.isApplicableToShip(other) + " (" + fabricator.getUnapplicableReason(other) + ")");
        TooltipMakerAPI tooltip = new TooltipMakerAPI();
        fabricator.addPostDescriptionSection(tooltip, ShipAPI.HullSize.CRUISER, ship, 400f, false);
        System.out.println("Tooltip:\n" + String.join("\n", tooltip.lines));

        System.out.println("\n== 6. Nexerelin's custom start from data/config/exerelin/customStarts.json");
        JSONObject entry = settings.loadJSON("data/config/exerelin/customStarts.json").getJSONArray("starts").getJSONObject(0);
        CharacterCreationData data = new CharacterCreationData();
        MemoryAPI local = new MemoryAPI();
        local.set("$characterData", data);
        InteractionDialogAPI dialog = new InteractionDialogAPI();
        ((CustomStart) create(entry.getString("className"))).execute(dialog, Collections.singletonMap("local", local));
        System.out.println(entry.getString("name") + ":\n  " + String.join("\n  ", dialog.getTextPanel().paragraphs));
        System.out.println("Ships " + data.startingVariants + "\nCredits " + data.getStartingCargo().getCredits().get() + ", cargo " + data.getStartingCargo().stacks);
        System.out.println("Options " + dialog.getOptionPanel().options + ", faction " + PlayerFactionStore.getPlayerFactionIdNGC() + ", free start " + ExerelinSetupData.getInstance().freeStart);
        sector.playerFleet = FleetFactoryV3.createEmptyFleet("player", "player", null);
        for (String variantId : data.startingVariants) sector.playerFleet.getFleetData().addFleetMember(Global.getFactory().createFleetMember(null, variantId));
        sector.playerPerson = data.getPerson();
        for (Script script : data.scripts) script.run();
        System.out.print("After its script: automated_ships level " + sector.getPlayerPerson().getStats().skills.get("automated_ships") + ", CR");
        sector.playerFleet.getFleetData().members.forEach(member -> System.out.printf(" %.0f%%", member.getRepairTracker().getCR() * 100));
        System.out.println();
    }
}
