/*
 * Matches topics for DiffUtil by title, then uses equals to decide whether a matched row needs
 * rebinding.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.jaltatec.app.core.networking.models.TopicFAQ

class TopicFaqItemCallback : DiffUtil.ItemCallback<TopicFAQ>() {

    override fun areItemsTheSame(oldItem: TopicFAQ, newItem: TopicFAQ): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: TopicFAQ, newItem: TopicFAQ): Boolean =
        oldItem == newItem
}
