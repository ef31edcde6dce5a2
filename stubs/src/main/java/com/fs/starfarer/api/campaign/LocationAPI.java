// Stand-in for the game's LocationAPI: keeps its entities and scripts.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.EveryFrameScript;

import java.util.ArrayList;
import java.util.List;

public class LocationAPI {
    public final String name;
    public final List<SectorEntityToken> entities = new ArrayList<>();
    public final List<EveryFrameScript> scripts = new ArrayList<>();

    public LocationAPI(String name) { this.name = name; }

    public void addScript(EveryFrameScript script) { scripts.add(script); }

    public void addEntity(SectorEntityToken entity) {
        entities.add(entity);
        entity.containingLocation = this;
    }

    public void removeEntity(SectorEntityToken entity) { entities.remove(entity); }

    public CustomCampaignEntityAPI addCustomEntity(String id, String name, String type, String factionId) {
        CustomCampaignEntityAPI entity = new CustomCampaignEntityAPI(id, name, type, factionId);
        addEntity(entity);
        return entity;
    }
}
