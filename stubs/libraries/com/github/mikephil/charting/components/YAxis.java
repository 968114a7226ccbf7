// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
// Written from this project's call sites: only what they use, drawn simply.
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or the right of the chart. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency axisDependency;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() { return axisDependency; }

    public boolean isDrawBottomYLabelEntryEnabled() { return true; }

    public boolean isDrawTopYLabelEntryEnabled() { return true; }
}
