// Stand-in for the game's AddRemoveCommodity.
package com.fs.starfarer.api.impl.campaign.rulecmd;

import com.fs.starfarer.api.campaign.InteractionDialogAPI;

public class AddRemoveCommodity {
    public static void addCreditsGainText(int credits, InteractionDialogAPI text) { text.addParagraph("Gained " + credits + " credits"); }

    public static void addCommodityGainText(String commodityId, int quantity, InteractionDialogAPI text) {
        text.addParagraph("Gained " + quantity + " " + commodityId);
    }
}
