/*
 * Relays new-gifts-viewed flags through a PublishSubject, so late subscribers miss earlier values.
 */
package ru.jaltatec.gifts

import io.reactivex.subjects.PublishSubject

class GiftsPipeline {
    val newGiftsViewedSubject: PublishSubject<Boolean> = PublishSubject.create()

    fun publishNewGiftsViewed(hasViewed: Boolean) {
        newGiftsViewedSubject.onNext(hasViewed)
    }
}
