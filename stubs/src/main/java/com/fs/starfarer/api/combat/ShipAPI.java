// Stand-in for the game's ShipAPI.
package com.fs.starfarer.api.combat;

import org.lwjgl.util.vector.Vector2f;

import java.util.ArrayList;
import java.util.List;

public class ShipAPI {
    public enum HullSize { FRIGATE, DESTROYER, CRUISER, CAPITAL_SHIP }

    public final String id;
    public final ShipVariantAPI variant;
    public final MutableShipStatsAPI stats = new MutableShipStatsAPI();
    public final List<WeaponAPI> weapons = new ArrayList<>();
    public final Vector2f location = new Vector2f(), velocity = new Vector2f();
    public boolean alive = true;

    public ShipAPI(String id, ShipVariantAPI variant) {
        this.id = id;
        this.variant = variant;
    }

    public String getId() { return id; }
    public ShipVariantAPI getVariant() { return variant; }
    public List<WeaponAPI> getAllWeapons() { return weapons; }
    public boolean isAlive() { return alive; }
    public Vector2f getLocation() { return location; }
    public Vector2f getVelocity() { return velocity; }
}
