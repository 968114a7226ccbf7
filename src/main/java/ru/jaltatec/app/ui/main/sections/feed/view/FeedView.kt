/*
 * Lists every call the feed presenter can make on its screen, on top of CoreView. The calls fall
 * into groups. The open and view methods navigate or open content. The display and show methods
 * push widget data: location, push counter, schedule, homework, persons and feed items. The log
 * methods report analytics. The camera, zone and location methods drive the map. Only
 * canDisplayZonesAndLocations returns a value; every other method returns Unit.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import android.view.View
import com.google.android.gms.maps.CameraUpdate
import java.time.OffsetDateTime
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.feedScreen.FeedSchedule
import ru.jaltatec.app.ui.main.rating.common.ratingTabs.RatingTabsAdapter
import ru.jaltatec.app.ui.main.sections.feed.data.LinksWithDescriptionWrapper
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMark
import ru.jaltatec.core.networking.models.ChildLocationInfo
import ru.jaltatec.core.networking.models.DayHomeWorksProgress
import ru.jaltatec.core.networking.models.LocationState
import ru.jaltatec.core.networking.models.OnBoarding
import ru.jaltatec.core.networking.models.TrackerProblem
import ru.jaltatec.core.networking.models.Zone
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.core.networking.responses.Post

/**
 * What the feed presenter asks of the feed screen.
 */
interface FeedView : CoreView {
    fun handleDeeplinkSharing(userId: String?)
    fun openChildPositionScreen(showTrackerProblemsScreen: Boolean)
    fun openPaymentScreen(entryPointType: String, utmCampaign: String)
    fun openProfileScreen()
    fun openGradesScreen()
    fun openDayBookScreen(date: OffsetDateTime?)
    /**
     * Every argument except the visibility flag is nullable, so a call can carry the visibility
     * alone.
     */
    fun displayLocationState(visibility: Boolean, state: LocationState?, time: String?, zone: String?, personName: String?)
    fun showTrackerProblems(trackerProblem: TrackerProblem)
    /**
     * The free-pushes flag, the count text and the mood are all nullable; only containerVisibility
     * is always given.
     */
    fun displayPushCounter(containerVisibility: Boolean, isFreePushesAvailable: Boolean?, countText: String?, mood: String?)
    /**
     * Besides visibility and the two texts, this takes the schedule, its lessons state and a
     * separate scheduleHidden flag. The schedule and the state may be null.
     */
    fun displayScheduleState(visibility: Boolean, labelText: String, text: String, schedule: FeedSchedule?, state: FeedSchedule.LessonsState?, scheduleHidden: Boolean)
    /**
     * This mirrors displayScheduleState: visibility, two texts, nullable progress data and its own
     * hide flag.
     */
    fun displayHomeworkState(visibility: Boolean, labelText: String, text: String, homeworksProgress: DayHomeWorksProgress?, hideAllHomeworks: Boolean)
    /**
     * The paid flag travels with each list of items, so every update of the items also restates
     * it.
     */
    fun showItems(newItems: List<FeedItem>, paid: Boolean)
    fun displayPerson(person: ContextPerson)
    fun displayPersonAvatar(person: ContextPerson)
    /**
     * A null list is accepted here, unlike displayPerson, which always gets a person.
     */
    fun displayOtherPersons(persons: List<ContextPerson>?)
    fun openLessonScreen(personId: Long, groupId: Long, lessonId: Long, subjectName: String?)
    fun openSubjectScreen(personId: Long, groupId: Long, subjectId: Long, periodId: Long)
    fun openPostDetailsScreen(post: Post)
    fun openRatingCommonScreen(activeTab: RatingTabsAdapter.Tabs?)
    fun openSettingsScreen()
    fun openRatingBySubjectScreen(ratingBySubjectRequest: RatingBySubjectRequest)
    fun openMarkDetailsScreen(personId: Long, groupId: Long, markId: Long, recentMark: FeedRecentMark, view: View?)
    fun openReceivedHighFiveScreen(personId: Long, groupId: Long, showSharing: Boolean)
    fun openPeriodResultsScreen()
    fun openHighFiveScreen(personId: Long, groupId: Long)
    fun logFeedWidget(content: String)
    fun logTrackerProblemClick(trackerProblemsExists: Boolean)
    fun logTrackerProblemPushClick()
    fun logReaction()
    fun showSuccessUnsubscribe()
    fun showUnsubscribeError(throwable: Throwable)
    fun viewPostImages(wrapper: LinksWithDescriptionWrapper)
    fun openUrl(url: String?)
    fun showOnBoardingScreen(onBoarding: OnBoarding)
    fun preloadImages(urls: List<String>)
    fun openChat(jid: String)
    fun openChats()
    fun focusCamera(cameraUpdate: CameraUpdate, animationEnabled: Boolean)
    fun clearZonesAndLocation()
    fun showChildLastLocation(locationInfo: ChildLocationInfo, animateCamera: Boolean)
    fun showUserZone(zone: Zone)
    /**
     * This is the only query in the interface; it returns a Boolean, where every other member
     * returns Unit.
     */
    fun canDisplayZonesAndLocations(): Boolean
}
