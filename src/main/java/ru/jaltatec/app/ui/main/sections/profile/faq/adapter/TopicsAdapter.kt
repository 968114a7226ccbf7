/*
 * Shows FAQ topics in a RecyclerView as a ListAdapter, using TopicFaqItemCallback to diff
 * submitted lists. Each created holder receives the same optional click listener, and binding
 * passes the item at the position to TopicViewHolder.bindTo.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.jaltatec.app.core.networking.models.TopicFAQ
import ru.jaltatec.app.databinding.ItemTopicBinding

class TopicsAdapter(
    private val topicClickListener: TopicClickListener?
) : ListAdapter<TopicFAQ, TopicViewHolder>(TopicFaqItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = ItemTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopicViewHolder(binding, topicClickListener)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, pos: Int) {
        holder.bindTo(getItem(pos))
    }
}
