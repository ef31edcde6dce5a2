package data.scripts;

import com.fs.starfarer.api.BaseModPlugin;
import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.campaign.GenericPluginManagerAPI;
import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.combat.ShipHullSpecAPI;
import com.fs.starfarer.api.combat.ShipVariantAPI;
import com.fs.starfarer.api.combat.WeaponAPI;
import com.fs.starfarer.api.impl.campaign.procgen.themes.CapitalOmegaDefenderPluginImpl;
import com.fs.starfarer.api.loading.FighterWingSpecAPI;
import com.fs.starfarer.api.loading.WeaponSpecAPI;

import data.scripts.world.CbpsGen;

import java.util.Arrays;
import java.util.List;

public class CbpsAIBPModPlugin extends BaseModPlugin {
    /**
     * Read once when the plugin object is built, before any game is started or loaded.
     */
    private final boolean hasBrighton = Global.getSettings().getModManager().isModEnabled("HMI_brighton");

    @Override
    public void onNewGame() {
        SectorAPI sector = Global.getSector();

        // generate new game star system

        new CbpsGen().generate(sector);
    }

    @Override
    public void onGameLoad(boolean newGame) {
        addTransientScriptsAndListeners(newGame);
    }

    /**
     * hasPlugin prevents a second copy being registered each time a save is loaded in the same
     * session.
     */
    protected void addTransientScriptsAndListeners(boolean newGame) {
        SectorAPI sector = Global.getSector();
		GenericPluginManagerAPI plugins = sector.getGenericPlugins();
		if (!plugins.hasPlugin(CapitalOmegaDefenderPluginImpl.class)) {
			// The true flag registers it as transient, which is why this runs from onGameLoad
			// every time instead of only in onNewGame.
			plugins.addPlugin(new CapitalOmegaDefenderPluginImpl(), true);
		}
    }

    /**
     * Tags are added to the loaded specs in memory, so this has to run at every launch.
     */
    @Override
    public void onApplicationLoad() {
        // add tags

        // for each variant
        for (String varID : Global.getSettings().getAllVariantIds()) {
            ShipVariantAPI variant = Global.getSettings().getVariant(varID);
            ShipHullSpecAPI spec = variant.getHullSpec();

            // ...**except** the stations
            if (spec.getHints().contains(ShipHullSpecAPI.ShipTypeHints.STATION)) {
                continue;
            }

            // if the ship is one of remnant, add tags for automated remnants
            if (spec.hasTag("remnant") && spec.hasTag("auto_rec")) {
                spec.addTag("cbps_remnants_bp");

            }

            // if the ship is one of derelict, add tags for automated derelicts
            if (spec.hasTag("derelict") && spec.hasTag("auto_rec")) {
                // skip the guardian
                if (spec == Global.getSettings().getHullSpec("guardian")) {
                    continue;
                }
                
                spec.addTag("cbps_derelict_bp");
            }

            // if brighton is enabled and it's an automated domres derelict, add tags for it
            if (spec.hasTag("domres_derelict") && spec.hasTag("auto_rec") && hasBrighton) {
                spec.addTag("cbps_domres_bp");
            }
        }

        // for each fighter wing
        for (FighterWingSpecAPI fighter : Global.getSettings().getAllFighterWingSpecs()) {
            // ...**except** the no_drop BPs which is defined by the game itself
            if (fighter.hasTag("no_drop")) {
                continue;
            }

            if (fighter.hasTag("remnant")) {
                fighter.addTag("cbps_remnants_bp");
            }

            if (fighter.hasTag("derelict")) {
                fighter.addTag("cbps_derelict_bp");
            }

        }

        // do the same to weapons

        // for each weapon
        for (WeaponSpecAPI wep : Global.getSettings().getAllWeaponSpecs()) {
            // ...**except** the no_drop BPs which is defined by the game itself
            if (wep.hasTag("no_drop")) {
                continue;
            }

            // also **except** the built-in system weapons
            if (wep.getAIHints().contains(WeaponAPI.AIHints.SYSTEM)) {
                continue;
            }

            // The manufacturer is only read for weapons already tagged remnant; both the tag and
            // the manufacturer must match.
            if (wep.hasTag("remnant") && wep.getManufacturer().equals("Remnant")) {
                wep.addTag("cbps_remnants_weapons_bp");
            }
        }

        // omega weapon package, split into groups!
        List<String> omegaWeaponPackage1 = Arrays.asList("minipulser", "disintegrator", "vpdriver");
        List<String> omegaWeaponPackage2 = Arrays.asList("riftlance", "riftbeam", "riftcascade");
        List<String> omegaWeaponPackage3 = Arrays.asList("cryoflux", "cryoblaster");
        List<String> omegaWeaponPackage4 = Arrays.asList("shockrepeater", "realitydisruptor");
        List<String> omegaWeaponPackage5 = Arrays.asList("amsrm", "resonatormrm", "rifttorpedo");

        for (String weapon : omegaWeaponPackage1) {
            WeaponSpecAPI weaponSpec = Global.getSettings().getWeaponSpec(weapon);
            weaponSpec.addTag("cbps_omega_weapons1_bp");
        }
        
        for (String weapon : omegaWeaponPackage2) {
            WeaponSpecAPI weaponSpec = Global.getSettings().getWeaponSpec(weapon);
            weaponSpec.addTag("cbps_omega_weapons2_bp");
        }

        for (String weapon : omegaWeaponPackage3) {
            WeaponSpecAPI weaponSpec = Global.getSettings().getWeaponSpec(weapon);
            weaponSpec.addTag("cbps_omega_weapons3_bp");
        }

        for (String weapon : omegaWeaponPackage4) {
            WeaponSpecAPI weaponSpec = Global.getSettings().getWeaponSpec(weapon);
            weaponSpec.addTag("cbps_omega_weapons4_bp");
        }

        for (String weapon : omegaWeaponPackage5) {
            WeaponSpecAPI weaponSpec = Global.getSettings().getWeaponSpec(weapon);
            weaponSpec.addTag("cbps_omega_weapons5_bp");
        }

    }
}
