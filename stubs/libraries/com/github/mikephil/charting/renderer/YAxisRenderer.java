// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
// Written from this project's call sites: only what they use, drawn simply.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a y axis: the left one at the left edge of the view, the right one beside the content. */
public class YAxisRenderer extends AxisRenderer {
    protected final YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
        this.mYAxis = yAxis;
    }

    @Override
    public void render(Canvas c, float min, float max) {
        if (!mYAxis.isEnabled()) return;
        computeEntries(min, max);
        RectF r = mViewPortHandler.contentRect;
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float axisX = left ? r.left : r.right;
        if (mYAxis.isDrawAxisLineEnabled()) c.drawLine(axisX, r.top, axisX, r.bottom, mLinePaint);
        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) positions[i * 2 + 1] = mYAxis.mEntries[i];
        mTrans.pointValuesToPixel(positions);
        if (mYAxis.isDrawGridLinesEnabled()) {
            mLinePaint.setPathEffect(mYAxis.gridDashPathEffect);
            for (int i = 0; i < mYAxis.mEntryCount; i++) {
                c.drawLine(r.left, positions[i * 2 + 1], r.right, positions[i * 2 + 1], mLinePaint);
            }
            mLinePaint.setPathEffect(null);
        }
        if (mYAxis.isDrawLabelsEnabled()) {
            float fixedPosition = left ? 4 * mViewPortHandler.density : r.right + 4 * mViewPortHandler.density;
            drawYLabels(c, fixedPosition, positions, mAxisLabelPaint.getTextSize() / 3f);
        }
    }

    /** Draws label i at fixedPosition, its baseline at positions[i * 2 + 1] + offset. */
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        int from = mYAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
        int to = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : mYAxis.mEntryCount - 1;
        for (int i = from; i < to; i++) {
            c.drawText(mYAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }
}
