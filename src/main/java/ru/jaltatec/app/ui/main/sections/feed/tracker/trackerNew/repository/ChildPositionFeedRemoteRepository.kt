/*
 * Contract for fetching a person's story feed, plus a subject that exposes the latest loaded feed
 * to other observers.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.core.networking.trackerScreens.StoryFeedResponse

interface ChildPositionFeedRemoteRepository {

    val storyFeedSubject: BehaviorSubject<StoryFeedResponse>

    fun getPersonLocationFeed(personId: Long): Single<StoryFeedResponse>
}
