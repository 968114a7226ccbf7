// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
// Written from this project's call sites: only what they use, drawn simply.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** What the x and y axis renderers share: the paints and the choice of label values. */
public abstract class AxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final AxisBase axis;

    protected AxisRenderer(ViewPortHandler viewPortHandler, AxisBase axis, Transformer trans) {
        this.mViewPortHandler = viewPortHandler;
        this.axis = axis;
        this.mTrans = trans;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(0xFFCCCCCC);
    }

    /** Draws the axis for the given range: its line, grid lines and labels, as enabled. */
    public abstract void render(android.graphics.Canvas c, float min, float max);

    /** Picks label values from min to max on the axis' granularity, at most 25 of them. */
    protected void computeEntries(float min, float max) {
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTextSize(axis.getTextSize() * mViewPortHandler.density);
        float step = axis.getGranularity() > 0f ? axis.getGranularity() : 1f;
        int count;
        float start;
        while (true) {
            start = (float) Math.ceil(min / step) * step;
            count = max < start ? 0 : (int) Math.floor((max - start) / step + 1e-4) + 1;
            if (count <= 25) break;
            step *= 2;
        }
        axis.mEntries = new float[count];
        for (int i = 0; i < count; i++) axis.mEntries[i] = start + i * step;
        axis.mEntryCount = count;
        mLinePaint.setStrokeWidth(mViewPortHandler.density);
    }
}
