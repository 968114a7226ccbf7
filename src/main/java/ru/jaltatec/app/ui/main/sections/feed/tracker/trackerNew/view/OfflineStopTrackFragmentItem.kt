/*
 * Wraps an offline stop track fragment as an item for the fragments adapter, giving the stop view
 * type and the fragment's nullable date-time.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import java.time.LocalDateTime

import ru.jaltatec.core.networking.trackerScreens.OfflineStopTrackFragment

data class OfflineStopTrackFragmentItem(val trackFragment: OfflineStopTrackFragment): TrackFragmentItem {
    override val viewType: TrackFragmentsAdapter.TrackFragmentViewType
        get() = TrackFragmentsAdapter.TrackFragmentViewType.OfflineStopTrackFragment

    override val fragmentDateTime: LocalDateTime? = trackFragment.fragmentDateTime
}
