// Stand-in for the game's CustomCampaignEntityAPI.
package com.fs.starfarer.api.campaign;

public class CustomCampaignEntityAPI extends SectorEntityToken {
    public CustomCampaignEntityAPI(String id, String name, String type, String factionId) { super(id, name, type, factionId); }
}
