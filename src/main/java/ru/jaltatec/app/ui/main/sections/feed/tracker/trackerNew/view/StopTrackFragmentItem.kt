/*
 * Wraps a stop fragment as a list row item, fixing its view type to the stop layout and exposing
 * the fragment's date for grouping.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import ru.jaltatec.core.networking.trackerScreens.StopTrackFragment

data class StopTrackFragmentItem(val trackFragment: StopTrackFragment): TrackFragmentItem {
    override val viewType: TrackFragmentsAdapter.TrackFragmentViewType =
        TrackFragmentsAdapter.TrackFragmentViewType.StopTrackFragment
    override val fragmentDateTime = trackFragment.fragmentDateTime
}
