/*
 * Binds a subject's average marks, class rating place and a weekly-average line chart into one
 * list row. applyData is the entry point: it unpacks the wrapper and runs the bind steps in order
 * (averages, which also set titles, mark texts and trend icons; rating; subject mood image;
 * chart). The chart is built once in the constructor inside the chartArea frame and reused. Each
 * bind empties the shared lineData and resets the x-axis maximum, then addChart appends a line
 * plus a one-point marker for the user report and the group report. Unpaid users get dimmed lock
 * icons in place of trend icons, and their mark texts are not written.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import android.graphics.Canvas
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

import java.text.DecimalFormat

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.Subject
import ru.jaltatec.app.core.networking.responses.AverageMark
import ru.jaltatec.app.core.networking.responses.ReportDetailsResponse
import ru.jaltatec.app.core.networking.responses.ReportingPeriodsReport
import ru.jaltatec.app.core.networking.responses.SubjectAverageMarksWrapper
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.core.utils.MoodImageFactory
import ru.jaltatec.app.core.utils.TrendImageFactory
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter.SubjectDetailsAdapter
import ru.jaltatec.esiaauthorizator.toPx

/**
 * Row holder for the subject details list; taps on the show-charts button go to clickListener.
 */
class SubjectDetailsAverageMarkHolder(
    val view: View, val clickListener: SubjectDetailsAdapter.ClickListener
) :
    FeedItemHolder<SubjectAverageMarksWrapper>(view) {

    /**
     * Assigned in initChart from the init block, so it is set before any bind dereferences it, and
     * reused for every bind.
     */
    private lateinit var chart: LineChart
    /**
     * A color resource id, not a resolved color; used when a report carries no color of its own.
     */
    private val defaultLineColor = R.color.red
    /**
     * Shared across binds: showReports empties it and addChart appends two sets per report, so a
     * bind with both reports ends with four sets.
     */
    private val lineData = LineData()

    init {
        initChart()
    }

    private fun initChart() {
        chart = LineChart(view.context)
        // The row layout must contain chartArea, or this lookup returns null and the call fails.
        view.findViewById<FrameLayout>(R.id.chartArea).addView(chart)
        chart.setNoDataTextColor(ContextCompat.getColor(chart.context, R.color.secondary_text))
        // Shown whenever the chart has no data, as after showReports clears it and one report is
        // missing.
        chart.setNoDataText(view.context.getString(R.string.no_data_for_display))
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setDrawAxisLine(false)
        // All axis lines, grid lines and labels are turned off, so only the lines and the marker
        // labels remain.
        chart.xAxis.setDrawLabels(false)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM

        chart.axisLeft.setDrawAxisLine(false)
        chart.axisLeft.setDrawLabels(false)
        chart.axisLeft.setDrawGridLines(false)

        chart.axisRight.setDrawAxisLine(false)
        chart.axisRight.setDrawGridLines(false)
        chart.axisRight.setDrawLabels(false)
    }

    override fun applyData(data: SubjectAverageMarksWrapper?, paid: Boolean) {
        // A null wrapper or a null response leaves the row as the previous bind left it.
        data?.subjectDetailsResponse?.let { response ->
            bindAverages(response.reportsPlot?.averageMarks, paid)

            // Read on every bind, so a changed stored setting takes effect the next time the row
            // is bound.
            val isRatingEnabled = Storage.getMainRatingSetting()

            // Passes the place of the entry flagged as the context user, or null when there is no
            // rating or no such entry.
            bindRating(
                response.rating?.rankingPlaces?.firstOrNull { it.isContextUser }?.place,
                paid,
                isRatingEnabled
            )

            bindSubject(response.subject, paid)
            bindChart(response.reportsPlot, response.groupReportsPlot, paid)
        }
    }

    private fun bindSubject(subject: Subject?, isPaid: Boolean) {
        view.findViewById<ImageView>(R.id.subjectMoodImage)
            .setImageDrawable(MoodImageFactory.getSubjectMoodImage(view.context, subject))
    }

    private fun bindAverages(reportsPlot: AverageMark?, isPaid: Boolean) {
        view.findViewById<Button>(R.id.showChartsButton).setOnClickListener {
            clickListener.showChartClick()
        }
        // Alpha 80 of 255 dims the lock; when paid this is null and no left drawable is set.
        var bg = if (isPaid) null else ContextCompat.getDrawable(view.context, R.drawable.ic_lock_white_24dp)
        bg?.alpha = 80
        view.findViewById<TextView>(R.id.leftMark).setCompoundDrawablesWithIntrinsicBounds(bg, null, null, null)
        view.findViewById<TextView>(R.id.rightMark).setCompoundDrawablesWithIntrinsicBounds(bg, null, null, null)
        // bindTrends, reached through this call, sets all four compound drawables of leftMark and
        // rightMark again, so its icons are what remain visible.
        bindAverageMark(reportsPlot, isPaid)
    }

    private fun bindTrends(averageMark: AverageMark?, isPaid: Boolean) {
        // Edge length passed to TrendImageFactory as both width and height.
        val iconSize = 24
        val trendLeft = (if (isPaid) {
            // With a weighted mark, the left side shows the weighted trend and the right the plain
            // trend. Without one, the left shows the plain trend and the right the trend by
            // important works, matching the texts bindAverageMark writes.
            val trend: String? = if (averageMark?.hasWeightedMark() == true) {
                averageMark.weightedAverageMarkTrend
            } else {
                averageMark?.averageMarkTrend;
            }
            TrendImageFactory.getTrendDrawable(view.context, trend, iconSize, iconSize)
        } else {
            // Unpaid users see the dimmed lock on both sides instead of a trend.
            ContextCompat.getDrawable(view.context, R.drawable.ic_lock_white_24dp)?.apply {
                alpha = 80
            }
        })

        val trendRight = (if (isPaid) {
            val trend : String? = if (averageMark?.hasWeightedMark() == true) {
                averageMark?.averageMarkTrend
            } else {
                averageMark?.averagemarkByImportantWorkTrend
            }
            TrendImageFactory.getTrendDrawable(view.context, trend, iconSize, iconSize)
        } else {
            ContextCompat.getDrawable(view.context, R.drawable.ic_lock_white_24dp)?.apply {
                alpha = 80
            }
        })

        view.findViewById<TextView>(R.id.leftMark)
            .setCompoundDrawablesWithIntrinsicBounds(null, null, trendLeft, null)
        view.findViewById<TextView>(R.id.rightMark)
            .setCompoundDrawablesWithIntrinsicBounds(null, null, trendRight, null)
    }

    private fun bindAverageMark(averageMark: AverageMark?, isPaid: Boolean) {
        val bg =
            MarkBackgroundFactory.getReportHeaderBackground(view.context, averageMark?.averageMarkMood)
        // Меняем фон для среднего балла
        view.findViewById<View>(R.id.averageMarkContainer).background = bg

        //  Оценка учета важных работ и средневзвешеная оценка
        bindTrends(averageMark, isPaid)
        // Same column choice as bindTrends. With a weighted mark, weightedAvgMark goes left and
        // avgMark right; otherwise avgMark goes left and avgMarkByImpWork right. Titles are set
        // for every user, but mark texts only when paid.
        if(averageMark?.hasWeightedMark() == true) {
            if(isPaid) {
                view.findViewById<TextView>(R.id.leftMark).text = averageMark.weightedAvgMark
                view.findViewById<TextView>(R.id.rightMark).text = averageMark.avgMark
            }
            view.findViewById<TextView>(R.id.leftMarkTitle).text = view.findViewById<TextView>(R.id.leftMarkTitle).context.getString(R.string.avg_weighted_mark_label)
            view.findViewById<TextView>(R.id.rightMarkTitle).text = view.findViewById<TextView>(R.id.rightMarkTitle).context.getString(R.string.mark_details_w_average_enabled_right_ball_text)
        } else {
            if(isPaid) {
                view.findViewById<TextView>(R.id.leftMark).text = averageMark?.avgMark
                view.findViewById<TextView>(R.id.rightMark).text = averageMark?.avgMarkByImpWork
            }
            view.findViewById<TextView>(R.id.leftMarkTitle).text = view.findViewById<TextView>(R.id.leftMarkTitle).context.getString(R.string.common_avg_mark_label)
            view.findViewById<TextView>(R.id.rightMarkTitle).text = view.findViewById<TextView>(R.id.rightMarkTitle).context.getString(R.string.by_imp_works_label_short)
        }
    }

    private fun bindRating(placeInClassRating: Int?, isPaid: Boolean, isRatingEnabled: Boolean) {
        // Rating content counts as present only when a place was found and the setting is on.
        displayRatingContent(placeInClassRating != null && isRatingEnabled, view)
        // The lock shows for unpaid users, and only while rating is enabled.
        view.findViewById<ImageView>(R.id.ratingLock).setVisibility(!isPaid && isRatingEnabled)
        // Crown icon
        view.findViewById<ImageView>(R.id.crown)
            .setVisibility(placeInClassRating != null && placeInClassRating == 1 && isRatingEnabled)

        // Rating label
        view.findViewById<TextView>(R.id.ratingTitle).setVisibility(isRatingEnabled)

        // Rating position drawable
        val positionRes = if (placeInClassRating != null && placeInClassRating in 1..3) {
            // Places 1 to 3 get the yellow rhombus; any other place, or null, gets the white one.
            R.drawable.ic_rhombus_yellow
        } else {
            R.drawable.ic_rhombus_white
        }
        // Rating position text
        if (isRatingEnabled) {
            view.findViewById<TextView>(R.id.ratingPosition).run {
                text = "$placeInClassRating"
                background = ContextCompat.getDrawable(view.context, positionRes)
            }
        }
    }

    private fun displayRatingContent(hasData: Boolean, view: View) {
        view.findViewById<TextView>(R.id.ratingPosition).setVisibility(hasData, View.INVISIBLE)
        // bindRating sets the crown again right after this call, adding the place == 1 condition.
        view.findViewById<ImageView>(R.id.crown).setVisibility(hasData)
        // The no-data label is shown exactly when the rating content is not.
        view.findViewById<TextView>(R.id.ratingNoData).setVisibility(!hasData)
    }

    private fun bindChart(
        userReports: ReportDetailsResponse?,
        groupReports: ReportDetailsResponse?,
        isPaid: Boolean
    ) {
        // Only the period flagged current is plotted; if no period is current, that side is null.
        val userChartData = userReports?.reportingPeriodsReports?.firstOrNull { it.isCurrent == true }
        val groupChartData =
            groupReports?.reportingPeriodsReports?.firstOrNull { it.isCurrent == true }

        // Stored as resource ids on the report objects and resolved later in addChart and
        // addChartWithOnePoint.
        userChartData?.color = R.color.deep_sky_blue
        groupChartData?.color = R.color.blue_grey_two

        // showReports adds nothing unless both current periods were found.
        showReports(userChartData, groupChartData)
    }

    private fun addChart(report: ReportingPeriodsReport) {
        val values = ArrayList<Entry>()
        // Weeks with a null or non-positive value are dropped, so they are skipped rather than
        // drawn at zero.
        report.weekAverages
            ?.filter { (it.value ?: 0F) > 0F }
            ?.forEach {
                val x = it.number ?: 0
                val y = it.value ?: 0F
                // x is the week number plus 1, e.g. week 0 is plotted at x = 1;
                // addChartWithOnePoint uses the same shift.
                values.add(Entry(x + 1f, y))
            }

        // A report with no positive week adds no sets and leaves the chart data untouched.
        if (values.isNotEmpty()) {
            val xScale = chart.xAxis
            // The maximum only grows within a bind (showReports resets it). For example, a last
            // point at x = 5 raises it to at least 6, leaving room for the value label drawn right
            // of the last point.
            val maxX = values.fold(0f) { m, e -> maxOf(m, e.x) }
            if (xScale.axisMaximum < maxX + 1f) {
                xScale.axisMaximum = maxX + 1f
            }
            // Uses the report's color, or defaultLineColor when it has none.
            val lineColor = view.context?.let { ContextCompat.getColor(it, report.color ?: defaultLineColor) }
            val chartLabel = view.context?.let { report.getLocalizedPeriodName(it) }

            val lineDataSet = LineDataSet(values, chartLabel)
            lineDataSet.valueFormatter = ChartValueFormatter()
            lineDataSet.lineWidth = 3f
            // Values and circles are off for the line; the separate one-point set draws the marker
            // and its label.
            lineDataSet.setDrawValues(false)
            lineDataSet.setDrawCircles(false)
            // HORIZONTAL_BEZIER smooths the line between weekly points.
            lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            lineDataSet.color = lineColor ?: 0

            lineData.addDataSet(lineDataSet)
            // Added right after the line, so each report contributes its line followed by its
            // marker.
            addChartWithOnePoint(report)

            // Reassigning the shared data and invalidating redraws every set added so far, so
            // after the second report both are shown.
            chart.data = lineData
            chart.invalidate()
        }
    }

    private fun addChartWithOnePoint(report: ReportingPeriodsReport) {
        // addChart calls this only when at least one week has a positive value, so a non-null
        // value always exists and `last` cannot throw here. The point uses the last positive week,
        // with x shifted by 1 to match the line's entries.
        val lastPoint = report.weekAverages?.last { (it.value ?: 0F) > 0F }
        // A single-entry set drawn as a solid circle with its value label.
        val values = listOf(
            Entry((lastPoint?.number?.toFloat() ?: 0f) + 1f, lastPoint?.value ?: 0f)
        )

        val chartLabel = view.context?.let { report.getLocalizedPeriodName(it) }

        val lineDataSet = LineDataSet(values, chartLabel)
        lineDataSet.valueFormatter = ChartValueFormatter()
        // Only these marker sets draw values, so ChartRenderer's label offset affects only them.
        lineDataSet.setDrawValues(true)
        lineDataSet.setDrawCircles(true)
        lineDataSet.valueTextSize = 12f
        view.context?.let {
            val pointColor = ContextCompat.getColor(it, report.color ?: defaultLineColor)
            lineDataSet.valueTextColor = pointColor
            lineDataSet.circleColor = pointColor
        }
        lineDataSet.circleRadius = 5f
        // A hole radius of 0 makes the circle solid.
        lineDataSet.circleHoleRadius = 0f

        lineData.addDataSet(lineDataSet)

        val animator = chart.animator
        val viewPortHandler = chart.viewPortHandler
        // A fresh renderer over the same chart, animator and handler is installed on each call, so
        // ChartRenderer's drawValue is used when the chart draws.
        chart.renderer = ChartRenderer(chart, animator, viewPortHandler)
    }

    private fun showReports(
        userChartData: ReportingPeriodsReport?,
        groupChartData: ReportingPeriodsReport?
    ) {
        // Steps in order: empty the shared data, clear the chart, then set the x maximum to 0 so
        // addChart can only raise it during this bind.
        lineData.clearValues()
        clearChart()
        chart.xAxis.axisMaximum = 0f

        // If either report is null, nothing is added and the chart keeps its no-data text.
        if (userChartData != null && groupChartData != null) {
            addChart(userChartData)
            addChart(groupChartData)
        }
    }

    private fun clearChart() {
        chart.clear()
    }

    /**
     * Renderer that draws each value label shifted right and down from its point, beside the
     * last-point marker.
     */
    inner class ChartRenderer(
        chart: LineChart,
        animator: ChartAnimator,
        viewPortHandler: ViewPortHandler
    ) :
        LineChartRenderer(chart, animator, viewPortHandler) {

        override fun drawValue(
            canvas: Canvas?,
            formatter: IValueFormatter?,
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            x: Float,
            y: Float,
            color: Int
        ) {
            // Passes x + 16.toPx() and y + 12.toPx(), so a label requested at (100, 40) is drawn
            // that far to the right and below.
            super.drawValue(
                canvas,
                formatter,
                value,
                entry,
                dataSetIndex,
                x + 16.toPx(),
                y + 12.toPx(),
                color
            )
        }
    }

    inner class ChartValueFormatter : IValueFormatter {

        /**
         * Always one decimal place, e.g. 4 formats as 4.0 and 3.67 as 3.7.
         */
        private val mFormat: DecimalFormat = DecimalFormat("##0.0")

        override fun getFormattedValue(
            value: Float,
            entry: Entry,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler
        ): String {
            return mFormat.format(value)
        }
    }
}
