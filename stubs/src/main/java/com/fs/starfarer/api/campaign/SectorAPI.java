// Stand-in for the game's SectorAPI; it is also its own campaign clock.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.characters.PersonAPI;

import java.util.ArrayList;
import java.util.List;

public class SectorAPI {
    public final GenericPluginManagerAPI genericPlugins = new GenericPluginManagerAPI();
    public final List<StarSystemAPI> systems = new ArrayList<>();
    public final LocationAPI hyperspace = new LocationAPI("Hyperspace");
    public CampaignFleetAPI playerFleet;
    public PersonAPI playerPerson = new PersonAPI();

    public GenericPluginManagerAPI getGenericPlugins() { return genericPlugins; }
    public LocationAPI getHyperspace() { return hyperspace; }
    public CampaignFleetAPI getPlayerFleet() { return playerFleet; }
    public PersonAPI getPlayerPerson() { return playerPerson; }
    public SectorAPI getClock() { return this; }

    /** A campaign day is 10 seconds of advance. */
    public float convertToDays(float realSeconds) { return realSeconds / 10f; }

    public StarSystemAPI createStarSystem(String name) {
        StarSystemAPI system = new StarSystemAPI(name);
        systems.add(system);
        return system;
    }
}
