// Stand-in for the game's MutableShipStatsAPI.
package com.fs.starfarer.api.combat;

public class MutableShipStatsAPI {
    public final StatBonus missileRoFMult = new StatBonus(), missileAmmoBonus = new StatBonus();

    public StatBonus getMissileRoFMult() { return missileRoFMult; }
    public StatBonus getMissileAmmoBonus() { return missileAmmoBonus; }
}
