// Stand-in for the game's FleetDataAPI.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.fleet.FleetMemberAPI;

import java.util.ArrayList;
import java.util.List;

public class FleetDataAPI {
    public final List<FleetMemberAPI> members = new ArrayList<>();
    private FleetMemberAPI flagship;

    public void addFleetMember(FleetMemberAPI member) { members.add(member); }
    public List<FleetMemberAPI> getMembersListCopy() { return new ArrayList<>(members); }
    public void setFlagship(FleetMemberAPI member) { flagship = member; }
    public FleetMemberAPI getFlagship() { return flagship != null || members.isEmpty() ? flagship : members.get(0); }
    public void ensureHasFlagship() { flagship = getFlagship(); }
    /** The stand-in keeps nothing derived, so there is nothing to sync. */
    public void setSyncNeeded() {}
    public void syncIfNeeded() {}

    public void clear() {
        members.clear();
        flagship = null;
    }
}
