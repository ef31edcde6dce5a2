// Stand-in for the game's SkillSpecAPI.
package com.fs.starfarer.api.characters;

import java.awt.Color;

public class SkillSpecAPI {
    private final Color governingAptitudeColor;

    public SkillSpecAPI(Color governingAptitudeColor) { this.governingAptitudeColor = governingAptitudeColor; }

    public Color getGoverningAptitudeColor() { return governingAptitudeColor; }
}
