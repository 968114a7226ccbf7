/*
 * Binds one important-work card in a View layout: date, work type, subject name and picture, two
 * marks with labels, optional lock icons and a write-to-teacher button. The single mark pair is
 * filled from whichever mark kind the work carries. The lock comes from that kind's own
 * restriction check or, for legacy summative marks, from the paid argument. Each bind rewrites
 * every view it touches, the listeners included, so a recycled holder carries nothing over from
 * its previous work.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.feedScreen.ImportantWork
import ru.jaltatec.app.core.networking.feedScreen.ImportantWorkSummativeMarkV2
import ru.jaltatec.app.core.networking.gradesScreen.AverageMark
import ru.jaltatec.app.core.networking.gradesScreen.SummativeMark
import ru.jaltatec.app.core.networking.models.MessengerEntryPoint
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.databinding.ItemFeedImportantWorkBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

/**
 * showWorkDate is fixed when the holder is built. The listener receives both card taps and
 * write-to-teacher taps.
 */
class FeedImportantWorkViewHolder(
    val viewBinding: ItemFeedImportantWorkBinding,
    private var showWorkDate: Boolean,
    private val importantWorkClickListener: FeedImportantWorksWrapperHolder.ImportantWorkClickListener
) : FeedItemHolder<ImportantWork>(viewBinding.root) {
    /**
     * Holds the last work passed to applyData, null included.
     */
    var data: ImportantWork? = null

    /**
     * The single-argument bind treats the content as paid, so legacy summative marks show their
     * values and carry no lock.
     */
    override fun applyData(data: ImportantWork) {
        applyData(data, true)
    }

    /**
     * A null work leaves the name and subject text empty, and the marks, labels and lock are cleared.
     */
    override fun applyData(data: ImportantWork?, paid: Boolean) {
        this.data = data

        viewBinding.workDateTextView.text = DateFormat.formatOrElse(data?.date, "EEEE, dd MMM")
        viewBinding.workDateTextView.setVisibility(showWorkDate)
        viewBinding.workNameTextView.text = data?.workTypeName
        viewBinding.subjectNameTextView.text = data?.subject?.name
        viewBinding.knowledgeAreaImage.setImageResource(
            KnowledgeAreaImageFactory.getKnowledgeAreaRes(data?.subject)
        )

        // Priority is V2 summative marks, then legacy summative marks, then average marks. Only
        // the first non-null kind sets the values, labels and lock. With none, they are cleared.
        if (data?.summativeMarksV2 != null) {
            val smv2 = data.summativeMarksV2
            bindSummativeMarkV2(smv2)
            // The V2 lock follows the same contentRestricted() check that bindSummativeMarkV2 uses
            // to blank the values.
            bindLockIcons(smv2.contentRestricted())
        } else if (data?.summativeMarks != null) {
            bindSummativeMark(data.summativeMarks, paid)
            // Замок здесь зависит только от признака оплаты на стороне клиента
            bindLockIcons(!paid)
        } else if (data?.averageMarks != null) {
            // The average-mark lock comes from averageMarks.contentRestricted(), while
            // bindAverageMark blanks the values on metadata.isRestricted, so the lock and the
            // blanking rest on separate checks.
            bindAverageMark(data, data.averageMarks)
            bindLockIcons(data.averageMarks.contentRestricted())
        } else {
            viewBinding.leftMarkTextView.text = ""
            viewBinding.rightMarkTextView.text = ""
            viewBinding.leftLabelTextView.text = ""
            viewBinding.rightLabelTextView.text = ""
            bindLockIcons(false)
        }

        // Set again on every bind so a tap reports the current work, which may be null.
        viewBinding.root.setOnClickListener {
            importantWorkClickListener.feedItemClick(data)
        }
        // Clips the card's children to the outline of the importantWork view.
        viewBinding.importantWork.clipToOutline = true

        bindEntryPoint(data?.messengerEntryPoint, data?.lessonId)
    }

    /**
     * Hides the button when there is no entry point. The click handler also checks for null, so a
     * tap with no entry point does nothing. lessonId is passed through unchanged, null included.
     */
    private fun bindEntryPoint(messengerEntryPoint: MessengerEntryPoint?, lessonId: Long?) {
        viewBinding.writeTeacherButton.apply {
            setOnClickListener {
                if (messengerEntryPoint != null) {
                    importantWorkClickListener.onImportantWorkWriteTeacherClick(
                        it,
                        messengerEntryPoint,
                        lessonId
                    )
                }
            }
            text = messengerEntryPoint?.text
            setVisibility(messengerEntryPoint != null)
        }
    }

    /**
     * Cases are tested in order. Restricted metadata blanks both marks, and a missing average
     * shows "-" in both. A weighted mark puts the weighted average on the left and the plain
     * average on the right; otherwise the plain average is on the left and the important-work
     * average on the right. Labels follow the same weighted test, so each label stays over its
     * value, and they are set even when the values are blanked.
     */
    private fun bindAverageMark(importantWork: ImportantWork, averageMarks: AverageMark?) {
        when {
            averageMarks?.metadata?.isRestricted == true -> {
                viewBinding.leftMarkTextView.text = ""
                viewBinding.rightMarkTextView.text = ""
            }

            importantWork.averageMarks == null -> {
                viewBinding.leftMarkTextView.text = "-"
                viewBinding.rightMarkTextView.text = "-"
            }

            averageMarks?.hasWeightedMark() == true -> {
                viewBinding.leftMarkTextView.text = averageMarks.getWeightedAvgOrElse()
                viewBinding.rightMarkTextView.text = averageMarks.getAvgMarkOrElse()
            }

            else -> {
                viewBinding.leftMarkTextView.text = averageMarks?.getAvgMarkOrElse()
                viewBinding.rightMarkTextView.text = averageMarks?.getImpWorkAvgOrElse()
            }
        }

        viewBinding.leftLabelTextView.text = viewBinding.root.context.getString(
            if (importantWork.averageMarks?.hasWeightedMark() == true) {
                R.string.avg_weighted_mark_label
            } else {
                R.string.common_avg_mark_label
            }
        )

        viewBinding.rightLabelTextView.text = viewBinding.root.context.getString(
            if (importantWork.averageMarks?.hasWeightedMark() == true) {
                R.string.common_avg_mark_label
            } else {
                R.string.by_imp_works_label_short
            }
        )
    }

    /**
     * When unpaid, both values are blanked but the R.string.sor and R.string.soch labels stay. The
     * left view shows sectionMarkString and the right view quarterMarkString.
     */
    private fun bindSummativeMark(summativeMark: SummativeMark?, paid: Boolean) {
        viewBinding.leftMarkTextView.text =
            if (paid) summativeMark?.sectionMarkString else ""
        viewBinding.rightMarkTextView.text =
            if (paid) summativeMark?.quarterMarkString else ""
        viewBinding.leftLabelTextView.text = viewBinding.root.context.getString(R.string.sor)
        viewBinding.rightLabelTextView.text = viewBinding.root.context.getString(R.string.soch)
    }

    /**
     * Restricted content blanks both values while the labels remain. The left view shows
     * ratingRecommendedMarkString and the right view recommendedMarkString.
     */
    private fun bindSummativeMarkV2(smv2: ImportantWorkSummativeMarkV2) {
        viewBinding.leftMarkTextView.text =
            if (smv2.contentRestricted()) "" else smv2.ratingRecommendedMarkString
        viewBinding.rightMarkTextView.text =
            if (smv2.contentRestricted()) "" else smv2.recommendedMarkString
        viewBinding.leftLabelTextView.text =
            viewBinding.root.context.getString(R.string.academic_performance_percent)
        viewBinding.rightLabelTextView.text =
            viewBinding.root.context.getString(R.string.recommended_mark)
    }

    /**
     * Sets the left compound drawable of both mark views. False passes null, which removes a lock
     * left over from an earlier bind.
     */
    private fun bindLockIcons(contentRestricted: Boolean) {

        val compoundDrawable =
            if (contentRestricted) ContextCompat.getDrawable(
                viewBinding.leftMarkTextView.context,
                R.drawable.ic_lock_24dp
            ) else null

        // Drawable alpha runs from 0 to 255, so 80 draws the lock at about 31% opacity.
        compoundDrawable?.alpha = 80
        compoundDrawable?.setTint(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.dk_white_const
            )
        )

        viewBinding.leftMarkTextView.setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawable,
            null,
            null,
            null
        )

        viewBinding.rightMarkTextView.setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawable,
            null,
            null,
            null
        )
    }
}
