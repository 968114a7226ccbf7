/*
 * Binds a FeedAskTeacherWrapper card. The mark, description and button caption are read from the
 * wrapped askTeacher, while the click listener receives the wrapper itself together with the root
 * view.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.databinding.ItemFeedAskTeacherBinding
import ru.jaltatec.app.ui.main.sections.feed.data.FeedAskTeacherWrapper
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener

class FeedAskTeacherViewHolder(
    val viewBinding: ItemFeedAskTeacherBinding,
    val feedItemClickListener: FeedItemClickListener
):FeedItemHolder<FeedAskTeacherWrapper>(viewBinding.root) {

    /**
     * Set on every applyData call; null before the first bind.
     */
    var data: FeedAskTeacherWrapper? = null

    override fun applyData(data: FeedAskTeacherWrapper) {
        this.data = data

        with(viewBinding){
            markTextView.text = data.askTeacher.mark?.value
            // The background is built from the mark, so a missing mark is passed to the factory as
            // null and the text is cleared.
            markTextView.background = MarkBackgroundFactory.getMarkBackground(markTextView.context, data.askTeacher.mark)

            // Each bind replaces the previous listener, so a recycled holder reports the wrapper
            // it currently shows.
            askTeacherButton.setOnClickListener {
                feedItemClickListener.feedItemClick(data, root)
            }
            askTeacherButton.text = data.askTeacher.buttonText
            descriptionTextView.text = data.askTeacher.text
        }
    }
}
