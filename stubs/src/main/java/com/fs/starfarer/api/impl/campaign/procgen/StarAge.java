// Stand-in for the game's StarAge.
package com.fs.starfarer.api.impl.campaign.procgen;

public enum StarAge { YOUNG, AVERAGE }
