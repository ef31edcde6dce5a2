// Stand-in for the game's TooltipMakerAPI: keeps each heading and paragraph as text.
package com.fs.starfarer.api.ui;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class TooltipMakerAPI {
    public final List<String> lines = new ArrayList<>();

    public void addSectionHeading(String text, Alignment align, float pad) { lines.add(text); }
    public void addSectionHeading(String text, Color textColor, Color bgColor, Alignment align, float pad) { lines.add(text); }
    public void addPara(String format, float pad, Color highlightColor, String... highlights) { lines.add(String.format(format, (Object[]) highlights)); }
}
