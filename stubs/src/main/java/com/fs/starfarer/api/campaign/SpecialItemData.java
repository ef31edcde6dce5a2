// Stand-in for the game's SpecialItemData.
package com.fs.starfarer.api.campaign;

public class SpecialItemData {
    private final String id;

    public SpecialItemData(String id, String data) { this.id = id; }

    public String getId() { return id; }
}
