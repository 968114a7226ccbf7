// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
// Written from this project's call sites: only what they use, drawn simply.
package com.github.mikephil.charting.utils;

/** A point; as a label anchor, the share of the label's width and height to shift it by. */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
