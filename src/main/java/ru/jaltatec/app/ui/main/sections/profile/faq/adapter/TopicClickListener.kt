/*
 * Callback contract for reacting when a FAQ topic row is tapped.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.adapter

import ru.jaltatec.app.core.networking.models.TopicFAQ

interface TopicClickListener {

    fun onTopicClicked(topic: TopicFAQ)
}
