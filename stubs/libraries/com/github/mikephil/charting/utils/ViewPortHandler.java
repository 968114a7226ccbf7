// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
// Written from this project's call sites: only what they use, drawn simply.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The area of the chart view that the lines are drawn in, in pixels, and the screen density. */
public class ViewPortHandler {
    public final RectF contentRect = new RectF();
    public float density = 1f;
}
