// Stand-in for the game's MarketAPI: keeps its conditions.
package com.fs.starfarer.api.campaign.econ;

import java.util.ArrayList;
import java.util.List;

public class MarketAPI {
    public final List<String> conditions = new ArrayList<>();

    public void addCondition(String id) { conditions.add(id); }
}
