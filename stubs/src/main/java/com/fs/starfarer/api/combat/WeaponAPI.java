// Stand-in for the game's WeaponAPI: keeps its ammo.
package com.fs.starfarer.api.combat;

import com.fs.starfarer.api.loading.WeaponSpecAPI;

import org.lwjgl.util.vector.Vector2f;

public class WeaponAPI {
    public enum WeaponType { BALLISTIC, ENERGY, MISSILE }
    public enum AIHints { SYSTEM }

    public final WeaponSpecAPI spec;
    public final Vector2f location = new Vector2f();
    public int ammo, maxAmmo;

    public WeaponAPI(WeaponSpecAPI spec, int ammo, int maxAmmo) {
        this.spec = spec;
        this.ammo = ammo;
        this.maxAmmo = maxAmmo;
    }

    public WeaponSpecAPI getSpec() { return spec; }
    public WeaponType getType() { return spec.type; }
    public boolean usesAmmo() { return spec.getMaxAmmo() > 0; }
    public int getAmmo() { return ammo; }
    public void setAmmo(int ammo) { this.ammo = ammo; }
    public int getMaxAmmo() { return maxAmmo; }
    public Vector2f getLocation() { return location; }
}
