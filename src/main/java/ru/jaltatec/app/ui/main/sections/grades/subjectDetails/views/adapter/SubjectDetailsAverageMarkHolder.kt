/*
 * Binds the subject-details summary card: the rating place, the subject mood image, the average or
 * summative marks with trend or lock icons, the card background, and a line chart of weekly
 * averages for the student and the class. applyData is the only entry point. It reads
 * subjectDetailsResponse and calls bindRating, bindSubject and bindChart, then either
 * bindSummativeV2Mark or bindAverages, which goes on to bindAverageMark and bindTrends. The chart
 * and the shared lineData are created once per holder and refilled on every bind by showReports.
 * Wherever contentRestricted() is true, values become empty text with lock drawables.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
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
import javax.inject.Inject
import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.core.networking.gradesScreen.AverageMark
import ru.jaltatec.app.core.networking.gradesScreen.MarksResponseSummativeMarkV2
import ru.jaltatec.app.core.networking.models.Subject
import ru.jaltatec.app.core.networking.ratingGlobal.models.Ranking
import ru.jaltatec.app.core.networking.responses.ReportDetailsResponse
import ru.jaltatec.app.core.networking.responses.SubjectAverageMarksWrapper
import ru.jaltatec.app.core.networking.wrappers.ReportingPeriodsReportWrapper
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.core.utils.SubjectMoodImageFactory
import ru.jaltatec.app.core.utils.TrendImageFactory
import ru.jaltatec.app.databinding.ItemSubjectProgressAverageMarkBinding
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

/**
 * The click listener is used only by the show-charts button. Every other view is reached through
 * viewBinding.
 */
class SubjectDetailsAverageMarkHolder(
    val viewBinding: ItemSubjectProgressAverageMarkBinding,
    val clickListener: SubjectDetailsAdapter.ClickListener
) : FeedItemHolder<SubjectAverageMarksWrapper>(viewBinding.root) {

    /**
     * Created in initChart from the init block and added to chartArea, so it exists before
     * applyData can run.
     */
    private lateinit var chart: LineChart

    /**
     * Filled by the appComponent injection in init. applyData reads it for the main rating
     * setting, so injection must happen before any bind.
     */
    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * Shared by every bind of this holder. showReports clears its values before new datasets are
     * added, so a reused holder does not pile up old series.
     */
    private val lineData = LineData()
    /**
     * A color resource id, not a color int. It is resolved with ContextCompat when a wrapper has
     * no color of its own.
     */
    private val defaultLineColor = R.color.dk_default_red
    /**
     * Captured at construction, before any bind can call setBackgroundColor. A later bind with no
     * backgroundColor can then restore the layout's own background through newDrawable.
     */
    private val defaultBackground = viewBinding.backgroundImage.background?.constantState

    /**
     * Injection runs before initChart. Both run once per holder, not per bind.
     */
    init {
        DnevnikApp.appComponent.inject(this)
        initChart()
    }

    /**
     * Turns off the legend, description, axis lines, labels and grid lines, so only the plotted
     * lines and the dot labels remain. The no-data text shows while the chart holds no data.
     */
    private fun initChart() {
        chart = LineChart(viewBinding.root.context)
        viewBinding.chartArea.addView(chart)

        with(chart) {
            setNoDataTextColor(ContextCompat.getColor(context, R.color.dk_light_text))
            setNoDataText(viewBinding.root.context.getString(R.string.no_data_for_display))
            legend.isEnabled = false
            description.isEnabled = false

            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.setDrawLabels(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            axisLeft.setDrawAxisLine(false)
            axisLeft.setDrawLabels(false)
            axisLeft.setDrawGridLines(false)
            axisRight.setDrawAxisLine(false)
            axisRight.setDrawGridLines(false)
            axisRight.setDrawLabels(false)
        }
    }

    /**
     * When subjectDetailsResponse is null nothing is rebound, and the views keep the previous
     * bind's content.
     */
    override fun applyData(data: SubjectAverageMarksWrapper) {
        data.subjectDetailsResponse?.let { subjectDetails ->

            bindRating(subjectDetails.studentPlace, settingsRepository.getMainRatingSetting())
            bindSubject(subjectDetails.subject)
            bindChart(subjectDetails.reportsPlot, subjectDetails.groupReportsPlot)

            // The run branch is taken only when backgroundColor is null, because let here returns
            // Unit.
            data.backgroundColor?.let {
                viewBinding.backgroundImage.setBackgroundColor(it)
            } ?: run { viewBinding.backgroundImage.background = defaultBackground?.newDrawable(viewBinding.root.resources) }

            // A summative V2 block takes precedence over averages. When reportsPlot is null,
            // bindAverages receives null and shows the non-weighted layout with null texts.
            if (subjectDetails.reportsPlot?.summativeMarksV2 != null)
                bindSummativeV2Mark(subjectDetails.reportsPlot?.summativeMarksV2)
            else
                bindAverages(subjectDetails.reportsPlot?.averageMarks)

            // Reassigned on each bind. The button itself is passed so the listener can anchor to
            // it.
            viewBinding.showChartsButton.setOnClickListener {
                clickListener.showChartClick(viewBinding.showChartsButton)
            }
        }
    }

    /**
     * A null subject counts as not locked and is passed on to the mood image factory unchanged.
     */
    private fun bindSubject(subject: Subject?) {
        val isLocked = subject?.contentRestricted() ?: false
        viewBinding.subjectMoodImage.setImageDrawable(
            if(!isLocked)
                SubjectMoodImageFactory.getSubjectMoodImage(viewBinding.root.context, subject)
            else
                SubjectMoodImageFactory.getSubjectMoodNeutralImage(viewBinding.root.context)
        )
    }

    /**
     * A single lock drawable, with alpha 80 of 255 and a white tint, is shared by both mark views.
     * It is null when not locked, which clears their start drawables.
     */
    private fun bindAverages(averageMarks: AverageMark?) {
        var lock: Drawable? = null
        val isLocked = averageMarks?.contentRestricted() ?: false

        if (isLocked) {
            lock = ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ic_lock_18dp)
        }

        lock?.alpha = 80
        lock?.setTint(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.dk_white_const
            )
        )
        viewBinding.averageMarkContainer.leftMark.setCompoundDrawablesWithIntrinsicBounds(
            lock,
            null,
            null,
            null
        )
        viewBinding.averageMarkContainer.rightMark.setCompoundDrawablesWithIntrinsicBounds(
            lock,
            null,
            null,
            null
        )
        bindAverageMark(averageMarks)
    }

    /**
     * Trend icons mirror the slot layout chosen in bindAverageMark. With a weighted mark, left
     * shows the weighted trend and right the plain average trend. Otherwise left shows the average
     * trend and right the important-work trend. Each view gets its own lock instance when locked.
     */
    private fun bindTrends(averageMarks: AverageMark?) {
        var leftLock: Drawable? = null
        var rightLock: Drawable? = null
        val isLocked = averageMarks?.contentRestricted() ?: false

        if (isLocked) {
            leftLock = ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ic_lock_18dp)
            rightLock = ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ic_lock_18dp)
        }

        leftLock?.setTint(
            ContextCompat.getColor(
        viewBinding.root.context,
        R.color.dk_white_const
            )
        )

        rightLock?.setTint(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.dk_white_const
            )
        )

        val leftTrend = if (!isLocked) {
            val trend =
                if (averageMarks?.hasWeightedMark() == true)
                    // averageMarks is non-null here, because hasWeightedMark() == true cannot hold
                    // for a null receiver.
                    averageMarks.weightedAverageMarkTrend
                else
                    averageMarks?.averageMarkTrend
            // A null trend passes a null name. The icon is requested at 24 by 24.
            TrendImageFactory.getTrendDrawable(
                viewBinding.root.context,
                trend?.name,
                24,
                24
            )
        } else {
            leftLock
        }

        val rightTrend = if (!isLocked) {
            val trend =
                if (averageMarks?.hasWeightedMark() == true)
                    averageMarks.averageMarkTrend
                else
                    averageMarks?.averageMarkByImportantWorkTrend
            TrendImageFactory.getTrendDrawable(
                viewBinding.root.context,
                trend?.name,
                24,
                24
            )
        } else {
            rightLock
        }

        viewBinding.averageMarkContainer.leftMark.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            leftTrend,
            null
        )
        viewBinding.averageMarkContainer.rightMark.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            rightTrend,
            null
        )
    }

    /**
     * Locked cards request the header background without the average's mood, so the mood colour is
     * not revealed.
     */
    private fun bindAverageMark(averageMarks: AverageMark?) {
        val isLocked = averageMarks?.contentRestricted() ?: false

        val ratingHeaderBackground = if (!isLocked) {
            MarkBackgroundFactory.getRatingHeaderBackground(
                viewBinding.root.context,
                averageMarks?.averageMarkMood
            )
        } else {
            MarkBackgroundFactory.getRatingHeaderBackground(viewBinding.root.context, "")
        }
        viewBinding.averageMarkContainer.root.background = ratingHeaderBackground
        bindTrends(averageMarks)
        // Picks the pair of values shown. Weighted: left is the weighted average and right the
        // plain average. Otherwise: left is the plain average and right the important-work
        // average. Null averageMarks lands in the else branch with null texts.
        if (averageMarks?.hasWeightedMark() == true) {
            viewBinding.averageMarkContainer.leftMark.text = if (!isLocked)
            averageMarks.getWeightedAvgOrElse()
            else ""
            viewBinding.averageMarkContainer.rightMark.text = if (!isLocked)
                averageMarks.getAvgMarkOrElse()
            else ""
            viewBinding.averageMarkContainer.leftMarkTitle.text =
                viewBinding.averageMarkContainer.leftMarkTitle.context.getString(R.string.avg_weighted_mark_label)
            viewBinding.averageMarkContainer.rightMarkTitle.text =
                viewBinding.averageMarkContainer.rightMarkTitle.context.getString(R.string.mark_details_w_average_enabled_right_ball_text)
        } else {
            viewBinding.averageMarkContainer.leftMark.text = if (!isLocked)
                averageMarks?.getAvgMarkOrElse()
            else ""
            viewBinding.averageMarkContainer.rightMark.text = if (!isLocked)
                averageMarks?.getImpWorkAvgOrElse()
            else ""
            viewBinding.averageMarkContainer.leftMarkTitle.text =
                viewBinding.averageMarkContainer.leftMarkTitle.context.getString(R.string.common_avg_mark_label)
            viewBinding.averageMarkContainer.rightMarkTitle.text =
                viewBinding.averageMarkContainer.rightMarkTitle.context.getString(R.string.by_imp_works_label_short)
        }
    }

    /**
     * Null summativeMarks is treated as unlocked: texts become null and the trend lookup gets a
     * null name.
     */
    private fun bindSummativeV2Mark(summativeMarks: MarksResponseSummativeMarkV2?) {
        viewBinding.averageMarkContainer.apply {

            if (summativeMarks?.contentRestricted() == true) {
                leftMark.text = ""
                rightMark.text = ""
                // One lock instance is placed at the end of both mark views.
                val lock = ContextCompat.getDrawable(context, R.drawable.ic_lock_18dp)
                lock?.setTint(
                    ContextCompat.getColor(
                        context,
                        R.color.dk_white_const
                    )
                )

                leftMark.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    lock,
                    null
                )

                rightMark.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    lock,
                    null
                )
            } else {
                // Only the left view is cleared here, because the right view's end drawable is
                // replaced by the trend icon further down.
                leftMark.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                leftMark.text = summativeMarks?.ratingRecommendedMarkString
                rightMark.text = summativeMarks?.recommendedMarkString
            }

            // Titles are set in both branches. Kotlin's lowercase() uses the invariant locale.
            leftMarkTitle.text =
                context.getString(R.string.academic_performance_percent).lowercase()
            rightMarkTitle.text =
                context.getString(R.string.recommended_mark).lowercase()

            val rightTrendDrawable = TrendImageFactory.getTrendDrawable(
                context,
                summativeMarks?.recommendedMarkTrend?.name,
                24,
                24
            )

            // Restricted marks keep the lock set above rather than a trend icon.
            if (summativeMarks?.contentRestricted() != true)
            rightMark.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                rightTrendDrawable,
                null
            )
        }
    }

    /**
     * isEnabled comes from the main rating setting. For example, with place 2, not locked and
     * enabled, the number "2" shows on a yellow rhombus and the crown is hidden. Place 5 gets a
     * white rhombus.
     */
    private fun bindRating(rating: Ranking?, isEnabled: Boolean) {
        val isLocked = rating?.contentRestricted() ?: false
        displayRatingContent(rating != null && isEnabled)
        viewBinding.averageMarkContainer.apply {
            ratingLock.setVisibility(rating != null && isLocked && isEnabled)
            crown.setVisibility(rating?.place == 1 && isEnabled && !isLocked)
            ratingTitle.setVisibility(isEnabled)
            var ratingBackground: Int

            // Places 1 to 3 that are not locked get the yellow rhombus. A null place maps to 0,
            // which falls outside the range, so it gets white.
            IntRange(1, 3).apply {
                if (contains(rating?.place ?: 0) && !isLocked) {
                    ratingBackground = R.drawable.ic_rhombus_yellow
                } else {
                    ratingBackground = R.drawable.ic_rhombus_white
                }
            }

            if (isEnabled) {
                // With a null rating this yields the text "null", but ratingPosition was made
                // INVISIBLE by displayRatingContent in that case.
                ratingPosition.text = if (!isLocked) rating?.place.toString() else ""
                ratingPosition.background = ContextCompat.getDrawable(
                    viewBinding.root.context, ratingBackground
                )
            }
        }
    }

    /**
     * INVISIBLE keeps ratingPosition's space in the layout while the no-data view is shown.
     */
    private fun displayRatingContent(isExists: Boolean) {
        viewBinding.averageMarkContainer.apply {
            ratingPosition.setVisibility(isExists, View.INVISIBLE)
            crown.setVisibility(isExists)
            ratingNoData.setVisibility(!isExists)
        }
    }

    /**
     * Restriction is read from each plot's averageMarks and controls only the value labels, not
     * whether the lines are drawn.
     */
    private fun bindChart(userPlot: ReportDetailsResponse?, userClassPlot: ReportDetailsResponse?) {
        val isContentRestricted =
            userPlot?.averageMarks?.contentRestricted() ?: false
        val isGroupContentRestricted =
            userClassPlot?.averageMarks?.contentRestricted() ?: false

        // Only a period with isCurrent == true is taken, so null or false entries are skipped.
        // With no match, the wrapper holds a null report and addChart finds no points.
        val currentUserPlot =
            ReportingPeriodsReportWrapper(userPlot?.reportingPeriodsReports?.firstOrNull { it.isCurrent == true })
        val currentClassPlot =
            ReportingPeriodsReportWrapper(userClassPlot?.reportingPeriodsReports?.firstOrNull { it.isCurrent == true })

        // The student's line is blue and the class line gray. A paid formatter is one built with
        // not-restricted set to true.
        currentUserPlot.apply {
            color = R.color.dk_default_blue
            valueFormatter = UserChartValueFormatter(!isContentRestricted)
        }

        currentClassPlot.apply {
            color = R.color.dk_wild_gray
            valueFormatter = ClassChartValueFormatter(!isGroupContentRestricted)

            // Restricted class labels show text instead of a number, so they are drawn at 9
            // instead of the default 12.
            if (isGroupContentRestricted)
                valueTextSize = 9.0f
        }
        showReports(currentUserPlot, currentClassPlot)
    }


    private fun clearChart() {
        chart.clear()
    }

    /**
     * Builds points from weeks with a positive value, with x equal to the week number plus one.
     * For example, week 0 with 4.5 becomes Entry(1, 4.5), and a null or zero value is skipped.
     * With no points nothing is added.
     */
    private fun addChart(data: ReportingPeriodsReportWrapper) {
        val weekMarks = data.report?.weekAverages
        val dataPointsAverages = ArrayList<Entry>()
        weekMarks?.onEach {
            // Elvis binds tighter than the comparison, so a null value is compared as 0 and
            // skipped.
            if (it.value ?: 0f > 0f)
                dataPointsAverages.add(Entry(((it.number ?: 0) + 1).toFloat(), it.value ?: 0f))
        }
        if (dataPointsAverages.isNotEmpty()) {
            // The axis maximum counts every week, skipped ones included. For example, 10 weeks
            // give 11. It only grows, so after both series it fits the longer one.
            if (chart.xAxis.axisMaximum < (weekMarks?.count() ?: 0) + 1) {
                chart.xAxis.axisMaximum = (weekMarks?.count() ?: 0).toFloat() + 1
            }

            val context = viewBinding.root.context
            val color = ContextCompat.getColor(context, data.color ?: defaultLineColor)
            val averageMarkData = LineDataSet(dataPointsAverages, data.report?.getLocalizedPeriodName(context))
            averageMarkData.apply {
                valueFormatter = data.valueFormatter
                lineWidth = 3f
                // The line carries no labels or circles. The single labelled dot comes from
                // addChartWithOnePoint.
                setDrawValues(false)
                setDrawCircles(false)
                valueTextSize = data.valueTextSize ?: 12f
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                setColor(color)
            }
            lineData.addDataSet(averageMarkData)
            // The dot dataset is added after its line so it is drawn on top. chart.data is set
            // only after both datasets are present.
            addChartWithOnePoint(data)
            chart.data = lineData
            chart.invalidate()
        }
    }

    /**
     * Draws one circle with a value label at the last week whose value is positive, on top of the
     * unlabelled line from addChart. It only runs after addChart found at least one point, so such
     * a week exists; `last` with a predicate throws if nothing matches.
     */
    private fun addChartWithOnePoint(data: ReportingPeriodsReportWrapper) {
        // Both last calls find the same week, and x uses the same number plus one mapping as
        // addChart, so the dot sits at the line's final point.
        val weekMarks = data.report?.weekAverages
        val dataPointsAverages = listOf(
            Entry(
                ((weekMarks?.last {
                    it.value ?: 0f > 0f
                }?.number ?: 0) + 1).toFloat(), weekMarks?.last {
                    it.value ?: 0f > 0f
                }?.value ?: 0f
            )
        )
        val context = viewBinding.root.context
        val previousAverageMarkData = LineDataSet(dataPointsAverages, data.report?.getLocalizedPeriodName(context))
        previousAverageMarkData.apply {
            valueFormatter = data.valueFormatter
            setDrawValues(true)
            setDrawCircles(true)
            valueTextSize = data.valueTextSize ?: 12f
            val color = ContextCompat.getColor(context, data.color ?: defaultLineColor)
            // The label and circle take the series colour. A hole radius of 0 gives a solid dot.
            valueTextColor = color
            setCircleColor(color)
            setCircleRadius(5f)
            setCircleHoleRadius(0f)
        }

        lineData.addDataSet(previousAverageMarkData)

        // A new renderer is installed for each series added. It shifts every drawn value label.
        chart.renderer = ChartRenderer(
            chart,
            chart.animator,
            chart.viewPortHandler
        )
    }

    /**
     * Order matters: datasets are removed from lineData, the chart is cleared, and axisMaximum is
     * reset to 0 so addChart can regrow it. The user series is added before the class series.
     */
    private fun showReports(
        userChartData: ReportingPeriodsReportWrapper?,
        groupChartData: ReportingPeriodsReportWrapper?
    ) {
        lineData.clearValues()
        clearChart()
        chart.xAxis.axisMaximum = 0f
        // bindChart always passes constructed wrappers, so from there both are non-null.
        if (userChartData != null && groupChartData != null) {
            addChart(userChartData)
            addChart(groupChartData)
        }
    }

    inner class ChartRenderer(
        chart: LineChart,
        animator: ChartAnimator,
        viewPortHandler: ViewPortHandler
    ) : LineChartRenderer(chart, animator, viewPortHandler) {
        // Shifts value labels right and down from their points
        override fun drawValue(
            c: Canvas,
            valueFormatter: IValueFormatter,
            value: Float,
            entry: Entry,
            dataSetIndex: Int,
            x: Float,
            y: Float,
            color: Int
        ) {
            // The 12 and 16 offsets are converted with toPx before being added to the canvas
            // coordinates.
            val yOffset = y + 12.toPx()
            val xOffset = x + 16.toPx()
            super.drawValue(c, valueFormatter, value, entry, dataSetIndex, xOffset, yOffset, color)
        }
    }

    /**
     * When paid, a value prints with one decimal, for example 4.56 as "4.6". Otherwise the label
     * is the class text with a leading space.
     */
    inner class ClassChartValueFormatter(var paid: Boolean) : IValueFormatter {
        private val mFormat: DecimalFormat = DecimalFormat("##0.0")
        override fun getFormattedValue(
            value: Float,
            entry: Entry,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler
        ): String {
            return if (paid) {
                mFormat.format(value)
            } else {
                " " + viewBinding.root.context.getString(R.string.your_class)
            }
        }
    }

    /**
     * Same one-decimal format as the class formatter. When not paid, the label is the "you" text
     * with no leading space.
     */
    inner class UserChartValueFormatter(var paid: Boolean) : IValueFormatter {
        private val mFormat: DecimalFormat = DecimalFormat("##0.0")
        override fun getFormattedValue(
            value: Float,
            entry: Entry,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler
        ): String {
            return if (paid) {
                mFormat.format(value)
            } else {
                viewBinding.root.context.getString(R.string.you)
            }
        }
    }


}
