// Stand-in for the game's SectorGeneratorPlugin.
package com.fs.starfarer.api.campaign;

public interface SectorGeneratorPlugin {
    void generate(SectorAPI sector);
}
