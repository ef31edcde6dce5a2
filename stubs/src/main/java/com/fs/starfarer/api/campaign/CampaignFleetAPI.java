// Stand-in for the game's CampaignFleetAPI: keeps members, faction, abilities, memory and assignments.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.characters.AbilityPlugin;
import com.fs.starfarer.api.characters.PersonAPI;
import com.fs.starfarer.api.combat.StatBonus;
import com.fs.starfarer.api.fleet.FleetMemberAPI;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CampaignFleetAPI extends SectorEntityToken {
    public final FleetDataAPI fleetData = new FleetDataAPI();
    public final Map<String, AbilityPlugin> abilities = new LinkedHashMap<>();
    public final List<Object[]> assignments = new ArrayList<>();
    public final StatBonus detectedRangeMod = new StatBonus();
    public boolean stationMode;
    public PersonAPI commander;

    /**
     * The id and name stay null here.
     */
    public CampaignFleetAPI(String factionId, String fleetType) { super(null, null, fleetType, factionId); }

    public FleetDataAPI getFleetData() { return fleetData; }
    public FleetMemberAPI getFlagship() { return fleetData.getFlagship(); }
    public boolean isAlive() { return !fleetData.members.isEmpty(); }
    public void forceSync() {}
    public void setStationMode(boolean stationMode) { this.stationMode = stationMode; }
    /** The stand-in runs no fleet AI. */
    public void setAI(Object ai) {}
    public void setCommander(PersonAPI commander) { this.commander = commander; }
    public StatBonus getDetectedRangeMod() { return detectedRangeMod; }
    public void clearAbilities() { abilities.clear(); }
    public void addAbility(String id) { abilities.put(id, new AbilityPlugin()); }
    public AbilityPlugin getAbility(String id) { return abilities.get(id); }

    /**
     * The assignment is only recorded and its days are never counted down, whereas the game ends
     * an assignment when its time runs out.
     */
    public void addAssignment(FleetAssignment assignment, SectorEntityToken target, float days) {
        assignments.add(new Object[] {assignment, target, days});
    }

    public int getFleetPoints() {
        int points = 0;
        for (FleetMemberAPI member : fleetData.members) points += member.getFleetPointCost();
        return points;
    }
}
