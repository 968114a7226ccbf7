// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
// Written from this project's call sites: only what they use, drawn simply.
package com.github.mikephil.charting.animation;

/** The chart's animator; the stand-in draws every chart at once, so it holds nothing. */
public class ChartAnimator {
}
