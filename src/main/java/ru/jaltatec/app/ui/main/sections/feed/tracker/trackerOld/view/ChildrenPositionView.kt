/*
 * Contract that the tracker screen's view fulfils on top of CoreView, so that calling code can
 * drive the screen without Android types. It toggles panels, progress and labels. It draws, moves
 * to or clears locations on the map and fills hourly or daily history lists. It shows dialogs,
 * codes, banners and instruction screens. The view also reports its current history display mode
 * back to the caller.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.models.ChildLocationInfo
import ru.jaltatec.app.core.networking.models.FullScreenBannerInfo
import ru.jaltatec.app.core.networking.models.Location
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.data.LocationGroup

interface ChildrenPositionView : CoreView {

    fun displayLinkInstruction(childLocationInfo: ChildLocationInfo)
    fun displayQRLinkInstruction(childLocationInfo: ChildLocationInfo)
    fun displayAppBar(visibility: Boolean)
    fun displayHistoryLoadingProgress(status: Boolean)
    fun displayRetryStatus(visibility: Boolean)
    fun expandBottomView()
    fun collapseBottomView()
    fun moveToMyPosition(lastLocation: Location)
    fun displayEmptyHistoryLabel(visibility: Boolean)
    fun attachDailyAdapter()
    fun attachHourlyAdapter()
    fun clearMap()

    fun showChildrenInfo(items: List<ChildLocationInfo>)
    fun displaySelectPersonPanel(visibility: Boolean)
    fun displayPersonInfo(childLocationInfo: ChildLocationInfo)
    /**
     * moveToLastLocation defaults to false, so the camera is only moved when a caller asks; paid
     * has no default and must always be passed.
     */
    fun showLocationHistoryOnMap(locations: List<Location>, moveToLastLocation: Boolean = false, paid: Boolean)
    fun showLocationHistoryByHour(locations: List<Location>, paid: Boolean)
    fun showLocationHistoryByDay(locationGroups: List<LocationGroup>, paid: Boolean)
    /**
     * The current hourly or daily mode is held by the view and read back from it.
     */
    fun getLocationHistoryDisplayMode(): ChildrenPositionFragment.DisplayHistoryMode
    fun addToLocationHistory(locations: ArrayList<Location>)
    fun clearChildLocation()

    /**
     * moveCamera defaults to true, so callers must pass false to show a location without moving
     * the camera.
     */
    fun showChildLocation(childLocationInfo: ChildLocationInfo, location: Location, moveCamera: Boolean = true)
    fun scrollToPosition(position: Int)
    fun showAlertDialog(text: String)
    fun showChildCode(code: String)
    fun showFullScreenBanner(fullScreenBannerInfo: FullScreenBannerInfo)

    /**
     * allowScreenShown defaults to false when only the instruction URL is given.
     */
    fun showFixTrackerIssueInstructionScreen(instructionUrl: String, allowScreenShown: Boolean = false)

    fun triggerScroll()
    fun showPlaces(personId: Long)
    fun showState(childLocationInfo: ChildLocationInfo)
    fun displayPayBanner()
    fun displayPushCounter(containerVisibility: Boolean, isFreePushesAvailable: Boolean?, count: Int?, countText: String, mood: String)
}
