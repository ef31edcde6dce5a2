// Stand-in for the game's SalvageSpecialAssigner.
package com.fs.starfarer.api.impl.campaign.procgen.themes;

import com.fs.starfarer.api.campaign.SectorEntityToken;
import com.fs.starfarer.api.impl.campaign.DerelictShipEntityPlugin;

import java.util.Random;

public class SalvageSpecialAssigner {
    public static class ShipRecoverySpecialCreator {
        /**
         * Arguments are ignored here; the game's creator picks ships from them.
         */
        public ShipRecoverySpecialCreator(Random random, int minShips, int maxShips, boolean wrecks, Object type, Object factionPicker) {}

        /** The ship that the derelict offers for recovery. */
        public Object createSpecial(SectorEntityToken entity, Object context) {
            return ((DerelictShipEntityPlugin.DerelictShipData) entity.plugin).ship;
        }
    }
}
