package data.hullmods;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.BaseHullMod;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.WeaponAPI;
import com.fs.starfarer.api.ui.Alignment;
import com.fs.starfarer.api.ui.TooltipMakerAPI;
import com.fs.starfarer.api.util.IntervalUtil;
import com.fs.starfarer.api.util.Misc;

import java.awt.Color;

public class CbpsMissileFabricator extends BaseHullMod {

    /**
     * Checked against the variant at ship creation and stripped. isApplicableToShip and
     * getUnapplicableReason repeat these ids one by one, so an id added here must be added there
     * too.
     */
    private static final String[] ALL_INCOMPAT_IDS = new String[] {
            "missleracks",
            "missile_autoloader",
            "missile_reload",
            "eis_microforge",
            "drg_missileforge",
            "khs_missile_reloader",
            "hhe_MissileReload",
            "MHMods_prefabricator",
            "tahlan_vundautoforge",
            "tahlan_scalarautoforge",
            "sst_cnf_mis",
            "sst_pnf_mis",
            "bbplus_missile_fabricator",
            "specialsphmod_pristinenanoforge_upgrades",
            "specialsphmod_corruptednanoforge_upgrades",
    };

    /**
     * The ship id is appended to this, so each ship keeps its own timer in the engine's custom
     * data.
     */
    public static String MA_DATA_KEY = "core_reloader_data_key";

    @Override
    public void applyEffectsBeforeShipCreation(ShipAPI.HullSize hullSize, MutableShipStatsAPI stats, String id) {
        // Both bonuses are keyed by the hullmod id, so a later call with the same id replaces them
        // instead of stacking.
        stats.getMissileRoFMult().modifyMult(id, 1.1f);
        stats.getMissileAmmoBonus().modifyPercent(id, 20f);
    }

    @Override
    public void applyEffectsAfterShipCreation(ShipAPI ship, String id) {
        // remove any incompatible missile reload hullmods
        for (String hullModId : ALL_INCOMPAT_IDS) {
            if (ship.getVariant().getHullMods().contains(hullModId)) {
                ship.getVariant().removeMod(hullModId);
                // Called once for each mod removed, so removing two incompatible mods makes two
                // calls.
                CbpsHullmodDisplayBlockScript.showBlocked(ship);
            }
        }
    }

    /**
     * Per-ship state for combat. The 50 second interval has no random spread, and the same figure
     * appears in the status text and the tooltip.
     */
    public static class MissileAutoforger{
        final IntervalUtil interval = new IntervalUtil(50f, 50f);
    }

    @Override
    public void advanceInCombat(ShipAPI ship, float amount) {
        CombatEngineAPI engine = Global.getCombatEngine();
        String key = MA_DATA_KEY + "_" + ship.getId();

        // don't run if paused or dead
        if (engine.isPaused() || !ship.isAlive()) return;

        // get stored data
        MissileAutoforger forger = (MissileAutoforger) engine.getCustomData().get(key);

        // oh dear, you lost your data! i will get more cuz i'm nice
        if (forger == null) {
            forger = new MissileAutoforger();
            engine.getCustomData().put(key, forger);
        }

        // see if any of the missile weapons need ammo
        boolean needsReload = false;
        // The timer only runs while at least one ammo-using missile weapon is below its maximum,
        // so a full ship never builds up a waiting reload.
        for (WeaponAPI w : ship.getAllWeapons()) {
            if (w.getType() != WeaponAPI.WeaponType.MISSILE) continue;
            if (w.usesAmmo() && w.getAmmo() < w.getMaxAmmo()) { // if the weapon use it, and the current ammo is smaller than the maximum ammo, we need to reload!
                needsReload = true;
            }
        }

        if (needsReload) {

            // advance interval
            forger.interval.advance(amount);
            // Whole seconds for the status text; 37.8 seconds shows as 37.
            int elapsed = (int) forger.interval.getElapsed();
            if (forger.interval.intervalElapsed()) { // if the reload interval is over...
                // for each missile weapon, reload ammo

                for (WeaponAPI w : ship.getAllWeapons()) {
                    if (w.getType() != WeaponAPI.WeaponType.MISSILE) continue;
                    // maxAmmo already includes the 20% ammo bonus, while the step size below comes
                    // from the base spec.
                    int currentAmmo = w.getAmmo();
                    int maxAmmo = w.getMaxAmmo();
                    if (w.usesAmmo() && currentAmmo < maxAmmo) {
                        // A quarter of the base spec ammo, rounded down, never less than 1. Spec
                        // max 10 gives 2; spec max 3 gives 1.
                        int quarterMax = (int) Math.max(1f, w.getSpec().getMaxAmmo()/4f); // how much we're gonna reload

                        int reloadCount = quarterMax; // just the reloadCount
                        int newAmmo = currentAmmo + reloadCount; // ammo after this reload
                        // Example with base 10 and current max 12 (step 2). From 5 the weapon goes
                        // to 7 and shows +2, since 7 + 2 < 12. From 9, 11 + 2 >= 12, so it fills
                        // to 12 and shows +3.
                        if ((newAmmo + quarterMax) >= maxAmmo) { // if another reload would reach the max ammo, fill the weapon up to the max instead
                            newAmmo = maxAmmo; // so we'll clamp the newAmmo to exactly matched the maxAmmo limit
                            reloadCount = maxAmmo - currentAmmo; // and we only reload as much as the weapons need.
                        }
                        w.setAmmo(newAmmo); // so it we add the reload count so the weapon reached the newAmmo

                        // eye candy!

                        engine.addFloatingText(w.getLocation(), "+" + reloadCount, 25, Color.GREEN,  ship, 0, 0);
                    }
                    Global.getSoundPlayer().playSound("system_forgevats", 1f, 1f, ship.getLocation(), ship.getVelocity());
                }


            } else {

                // if the interval is still on going, eye candy for the player who controlling the ship
                if (ship == Global.getCombatEngine().getPlayerShip()){
                    Global.getCombatEngine().maintainStatusForPlayerShip(STATUSKEY,
                    Global.getSettings().getSpriteName("tooltips", "nanoforge_missile_fab"),
                    "Status: Forging Missiles",
                    elapsed + " / 50(sec) until reload",
                    false);
                }

            }
        }
    }
    /**
     * One shared key, so each frame's call updates the same status entry instead of adding
     * another.
     */
    protected static Object STATUSKEY = new Object();
    @Override
    public boolean isApplicableToShip(ShipAPI ship) {
        // Must list the same ids as ALL_INCOMPAT_IDS.
        return ship != null
                && !ship.getVariant().getHullMods().contains("missleracks")
                && !ship.getVariant().getHullMods().contains("missile_autoloader")
                && !ship.getVariant().getHullMods().contains("missile_reload")
                && !ship.getVariant().getHullMods().contains("drg_missileforge")
                && !ship.getVariant().getHullMods().contains("eis_microforge")
                && !ship.getVariant().getHullMods().contains("khs_missile_reloader")
                && !ship.getVariant().getHullMods().contains("hhe_MissileReload")
                && !ship.getVariant().getHullMods().contains("MHMods_prefabricator")
                && !ship.getVariant().getHullMods().contains("tahlan_vundautoforge")
                && !ship.getVariant().getHullMods().contains("tahlan_scalarautoforge")
                && !ship.getVariant().getHullMods().contains("sst_cnf_mis")
                && !ship.getVariant().getHullMods().contains("sst_pnf_mis")
                && !ship.getVariant().getHullMods().contains("bbplus_missile_fabricator")
                && !ship.getVariant().getHullMods().contains("specialsphmod_corruptednanoforge_upgrades")
                && !ship.getVariant().getHullMods().contains("specialsphmod_pristinenanoforge_upgrades");
    }

    /**
     * Checks run in this order, so with several conflicting mods only the first match is reported.
     * Only the first two name the other mod.
     */
    public String getUnapplicableReason(ShipAPI ship) {
        if (ship.getVariant().getHullMods().contains("missleracks")) {
            return "Incompatible with Expanded Missile Racks";
        }
        if (ship.getVariant().getHullMods().contains("missile_autoloader")) {
            return "Incompatible with Missile Autoloader";
        }
        if (ship.getVariant().getHullMods().contains("missile_reload")) {
            return "Incompatible with this autoforge";
        }
        if (ship.getVariant().getHullMods().contains("drg_missileforge")) {
            return "Incompatible with this autoforge";
        }
        if (ship.getVariant().getHullMods().contains("eis_microforge")) {
            return "Incompatible with this autoforge";
        }
        if (ship.getVariant().getHullMods().contains("khs_missile_reloader")) {
            return "Incompatible with this autoforge";
        }
        if (ship.getVariant().getHullMods().contains("MHMods_prefabricator")) {
            return "Incompatible with this autoforge";
        }
        if (ship.getVariant().getHullMods().contains("hhe_MissileReload")) {
            return "Incompatible with this autoforge";
        }
        if (ship.getVariant().getHullMods().contains("tahlan_vundautoforge")) {
            return "Incompatible with this autoforge";
        }
        if (ship.getVariant().getHullMods().contains("tahlan_scalarautoforge")) {
            return "Incompatible with this autoforge";
        }
        if (ship.getVariant().getHullMods().contains("sst_cnf_mis")) {
            return "Incompatible with this autoforge";
        }
        if (ship.getVariant().getHullMods().contains("sst_pnf_mis")) {
            return "Incompatible with this autoforge";
        }
        if (ship.getVariant().getHullMods().contains("bbplus_missile_fabricator")) {
            return "Incompatible with this autoforge";
        }
        if (ship.getVariant().getHullMods().contains("specialsphmod_corruptednanoforge_upgrades")) {
            return "Incompatible with this autoforge";
        }
        if (ship.getVariant().getHullMods().contains("specialsphmod_pristinenanoforge_upgrades")) {
            return "Incompatible with this autoforge";
        }
        return null;
    }

    @Override
    public String getDescriptionParam(int index, ShipAPI.HullSize hullSize) {
        return null;
    }

    /**
     * The percentages, the step and the 50 seconds here are fixed text, not read from the stat
     * modifiers or the interval, so they must be edited along with them.
     */
    public void addPostDescriptionSection(TooltipMakerAPI tooltip, ShipAPI.HullSize hullSize, ShipAPI ship, float width, boolean isForModSpec) {
        Color green = new Color(55, 245, 65, 255);
        float pad = 10f;
        float padNote = 5f;
        Color bad = Misc.getNegativeHighlightColor();
		Color badbg = new Color(128, 38, 0, 175);

        // add a heading (the textAlignment should be centered). The pad will be 10f!
        tooltip.addSectionHeading("Details", Alignment.MID, pad);


        // add a paragraph

        // the substitutions are highlighted GREEN, and the opad(padding before the paragraph) will be pad(10f)
        tooltip.addPara("- Improved missile reload rate: %s\n- Increases ammo capacity of missile weapons: %s\n- Replenish all missile weapons by %s of max ammo(min of %s) for every %s seconds.", pad, green, new String[]{
                Misc.getRoundedValue(10f) + "%",
                Misc.getRoundedValue(20f) + "%",
                "one-fourth",
                Misc.getRoundedValue(1f),
                Misc.getRoundedValue(50f),
                
        });

        tooltip.addSectionHeading("Incompatibilities", bad, badbg, Alignment.MID, pad);
        

                // add a paragraph

        // the substitutions are highlighted in the negative color, and the opad(padding before the paragraph) will be 0f.
        tooltip.addPara("Incompatible with %s, %s", 0f, Misc.getNegativeHighlightColor(), new String[]{"Expanded Missile Racks","Missile Autoloader"});

    }
}
