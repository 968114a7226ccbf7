/*
 * Shows a line chart of a user's and a group's weekly averages for one reporting period, with a
 * row of radio buttons to switch periods. onCreate injects the presenter from a component that is
 * kept across configuration changes. onViewCreated attaches the view, builds the chart, then hands
 * any plots given through setDataDirectly to the presenter. The presenter calls back into
 * initPeriodSelector, showPeriodReports, displayProgress and showError. showPeriodReports resets
 * the shared lineData and the y-axis bounds before adding each series, because adding a series
 * only widens the bounds relative to what the axis already holds.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.google.android.material.button.MaterialButton
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.floor
import ru.jaltatec.app.R
import ru.jaltatec.app.core.NonConfigurationInstanceHolder
import ru.jaltatec.app.core.NonConfigurationInstanceLazy
import ru.jaltatec.app.core.di.components.DaggerReportDetailsScreenComponent
import ru.jaltatec.app.core.di.components.ReportDetailsScreenComponent
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.responses.ReportDetailsResponse
import ru.jaltatec.app.core.networking.responses.ReportingPeriodsReport
import ru.jaltatec.app.core.networking.wrappers.ReportingPeriodsReportWrapper
import ru.jaltatec.app.core.payments.BillingActivity
import ru.jaltatec.app.core.payments.BillingUtils
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.grades.presenters.ReportDetailsPresenter
import ru.jaltatec.app.ui.payments.view.PaymentActivity
import ru.jaltatec.esiaauthorizator.toPx

/**
 * Chart rendering is customised through three nested renderers: y labels drawn over backgrounds
 * supplied by the presenter, the current week's x label highlighted, and value text moved beside
 * the final point.
 */
class ReportDetailsFragment : CoreFragment(R.layout.fragment_report_details), ReportDetailsView {

    private lateinit var chart: LineChart
    /**
     * These hold data passed in through setDataDirectly before the view exists; onViewCreated
     * forwards them to the presenter, and they stay null if nothing was set.
     */
    private var userPlot: ReportDetailsResponse? = null
    private var groupPlot: ReportDetailsResponse? = null
    private val name = "ReportDetailsScreen"
    override fun getName(): String {
        return name
    }
    /**
     * One LineData object is shared by every series: showPeriodReports clears it, and each
     * addChart call appends a line set and a single-point set to it.
     */
    private val lineData = LineData()
    /**
     * This is a color resource id, used whenever a wrapper carries no color of its own.
     */
    private val defaultLineColor = R.color.red


    @Inject
    lateinit var presenter: ReportDetailsPresenter

    // The component survives configuration changes via a holder kept in the fragment's view model store
    private val componentDelegate = NonConfigurationInstanceLazy(
        { context?.applicationContext?.let{  DaggerReportDetailsScreenComponent.factory().create(it)}
            },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { this.viewModelStore })
    )

    /**
     * Injection happens here so that presenter is set before onViewCreated reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initViews must create the chart before handleData, because the presenter
        // may call showPeriodReports, which uses the lateinit chart.
        presenter.onAttachView(this, lifecycle)
        initViews()
        presenter.handleData(userPlot, groupPlot)
    }

    private fun initViews() {
        // refresh data button
        requireView().findViewById<MaterialButton>(R.id.refreshButton).setOnClickListener {
        }
        // know more btn
        requireView().findViewById<MaterialButton>(R.id.knowMoreButton).setOnClickListener {
            // The payment screen opens only while the fragment is attached to an activity.
            activity?.let {
                PaymentActivity.show(it, 1)
            }
            Log.logViewAction(this, it)
        }
        // init diagram
        initChart()
    }

    private fun initChart() {
        // The chart is built in code and placed in the chartArea frame, so each onViewCreated call
        // adds a fresh chart.
        chart = LineChart(context)
        val chartLayout: FrameLayout = requireView().findViewById(R.id.chartArea)
        chartLayout.addView(chart)

        // set placeholders
        chart.setNoDataTextColor(ContextCompat.getColor(chart.getContext(), R.color.secondary_text))
        chart.setNoDataText(getString(R.string.no_data_for_display))

        // hide legend and description
        chart.legend.isEnabled = false
        chart.description.isEnabled = false

        // configure X axis
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // A granularity of 1 keeps the x labels on whole week numbers.
        chart.xAxis.granularity = 1f
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setDrawAxisLine(false)
        chart.xAxis.textColor = ContextCompat.getColor(chart.getContext(), R.color.tertiary_text)
        chart.xAxis.textSize = 12f

        // configure left axis
        chart.axisLeft.enableGridDashedLine(5f, 5f, 0f)
        chart.axisLeft.granularity = 1f
        chart.axisLeft.setDrawAxisLine(false)
        // The left-axis text is white because MyYaxisRenderer paints a background behind each
        // label it draws.
        chart.axisLeft.setTextColor(ContextCompat.getColor(chart.getContext(), R.color.white))
        chart.axisLeft.setDrawGridLines(true)

        // configure right axis (hide it)
        chart.axisRight.setDrawAxisLine(false)
        chart.axisRight.setDrawGridLines(false)
        chart.axisRight.setDrawLabels(false)


        // Both custom renderers replace the defaults after the axes are configured, and both use
        // the left-axis transformer.
        chart.setXAxisRenderer(MyXaxisRenderer(chart.viewPortHandler, chart.xAxis, chart.getTransformer(chart.axisLeft.axisDependency)))
        chart.setRendererLeftYAxis((MyYaxisRenderer(chart.viewPortHandler, chart.axisLeft, chart.getTransformer(chart.axisLeft.axisDependency))))
    }

    /**
     * The selector is rebuilt from scratch on each call. Periods numbered above the current one
     * are disabled. With no current period, the limit is Long.MAX_VALUE and every button stays
     * enabled. For example, with periods 1, 2 and 3 and period 2 current, only the button for 3 is
     * disabled.
     */
    override fun initPeriodSelector(periods: List<ReportingPeriodsReport>) {
        requireView().findViewById<RadioGroup>(R.id.periodsContainer).removeAllViews()
        var currentPeriod: Int? = null
        val currentPeriodObj = periods.find { it.isCurrent == true }

        periods.forEach { period ->
          val button = createRadioButton(period)
            // The id is read after addView, because a RadioGroup gives a generated id to each
            // child added without one.
            requireView().findViewById<RadioGroup>(R.id.periodsContainer).addView(button)
            changeButtonLayoutParams(button)
            if(period.isCurrent == true) {
                currentPeriod = button.id
            }
            // A missing period number counts as 0, so such a button is always enabled.
            button.isEnabled = (period.periodNumber ?: 0L) <= (
                    currentPeriodObj?.periodNumber ?: Long.MAX_VALUE)
        }
        // Checking the button sets it checked, which runs its change listener and so calls
        // presenter.periodClick for the current period.
        currentPeriod?.let {
            requireView().findViewById<RadioGroup>(R.id.periodsContainer).check(it)
        }
    }

    /**
     * An error only reveals the refresh button; the chart is left as it was.
     */
    override fun showError(throwable: Throwable) {
        requireView().findViewById<MaterialButton>(R.id.refreshButton)?.isVisible = true
    }

    /**
     * These plots take effect only if set before onViewCreated, the single place that reads them.
     */
    fun setDataDirectly(userPlot: ReportDetailsResponse?, groupPlot: ReportDetailsResponse?) {
        this.userPlot = userPlot
        this.groupPlot = groupPlot
    }

    /**
     * Showing progress hides the refresh button, while hiding progress leaves that button as it
     * is.
     */
    override fun displayProgress(visibility: Boolean) {
       requireView().findViewById<ProgressBar>(R.id.progress)?.let { progress ->
           if(visibility) {
               requireView().findViewById<MaterialButton>(R.id.refreshButton)?.isVisible = false
           }
           progress.isVisible = visibility
       }
    }

    /**
     * The buttons have a fixed 26dp height and equal weight, so they share the group's width
     * evenly.
     */
    private fun changeButtonLayoutParams(button: RadioButton){
        val lp = LinearLayout.LayoutParams(button.layoutParams)
        lp.height = 26.toPx()
        lp.weight = 1f
        lp.gravity = Gravity.CENTER
        val margin = 8.toPx()
        lp.setMargins(margin, margin, margin, margin)
        button.layoutParams = lp
    }

    /**
     * A ColorStateList uses the first state set that matches. An enabled unchecked button gets
     * dusk, an enabled checked one gets white_two, and a disabled one gets warm_grey_two.
     */
    private fun createRadioButton(period: ReportingPeriodsReport): RadioButton{
        val colorStateList = context?.let {
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
                )

                val colors = intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.dusk),
                    ContextCompat.getColor(requireContext(), R.color.white_two),
                    ContextCompat.getColor(requireContext(), R.color.warm_grey_two)
                )

                ColorStateList(states, colors)
        }

        return RadioButton(context).apply {
            setPadding(12.toPx(), 4.toPx(), 12.toPx(), 4.toPx())
            textSize = 12f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            background = ContextCompat.getDrawable(context, R.drawable.report_period_selector_background)
            // Removing the radio circle leaves the background drawable to show the checked state.
            buttonDrawable = null
            isAllCaps = true
            gravity = Gravity.CENTER

            includeFontPadding = false
            this.setTextColor(colorStateList)
            this.setTypeface(Typeface.DEFAULT_BOLD)
            text = this@ReportDetailsFragment.context?.let {
                // The name is cut to five characters and ends with a dot, e.g. an eight-letter
                // name becomes five letters plus "."; a missing name leaves the button empty.
                val name = period.getLocalizedPeriodName(it)?.take(5)
                name?.plus(".")
            }
            // The listener also fires on uncheck, and only the newly checked button notifies the
            // presenter.
            setOnCheckedChangeListener { compoundButton, isChecked ->
                Log.logViewAction(this@ReportDetailsFragment, compoundButton)
                if(isChecked){
                    presenter.periodClick(period)
                }
            }
        }
    }

    private fun clearChart() {
        chart.clear()
    }

    /**
     * Only weeks with a positive value become entries, and each sits at its week number plus one.
     * For example, week 0 with value 4.5 becomes Entry(1, 4.5), and a week with no number is also
     * plotted at x 1.
     */
    private fun addChart(data: ReportingPeriodsReportWrapper, paid: Boolean) {
        val report = data.report

        // Update the range of data being shown
        report?.let {
            setAxisMinMaxValues(it)
        }

        // Add this series to the lineData
        val dataLine = mutableListOf<Entry>()

        report?.weekAverages?.filter { it.value ?: 0f > 0f }?.forEach {
            val weekNumber = it.number ?: 0
            dataLine.add(
                Entry(
                    weekNumber + 1f, it.value ?: 0f
                )
            )
        }

        // When no week has a positive value, nothing is added and chart.data is not reassigned for
        // this series.
        if (dataLine.isNotEmpty()) {
            val colorRes = context?.let { ContextCompat.getColor(it, data.color ?: defaultLineColor) }

            val lineLabel = context?.let { report?.getLocalizedPeriodName(it) }

            // The line set draws a smooth curve without circles or values; the last point is
            // marked separately by addChartWithOnePoint.
            LineDataSet(
                dataLine, lineLabel
            ).apply {
                valueFormatter = ChartValueFormatter()
                lineWidth = 3f
                setDrawValues(false)
                setDrawCircles(false)
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                color = colorRes ?: 0
                lineData.addDataSet(this)
            }

        addChartWithOnePoint(data, paid)

        // The same lineData object is reassigned after each series, so the chart picks up every
        // set added so far.
        chart.data = lineData
        chart.invalidate()
        }
    }

    /**
     * A second data set with one point draws a circle and its value label at the end of the line,
     * formatted by ChartValueFormatter.
     */
    private fun addChartWithOnePoint(data: ReportingPeriodsReportWrapper, paid: Boolean) {
        // last() throws NoSuchElementException when no week has a positive value. The caller's
        // non-empty check guarantees one.
        var lastValue = data.report?.weekAverages?.last { it.value ?: 0f > 0f }

        // The single point marks the last week with a positive value. It uses the same +1 x shift
        // as the line.
        val dataLine = listOf(Entry(
            (lastValue?.number?.toFloat() ?: 0f) +1f,
            lastValue?.value ?: 0f
        ))
        val colorRes = context?.let { ContextCompat.getColor(it, data.color ?: defaultLineColor) }
        val lineLabel = context?.let { data.report?.getLocalizedPeriodName(it) }

        LineDataSet(
            dataLine, lineLabel
        ).apply {
            valueFormatter = ChartValueFormatter(paid = paid)
            setDrawValues(true)
            setDrawCircles(true)
            valueTextSize = 12f
            colorRes?.let {
                valueTextColor = it
                setCircleColor(it)
            }
            circleRadius = 5f
            circleHoleRadius = 0f
            lineData.addDataSet(this)
        }

        // The renderer is replaced on each call, so value labels are always drawn through
        // ChartRenderer's offset.
        chart.setRenderer(ChartRenderer(chart,chart.animator, chart.viewPortHandler))
    }

    /**
     * The x axis starts at 1 and its maximum only grows, reaching at least the number of weeks in
     * this report.
     */
    private fun setAxisMinMaxValues(report: ReportingPeriodsReport) {
        chart.xAxis.axisMinimum = 1f
        if(chart.xAxis.axisMaximum < (report.weekAverages?.size ?: 0)) {
            chart.xAxis.axisMaximum = (report.weekAverages?.size ?: 0).toFloat()
        }

        // A y minimum of 0 is left by the reset in showPeriodReports. Raising it to 100 lets the
        // first series' own floor win the comparison below.
        if(chart.axisLeft.axisMinimum == 0f){
            chart.axisLeft.axisMinimum = 100f
        }

        // Auto scaling chart. We are collecting all values and choosing min-max values and setting ~1% range
        val max = report.weekAverages?.filter { it.value ?: 0f > 0f }?.maxByOrNull { it.value ?: 0f }?.value ?: 0f
        // For example, a max of 4.6 gives ceil 5 × 1.01 = 5.05; a min of 3.2 gives floor 3 × 0.99
        // = 2.97.
        var axisMax = ceil(max.toDouble()).toFloat() * 1.01f
        val min = report.weekAverages?.filter { it.value ?: 0f > 0f }?.minByOrNull { it.value ?: Float.MAX_VALUE }?.value ?: 0f
        var axisMin = floor(min.toDouble()).toFloat() * 0.99f

        // The lower of the new and existing minimum and the higher of the new and existing maximum
        // are kept, so the second series only widens the range set by the first.
        if(axisMin > chart.axisLeft.axisMinimum){
            axisMin = chart.axisLeft.axisMinimum
        }
        if(axisMax < chart.axisLeft.axisMaximum){
            axisMax = chart.axisLeft.axisMaximum
        }
        // With no positive values both bounds end at 0, and the range becomes 0 to 1; equal
        // non-zero bounds lower the minimum by 1 instead.
        if(axisMax == axisMin){
            if(axisMin == 0f){
                axisMax += 1f
            }else{
                axisMin -= 1f
            }
        }
        android.util.Log.i("Set axisMaximum", axisMax.toString())
        android.util.Log.i("Set axisMinimum", axisMin.toString())
        chart.axisLeft.axisMaximum = axisMax
        chart.axisLeft.axisMinimum = axisMin
    }

    override fun showPeriodReports(
        userChartData: ReportingPeriodsReportWrapper?,
        groupChartData: ReportingPeriodsReportWrapper?,
        averageMarkTrend: String?,
        hasWeightedMark: Boolean?
    ) {
        // Clearing the values, clearing the chart and zeroing the y bounds marks the axis as fresh
        // for setAxisMinMaxValues.
        lineData.clearValues()
        clearChart()
        chart.axisLeft.axisMinimum = 0f
        chart.axisLeft.axisMaximum = 0f
        showLegend(hasWeightedMark)
        // The paid state is checked only when the host is a BillingActivity; any other host counts
        // as unpaid.
        val purchased = (activity as? BillingActivity)?.let {
            BillingUtils.isPaid(it.getBillingClient(), settingsRepository)
        } ?: false

        // The user series is added before the group series, so its sets come first in lineData.
        userChartData?.let { addChart(it, purchased) }
        groupChartData?.let { addChart(it, purchased) }
    }

    private fun showLegend(hasWeightedMark: Boolean?) {
        requireView().findViewById<TextView>(R.id.studentAvg).setText(if(hasWeightedMark==true) R.string.you_avg_weighted_mark else R.string.you_avg_mark)
        requireView().findViewById<TextView>(R.id.classAvg).setText(if(hasWeightedMark==true) R.string.group_avg_weighted_mark else R.string.group_avg_mark)
    }

    /**
     * Values print with two decimals, for example 4.5 as 4.50 and 0.5 as 0.50, using the default
     * locale's decimal separator.
     */
    inner class ChartValueFormatter(val paid: Boolean = true) : IValueFormatter {
        private val mFormat = DecimalFormat("##0.00")

        override fun getFormattedValue(
            value: Float, entry: Entry, dataSetIndex: Int, viewPortHandler: ViewPortHandler
        ): String {
            return mFormat.format(value)
        }
    }

    override fun contentWasViewed(feedItem: FeedItem?) {
       //unused callback
    }

    inner class MyYaxisRenderer(
        viewPortHandler: ViewPortHandler,
        yAxis: YAxis,
        trans: Transformer
    ) : YAxisRenderer(viewPortHandler, yAxis, trans) {

        /**
         * This follows the library's label loop. positions interleaves x and y, so index i*2+1 is
         * the y of label i. Each label asks the presenter for a background drawable, and a label
         * with none is not drawn at all.
         */
        override fun drawYLabels(
            c: Canvas?,
            fixedPosition: Float,
            positions: FloatArray?,
            offset: Float
        ) {
            val from = if (mYAxis.isDrawBottomYLabelEntryEnabled) 0 else 1
            val to = if (mYAxis.isDrawTopYLabelEntryEnabled) mYAxis.mEntryCount - 1 else mYAxis.mEntryCount - 2

            for (i in from..to) {
                val entryY = positions?.get(i * 2 + 1) ?: 0f
                val text = mYAxis.getFormattedLabel(i)
                val y = entryY + offset
                val labelBackground = presenter.getMoodBackgroundForLabel(mYAxis.getFormattedLabel(i))
                labelBackground?.let {
                    // The label rect is an 18dp square at the axis position. getLabelRect lifts it
                    // by two thirds of its width; at 3x density that is 54px wide and lifted 36px.
                    val bounds = getLabelRect(fixedPosition, y, 18.toPx())
                    labelBackground.bounds = bounds
                    c?.let {labelBackground.draw(it)}

                    val labelBounds = Rect()
                    mAxisLabelPaint.getTextBounds(text, 0, text.length, labelBounds)

                    val xInset = (bounds.width() - labelBounds.width()) / 2
                    val yInset = (bounds.height() - labelBounds.height()) / 2

                    // The text ends xInset short of the rect's right edge, which centres it when
                    // the axis paint is right-aligned, and its baseline sits yInset above the
                    // bottom.
                    c?.drawText(text, (bounds.right - xInset).toFloat(), (bounds.bottom - yInset).toFloat(), mAxisLabelPaint)
                }

            }
        }
        private fun getLabelRect(left: Float, top: Float, size: Int): Rect =
            Rect(left.toInt(), top.toInt(), (left + size).toInt(), (top + size).toInt()).apply {
                offset(0, -((width() / 1.5).toInt()))
            }
    }

    inner class MyXaxisRenderer(
        viewPortHandler: ViewPortHandler,
        xAxis: XAxis,
        trans: Transformer
    ) : XAxisRenderer(viewPortHandler, xAxis, trans) {

        /**
         * The x label equal to presenter.currentWeekNumber() is drawn bold in blue_sky with a
         * copied paint, and every other label uses the axis paint.
         */
        override fun drawLabel(
            c: Canvas?,
            formattedLabel: String?,
            x: Float,
            y: Float,
            anchor: MPPointF?,
            angleDegrees: Float
        ) {

            val textPaint =  Paint(mAxisLabelPaint).apply {
                color = context?.let { ContextCompat.getColor(it, R.color.blue_sky) }!!
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }

            Utils.drawXAxisValue(
                c, formattedLabel, x, y,
                if(formattedLabel == presenter.currentWeekNumber()) textPaint
                        else mAxisLabelPaint,
                anchor, angleDegrees
            )
        }
    }

    /**
     * Every drawn value is moved 16dp right and 12dp down, so the last point's value sits beside
     * its circle; the line sets draw no values, so only the single-point sets are affected.
     */
    class ChartRenderer(
        chart: LineChart,
        animator: ChartAnimator,
        viewPortHandler: ViewPortHandler
    ) : LineChartRenderer(chart, animator, viewPortHandler) {
        override fun drawValue(
            c: Canvas?,
            valueFormatter: IValueFormatter?,
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            x: Float,
            y: Float,
            color: Int
        ) {
            val margin = 12.toPx()
            super.drawValue(
                c,
                valueFormatter,
                value,
                entry,
                dataSetIndex,
                x + 16.toPx(),
                y + margin,
                color
            )
        }
    }
    /**
     * The lazy value is null when the fragment had no context at creation, and onCreate then
     * injects nothing.
     */
    private fun getComponent(): ReportDetailsScreenComponent? {
        return componentDelegate.value
    }

    /**
     * Finishing is a no-op for this screen.
     */
    override fun finish() {
        return
    }
}
