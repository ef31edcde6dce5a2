/*
 * Builds a hand-made nebula star system for the campaign at a fixed hyperspace location: a central
 * salvage station ringed by six station-mode remnant battlestations, derelict wrecks, a guardian
 * loot entity, and four planets whose resource conditions are partly rolled at random. generate
 * places everything and calls addBattlestation and addDerelict as helpers. Random rolls come from
 * StarSystemGenerator.random, and addDerelict also uses Math.random, so results differ between
 * runs. The star is created, taken off the map with its corona, and set back as the system's star
 * once a non-star center exists. The method ends by generating jump points and a hyperspace
 * warning beacon.
 */
package data.scripts.world.systems;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.AICoreOfficerPlugin;
import com.fs.starfarer.api.campaign.CampaignFleetAPI;
import com.fs.starfarer.api.campaign.CustomCampaignEntityAPI;
import com.fs.starfarer.api.campaign.JumpPointAPI;
import com.fs.starfarer.api.campaign.PlanetAPI;
import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;
import com.fs.starfarer.api.characters.PersonAPI;
import com.fs.starfarer.api.fleet.FleetMemberAPI;
import com.fs.starfarer.api.fleet.FleetMemberType;
import com.fs.starfarer.api.impl.campaign.DerelictShipEntityPlugin;
import com.fs.starfarer.api.impl.campaign.fleets.FleetFactoryV3;
import com.fs.starfarer.api.impl.campaign.procgen.StarAge;
import com.fs.starfarer.api.impl.campaign.procgen.StarSystemGenerator;
import com.fs.starfarer.api.impl.campaign.procgen.themes.BaseThemeGenerator;
import com.fs.starfarer.api.impl.campaign.procgen.themes.CbpsOmegaStationFleetManager;
import com.fs.starfarer.api.impl.campaign.procgen.themes.RemnantThemeGenerator;
import com.fs.starfarer.api.impl.campaign.procgen.themes.SalvageSpecialAssigner;
import com.fs.starfarer.api.impl.campaign.rulecmd.salvage.special.ShipRecoverySpecial;
import com.fs.starfarer.api.impl.campaign.terrain.StarCoronaTerrainPlugin;
import com.fs.starfarer.api.util.Misc;

import java.awt.Color;

import org.lwjgl.util.vector.Vector2f;

public class CbpsRemnantBPSystem {
    /**
     * Hyperspace coordinates of the system; generate copies the two values into the system's own
     * location vector through set, so this shared instance is never handed out.
     */
    public static final Vector2f LOCATION = new Vector2f(-62000f, -8000f);

    public void generate(SectorAPI sector) {
        StarSystemAPI system = sector.createStarSystem("Central Nexus");
        // Same text as the name passed to createStarSystem; it is applied as the base name at the
        // end of generate.
        String systemName = "Central Nexus";
        system.setType(StarSystemGenerator.StarSystemType.NEBULA);
        system.setAge(StarAge.AVERAGE);
        system.getLocation().set(LOCATION);
        system.setLightColor(new Color(204, 0, 128));
        system.setBackgroundTextureFilename("graphics/backgrounds/cbps_background1.jpg");

        // The star gets zero radius and zero corona size and is removed from the map below, but
        // the object stays in use as the orbit focus for the planets and stable locations.
        PlanetAPI star = system.initStar("cbps_remnant_system_center",
                "nebula_center_young",
                0f,
                0f);
        star.addTag("ambient_ls");
        StarSystemGenerator.addSystemwideNebula(system, StarAge.AVERAGE);

        JumpPointAPI jumpPoint = Global.getFactory().createJumpPoint("cbps_remnant_system_jump", "Central Nexus Jump Point");
        jumpPoint.setStandardWormholeToHyperspaceVisual();

        system.addEntity(jumpPoint);

        // Removing the star entity and its corona terrain leaves no visible star while the object
        // itself is kept for orbits.
        system.removeEntity(star);
        StarCoronaTerrainPlugin coronaPlugin = Misc.getCoronaFor(star);
        // getCoronaFor can give null, so the corona is only removed when one exists.
        if (coronaPlugin != null) {
            system.removeEntity(coronaPlugin.getEntity());
        }
        // The system's star is cleared only while the non-star center is created. setStar(star) below
        // restores it, so this order must stay: clear, init center, restore.
        system.setStar(null);

        SectorEntityToken center = system.initNonStarCenter();
        center.addTag("ambient_ls");

        jumpPoint.setCircularOrbit(center, 60f, 5250f, 361);

        system.setStar(star);

        // Main station
        SectorEntityToken mainLoot = RemnantThemeGenerator.addSalvageEntity(system, "cbps_remnant_bp_station", "remnant");
        mainLoot.setId("cbps_remnant_system_main_loot");
        // Radius 0 keeps the main station sitting on the center point.
        mainLoot.setCircularOrbit(center, 0, 0, 50);

        // Orbital battlestations
        addBattlestation(system, center, 0, 2010, 50);
        addBattlestation(system, center, 60, 2010, 50);
        addBattlestation(system, center, 120, 2010, 50);
        addBattlestation(system, center, 180, 2010, 50);
        addBattlestation(system, center, 240, 2010, 50);
        addBattlestation(system, center, 300, 2010, 50);

        // The three stable locations have no id or name; angles 40, 160 and 280 spread them 120
        // degrees apart, with the first and third at 7250 and the second at 4550.
        SectorEntityToken stableLoc1 = system.addCustomEntity(null, null, "stable_location", "neutral");
        stableLoc1.setCircularOrbitPointingDown(star, 40f, 7250f, 361f);

        SectorEntityToken stableLoc2 = system.addCustomEntity(null, null, "stable_location", "neutral");
        stableLoc2.setCircularOrbitPointingDown(star, 160f, 4550f, 361f);

        SectorEntityToken stableLoc3 = system.addCustomEntity(null, null, "stable_location", "neutral");
        stableLoc3.setCircularOrbitPointingDown(star, 280f, 7250f, 361f);

        // All four wrecks use stableLoc1 as focus; each gets a random start angle and an orbit
        // period derived from its radius in addDerelict.
        addDerelict(system, stableLoc1, "cbps_brilliant_Standard", ShipRecoverySpecial.ShipCondition.AVERAGE, 160f, true);
        addDerelict(system, stableLoc1, "cbps_brilliant_Standard", ShipRecoverySpecial.ShipCondition.BATTERED, 160f, true);
        addDerelict(system, stableLoc1, "cbps_brilliant_refit_Standard", ShipRecoverySpecial.ShipCondition.BATTERED, 270f, true);
        addDerelict(system, stableLoc1, "cbps_radiant_refit_Standard", ShipRecoverySpecial.ShipCondition.WRECKED, 320f, true);

        SectorEntityToken guardianLoot = RemnantThemeGenerator.addSalvageEntity(system, "cbps_guardian_bp_loot", "remnant");
        guardianLoot.setId("cbps_remnant_system_guardian_loot");
        guardianLoot.setCircularOrbit(center, 150, 6250, 425);

        addDerelict(system, guardianLoot, "cbps_guardian_refit_Standard", ShipRecoverySpecial.ShipCondition.WRECKED, 320f, true);

        // Each random pick uses nextInt(length), which gives every entry the same chance; here the
        // index is 0 to 3.
        String[] oreConditions = {"ore_sparse", "ore_moderate", "ore_abundant", "ore_rich"};
        String[] rareOreConditions = {"rare_ore_sparse", "rare_ore_moderate", "rare_ore_abundant", "rare_ore_rich"};

        PlanetAPI planet1 = system.addPlanet("cbps_remnant_system_planet1", star, "Dead Rock", "barren", 250, 85, 6750, 825);
        Misc.initConditionMarket(planet1);
        planet1.getMarket().addCondition("no_atmosphere");
        planet1.getMarket().addCondition("dark");
        planet1.getMarket().addCondition("cold");
        planet1.getMarket().addCondition(oreConditions[StarSystemGenerator.random.nextInt(oreConditions.length)]);
        planet1.getMarket().addCondition(rareOreConditions[StarSystemGenerator.random.nextInt(rareOreConditions.length)]);
        planet1.getMarket().addCondition("ruins_vast");

        PlanetAPI planet2 = system.addPlanet("cbps_remnant_system_planet2", star, "Big One", "ice_giant", 40, 550, 9000, 825);
        Misc.initConditionMarket(planet2);
        planet2.getMarket().addCondition("dense_atmosphere");
        planet2.getMarket().addCondition("high_gravity");
        planet2.getMarket().addCondition("extreme_weather");
        planet2.getMarket().addCondition("very_cold");
        planet2.getMarket().addCondition("dark");
        planet2.getMarket().addCondition("volatiles_plentiful");

        // These arrays start at the abundant tier, so the moon rolled from them never gets sparse
        // or moderate deposits.
        String[] oreConditionsCryo = {"ore_abundant", "ore_rich", "ore_ultrarich"};
        String[] rareOreConditionsCryo = {"rare_ore_abundant", "rare_ore_rich", "rare_ore_ultrarich"};
        String[] volatilesConditionsCryo = {"volatiles_diffuse", "volatiles_abundant", "volatiles_plentiful"};

        PlanetAPI planet2a = system.addPlanet("cbps_remnant_system_planet2a", planet2, "Freezer", "cryovolcanic", 0, 100, 2075, 100);
        Misc.initConditionMarket(planet2a);
        planet2a.getMarket().addCondition("extreme_weather");
        planet2a.getMarket().addCondition("dark");
        planet2a.getMarket().addCondition("very_cold");
        planet2a.getMarket().addCondition(oreConditionsCryo[StarSystemGenerator.random.nextInt(oreConditionsCryo.length)]);
        planet2a.getMarket().addCondition(rareOreConditionsCryo[StarSystemGenerator.random.nextInt(rareOreConditionsCryo.length)]);
        planet2a.getMarket().addCondition(volatilesConditionsCryo[StarSystemGenerator.random.nextInt(volatilesConditionsCryo.length)]);

        PlanetAPI planet2b = system.addPlanet("cbps_remnant_system_planet2b", planet2, "Empty", "barren", 200, 100, 2850, 200);
        Misc.initConditionMarket(planet2b);
        planet2b.getMarket().addCondition("no_atmosphere");
        planet2b.getMarket().addCondition("dark");
        planet2b.getMarket().addCondition("cold");
        planet2b.getMarket().addCondition(oreConditions[StarSystemGenerator.random.nextInt(oreConditions.length)]);
        planet2b.getMarket().addCondition(rareOreConditions[StarSystemGenerator.random.nextInt(rareOreConditions.length)]);
        planet2b.getMarket().addCondition("ruins_extensive");

        // Runs after every entity is placed so the generated jump points see the finished layout.
        system.autogenerateHyperspaceJumpPoints(true, true);

        SectorEntityToken anchor = system.getHyperspaceAnchor();

        CustomCampaignEntityAPI beacon = Global.getSector().getHyperspace().addCustomEntity("cbps_remnant_system_beacon",
                null, "warning_beacon", "neutral");
        beacon.addTag("beacon_high");
        // The beacon circles the system's hyperspace anchor at 300 units with a 65-day period.
        beacon.setCircularOrbitPointingDown(anchor, 100, 300, 65);

        Color glowColor = new Color(250, 55, 0, 255);
        Color pingColor = new Color(250, 125, 0, 255);
        Misc.setWarningBeaconColors(beacon, glowColor, pingColor);

        system.setBaseName(systemName);
    }

    /**
     * Creates one station-mode remnant fleet holding a single ship at full combat readiness,
     * strips its abilities and AI so it only follows a spinning orbit around center, makes an
     * alpha core person its commander and flagship captain, and attaches a
     * CbpsOmegaStationFleetManager script to the system for it.
     */
    private void addBattlestation(StarSystemAPI system, SectorEntityToken center, float angle, float orbitRadius, float orbitPeriod) {
        FleetMemberAPI member = Global.getFactory().createFleetMember(FleetMemberType.SHIP, "remnant_station2_Standard");
        // Sets current CR to the ship's maximum so the station starts fully ready.
        member.getRepairTracker().setCR(member.getRepairTracker().getMaxCR());
        CampaignFleetAPI fleet = FleetFactoryV3.createEmptyFleet("remnant", "battlestation", null);
        fleet.getFleetData().addFleetMember(member);

        // These memory flags go on the fleet before it is added to the system.
        fleet.getMemoryWithoutUpdate().set("$cfai_makeAggressive", true);
        fleet.getMemoryWithoutUpdate().set("$cfai_noJump", true);
        fleet.getMemoryWithoutUpdate().set("$cfai_makeAllowDisengage", true);

        fleet.setStationMode(true);
        RemnantThemeGenerator.addRemnantStationInteractionConfig(fleet);
        // The fleet is added to the system before its abilities, orbit and AI are changed below.
        system.addEntity(fleet);

        // make them immobile by removing all their abilities except the transponder
        fleet.clearAbilities();
        fleet.addAbility("transponder");
        fleet.getAbility("transponder").activate();
        // Adds a flat 1000 to the range at which the fleet is detected, under the modifier key
        // "gen".
        fleet.getDetectedRangeMod().modifyFlat("gen", 1000f);

        fleet.setCircularOrbitWithSpin(center, angle, orbitRadius, orbitPeriod, 7f, 12f);
        // With the AI removed, the fleet's position comes only from the orbit set above.
        fleet.setAI(null);

        String coreId = "alpha_core";
        AICoreOfficerPlugin plugin = Misc.getAICoreOfficerPlugin(coreId);
        // The commander is built by the alpha core plugin from the fleet's faction id and the
        // shared generator random.
        PersonAPI commander = plugin.createPerson(coreId, fleet.getFaction().getId(), StarSystemGenerator.random);
        fleet.setCommander(commander);
        // The same person is commander and flagship captain; the flagship is the single member
        // added above.
        fleet.getFlagship().setCaptain(commander);

        // nextInt(2) returns 0 or 1, so maxFleets is 1 or 2.
        int maxFleets = 1 + StarSystemGenerator.random.nextInt(2);
        CbpsOmegaStationFleetManager activeFleets = new CbpsOmegaStationFleetManager(fleet, 1, 0, maxFleets, 10f, 8, 24);
        system.addScript(activeFleets);
    }

    /**
     * Adds one derelict wreck of the given variant and condition in a random-phase orbit around
     * focus, optionally with a ship recovery special attached.
     */
    private void addDerelict(StarSystemAPI system, SectorEntityToken focus, String variantId, ShipRecoverySpecial.ShipCondition condition, float orbitRadius, boolean recoverable) {
        DerelictShipEntityPlugin.DerelictShipData params = new DerelictShipEntityPlugin.DerelictShipData(new ShipRecoverySpecial.PerShipData(variantId, condition), false);
        SectorEntityToken ship = BaseThemeGenerator.addSalvageEntity(system, "wreck", "neutral", params);
        ship.setDiscoverable(true);

        // Divides the radius by a speed in [10, 15), since Math.random is in [0, 1); for radius
        // 160 the period falls between about 10.7 and 16 days.
        float orbitDays = orbitRadius / (10f + (float) Math.random() * 5f);
        ship.setCircularOrbit(focus, (float) Math.random() * 360f, orbitRadius, orbitDays);

        // Every call in generate passes true, so each wreck here gets a recovery special.
        if (recoverable) {
            SalvageSpecialAssigner.ShipRecoverySpecialCreator creator = new SalvageSpecialAssigner.ShipRecoverySpecialCreator(null, 0, 0, false, null, null);
            Misc.setSalvageSpecial(ship, creator.createSpecial(ship, null));
        }
    }
}
