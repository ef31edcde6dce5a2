/*
 * Checks CbpsAIBPModPlugin and the two star systems it builds against the stubbed game. The tests
 * cover the blueprint tags set on application load, the Central Nexus and Omegon systems added on
 * a new game, the single transient defender plugin registered on game load, and the lone Omega
 * capital guarding Omegon caches. They also cover the station fleet managers spawning and
 * respawning Omega fleets. Each test reloads the game and gives the sector an empty player fleet,
 * which the fleet-manager tests move between hyperspace and Omegon.
 */
package data.scripts;

import com.fs.starfarer.api.EveryFrameScript;
import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.SettingsAPI;
import com.fs.starfarer.api.campaign.CampaignFleetAPI;
import com.fs.starfarer.api.campaign.FleetAssignment;
import com.fs.starfarer.api.campaign.LocationAPI;
import com.fs.starfarer.api.campaign.PlanetAPI;
import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.campaign.StarSystemAPI;
import com.fs.starfarer.api.combat.WeaponAPI;
import com.fs.starfarer.api.fleet.FleetMemberAPI;
import com.fs.starfarer.api.impl.campaign.fleets.FleetFactoryV3;
import com.fs.starfarer.api.impl.campaign.fleets.SourceBasedFleetManager;
import com.fs.starfarer.api.impl.campaign.procgen.themes.CapitalOmegaDefenderPluginImpl;
import com.fs.starfarer.api.impl.campaign.rulecmd.salvage.SalvageGenFromSeed.SDMParams;
import com.fs.starfarer.api.impl.campaign.rulecmd.salvage.SalvageGenFromSeed.SalvageDefenderModificationPlugin;

import data.scripts.world.systems.CbpsOmegaBPSystem;
import data.scripts.world.systems.CbpsRemnantBPSystem;
import example.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class CbpsAIBPModPluginTest {
    SettingsAPI settings;
    SectorAPI sector;

    @BeforeEach
    void loadGame() throws Exception {
        Main.loadGame();
        settings = Global.getSettings();
        sector = Global.getSector();
        sector.playerFleet = FleetFactoryV3.createEmptyFleet("player", "player", null);
    }

    static SectorEntityToken entity(LocationAPI location, String id) {
        // A missing id makes get() throw, which fails the test.
        return location.entities.stream().filter(e -> id.equals(e.getId())).findFirst().get();
    }

    static void advanceDays(LocationAPI location, float days) {
        // Counts a day as ten advance(1f) calls on every script of the location: 30 days make 300
        // calls and 9.5 days make 95.
        for (int second = 0; second < days * 10; second++) for (EveryFrameScript script : location.scripts) script.advance(1f);
    }

    boolean hullTagged(String hullId, String tag) {
        return settings.getHullSpec(hullId).hasTag(tag);
    }

    boolean weaponTagged(String weaponId, String tag) {
        return settings.getWeaponSpec(weaponId).hasTag(tag);
    }

    @Test
    void launchTagsHullsWingsAndWeaponsForThePackages() {
        // Adds an extra energy weapon that the tagging must leave out, as checked below.
        Main.weapon("remnant_lookalike", WeaponAPI.WeaponType.ENERGY, "remnant", "Common", 0);
        // Built before HMI_brighton is enabled. This plugin leaves domres_picket untagged, while
        // one built afterwards tags it, so the plugin reads the Brighton setting when it is
        // constructed.
        CbpsAIBPModPlugin builtBeforeBrighton = new CbpsAIBPModPlugin();
        settings.enabledMods.add("HMI_brighton");
        builtBeforeBrighton.onApplicationLoad();
        assertTrue(hullTagged("lumen", "cbps_remnants_bp"));
        // The station hull, guardian, the escort wing and the system emitter must stay out of the
        // packages, although others of their kind are tagged.
        assertFalse(hullTagged("remnant_station2", "cbps_remnants_bp"));
        assertTrue(hullTagged("berserker", "cbps_derelict_bp"));
        assertFalse(hullTagged("guardian", "cbps_derelict_bp"));
        assertFalse(hullTagged("domres_picket", "cbps_domres_bp"));
        assertTrue(settings.wings.get("spark_wing").hasTag("cbps_remnants_bp"));
        assertTrue(settings.wings.get("terminator_wing").hasTag("cbps_derelict_bp"));
        assertFalse(settings.wings.get("remnant_escort_wing").hasTag("cbps_remnants_bp"));
        assertTrue(weaponTagged("remnant_bolt", "cbps_remnants_weapons_bp"));
        assertFalse(weaponTagged("remnant_system_emitter", "cbps_remnants_weapons_bp"));
        assertFalse(weaponTagged("remnant_lookalike", "cbps_remnants_weapons_bp"));
        // Each Omega weapon lands in one of five numbered Omega packages.
        assertTrue(weaponTagged("vpdriver", "cbps_omega_weapons1_bp"));
        assertTrue(weaponTagged("riftcascade", "cbps_omega_weapons2_bp"));
        assertTrue(weaponTagged("cryoblaster", "cbps_omega_weapons3_bp"));
        assertTrue(weaponTagged("realitydisruptor", "cbps_omega_weapons4_bp"));
        assertTrue(weaponTagged("amsrm", "cbps_omega_weapons5_bp"));
        new CbpsAIBPModPlugin().onApplicationLoad();
        assertTrue(hullTagged("domres_picket", "cbps_domres_bp"));
    }

    @Test
    void newGameAddsBothSystemsWithTheirContents() {
        new CbpsAIBPModPlugin().onNewGame();
        // Systems are listed in the order onNewGame adds them: the Nexus first and Omegon second.
        StarSystemAPI nexus = sector.systems.get(0), omegon = sector.systems.get(1);
        assertEquals("Central Nexus", nexus.baseName);
        assertEquals("cbps_remnant_system_center", nexus.getStar().getId());
        assertEquals("cbps_omega_system_orbit_star3", omegon.tertiary.getId());
        assertEquals("cbps_remnant_bp_station", entity(nexus, "cbps_remnant_system_main_loot").type);
        // All five Omegon loot stations carry the cache key set to true, which is what the
        // defender plugin looks for.
        for (int n = 1; n <= 5; n++) {
            SectorEntityToken loot = entity(omegon, "cbps_omega_system_loot" + n);
            assertEquals("cbps_omega_bp_station" + n, loot.type);
            assertEquals(true, loot.getMemoryWithoutUpdate().get(CbpsOmegaBPSystem.CBPS_OMEGA_CACHE_KEY));
        }
        assertEquals(6, ((PlanetAPI) entity(nexus, "cbps_remnant_system_planet2a")).getMarket().conditions.size());
        // Six fleet managers sit in the Nexus and four in Omegon. The distance test casts every
        // script to SourceBasedFleetManager.
        assertEquals(6, nexus.scripts.size());
        assertEquals(4, omegon.scripts.size());
        // Each hyperspace beacon orbits its own system's hyperspace anchor.
        assertSame(nexus.getHyperspaceAnchor(), entity(sector.getHyperspace(), "cbps_remnant_system_beacon").orbitFocus);
        assertSame(omegon.getHyperspaceAnchor(), entity(sector.getHyperspace(), "cbps_omega_system_beacon").orbitFocus);
    }

    @Test
    void gameLoadRegistersOneTransientDefenderPlugin() {
        CbpsAIBPModPlugin plugin = new CbpsAIBPModPlugin();
        plugin.onGameLoad(false);
        // A second onGameLoad must not add a second registration. The map holds each plugin with
        // its transient flag.
        plugin.onGameLoad(false);
        assertEquals(1, sector.getGenericPlugins().plugins.size());
        sector.getGenericPlugins().plugins.forEach((registered, isTransient) -> {
            assertTrue(registered instanceof CapitalOmegaDefenderPluginImpl);
            assertTrue(isTransient);
        });
    }

    @Test
    void omegaCachesAreGuardedByOneOmegaCapital() {
        CbpsAIBPModPlugin plugin = new CbpsAIBPModPlugin();
        plugin.onNewGame();
        plugin.onGameLoad(false);
        SDMParams params = new SDMParams();
        params.entity = entity(sector.systems.get(1), "cbps_omega_system_loot3");
        // pickPlugin chooses through getHandlingPriority, which accepts loot3 because it has the
        // cache key.
        SalvageDefenderModificationPlugin defender = sector.getGenericPlugins().pickPlugin(SalvageDefenderModificationPlugin.class, params);
        CampaignFleetAPI fleet = FleetFactoryV3.createEmptyFleet("omega", "defenders", null);
        // The generated fleet starts with a facet, which modifyFleet must remove.
        fleet.getFleetData().addFleetMember(Global.getFactory().createFleetMember(null, "facet_Defense"));
        // A null random works because the stub's person creation ignores it.
        defender.modifyFleet(params, fleet, null, false);
        List<FleetMemberAPI> members = fleet.getFleetData().getMembersListCopy();
        assertEquals(1, members.size());
        assertEquals("tesseract_Attack", members.get(0).getVariant().variantId);
        assertEquals(1f, members.get(0).getRepairTracker().getCR());
        assertEquals("alpha_core", members.get(0).captain.aiCoreId);
        // The same person must be both fleet commander and flagship captain.
        assertSame(fleet.commander, members.get(0).captain);

        params.entity = entity(sector.systems.get(0), "cbps_remnant_system_main_loot");
        // The Nexus loot has no cache key, so no plugin is picked.
        assertNull(sector.getGenericPlugins().pickPlugin(SalvageDefenderModificationPlugin.class, params));
    }

    @Test
    void stationsFieldOmegaFleetsByThePlayersDistance() {
        new CbpsRemnantBPSystem().generate(sector);
        new CbpsOmegaBPSystem().generate(sector);
        StarSystemAPI nexus = sector.systems.get(0), omegon = sector.systems.get(1);
        // With the player in hyperspace, after 30 days each Omegon manager fields one fleet and
        // each Nexus manager fields none.
        sector.getHyperspace().addEntity(sector.playerFleet);
        advanceDays(omegon, 30);
        advanceDays(nexus, 30);
        for (EveryFrameScript script : omegon.scripts) assertEquals(1, ((SourceBasedFleetManager) script).fleets.size());
        for (EveryFrameScript script : nexus.scripts) assertEquals(0, ((SourceBasedFleetManager) script).fleets.size());

        // Once the player is inside Omegon, every manager fills up to its maxFleets.
        omegon.addEntity(sector.playerFleet);
        advanceDays(omegon, 30);
        for (EveryFrameScript script : omegon.scripts) {
            SourceBasedFleetManager manager = (SourceBasedFleetManager) script;
            boolean big = manager.source.getId().equals("cbps_omega_big_farm1");
            assertEquals(manager.maxFleets, manager.fleets.size());
            for (CampaignFleetAPI fleet : manager.fleets) {
                assertEquals("omega", fleet.getFaction().getId());
                assertSame(omegon, fleet.getContainingLocation());
                // Each assignments entry holds the assignment at index 0 and its target at index
                // 1.
                assertEquals(FleetAssignment.ORBIT_AGGRESSIVE, fleet.assignments.get(0)[0]);
                assertSame(manager.source, fleet.assignments.get(0)[1]);
                // cbps_omega_big_farm1 spawns fleets of 8 to 24 points; every other station spawns
                // 6 to 12.
                assertTrue(fleet.getFleetPoints() >= (big ? 8 : 6) && fleet.getFleetPoints() <= (big ? 24 : 12), "points " + fleet.getFleetPoints());
            }
        }
    }

    @Test
    void destroyedFleetIsReplacedOnlyAfterTheRespawnDelay() {
        new CbpsOmegaBPSystem().generate(sector);
        // Only Omegon is generated here, so it is the sector's first system.
        StarSystemAPI omegon = sector.systems.get(0);
        omegon.addEntity(sector.playerFleet);
        advanceDays(omegon, 5);
        SourceBasedFleetManager manager = (SourceBasedFleetManager) omegon.scripts.get(0);
        int fielded = manager.fleets.size();
        // Clearing the members makes the stub fleet count as no longer alive.
        manager.fleets.get(0).getFleetData().clear();
        // After 9.5 more days the dead fleet is gone and not yet replaced. One more day restores
        // the count, so the respawn delay ends between these two points.
        advanceDays(omegon, 9.5f);
        assertEquals(fielded - 1, manager.fleets.size());
        advanceDays(omegon, 1);
        assertEquals(fielded, manager.fleets.size());
    }
}
