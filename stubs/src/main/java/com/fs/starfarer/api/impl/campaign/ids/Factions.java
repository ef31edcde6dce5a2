// Stand-in for the game's Factions ids.
package com.fs.starfarer.api.impl.campaign.ids;

public class Factions {
    public static final String PLAYER = "player";
    public static final String TRITACHYON = "tritachyon";
    public static final String REMNANTS = "remnant";
    public static final String OMEGA = "omega";
}
