/*
 * Binds a mark-correction feed item: the subject title, an emoji decoded from a code point, the
 * old and new marks each shown as coloured text or a lock, and a caption. Both marks go through
 * the same restricted-or-shown branch, and their colour comes from the mark's mood name. When no
 * code point is given, the emoji view is left as it was.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList

import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.databinding.ItemRatingAvgMarkCorrectionBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.rating.MarksCorrection

class RatingAvgMarkCorrectionHolder(
        val viewBinding: ItemRatingAvgMarkCorrectionBinding,
        private val feedItemClickListener: FeedItemClickListener,
) : FeedItemHolder<MarksCorrection>(viewBinding.root) {

    override fun applyData(data: MarksCorrection) {
        // The root view is passed along with the item, so the listener receives the tapped row.
        viewBinding.root.setOnClickListener { feedItemClickListener.feedItemClick(data, viewBinding.root) }
        viewBinding.avgMarkCorrectionTitleTextView.text = data.subject?.subjectName ?: ""
        // Emoji code point arrives in "U+XXXX" form
        data.emojiCodepoint?.replace("U+", "")?.toInt(16)?.let { viewBinding.emojiTextView.text = String(Character.toChars(it)) }

        // A restricted mark clears its text and shows the lock. The text colour from an earlier
        // bind is left unchanged.
        if (data.markFrom?.contentRestricted() == true) {
            viewBinding.fromMarkTextView.text = ""
            viewBinding.fromMarkLock.setVisibility(true)
        } else {
            viewBinding.fromMarkLock.setVisibility(false)
            viewBinding.fromMarkTextView.text = data.markFrom?.value
            // A missing mood is passed to the colour lookup as an empty name.
            viewBinding.fromMarkTextView.setTextColor(MarkBackgroundFactory.getMarkMoodColor(viewBinding.fromMarkTextView.context, data.markFrom?.mood?.name ?: ""))
        }

        if (data.markTo?.contentRestricted() == true) {
            viewBinding.toMarkTextview.text = ""
            viewBinding.toMarkLock.setVisibility(true)
        } else {
            viewBinding.toMarkLock.setVisibility(false)
            viewBinding.toMarkTextview.text = data.markTo?.value
            viewBinding.toMarkTextview.setTextColor(MarkBackgroundFactory.getMarkMoodColor(viewBinding.toMarkTextview.context, data.markTo?.mood?.name ?: ""))
        }

        viewBinding.labelTextView.text = data.text ?: ""
    }

}
