/*
 * Builds both mod star systems into the sector by calling each system generator's generate, in a
 * fixed order.
 */
package data.scripts.world;

import com.fs.starfarer.api.campaign.SectorAPI;
import com.fs.starfarer.api.campaign.SectorGeneratorPlugin;

import data.scripts.world.systems.CbpsOmegaBPSystem;
import data.scripts.world.systems.CbpsRemnantBPSystem;

public class CbpsGen implements SectorGeneratorPlugin {

    @Override
    public void generate(SectorAPI sector) {
        new CbpsRemnantBPSystem().generate(sector);
        new CbpsOmegaBPSystem().generate(sector);
    }
}
