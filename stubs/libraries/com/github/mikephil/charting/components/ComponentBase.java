// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
// Written from this project's call sites: only what they use, drawn simply.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A part of the chart that can be switched off (legend, description, axes); text size in dp. */
public class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }

    public float getTextSize() { return textSize; }
    public void setTextSize(float textSize) { this.textSize = textSize; }
}
