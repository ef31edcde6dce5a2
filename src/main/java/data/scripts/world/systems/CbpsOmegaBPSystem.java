/*
 * Creates the Omegon system at a fixed hyperspace location. Three stars circle a non-star center,
 * five salvage stations flagged with a shared memory key sit on the same orbit, and four spawner
 * entities each get a fleet manager script. Three asteroid belts with ring bands, jump points, a
 * hyperspace warning beacon and an inactive gate complete it. Everything inside the system orbits
 * the center returned by initNonStarCenter, so that call must come before any of them. The system
 * name is set at creation and again as the base name at the end.
 */
package data.scripts.world.systems;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.CustomCampaignEntityAPI;
import com.fs.starfarer.api.campaign.PlanetAPI;
import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;
import com.fs.starfarer.api.impl.campaign.ids.Factions;
import com.fs.starfarer.api.impl.campaign.procgen.StarAge;
import com.fs.starfarer.api.impl.campaign.procgen.StarSystemGenerator;
import com.fs.starfarer.api.impl.campaign.procgen.themes.CbpsOmegaStationFleetManager;
import com.fs.starfarer.api.impl.campaign.procgen.themes.RemnantThemeGenerator;
import com.fs.starfarer.api.util.Misc;

import java.awt.Color;

import org.lwjgl.util.vector.Vector2f;

public class CbpsOmegaBPSystem {

    /**
     * Vector2f.set copies these coordinates into the system location, so the system does not hold
     * this shared static vector.
     */
    public static final Vector2f LOCATION = new Vector2f(-62000f, 28000f);
    /**
     * Set to true in the memory of each of the five loot stations.
     */
    public static String CBPS_OMEGA_CACHE_KEY = "$cbps_OmegaCacheKey";

    public void generate(SectorAPI sector) {

        StarSystemAPI system = sector.createStarSystem("Omegon");
        String systemName = "Omegon";

        system.setType(StarSystemGenerator.StarSystemType.TRINARY_2CLOSE);
        system.setAge(StarAge.YOUNG);
        system.getLocation().set(LOCATION);

        system.setLightColor(new Color(204, 0, 128));
        system.setBackgroundTextureFilename("graphics/backgrounds/cbps_background1.jpg");

        SectorEntityToken center = system.initNonStarCenter();


        // The stars sit at angles 0, 120 and 240 with radius 400 on a 1200 orbit with a 30-day
        // period, so with equal periods they stay 120 degrees apart.
        PlanetAPI orbitStar1 = system.addPlanet("cbps_omega_system_orbit_star1", center, "Omegon 1", "star_white", 0, 400, 1200, 30);
        system.setStar(orbitStar1);
        system.addCorona(orbitStar1, 250, 2f, 0.1f, 2f);

        PlanetAPI orbitStar2 = system.addPlanet("cbps_omega_system_orbit_star2", center, "Omegon 2", "star_white", 120, 400, 1200, 30);
        system.setSecondary(orbitStar2);
        system.addCorona(orbitStar2, 250, 2f, 0.1f, 2f);

        PlanetAPI orbitStar3 = system.addPlanet("cbps_omega_system_orbit_star3", center, "Omegon 3", "star_white", 240, 400, 1200, 30);
        system.setTertiary(orbitStar3);
        system.addCorona(orbitStar3, 250, 2f, 0.1f, 2f);

        // The stations share the stars' 1200 radius and 30-day period, so they keep fixed
        // positions between them: angles 50 and 70 lie between stars 1 and 2, 170 and 190 between
        // stars 2 and 3, and 300 between star 3 and star 1. setId replaces the generated entity
        // id.
        SectorEntityToken lootStation1 = RemnantThemeGenerator.addSalvageEntity(system, "cbps_omega_bp_station1", Factions.REMNANTS);
        lootStation1.setId("cbps_omega_system_loot1");
        lootStation1.setCircularOrbitPointingDown(center, 50, 1200, 30);
        lootStation1.getMemoryWithoutUpdate().set(CBPS_OMEGA_CACHE_KEY, true);

        SectorEntityToken lootStation2 = RemnantThemeGenerator.addSalvageEntity(system, "cbps_omega_bp_station2", Factions.REMNANTS);
        lootStation2.setId("cbps_omega_system_loot2");
        lootStation2.setCircularOrbitPointingDown(center, 70, 1200, 30);
        lootStation2.getMemoryWithoutUpdate().set(CBPS_OMEGA_CACHE_KEY, true);

        SectorEntityToken lootStation3 = RemnantThemeGenerator.addSalvageEntity(system, "cbps_omega_bp_station3", Factions.REMNANTS);
        lootStation3.setId("cbps_omega_system_loot3");
        lootStation3.setCircularOrbitPointingDown(center, 170, 1200, 30);
        lootStation3.getMemoryWithoutUpdate().set(CBPS_OMEGA_CACHE_KEY, true);

        SectorEntityToken lootStation4 = RemnantThemeGenerator.addSalvageEntity(system, "cbps_omega_bp_station4", Factions.REMNANTS);
        lootStation4.setId("cbps_omega_system_loot4");
        lootStation4.setCircularOrbitPointingDown(center, 190, 1200, 30);
        lootStation4.getMemoryWithoutUpdate().set(CBPS_OMEGA_CACHE_KEY, true);

        SectorEntityToken lootStation5 = RemnantThemeGenerator.addSalvageEntity(system, "cbps_omega_bp_station5", Factions.REMNANTS);
        lootStation5.setId("cbps_omega_system_loot5");
        lootStation5.setCircularOrbitPointingDown(center, 300, 1200, 30);
        lootStation5.getMemoryWithoutUpdate().set(CBPS_OMEGA_CACHE_KEY, true);

        // The central spawner is fixed at the origin rather than orbiting. The other three orbit
        // at radius 3150 with a 90-day period at angles 60, 180 and 300, which places them between
        // the first two asteroid belts.
        SectorEntityToken omegaBigSpawner = system.addCustomEntity("cbps_omega_big_farm1", null, "cbps_omega_spawner", "remnant");
        omegaBigSpawner.setFixedLocation(0, 0);

        SectorEntityToken omegaSpawner1 = system.addCustomEntity("cbps_omega_farm1", null, "cbps_omega_spawner", "remnant");
        omegaSpawner1.setCircularOrbit(center, 60, 3150, 90);

        SectorEntityToken omegaSpawner2 = system.addCustomEntity("cbps_omega_farm2", null, "cbps_omega_spawner", "remnant");
        omegaSpawner2.setCircularOrbit(center, 180, 3150, 90);

        SectorEntityToken omegaSpawner3 = system.addCustomEntity("cbps_omega_farm3", null, "cbps_omega_spawner", "remnant");
        omegaSpawner3.setCircularOrbit(center, 300, 3150, 90);

        // Drawn once from the procgen random, so it is 1 or 2 and the same value is passed to all
        // four managers.
        int maxFleets = 1 + StarSystemGenerator.random.nextInt(2);

        // The central spawner's manager gets larger last two arguments (8, 24) than the orbiting
        // ones (6, 12). Each manager is added as a system script.
        CbpsOmegaStationFleetManager omegaFleets1 = new CbpsOmegaStationFleetManager(omegaBigSpawner, 1, 1, maxFleets, 10f, 8, 24);
        system.addScript(omegaFleets1);

        CbpsOmegaStationFleetManager omegaFleets2 = new CbpsOmegaStationFleetManager(omegaSpawner1, 1, 1, maxFleets, 10f, 6, 12);
        system.addScript(omegaFleets2);

        CbpsOmegaStationFleetManager omegaFleets3 = new CbpsOmegaStationFleetManager(omegaSpawner2, 1, 1, maxFleets, 10f, 6, 12);
        system.addScript(omegaFleets3);

        CbpsOmegaStationFleetManager omegaFleets4 = new CbpsOmegaStationFleetManager(omegaSpawner3, 1, 1, maxFleets, 10f, 6, 12);
        system.addScript(omegaFleets4);

        // The three belts lie at radii 2800, 3500 and 4200. Each belt is flanked by ring bands at
        // 100 inside, at and 100 outside its radius, for example 2700, 2800 and 2900 for the
        // first.
        system.addAsteroidBelt(center, 250, 2800, 250, 30, 40, "asteroid_belt", null);
        system.addRingBand(center, "misc", "rings_asteroids0", 256f, 3, Color.white, 256f, 2700, 345, null, null);
        system.addRingBand(center, "misc", "rings_asteroids0", 256f, 3, Color.white, 256f, 2800, 345, null, null);
        system.addRingBand(center, "misc", "rings_asteroids0", 256f, 3, Color.white, 256f, 2900, 345, null, null);

        system.addAsteroidBelt(center, 250, 3500, 250, 30, 40, "asteroid_belt", null);
        system.addRingBand(center, "misc", "rings_asteroids0", 256f, 3, Color.white, 256f, 3400, 345, null, null);
        system.addRingBand(center, "misc", "rings_asteroids0", 256f, 3, Color.white, 256f, 3500, 345, null, null);
        system.addRingBand(center, "misc", "rings_asteroids0", 256f, 3, Color.white, 256f, 3600, 345, null, null);

        system.addAsteroidBelt(center, 250, 4200, 250, 30, 40, "asteroid_belt", null);
        system.addRingBand(center, "misc", "rings_asteroids0", 256f, 3, Color.white, 256f, 4100, 345, null, null);
        system.addRingBand(center, "misc", "rings_asteroids0", 256f, 3, Color.white, 256f, 4200, 345, null, null);
        system.addRingBand(center, "misc", "rings_asteroids0", 256f, 3, Color.white, 256f, 4300, 345, null, null);

        system.autogenerateHyperspaceJumpPoints(false, true);


        // The beacon is placed in hyperspace on a 300-radius, 65-day orbit around the system's
        // hyperspace anchor, tagged beacon_high and given grey glow and ping colors.
        SectorEntityToken anchor = system.getHyperspaceAnchor();
        CustomCampaignEntityAPI beacon = Global.getSector().getHyperspace().addCustomEntity("cbps_omega_system_beacon", null, "warning_beacon", "neutral");
        beacon.addTag("beacon_high");
        beacon.setCircularOrbitPointingDown(anchor, 100, 300, 65);
        Color glowColor = new Color(125,125,125,255);
        Color pingColor = new Color(250,250,250,255);
        Misc.setWarningBeaconColors(beacon, glowColor, pingColor);

        // Its 6200 orbit lies outside every belt and ring band, the outermost of which is at 4300,
        // and it takes 365 days per circuit.
        SectorEntityToken gate = system.addCustomEntity("cbps_omega_system_gate", "Omegon Gates", "inactive_gate", null);
        gate.setCircularOrbit(center, 150f, 6200f, 365f);

        system.setBaseName(systemName);
    }
}
