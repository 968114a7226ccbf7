/*
 * Shows the extended details of one mark: the mark header, rings and lists of how students fall
 * into mark categories, averages with trends, a chart of weekly averages for the student and the
 * class, a rating list and recent marks. Dagger injects the presenter in onCreate. onViewCreated
 * sets up transitions, adapters and the chart, then passes the person id, the "id" value and the
 * mark id from the arguments to the presenter. The MarkDetailsExtendedView overrides fill each
 * section, and their paid flag decides whether real values or placeholders, lock icons and payment
 * links appear. The chart code shares one LineData field, which showReports clears and addChart
 * refills.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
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
import javax.inject.Named
import kotlinx.android.synthetic.main.fragment_mark_details_extended.*
import ru.jaltatec.app.R
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.sumByFloat
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.core.di.components.DaggerMarkDetailsExtendedScreenComponent
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.models.Category
import ru.jaltatec.app.core.networking.models.MarkDetails
import ru.jaltatec.app.core.networking.responses.AmendedMarkDetailsResponse
import ru.jaltatec.app.core.networking.responses.AverageMark
import ru.jaltatec.app.core.networking.responses.Mark
import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.core.networking.responses.RecentMark
import ru.jaltatec.app.core.networking.responses.ReportDetailsResponse
import ru.jaltatec.app.core.networking.wrappers.ReportingPeriodsReportWrapper
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.IMarkMoodResourceFactory
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.core.utils.TrendImageFactory
import ru.jaltatec.app.ui.main.rating.view.adapter.RankingPlaceAdapter
import ru.jaltatec.app.ui.main.rating.view.adapter.RatingItem
import ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.presenter.MarkDetailsExtendedPresenter
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.MarkDetailsActivity
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.CategoryAdapter
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.ReportBottomSheetDialogFragment
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.SubjectDetailsActivity
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter.SubjectDetailsAdapter
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.LessonDetailsActivity
import ru.jaltatec.app.ui.payments.view.PaymentActivity
import ru.symetro.ringprogress.ThreeWayProgressView

/**
 * Also serves as the click listener of the recent-marks adapter, which gets this in initAdapters,
 * so row taps arrive in feedItemClick.
 */
class MarkDetailsExtendedFragment : CoreFragment(R.layout.fragment_mark_details_extended),
    MarkDetailsExtendedView, SubjectDetailsAdapter.ClickListener {

    override val name: String = "MarkDetailsExtendedScreen"

    /**
     * Touch listener for the payment button in initViews; the qualifier picks which injected
     * binding is used.
     */
    @Inject
    @Named("AnimatedButton")
    lateinit var shareButtonTouchListener: View.OnTouchListener

    @Inject
    lateinit var presenter: MarkDetailsExtendedPresenter

    @Inject
    lateinit var markMoodResourceFactory: IMarkMoodResourceFactory

    private lateinit var firstMarkCategoriesAdapter: CategoryAdapter
    private lateinit var secondMarkCategoriesAdapter: CategoryAdapter
    private lateinit var ratingAdapter: RankingPlaceAdapter
    private lateinit var recentMarksAdapter: SubjectDetailsAdapter
    private lateinit var chart: LineChart

    /**
     * Each ring of a double mark has its own animator so the two fills run independently; the
     * single-mark ring reuses the first one.
     */
    private val firstProgressAnimator = ValueAnimator.ofFloat(0f, 1f)
    private val secondProgressAnimator = ValueAnimator.ofFloat(0f, 1f)

    /**
     * Holds the 2000 ms fallback that starts the postponed enter transition;
     * startPostponedTransition clears it.
     */
    private val postponeHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Built from the application context; it is null while the fragment has no context, and then
     * nothing is injected.
     */
    private val component by nonConfigurationInstance {
        context?.applicationContext?.let {
            DaggerMarkDetailsExtendedScreenComponent
                .factory()
                .create(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the presenter is used, because presenter is a lateinit field
        // that inject fills.
        component?.inject(this)
        presenter.onAttachView(this, lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tuneTransitionViews()
        initAdapters()
        // Adapters and the chart are created before handleArgs, because the view callbacks that
        // follow write into these lateinit fields.
        initViews()
        // Missing arguments become 0L; openMarkDetailsScreen writes extras under these same keys.
        presenter.handleArgs(
            arguments?.getLong("personId") ?: 0L,
            arguments?.getLong("id") ?: 0L,
            arguments?.getLong("markId") ?: 0L
        )
    }

    private fun tuneTransitionViews() {
        val transitionViewNameArg = arguments?.getString("transitionViewName") ?: ""
        // The name is matched by substring and "single" is tested first, so a name holding both
        // words goes to singleMarkProgress; an empty or unmatched name leaves both views alone.
        when {
            transitionViewNameArg.contains("single") -> {
                singleMarkProgress.transitionName = transitionViewNameArg
            }
            transitionViewNameArg.contains("first") -> {
                firstProgress.transitionName = transitionViewNameArg
            }
        }

        // The enter transition waits for startPostponedTransition; the 2000 ms post makes it start
        // anyway if that never comes.
        postponeEnterTransition()
        postponeHandler.postDelayed({ startPostponedTransition() }, 2000L)
    }

    override fun startPostponedTransition() {
        // Passing null removes every pending message on postponeHandler, so the fallback cannot
        // trigger a second start.
        postponeHandler.removeCallbacksAndMessages(null)
        // The start is posted 10 ms later on a new main-thread handler rather than
        // postponeHandler, so the removal above cannot cancel it.
        Handler(Looper.getMainLooper()).postDelayed({ startPostponedEnterTransition() }, 10)
    }

    private fun initAdapters() {
        // The second category adapter serves only the second ring of a double mark; the first is
        // shared by the first ring and the single-mark list.
        firstMarkCategoriesAdapter = CategoryAdapter(markMoodResourceFactory)
        secondMarkCategoriesAdapter = CategoryAdapter(markMoodResourceFactory)
        ratingAdapter = RankingPlaceAdapter(null, false, false)
        ratingRecyclerView.adapter = ratingAdapter
        // Starts with an empty list; showRecentMarks fills it later.
        recentMarksAdapter = SubjectDetailsAdapter(mutableListOf(), false, this)
        recentMarksRecyclerView.adapter = recentMarksAdapter
    }

    private fun initChart() {
        // The chart is built in code and added to chartContainer; it must exist before showCharts
        // reaches it through clearChart and addChart.
        chart = LineChart(context)
        chartContainer.addView(chart)
        chart.setNoDataTextColor(
            ContextCompat.getColor(
                chart.context,
                R.color.secondary_text
            )
        )
        // Shown while the chart holds no data, for example when no line had a positive week
        // average.
        chart.setNoDataText(chart.context.getString(R.string.no_data))
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        //убираем деления
        chart.xAxis.setDrawGridLines(false)
        //убираем ось и цифры
        chart.xAxis.setDrawAxisLine(false)
        chart.xAxis.setDrawLabels(false)
        //выставляем графики внизу
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        //убираем деления и цифры
        chart.axisLeft.setDrawAxisLine(false)
        chart.axisLeft.setDrawLabels(false)
        chart.axisLeft.setDrawGridLines(false)
        //убираем деления и цифры
        chart.axisRight.setDrawAxisLine(false)
        chart.axisRight.setDrawGridLines(false)
        chart.axisRight.setDrawLabels(false)
    }

    fun initViews() {
        swipeRefersh?.apply {
            // Indicator offsets go through toPx; pulling down asks the presenter to reload the
            // mark details.
            setProgressViewOffset(false, toPx(64), toPx(120))
            setOnRefreshListener { presenter.reloadMarkDetails() }
        }

        goToPaymentScreenButton?.run {
            // The injected touch listener handles presses, and the click logs the action before
            // opening the payment screen.
            setOnTouchListener(shareButtonTouchListener)
            setOnClickListener {
                Log.logViewAction(this@MarkDetailsExtendedFragment, it)
                PaymentActivity.show(context, 2)
            }
            text = getString(R.string.know_subject_in_pro)
        }

        initChart()
    }

    override fun showMarkInfo(response: AmendedMarkDetailsResponse, paid: Boolean) {
        // Paid hides the payment prompt. The host activity is cast to MarkDetailsActivity below,
        // so this fragment must sit in that activity or the cast throws.
        markInfo.setVisibility(true)
        paidContainer.setVisibility(!paid)
        (activity as MarkDetailsActivity).supportActionBar?.run {
            title = if (paid) response.subject?.name else getString(
                R.string.mark_details_toolbar_text
            )
        }

        val dateView = requireView().findViewById<TextView>(R.id.date)
        // A final mark gets a fixed date text with no timestamp; any other mark formats
        // response.date with the pattern "d MMM, EEEE".
        dateView.text = when {
            response.markDetails?.isFinal == true -> {
                getString(R.string.mark_details_date_text__format_for_final_mark)
            }
            else -> {
                getString(
                    R.string.mark_details_date_text__format_for_usual_mark,
                    DateFormat.dateFromTimestamp(response.date, "d MMM, EEEE")
                )
            }
        }
        bindSubject(response, paid)
        bindWorkType(response, paid)
        // The lesson link is visible only to paid users and only for marks that are not final; a
        // null isFinal counts as not final.
        lessonButton.setVisibility(paid && response.markDetails?.isFinal != true)
        lessonButton.setOnClickListener {
            presenter.openLessonScreen()
        }
        // The card background follows the first mark of the details.
        markInfo.background = MarkBackgroundFactory.getMarkBackground(
            requireContext(),
            response.markDetails?.firstMark,
            false
        )
        knowledgeAreaImage.setImageResource(
            KnowledgeAreaImageFactory.getKnowledgeAreaRes(
                response.subject
            )
        )
    }

    private fun bindWorkType(amendedMarkDetails: AmendedMarkDetailsResponse, paid: Boolean) {
        // Unpaid users get no work-type text here, so the view keeps whatever it already showed.
        if (paid) {
            workType.text = if (amendedMarkDetails.markDetails?.isFinal == true) {
                // For a final mark the period's localized name with its number fills the format
                // string; it is null when the fragment has no context.
                val period = context?.let { amendedMarkDetails.period?.getLocalizedNameWithNumber(it) }
                getString(R.string.mark_details_final_worktype_text, period)
            } else {
                amendedMarkDetails.markDetails?.markTypeText
            }
        }
    }

    private fun bindSubject(amendedMarkDetails: AmendedMarkDetailsResponse, paid: Boolean) {
        // Each branch sets the click listener as a side effect, so the text and the click
        // behaviour always switch together.
        subject.text = if (paid) {
            subject.setOnClickListener(null)
            amendedMarkDetails.subject?.name
        } else {
            subject.setOnClickListener {
                activity?.let {
                    PaymentActivity.show(it, 2)
                }
                Log.logViewAction(this, subject)
            }
            getString(R.string.subject_available_in_pro_or_site)
        }

        // Unpaid gets a lock drawable tinted half-transparent black; paid passes null, which
        // removes an icon left from an earlier bind.
        val icon = if (!paid) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_lock_duck)
                ?.apply {
                    setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black_transparent_50
                        )
                    )
                }
        } else null

        subject.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    override fun showMarkDetails(
        markDetails: MarkDetails,
        markRanges: MutableList<Category>?
    ) {
        markContainer.setVisibility(true)

        // isDoubleMark picks which ring group is shown; each helper hides the other group.
        if (markDetails.isDoubleMark) showDoubleMarkProgress(markDetails, markRanges)
        else showSingleMarkProgress(markDetails, markRanges)

        // Counts students only in categories with markNumber 0, so the second mark of a double
        // mark is not counted twice; a null studentCount counts as 0 and null ranges give 0.
        // Example: counts 5, 3 and null under markNumber 0 give 8.
        val allWithMarkCount = markRanges?.run { filter { it.markNumber == 0 }.sumOf { it.studentCount ?: 0 } } ?: 0
        // The count both selects the plural form and fills the string.
        marksCountTextView.text = resources.getQuantityString(R.plurals.student_with_mark, allWithMarkCount, allWithMarkCount)
    }

    private fun showDoubleMarkProgress(markDetails: MarkDetails, markRanges: MutableList<Category>?) {
        singleMarkGroup.setVisibility(false)
        doubleMarkGroup.setVisibility(true)
        firstList.adapter = firstMarkCategoriesAdapter
        secondList.adapter = secondMarkCategoriesAdapter

        // getOrNull avoids a throw when fewer than two marks arrive; a missing mark leaves its
        // text null and asks the color factory for mood "".
        val firstMark = markDetails.marks?.getOrNull(0)
        val secondMark = markDetails.marks?.getOrNull(1)
        firstValue.text = firstMark?.value
        secondValue.text = secondMark?.value
        firstValue.setTextColor(
            markMoodResourceFactory.getMoodColorStateList(
                firstMark?.mood ?: ""
            )
        )
        secondValue.setTextColor(
            markMoodResourceFactory.getMoodColorStateList(
                secondMark?.mood ?: ""
            )
        )

        // Ranges split by markNumber: 0 belongs to the first mark and 1 to the second, and other
        // numbers are dropped. Each group is sorted with Category.moodAndValueComparator.
        val rangesGroupedByMarkNumber = markRanges?.groupBy { it.markNumber }
        val firstMarkCategories = rangesGroupedByMarkNumber?.get(0)?.sortedWith(
            Category.moodAndValueComparator
        )
        val secondMarkCategories = rangesGroupedByMarkNumber?.get(1)?.sortedWith(
            Category.moodAndValueComparator
        )

        firstMarkCategoriesAdapter.submitList(firstMarkCategories)
        secondMarkCategoriesAdapter.submitList(secondMarkCategories)

        // A null category list gives all three segments 0, so the ring animates to empty.
        showProgress(firstMarkCategories, firstProgress, firstProgressAnimator)
        showProgress(secondMarkCategories, secondProgress, secondProgressAnimator)
    }

    private fun showSingleMarkProgress(markDetails: MarkDetails, markRanges: MutableList<Category>?) {
        doubleMarkGroup.setVisibility(false)
        singleMarkGroup.setVisibility(true)
        singleMarkList.adapter = firstMarkCategoriesAdapter

        // A null or empty marks list leaves the singleMark text and color as they were.
        markDetails.marks.let { marks ->
            if (!marks.isNullOrEmpty()) {
                singleMark.text = marks[0].value
                val moodColorState = markMoodResourceFactory.getMoodColorStateList(marks[0].mood ?: "")
                singleMark.setTextColor(moodColorState)
            }
        }

        // Only markNumber 0 ranges are used, and the same sorted list feeds both the ring and the
        // list adapter.
        val ranges = markRanges?.filter { it.markNumber == 0 }?.sortedWith(Category.moodAndValueComparator)
        showProgress(ranges, singleMarkProgress, firstProgressAnimator)

        firstMarkCategoriesAdapter.submitList(ranges)
    }

    private fun showProgress(
        markRanges: List<Category>?,
        doubleMarkProgress: ThreeWayProgressView,
        animator: ValueAnimator
    ) {
        // Percents are summed per mood, where a category's mood is compared with the names of
        // Mark.Mood values; a mood without categories gives null, which is used as 0 below.
        val markRangesGroupedByMood = markRanges?.groupBy { it.mood }
        val goodPercent = markRangesGroupedByMood?.get(Mark.Mood.Good.name)?.sumByFloat { it.percent ?: 0f }
        val averagePercent = markRangesGroupedByMood?.get(Mark.Mood.Average.name)?.sumByFloat { it.percent ?: 0f }
        val badPercent = markRangesGroupedByMood?.get(Mark.Mood.Bad.name)?.sumByFloat { it.percent ?: 0f }

        // Listeners from an earlier call are removed, so a reload does not leave two listeners
        // driving the view at once.
        animator.removeAllUpdateListeners()
        animator.duration = 600L
        doubleMarkProgress.setFirstWayStartPercent(0f)
        // Segments are laid end to end: good starts at 0, average where good ends, bad where
        // average ends. Example: good 50, average 30 and bad 20 give starts at 0, 50 and 80.
        doubleMarkProgress.setSecondWayStartPercent(goodPercent ?: 0f)
        doubleMarkProgress.setThirdWayStartPercent((goodPercent ?: 0f) + (averagePercent ?: 0f))
        // Over 600 ms each segment grows from 0 to its full size, scaled by the animated fraction;
        // at fraction 0.5 the example above shows 25, 15 and 10.
        animator.addUpdateListener { animation ->
            doubleMarkProgress.setFirstWayPercent(animation.animatedFraction * (goodPercent ?: 0f))
            doubleMarkProgress.setSecondWayPercent(animation.animatedFraction * (averagePercent ?: 0f))
            doubleMarkProgress.setThirdWayPercent(animation.animatedFraction * (badPercent ?: 0f))
        }

        animator.start()
    }

    override fun showAverageMark(
        averageMark: AverageMark,
        paid: Boolean,
        mood: String?,
        period: Period?
    ) {
        // Returns early when detached, because requireContext below would throw.
        if (context == null) return

        averagesMoodView.background = MarkBackgroundFactory.getReportHeaderBackground(
            requireContext(),
            mood
        )

        bindTrends(averageMark, paid, mood)

        // With a weighted mark the pair is weighted average and plain average; without one it is
        // plain average and average over important works. bindTrends and the titles below follow
        // the same pairing.
        val leftDigit = if (averageMark.hasWeightedMark()) {
            averageMark.getWeightedAvgOrElse()
        } else {
            averageMark.getAvgMarkOrElse()
        }

        val rightDigit = if (averageMark.hasWeightedMark()) {
            averageMark.getAvgMarkOrElse()
        } else {
            averageMark.getImpWorkAvgOrElse()
        }

        // A digit equal to "-" is treated as not received.
        val leftDigitReceived = leftDigit != "-"
        val rightDigitReceived = rightDigit != "-"

        // Paid shows the value. Unpaid blanks a received value and puts a lock icon beside it, but
        // still shows "-" for a missing one. Example: unpaid with left "4.2" and right "-" shows a
        // lock on the left and "-" on the right.
        leftMark.text = if (paid) leftDigit else if (leftDigitReceived) "" else leftDigit
        rightMark.text = if (paid) rightDigit else if (rightDigitReceived) "" else rightDigit

        val leftDigitIcon = when {
            leftDigitReceived && !paid -> R.drawable.ic_lock_white
            else -> R.drawable.empty
        }

        val rightDigitIcon = when {
            rightDigitReceived && !paid -> R.drawable.ic_lock_white
            else -> R.drawable.empty
        }

        val leftDigitIconDrawable = ContextCompat.getDrawable(requireContext(), leftDigitIcon)
        val rightDigitIconDrawable = ContextCompat.getDrawable(requireContext(), rightDigitIcon)

        leftMark.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, leftDigitIconDrawable, null)
        rightMark.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightDigitIconDrawable, null)

        // Titles follow the same weighted or plain pairing as the digits.
        if (averageMark.hasWeightedMark()) {
            leftMarkTitle.text = getString(R.string.avg_weighted_mark_label)
            rightMarkTitle.text = getString(R.string.mark_details_w_average_enabled_right_ball_text)
        } else {
            leftMarkTitle.text = getString(R.string.common_avg_mark_label)
            rightMarkTitle.text = getString(R.string.by_imp_works_label_short)
        }

        averagesGroup.setVisibility(true)
        // A current period shows the averages; any other period, including a null one, hides them
        // and shows the finished-period text instead.
        averageMarksGroup.setVisibility(period?.current == true)
        periodTextView.setVisibility(period?.current != true)
        if (period?.current != true) periodTextView.text = getString(R.string.period_s_finished, period?.getLocalizedNameWithNumber(requireContext()))
    }

    private fun bindTrends(averageMark: AverageMark, paid: Boolean, mood: String?) {
        val leftTrendString =
            if (averageMark.hasWeightedMark()) averageMark.weightedAverageMarkTrend
            else averageMark.averageMarkTrend

        val rightTrendString =
            if (averageMark.hasWeightedMark()) averageMark.averageMarkTrend
            else averageMark.averageMarkByImportantWorkTrend

        // Both trend icons are 16 by 16 and colored by the same mood that picks the header
        // background.
        val leftTandL = TrendImageFactory.getMoodDependentColoredTrend(leftTrendString, requireContext(), 16, 16, mood)
        val rightTandL = TrendImageFactory.getMoodDependentColoredTrend(rightTrendString, requireContext(), 16, 16, mood)


        leftTrendImageView.setImageDrawable(leftTandL)
        rightTrendImageView.setImageDrawable(rightTandL)
    }

    override fun showCharts(
        reportsPlot: ReportDetailsResponse?,
        groupReportsPlot: ReportDetailsResponse?,
        paid: Boolean
    ) {
        // The click keeps the responses and paid flag from this call: paid opens the report sheet,
        // unpaid the payment screen.
        chartDetailsImageView.setOnClickListener {
            Log.logViewAction(this, it)
            showChart(reportsPlot, groupReportsPlot, paid, it)
        }
        // Only the report marked isCurrent is plotted; when none matches, the wrapper holds a null
        // report and addChart draws no line for it.
        val userReport = ReportingPeriodsReportWrapper(
            reportsPlot?.reportingPeriodsReports?.firstOrNull { it.isCurrent == true }
        ).apply {
            color = R.color.deep_sky_blue
            // The unpaid formatters show a label instead of the number, and the class label is
            // drawn at size 9.
            valueFormatter = UserChartValueFormatter(paid)
        }
        val classReport = ReportingPeriodsReportWrapper(
            groupReportsPlot?.reportingPeriodsReports?.firstOrNull { it.isCurrent == true }
        ).apply {
            color = R.color.blue_grey_two
            valueFormatter = ClassChartValueFormatter(paid)
            if (!paid) valueTextSize = 9f
        }

        // chartGroup is shown even if both lines come out empty; the chart then shows its no-data
        // text.
        showReports(userReport, classReport)

        chartGroup.setVisibility(true)
    }

    // очищаем графики
    private fun clearChart() {
        // Drops the chart's data, so it shows the no-data text until addChart assigns lineData
        // again.
        chart.clear()
    }

    override fun showChartClick(view: View) {
    }

    // добавляем линию в график
    private fun addChart(data: ReportingPeriodsReportWrapper) {

        // Returns early when detached, since colors and labels below need requireContext.
        if (context == null) return
        //получаем массив точек
        val entries = data.report?.weekAverages?.filter { (it.value ?: 0f) > 0f }?.map {
            // Week averages that are null, 0 or negative were filtered out above; x is the week
            // number plus 1. Example: week 0 with value 4.5 becomes the point (1, 4.5).
            Entry((it.number ?: 0).toFloat() + 1f, it.value ?: 0f)
        } ?: emptyList()

        if (entries.isNotEmpty()) {

            // The x-axis maximum only grows, so after both lines it spans the longer one. Example:
            // a user line ending at x 12 and a class line ending at x 14 leave the maximum at 14.
            if (chart.xAxis.axisMaximum < (entries.maxByOrNull { it.x }?.x ?: 0f))
                chart.xAxis.axisMaximum = entries.maxByOrNull { it.x }?.x ?: 0f
            val color = ContextCompat.getColor(
                requireContext(),
                data.color ?: defaultLineColor
            )
            val label = data.report?.getLocalizedPeriodName(requireContext())

            val lineDataSet = LineDataSet(entries, label)
            lineDataSet.apply {
                valueFormatter = data.valueFormatter
                lineWidth = 3f
                // The line draws no values or circles; its last point is drawn by the separate
                // data set from addChartWithOnePoint.
                setDrawValues(false)
                setDrawCircles(false)
                this.valueTextSize = data.valueTextSize ?: 12f
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                this.color = color
            }

            // lineData is shared, so each call adds to the data sets of earlier calls; two calls
            // leave four data sets.
            lineData.addDataSet(lineDataSet)

            addChartWithOnePoint(data)
            // The extra right offset leaves room for the value label, which ChartRenderer moves to
            // the right of the point.
            chart.setExtraRightOffset(toPx(16).toFloat())
            // Assigning the shared lineData again after the second line makes the chart take up
            // every data set added so far.
            chart.data = lineData
            chart.invalidate()
        }
    }

    //отдельный набор из последней точки с кружком и подписью значения
    private fun addChartWithOnePoint(
        data: ReportingPeriodsReportWrapper
    ) {

        // last throws when nothing matches, but this runs only after addChart found a week average
        // above 0, so a non-null value exists.
        val lastAverage = data.report?.weekAverages?.last { it.value != null }
        // The same x rule as the line, week number plus 1, is used here.
        val entry = Entry(
            (lastAverage?.number?.toFloat() ?: 0f) + 1f,
            lastAverage?.value ?: 0f
        )

        val label = data.report?.getLocalizedPeriodName(requireContext())
        //устанавливаем точки и стиль для оценок
        val pointLineDataSet = LineDataSet(listOf(entry), label)
        pointLineDataSet.apply {
            valueFormatter = data.valueFormatter
            setDrawValues(true)
            this.valueTextSize = data.valueTextSize ?: 12f
            setDrawCircles(true)
            val color = ContextCompat.getColor(
                requireContext(),
                data.color ?: defaultLineColor
            )
            valueTextColor = color
            setCircleColor(color)
            circleRadius = 5f
            // A zero hole radius draws a filled circle.
            circleHoleRadius = 0f
        }

        lineData.addDataSet(pointLineDataSet)

        val animator = chart.animator
        val viewPortHandler = chart.viewPortHandler
        // The renderer is replaced on every call; the custom one moves value labels away from the
        // point.
        chart.renderer = ChartRenderer(chart, animator, viewPortHandler)
    }

    // показываем 2 графика
    private fun showReports(
        userChartData: ReportingPeriodsReportWrapper?,
        groupChartData: ReportingPeriodsReportWrapper?
    ) {
        // Shared data and chart are both cleared first, so a reload does not stack new lines on
        // old ones.
        lineData.clearValues()
        clearChart()

        // Lines are added only when both wrappers exist, the user line first and the class line
        // second.
        if (userChartData != null && groupChartData != null) {
            addChart(userChartData)
            addChart(groupChartData)
        }
    }

    private fun showChart(
        reportsPlot: ReportDetailsResponse?,
        groupReportsPlot: ReportDetailsResponse?,
        paid: Boolean,
        view: View
    ) {
        if (paid) showReport(reportsPlot, groupReportsPlot)
        else showPaymentScreen(view)
    }

    private fun showReport(reportsPlot: ReportDetailsResponse?, groupReportsPlot: ReportDetailsResponse?) {
        val reportsBottomSheet = ReportBottomSheetDialogFragment.newInstance(reportsPlot, groupReportsPlot)
        reportsBottomSheet.show(
            childFragmentManager,
            "ReportBottomSheetDialogFragment"
        )
    }

    private fun showPaymentScreen(view: View) {
        return PaymentActivity.show(this, 1)
    }

    override fun showRating(rankingPlaces: List<RatingItem>, paid: Boolean) {
        ratingCard.setVisibility(true)
        ratingTitleTextView.setOnClickListener {
            // Paid asks the presenter for the subject details screen, unpaid opens the payment
            // screen; the click is logged either way.
            if (paid) presenter.openSubjectDetailsScreen() else showPaymentScreen(ratingTitleTextView)
            Log.logViewAction(this, it)
        }
        ratingAdapter.setPaid(paid)
        ratingAdapter.submitList(rankingPlaces)
    }

    override fun showRatingsTurnOff() {
        // Only the title text changes; the click listener set in showRating stays.
        ratingTitleTextView.text = getString(R.string.all_by_subject)
    }

    override fun showRecentMarks(items: MutableList<FeedItem>, paid: Boolean) {
        recentMarksCard.setVisibility(true)
        recentMarksAdapter.apply {
            setPaid(paid)
            setFeedItems(items)
            // The whole list is rebound after the items and the paid flag are replaced.
            notifyDataSetChanged()
        }
    }

    override fun openAllPlacesClick(view: View) {
    }

    override fun feedItemClick(feedItem: FeedItem?, view: View?, pos: Int?) {
        // Only RecentMark items react; taps on other feed item types are ignored.
        when (feedItem) {
            is RecentMark -> presenter.onRecentMarkClicked(feedItem, view)
        }
    }

    override fun openLessonScreen(personId: Long, groupId: Long, lessonId: Long) {
        LessonDetailsActivity.open(this, personId, groupId, lessonId)
    }

    override fun openSubjectDetailsScreen(
        personId: Long,
        groupId: Long,
        subjectId: Long,
        periodId: Long
    ) {
        SubjectDetailsActivity.open(this, personId, groupId, subjectId, periodId)
    }

    override fun openMarkDetailsScreen(
        personId: Long,
        groupId: Long,
        markId: Long,
        recentMark: RecentMark,
        transitionView: View?
    ) {
        // Nothing opens when the recent mark has null or empty marks.
        recentMark.marks?.takeUnless { it.isEmpty() }?.let { marks ->
            val progress = transitionView?.findViewById<ThreeWayProgressView>(R.id.doubleMarkProgress)
            val transitionOptions = getTransitionOptions(transitionView)
            val intent = Intent(context, MarkDetailsActivity::class.java).apply {
                // Extras use the keys this fragment reads in onViewCreated and
                // tuneTransitionViews.
                putExtra("personId", personId)
                putExtra("id", groupId)
                putExtra("markId", markId)
                // The row ring's transition name is passed on; tuneTransitionViews assigns a name
                // only if it contains "single" or "first".
                putExtra("transitionViewName", progress?.transitionName)
            }

            startActivity(intent, transitionOptions)
        }
    }

    private fun getTransitionOptions(transitionView: View?): Bundle? {
        // Returns null, so the activity starts without shared elements, when there is no view or
        // its context is not an Activity.
        transitionView ?: return null
        val viewsToAnimate = mutableListOf<Pair<View, String?>>()

        val progressView = transitionView.findViewById<ThreeWayProgressView>(R.id.doubleMarkProgress)
        // The progress view is shared under its current transition name; without it the list stays
        // empty.
        progressView?.let { viewsToAnimate.add(Pair(it, it.transitionName)) }

        return if (transitionView.context is Activity) {
            val activity = transitionView.context as Activity
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                *viewsToAnimate.toTypedArray()
            ).toBundle()
        } else null
    }

    override fun finish() {
        activity?.finish()
    }

    override fun showSubjectDetails(
        personId: Long,
        groupId: Long,
        subjectId: Long,
        periodId: Long
    ) {
        SubjectDetailsActivity.open(this, personId, groupId, subjectId, periodId)
    }

    override fun showError(throwable: Throwable) {
        // Errors are only printed; nothing is shown to the user.
        throwable.printStackTrace()
    }

    override fun displayProgress(visibility: Boolean) {
        // Drives the same indicator the user pulls for a refresh.
        swipeRefersh.isRefreshing = visibility
    }

    override fun logRatingSubject(content: String, view: View) {
        Log.logRatingSubject(javaClass, view, content)
    }

    /**
     * Paid shows the value with two decimals, for example 4.5 as "4.50"; unpaid shows the
     * R.string.you label instead of the number.
     */
    inner class UserChartValueFormatter(var paid: Boolean) : IValueFormatter {

        private val mFormat: DecimalFormat

        init {
            mFormat = DecimalFormat("##0.00")
        }

        override fun getFormattedValue(
            value: Float,
            entry: Entry,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler
        ): String {

            return if (paid) mFormat.format(value)
            else getString(R.string.you)
        }
    }

    /**
     * Works like UserChartValueFormatter, but the unpaid label is R.string.your_class with three
     * leading spaces.
     */
    inner class ClassChartValueFormatter(var paid: Boolean) : IValueFormatter {

        private val mFormat: DecimalFormat

        init {
            mFormat = DecimalFormat("##0.00")
        }

        override fun getFormattedValue(
            value: Float,
            entry: Entry,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler
        ): String {

            return if (paid) mFormat.format(value)
            else "   ${getString(R.string.your_class)}"
        }
    }

    /**
     * Used by addChartWithOnePoint; it changes only where value labels go and leaves all other
     * drawing to LineChartRenderer.
     */
    inner class ChartRenderer(
        chart: LineChart,
        animator: ChartAnimator,
        viewPortHandler: ViewPortHandler
    ) :
        LineChartRenderer(chart, animator, viewPortHandler) {
        //смещаем подпись значения относительно точки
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
            // Labels move toPx(18) right and toPx(12) down from the point, so they do not cover
            // the circle.
            val newY = y + toPx(12)
            super.drawValue(
                c,
                valueFormatter,
                value,
                entry,
                dataSetIndex,
                x + toPx(18),
                newY,
                color
            )
        }
    }

    /**
     * Color resource used when a wrapper has no color of its own.
     */
    private val defaultLineColor = R.color.red

    /**
     * One LineData reused across reloads; property initializers run at construction, so it exists
     * before any view callback.
     */
    private val lineData = LineData()
}
