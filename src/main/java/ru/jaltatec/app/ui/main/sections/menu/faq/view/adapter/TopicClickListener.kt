/*
 * Contract through which TopicsAdapter reports a tapped topic row.
 */
package ru.jaltatec.app.ui.main.sections.menu.faq.view.adapter

import ru.jaltatec.app.core.networking.models.Topic

interface TopicClickListener {
    fun onTopicClicked(topic: Topic)
}
