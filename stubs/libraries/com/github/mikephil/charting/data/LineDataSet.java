// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
// Written from this project's call sites: only what they use, drawn simply.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** One line: its entries and how it is drawn (sizes in dp). */
public class LineDataSet {
    /** How points are joined; without a mode they are joined by straight segments. */
    public enum Mode { HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private IValueFormatter valueFormatter;
    private Mode mode;
    private int color = Color.DKGRAY;
    private int circleColor = Color.DKGRAY;
    private int valueTextColor = Color.BLACK;
    private float lineWidth = 1f;
    private float valueTextSize = 10f;
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;
    private boolean drawValues = true;
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> entries, String label) {
        // Copies the list, so later changes to the caller's list do not reach the set; the library
        // keeps the list it is given.
        this.entries = entries != null ? new ArrayList<>(entries) : new ArrayList<Entry>();
        this.label = label;
    }

    public List<Entry> getEntries() { return entries; }

    public IValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(IValueFormatter valueFormatter) { this.valueFormatter = valueFormatter; }

    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }

    public int getCircleColor() { return circleColor; }
    public void setCircleColor(int circleColor) { this.circleColor = circleColor; }

    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int valueTextColor) { this.valueTextColor = valueTextColor; }

    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }

    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float valueTextSize) { this.valueTextSize = valueTextSize; }

    public float getCircleRadius() { return circleRadius; }
    public void setCircleRadius(float circleRadius) { this.circleRadius = circleRadius; }

    public float getCircleHoleRadius() { return circleHoleRadius; }
    public void setCircleHoleRadius(float circleHoleRadius) { this.circleHoleRadius = circleHoleRadius; }

    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean drawValues) { this.drawValues = drawValues; }

    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean drawCircles) { this.drawCircles = drawCircles; }
}
