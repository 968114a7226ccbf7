/*
 * Wraps an offline movement track fragment as an item for the fragments adapter, exposing its view
 * type and the fragment's date-time.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import ru.jaltatec.core.networking.trackerScreens.OfflineMoveTrackFragment

data class OfflineMoveTrackFragmentItem(val trackFragment: OfflineMoveTrackFragment): TrackFragmentItem {
    override val viewType: TrackFragmentsAdapter.TrackFragmentViewType
        get() = TrackFragmentsAdapter.TrackFragmentViewType.OfflineMoveTrackFragment

    override val fragmentDateTime = trackFragment.fragmentDateTime
}
