// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
// Written from this project's call sites: only what they use, drawn simply.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

/**
 * An axis: what of it is drawn, its label step and its range. The range reads 0 until it is set;
 * an unset end is taken from the data when the chart draws.
 */
public class AxisBase extends ComponentBase {
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    public boolean customAxisMin = false;
    public boolean customAxisMax = false;
    /** The label values of the last drawing, filled by the axis renderer. */
    public float[] mEntries = new float[0];
    public int mEntryCount = 0;
    public DashPathEffect gridDashPathEffect;
    private float granularity = 1f;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;

    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) {
        customAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisMaximum(float max) {
        customAxisMax = true;
        mAxisMaximum = max;
    }

    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    /** The label of entry i: whole numbers without a fraction ("3"), others with two digits. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntryCount) return "";
        float value = mEntries[index];
        if (value == Math.rint(value)) return String.valueOf((long) value);
        return String.format(java.util.Locale.US, "%.2f", value);
    }
}
