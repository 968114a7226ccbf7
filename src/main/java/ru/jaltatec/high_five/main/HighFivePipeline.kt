/*
 * Relays high-five events between parts of the app through three PublishSubjects, one each for the
 * given state, the rating and the renewal. Each publish method pushes its argument's copy() onto
 * the matching subject. A PublishSubject delivers only to observers subscribed at that moment, so
 * anything published before a screen subscribes is not replayed.
 */
package ru.jaltatec.high_five.main

import io.reactivex.subjects.PublishSubject
import ru.jaltatec.high_five.data.FeedHighFiveRating
import ru.jaltatec.high_five.data.FeedHighFiveRenewal
import ru.jaltatec.high_five.data.HighFiveGivenState

class HighFivePipeline {
    val highFiveSubject = PublishSubject.create<HighFiveGivenState>()
    val highFiveRatingSubject = PublishSubject.create<FeedHighFiveRating>()
    val highFiveRenewalSubject = PublishSubject.create<FeedHighFiveRenewal>()

    fun publishHighFive(highFive: HighFiveGivenState) {
        // Emission happens on the caller's thread, and subscribers run synchronously unless they
        // switch schedulers.
        highFiveSubject.onNext(highFive.copy())
    }

    fun publishHighFiveRating(highFive: FeedHighFiveRating) {
        highFiveRatingSubject.onNext(highFive.copy())
    }

    fun publishHighFiveRenewal(highFive: FeedHighFiveRenewal) {
        highFiveRenewalSubject.onNext(highFive.copy())
    }

}
