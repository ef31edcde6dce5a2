/*
 * Checks the CbpsAIResearcherStart custom start, which reads the character creation data from
 * $characterData in the "local" memory. It fills in the starting fleet, cargo, dialog options and
 * Nexerelin setup. The scripts it leaves in the creation data run later, against a player fleet
 * that the test builds from the chosen variants, and that is where the skill and the combat
 * readiness are checked. A second test checks the extra packages added when HMI_brighton is
 * enabled.
 */
package data.scripts.campaign.customstart;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.Script;
import com.fs.starfarer.api.campaign.CampaignFleetAPI;
import com.fs.starfarer.api.campaign.CargoAPI;
import com.fs.starfarer.api.campaign.InteractionDialogAPI;
import com.fs.starfarer.api.campaign.rules.MemoryAPI;
import com.fs.starfarer.api.characters.CharacterCreationData;
import com.fs.starfarer.api.fleet.FleetMemberAPI;
import com.fs.starfarer.api.impl.campaign.fleets.FleetFactoryV3;

import example.Main;
import exerelin.campaign.ExerelinSetupData;
import exerelin.campaign.PlayerFactionStore;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.*;

class CbpsAIResearcherStartTest {
    final CharacterCreationData data = new CharacterCreationData();
    final InteractionDialogAPI dialog = new InteractionDialogAPI();

    @BeforeEach
    void loadGame() throws Exception {
        Main.loadGame();
        // Reset before each test, so the later assertion proves that execute sets freeStart.
        ExerelinSetupData.getInstance().freeStart = false;
    }

    void execute() {
        // execute finds the creation data only through the memory map keyed "local".
        MemoryAPI local = new MemoryAPI();
        local.set("$characterData", data);
        new CbpsAIResearcherStart().execute(dialog, Collections.singletonMap("local", local));
    }

    @Test
    void startGivesTheFleetCargoAndSkill() {
        execute();
        // The eight variants are compared in order.
        assertEquals(Arrays.asList("cbps_brilliant_refit_Standard", "scintilla_Strike", "berserker_Assault", "lumen_Standard", "lumen_Standard",
                "glimmer_Assault", "buffalo_tritachyon_Standard", "dram_Light"), data.startingVariants);
        // The player character must be the flagship's captain in the fleet shown on the dialog's
        // visual panel.
        assertSame(data.getPerson(), dialog.getVisualPanel().fleetShown.getFlagship().captain);
        CargoAPI cargo = data.getStartingCargo();
        // Credits are a separate value and not a cargo stack.
        assertEquals(15000f, cargo.getCredits().get());
        // crew: buffalo 10 + (int)(30 * 0.3), dram 5 + (int)(10 * 0.3); the automated ships have none
        assertEquals(27f, cargo.stacks.get("crew"));
        // fuel: the running total is truncated after each half capacity (335 untruncated)
        assertEquals(333f, cargo.stacks.get("fuel"));
        // supplies: each deployment cost truncated, then tripled (3.5 and 2.5 count as 3 and 2)
        assertEquals(105f, cargo.stacks.get("supplies"));
        assertEquals(Arrays.asList(40f, 1f, 3f), Arrays.asList(cargo.stacks.get("heavy_machinery"), cargo.stacks.get("alpha_core"), cargo.stacks.get("beta_core")));
        assertEquals(1f, cargo.stacks.get("cbps_derelict_bp_package"));
        assertEquals(1f, cargo.stacks.get("cbps_remnants_bp_package"));
        // Exactly the eight stacks above: crew, fuel, supplies, heavy machinery, two kinds of core
        // and two packages.
        assertEquals(8, cargo.stacks.size());
        // The two options appear in insertion order, done first and then back.
        assertEquals(Arrays.asList("nex_NGCDone", "nex_NGCStartBack"), Arrays.asList(dialog.getOptionPanel().options.keySet().toArray()));
        assertEquals("player", PlayerFactionStore.getPlayerFactionIdNGC());
        assertTrue(ExerelinSetupData.getInstance().freeStart);

        CampaignFleetAPI fleet = FleetFactoryV3.createEmptyFleet("player", "player", null);
        // Builds the player fleet from the starting variants, because the scripts act on the
        // sector's player fleet through Global.
        for (String variantId : data.startingVariants) fleet.getFleetData().addFleetMember(Global.getFactory().createFleetMember(null, variantId));
        Global.getSector().playerFleet = fleet;
        for (Script script : data.scripts) script.run();
        // The scripts must grant automated_ships at level 1 and bring every member to its maximum
        // CR.
        assertEquals(1f, Global.getSector().getPlayerPerson().getStats().skills.get("automated_ships"));
        for (FleetMemberAPI member : fleet.getFleetData().members) assertEquals(member.getRepairTracker().getMaxCR(), member.getRepairTracker().getCR());
    }

    @Test
    void brightonAddsTheTwoOtherPackages() {
        // Enabled before execute, which checks for the mod while it runs.
        Global.getSettings().enabledMods.add("HMI_brighton");
        execute();
        assertEquals(1f, data.getStartingCargo().stacks.get("cbps_domres_bp_package"));
        assertEquals(1f, data.getStartingCargo().stacks.get("cbps_remnants_weapons_bp_package"));
    }
}
