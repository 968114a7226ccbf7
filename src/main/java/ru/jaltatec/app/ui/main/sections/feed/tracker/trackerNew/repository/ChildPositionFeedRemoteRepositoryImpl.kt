/*
 * Loads a person's location feed through the API and republishes each successful result on a
 * BehaviorSubject, so late subscribers get the most recent feed.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.trackerScreens.StoryFeedResponse

class ChildPositionFeedRemoteRepositoryImpl(
    val api: DnevnikApi
) : ChildPositionFeedRemoteRepository {

    override val storyFeedSubject: BehaviorSubject<StoryFeedResponse> = BehaviorSubject.create<StoryFeedResponse>()

    override fun getPersonLocationFeed(personId: Long): Single<StoryFeedResponse> {
        // The subject is only updated when the returned Single is subscribed to and succeeds;
        // errors leave its last value unchanged.
        return api.getChildLocationInfoList(personId)
            .doOnSuccess { storyFeedSubject.onNext(it) }
    }
}
