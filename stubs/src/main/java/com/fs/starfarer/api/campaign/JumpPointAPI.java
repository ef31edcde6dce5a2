// Stand-in for the game's JumpPointAPI.
package com.fs.starfarer.api.campaign;

public class JumpPointAPI extends SectorEntityToken {
    public JumpPointAPI(String id, String name) { super(id, name, "jump_point", null); }

    /** Looks only: not kept. */
    public void setStandardWormholeToHyperspaceVisual() {}
}
