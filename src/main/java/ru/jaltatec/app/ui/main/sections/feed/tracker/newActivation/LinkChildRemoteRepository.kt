/*
 * Source of child-link codes, fetched per user and person, plus a slot that holds the last
 * response.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation

import io.reactivex.Single

import ru.jaltatec.core.networking.trackerScreens.BindChildResponse

interface LinkChildRemoteRepository {
    fun getChildCode(userId: Long, personId: Long): Single<BindChildResponse>

    var bindChildResponse : BindChildResponse?
}
