/*
 * Shows a period selector and a line chart that compares the user's weekly averages with the
 * group's. The fragment gets its presenter from a Dagger component and attaches it in
 * onViewCreated. It then hands over the plots stored earlier by setDataDirectly, and the presenter
 * works through the overridden view methods to build period buttons, toggle progress and error
 * states, and pass chart data to showPeriodReports. Each report becomes a smoothed curve plus a
 * one-entry data set that marks its last positive week, all added to one shared LineData. The left
 * axis range only widens as reports are added after a reset, and custom renderers restyle X
 * labels, Y labels and value labels.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.reportDetails

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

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

import java.text.DecimalFormat

import javax.inject.Inject

import kotlin.math.ceil
import kotlin.math.floor

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerReportDetailsScreenComponent
import ru.jaltatec.app.core.di.components.ReportDetailsScreenComponent
import ru.jaltatec.app.core.di.dependencies.ReportDetailsScreenDependencies
import ru.jaltatec.app.databinding.FragmentReportDetailsBinding
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.responses.ReportDetailsResponse
import ru.jaltatec.core.networking.responses.ReportingPeriodsReport
import ru.jaltatec.core.networking.wrappers.ReportingPeriodsReportWrapper
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.toPx

class ReportDetailsFragment : CoreFragment(R.layout.fragment_report_details), ReportDetailsView {
    @Inject
    override lateinit var analytics: Analytics
    private lateinit var chart: LineChart
    /**
     * groupPlot and userPlot hold only what setDataDirectly stored; they are read once, in
     * onViewCreated, and passed to presenter.handleData.
     */
    private var groupPlot: ReportDetailsResponse? = null

    @Inject
    lateinit var presenter: ReportDetailsPresenter
    private var userPlot: ReportDetailsResponse? = null
    override val name: String = "MarksListPeriods"
    /**
     * One LineData is shared by every data set on the chart; showPeriodReports empties it before
     * the user and group reports are added again.
     */
    private val lineData = LineData()
    /**
     * Color resource used by addChart and addChartWithOnePoint when a wrapper's color is null.
     */
    @ColorRes
    private val defaultLineColor = R.color.dk_scarlet

    // The component survives configuration changes inside a NonConfigurationInstanceHolder view model
    private val component: ReportDetailsScreenComponent by NonConfigurationInstanceLazy(
        {
            DaggerReportDetailsScreenComponent.factory()
                .create(findDependenciesByClass(ReportDetailsScreenDependencies::class.java))
        },
        viewModels<NonConfigurationInstanceHolder>()
    )
    /**
     * Null outside the view lifecycle; binding access goes through viewBinding?. so those calls do
     * nothing after onDestroyView.
     */
    private var viewBinding: FragmentReportDetailsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate so presenter and analytics are set before onViewCreated uses
        // the presenter.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentReportDetailsBinding.bind(view)
        // Order matters: the presenter is attached, then initViews builds the lateinit chart, and
        // only then handleData runs, since showPeriodReports and the other callbacks draw on that
        // chart.
        presenter.onAttachView(this, lifecycle)
        initViews()
        presenter.handleData(userPlot, groupPlot)
    }

    private fun initViews() {
        viewBinding?.apply {
            refreshButton.setOnClickListener { }
            initChart()
        }
    }

    private fun initChart() {
        context.let {
            // A new LineChart is created and added to chartArea on each view creation; the chart
            // field always points to the latest one.
            chart = LineChart(it)
            viewBinding?.chartArea?.addView(chart)
        }

        chart.apply {
            setNoDataTextColor(ContextCompat.getColor(context, R.color.dk_light_text))
            setNoDataText(getString(R.string.no_data_for_display))
            legend.isEnabled = false
            description.isEnabled = false

            // X
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // Granularity 1 keeps X labels on whole numbers, matching the week positions built in
            // addChart.
            xAxis.granularity = 1f
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.textColor = ContextCompat.getColor(context, R.color.dk_light_text)
            xAxis.textSize = 12f

            // Y
            axisLeft.enableGridDashedLine(5f, 5f, 0f)
            axisLeft.granularity = 1f
            axisLeft.setDrawAxisLine(false)
            axisLeft.textColor = ContextCompat.getColor(context, R.color.dk_white_const)
            axisLeft.setDrawGridLines(true)
            axisRight.setDrawAxisLine(false)
            axisRight.setDrawGridLines(false)
            axisRight.setDrawLabels(false)

            // Both custom renderers use the left axis transformer; they are inner classes so they
            // can ask the presenter about the current week and mood icons.
            setXAxisRenderer(
                MyXaxisRenderer(
                    viewPortHandler,
                    xAxis,
                    getTransformer(axisLeft.axisDependency)
                )
            )
            setRendererLeftYAxis(
                MyYaxisRenderer(
                    viewPortHandler,
                    axisLeft,
                    getTransformer(axisLeft.axisDependency)
                )
            )
        }
    }

    override fun initPeriodSelector(periods: List<ReportingPeriodsReport>) {
        viewBinding?.apply {
            // Old buttons are removed first so repeated calls rebuild the selector instead of
            // appending to it.
            periodsContainer.removeAllViews()
            // currentPeriod is the first period flagged isCurrent; a null flag counts as not
            // current.
            val currentPeriod = periods.find { it.isCurrent == true }
            var checkedButtonId: Int? = null
            periods.forEach { period ->
                val radioButton = createRadioButton(period)
                periodsContainer.addView(radioButton)
                changeButtonLayoutParams(radioButton)
                if (period.isCurrent == true) {
                    // The id is read after addView, and the matching button is checked only after
                    // the loop, once every button is in the container.
                    checkedButtonId = radioButton.id
                }
                // A period is enabled when its number is not above the current period's; a missing
                // number counts as 0, and with no current period the bound is Long.MAX_VALUE so
                // all buttons are enabled. Example: current period 2 enables periods 1 and 2 and
                // disables 3.
                radioButton.isEnabled = (period.periodNumber ?: 0L) <= (currentPeriod?.periodNumber
                    ?: Long.MAX_VALUE)
            }
            // Checking the button sets it checked, which runs its listener and so
            // presenter.periodClick for the current period; with no current period nothing is
            // checked.
            checkedButtonId?.let { periodsContainer.check(it) }
        }
    }

    override fun showError(throwable: Throwable) {
        viewBinding?.apply {
            // Only the refresh button is shown; the throwable itself is not displayed.
            refreshButton.isVisible = true
        }
    }

    /**
     * Takes effect only if called before the view is created: onViewCreated reads these fields
     * once, and later calls do not redraw.
     */
    fun setDataDirectly(
        userPlot: ReportDetailsResponse?,
        groupPlot: ReportDetailsResponse?
    ) {
        this.userPlot = userPlot
        this.groupPlot = groupPlot
    }

    override fun displayProgress(visibility: Boolean) {
        viewBinding?.apply {
            progress.isVisible = visibility
            // Showing progress hides the refresh button; hiding progress leaves it as it was, so
            // only showError reveals it.
            if (visibility) refreshButton.isVisible = false
        }
    }

    private fun changeButtonLayoutParams(button: RadioButton) {
        // Params are copied from the button's current ones and given weight 1, so the buttons
        // share the row evenly, each with 8.toPx() margins on every side.
        val params = LinearLayout.LayoutParams(button.layoutParams)
        params.height = 26.toPx()
        params.weight = 1f
        params.gravity = Gravity.CENTER
        params.setMargins(8.toPx(), 8.toPx(), 8.toPx(), 8.toPx())
        button.layoutParams = params
    }

    private fun createRadioButton(period: ReportingPeriodsReport): RadioButton {
        val context = context
        // Text colors by state: unchecked and disabled buttons use the light text color, the
        // checked enabled one uses white.
        val colorStates = if (context != null) {
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
            val colors = intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.dk_light_text),
                ContextCompat.getColor(requireContext(), R.color.dk_white_const),
                ContextCompat.getColor(requireContext(), R.color.dk_light_text)
            )
            ColorStateList(states, colors)
        } else {
            null
        }
        return RadioButton(context).apply {
            setPadding(12.toPx(), 4.toPx(), 12.toPx(), 4.toPx())
            textSize = 12f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            background =
                ContextCompat.getDrawable(this.context, R.drawable.report_period_selector_background)
            buttonDrawable = null
            isAllCaps = true
            gravity = Gravity.CENTER
            includeFontPadding = false
            setTextColor(colorStates)
            typeface = Typeface.DEFAULT_BOLD
            text = context?.let {
                // The label is the localized period name cut to five characters plus a dot, so a
                // seven-letter name keeps its first five letters; shorter names keep all letters
                // and still get the dot.
                period.getLocalizedPeriodName(it).take(5) + "."
            }
            // Only a change to checked reports the period, so unchecking the previous button does
            // not call the presenter.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) presenter.periodClick(period)
            }
        }
    }

    private fun clearChart() {
        chart.clear()
    }

    private fun addChart(data: ReportingPeriodsReportWrapper) {
        // Axis limits are set before entries are built; the X range uses the full weekAverages
        // count, including weeks skipped below.
        data.report?.let { setAxisMinMaxValues(it) }
        val values: MutableList<Entry> = mutableListOf()
        // Weeks with a null, zero or negative value are dropped and leave gaps; the rest are
        // shifted by one, so week 0 is drawn at x = 1, the axis minimum.
        data.report?.weekAverages
            ?.filter { coordinate -> (coordinate.value ?: 0f) > 0f }
            ?.let { coordinates ->
                for (i in coordinates.indices) {
                    val x = 1f + (coordinates[i].number ?: 0)
                    val y: Float = coordinates[i].value ?: 0f
                    values.add(Entry(x, y))
                }
            }

        // With no positive week nothing is added and chart.data is not reassigned, which also
        // keeps addChartWithOnePoint from running on a report with no positive value.
        if (values.isNotEmpty()) {
            val color = context?.let {
                ContextCompat.getColor(it, data.color ?: defaultLineColor)
            }

            val lineDataSet = LineDataSet(values, context?.let { data.report?.getLocalizedPeriodName(it) })
            lineDataSet.valueFormatter = data.valueFormatter
            lineDataSet.lineWidth = 3f
            lineDataSet.setDrawValues(false)
            lineDataSet.setDrawCircles(false)

            // draw line
            lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            // Without a context the color is null, and 0, a fully transparent color int, is used.
            lineDataSet.color = color ?: 0

            lineData.addDataSet(lineDataSet)

            // The marker set is added right after its curve, so each report contributes two data
            // sets in order: curve, then marker.
            addChartWithOnePoint(data)

            // The extra right offset leaves room for the marker's value label, which ChartRenderer
            // shifts to the right of the point.
            chart.extraRightOffset = 20.toPx().toFloat()
            chart.data = lineData
            chart.invalidate()
        }
    }

    private fun addChartWithOnePoint(data: ReportingPeriodsReportWrapper) {
        val pointEntries: MutableList<Entry> = mutableListOf()

        // last with a predicate takes the final week with a positive value; it throws
        // NoSuchElementException when none matches, so it relies on addChart having found at least
        // one.
        val lastPoint: ReportingPeriodsReport.WeekAverage? =
            data.report?.weekAverages?.last { coordinate ->
                (coordinate.value ?: 0f) > 0f
            }
        // Same +1 shift as the curve, so the marker lands on the curve's last point: week 7 with
        // value 4.5 gives Entry(8, 4.5).
        val x: Float = (lastPoint?.number?.toFloat() ?: 0f) + 1
        val y: Float = lastPoint?.value ?: 0f

        pointEntries.add(Entry(x, y))

        val pointDataSet = LineDataSet(pointEntries, context?.let { data.report?.getLocalizedPeriodName(it) })
        pointDataSet.valueFormatter = data.valueFormatter
        // Unlike the curve, this set draws its value, so the wrapper's formatter decides the label
        // text.
        pointDataSet.setDrawValues(true)
        pointDataSet.setDrawCircles(true)
        pointDataSet.valueTextSize = 12f

        context?.let {
            val color = ContextCompat.getColor(it, data.color ?: defaultLineColor)
            pointDataSet.valueTextColor = color
            pointDataSet.circleColor = color
        }
        pointDataSet.circleRadius = 5f
        // A hole radius of 0 gives a solid dot of radius 5 in the report's color.
        pointDataSet.circleHoleRadius = 0f

        lineData.addDataSet(pointDataSet)

        // The renderer is replaced on every call; ChartRenderer changes only where value labels
        // are drawn.
        chart.renderer = ChartRenderer(
            chart = chart,
            animator = chart.animator,
            viewPortHandler = chart.viewPortHandler
        )
    }

    private fun setAxisMinMaxValues(report: ReportingPeriodsReport) {
        // X starts at 1 to match the +1 week shift; the maximum only grows to a report's week
        // count, so a shorter second report keeps the wider range.
        chart.xAxis.axisMinimum = 1f
        val max = chart.xAxis.axisMaximum
        if ((report.weekAverages?.size ?: 0) > max) {
            chart.xAxis.axisMaximum = report.weekAverages?.size?.toFloat() ?: 0f
        }

        // showPeriodReports resets the minimum to 0 before adding reports, so 0 here marks the
        // first report; raising it to 100 lets the comparison below take the data's own minimum
        // whenever that is under 100.
        if (chart.axisLeft.axisMinimum == 0f) {
            chart.axisLeft.axisMinimum = 100f
        }

        val averages: List<Float>? = report.weekAverages?.mapNotNull { it.value }
        val filteredAverages: List<Float>? = averages?.filter { it > 0f }

        // Padding example: positive values 4.2 and 4.7 give targetMax = ceil(4.7) * 1.01 = 5.05
        // and targetMin = floor(4.2) * 0.99 = 3.96. With no positive value both are 0.
        val targetMax: Float = (filteredAverages?.maxOrNull() ?: 0f).let { max ->
            ceil(max) * 1.01f
        }.toFloat()

        val targetMin: Float = (filteredAverages?.minOrNull() ?: 0f).let { min ->
            floor(min) * 0.99f
        }.toFloat()

        // The range only widens: the minimum becomes the smaller of the current one and targetMin,
        // the maximum the larger of the current one and targetMax, so the group report added after
        // the user report extends the range they share.
        val startLeftMin: Float = if (targetMin > chart.axisLeft.axisMinimum) {
            chart.axisLeft.axisMinimum
        } else targetMin

        val startLeftMax: Float = if (targetMax < chart.axisLeft.axisMaximum) {
            chart.axisLeft.axisMaximum
        } else targetMax

        // A zero-height range is opened up: 0 to 0, reached when the first report has no positive
        // value, becomes 0 to 1, and any other equal pair lowers the minimum by 1.
        val (finalMinimum, finalMaximum) = if (startLeftMin == startLeftMax) {
            if (startLeftMin == 0f) {
                startLeftMin to startLeftMax + 1
            } else {
                startLeftMin - 1 to startLeftMax
            }
        } else startLeftMin to startLeftMax

        Log.i("Set axisMaximum", finalMaximum.toString())
        Log.i("Set axisMinimum", finalMinimum.toString())

        chart.axisLeft.axisMaximum = finalMaximum
        chart.axisLeft.axisMinimum = finalMinimum
    }

    override fun showPeriodReports(
        userChartData: ReportingPeriodsReportWrapper?,
        groupChartData: ReportingPeriodsReportWrapper?,
        averageMarkTrend: String?,
        hasWeightedMark: Boolean?,
        hasSummativeV2Mark: Boolean?,
        paid: Boolean
    ) {
        // Fixed colors, blue for the user and gray for the group, replace any color already on the
        // wrappers.
        groupChartData?.color = R.color.dk_wild_gray
        userChartData?.color = R.color.dk_default_blue

        // Both formatters depend on paid; when unpaid they print a single space instead of the
        // number.
        userChartData?.valueFormatter = UserChartValueFormatter(paid)
        groupChartData?.valueFormatter = ClassChartValueFormatter(paid)

        if (!paid) {
            groupChartData?.valueTextSize = 9f
        }

        // Reset before drawing: data sets and chart are cleared and the left axis set to 0..0,
        // which setAxisMinMaxValues reads as a fresh start.
        lineData.clearValues()
        clearChart()
        chart.axisLeft.axisMinimum = 0f
        chart.axisLeft.axisMaximum = 0f

        if (hasSummativeV2Mark == true) {
            showSummativeV2Legend()
        } else {
            showAverageLegend(hasWeightedMark)
        }

        // User data is added before group data, so the user's sets come first and the group's are
        // drawn over them.
        userChartData?.let {
            addChart(userChartData)
        }
        groupChartData?.let {
            addChart(groupChartData)
        }
    }

    private fun showAverageLegend(hasWeightedMark: Boolean?) {
        viewBinding?.apply {
            studentAvg.text =
                if (hasWeightedMark == true) getString(R.string.you_avg_weighted_mark) else getString(
                    R.string.you_avg_mark
                )
            classAvg.text =
                if (hasWeightedMark == true) getString(R.string.group_avg_weighted_mark) else getString(
                    R.string.group_avg_mark
                )
        }
    }

    private fun showSummativeV2Legend() {
        viewBinding?.apply {
            studentAvg.text = getString(R.string.your_score)
            classAvg.text = getString(R.string.group_score)
        }
    }

    override fun onDestroyView() {
        // The binding is dropped before super, so no view is held past onDestroyView.
        viewBinding = null
        super.onDestroyView()
    }

    inner class ChartValueFormatter(
        val paid: Boolean = true
    ) : IValueFormatter {
        /**
         * Pattern ##0.00 always gives two decimals and at least one integer digit: 4.5 becomes
         * 4.50 and 0.456 becomes 0.46.
         */
        private val mFormat: DecimalFormat = DecimalFormat("##0.00")
        override fun getFormattedValue(
            value: Float,
            entry: Entry,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler
        ): String {
            return mFormat.format(value)
        }
    }

    inner class ClassChartValueFormatter(
        var paid: Boolean
    ) : IValueFormatter {
        private val mFormat: DecimalFormat = DecimalFormat("##0.00")
        override fun getFormattedValue(
            value: Float,
            entry: Entry, dataSetIndex: Int,
            viewPortHandler: ViewPortHandler
        ): String {
            return if (paid) {
                mFormat.format(value)
            } else " "
        }
    }

    inner class UserChartValueFormatter(
        var paid: Boolean
    ) : IValueFormatter {
        private val mFormat: DecimalFormat = DecimalFormat("##0.00")
        override fun getFormattedValue(
            value: Float,
            entry: Entry, dataSetIndex: Int,
            viewPortHandler: ViewPortHandler
        ): String {
            return if (paid) {
                mFormat.format(value)
            } else " "
        }
    }

    inner class MyXaxisRenderer(
        viewPortHandler: ViewPortHandler,
        xAxis: XAxis,
        trans: Transformer
    ) : XAxisRenderer(viewPortHandler, xAxis, trans) {
        protected override fun drawLabel(
            c: Canvas?,
            formattedLabel: String?,
            x: Float,
            y: Float,
            anchor: MPPointF?,
            angleDegrees: Float
        ) {
            // A copy of the axis paint is made for each label, so the blue bold style never
            // changes the shared mAxisLabelPaint.
            val labelPaint = Paint(mAxisLabelPaint)
            context?.let { labelPaint.color = ContextCompat.getColor(it, R.color.dk_default_blue) }
            labelPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            // Only the label whose text equals presenter.currentWeekNumber() uses the highlighted
            // paint; every other label keeps the normal axis paint.
            Utils.drawXAxisValue(
                c,
                formattedLabel,
                x,
                y,
                if (formattedLabel != presenter.currentWeekNumber()) mAxisLabelPaint else labelPaint,
                anchor,
                angleDegrees
            )
        }
    }

    inner class MyYaxisRenderer(
        viewPortHandler: ViewPortHandler,
        yAxis: YAxis,
        trans: Transformer
    ) : YAxisRenderer(viewPortHandler, yAxis, trans) {
        protected override fun drawYLabels(
            canvas: Canvas?,
            fixedPosition: Float,
            positions: FloatArray?,
            offset: Float
        ) {
            // from and to follow the axis flags for drawing the bottom and top entries.
            val from = if (mYAxis.isDrawBottomYLabelEntryEnabled) 0 else 1
            val to =
                if (mYAxis.isDrawTopYLabelEntryEnabled) mYAxis.mEntryCount else mYAxis.mEntryCount - 1

            for (i in from until to) {
                val label = mYAxis.getFormattedLabel(i)
                // positions holds x,y pairs, so index i*2+1 is the Y pixel of entry i; the
                // renderer's offset is added to it.
                val heightOffset = (positions?.get(i * 2 + 1) ?: -0f) + offset
                // A label is drawn only when the presenter returns a drawable for it; labels with
                // no mood icon stay blank.
                val moodDrawable = presenter.getMoodBackgroundForLabel(mYAxis.getFormattedLabel(i))

                moodDrawable?.let {
                    val iconSize = 18.toPx()

                    val rect = getLabelRect(
                        fixedPosition,
                        heightOffset,
                        iconSize
                    )
                    moodDrawable.bounds = rect
                    if (canvas != null) moodDrawable.draw(canvas)

                    val textRect = Rect()
                    mAxisLabelPaint.getTextBounds(label, 0, label.length, textRect)
                    // Half the spare width and height inset the text from the icon's right and
                    // bottom edges; with a right-aligned paint and y as the baseline, this centres
                    // the label on the icon.
                    val offsetTextHorizontal = (rect.width() - textRect.width()) / 2
                    val offsetTextVertical = (rect.height() - textRect.height()) / 2
                    canvas?.drawText(
                        label,
                        (rect.right - offsetTextHorizontal).toFloat(),
                        (rect.bottom - offsetTextVertical).toFloat(),
                        mAxisLabelPaint
                    )
                }
            }
        }

        /**
         * Builds a size-by-size square with its top-left at (left, top), then lifts it by two
         * thirds of its width so it straddles the label's Y position; a 36-pixel square moves up
         * 24 pixels.
         */
        private fun getLabelRect(left: Float, top: Float, size: Int): Rect {
            val rect = Rect()
            rect.left = left.toInt()
            rect.top = top.toInt()
            rect.right = (left + size).toInt()
            rect.bottom = (top + size).toInt()
            val padding = rect.width() / 1.5
            rect.offset(0, -padding.toInt())
            return rect
        }
    }

    /**
     * Draws each value label 18.toPx() right of and 12.toPx() below its point, so the marker's
     * number sits beside its dot rather than on it.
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
            super.drawValue(
                c,
                valueFormatter,
                value,
                entry,
                dataSetIndex,
                x + 18.toPx(),
                y + 12.toPx(),
                color
            )
        }
    }

}
