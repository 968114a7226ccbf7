/*
 * Shows an invitation with a description, one checkbox per topic and join/refuse buttons. Ticking
 * a checkbox writes straight into its TopicFeed, and the join button reads the ticks back from the
 * stored invitation, so the listener gets the topics ticked at click time. onTopicInvitationShown
 * is called on every bind, including rebinds of the same item.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import android.view.LayoutInflater
import com.google.android.material.checkbox.MaterialCheckBox
import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.ItemFeedTopicInvitationBinding
import ru.jaltatec.app.ui.main.sections.feed.data.FeedTopicInvitationItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.models.TopicFeed

class FeedTopicInvitationHolder(
    val viewBinding: ItemFeedTopicInvitationBinding,
    val clickListener: ClickListener
) : FeedItemHolder<FeedTopicInvitationItem>(viewBinding.root) {

    /**
     * Kept so the join click reads the topics as they are when it is tapped.
     */
    private var invitation: FeedTopicInvitationItem? = null

    override fun applyData(data: FeedTopicInvitationItem) {
        invitation = data

        viewBinding.invitationTextView.text = invitation?.description

        invitation?.topics?.let { showTopics(it) }

        clickListener.onTopicInvitationShown()

        viewBinding.joinInvitationButton.setOnClickListener {
            val selectedTopics = invitation?.topics?.filter { it.isChecked }
            // Joining with no topics ticked is reported as a refusal.
            if (selectedTopics.isNullOrEmpty()) {
                clickListener.onTopicInvitationRefuseClick()
            } else {
                clickListener.onTopicInvitationJoinClick(selectedTopics)
            }
        }
        viewBinding.refuseInvitationButton.setOnClickListener { clickListener.onTopicInvitationRefuseClick() }
    }

    private fun showTopics(topics: List<TopicFeed>) {
        // Cleared first so a recycled holder does not pile up checkboxes.
        viewBinding.topicsContainer.removeAllViews()

        val inflater = LayoutInflater.from(viewBinding.topicsContainer.context)
        for (topic in topics) {
            val checkBox = inflater.inflate(R.layout.item_invitation_topic, viewBinding.topicsContainer, false) as MaterialCheckBox
            checkBox.text = topic.title
            // The checked state is set before the listener is attached, so the starting value is
            // not written back.
            checkBox.isChecked = topic.isChecked
            // Changes the model in place, so the choice survives a rebind that reuses the same
            // topic objects.
            checkBox.setOnCheckedChangeListener { _, isChecked -> topic.isChecked = isChecked }
            viewBinding.topicsContainer.addView(checkBox)
        }
    }

    interface ClickListener : FeedItemClickListener {
        fun onTopicInvitationJoinClick(topics: List<TopicFeed>)
        fun onTopicInvitationRefuseClick()
        fun onTopicInvitationShown()
    }
}
