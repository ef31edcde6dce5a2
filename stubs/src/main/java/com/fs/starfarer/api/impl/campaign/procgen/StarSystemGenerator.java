// Stand-in for the game's StarSystemGenerator.
package com.fs.starfarer.api.impl.campaign.procgen;

import com.fs.starfarer.api.campaign.StarSystemAPI;

import java.util.Random;

public class StarSystemGenerator {
    public enum StarSystemType { NEBULA, TRINARY_2CLOSE }

    public static Random random = new Random();

    /**
     * Age is ignored, unlike the game.
     */
    public static void addSystemwideNebula(StarSystemAPI system, StarAge age) {
        system.addCustomEntity(null, null, "nebula", null);
    }
}
