package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import ru.jaltatec.core.networking.trackerScreens.MoveTrackFragment

/**
 * @property trackFragment
 * Track fragment which is described in UI item.
 * */
data class MoveTrackFragmentItem(
    val trackFragment: MoveTrackFragment
) : TrackFragmentItem {
    override val viewType = TrackFragmentsAdapter.TrackFragmentViewType.MoveTrackFragment
    /**
     * Read once at construction; data-class equality uses only trackFragment, not this property.
     */
    override val fragmentDateTime = trackFragment.fragmentDateTime
}
