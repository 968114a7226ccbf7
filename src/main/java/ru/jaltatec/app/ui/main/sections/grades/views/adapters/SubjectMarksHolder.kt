/*
 * Binds one subject's grade data into a reusable feed row: the name, a rounded mood background, an
 * optional ranking badge, one mark panel and a strip of recent marks. applyData picks one panel in
 * priority order: final mark, then summative mark, then marks correction, then average. Each panel
 * method hides the other panels' containers, so a reused row keeps no stale panel. currentSubject
 * holds the latest bound data. Click listeners and the deferred recent-marks fill read it when
 * they run, so they follow rebinds. Recent marks are inflated one at a time and added only while
 * they fit the row's width, with a "more" view closing an overflowing strip.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import javax.inject.Inject

import ru.jaltatec.app.R
import ru.jaltatec.app.core.canFitIntoContainer
import ru.jaltatec.app.core.context
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.core.networking.gradesScreen.AverageMark
import ru.jaltatec.app.core.networking.gradesScreen.GradesRankingPlace
import ru.jaltatec.app.core.networking.gradesScreen.MarksCorrection
import ru.jaltatec.app.core.networking.gradesScreen.RecentMark
import ru.jaltatec.app.core.networking.gradesScreen.SubjectFinalMark
import ru.jaltatec.app.core.networking.gradesScreen.SubjectMarks
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.SubjectMoodImageFactory
import ru.jaltatec.app.core.utils.TrendImageFactory
import ru.jaltatec.app.databinding.GradesMoreMarksBinding
import ru.jaltatec.app.databinding.ItemMarkBinding
import ru.jaltatec.app.databinding.ItemSubjectMarksBinding
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

/**
 * Row holder for one subject. clickListener receives row clicks, question-image clicks and clicks
 * on the marks-correction section.
 */
class SubjectMarksHolder(
    val viewBinding: ItemSubjectMarksBinding,
    val clickListener: ClickListener
) : FeedItemHolder<SubjectMarks>(viewBinding.root) {

    /**
     * Read by applyData on every bind, so it must be injected before the first bind.
     */
    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * Null until the first applyData. Lambdas read this field instead of capturing their argument,
     * so they act on whichever subject was bound last.
     */
    private var currentSubject: SubjectMarks? = null

    init {
        // Runs before any applyData can be called; reading settingsRepository without this
        // injection would throw UninitializedPropertyAccessException.
        DnevnikApp.appComponent.inject(this)
    }

    override fun applyData(data: SubjectMarks) {
        currentSubject = data

        viewBinding.root.setOnClickListener {
            clickListener.feedItemClick(currentSubject, it)
        }

        viewBinding.subjectTextView.text = data.subject?.name

        loadBackground(viewBinding.moodImageView, data)

        // Even when the setting is on, displayRating hides the position and crown if a final mark
        // exists.
        val isRatingDisplayed = settingsRepository.mainRatingSetting
        if (isRatingDisplayed) displayRating(data.rankingPlace, data.hasFinalMark())
        else hideRating()

        // Only the first matching branch runs. For example, a subject with both a final and a
        // summative mark shows only the final mark.
        when {
            data.hasFinalMark() -> displayFinalMark(data.finalMark)

            data.hasSummativeMark() -> displaySummativeMark(data)

            // hideRating runs after displayRating above and undoes it, so the rating badge never
            // shows beside the correction panel.
            data.hasMarksCorrection() -> {
                bindMarksCorrections(data.marksCorrection!!, data.averageMarks)
                hideRating()
            }

            else -> displayAvgMark(data.averageMarks)
        }

        // The label is hidden when recentMarks is null or empty.
        viewBinding.recentLabelTextView.setVisibility(!data.recentMarks.isNullOrEmpty())
        // Recent marks are only added while they fit the row's width, so the row must be measured
        // first. Otherwise filling is delayed until after layout, using the subject from the
        // latest bind.
        if (viewBinding.periodMarks.isLaidOut) {
            replaceRecentMarks(data)
        } else {
            viewBinding.periodMarks.post {
                replaceRecentMarks(currentSubject)
            }
        }
    }

    private fun replaceRecentMarks(data: SubjectMarks?) {
        // The row is reused, so marks from an earlier subject must be removed before drawing.
        // Without this, marks would pile up across binds.
        viewBinding.periodMarks.removeAllViews()
        drawRecentMarks(data?.recentMarks, viewBinding.periodMarks)
    }

    private fun displayRating(
        gradesRankingPlace: GradesRankingPlace?,
        hasFinalMark: Boolean
    ) {
        // A null ranking place counts as not restricted.
        val isAccessRestricted = gradesRankingPlace?.contentRestricted()?: false

        // Shown only when a place exists and there is no final mark. When access is restricted,
        // the text is cleared and the lock icon shows instead.
        viewBinding.ratingPositionTextView.setVisibility(gradesRankingPlace != null && !hasFinalMark)
        viewBinding.ratingPositionTextView.text = if (!isAccessRestricted) gradesRankingPlace?.place.toString() else ""

        viewBinding.crownImageView.setVisibility(
            gradesRankingPlace?.place == 1 && !hasFinalMark && !isAccessRestricted
        )

        viewBinding.ratingLockImageView.setVisibility(isAccessRestricted)
        // Places 1 to 3 get the yellow rhombus, for example place 2 is yellow and place 4 is
        // white. A null place fails the range check and gets white, and a restricted place is
        // always white.
        viewBinding.ratingPositionTextView.background = ContextCompat.getDrawable(
            viewBinding.root.context,
            if (gradesRankingPlace?.place in 1..3 && !isAccessRestricted) {
                R.drawable.ic_rhombus_yellow
            } else {
                R.drawable.ic_rhombus_white
            }
        )
    }

    /**
     * Text and background are cleared as well, so a reused row shows no badge left over from an
     * earlier bind.
     */
    private fun hideRating() {
        viewBinding.ratingPositionTextView.setVisibility(false)
        viewBinding.ratingPositionTextView.text = ""
        viewBinding.crownImageView.setVisibility(false)
        viewBinding.ratingLockImageView.setVisibility(false)
        viewBinding.ratingPositionTextView.background = null
    }

    private fun loadBackground(moodImageView: ImageView, data: SubjectMarks?) {
        // Corner radius of 16, converted to pixels by toPx.
        val cornerRadius = RequestOptions.bitmapTransform(RoundedCorners(16.toPx()))

        with(moodImageView.context) {
            // A final mark forces the neutral background whatever the subject's mood.
            val resId = if (data?.hasFinalMark() == true) R.drawable.mark_mood_neutral
                        else SubjectMoodImageFactory.getSubjectMoodBackgroundRes(data?.subject?.subjectMood)
            Glide.with(moodImageView)
                .load(ContextCompat.getDrawable(this, resId))
                .apply(cornerRadius)
                .into(moodImageView)
        }
    }

    private fun displayFinalMark(finalMark: SubjectFinalMark?) {
        // A null final mark counts as not restricted.
        val isAccessRestricted = finalMark?.contentRestricted()?: false

        viewBinding.avgMarkContainer.setVisibility(false)
        viewBinding.marksCorrectionGroup.setVisibility(false)
        viewBinding.secondMarkGroup.setVisibility(false)
        viewBinding.finalMarkContainer.setVisibility(true)

        val imageSource = finalMark?.markBackground

        Glide.with(viewBinding.root.context)
                .load(imageSource)
                .into(viewBinding.finalImageView)

        // Shows the value of the first mark. The text is empty when access is restricted or there
        // are no marks.
        viewBinding.finalMarkTextView.text =
            if (!isAccessRestricted) finalMark?.marks?.firstOrNull()?.value ?: "" else ""

        // The drawable is tinted only when access is restricted. Passing null clears a lock left
        // from an earlier bind.
        val finalLockDrawable = if (isAccessRestricted) ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ic_lock_18dp) else null
        finalLockDrawable?.setTint(ContextCompat.getColor(viewBinding.root.context, R.color.dk_transparent_black_50))
        viewBinding.finalMarkTextView.setCompoundDrawablesWithIntrinsicBounds(finalLockDrawable,  null, null, null)
    }

    private fun displaySummativeMark(data: SubjectMarks) {
        viewBinding.avgMarkContainer.setVisibility(true)
        viewBinding.marksCorrectionGroup.setVisibility(false)
        viewBinding.secondMarkGroup.setVisibility(false)
        viewBinding.finalMarkContainer.setVisibility(false)
        // Clears the lock and trend drawables that displayAvgMark may have set on this reused
        // view.
        viewBinding.averageMarkTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // The label is shown only for a non-empty summativeMarks, and its text is always the same
        // fixed string.
        viewBinding.markTypeTextView.setVisibility(data.summativeMarks?.isNotEmpty() == true)
        viewBinding.markTypeTextView.text = viewBinding.root.context.resources.getString(R.string.sor)
        viewBinding.averageMarkTextView.text = data.summativeMarks?.sectionMark?.toString()
    }


    private fun displayAvgMark(averageMarks: AverageMark?) {
        val gradeContentRestricted = averageMarks?.contentRestricted() ?: false

        viewBinding.avgMarkContainer.setVisibility(true)
        viewBinding.marksCorrectionGroup.setVisibility(false)
        viewBinding.secondMarkGroup.setVisibility(false)
        viewBinding.finalMarkContainer.setVisibility(false)

        // The label gets an extra View.INVISIBLE argument while the value text does not; both show
        // only when averageMark is non-null.
        viewBinding.markTypeTextView.setVisibility(averageMarks?.averageMark != null, View.INVISIBLE)
        viewBinding.averageMarkTextView.setVisibility(averageMarks?.averageMark != null)

        // hasWeightedMark decides both the label and which average is shown below.
        val isWeightedAverageEnabled = averageMarks?.hasWeightedMark() == true
        viewBinding.markTypeTextView.text = viewBinding.root.context.resources.getString(
            if (isWeightedAverageEnabled) R.string.avg_weighted_mark_label
            else R.string.mark_details_w_average_enabled_right_ball_text
        )

        // The trend icon is 24 by 24 and sits on the right of the value; the lock icon, if any,
        // sits on the left.
        val trendDrawable = TrendImageFactory.getTrendDrawable(
            viewBinding.root.context,
            averageMarks?.averageMarkTrend, 24, 24
        )

        val avgLockDrawable = if (gradeContentRestricted) ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ic_lock_24dp) else null
        avgLockDrawable?.setTint(ContextCompat.getColor(viewBinding.root.context, R.color.dk_transparent_black_50))

        viewBinding.averageMarkTextView.setCompoundDrawablesWithIntrinsicBounds(
            avgLockDrawable,
            null,
            trendDrawable,
            null
        )

        // On the unweighted path, stripping "null" turns a missing average into empty text: a null
        // average gives "" and 4.5 gives "4.5".
        viewBinding.averageMarkTextView.text =
            if (!gradeContentRestricted) {
                if (isWeightedAverageEnabled) averageMarks?.weightedAverageMark.toString()
                else averageMarks?.averageMark.toString().replace("null", "")
            } else ""
    }

    private fun drawRecentMarks(recentMarks: List<RecentMark>?, parentView: LinearLayout) {
        // The whole strip is hidden when the list is null or empty.
        parentView.setVisibility(!recentMarks.isNullOrEmpty())

        // Stops at the first mark that no longer fits into the row
        recentMarks?.take(10)?.forEach {
            // At most ten marks are tried. The return leaves drawRecentMarks itself, because
            // forEach is inline. If seven marks are given and only six fit, the row shows six
            // marks and the "more" view, and the seventh is never drawn.
            if (!drawMark(it, parentView)) return
        }
    }

    private fun drawMark(recentMark: RecentMark, container: LinearLayout): Boolean {
        val isAccessRestricted = recentMark.contentRestricted()

        // Inflated without attaching, so the view can be measured against the container before it
        // is added.
        val recentMarkView = ItemMarkBinding.inflate(
            LayoutInflater.from(container.context),
            viewBinding.periodMarks,
            false
        )

        // A restricted mark shows the lock image and no text. Otherwise the lock is cleared.
        if (!isAccessRestricted) {
            recentMarkView.markTextView.text = recentMark.value
            recentMarkView.lockImageView.setImageDrawable(null)
        } else {
            recentMarkView.markTextView.text = ""
            recentMarkView.lockImageView.setImageResource(R.drawable.ic_lock_18dp)
        }


        // A null isNew counts as not new.
        recentMarkView.isNewMarkerImageView.setVisibility(recentMark.isNew == true)

        // Returns true once the mark is added. Returns false after adding the "more" view, which
        // stops the loop in drawRecentMarks.
        return if (recentMarkView.root.canFitIntoContainer(container)) {
            container.addView(recentMarkView.root)
            true
        } else {
            drawMoreView(container)
            false
        }
    }

    /**
     * Adds the view to periodMarks, the same container drawRecentMarks fills.
     */
    private fun drawMoreView(container: LinearLayout) {
        val view = GradesMoreMarksBinding.inflate(
            LayoutInflater.from(container.context),
            viewBinding.periodMarks,
            false
        )

        viewBinding.periodMarks.addView(view.root)
    }

    /**
     * Shows the correction panel: the current average, up to two entries for reaching a target,
     * and the expected period mark.
     */
    private fun bindMarksCorrections(marksCorrection: MarksCorrection, averageMarks: AverageMark?) {
        viewBinding.marksCorrectionGroup.setVisibility(true)

        // The tap is forwarded only when averageMarks is non-null; otherwise nothing happens.
        viewBinding.clickablePlace.setOnClickListener {
            averageMarks?.let {
                clickListener.onMarksCorrectionSectionClick(it, marksCorrection)
            }
        }

        with(viewBinding) {
            finalMarkContainer.setVisibility(false)
            avgMarkContainer.setVisibility(false)

            // Shown only with exactly two entries. With one entry, firstOrNull and lastOrNull give
            // the same item, so the second views are filled but stay hidden.
            secondMarkGroup.setVisibility(marksCorrection.marksToAchieve?.size == 2)

            // A null average counts as not restricted.
            val gradeContentRestricted = averageMarks?.contentRestricted() ?: false

            questionImage.setOnClickListener {
                clickListener.feedItemClick(currentSubject, it)
            }

            mCorAverageMarkTextView.setCompoundDrawablesWithIntrinsicBounds(
                if(gradeContentRestricted) ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ic_lock_24dp) else null,
                null,
                null,
                null
            )

            // The same stripping as in displayAvgMark, so a null average shows as empty text.
            mCorAverageMarkTextView.text =
                if (!gradeContentRestricted)
                    averageMarks?.averageMark.toString().replace("null", "")
                else ""

            // For the first entry, either the count text or the lock icon is shown, never both.
            marksCorrection.marksToAchieve?.firstOrNull()?.let {
                val count = it.count

                // When restricted, the lock drawable is shown and the count text is cleared.
                if (it.contentRestricted()) {
                    firstMarkCountTextView.text = ""
                    firstMarkCountTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(viewBinding.context, R.drawable.ic_lock_18dp),
                        null,
                        null,
                        null
                    )
                } else {
                    firstMarkCountTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    firstMarkCountTextView.text = "$count"
                }

                // The value text is written only when the value is non-null.
                it.value?.let { value -> firstMarkValueTextView.text = "$value" }
            }

            // Binds the last entry the same way as the first, into the second row of views.
            marksCorrection.marksToAchieve?.lastOrNull()?.let {
                val count = it.count

                if (it.contentRestricted()) {
                    secondMarkCountTextView.text = ""
                    secondMarkCountTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(viewBinding.context, R.drawable.ic_lock_18dp),
                        null,
                        null,
                        null
                    )
                } else {
                    secondMarkCountTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    secondMarkCountTextView.text = "$count"
                }

                it.value?.let { value -> secondMarkValueTextView.text = "$value" }
            }

            // The "up to" string is followed by the expected period mark in bold. A null expected
            // mark leaves an empty bold part.
            val expectedMarkText = SpannableStringBuilder()
                .append(viewBinding.context.getString(R.string.up_to))
                .append(
                    marksCorrection.expectedPeriodMark?.toString() ?: "",
                    StyleSpan(Typeface.BOLD),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            // The same spannable is shown in both rows.
            firstExpectedMarkTextView.text = expectedMarkText
            secondExpectedMarkTextView.text = expectedMarkText

        }
    }

    /**
     * Extends the feed callback with a handler for the correction section. This holder calls it
     * only with a non-null average.
     */
    interface ClickListener : FeedItemClickListener {
        fun onMarksCorrectionSectionClick(
            averageMarks: AverageMark,
            marksCorrection: MarksCorrection
        )
    }
}
