/*
 * Fetches child-link codes from the API and stores each successful response in bindChildResponse
 * as it passes through. An error leaves the previous value in place, and nothing is fetched until
 * the Single is subscribed.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation

import io.reactivex.Single

import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.trackerScreens.BindChildResponse

class LinkChildRemoteRepositoryImpl(
    val api: DnevnikApi
) : LinkChildRemoteRepository {

    override var bindChildResponse: BindChildResponse? = null

    override fun getChildCode(userId: Long, personId: Long): Single<BindChildResponse> =
        api.getChildBindCode(userId, personId)
            .doOnSuccess { bindChildResponse = it }

}
