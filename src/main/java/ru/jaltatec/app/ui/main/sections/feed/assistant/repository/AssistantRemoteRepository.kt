/*
 * Declares the remote fetch of an assistant recommendation for one person and group, returned as a
 * Single.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.assistantScreen.AssistantRecommendationResponse

interface AssistantRemoteRepository {
    fun getAssistantRecommendation(personId: Long, groupId: Long): Single<AssistantRecommendationResponse>
}
