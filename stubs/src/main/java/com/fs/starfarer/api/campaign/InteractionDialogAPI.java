// Stand-in for the game's InteractionDialogAPI; it is also its own text, option and visual panels.
package com.fs.starfarer.api.campaign;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InteractionDialogAPI {
    public final List<String> paragraphs = new ArrayList<>();
    /** Each option's data and text. */
    public final Map<Object, String> options = new LinkedHashMap<>();
    public CampaignFleetAPI fleetShown;

    public InteractionDialogAPI getTextPanel() { return this; }
    public InteractionDialogAPI getOptionPanel() { return this; }
    public InteractionDialogAPI getVisualPanel() { return this; }

    public void addParagraph(String text) { paragraphs.add(text); }
    public void addParagraph(String text, Color color) { paragraphs.add(text); }
    /** Fonts and highlights are not drawn. */
    public void highlightInLastPara(Color color, String... highlights) {}
    public void setFontInsignia() {}
    public void setFontSmallInsignia() {}

    public void addOption(String text, Object data) { options.put(data, text); }
    public void showFleetInfo(String title, CampaignFleetAPI fleet, String otherTitle, CampaignFleetAPI other) { fleetShown = fleet; }
}
