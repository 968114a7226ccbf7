/*
 * Screen content payload; every field except isRestricted has a default, so each construction must
 * supply isRestricted.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

import ru.jaltatec.app.core.networking.assistantScreen.AssistantEvent

data class Content(
    val surveyLink: String? = null,
    val events: List<AssistantEvent>? = null,
    val openAllRecommendationEnabled: Boolean = false,
    val isRestricted: Boolean,
)
