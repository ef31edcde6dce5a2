package data.hullmods;

import com.fs.starfarer.api.combat.ShipAPI;

public class CbpsHullmodDisplayBlockScript {

    /**
     * The hidden CbpsHullmodBlocker, whose description tells the player on the refit screen that an
     * incompatible hullmod was removed.
     */
    public static final String BLOCKER_ID = "cbps_hullmod_blocker";

    public static void showBlocked(ShipAPI ship) {
        ship.getVariant().addMod(BLOCKER_ID);
    }
}
