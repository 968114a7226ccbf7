// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves.
// Written from this project's call sites: only what they use, drawn simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A view that draws its line data sets as lines over an x axis (below) and a left y axis, or the
 * no-data text while it has no data. Legend and description are kept as settings only. The right
 * axis shares the left one's scale and is not drawn.
 */
public class LineChart extends View {
    private final ChartAnimator animator = new ChartAnimator();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer transformer = new Transformer(viewPortHandler);
    private final ComponentBase legend = new ComponentBase();
    private final ComponentBase description = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineChartRenderer renderer;
    private XAxisRenderer xAxisRenderer;
    private YAxisRenderer rendererLeftYAxis;
    private LineData data;
    private String noDataText = "No chart data available.";
    private float extraRightOffset = 0f;

    public LineChart(Context context) {
        super(context);
        renderer = new LineChartRenderer(this, animator, viewPortHandler);
        xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, transformer);
        rendererLeftYAxis = new YAxisRenderer(viewPortHandler, axisLeft, transformer);
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataPaint.setColor(color); }

    public ComponentBase getLegend() { return legend; }
    public ComponentBase getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public ChartAnimator getAnimator() { return animator; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }

    /** Both axes map through the one transformer: data sets are drawn against the left axis. */
    public Transformer getTransformer(YAxis.AxisDependency which) { return transformer; }

    public void setXAxisRenderer(XAxisRenderer renderer) { xAxisRenderer = renderer; }
    public void setRendererLeftYAxis(YAxisRenderer renderer) { rendererLeftYAxis = renderer; }

    public LineChartRenderer getRenderer() { return renderer; }
    public void setRenderer(LineChartRenderer renderer) { this.renderer = renderer; }

    /** Extra room right of the content area, in pixels. */
    public float getExtraRightOffset() { return extraRightOffset; }
    public void setExtraRightOffset(float offset) { extraRightOffset = offset; }

    public LineData getData() { return data; }
    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Drops the data: the chart shows its no-data text again. */
    public void clear() {
        data = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        viewPortHandler.density = density;
        if (data == null || data.getDataSets().isEmpty()) {
            noDataPaint.setTextSize(12 * density);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) { xMin = 0f; xMax = 1f; yMin = 0f; yMax = 1f; }
        float[] x = range(xAxis, xMin, xMax);
        float[] y = range(axisLeft, yMin, yMax);

        boolean leftLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        boolean bottomLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        viewPortHandler.contentRect.set(
                getPaddingLeft() + (leftLabels ? 32 : 8) * density,
                getPaddingTop() + 16 * density,
                getWidth() - getPaddingRight() - 8 * density - extraRightOffset,
                getHeight() - getPaddingBottom() - (bottomLabels ? 8 + xAxis.getTextSize() : 8) * density);
        transformer.setRanges(x[0], x[1], y[0], y[1]);

        rendererLeftYAxis.render(canvas, y[0], y[1]);
        xAxisRenderer.render(canvas, x[0], x[1]);
        renderer.drawData(canvas);
        renderer.drawValues(canvas);
    }

    /** The axis' own ends where they were set, else the data's, widened when they meet. */
    private static float[] range(AxisBase axis, float dataMin, float dataMax) {
        float min = axis.customAxisMin ? axis.mAxisMinimum : dataMin;
        float max = axis.customAxisMax ? axis.mAxisMaximum : dataMax;
        if (max <= min) max = min + 1f;
        return new float[] {min, max};
    }
}
