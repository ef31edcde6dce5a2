// Stand-in for the game's PlanetAPI.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.campaign.econ.MarketAPI;

public class PlanetAPI extends SectorEntityToken {
    public MarketAPI market;

    /**
     * The radius is dropped here; game planets keep theirs.
     */
    public PlanetAPI(String id, String name, String type, float radius) {
        super(id, name, type, null);
    }

    public MarketAPI getMarket() { return market; }
}
