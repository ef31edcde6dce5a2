// Stand-in for the game's FleetTypes ids.
package com.fs.starfarer.api.impl.campaign.ids;

public class FleetTypes {
    public static final String PATROL_SMALL = "patrolSmall";
}
