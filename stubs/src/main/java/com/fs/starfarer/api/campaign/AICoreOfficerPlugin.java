// Stand-in for the game's AICoreOfficerPlugin.
package com.fs.starfarer.api.campaign;

import com.fs.starfarer.api.characters.PersonAPI;

import java.util.Random;

public class AICoreOfficerPlugin {
    /**
     * The random is ignored and no skills are set, whereas the game's AI core plugins give the
     * person skills.
     */
    public PersonAPI createPerson(String aiCoreId, String factionId, Random random) {
        PersonAPI person = new PersonAPI();
        person.aiCoreId = aiCoreId;
        person.factionId = factionId;
        return person;
    }
}
