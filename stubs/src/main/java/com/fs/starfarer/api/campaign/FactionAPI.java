// Stand-in for the game's FactionAPI.
package com.fs.starfarer.api.campaign;

public class FactionAPI {
    private final String id;

    public FactionAPI(String id) { this.id = id; }

    public String getId() { return id; }
}
