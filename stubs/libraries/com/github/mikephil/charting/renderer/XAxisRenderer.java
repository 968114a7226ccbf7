// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
// Written from this project's call sites: only what they use, drawn simply.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the x axis below the content area. */
public class XAxisRenderer extends AxisRenderer {
    protected final XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        this.mXAxis = xAxis;
    }

    @Override
    public void render(Canvas c, float min, float max) {
        if (!mXAxis.isEnabled()) return;
        computeEntries(min, max);
        RectF r = mViewPortHandler.contentRect;
        if (mXAxis.isDrawAxisLineEnabled()) c.drawLine(r.left, r.bottom, r.right, r.bottom, mLinePaint);
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) positions[i * 2] = mXAxis.mEntries[i];
        mTrans.pointValuesToPixel(positions);
        MPPointF anchor = new MPPointF(0.5f, 1f);
        // Labels always go below the content area; the library places them by the axis position,
        // which starts as TOP there.
        float y = r.bottom + 4 * mViewPortHandler.density;
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = positions[i * 2];
            if (mXAxis.isDrawGridLinesEnabled()) c.drawLine(x, r.top, x, r.bottom, mLinePaint);
            if (mXAxis.isDrawLabelsEnabled()) {
                drawLabel(c, mXAxis.getFormattedLabel(i), x, y, anchor, 0f);
            }
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor,
            float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
