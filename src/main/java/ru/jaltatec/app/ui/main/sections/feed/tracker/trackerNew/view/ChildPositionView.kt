/*
 * Declares the display operations of a screen that shows a person's position: person details, map
 * placement, places, movement tracks and their bounds, banners, onboarding, link instructions,
 * battery level, and the error, empty and retry containers. It extends CoreView, and its start and
 * end zones are nullable ChildPositionFragment.BoundaryZoneWithActionItem values.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import java.time.LocalDateTime
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.core.networking.models.FullScreenBannerInfo
import ru.jaltatec.core.networking.models.TrackerProblem
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.trackerScreens.Location
import ru.jaltatec.core.networking.trackerScreens.TrackerOnBoarding

interface ChildPositionView : CoreView {

    fun showPersonInfo(contextPerson: ContextPerson)
    fun showPersonOnMap(item: ChildPositionFragment.BoundaryZoneWithActionItem?, person: ContextPerson)
    fun showPlaces(personId: Long)
    /**
     * Unlike the other members, this one returns a value, a Boolean, instead of changing the
     * display.
     */
    fun canDisplayOnMap(): Boolean
    /**
     * duration defaults to null. hasOfflineMovement comes after it and has no default, so a call
     * that leaves out duration must pass hasOfflineMovement by name.
     */
    fun showTrack(trackLocations: List<Location>?, duration: String? = null, hasOfflineMovement: Boolean?)
    fun showTrackFragment(
        time: LocalDateTime?,
        beginZone: ChildPositionFragment.BoundaryZoneWithActionItem?,
        endZone: ChildPositionFragment.BoundaryZoneWithActionItem?,
        hasOfflineMovement: Boolean?
    )

    /**
     * Takes a non-null person with nullable zones; focusBounds is a flag, while focusTrackBounds
     * takes raw locations.
     */
    fun showTrackBounds(
        from: ChildPositionFragment.BoundaryZoneWithActionItem?,
        to: ChildPositionFragment.BoundaryZoneWithActionItem?,
        contextPerson: ContextPerson,
        focusBounds: Boolean,
    )

    fun focusTrackBounds(locations: List<Location>)
    fun showPayBanner()
    fun displayTrackerProblems(trackerProblem: TrackerProblem?)
    fun showFullScreenBanner(fullScreenBannerInfo: FullScreenBannerInfo)
    fun showTrackerOnBoarding(onBoarding: TrackerOnBoarding)
    fun displayLinkInstruction(contextPerson: ContextPerson)
    fun displayQRLinkInstruction(contextPerson: ContextPerson)
    fun displayErrorContainer(visibility: Boolean)
    fun displayEmptyDataContainer(visibility: Boolean)
    fun displayBatteryState(chargeLevelPercent: Int?)
    fun displayRetryStatus(visibility: Boolean)
}
