/*
 * Holds one FAQ topic row and, on bind, shows the topic title and sends taps on the whole row to
 * the optional listener.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.core.networking.models.TopicFAQ
import ru.jaltatec.app.databinding.ItemTopicBinding

class TopicViewHolder(
    val binding: ItemTopicBinding,
    private val topicClickListener: TopicClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(topic: TopicFAQ) {
        binding.topicTitle.text = topic.title
        // The listener may be null, in which case taps do nothing; the lambda captures the topic
        // bound at this call.
        binding.root.setOnClickListener { topicClickListener?.onTopicClicked(topic) }
    }
}
