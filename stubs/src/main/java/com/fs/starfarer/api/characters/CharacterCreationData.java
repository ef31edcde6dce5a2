// Stand-in for the game's CharacterCreationData.
package com.fs.starfarer.api.characters;

import com.fs.starfarer.api.Script;
import com.fs.starfarer.api.campaign.CargoAPI;
import com.fs.starfarer.api.fleet.FleetMemberType;

import java.util.ArrayList;
import java.util.List;

public class CharacterCreationData {
    public final CargoAPI startingCargo = new CargoAPI();
    public final List<String> startingVariants = new ArrayList<>();
    public final List<Script> scripts = new ArrayList<>();
    public final PersonAPI person = new PersonAPI();

    public CargoAPI getStartingCargo() { return startingCargo; }
    public PersonAPI getPerson() { return person; }
    /**
     * The type argument is ignored. In the game it decides whether the id makes a ship or a
     * fighter wing.
     */
    public void addStartingFleetMember(String variantId, FleetMemberType type) { startingVariants.add(variantId); }
    public void addScript(Script script) { scripts.add(script); }
}
