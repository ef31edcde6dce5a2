/*
 * Builds a new-game start that gives the player a Tri-Tachyon-style fleet, starting cargo and
 * blueprint packages during character creation, then shows a preview of the fleet in the dialog.
 * Each ship goes through addFleetMember, which records it in the character creation data for the
 * real start and also adds a separate copy to a temporary fleet. That temporary fleet is used for
 * the preview and to size the crew, fuel and supplies. The player faction id is set to Tri-Tachyon
 * while that fleet is built and switched back to the player faction afterwards. A script stored on
 * the creation data runs later against the actual player fleet to grant the skill and refill
 * combat readiness.
 */
package data.scripts.campaign.customstart;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.Script;
import com.fs.starfarer.api.campaign.CampaignFleetAPI;
import com.fs.starfarer.api.campaign.CargoAPI;
import com.fs.starfarer.api.campaign.InteractionDialogAPI;
import com.fs.starfarer.api.campaign.SpecialItemData;
import com.fs.starfarer.api.campaign.rules.MemoryAPI;
import com.fs.starfarer.api.characters.CharacterCreationData;
import com.fs.starfarer.api.fleet.FleetMemberAPI;
import com.fs.starfarer.api.fleet.FleetMemberType;
import com.fs.starfarer.api.impl.campaign.fleets.FleetFactoryV3;
import com.fs.starfarer.api.impl.campaign.ids.Commodities;
import com.fs.starfarer.api.impl.campaign.ids.Factions;
import com.fs.starfarer.api.impl.campaign.ids.FleetTypes;
import com.fs.starfarer.api.impl.campaign.rulecmd.AddRemoveCommodity;
import com.fs.starfarer.api.impl.campaign.rulecmd.NGCAddStandardStartingScript;
import com.fs.starfarer.api.util.Misc;

import exerelin.campaign.ExerelinSetupData;
import exerelin.campaign.PlayerFactionStore;
import exerelin.campaign.customstart.CustomStart;
import exerelin.utilities.StringHelper;

import java.util.Map;

public class CbpsAIResearcherStart extends CustomStart {

    /**
     * Read once when the start object is constructed; it decides whether two extra blueprint
     * packages are added.
     */
    private boolean hasHMI = Global.getSettings().getModManager().isModEnabled("HMI_brighton");

    public void execute(InteractionDialogAPI dialog, Map<String, MemoryAPI> memoryMap) {
        // Every starting ship, credit, commodity and special item below is written to this
        // creation data object.
        CharacterCreationData data = (CharacterCreationData) memoryMap.get("local").get("$characterData");

        // Must come before the temporary fleet is created so that fleet takes this faction id; it
        // is reset to the player faction once the cargo is set up.
        PlayerFactionStore.setPlayerFactionIdNGC(Factions.TRITACHYON);

        CampaignFleetAPI tempFleet = FleetFactoryV3.createEmptyFleet(PlayerFactionStore.getPlayerFactionIdNGC(), FleetTypes.PATROL_SMALL, null);
        // The first call passes "flagship", so this ship leads the preview fleet with the player
        // character as captain; the other calls pass "none".
        addFleetMember("cbps_brilliant_refit_Standard", dialog, data, tempFleet, "flagship");
        addFleetMember("scintilla_Strike", dialog, data, tempFleet, "none");
        addFleetMember("berserker_Assault", dialog, data, tempFleet, "none");
        addFleetMember("lumen_Standard", dialog, data, tempFleet, "none");
        addFleetMember("lumen_Standard", dialog, data, tempFleet, "none");
        addFleetMember("glimmer_Assault", dialog, data, tempFleet, "none");
        addFleetMember("buffalo_tritachyon_Standard", dialog, data, tempFleet, "none");
        addFleetMember("dram_Light", dialog, data, tempFleet, "none");

        dialog.getTextPanel().setFontSmallInsignia();
        dialog.getTextPanel().addParagraph("Gained skill: Automated Ships", Misc.getPositiveHighlightColor());
        dialog.getTextPanel().highlightInLastPara(Global.getSettings().getSkillSpec("automated_ships").getGoverningAptitudeColor().brighter(), "Automated Ships");
        dialog.getTextPanel().setFontInsignia();

        data.getStartingCargo().getCredits().add(15000);
        AddRemoveCommodity.addCreditsGainText(15000, dialog.getTextPanel());

        // The fleet data is marked dirty and synced, then the fleet is force-synced, before the
        // member list is read in the loop below.
        tempFleet.getFleetData().setSyncNeeded();
        tempFleet.getFleetData().syncIfNeeded();
        tempFleet.forceSync();

        int crew = 0;
        int fuel = 0;
        int supplies = 0;
        // Per ship: crew is minimum crew plus 30% of the spare berths (min 10, max 30 gives 10 + 6
        // = 16). Fuel is half capacity, rounded down by the int compound assignment (capacity 75
        // adds 37). Supplies are three times the deployment cost truncated first (12.5 becomes 12,
        // giving 36).
        for (FleetMemberAPI member : tempFleet.getFleetData().getMembersListCopy()){
            crew += (int)(member.getMinCrew() + (int)((member.getMaxCrew() - member.getMinCrew()) * 0.3f));
            fuel += (int)member.getFuelCapacity() * 0.5f;
            supplies += (int)member.getBaseDeploymentCostSupplies() * 3;
        }
        data.getStartingCargo().addItems(CargoAPI.CargoItemType.RESOURCES, "crew", crew);
        data.getStartingCargo().addItems(CargoAPI.CargoItemType.RESOURCES, Commodities.FUEL, fuel);
        data.getStartingCargo().addItems(CargoAPI.CargoItemType.RESOURCES, Commodities.SUPPLIES, supplies);

        data.getStartingCargo().addItems(CargoAPI.CargoItemType.RESOURCES, Commodities.HEAVY_MACHINERY, 40);
        data.getStartingCargo().addItems(CargoAPI.CargoItemType.RESOURCES, Commodities.ALPHA_CORE, 1);
        data.getStartingCargo().addItems(CargoAPI.CargoItemType.RESOURCES, Commodities.BETA_CORE, 3);

        // These calls only print gain lines, so their amounts must be kept in step with the
        // addItems calls above.
        AddRemoveCommodity.addCommodityGainText(Commodities.CREW, crew, dialog.getTextPanel());
        AddRemoveCommodity.addCommodityGainText(Commodities.FUEL, fuel, dialog.getTextPanel());
        AddRemoveCommodity.addCommodityGainText(Commodities.SUPPLIES, supplies, dialog.getTextPanel());
        AddRemoveCommodity.addCommodityGainText(Commodities.HEAVY_MACHINERY, 40, dialog.getTextPanel());
        AddRemoveCommodity.addCommodityGainText(Commodities.ALPHA_CORE, 1, dialog.getTextPanel());
        AddRemoveCommodity.addCommodityGainText(Commodities.BETA_CORE, 3, dialog.getTextPanel());

        data.getStartingCargo().addSpecial(new SpecialItemData("cbps_derelict_bp_package", null), 1);
        data.getStartingCargo().addSpecial(new SpecialItemData("cbps_remnants_bp_package", null), 1);
        // Two more packages are added only when the HMI_brighton mod is enabled.
        if (hasHMI){
            data.getStartingCargo().addSpecial(new SpecialItemData("cbps_domres_bp_package", null), 1);
            data.getStartingCargo().addSpecial(new SpecialItemData("cbps_remnants_weapons_bp_package", null), 1);
        }

        // The preview fleet already holds its faction, so switching to the player faction here
        // leaves it unchanged.
        PlayerFactionStore.setPlayerFactionIdNGC(Factions.PLAYER);
        ExerelinSetupData.getInstance().freeStart = true;


        // Runs against the sector's player fleet, which is built from the addStartingFleetMember
        // entries rather than from the temporary fleet.
        data.addScript(new Script() {
            @Override
            public void run() {
                CampaignFleetAPI fleet = Global.getSector().getPlayerFleet();
                // Grants the skill that the dialog announced above.
                Global.getSector().getPlayerPerson().getStats().setSkillLevel("automated_ships", 1);

                NGCAddStandardStartingScript.adjustStartingHulls(fleet);

                // Hull adjustment comes first, and then a flagship is ensured on the resulting
                // fleet.
                fleet.getFleetData().ensureHasFlagship();

                // Replaces the 70% CR that is set only on the preview copies, so every real ship
                // starts at its own maximum CR.
                for (FleetMemberAPI member : fleet.getFleetData().getMembersListCopy()){
                    float max = member.getRepairTracker().getMaxCR();
                    member.getRepairTracker().setCR(max);
                }

                fleet.getFleetData().setSyncNeeded();
            }
        });
        // The preview shows the temporary fleet, which has its flagship set and 70% CR on each
        // member.
        dialog.getVisualPanel().showFleetInfo(StringHelper.getString("exerelin_ngc",
                        "playerFleet", true), tempFleet, null, null);
        dialog.getOptionPanel().addOption(StringHelper.getString("done", true), "nex_NGCDone");
        dialog.getOptionPanel().addOption(StringHelper.getString("back", true), "nex_NGCStartBack");
    }

    /**
     * Takes a variant id. The ship is registered twice: once in the creation data for the real
     * start, and once as a new member added to the given preview fleet at 0.70 CR. Only the exact
     * string "flagship" makes the member the flagship with the player as captain; any other value
     * adds a plain member.
     */
    public void addFleetMember(String vid, InteractionDialogAPI dialog, CharacterCreationData data, CampaignFleetAPI fleet, String special){
        data.addStartingFleetMember(vid, FleetMemberType.SHIP);

        FleetMemberAPI temp = Global.getFactory().createFleetMember(FleetMemberType.SHIP, vid);
        fleet.getFleetData().addFleetMember(temp);
        temp.getRepairTracker().setCR(0.70f);

        if (special.equals("flagship")) {
            fleet.getFleetData().setFlagship(temp);
            temp.setCaptain(data.getPerson());
        }
    }
}
