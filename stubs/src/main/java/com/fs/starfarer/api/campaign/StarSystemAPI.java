// Stand-in for the game's StarSystemAPI: keeps its stars, center, location and hyperspace anchor.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.impl.campaign.procgen.StarAge;
import com.fs.starfarer.api.impl.campaign.procgen.StarSystemGenerator;
import com.fs.starfarer.api.impl.campaign.terrain.StarCoronaTerrainPlugin;

import org.lwjgl.util.vector.Vector2f;

import java.awt.Color;

public class StarSystemAPI extends LocationAPI {
    public final Vector2f location = new Vector2f();
    public String baseName;
    public PlanetAPI star, secondary, tertiary;
    public SectorEntityToken center, anchor;

    public StarSystemAPI(String name) { super(name); }

    public Vector2f getLocation() { return location; }
    /** Looks only: not kept. */
    public void setType(StarSystemGenerator.StarSystemType type) {}
    public void setAge(StarAge age) {}
    public void setLightColor(Color color) {}
    public void setBackgroundTextureFilename(String path) {}
    public void setBaseName(String baseName) { this.baseName = baseName; }
    public PlanetAPI getStar() { return star; }
    public void setStar(PlanetAPI star) { this.star = star; }
    public void setSecondary(PlanetAPI star) { secondary = star; }
    public void setTertiary(PlanetAPI star) { tertiary = star; }
    public SectorEntityToken getHyperspaceAnchor() { return anchor; }

    public PlanetAPI initStar(String id, String type, float radius, float coronaSize) {
        star = new PlanetAPI(id, name, type, radius);
        addEntity(star);
        if (coronaSize > 0) addCorona(star, coronaSize, 0f, 0f, 0f);
        return star;
    }

    public SectorEntityToken initNonStarCenter() {
        center = new SectorEntityToken(null, null, "center", null);
        addEntity(center);
        return center;
    }

    public PlanetAPI addPlanet(String id, SectorEntityToken focus, String name, String type, float angle, float radius, float orbitRadius, float orbitDays) {
        PlanetAPI planet = new PlanetAPI(id, name, type, radius);
        addEntity(planet);
        planet.setCircularOrbit(focus, angle, orbitRadius, orbitDays);
        return planet;
    }

    /**
     * Size, wind, flare chance and CR loss are ignored here; the game's corona uses them.
     */
    public SectorEntityToken addCorona(PlanetAPI star, float size, float wind, float flareProbability, float crLossMult) {
        SectorEntityToken corona = terrain("corona", star, 0f, 0f);
        corona.plugin = new StarCoronaTerrainPlugin(corona, star);
        return corona;
    }

    /**
     * No asteroids are made, only one belt entity orbiting at the mean of the two periods; the
     * game also creates the asteroids.
     */
    public SectorEntityToken addAsteroidBelt(SectorEntityToken focus, int numAsteroids, float orbitRadius, float width, float minOrbitDays, float maxOrbitDays, String terrainId, String name) {
        return terrain("asteroid_belt", focus, orbitRadius, (minOrbitDays + maxOrbitDays) / 2f);
    }

    public SectorEntityToken addRingBand(SectorEntityToken focus, String category, String key, float bandWidthInTexture, int bandIndex, Color color, float bandWidthInEngine, float middleRadius, float orbitDays, String terrainId, String name) {
        return terrain("ring_band", focus, middleRadius, orbitDays);
    }

    private SectorEntityToken terrain(String type, SectorEntityToken focus, float orbitRadius, float orbitDays) {
        SectorEntityToken terrain = new SectorEntityToken(null, null, type, null);
        addEntity(terrain);
        terrain.setCircularOrbit(focus, 0f, orbitRadius, orbitDays);
        return terrain;
    }

    /** Plainly: the system gets its anchor in hyperspace, at the system's location. */
    public void autogenerateHyperspaceJumpPoints(boolean gasGiants, boolean fringe) {
        // No jump points are made, in the system or in hyperspace; the game's method creates them
        // too.
        anchor = new SectorEntityToken(null, name, "system_anchor", null);
        Global.getSector().getHyperspace().addEntity(anchor);
        anchor.setFixedLocation(location.x, location.y);
    }
}
