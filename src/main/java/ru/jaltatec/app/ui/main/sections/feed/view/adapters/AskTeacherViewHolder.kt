/*
 * Binds an AskTeacher feed item into its card, filling in the mark value and its background, the
 * description and the button caption. The button passes the item and the card's root view to the
 * shared click listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.databinding.ItemAskTeacherBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.models.AskTeacher

class AskTeacherViewHolder(val viewBinding: ItemAskTeacherBinding, val feedItemClickListener: FeedItemClickListener) :
    FeedItemHolder<AskTeacher>(viewBinding.root) {

    /**
     * Set on every applyData call; null before the first bind.
     */
    var data: AskTeacher? = null

    override fun applyData(data: AskTeacher) {
        this.data = data

        with(viewBinding) {
            markTextView.text = data.mark?.value
            markTextView.background = MarkBackgroundFactory.getMarkBackground(root.context, data.mark)
            descriptionTextView.text = data.text
            askTeacherButton.text = data.buttonText

            // Each bind replaces the previous listener, so a recycled holder reports the item it
            // now shows.
            askTeacherButton.setOnClickListener {
                feedItemClickListener.feedItemClick(data, root)
            }
        }
    }
}
