// Stand-in for the game's FactoryAPI.
package com.fs.starfarer.api;

import com.fs.starfarer.api.campaign.JumpPointAPI;
import com.fs.starfarer.api.fleet.FleetMemberAPI;
import com.fs.starfarer.api.fleet.FleetMemberType;

public class FactoryAPI {
    public JumpPointAPI createJumpPoint(String id, String name) { return new JumpPointAPI(id, name); }

    public FleetMemberAPI createFleetMember(FleetMemberType type, String variantId) {
        // The type argument is ignored here; the game uses it to tell a ship from a fighter wing.
        return new FleetMemberAPI(Global.getSettings().getVariant(variantId));
    }
}
