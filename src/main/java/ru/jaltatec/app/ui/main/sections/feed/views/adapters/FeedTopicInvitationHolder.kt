/*
 * Binds a feed item that invites the user to pick topics: it shows the description, builds one
 * checkbox per topic and sends button presses to the ClickListener. Checkbox changes are written
 * straight into the bound item's topic objects, so the join button later reads the selection from
 * those same objects. Each bind also reports the invitation as shown.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.LayoutInflater

import com.google.android.material.checkbox.MaterialCheckBox

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.TopicFeed
import ru.jaltatec.app.databinding.ItemFeedTopicInvitationBinding
import ru.jaltatec.app.ui.main.sections.feed.data.FeedTopicInvitationItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedTopicInvitationHolder(
    val viewBinding: ItemFeedTopicInvitationBinding,
    val clickListener: ClickListener,
) : FeedItemHolder<FeedTopicInvitationItem>(viewBinding.root) {

    /**
     * Holds the last bound item; the button lambdas read it when clicked, so they see the topics
     * and check states current at that moment.
     */
    private var invitation: FeedTopicInvitationItem? = null

    override fun applyData(data: FeedTopicInvitationItem) {
        invitation = data
        viewBinding.invitationTextView.text = invitation?.description
        // showTopics clears the container itself, so it runs with an empty list when topics is null.
        showTopics(invitation?.topics.orEmpty())
        // Called on every applyData, so rebinding a recycled holder to an item reports it as shown
        // again.
        clickListener.onTopicInvitationShown()
        viewBinding.joinInvitationButton.setOnClickListener {
            // A join press with no checked topics, or with null topics, counts as a refusal: two
            // topics both unchecked lead to onTopicInvitationRefuseClick, not a join with an empty
            // list.
            val checked = invitation?.topics?.filter { it.isChecked }
            if (checked.isNullOrEmpty()) {
                clickListener.onTopicInvitationRefuseClick()
            } else {
                clickListener.onTopicInvitationJoinClick(checked)
            }
        }

        viewBinding.refuseInvitationButton.setOnClickListener {
            clickListener.onTopicInvitationRefuseClick()
        }
    }

    private fun showTopics(topics: List<TopicFeed>) {
        // Clearing first keeps a recycled holder from showing the previous item's checkboxes next
        // to the new ones.
        viewBinding.topicsContainer.removeAllViews()
        val inflater = LayoutInflater.from(viewBinding.topicsContainer.context)
        for (topic in topics) {
            val topicItem = inflater.inflate(
                R.layout.item_invitation_topic,
                viewBinding.topicsContainer,
                false
            ) as MaterialCheckBox
            topicItem.text = topic.title
            // The initial state is set before the listener is attached, so binding does not write
            // back to the topic or fire onLogTopicClick.
            topicItem.isChecked = topic.isChecked
            topicItem.setOnCheckedChangeListener { _, isChecked ->
                topic.isChecked = isChecked
                clickListener.onLogTopicClick()
            }
            viewBinding.topicsContainer.addView(topicItem)
        }
    }

    interface ClickListener : FeedItemClickListener {

        fun onTopicInvitationShown()

        fun onTopicInvitationJoinClick(topics: List<TopicFeed>)

        fun onTopicInvitationRefuseClick()

        fun onLogTopicClick()
    }
}
