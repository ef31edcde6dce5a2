// Stand-in for the game's Commodities ids.
package com.fs.starfarer.api.impl.campaign.ids;

public class Commodities {
    public static final String CREW = "crew";
    public static final String FUEL = "fuel";
    public static final String SUPPLIES = "supplies";
    public static final String HEAVY_MACHINERY = "heavy_machinery";
    public static final String ALPHA_CORE = "alpha_core";
    public static final String BETA_CORE = "beta_core";
}
