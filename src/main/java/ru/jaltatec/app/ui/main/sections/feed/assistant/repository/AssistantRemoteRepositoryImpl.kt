/*
 * Passes both ids straight to DnevnikApi and returns its Single unchanged. No scheduling, retry or
 * mapping happens here, because the view model adds those.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.repository

import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.assistantScreen.AssistantRecommendationResponse

class AssistantRemoteRepositoryImpl(
    val api: DnevnikApi
) : AssistantRemoteRepository {

    override fun getAssistantRecommendation(
        personId: Long,
        groupId: Long
    ): Single<AssistantRecommendationResponse> {
        return api.getAssistantRecommendation(
            personId,
            groupId
        )
    }
}
