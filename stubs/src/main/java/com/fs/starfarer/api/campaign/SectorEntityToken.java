// Stand-in for the game's SectorEntityToken: keeps id, type, faction, orbit, memory and tags.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.campaign.rules.MemoryAPI;

import org.lwjgl.util.vector.Vector2f;

import java.util.LinkedHashSet;
import java.util.Set;

public class SectorEntityToken {
    private static int created;

    public String id;
    public final String name, type;
    public final FactionAPI faction;
    public final Vector2f location = new Vector2f();
    public LocationAPI containingLocation;
    public SectorEntityToken orbitFocus;
    public float orbitAngle, orbitRadius, orbitDays;
    public final MemoryAPI memory = new MemoryAPI();
    public final Set<String> tags = new LinkedHashSet<>();
    /** The entity's plugin: a terrain plugin, or the params a custom entity's plugin was given. */
    public Object plugin;

    public SectorEntityToken(String id, String name, String type, String factionId) {
        this.id = id != null ? id : type + "_" + ++created;
        this.name = name;
        this.type = type;
        faction = factionId != null ? new FactionAPI(factionId) : null;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public FactionAPI getFaction() { return faction; }
    public Vector2f getLocation() { return location; }
    public LocationAPI getContainingLocation() { return containingLocation; }
    public MemoryAPI getMemoryWithoutUpdate() { return memory; }
    public void addTag(String tag) { tags.add(tag); }
    public boolean hasTag(String tag) { return tags.contains(tag); }
    /**
     * The flag is dropped here; the game stores it on the entity.
     */
    public void setDiscoverable(Boolean discoverable) {}
    public void setLocation(float x, float y) { location.set(x, y); }

    /** An entity inside a star system is, in hyperspace, at its system's location. */
    public Vector2f getLocationInHyperspace() {
        return containingLocation instanceof StarSystemAPI ? ((StarSystemAPI) containingLocation).getLocation() : location;
    }

    public void setFixedLocation(float x, float y) {
        orbitFocus = null;
        location.set(x, y);
    }

    /**
     * The position is set once and never moves; in the game the entity keeps orbiting its focus.
     */
    public void setCircularOrbit(SectorEntityToken focus, float angle, float orbitRadius, float orbitDays) {
        orbitFocus = focus;
        orbitAngle = angle;
        this.orbitRadius = orbitRadius;
        this.orbitDays = orbitDays;
        double radians = Math.toRadians(angle);
        location.set(focus.location.x + orbitRadius * (float) Math.cos(radians), focus.location.y + orbitRadius * (float) Math.sin(radians));
    }

    public void setCircularOrbitPointingDown(SectorEntityToken focus, float angle, float orbitRadius, float orbitDays) {
        setCircularOrbit(focus, angle, orbitRadius, orbitDays);
    }

    /**
     * The spin range is ignored here, unlike the game, which makes the entity spin.
     */
    public void setCircularOrbitWithSpin(SectorEntityToken focus, float angle, float orbitRadius, float orbitDays, float minSpin, float maxSpin) {
        setCircularOrbit(focus, angle, orbitRadius, orbitDays);
    }
}
