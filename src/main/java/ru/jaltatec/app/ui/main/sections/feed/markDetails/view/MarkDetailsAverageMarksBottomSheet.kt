/*
 * Shows a subject's average or summative marks, the student's rating place and a report chart in a
 * bottom sheet, all taken from a MarkDetailsResponse passed in through navigation arguments.
 * onCreate injects analytics from a Dagger component and onCreateView inflates the binding.
 * onViewCreated then passes the response first to showAverages, which picks one header layout and
 * binds the rating, and then to showChart. The bind and display helpers share only the header
 * views inside viewBinding. Several of them write the same view properties, so their call order
 * decides what stays on screen.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.di.components.DaggerMarkDetailsAverageMarksScreenComponent
import ru.jaltatec.app.core.di.components.MarkDetailsAverageMarksScreenComponent
import ru.jaltatec.app.core.di.dependencies.MarkDetailsAverageMarksScreenDependencies
import ru.jaltatec.app.core.fragments.CoreBottomSheet
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.core.utils.TrendImageFactory
import ru.jaltatec.app.databinding.BottomSheetAveragesMarksBinding
import ru.jaltatec.app.ui.main.sections.feed.markDetails.reportDetails.ReportDetailsFragment
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core.networking.Period
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse.AverageMark
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse.Indicator
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse.MarkDetailsSummativeMarkV2
import ru.jaltatec.core.networking.models.MarkDetails
import ru.jaltatec.core.networking.models.SummativeMark

class MarkDetailsAverageMarksBottomSheet : CoreBottomSheet() {

    override val name: String = "MarkDetailsAverageMarksScreen"

    /**
     * Set by component.inject in onCreate; because it is lateinit, reading it before that throws.
     */
    @Inject
    override lateinit var analytics: Analytics

    /**
     * Nullable, so every helper reaches views through safe calls and changes nothing while it is
     * null.
     */
    private var viewBinding: BottomSheetAveragesMarksBinding? = null

    private val args: MarkDetailsAverageMarksBottomSheetArgs by navArgs()
    /**
     * The Dagger factory receives the dependencies found for the
     * MarkDetailsAverageMarksScreenDependencies class; here the component is used only to inject
     * this fragment.
     */
    private val component: MarkDetailsAverageMarksScreenComponent by nonConfigurationInstance {
        DaggerMarkDetailsAverageMarksScreenComponent
            .factory()
            .create(findDependenciesByClass(MarkDetailsAverageMarksScreenDependencies::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate, so analytics is set before any view callback runs.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = BottomSheetAveragesMarksBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no response in the arguments, neither the header nor the chart is bound and the
        // layout keeps its inflated state.
        args.markDetailsResponse?.let { data ->
            showAverages(data)
            showChart(data)
        }
    }

    private fun showAverages(data: MarkDetailsResponse) {
        viewBinding?.reportHeaderContainer?.let { headerContainer ->
            // Restricted averages mean the content is not paid
            val isPaid = data.subjectCard?.averageMarks?.metadata?.isRestricted ?: false == false
            // Ids are compared with !=, so two null ids count as the same period. A response
            // period id of 3 against an argument id of 2 takes the finished branch, and a null
            // response period is named from Period(null, 0, null).
            if (data.period?.id != args.period?.id) {
                // The mark belongs to another period: only show that this period is finished
                headerContainer.reportingPeriodFinish.text = getString(
                    R.string.period_s_finished,
                    context?.let { ctx ->
                        Period(data.period?.id, data.period?.number ?: 0, data.period?.type).getLocalizedNameWithNumber(ctx)
                    }
                )
                // The two display calls hide the mark values and titles, the rating views and the
                // rating lock, leaving only the finished label.
                headerContainer.reportingPeriodFinish.setVisibility(true)
                displayAvgContent(false)
                displayRatingContent(false)
            } else {
                // Everything is made visible first, and the steps below may hide parts again, for
                // example displayRatingContent(false) when rating is disabled.
                displayAvgContent(true)
                displayRatingContent(true)
                headerContainer.reportingPeriodFinish.setVisibility(false)
                // Branch order sets priority: V2 summative data wins over plain summative marks,
                // which win over averages. The V2 path ignores isPaid and checks its own
                // restriction, and only the averages path sets transition names.
                when {
                    data.subjectCard?.summativeMarksV2 != null -> bindSummativeV2Mark(data.subjectCard?.summativeMarksV2)

                    data.hasSummativeMark() -> {
                        bindSummativeMark(data.summativeMarks, isPaid)
                    }

                    else -> {
                        bindAverageMark(data.subjectCard?.averageMarks, isPaid)
                        bindIndicatorsTransitionsNames(data.markDetails)
                    }

                }

                if (args.ratingEnabled) {
                    bindRating(data)
                } else {
                    displayRatingContent(false)
                }
            }
            // Runs in both branches and always uses the averages' mood, even when a summative mark
            // fills the header.
            headerContainer.root.background = MarkBackgroundFactory.getReportHeaderBackground(
                headerContainer.context,
                data.subjectCard?.averageMarks?.averageMarkMood,
            )
        }
    }

    /**
     * Order matters. When not paid, bindLocks blanks both texts, and in every case it sets the end
     * drawable of both marks to a lock or to null. bindTrends runs after it, so a paid trend icon
     * is not wiped by that null.
     */
    private fun bindAverageMark(averageMarks: AverageMark?, isPaid: Boolean) {
        bindValues(averageMarks, isPaid)
        bindTitles(averageMarks)
        bindLocks(isPaid)
        bindTrends(averageMarks, isPaid)
        bindTrendIndicator(averageMarks)
    }

    private fun bindTrends(averageMark: AverageMark?, isPaid: Boolean) {
        // When an indicator is present, the trend goes to the separate indicator image in
        // bindTrendIndicator instead, so end drawables are set here only for paid marks without
        // one.
        if (isPaid && averageMark?.indicator == null) {


            // Trend sources follow the slots in bindValues. A weighted mark puts the weighted
            // trend on the left and the plain average on the right; otherwise the plain average is
            // on the left and important works on the right.
            val leftTrend = if (averageMark?.hasWeightedMark() == true) averageMark.weightedAverageMarkTrend else averageMark?.averageMarkTrend
            val leftMarkTrendDrawable =
                context?.let { ctx -> TrendImageFactory.getTrendDrawable(ctx, leftTrend, 24, 24) }

            val rightTrend = if (averageMark?.hasWeightedMark() == true) averageMark.averageMarkTrend else averageMark?.averageMarkByImportantWorkTrend
            val rightMarkTrendDrawable =
                context?.let { ctx -> TrendImageFactory.getTrendDrawable(ctx, rightTrend, 24, 24) }

            viewBinding?.reportHeaderContainer?.let { container ->
                container.leftMark.setCompoundDrawablesWithIntrinsicBounds(null, null, leftMarkTrendDrawable, null)
                container.rightMark.setCompoundDrawablesWithIntrinsicBounds(null, null, rightMarkTrendDrawable, null)
            }
        }
    }

    private fun bindLocks(isPaid: Boolean) {
        // When not paid, both texts are blanked here, since bindValues leaves them untouched in
        // that case.
        val lock = if (!isPaid) {
            viewBinding?.reportHeaderContainer?.let { container ->
                container.leftMark.text = ""
                container.rightMark.text = ""
            }
            context?.let { ctx ->
                ContextCompat.getDrawable(ctx, R.drawable.ic_lock_24dp)
            }
        } else {
            null
        }

        context?.let { ctx ->
            lock?.setTint(ContextCompat.getColor(ctx, R.color.dk_white_const))
        }
        // The same lock instance goes on both marks. When paid, lock is null and any earlier end
        // drawable is removed.
        viewBinding?.reportHeaderContainer?.let { container ->
            container.leftMark.setCompoundDrawablesWithIntrinsicBounds(null, null, lock, null)
            container.rightMark.setCompoundDrawablesWithIntrinsicBounds(null, null, lock, null)
        }
    }

    private fun bindTrendIndicator(averageMark: AverageMark?) {
        // Up and Down get arrows; any other value, or a null indicator, clears both slots.
        val indicatorDrawable = when (averageMark?.indicator) {
            Indicator.Down -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_down_blue)
            Indicator.Up -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_up_blue)
            else -> null
        }

        // The indicator always sits beside the plain average: on the right when a weighted mark
        // takes the left slot, and on the left otherwise. The other slot is cleared.
        viewBinding?.reportHeaderContainer?.let { container ->
            if (averageMark?.hasWeightedMark() == true) {
                container.rightTrendIndicator.setImageDrawable(indicatorDrawable)
                container.leftTrendIndicator.setImageDrawable(null)
            } else {
                container.leftTrendIndicator.setImageDrawable(indicatorDrawable)
                container.rightTrendIndicator.setImageDrawable(null)
            }
        }
    }

    private fun bindIndicatorsTransitionsNames(markDetails: MarkDetails?) {
        viewBinding?.reportHeaderContainer?.let { container ->
            val name = "Indicator${markDetails?.marks?.get(0)?.id}"
            container.rightTrendIndicator.transitionName = name
            container.leftTrendIndicator.transitionName = name
        }
    }

    private fun bindTitles(averageMark: AverageMark?) {
        viewBinding?.reportHeaderContainer?.let { container ->
            if (averageMark?.hasWeightedMark() == true) {
                // Titles mirror bindValues, and the title that changes with the indicator is the
                // one over the plain average, which is the right one here.
                container.leftMarkTitle.text = container.leftMarkTitle.context.getString(R.string.avg_weighted_mark_label)
                container.rightMarkTitle.text = when (averageMark.indicator) {
                    Indicator.Up -> container.rightMarkTitle.context.getString(
                        R.string.mark_details_w_average_enabled_right_ball_text_up
                    )

                    Indicator.Down -> container.rightMarkTitle.context.getString(
                        R.string.mark_details_w_average_enabled_right_ball_text_down
                    )

                    else -> container.rightMarkTitle.context.getString(
                        R.string.mark_details_w_average_enabled_right_ball_text
                    )
                }
            } else {
                // Without a weighted mark the plain average is on the left, so the left title
                // follows the indicator.
                container.leftMarkTitle.text = when (averageMark?.indicator) {
                    Indicator.Up -> container.leftMarkTitle.context.getString(R.string.common_avg_mark_label_up)
                    Indicator.Down -> container.leftMarkTitle.context.getString(R.string.common_avg_mark_label_down)
                    else -> container.leftMarkTitle.context.getString(R.string.common_avg_mark_label)
                }
                container.rightMarkTitle.text = container.rightMarkTitle.context.getString(R.string.by_imp_works_label_short)
            }
        }
    }

    private fun bindValues(averageMarks: AverageMark?, isPaid: Boolean) {
        viewBinding?.reportHeaderContainer?.let { container ->
            if (averageMarks?.hasWeightedMark() == true) {
                // When not paid, no text is written here; bindLocks blanks both marks afterwards.
                if (isPaid) {
                    // In the weighted case the plain average goes on the right and the weighted
                    // average on the left.
                    container.rightMark.text = averageMarks.getAvgMarkOrElse()
                    container.leftMark.text = averageMarks.getWeightedAvgOrElse()
                }
            } else {
                if (isPaid) {
                    // Otherwise the important-work average goes on the right and the plain average
                    // on the left; a null averageMarks sets null text on both.
                    container.rightMark.text = averageMarks?.getImpWorkAvgOrElse()
                    container.leftMark.text = averageMarks?.getAvgMarkOrElse()
                }
            }
        }
    }

    private fun bindRating(data: MarkDetailsResponse) {
        // Only an explicit true from contentRestricted takes the locked path; a missing
        // subjectCard or studentPlace falls through to bindRating(null).
        if (data.subjectCard?.studentPlace?.contentRestricted() == true) {
            bindRestrictedRating(data)
        } else {
            bindRating(data.subjectCard?.studentPlace?.place)
        }
    }

    /**
     * Also toggles ratingLock, so showing the averages makes the lock visible until the rating
     * step decides it.
     */
    private fun displayAvgContent(visibility: Boolean) {
        viewBinding?.reportHeaderContainer?.let { container ->
            container.leftMark.setVisibility(visibility)
            container.leftMarkTitle.setVisibility(visibility)
            container.rightMark.setVisibility(visibility)
            container.rightMarkTitle.setVisibility(visibility)
            container.ratingLock.setVisibility(visibility)
        }
    }

    private fun displayRatingContent(visibility: Boolean) {
        viewBinding?.reportHeaderContainer?.let { container ->
            container.ratingPosition.setVisibility(visibility)
            container.ratingTitle.setVisibility(visibility)
            container.crown.setVisibility(visibility)
            // This helper can hide the lock but never shows it; only bindRestrictedRating does.
            if (!visibility) container.ratingLock.setVisibility(false)
        }
    }

    private fun bindRating(place: Int?) {
        viewBinding?.reportHeaderContainer?.let { container ->
            container.ratingPosition.text = place?.toString() ?: ""
            container.ratingTitle.setVisibility(place != null)
            container.ratingLock.setVisibility(false)
            container.crown.setVisibility(place == 1)
            // place in 1..3 is false for null. For example, 1 gets the crown and yellow, 3 gets
            // yellow without the crown, and 4 gets white.
            val backgroundRes = if (place in 1..3) {
                R.drawable.ic_rhombus_yellow
            } else {
                R.drawable.ic_rhombus_white
            }
            container.ratingPosition.background = context?.let { ctx ->
                ContextCompat.getDrawable(ctx, backgroundRes)
            }
        }
    }

    private fun bindRestrictedRating(markDetails: MarkDetailsResponse) {
        viewBinding?.reportHeaderContainer?.let { container ->
            displayRatingContent(markDetails.rating != null)
            container.crown.setVisibility(false)
            // With a known place, the number is hidden behind the lock, while the rhombus colour
            // still shows whether the place is in the top three.
            markDetails.subjectCard?.studentPlace?.place?.let { place ->
                container.ratingPosition.text = ""
                container.ratingLock.setVisibility(true)


                val ratingDrawable =
                    if (place in 1..3)
                        R.drawable.ic_rhombus_yellow
                    else
                        R.drawable.ic_rhombus_white


                container.ratingPosition.background = ContextCompat.getDrawable(container.context, ratingDrawable)
            }
        }
    }

    private fun bindSummativeMark(summativeMarks: SummativeMark?, isPaid: Boolean) {
        viewBinding?.reportHeaderContainer?.let { container ->
            if (isPaid) {
                // Only the marks depend on isPaid. When not paid, they keep their current text and
                // no lock is drawn, while the titles are set either way.
                container.leftMark.text = summativeMarks?.sectionMarkString
                container.rightMark.text = summativeMarks?.quarterMarkString
            }

            //Откуда брать текст?
            container.leftMarkTitle.text = container.leftMarkTitle.context.getString(R.string.sor)
            container.rightMarkTitle.text = container.rightMarkTitle.context.getString(R.string.soch)
        }
    }

    private fun showChart(data: MarkDetailsResponse) {
        // A ReportDetailsFragment already in chartArea, such as one restored with the fragment's
        // state, is reused so that no second chart is added.
        val existing = childFragmentManager.findFragmentById(R.id.chartArea) as? ReportDetailsFragment
        val fragment = existing ?: ReportDetailsFragment()
        // A new ReportDetailsFragment is added only when none was restored. The commit is asynchronous, so
        // setDataDirectly runs before the child is attached or has a view.
        if (existing == null) {
            childFragmentManager
                .beginTransaction()
                .add(R.id.chartArea, fragment)
                .commitAllowingStateLoss()
        }

        // Plot data is pushed on every call, to a reused or a new fragment alike, and null plots
        // are passed on as they are.
        fragment.setDataDirectly(
            data.subjectCard?.reportsPlot,
            data.subjectCard?.groupReportsPlot
        )
    }


    /**
     * Only the left slot is bound; the right mark and its title keep whatever they held.
     */
    private fun bindSummativeV2Mark(summativeMarks: MarkDetailsSummativeMarkV2?) {


        viewBinding?.reportHeaderContainer?.let { container ->
            if (summativeMarks?.contentRestricted() == true) {
                container.leftMark.text = ""

                val lockDrawable = ContextCompat.getDrawable(
                    container.context,
                    R.drawable.ic_lock_24dp
                )

                lockDrawable?.setTint(ContextCompat.getColor(container.context, R.color.dk_white_const))
                container.leftMark.setCompoundDrawablesWithIntrinsicBounds(null, null, lockDrawable, null)
            } else {
                container.leftMark.text = summativeMarks?.getScoreString()
            }
            container.leftMarkTitle.text = container.context.getString(R.string.score)

            // An indicator is drawn into the left indicator image by its enum name. Without one,
            // the score trend goes on as the end drawable of leftMark at 24 by 24.
            if (summativeMarks?.indicator != null) {
                val trendDrawable = TrendImageFactory.getUniversalTrend(container.context, summativeMarks?.indicator?.name)
                container.leftTrendIndicator.setImageDrawable(trendDrawable)

            } else {

                val leftMarkTrendDrawable =
                    context?.let { ctx -> TrendImageFactory.getTrendDrawable(ctx, summativeMarks?.scoreTrend, 24, 24) }
                viewBinding?.reportHeaderContainer?.let { container ->
                    container.leftMark.setCompoundDrawablesWithIntrinsicBounds(null, null, leftMarkTrendDrawable, null)

                }
            }

        }
    }
}
