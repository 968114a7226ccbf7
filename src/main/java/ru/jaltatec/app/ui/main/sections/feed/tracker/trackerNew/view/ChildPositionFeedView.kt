/*
 * View contract that the feed presenter drives to show track fragments, loading state, errors,
 * payment status and navigation to places.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import ru.jaltatec.app.core.fragments.CoreView

interface ChildPositionFeedView: CoreView {

    fun showTrackFragments(trackFragmentItems: List<TrackFragmentItem>?)

    fun showFeedLoadingError(throwable: Throwable)

    fun displayFeedProgress(visibility: Boolean)

    fun onPaymentStateChanged(isPaid: Boolean)

    fun showPlacesScreen(personId: Long)

}
