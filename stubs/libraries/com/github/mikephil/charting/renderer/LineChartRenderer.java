// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
// Written from this project's call sites: only what they use, drawn simply.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/** Draws the chart's line data sets: lines, circles on the points, and value labels. */
public class LineChartRenderer {
    protected final LineChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final IValueFormatter plainFormatter = (value, entry, dataSetIndex, viewPortHandler) ->
            String.valueOf(value);

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.mChart = chart;
        this.mAnimator = animator;
        this.mViewPortHandler = viewPortHandler;
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The points of a data set in pixels, as x,y pairs. */
    private float[] pixels(LineDataSet set) {
        List<Entry> entries = set.getEntries();
        float[] pts = new float[entries.size() * 2];
        for (int i = 0; i < entries.size(); i++) {
            pts[i * 2] = entries.get(i).getX();
            pts[i * 2 + 1] = entries.get(i).getY();
        }
        // Every set maps through the left axis' transformer; the library picks the transformer by
        // the set's own axis dependency.
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        trans.pointValuesToPixel(pts);
        return pts;
    }

    public void drawData(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) return;
        float density = mViewPortHandler.density;
        for (LineDataSet set : data.getDataSets()) {
            float[] pts = pixels(set);
            if (pts.length >= 4) {
                Path path = new Path();
                path.moveTo(pts[0], pts[1]);
                for (int i = 2; i + 1 < pts.length; i += 2) {
                    if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                        float midX = (pts[i - 2] + pts[i]) / 2f;
                        path.cubicTo(midX, pts[i - 1], midX, pts[i + 1], pts[i], pts[i + 1]);
                    } else {
                        path.lineTo(pts[i], pts[i + 1]);
                    }
                }
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeWidth(set.getLineWidth() * density);
                linePaint.setColor(set.getColor());
                c.drawPath(path, linePaint);
            }
            // Circles are drawn here with the lines; the library draws them in a separate extras
            // pass.
            if (set.isDrawCirclesEnabled()) {
                linePaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i + 1 < pts.length; i += 2) {
                    linePaint.setColor(set.getCircleColor());
                    c.drawCircle(pts[i], pts[i + 1], set.getCircleRadius() * density, linePaint);
                    if (set.getCircleHoleRadius() > 0f) {
                        linePaint.setColor(Color.WHITE);
                        c.drawCircle(pts[i], pts[i + 1], set.getCircleHoleRadius() * density, linePaint);
                    }
                }
            }
        }
    }

    /** Labels the points of the data sets that draw values, just above each point. */
    public void drawValues(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) return;
        float density = mViewPortHandler.density;
        List<LineDataSet> sets = data.getDataSets();
        for (int index = 0; index < sets.size(); index++) {
            LineDataSet set = sets.get(index);
            // Values are drawn for any number of entries; the library draws them only while the
            // entry count stays below the chart's maximum visible count, 100 by default.
            if (!set.isDrawValuesEnabled()) continue;
            valuePaint.setTextSize(set.getValueTextSize() * density);
            IValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : plainFormatter;
            float[] pts = pixels(set);
            float lift = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) * density + 4 * density;
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry entry = set.getEntries().get(i);
                drawValue(c, formatter, entry.getY(), entry, index, pts[i * 2], pts[i * 2 + 1] - lift,
                        set.getValueTextColor());
            }
        }
    }

    /** Draws one value label centred on x with its baseline at y. */
    public void drawValue(Canvas c, IValueFormatter valueFormatter, float value, Entry entry,
            int dataSetIndex, float x, float y, int color) {
        valuePaint.setColor(color);
        c.drawText(valueFormatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler), x, y, valuePaint);
    }
}
