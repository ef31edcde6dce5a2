/*
 * Checks CbpsMissileFabricator against the stubbed game, whose combat engine records floating
 * texts and the player ship's status lines. Each test reloads the game through Main.loadGame and
 * steps the hullmod in half-second frames. The tests cover the bonuses applied at creation, the
 * stripping of conflicting hullmods behind the blocker, the 50-second quarter reload, the timer
 * holding while paused, dead or full, the countdown shown only for the player ship, and the
 * reasons given for applicability.
 */
package data.hullmods;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.ShipVariantAPI;
import com.fs.starfarer.api.combat.WeaponAPI;

import example.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

class CbpsMissileFabricatorTest {
    static final String ID = "cbps_missile_fabricator";
    /**
     * JUnit builds a new test instance for each method by default, so the fabricator starts fresh
     * in every test.
     */
    final CbpsMissileFabricator fabricator = new CbpsMissileFabricator();
    CombatEngineAPI engine;

    @BeforeEach
    void loadGame() throws Exception {
        Main.loadGame();
        engine = Global.getCombatEngine();
    }

    static ShipAPI ship(String... hullMods) {
        // Every test ship uses the brilliant hull. Hullmods are added in the order given, which
        // the stripping test relies on.
        ShipAPI ship = new ShipAPI("ship", new ShipVariantAPI("test_variant", Global.getSettings().getHullSpec("brilliant")));
        for (String id : hullMods) ship.getVariant().addMod(id);
        return ship;
    }

    /** Spec ammo 10, current max 12 with the 20% bonus. */
    static ShipAPI armed(int... ammo) {
        ShipAPI ship = ship(ID);
        // One sabot per argument, holding that much ammo out of a maximum of 12.
        for (int a : ammo) ship.weapons.add(new WeaponAPI(Global.getSettings().getWeaponSpec("sabot"), a, 12));
        // A second weapon with no ammo; the reload test expects floating text only for the sabots.
        ship.weapons.add(new WeaponAPI(Global.getSettings().getWeaponSpec("remnant_bolt"), 0, 0));
        return ship;
    }

    void fight(ShipAPI ship, float seconds) {
        // Steps of 0.5 are exact in float, so 49.5 seconds is exactly 99 calls and stops one step
        // short of the 50-second reload.
        for (float t = 0; t < seconds; t += 0.5f) fabricator.advanceInCombat(ship, 0.5f);
    }

    @Test
    void shipCreationKeysTheBonusesAndStripsIncompatibleHullmodsBehindTheBlocker() {
        // missile_autoloader and eis_microforge are expected to be removed. heavyarmor stays, and
        // the blocker is appended after the fabricator itself.
        ShipAPI ship = ship("missile_autoloader", "eis_microforge", "heavyarmor", ID);
        fabricator.applyEffectsBeforeShipCreation(ShipAPI.HullSize.CRUISER, ship.stats, ID);
        assertEquals(1.1f, ship.stats.getMissileRoFMult().mult.get(ID));
        assertEquals(20f, ship.stats.getMissileAmmoBonus().percent.get(ID));
        fabricator.applyEffectsAfterShipCreation(ship, ID);
        assertEquals(Arrays.asList("heavyarmor", ID, "cbps_hullmod_blocker"), Arrays.asList(ship.getVariant().getHullMods().toArray()));
        // The blocker's description parameter 0 is expected to read WARNING.
        assertEquals("WARNING", new CbpsHullmodBlocker().getDescriptionParam(0, ShipAPI.HullSize.FRIGATE));

        ShipAPI clean = ship("heavyarmor", ID);
        fabricator.applyEffectsAfterShipCreation(clean, ID);
        assertFalse(clean.getVariant().getHullMods().contains("cbps_hullmod_blocker"));
    }

    @Test
    void reloadsAQuarterOfSpecAmmoEvery50SecondsAndFillsTheLastStep() {
        ShipAPI ship = armed(5, 9);
        fight(ship, 49.5f);
        assertEquals(5, ship.getAllWeapons().get(0).getAmmo());
        // The 50th second reloads a quarter of the spec ammo of 10, which is 2.5. The weapon at 5
        // gets +2 and reaches 7, while the weapon at 9 ends at the maximum of 12 with "+3" rather
        // than stopping at 11.
        fight(ship, 0.5f);
        assertEquals(7, ship.getAllWeapons().get(0).getAmmo());
        assertEquals(12, ship.getAllWeapons().get(1).getAmmo());
        assertEquals(Arrays.asList("+2", "+3"), engine.floatingTexts);
    }

    @Test
    void timerHoldsWhilePausedDeadOrFull() {
        ShipAPI ship = armed(5);
        // Sixty seconds each while paused, dead and full must add nothing to the timer, so the
        // final 49.5 seconds still fall short of the reload.
        engine.paused = true;
        fight(ship, 60);
        engine.paused = false;
        ship.alive = false;
        fight(ship, 60);
        ship.alive = true;
        ship.getAllWeapons().get(0).setAmmo(12);
        fight(ship, 60);
        ship.getAllWeapons().get(0).setAmmo(5);
        fight(ship, 49.5f);
        assertEquals(5, ship.getAllWeapons().get(0).getAmmo());
        assertTrue(engine.floatingTexts.isEmpty());
    }

    @Test
    void statusLineShowsWholeSecondsForThePlayerShipOnly() {
        ShipAPI ship = armed(5);
        // The timer runs for 10 seconds before the ship becomes the player's, and no status is
        // shown during that time.
        fight(ship, 10);
        assertTrue(engine.playerShipStatus.isEmpty());
        engine.playerShip = ship;
        fight(ship, 27.5f);
        // 10 + 27.5 + 0.3 = 37.8 elapsed seconds, which the status line shows truncated as 37.
        fabricator.advanceInCombat(ship, 0.3f);
        String[] status = engine.playerShipStatus.values().iterator().next();
        assertEquals("Status: Forging Missiles", status[1]);
        assertEquals("37 / 50(sec) until reload", status[2]);
    }

    @Test
    void applicabilityNamesTheFirstTwoConflicts() {
        // A hullmod with no conflict is applicable, and its reason is null.
        assertTrue(fabricator.isApplicableToShip(ship("heavyarmor")));
        assertNull(fabricator.getUnapplicableReason(ship("heavyarmor")));
        assertFalse(fabricator.isApplicableToShip(ship("missleracks")));
        assertEquals("Incompatible with Expanded Missile Racks", fabricator.getUnapplicableReason(ship("missleracks")));
        assertEquals("Incompatible with Missile Autoloader", fabricator.getUnapplicableReason(ship("missile_autoloader")));
        // sst_pnf_mis gets a generic reason instead of its own name.
        assertFalse(fabricator.isApplicableToShip(ship("sst_pnf_mis")));
        assertEquals("Incompatible with this autoforge", fabricator.getUnapplicableReason(ship("sst_pnf_mis")));
    }
}
