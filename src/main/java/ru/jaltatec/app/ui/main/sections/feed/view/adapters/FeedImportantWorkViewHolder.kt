/*
 * Binds one ImportantWork into a feed card: date header, work type, subject with its
 * knowledge-area image, two mark slots with labels, lock icons and a write-teacher button. The
 * mark slots come from the first model present, in the order V2 summative marks, then legacy
 * summative marks, then average marks. The feed path always binds as paid; the two-argument
 * applyData lets a caller pass paid = false, which matters only for legacy summative marks. Card
 * clicks and write-teacher clicks go to the ImportantWorkClickListener passed in, and the item
 * last bound stays in data.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.databinding.ItemFeedImportantWorkBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.feedScreen.ImportantWork
import ru.jaltatec.core.networking.feedScreen.ImportantWorkSummativeMarkV2
import ru.jaltatec.core.networking.models.AverageMark
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core.networking.models.SummativeMark

/**
 * showWorkDate decides whether the date header is visible on every bind.
 */
class FeedImportantWorkViewHolder(
    val viewBinding: ItemFeedImportantWorkBinding,
    private var showWorkDate: Boolean,
    private val importantWorkClickListener: FeedImportantWorksWrapperHolder.ImportantWorkClickListener
) : FeedItemHolder<ImportantWork>(viewBinding.root) {

    /**
     * Set at the start of each applyData call, including when the item is null.
     */
    var data: ImportantWork? = null

    override fun applyData(data: ImportantWork) {
        applyData(data, true)
    }

    fun applyData(data: ImportantWork?, paid: Boolean) {
        this.data = data

        viewBinding.workDateTextView.text = DateFormat.formatOrElse(data?.date, "EEEE, dd MMM")
        viewBinding.workDateTextView.setVisibility(showWorkDate)

        viewBinding.workNameTextView.text = data?.workTypeName
        viewBinding.subjectNameTextView.text = data?.subject?.name
        viewBinding.knowledgeAreaImage.setImageResource(
            KnowledgeAreaImageFactory.getKnowledgeAreaRes(data?.subject)
        )

        // Priority is V2 summative marks, then legacy summative marks, then average marks. If none
        // is set, the mark texts, labels and lock icons are cleared.
        if (null != data?.summativeMarksV2) {
            bindSummativeMarkV2(data?.summativeMarksV2!!)
            bindSummativeMarkV2LockIcons((data?.summativeMarksV2!!).contentRestricted())
        } else if (null != data?.summativeMarks) {
            // With paid = false, both marks are blanked and both slots show a lock.
            bindSummativeMark(data?.summativeMarks, paid)
            bindLockIcons(!paid)
        } else if (null != data?.averageMarks) {
            bindAverageMark(data, data?.averageMarks)
            // Here the lock comes from the average marks' own restriction rather than from
            // payment.
            bindLockIcons(data?.averageMarks!!.contentRestricted())
        } else {
            viewBinding.leftMarkTextView.text = ""
            viewBinding.rightMarkTextView.text = ""
            viewBinding.leftLabelTextView.text = ""
            viewBinding.rightLabelTextView.text = ""
            bindLockIcons(false)
        }

        // The listener is rebound on each bind, so it reports the item from this call and not one
        // from before recycling.
        viewBinding.root.setOnClickListener {
            importantWorkClickListener.feedItemClick(data as FeedItem)
        }
        // Clips the card's content to the outline of the importantWork view.
        viewBinding.importantWork.clipToOutline = true

        bindEntryPoint(data?.messengerEntryPoint, data?.lessonId)
    }

    /**
     * The button always gets a listener but does nothing without an entry point, and in that case
     * it is hidden anyway.
     */
    private fun bindEntryPoint(messengerEntryPoint: MessengerEntryPoint?, lessonId: Long?) = with(viewBinding.writeTeacherButton) {
        setOnClickListener {
            if (messengerEntryPoint != null) {
                importantWorkClickListener.onImportantWorkWriteTeacherClick(it, messengerEntryPoint, lessonId)
            }
        }
        text = messengerEntryPoint?.text
        setVisibility(messengerEntryPoint != null)
    }

    /**
     * Left and right slots depend on whether a weighted mark exists. With one, the left slot shows
     * the weighted average and the right the plain average. Without one, the left shows the plain
     * average and the right the average by important works.
     */
    private fun bindAverageMark(importantWork: ImportantWork, averageMarks: AverageMark?) {

        // Marks are blanked only when the metadata says restricted is true; missing metadata
        // counts as not restricted.
        if (null == averageMarks?.metadata?.isRestricted || averageMarks?.metadata?.isRestricted != true) {
            if (null == importantWork.averageMarks) {
                viewBinding.leftMarkTextView.text = "-"
                viewBinding.rightMarkTextView.text = "-"
            } else if (averageMarks?.hasWeightedMark() == true) {
                viewBinding.leftMarkTextView.text = averageMarks.getWeightedAvgOrElse()
                viewBinding.rightMarkTextView.text = averageMarks.getAvgMarkOrElse()
            } else {
                viewBinding.leftMarkTextView.text = averageMarks?.getAvgMarkOrElse()
                viewBinding.rightMarkTextView.text = averageMarks?.getImpWorkAvgOrElse()
            }
        } else {
            viewBinding.leftMarkTextView.text = ""
            viewBinding.rightMarkTextView.text = ""
        }

        // The labels use the same hasWeightedMark test as the values, so each label matches the
        // number above it.
        viewBinding.leftLabelTextView.text = viewBinding.root.context.getString(
            if (importantWork.averageMarks?.hasWeightedMark() == true)
                R.string.avg_weighted_mark_label else R.string.common_avg_mark_label
        )
        viewBinding.rightLabelTextView.text = viewBinding.root.context.getString(
            if (importantWork.averageMarks?.hasWeightedMark() == true)
                R.string.common_avg_mark_label else R.string.by_imp_works_label_short
        )
    }

    /**
     * Labels are set even when unpaid, so an unpaid card shows its labels over empty marks.
     */
    private fun bindSummativeMark(summativeMark: SummativeMark?, paid: Boolean) {
        viewBinding.leftMarkTextView.text = if (paid) summativeMark?.sectionMarkString else ""
        viewBinding.rightMarkTextView.text = if (paid) summativeMark?.quarterMarkString else ""
        viewBinding.leftLabelTextView.text = viewBinding.root.context.getString(R.string.sor)
        viewBinding.rightLabelTextView.text = viewBinding.root.context.getString(R.string.soch)
    }

    /**
     * Only the left slot is used; restricted content gets an empty score, and its lock comes from
     * bindSummativeMarkV2LockIcons.
     */
    private fun bindSummativeMarkV2(summativeMark: ImportantWorkSummativeMarkV2) {
        viewBinding.leftMarkTextView.text =
            if (summativeMark.contentRestricted()) ""
            else summativeMark.getScoreString()
        viewBinding.leftLabelTextView.text = viewBinding.root.context.getString(R.string.score)
        viewBinding.rightLabelTextView.text = ""
    }

    /**
     * When not restricted, the drawable is null, which removes a lock left over from an earlier
     * bind. An alpha of 80 out of 255 dims the tinted icon.
     */
    private fun bindSummativeMarkV2LockIcons(contentRestricted: Boolean) {
        val leftLockIcon =
            if (contentRestricted) ContextCompat.getDrawable(viewBinding.leftMarkTextView.context, R.drawable.ic_lock_24dp)
            else null

        leftLockIcon?.alpha = 80
        leftLockIcon?.setTint(ContextCompat.getColor(viewBinding.root.context, R.color.dk_white_const))

        viewBinding.leftMarkTextView.setCompoundDrawablesWithIntrinsicBounds(leftLockIcon, null, null, null)
    }

    /**
     * Same lock logic as the V2 variant, but applied to both mark slots.
     */
    private fun bindLockIcons(contentRestricted: Boolean) {
        val leftLockIcon =
            if (contentRestricted) ContextCompat.getDrawable(viewBinding.leftMarkTextView.context, R.drawable.ic_lock_24dp)
            else null

        leftLockIcon?.alpha = 80
        leftLockIcon?.setTint(ContextCompat.getColor(viewBinding.root.context, R.color.dk_white_const))

        viewBinding.leftMarkTextView.setCompoundDrawablesWithIntrinsicBounds(leftLockIcon, null, null, null)
        viewBinding.rightMarkTextView.setCompoundDrawablesWithIntrinsicBounds(leftLockIcon, null, null, null)
    }
}
