/*
 * Runs the view side of the feed screen. An injected presenter pushes state into the FeedView
 * methods, which fill a header (avatars, schedule, homework, push counter, child location) and
 * submit feed items to a list adapter. Row taps come back through the holder listener interfaces;
 * each is forwarded to the presenter, logged, or turned into navigation, and feedItemClick
 * dispatches on the item's type. A header map shows the child's position and zones, with every
 * lifecycle event forwarded to it. The binding and map exist only between onViewCreated and
 * onDestroyView, so null-safe access turns presenter calls outside that window into no-ops.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.util.Pair
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.github.pgreze.reactions.ReactionPopup
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.transitionseverywhere.ChangeText

import java.time.LocalDateTime
import java.time.OffsetDateTime

import javax.inject.Inject

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.core.account.AccountNotFoundException
import ru.jaltatec.app.core.di.components.DaggerFeedScreenComponent
import ru.jaltatec.app.core.di.components.FeedScreenComponent
import ru.jaltatec.app.core.di.dependencies.FeedScreenDependencies
import ru.jaltatec.app.core.networking.feedScreen.FeedSchedule
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.IMarkMoodResourceFactory
import ru.jaltatec.app.core.utils.ReactionFactory
import ru.jaltatec.app.core.utils.ZoneImageFactory
import ru.jaltatec.app.core.getReactionsConfig
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.FragmentFeedBinding
import ru.jaltatec.app.databinding.ItemFeedChildInfoBubbleBinding
import ru.jaltatec.app.ui.main.general.ContextPersonInteraction
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.app.ui.main.rating.common.ratingTabs.RatingTabsAdapter
import ru.jaltatec.app.ui.main.sections.feed.data.FeedAskTeacherWrapper
import ru.jaltatec.app.ui.main.sections.feed.data.LinksWithDescriptionWrapper
import ru.jaltatec.app.ui.main.sections.feed.presentation.FeedPresenter
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedAdapter
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedBannerHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedClubInvitationHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedImportantWorksWrapperHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedTopicInvitationHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.FeedWeekSummaryWrapperHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration.FeedAskTeacherDecoration
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration.FeedBannerItemDecoration
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration.FeedClubInvitationItemDecoration
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration.FeedImportantWorksDecoration
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration.FeedItemDividerDecoration
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration.FeedPostItemDecoration
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration.FeedRatingWrapperItemDecoration
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration.FeedTeacherLessonCommentDecoration
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration.FeedTopicInvitationItemDecoration
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.decoration.FeedWeekSummaryDecoration
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFive.HighFiveReceivedWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.AchievementsWidgetHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.FeedRatingAdapter
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.recentMarks.RecentMarksWrapperHolder
import ru.jaltatec.app.ui.main.sections.post.views.adapters.PostViewHolder
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.CustomNetworkException
import ru.jaltatec.core.networking.PersonImage
import ru.jaltatec.core.networking.ServiceUnavailableException
import ru.jaltatec.core.networking.WorksOnServerException
import ru.jaltatec.core.networking.feedScreen.AdaptiveBanner
import ru.jaltatec.core.networking.feedScreen.ImportantWork
import ru.jaltatec.core.networking.feedScreen.gifts.FeedBirthdayGiftWidget
import ru.jaltatec.core.networking.feedScreen.gifts.FeedHolidayGiftWidget
import ru.jaltatec.core.networking.feedScreen.gifts.FeedLimitedGiftWidget
import ru.jaltatec.core.networking.feedScreen.gifts.FeedNewGiftWidget
import ru.jaltatec.core.networking.feedScreen.gifts.FeedSendGiftWidget
import ru.jaltatec.core.networking.feedScreen.gifts.FeedShowGiftWidget
import ru.jaltatec.core.networking.feedScreen.groupHeroes.GroupHeroesWidget
import ru.jaltatec.core.networking.feedScreen.rating.AverageMarkChange
import ru.jaltatec.core.networking.feedScreen.rating.FeedPeriodResultsWidget
import ru.jaltatec.core.networking.feedScreen.rating.MarksCorrection
import ru.jaltatec.core.networking.feedScreen.rating.Reward
import ru.jaltatec.core.networking.feedScreen.rating.events.FeedGroupRatingBySubjectEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.FeedPersonalRatingBySubjectEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedCommonGroupRatingEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedCommonParallelRatingEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedCommonRatingEvent
import ru.jaltatec.core.networking.feedScreen.recentMarks.FeedRecentMark
import ru.jaltatec.core.networking.models.Attachment
import ru.jaltatec.core.networking.models.ChildLocationInfo
import ru.jaltatec.core.networking.models.DayHomeWorksProgress
import ru.jaltatec.core.networking.models.Likes
import ru.jaltatec.core.networking.models.LocationState
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core.networking.models.OnBoarding
import ru.jaltatec.core.networking.models.TopicFeed
import ru.jaltatec.core.networking.models.TrackerProblem
import ru.jaltatec.core.networking.models.WeekSummary
import ru.jaltatec.core.networking.models.Zone
import ru.jaltatec.core.networking.requests.CommunityTypesRequest
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.core.networking.responses.Post
import ru.jaltatec.core.networking.rewardScreen.RewardScreen
import ru.jaltatec.core.networking.wrappers.FeedTeacherLessonComment
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.TopLevelFragment
import ru.jaltatec.core_ui.openUrl
import ru.jaltatec.core_ui.safeNavigate
import ru.jaltatec.core_ui.toPx
import ru.jaltatec.gifts.data.Person
import ru.jaltatec.high_five.data.HighFiveRatingLeaderState
import ru.jaltatec.high_five.data.HighFiveRatingNewReceivedState
import ru.jaltatec.high_five.data.HighFiveRatingReceivedState
import ru.jaltatec.high_five.data.HighFiveRatingState
import ru.jaltatec.high_five.data.HighFiveRatingTopState
import ru.jaltatec.high_five.data.HighFiveReceivedState
import ru.jaltatec.high_five.data.HighFiveRenewalLeaderState
import ru.jaltatec.high_five.data.HighFiveRenewalNewReceivedState
import ru.jaltatec.high_five.data.HighFiveRenewalReceivedState
import ru.jaltatec.high_five.data.HighFiveRenewalState
import ru.jaltatec.high_five.data.HighFiveRenewalTopState
import ru.symetro.ringprogress.ThreeWayProgressView

/**
 * Implements every listener interface of the feed holders itself. The adapter is built with this
 * fragment as its listener, and each callback here decides whether to call the presenter, log an
 * analytics action, navigate, or do several of these.
 */
class FeedFragment :
    CoreFragment(R.layout.fragment_feed),
    FeedView, FeedItemClickListener,
    PostViewHolder.PostClickListener, FeedClubInvitationHolder.ClickListener,
    RecentMarksWrapperHolder.ClickListener, FeedTopicInvitationHolder.ClickListener,
    FeedWeekSummaryWrapperHolder.WeekSummaryClickListener,
    FeedImportantWorksWrapperHolder.ImportantWorkClickListener,
    AchievementsWidgetHolder.ClickListener,
    FeedRatingAdapter.ClickListener, HighFiveReceivedWidgetHolder.ClickListener,
    TopLevelFragment {

    /**
     * Assigned by feedComponent.inject in onCreate. Reading it earlier throws, so nothing that
     * touches the presenter may run before onCreate has injected.
     */
    @Inject
    lateinit var presenter: FeedPresenter

    /**
     * Turns a mood string into the tint drawn behind the push counter in displayPushCounter.
     */
    @Inject
    lateinit var markMoodResourceFactory: IMarkMoodResourceFactory

    @Inject
    override lateinit var analytics: Analytics

    /**
     * Non-null only from onViewCreated until onDestroyView. Every access goes through a safe call,
     * so callbacks that arrive while there is no view do nothing instead of crashing.
     */
    private var viewBinding: FragmentFeedBinding? = null
    private val args by navArgs<FeedFragmentArgs>()
    /**
     * Set in onMapReady once the asynchronous map load finishes and cleared in onDestroyView.
     * canDisplayZonesAndLocations reports whether it is set, and every marker and camera call is
     * skipped while it is null.
     */
    internal var map: GoogleMap? = null
    /**
     * Created in onViewCreated but given to the RecyclerView only on the first showItems call.
     * displayProgress reads its currentList to decide whether the skeleton is needed.
     */
    private lateinit var feedAdapter: FeedAdapter
    /**
     * The factory lambda builds the feed screen's component from dependencies found by class. The
     * lambda and a ViewModel holder from viewModels are both handed to the lazy delegate, and
     * onCreate reads the component once to inject this fragment.
     */
    private val feedComponent: FeedScreenComponent by NonConfigurationInstanceLazy(
        {
            DaggerFeedScreenComponent.factory()
                .create(findDependenciesByClass(FeedScreenDependencies::class.java))
        },
        viewModels<NonConfigurationInstanceHolder>()
    )
    /**
     * Assigned in initViews by casting the host activity, which throws if the activity does not
     * implement ContextPersonInteraction. Taps on the avatar and on the name both open its person
     * picker.
     */
    private lateinit var personInteraction: ContextPersonInteraction

    /**
     * The screen name "Feed". displayHomeworkState also passes it as the payment entry point type
     * when homework is hidden.
     */
    override val name: String = "Feed"

    // Reports an adaptive banner impression once scrolling stops with the banner on screen.
    private val bannersShownListener = object : RecyclerView.OnScrollListener() {
        // Records whether the banner was attached at the last idle check, and an impression is
        // logged only when this goes from false to true. For example: scrolling stops with the
        // banner shown (false to true, logged); it stops again still shown (true to true,
        // skipped); it stops with the banner gone (false stored); it stops with the banner back
        // (logged again).
        var previousVisibilityState = false

        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            super.onScrollStateChanged(recyclerView, newState)

            // Only the idle state is checked, so a banner that flashes past during a fling is
            // never reported.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (recyclerView.layoutManager == null) {
                    return
                }
                // children are the item views currently attached to the RecyclerView, so a banner
                // that has scrolled away and been detached is not found. If there are several
                // banners, only the first one is looked at.
                val bannerView = recyclerView
                    .children.firstOrNull { child -> child.id == R.id.feedBannerRoot }

                val nextVisibilityState = bannerView != null
                if (previousVisibilityState == nextVisibilityState) {
                    return
                }
                if (nextVisibilityState && bannerView != null) {
                    // Assumes the view with the feedBannerRoot id always belongs to a
                    // FeedBannerHolder; any other holder type makes the cast throw. A holder with
                    // no bound banner logs nothing, but the stored state is still updated below.
                    val viewHolder = recyclerView.findContainingViewHolder(bannerView)
                        as FeedBannerHolder
                    viewHolder.banner?.let { topBanner ->
                        presenter.trackAdaptiveBannerShown(topBanner)
                        analytics.logAction(
                            this@FeedFragment,
                            METRICS_EXTRA_FEED_BANNER_VIEW,
                            topBanner.bannerId
                        )
                    }
                }
                previousVisibilityState = nextVisibilityState
            }
        }

        // Called from triggerOnScrollEvent after each new list. The next idle check then treats a
        // banner that is still visible as newly shown and reports it again.
        fun clearVisibilityState() {
            previousVisibilityState = false
        }
    }

    /**
     * Receives the outcome of each request started by preloadImages. Both callbacks return true,
     * which in Glide marks the event as handled, so the preload target is not notified further.
     */
    private val preloadImagesListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // preloadImages loads String URLs only. Any other model type skips the presenter
            // callback but still counts as handled.
            val url = model as? String ?: return true
            presenter.onPreloadImageError(url)
            return true
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            val url = model as? String ?: return true
            presenter.onPreloadImageSuccess(url)
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, after super.onCreate and before any view callback, because
        // onViewCreated already uses the presenter and analytics is read by click handlers.
        feedComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is created first because every helper below reads viewBinding.
        viewBinding = FragmentFeedBinding.bind(view)
        // The presenter is attached with the fragment lifecycle. Because it is destroyed only in
        // onDestroy, the same presenter is attached again each time the view is recreated.
        presenter.onAttachView(this, lifecycle)
        // The Maps SDK requires its host to forward lifecycle calls to a MapView, starting with
        // onCreate and the saved state; the other lifecycle overrides below continue this.
        viewBinding?.mapView?.onCreate(savedInstanceState)
        // The adapter is created before initViews so that feedAdapter is set when the views are
        // wired up. Its paid flag is updated later by showItems.
        feedAdapter =
            FeedAdapter(
                false,
                this
            )
        initViews()
    }

    private fun initViews() {
        viewBinding?.apply {
            initRecyclerView()

            // Pull-to-refresh only asks the presenter to reload; the spinner itself is switched on
            // and off through displayProgress.
            swipeRefreshLayout.setOnRefreshListener {
                presenter.refreshData()
            }
            personInteraction = activity as ContextPersonInteraction
            avatarContainer.setOnClickListener {
                personInteraction.showSelectPersonDialog()
            }
            personNameTextView.setOnClickListener {
                personInteraction.showSelectPersonDialog()
            }

            mask.setOnClickListener {
                // Taps on the mask count only while the root layout's progress is below 0.2F. For
                // example, at 0.1 the tap opens location details and logs the tracker-map action,
                // while at 0.6 it is ignored.
                if (root.progress < 0.2F) {
                    presenter.showLocationDetails()
                    analytics.logAction(this@FeedFragment, METRICS_EXTRA_TRACKER_MAP)
                }
            }
            whereChildrenContainer.setOnClickListener {
                presenter.onWhereChildrenClick()
            }
            // The map loads asynchronously. Until onMapReady runs, map stays null and the
            // presenter's marker and camera calls do nothing.
            mapView.getMapAsync {
                onMapReady(it)
            }
            // The bottom margin is the initial bottom value plus the system bar inset; for
            // example, 16px plus a 48px navigation bar gives 64px. Starting from the initial value
            // instead of the current one keeps repeated inset passes from stacking.
            insetDependentView.doOnApplyWindowInsets { view, windowInsets, initialPadding ->
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = initialPadding.bottom +
                        windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                }
            }
            // The same initial-plus-inset rule pushes the person panel's content below the status
            // bar.
            personPanel.doOnApplyWindowInsets { view, windowInsets, initialPadding, _ ->
                view.updatePadding(
                    top = initialPadding.top +
                        windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                )
            }
            // Pads the skeleton's bottom by the system bar height, so placeholder rows are not
            // hidden behind the navigation bar.
            skeletonView.doOnApplyWindowInsets { view, windowInsets, initialPadding ->
                view.updatePadding(
                    bottom = initialPadding.bottom +
                        windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                )
            }
        }
    }

    /**
     * Logs the open-app event for a shared feed link. It matches DEEP_LINK_FEED_SHARE anywhere in
     * the intent's data URI; a missing URI becomes the text "null", which never matches. The
     * shared flag on the application class is set before logging, so once the event has been sent,
     * later calls skip it, including calls from a recreated fragment.
     */
    override fun handleDeeplinkSharing(userId: String?) {
        val uri = activity?.intent?.data
        if (uri.toString().contains(DEEP_LINK_FEED_SHARE) &&
            !DnevnikApp.sharingOpenAppEventWasSend
        ) {
            DnevnikApp.sharingOpenAppEventWasSend = true
            val date = DateFormat.format(LocalDateTime.now(), "yyyy-MM-dd")
            // Joins six parts with underscores: screen name, content, source user id and sharing
            // date from the navigation args, then userId and today's date as yyyy-MM-dd. A null
            // userId appears as the text "null".
            val extraOpenApp = args.screenName + "_" + args.content + "_" + args.sourceUserId +
                "_" + args.sharingDate + "_" + userId + "_" + date
            analytics.logEvent(this, METRICS_EXTRA_FEED_OPEN_APP, extraOpenApp)
        }
    }

    /**
     * The map is stored and styled before the presenter hears it is ready. Whatever the presenter
     * draws in response therefore finds a configured map, and canDisplayZonesAndLocations already
     * returns true.
     */
    private fun onMapReady(map: GoogleMap) {
        this.map = map
        tuneMap(map)
        presenter.onMapReady()
    }

    /**
     * RecyclerView adds up the item offsets from all decorations and calls their draw methods in
     * the order they were added, so reordering these lines changes which decoration paints over
     * another. The scroll listener drives banner impressions.
     */
    private fun initRecyclerView() {
        viewBinding?.feedRecyclerView?.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            addItemDecoration(FeedAskTeacherDecoration())
            addItemDecoration(FeedBannerItemDecoration())
            addItemDecoration(FeedClubInvitationItemDecoration())
            addItemDecoration(FeedTeacherLessonCommentDecoration())
            addItemDecoration(FeedRatingWrapperItemDecoration())
            addItemDecoration(FeedTopicInvitationItemDecoration())
            addItemDecoration(FeedPostItemDecoration())
            addItemDecoration(FeedItemDividerDecoration())
            addItemDecoration(FeedWeekSummaryDecoration())
            addItemDecoration(FeedImportantWorksDecoration())
            addOnScrollListener(bannersShownListener)
        }
    }

    override fun openChildPositionScreen(showTrackerProblemsScreen: Boolean) {
        val trackerGraphScreen = MainNavigationGraphDirections
            .actionGlobalKidTrackerGraphRoot(showTrackerProblemsScreen)
        findNavController().safeNavigate(trackerGraphScreen)
    }

    /**
     * Entry point types and UTM campaigns come in pairs from the companion constants. For example,
     * a tap on a hidden schedule sends "Schedule" with "hide_schedule_feed".
     */
    override fun openPaymentScreen(entryPointType: String, utmCampaign: String) {
        val screen = MainNavigationGraphDirections
            .actionGlobalPaymentScreen(utmCampaign)
            .setEntryPointType(entryPointType)
        findNavController().safeNavigate(screen)
    }

    /**
     * These openers cast the host to MainActivity unconditionally and throw under any other
     * activity. The schedule and homework click handlers check the host type first.
     */
    override fun openProfileScreen() {
        (activity as MainActivity).openProfileScreen()
    }

    override fun openGradesScreen() {
        (activity as MainActivity).openGradesScreen()
    }

    override fun openDayBookScreen(date: OffsetDateTime?) {
        // A null date opens the day book through the overload that takes no date.
        date?.let { (activity as MainActivity).openDayBookScreen(it) }
            ?: (activity as MainActivity).openDayBookScreen()
    }

    override fun onStart() {
        super.onStart()
        // onStart, onResume, onPause, onStop, onLowMemory, onSaveInstanceState and onDestroyView
        // each forward to the MapView. The safe call skips this when no view exists.
        viewBinding?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.mapView?.onResume()
    }

    override fun showError(throwable: Throwable) {
        // Service-outage errors switch the activity to its unavailable screen; the cast assumes
        // both exception types are CustomNetworkException. A missing account only prints the stack
        // trace and shows nothing. Any other error shows a long snackbar with its message, or the
        // unknown-error text when the message is null. Without a view, neither the snackbar nor
        // the trace appears.
        when (throwable) {
            is ServiceUnavailableException, is WorksOnServerException -> {
                (activity as MainActivity).showServiceUnavailableScreen(throwable as CustomNetworkException)
            }

            is AccountNotFoundException -> {
                throwable.printStackTrace()
            }

            else -> {
                val message = throwable.message
                    ?: getString(R.string.unknown_error)
                viewBinding?.root?.apply {
                    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
                    throwable.printStackTrace()
                }
            }
        }
    }

    override fun displayProgress(visibility: Boolean) {
        viewBinding?.apply {
            // The swipe spinner always follows the flag.
            swipeRefreshLayout?.isRefreshing = visibility
        }
        // The skeleton appears only when loading starts with an empty list. On first load both
        // spinner and skeleton show; a refresh while 20 items are listed shows only the spinner.
        displayScreenSkeleton(feedAdapter.currentList.isEmpty() && visibility)
    }

    private fun displayScreenSkeleton(visibility: Boolean) {
        viewBinding?.apply {
            skeletonView.setVisibility(visibility)
        }
    }

    override fun displayLocationState(
        visibility: Boolean,
        state: LocationState?,
        time: String?,
        zone: String?,
        personName: String?
    ) {
        // Maps the state to header text, colour and icon. Any state not listed, including null,
        // sets empty text. Text is red for PHONE_NOT_CONFIGURED and LONG_TIME_OFFLINE, blue for
        // USER_NOT_LINKED, and the normal text colour otherwise. Only PUSHES_HIDDEN switches the
        // icon to the pro push icon and sets the text size to 10sp.
        viewBinding?.apply {
            whereChildrenTextView.text = when (state) {
                LocationState.PUSHES_HIDDEN -> {
                    whereChildrenTextView.textSize = 10.0F
                    getString(R.string.child_location_changes_notifications_pro)
                }
                LocationState.PHONE_NOT_CONFIGURED -> {
                    getString(R.string.phone_not_configured)
                }
                LocationState.NO_INFO_YET -> {
                    getString(R.string.no_info_yet)
                }
                LocationState.LONG_TIME_OFFLINE -> {
                    getString(R.string.long_time_able_online, "")
                }
                LocationState.IN_POINT -> {
                    // time, zone and personName are inserted through the string resources' format
                    // arguments.
                    getString(R.string.in_this_point_at, time)
                }
                LocationState.IN_ZONE -> {
                    getString(R.string.in_at, time, zone)
                }
                LocationState.USER_NOT_LINKED -> {
                    getString(R.string.find_out_where_s_are_now, personName)
                }
                LocationState.KID_TRACKER_VALUE_EXP -> {
                    getString(R.string.last_update_at_s, time)
                }
                else -> ""
            }
            whereChildrenContainer.context?.apply {
                whereChildrenTextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (state in arrayOf(
                                LocationState.PHONE_NOT_CONFIGURED,
                                LocationState.LONG_TIME_OFFLINE
                            )
                        ) {
                            R.color.dk_default_red
                        } else if (state == LocationState.USER_NOT_LINKED) {
                            R.color.dk_default_blue
                        } else {
                            R.color.dk_text_colour
                        }
                    )
                )
            }
            whereChildImageView.setImageResource(
                if (state == LocationState.PUSHES_HIDDEN) {
                    R.drawable.ic_location_push_pro
                } else {
                    R.drawable.ic_runner
                }
            )
        }
    }

    override fun showTrackerProblems(trackerProblem: TrackerProblem) {
        // Replaces the location line with a red no-connection message and loads the problem's
        // remote icon through Glide. A later displayLocationState call sets the text, colour and
        // local icon again.
        viewBinding?.apply {
            whereChildrenTextView.apply {
                text = getString(R.string.no_connection_with_child_find_out_reason)
                setTextColor(ContextCompat.getColor(context, R.color.dk_default_red))
            }
            Glide.with(whereChildImageView).load(trackerProblem.iconUrl).into(
                whereChildImageView
            )
        }
    }

    override fun displayPushCounter(
        containerVisibility: Boolean,
        isFreePushesAvailable: Boolean?,
        countText: String?,
        mood: String?
    ) {
        // With isFreePushesAvailable true the label reads "left" and the indicator is hidden. With
        // false it reads "missed" and the indicator shows. With null it reads "missed" with the
        // indicator hidden. A null mood leaves the previous tint in place.
        viewBinding?.apply {
            pushCountContainer.setVisibility(containerVisibility)
            pushCountTextView.text = countText
            mood?.let {
                pushCountTextView.backgroundTintList =
                    markMoodResourceFactory.getMoodColorStateList(it)
            }
            pushDescriptionTextView.text = if (isFreePushesAvailable == true) {
                pushCountContainer.context.getString(R.string.left)
            } else {
                pushCountContainer.context.getString(R.string.missed)
            }
            pushIndicatorImageView.setVisibility(isFreePushesAvailable == false)
        }
    }

    override fun displayScheduleState(
        visibility: Boolean,
        labelText: String,
        text: String,
        schedule: FeedSchedule?,
        state: FeedSchedule.LessonsState?,
        scheduleHidden: Boolean
    ) {
        viewBinding?.apply {
            scheduleStateDivider.setVisibility(visibility)
            itemFeedScheduleState.feedScheduleRoot.setVisibility(visibility)

            // The transition must begin before any text or colour changes: TransitionManager
            // records the start values at this call and animates to the values set afterwards.
            // With the out-in behaviour, the old text fades out before the new text fades in.
            val transition = ChangeText().setChangeBehavior(
                ChangeText.CHANGE_BEHAVIOR_OUT_IN
            )
            TransitionManager.beginDelayedTransition(
                itemFeedScheduleState.feedScheduleRoot, transition
            )

            // In the not-started and break states the label is orange with white text and 16dp of
            // left padding. While lessons run it is blue with white text and the same padding. In
            // any other state, including null, the background is transparent, the text has the
            // normal colour and there is no left padding.
            val backgroundColorRes = when (state) {
                FeedSchedule.LessonsState.LESSONS_NOT_STARTED,
                FeedSchedule.LessonsState.BREAK_PROCEED,
                -> R.color.dk_dusty_orange
                FeedSchedule.LessonsState.LESSONS_PROCEED -> R.color.dk_default_blue
                else -> R.color.transparent
            }
            val textColorRes = when (state) {
                FeedSchedule.LessonsState.LESSONS_NOT_STARTED,
                FeedSchedule.LessonsState.BREAK_PROCEED,
                FeedSchedule.LessonsState.LESSONS_PROCEED,
                -> R.color.dk_white_const
                else -> R.color.dk_text_colour
            }
            val leftPadding = when (state) {
                FeedSchedule.LessonsState.LESSONS_NOT_STARTED,
                FeedSchedule.LessonsState.BREAK_PROCEED,
                FeedSchedule.LessonsState.LESSONS_PROCEED,
                -> 16.toPx()
                else -> 0
            }

            itemFeedScheduleState.apply {
                feedScheduleLabel.apply {
                    // The label is hidden when labelText is empty; it still receives the colours
                    // so it is ready the next time it shows.
                    setVisibility(labelText.isNotEmpty())
                    this.text = labelText
                    backgroundTintList =
                        ContextCompat.getColorStateList(context, backgroundColorRes)
                    setTextColor(context.getColor(textColorRes))
                    setPadding(leftPadding, paddingTop, paddingRight, paddingBottom)
                }
                // Removes exactly one trailing ". ": "Next: Math. " becomes "Next: Math", while
                // "Math." stays as it is because the space is missing.
                feedScheduleText.text = text.removeSuffix(". ")
                // The listener is replaced on every call, so it always captures the latest
                // schedule and hidden flag. It acts only when the host is MainActivity. A hidden
                // schedule opens the paywall, and otherwise the day book opens for the schedule; a
                // null schedule does nothing.
                feedScheduleRoot.setOnClickListener {
                    if (activity is MainActivity) {
                        analytics.logAction(this@FeedFragment, METRICS_EXTRA_TIMETABLE)
                        if (scheduleHidden) {
                            openPaymentScreen(
                                PAYMENT_ARG_ENTRY_POINT_SCHEDULE,
                                PAYMENT_ARG_UTM_CAMPAIGN_HIDE_SCHEDULE_FEED
                            )
                        } else {
                            schedule?.let { presenter.openDayBook(it) }
                        }
                    }
                }
            }
        }
    }

    override fun displayHomeworkState(
        visibility: Boolean,
        labelText: String,
        text: String,
        homeworksProgress: DayHomeWorksProgress?,
        hideAllHomeworks: Boolean
    ) {
        // The count label is hidden whenever all homework is hidden, but the title text is always
        // set.
        viewBinding?.itemFeedHomeworkState?.apply {
            homeworkStateRoot.apply {
                setVisibility(visibility)
            }
            homeworkStateCount.apply {
                this.text = labelText
                setVisibility(!hideAllHomeworks)
            }
            homeworkStateRootTitle.apply {
                this.text = text
            }
            // When homework is hidden, the tap opens the paywall with this screen's name as the
            // entry point. Otherwise it opens the day book, but only under MainActivity.
            homeworkStateRoot.setOnClickListener {
                if (hideAllHomeworks) {
                    openPaymentScreen(
                        name,
                        PAYMENT_ARG_UTM_CAMPAIGN_HIDE_HOMEWORK_FEED
                    )
                } else {
                    if (activity is MainActivity) {
                        presenter.openDayBook()
                    }
                }
            }

            // The lock drawable is set when homework is hidden and cleared with null otherwise, so
            // a lock left by an earlier call disappears once access returns.
            val drawableStart = if (hideAllHomeworks) {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_lock_15dp)
                    ?.apply {
                        setTint(ContextCompat.getColor(requireContext(), R.color.dk_wild_gray))
                    }
            } else {
                null
            }
            homeworkStateRootTitle.apply {
                setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null)
            }
        }
    }

    override fun showItems(
        newItems: List<FeedItem>,
        paid: Boolean
    ) {
        // The adapter is attached on the first call only, so the list stays empty until the first
        // data arrives.
        viewBinding?.feedRecyclerView?.apply {
            if (adapter == null) {
                adapter = feedAdapter
            }
        }
        // paid lives on the adapter, outside the items, so the diff does not rebind rows whose
        // items are unchanged. For example, with the same 10 items and paid changing from false to
        // true, the diff finds no change, and the flag makes all 10 rows rebind after the commit.
        val shouldNotifyDataSetChanged = feedAdapter.paid != paid
        feedAdapter.paid = paid
        // The callback runs once the new list is committed, so the scroll nudge and the impression
        // check see the new rows.
        feedAdapter.submitList(newItems) {
            if (shouldNotifyDataSetChanged) {
                feedAdapter.notifyDataSetChanged()
            }

            triggerOnScrollEvent()
        }

        // The skeleton is hidden at once, without waiting for the diff to finish.
        displayScreenSkeleton(false)
    }

    // Nudges the list so scroll listeners re-check which items are visible.
    private fun triggerOnScrollEvent() {
        viewBinding?.feedRecyclerView?.apply {
            // Scrolling one pixel each way leaves the position unchanged but still sends the list
            // through settling and idle scroll states.
            smoothScrollBy(1, 1)
            smoothScrollBy(-1, -1)
        }
        bannersShownListener.clearVisibilityState()
    }

    override fun displayPerson(person: ContextPerson) {
        viewBinding?.apply {
            displayPersonAvatar(person)
            personNameTextView.text = person.firstName
        }
    }

    override fun displayPersonAvatar(person: ContextPerson) {
        viewBinding?.currentAvatarImageView?.also { imageView ->
            loadAvatar(person, imageView)
        }
    }

    override fun displayOtherPersons(persons: List<ContextPerson>?) {
        // Only the first of the other persons is shown, in the second avatar slot. A null or empty
        // list hides that slot.
        val person = persons?.getOrNull(0)
        viewBinding?.secondAvatarImageView?.apply {
            setVisibility(person != null)
        }
        if (person != null) {
            viewBinding?.secondAvatarImageView?.also { imageView ->
                loadAvatar(person, imageView)
            }
        }
    }

    /**
     * Loads the avatar URL circle-cropped and sized from the person_icon_size dimension. If that
     * fails, a letter avatar built from the initials and the two colour resources is loaded
     * instead, also circle-cropped. Without a context nothing is loaded.
     */
    private fun loadAvatar(person: ContextPerson, imageView: ImageView) {
        context?.let { imageContext ->
            val iconSize = resources.getDimension(R.dimen.person_icon_size)
                .toInt().toPx()
            Glide.with(imageContext)
                .load(person.avatarUrl)
                .error(
                    Glide.with(imageContext)
                        .load(
                            LetterAvatar.createAvatar(
                                imageContext,
                                person.initials,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.dk_wild_gray
                                ), ContextCompat.getColor(requireContext(), R.color.dk_light_blue_gray),
                                textSize = 17
                            )
                        ).apply(
                            RequestOptions()
                                .circleCrop()
                        )
                )
                .override(iconSize, iconSize)
                .apply(
                    RequestOptions()
                        .circleCrop()
                )
                .into(imageView)
        }
    }

    override fun openLessonScreen(
        personId: Long,
        groupId: Long,
        lessonId: Long,
        subjectName: String?
    ) {
        val lessonDetailsScreen =
            MainNavigationGraphDirections.actionGlobalLessonDetails(
                personId,
                groupId,
                lessonId,
                subjectName
            )
        findNavController().safeNavigate(lessonDetailsScreen)
    }

    override fun openSubjectScreen(
        personId: Long,
        groupId: Long,
        subjectId: Long,
        periodId: Long
    ) {
        val subjectDetailsScreen =
            MainNavigationGraphDirections.actionGlobalSubjectDetails(
                personId,
                groupId,
                subjectId,
                periodId
            )
        findNavController().safeNavigate(subjectDetailsScreen)
    }

    override fun openPostDetailsScreen(post: Post) {
        val action = FeedFragmentDirections.actionFeedFragmentToPostDetailsFragment(post)
        findNavController().safeNavigate(action) { }
    }

    override fun openRatingCommonScreen(activeTab: RatingTabsAdapter.Tabs?) {
        val ratingScreen = MainNavigationGraphDirections.actionGlobalRatingCommon()
        // Without a tab, the rating screen's default tab applies.
        activeTab?.let { ratingScreen.setActiveTab(it) }
        findNavController().safeNavigate(ratingScreen)
    }

    override fun openSettingsScreen() {
        val action = MainNavigationGraphDirections.actionGlobalSettingsComposeScreen()
        findNavController().safeNavigate(action)
    }

    override fun openRatingBySubjectScreen(
        ratingBySubjectRequest: RatingBySubjectRequest
    ) {
        val ratingBySubjectScreen = MainNavigationGraphDirections
            .actionGlobalRatingBySubjectScreen(ratingBySubjectRequest)
        findNavController().safeNavigate(ratingBySubjectScreen)
    }

    override fun openMarkDetailsScreen(
        personId: Long,
        groupId: Long,
        markId: Long,
        recentMark: FeedRecentMark,
        view: View?
    ) {
        val marks = recentMark.marks
        // A recent mark with no marks opens nothing.
        if (marks.isNullOrEmpty()) {
            return
        }
        // With a clicked row, its progress ring's transition name is sent to the details screen
        // along with shared-element extras, and navigation uses plain navigate. Without a row, the
        // name is empty and safeNavigate is used.
        val progress = view?.findViewById<ThreeWayProgressView?>(R.id.progress)
        val extras = view?.let { getTransitionExtras(it) }
        val transitionName = progress?.transitionName ?: ""
        val markScreen = MainNavigationGraphDirections
            .actionGlobalMarkDetails(personId, groupId, markId, transitionName)

        if (extras == null) {
            findNavController().safeNavigate(markScreen)
        } else {
            findNavController().navigate(markScreen, extras)
        }
    }

    override fun openReceivedHighFiveScreen(
        personId: Long,
        groupId: Long,
        showSharing: Boolean
    ) {
        val action = FeedFragmentDirections.actionFeedFragmentToReceivedHighFiveFragment(
            personId,
            groupId,
            showSharing
        )
        findNavController().safeNavigate(action)
    }

    private fun openHighFiveRatingScreen(personId: Long?, groupId: Long?) {
        // Both ids are required; if either is null, the tap is ignored silently. The renewal
        // openers below follow the same rule.
        if (personId == null || groupId == null) {
            return
        }
        val action = FeedFragmentDirections.actionFeedFragmentToHighFiveRatingFragment(
            personId,
            groupId
        )
        findNavController().safeNavigate(action)
    }

    private fun openHighFiveRenewalScreen(personId: Long?, groupId: Long?) {
        if (personId == null || groupId == null) {
            return
        }
        val action = FeedFragmentDirections.actionFeedFragmentToHighFiveRatingRenewalFragment(
            personId,
            groupId
        )
        findNavController().safeNavigate(action)
    }

    override fun openPeriodResultsScreen() {
        val periodResultScreen = FeedFragmentDirections.actionFeedFragmentToPeriodResultsFragment()
        findNavController().safeNavigate(periodResultScreen)
    }

    override fun openHighFiveScreen(personId: Long, groupId: Long) {
        val action = FeedFragmentDirections.actionFeedFragmentToHighFiveFragment(
            personId,
            groupId
        )
        findNavController().navigate(action)
    }

    private fun openHighFiveScreenRenewal(personId: Long?, groupId: Long?) {
        if (personId == null || groupId == null) {
            return
        }
        val action = FeedFragmentDirections.actionFeedFragmentToHighFiveRenewalFragment(
            personId,
            groupId
        )
        findNavController().navigate(action)
    }

    /**
     * showSharing is false for a plain card tap and true from the card's action button.
     */
    private fun openAchievementsScreen(showSharing: Boolean, rewardScreen: RewardScreen) {
        val action = MainNavigationGraphDirections.actionGlobalAchievementsFragment(
            showSharing,
            rewardScreen
        )
        findNavController().safeNavigate(action)
    }

    /**
     * Opens the gift-sending flow with no receiver set; only the upgraded flag is passed.
     */
    private fun openPickGiftReceiverScreen(upgradedFlow: Boolean) {
        val action = MainNavigationGraphDirections.actionGlobalGiftSendNavigationGraph()
        action.setUpgradedFlow(upgradedFlow)
        findNavController().safeNavigate(action)
    }

    private fun openPickGiftScreen(
        person: FeedBirthdayGiftWidget.Person,
        upgradedFlow: Boolean
    ) {
        // Copies the widget's person into the gifts module's Person and passes it as the receiver.
        // A missing image gives null URL, stub and background colour.
        val image = person.image
        val receiver = Person(
            person.id,
            PersonImage(
                image?.url,
                image?.stub,
                image?.backgroundColor
            ),
            person.name
        )
        val action = MainNavigationGraphDirections.actionGlobalGiftSendNavigationGraph()
        action.setReceiver(receiver)
        action.setUpgradedFlow(upgradedFlow)
        findNavController().safeNavigate(action)
    }

    private fun openMyGiftsScreen() {
        val action = MainNavigationGraphDirections.actionGlobalMyGiftsFragment()
        findNavController().safeNavigate(action)
    }

    private fun openGroupHeroesScreen(pageUrl: String) {
        val action = FeedFragmentDirections.actionFeedFragmentToGroupHeroesFragment(pageUrl)
        findNavController().safeNavigate(action)
    }

    /**
     * Pairs the progress ring and the trend image inside the clicked row with their transition
     * names, for the navigator to use as shared elements.
     */
    private fun getTransitionExtras(view: View): FragmentNavigator.Extras {
        val viewPairList = ArrayList<Pair<View, String?>>()
        val progress = view.findViewById<ThreeWayProgressView>(R.id.progress)
        if (progress != null) {
            viewPairList.add(Pair(progress, progress.transitionName))
        }
        val trendImageView = view.findViewById<ImageView>(R.id.trendImageView)
        if (trendImageView != null) {
            viewPairList.add(Pair(trendImageView, trendImageView.transitionName))
        }
        return FragmentNavigatorExtras(
            progress to progress.transitionName,
            trendImageView to trendImageView.transitionName
        )
    }

    override fun logFeedWidget(content: String) {
        // An anonymous screen named FeedWidget is used so that the log is filed under that name
        // instead of this fragment's "Feed".
        analytics.logScreen(
            object : MetricsScreen {
                override val name: String = METRICS_EXTRA_FEED_WIDGET
            },
            content
        )
    }

    override fun feedItemClick(feedItem: FeedItem, view: View?, pos: Int?) {
        // The presenter always hears about the click first. After that, at most one branch runs:
        // the first matching type, checked top to bottom. A type listed under more than one branch
        // only ever reaches the earlier one, and a type with no branch gets nothing beyond the
        // presenter call.
        presenter.onFeedItemClick(feedItem, view)
        when (feedItem) {
            is FeedRecentMark -> {
                // A restricted mark with an open paywall logs the locked-paywall action, any other
                // restricted mark logs the locked action, and an unrestricted mark logs the plain
                // mark action.
                val metric = if (feedItem.contentRestricted()) {
                    if (feedItem.isOpenPaywall == true) {
                        METRICS_EXTRA_FEED_MARK_LOCKED_PAYWALL
                    } else {
                        METRICS_EXTRA_FEED_MARK_LOCKED
                    }
                } else {
                    METRICS_EXTRA_FEED_MARK
                }
                analytics.logAction(this, metric)
            }

            is FeedCommonGroupRatingEvent -> {
                analytics.logAction(
                    object : MetricsScreen {
                        override val name: String = "RatingGroup"
                    },
                    METRICS_EXTRA_PERSONAL_RATING_GROUP_WIDGET
                )
            }

            is FeedCommonParallelRatingEvent -> {
                analytics.logAction(
                    object : MetricsScreen {
                        override val name: String = "RatingParallel"
                    },
                    METRICS_EXTRA_PERSONAL_RATING_PARALLEL_WIDGET
                )
            }

            is FeedCommonRatingEvent -> {
                analytics.logAction(this, METRICS_EXTRA_PERSONAL_RATING_WIDGET)
            }

            is FeedGroupRatingBySubjectEvent -> {
                // Only isContextGroup == true counts as the user's own group; false and null both
                // log the other-group action.
                val metric = if (feedItem.group.isContextGroup == true) {
                    METRICS_EXTRA_MY_GROUP_RATING_WIDGET
                } else {
                    METRICS_EXTRA_OTHER_GROUP_RATING_WIDGET
                }
                analytics.logAction(
                    object : MetricsScreen {
                        override val name: String = "GroupRatingBySubject"
                    },
                    metric
                )
            }

            is FeedPersonalRatingBySubjectEvent -> {
                analytics.logAction(
                    object : MetricsScreen {
                        override val name: String = "RatingBySubject"
                    },
                    METRICS_EXTRA_SUBJECT_RATING_WIDGET,
                    feedItem.listPosition.toString()
                )
            }

            is AdaptiveBanner -> {
                analytics.logAction(this, METRICS_EXTRA_FEED_BANNER_CLICK, feedItem.bannerId)
            }

            is Post -> {
                // Only posts that carry an invitation id are logged.
                if (feedItem.invitationId != null) {
                    analytics.logAction(this, METRICS_EXTRA_COMMUNITIES_WIDGET_POST_POST)
                }
            }

            is FeedAskTeacherWrapper -> {
                // Handled by the presenter only; nothing is logged here.
            }

            is WeekSummary -> {
                analytics.logAction(this, METRICS_EXTRA_WEEK_RESULT_CARD)
            }

            is ImportantWork -> {
                analytics.logAction(this, METRICS_EXTRA_IMPORTANT_WORK_CARD)
            }

            is FeedTeacherLessonComment -> {
                analytics.logAction(this, METRICS_EXTRA_TEACHER_COMMENT_CARD)
            }

            is FeedPeriodResultsWidget -> {
                analytics.logAction(
                    object : MetricsScreen {
                        override val name: String = "PeriodResults"
                    },
                    METRICS_EXTRA_FEED_PERIOD_RESULT_WIDGET,
                    feedItem.eventType
                )
                openPeriodResultsScreen()
            }

            is Reward -> {
                val screen = feedItem.screen
                // Navigation needs a reward screen, but the action is logged either way, with a
                // null reward type when the screen is missing.
                if (screen != null) {
                    openAchievementsScreen(false, screen)
                }
                analytics.logAction(
                    object : MetricsScreen {
                        override val name: String = "Achievements"
                    },
                    METRICS_EXTRA_FEED_ACHIEVEMENTS_WIDGET,
                    feedItem.screen?.rewardType
                )
            }

            is MarksCorrection -> {
                analytics.logAction(
                    object : MetricsScreen {
                        override val name: String = "MarksCorrection"
                    },
                    METRICS_EXTRA_FEED_MARK_CORRECTION_WIDGET,
                    ""
                )
            }

            is AverageMarkChange -> {
                val widgetType =
                    if (feedItem.averageMark?.averageMarkChange?.isUp == true) {
                        "GPAWidgetUp"
                    } else {
                        "GPAWidgetDown"
                    }
                analytics.logAction(
                    object : MetricsScreen {
                        override val name: String = "AverageMark"
                    },
                    METRICS_EXTRA_FEED_AVERAGE_MARK_CHANGE_WIDGET,
                    widgetType
                )
            }

            is HighFiveReceivedState -> {
                // Both ids are required, and the screen opens without sharing.
                if (feedItem.personId != null && feedItem.groupId != null) {
                    openReceivedHighFiveScreen(feedItem.personId!!, feedItem.groupId!!, false)
                }
            }

            is FeedNewGiftWidget -> {
                analytics.logAction(
                    this,
                    "NewGift"
                )
                openMyGiftsScreen()
            }

            is FeedBirthdayGiftWidget -> {
                analytics.logAction(
                    this,
                    "BirthdayGift"
                )
                // Without a person only the action is logged. A null upgraded flag counts as
                // false, as in the other gift branches.
                feedItem.person?.let { person ->
                    openPickGiftScreen(
                        person,
                        feedItem.isUpgradedGift ?: false
                    )
                }
            }

            is FeedHolidayGiftWidget -> {
                analytics.logAction(
                    this,
                    "HolidayGift"
                )
                openPickGiftReceiverScreen(feedItem.isUpgradedGift ?: false)
            }

            is FeedSendGiftWidget -> {
                analytics.logAction(
                    this,
                    "GiveGift"
                )
                openPickGiftReceiverScreen(feedItem.isUpgradedGift ?: false)
            }

            is FeedShowGiftWidget -> {
                analytics.logAction(
                    this,
                    "ShowGift"
                )
                openMyGiftsScreen()
            }

            /* Рейтинг высоких пятерок. */
            is HighFiveRatingState -> {
                analytics.logAction(
                    this,
                    "GiveFive"
                )
            }
            is HighFiveRatingReceivedState -> { // Пользователь получил пятерки.
                openHighFiveRatingScreen(feedItem.personId, feedItem.groupId)
            }
            is HighFiveRatingTopState -> { // Пользователь в топе рейтинга.
                analytics.logAction(
                    this,
                    "MoreFives"
                )
                openHighFiveRatingScreen(feedItem.personId, feedItem.groupId)
            }
            is HighFiveRatingLeaderState -> { // Пользователь лидер рейтинга.
                analytics.logAction(
                    this,
                    "FiveLeaders"
                )
                openHighFiveRatingScreen(feedItem.personId, feedItem.groupId)
            }
            is HighFiveRatingNewReceivedState -> { // Пользователь только что получил новую пятерку.
                analytics.logAction(
                    this,
                    "HaveFive"
                )
                openHighFiveRatingScreen(feedItem.personId, feedItem.groupId)
            }

            /* Виджет выбора любимчика группы. */
            is GroupHeroesWidget.State -> {
                // Any other subtype logs an empty widget type. A null page URL opens the heroes
                // screen with an empty string.
                val widgetType = when (feedItem) {
                    is GroupHeroesWidget.ChooseGroupHeroState -> "ChooseHero"
                    is GroupHeroesWidget.GetReadyToVoteState -> "PreparingSurvey"
                    is GroupHeroesWidget.NewVoteReceivedState -> "NewVote"
                    else -> ""
                }
                analytics.logAction(
                    object : MetricsScreen {
                        override val name: String = "GroupHeroes"
                    },
                    widgetType
                )
                openGroupHeroesScreen(feedItem.pageUrl ?: "")
            }

            is HighFiveRenewalState -> {
                // Navigation is attempted before logging. If either id is missing, the screen does
                // not open, but the action is still logged.
                openHighFiveScreenRenewal(feedItem.personId, feedItem.groupId)
                analytics.logAction(
                    object : MetricsScreen {
                        override val name: String = "HighFive"
                    },
                    "GiveFiveWidget"
                )
            }
            is HighFiveRenewalReceivedState -> { // Пользователь получил пятерки.
                openHighFiveRenewalScreen(feedItem.personId, feedItem.groupId)
            }
            is HighFiveRenewalTopState -> { // Пользователь в топе рейтинга.
                analytics.logAction(
                    this,
                    "MoreFives"
                )
                openHighFiveRenewalScreen(feedItem.personId, feedItem.groupId)
            }
            is HighFiveRenewalLeaderState -> { // Пользователь лидер рейтинга.
                analytics.logAction(
                    this,
                    "FiveLeaders"
                )
                openHighFiveRenewalScreen(feedItem.personId, feedItem.groupId)
            }
            is HighFiveRenewalNewReceivedState -> { // Пользователь только что получил новую пятерку.
                analytics.logAction(
                    this,
                    "HaveFive"
                )
                openHighFiveRenewalScreen(feedItem.personId, feedItem.groupId)
            }

            /* Аналитика по лимитированным подаркам */
            is FeedLimitedGiftWidget -> {
                analytics.logAction(
                    object : MetricsScreen {
                        override val name: String = "Gifts"
                    },
                    "LimitedGift"
                )
                openPickGiftReceiverScreen(feedItem.isUpgradedGift ?: false)
            }
        }
    }

    override fun feedAchievementWidgetActionButtonClick(reward: Reward?) {
        // Unlike a plain tap on the card, this opens achievements with sharing on. The action is
        // logged even when there is no reward or screen.
        reward?.screen?.let {
            openAchievementsScreen(true, it)
        }
        analytics.logAction(
            object : MetricsScreen {
                override val name: String = "Achievements"
            },
            METRICS_EXTRA_FEED_ACHIEVEMENTS_WIDGET_BUTTON,
            reward?.screen?.rewardType
        )
    }

    override fun logTrackerProblemClick(trackerProblemsExists: Boolean) {
        val trackerStatusMetric = if (trackerProblemsExists) {
            METRICS_EXTRA_TRACKER_PROBLEM_STATUS
        } else {
            METRICS_EXTRA_TRACKER_OK_STATUS
        }
        analytics.logAction(this, trackerStatusMetric)
    }

    override fun logTrackerProblemPushClick() {
        analytics.logAction(this, "TrackerPushHide")
    }

    override fun onSellingPushClick(view: View) {
        // Opens the paywall with the feed-push entry point and campaign, then logs the button
        // action.
        openPaymentScreen(PAYMENT_ARG_ENTRY_POINT_FEED_PUSH, PAYMENT_ARG_UTM_CAMPAIGN_FEED_PUSH)
        analytics.logAction(this, METRICS_EXTRA_IMPORTANT_BUTTON)
    }

    override fun onAttachmentClick(attachment: Attachment) {
        // Goes through this class's openUrl, which ignores a null link and a missing activity.
        openUrl(attachment.fileLink)
        analytics.logAction(this, METRICS_EXTRA_POST_ATTACHMENT)
    }

    override fun onInvitationShown(clubId: Long?, invitationId: Long?) {
        // The club and invitation ids are not sent with this action.
        analytics.logAction(this, METRICS_EXTRA_COMMUNITIES_WIDGET_POST)
    }

    override fun onInvitationJoinClick(clubId: Long?, invitationId: Long?) {
        presenter.joinClub(clubId)
        analytics.logAction(this, METRICS_EXTRA_COMMUNITIES_WIDGET_POST_SUBSCRIBE)
    }

    override fun onInvitationRefuseClick(clubId: Long?, invitationId: Long?) {
        presenter.refuseClubJoin(clubId)
        analytics.logAction(this, METRICS_EXTRA_COMMUNITIES_WIDGET_POST_DECLINE)
    }

    override fun onTopicInvitationShown() {
        analytics.logAction(this, METRICS_EXTRA_COMMUNITIES_WIDGET_THEMES)
    }

    override fun onTopicInvitationJoinClick(topics: List<TopicFeed>) {
        // Sends one community type per topic, in the same order, with a null type becoming an
        // empty string. Two topics with one null type give a list of a type and "".
        presenter.joinClubsAutoSubscription(
            CommunityTypesRequest(
                topics.map { it.communityType ?: "" }
            )
        )
        analytics.logAction(this, METRICS_EXTRA_COMMUNITIES_WIDGET_THEMES_SUBSCRIBE)
    }

    override fun onTopicInvitationRefuseClick() {
        presenter.refuseClubsAutoSubscription()
        analytics.logAction(this, METRICS_EXTRA_COMMUNITIES_WIDGET_THEMES_DECLINE)
    }

    override fun onReactionClick(postId: Long, likes: Likes) {
        // Passes the reaction's external id and the user's current vote; the presenter works out
        // the result of the click.
        presenter.onReactionClick(postId, likes.externalId, likes.userVote)
    }

    override fun onReactionLongClick(
        view: View,
        event: MotionEvent?,
        postId: Long,
        externalId: String?
    ): Boolean {
        // Always returns true, so the long press counts as consumed, even when there is no context
        // and nothing happens.
        val context = context ?: return true
        // A new popup is built for each long press from the reactions config. A negative position
        // means no reaction was picked and is ignored; any other position is turned into a
        // reaction and sent to the presenter.
        val popup = ReactionPopup(
            context,
            requireContext().getReactionsConfig(),
            { position ->
                if (position >= 0) {
                    val reaction = ReactionFactory.getReactionByPosition(position)
                    presenter.onReactionSelected(
                        postId,
                        externalId,
                        reaction
                    )
                }
                true
            }
        )
        // The starting touch event is handed to the popup so it can follow the ongoing gesture;
        // with no event, the popup gets no touch.
        event?.let { popup.onTouch(view, it) }
        return true
    }

    override fun logReaction() {
        analytics.logAction(
            this,
            METRICS_EXTRA_POST_REACTION
        )
    }

    override fun onPostImageClick(previewUrl: String) {
        presenter.onPostImageClick(previewUrl)
    }

    override fun onHidePushClick(data: Post?) {
        // Fixed entry point and campaign strings are used here; the post is not passed on.
        openPaymentScreen("PostPushHide", "hide_push_post")
        analytics.logAction(this, "PostPushHide")
    }

    override fun onPostMenuClick(view: View, data: Post?) {
        if (context == null) return
        // Cancel only closes the menu, and unsubscribe asks the presenter and logs the action. The
        // listener returns true for every item, including ones not listed, marking the click as
        // handled.
        PopupMenu(requireContext(), view).apply {
            inflate(R.menu.post_item)

            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.actionCancel -> dismiss()
                    R.id.actionUnsubscribe -> {
                        presenter.clubUnsubscribe(data)
                        analytics.logAction(
                            this@FeedFragment,
                            METRICS_EXTRA_UNSUBSCRIBE_FROM_COMMUNITY
                        )
                    }
                }
                return@setOnMenuItemClickListener true
            }
            show()
        }
    }

    override fun onEntryPointClick(
        view: View,
        data: MessengerEntryPoint,
        postId: Long?
    ) {
        presenter.onEntryPointClick(data)
    }

    override fun onWeekSummaryWriteTeacherClick(
        view: View,
        messengerEntryPoint: MessengerEntryPoint
    ) {
        presenter.onWriteTeacherClick(messengerEntryPoint)
    }

    override fun onImportantWorkWriteTeacherClick(
        view: View,
        messengerEntryPoint: MessengerEntryPoint,
        lessonId: Long?
    ) {
        presenter.onWriteTeacherClick(messengerEntryPoint)
    }

    override fun showSuccessUnsubscribe() {
        // No dialog is shown when the fragment has no context.
        if (context == null) return
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.success_unsubscribe_message)
            .setPositiveButton(R.string.close) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun showUnsubscribeError(throwable: Throwable) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.already_unsubscribed_message)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun viewPostImages(wrapper: LinksWithDescriptionWrapper) {
        val action = FeedFragmentDirections
            .actionFeedFragmentToViewImagesFragment(wrapper)
        findNavController().safeNavigate(action)
    }

    override fun openUrl(url: String?) {
        // A null URL or a missing activity opens nothing.
        url?.also {
            activity?.openUrl(it)
        }
    }

    override fun showOnBoardingScreen(onBoarding: OnBoarding) {
        val action = FeedFragmentDirections
            .actionFeedFragmentToOnBoardingFragment(
                0,
                onBoarding
            )
        findNavController().safeNavigate(action)
    }

    override fun preloadImages(urls: List<String>) {
        // Each URL gets its own request with a 5000 ms timeout. The DATA disk strategy keeps the
        // downloaded source bytes in Glide's disk cache, so a later load of the same URL can
        // decode from disk, and the listener reports each URL's success or failure to the
        // presenter.
        urls.forEach { url ->
            Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .addListener(preloadImagesListener)
                .timeout(5000)
                .preload()
        }
    }

    override fun feedHighFiveShareClick(data: HighFiveReceivedState?) {
        // The return inside let leaves the whole function when either id is missing. Otherwise the
        // received screen opens with sharing on.
        data?.let { state ->
            if (state.personId == null || state.groupId == null) return
            openReceivedHighFiveScreen(
                state.personId!!,
                state.groupId!!,
                true
            )
        }
    }

    override fun openChat(jid: String) {
        (activity as MainActivity).openChatScreen(jid)
    }

    override fun openChats() {
        (activity as MainActivity).openChatsScreen()
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
        super.onLowMemory()
        viewBinding?.mapView?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        viewBinding?.mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        viewBinding?.mapView?.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The map's state is written into outState before super saves the fragment's own state.
        viewBinding?.mapView?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The MapView is destroyed before the references are dropped. Nulling map and viewBinding
        // makes later marker, camera and header calls no-ops, and canDisplayZonesAndLocations
        // returns false.
        viewBinding?.mapView?.onDestroy()
        map = null
        viewBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is destroyed with the fragment, not the view, so it outlives view
        // recreation.
        presenter.destroy()
    }

    private val infoWindowAdapter = object : GoogleMap.InfoWindowAdapter {
        // Builds the address bubble for a marker with a title. With a null or empty title, or no
        // context, it returns null; since getInfoContents also returns null, the Maps SDK then
        // uses its default window.
        override fun getInfoWindow(marker: Marker): View? {
            if (marker.title.isNullOrEmpty()) return null
            val context = context ?: return null
            val binding = ItemFeedChildInfoBubbleBinding.inflate(LayoutInflater.from(context))
            binding.addressTextView.text = marker.title
            return binding.root
        }

        override fun getInfoContents(marker: Marker): View? {
            return null
        }
    }

    private fun tuneMap(map: GoogleMap) {
        // The left padding is half the screen width, and the top padding is half the map height,
        // or 0 if the map is not laid out yet. Padding moves the camera target to the centre of
        // the remaining area. For a 1080px screen and a full-width 600px map, that point is x =
        // 540 + 540 / 2 = 810 and y = 300 + 300 / 2 = 450, so the focused point sits right of
        // centre and lower.
        val paddingStart = Resources.getSystem().displayMetrics.widthPixels / 2
        val paddingTop = (viewBinding?.mapView?.height ?: 0) / 2
        val paddingEnd = 0
        val paddingBottom = 0

        // With every gesture off the map cannot be panned or zoomed; only the mask's click in
        // initViews reacts to taps.
        map.uiSettings?.setAllGesturesEnabled(false)
        map.setPadding(
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom
        )
        map.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                R.raw.map_style
            )
        )
        map.setInfoWindowAdapter(infoWindowAdapter)
    }

    override fun focusCamera(cameraUpdate: CameraUpdate, animationEnabled: Boolean) {
        // Animates when asked and moves instantly otherwise; without a map nothing happens.
        map?.apply {
            if (animationEnabled) {
                animateCamera(cameraUpdate)
            } else {
                moveCamera(cameraUpdate)
            }
        }
    }

    override fun clearZonesAndLocation() {
        // Removes every marker, the child's and the zones', in one call.
        map?.clear()
    }

    override fun showChildLastLocation(
        locationInfo: ChildLocationInfo,
        animateCamera: Boolean
    ) {
        // Nothing happens without person info. The marker is added only after the avatar has
        // loaded, so the camera moves later than this call returns. Missing coordinates fall back
        // to 0.0. The info window opens at once with the current zone's address.
        locationInfo.personInfo?.let { personInfo ->
            getPersonAvatar(personInfo) { avatar ->
                val childPosition = LatLng(
                    locationInfo.lastLocation?.latitude ?: 0.0,
                    locationInfo.lastLocation?.longitude ?: 0.0
                )
                map?.addMarker(
                    MarkerOptions()
                        .position(childPosition)
                        .title(locationInfo.currentZone()?.address)
                        .icon(BitmapDescriptorFactory.fromBitmap(avatar.toBitmap()))
                        .anchor(0.5f, 0.5f)
                )?.showInfoWindow()
                focusCamera(CameraUpdateFactory.newLatLng(childPosition), animateCamera)
            }
        }
    }

    /**
     * Loads the avatar URL at 32dp, circle-cropped, and on failure loads a letter avatar made from
     * the initials, so the callback receives one of the two unless the request is cleared first.
     * onLoadCleared has nothing to release, because the drawable is turned into a marker bitmap
     * instead of being held.
     */
    private fun getPersonAvatar(person: ContextPerson, onAvatarLoaded: (Drawable) -> Unit) {
        if (context == null) return
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                onAvatarLoaded(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        }
        val avatarImageSize = 32.toPx()
        val placeholder = LetterAvatar.createAvatar(
            requireContext(),
            person.initials,
            ContextCompat.getColor(requireContext(), R.color.dk_wild_gray),
            ContextCompat.getColor(requireContext(), R.color.dk_light_blue_gray),
            textSize = 17
        )
        val placeholderAvatarRequestOptions = RequestOptions()
            .override(avatarImageSize, avatarImageSize)
            .circleCrop()
        val errorAvatarRequestBuilder = Glide.with(this)
            .load(placeholder)
            .apply(placeholderAvatarRequestOptions)
            .apply(RequestOptions().circleCrop())
        Glide.with(this)
            .load(person.avatarUrl)
            .apply(placeholderAvatarRequestOptions)
            .error(errorAvatarRequestBuilder)
            .into(target)
    }

    override fun showUserZone(zone: Zone) {
        context?.let { imageContext ->
            val zoneImageRes = ZoneImageFactory.getZoneImageRes(zone.zoneType.orEmpty())
            val latLng = LatLng(zone.latitude ?: 0.0, zone.longitude ?: 0.0)
            // The cast requires the zone image resource to be a bitmap drawable; any other
            // drawable type throws here.
            val zoneIcon =
                ContextCompat.getDrawable(imageContext, zoneImageRes) as BitmapDrawable
            // The icon is scaled to a 32dp square without filtering and placed with its centre on
            // the zone point.
            val scaledZoneBitmap = Bitmap.createScaledBitmap(
                zoneIcon.bitmap,
                32.toPx(),
                32.toPx(),
                false
            )
            map?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(scaledZoneBitmap))
                    .anchor(0.5f, 0.5f)
            )
        }
    }

    override fun canDisplayZonesAndLocations(): Boolean = map != null

    companion object {
        /**
         * Action and event names passed to analytics by the handlers above.
         */
        const val METRICS_EXTRA_FEED_BANNER_VIEW = "FeedBannerView"
        const val METRICS_EXTRA_FEED_BANNER_CLICK = "FeedBannerClick"
        const val METRICS_EXTRA_FEED_OPEN_APP = "OpenApp"
        const val METRICS_EXTRA_WEEK_RESULT_CARD = "WeekResultCard"
        const val METRICS_EXTRA_IMPORTANT_WORK_CARD = "ImportantWorkCard"
        const val METRICS_EXTRA_TEACHER_COMMENT_CARD = "TeacherCommentCard"
        const val METRICS_EXTRA_TIMETABLE = "Timetable"
        const val METRICS_EXTRA_TRACKER_MAP = "TrackerMap"
        const val METRICS_EXTRA_TRACKER_PROBLEM_STATUS = "TrackerProblemStatus"
        const val METRICS_EXTRA_TRACKER_OK_STATUS = "TrackerOkStatus"
        const val METRICS_EXTRA_UNSUBSCRIBE_FROM_COMMUNITY = "UnsubscribeFromCommunity"
        const val METRICS_EXTRA_IMPORTANT_BUTTON = "ImportantButton"
        const val METRICS_EXTRA_POST_ATTACHMENT = "PostAttachment"
        const val METRICS_EXTRA_COMMUNITIES_WIDGET_POST = "CommunitiesWidgetPost"
        const val METRICS_EXTRA_COMMUNITIES_WIDGET_POST_POST = "CommunitiesWidgetPostPost"
        const val METRICS_EXTRA_COMMUNITIES_WIDGET_POST_SUBSCRIBE = "CommunitiesWidgetPostSubscribe"
        const val METRICS_EXTRA_COMMUNITIES_WIDGET_POST_DECLINE = "CommunitiesWidgetPostDecline"
        const val METRICS_EXTRA_COMMUNITIES_WIDGET_THEMES = "CommunitiesWidgetThemes"
        const val METRICS_EXTRA_COMMUNITIES_WIDGET_THEMES_SUBSCRIBE =
            "CommunitiesWidgetThemesSubscribe"
        const val METRICS_EXTRA_COMMUNITIES_WIDGET_THEMES_DECLINE = "CommunitiesWidgetThemesDecline"
        const val METRICS_EXTRA_POST_REACTION = "PostReaction"
        const val METRICS_EXTRA_FEED_MARK = "FeedMarkPercentaged"
        const val METRICS_EXTRA_FEED_MARK_LOCKED = "FeedMarksLocked"
        const val METRICS_EXTRA_FEED_MARK_LOCKED_PAYWALL = "FeedMarksLockedPaywall"
        const val METRICS_EXTRA_PERSONAL_RATING_WIDGET = "PersonalRatingWidget"
        const val METRICS_EXTRA_PERSONAL_RATING_GROUP_WIDGET = "PersonalRatingGroupWidget"
        const val METRICS_EXTRA_PERSONAL_RATING_PARALLEL_WIDGET = "PersonalRatingParallelWidget"
        const val METRICS_EXTRA_FEED_PERIOD_RESULT_WIDGET = "PeriodResultWidget"
        const val METRICS_EXTRA_SUBJECT_RATING_WIDGET = "SubjectRatingWidget"
        const val METRICS_EXTRA_OTHER_GROUP_RATING_WIDGET = "OtherGroupRatingWidget"
        const val METRICS_EXTRA_MY_GROUP_RATING_WIDGET = "MyGroupRatingWidget"
        const val METRICS_EXTRA_FEED_ACHIEVEMENTS_WIDGET = "AchievementWidget"
        const val METRICS_EXTRA_FEED_ACHIEVEMENTS_WIDGET_BUTTON = "AchievementWidgetButton"
        const val METRICS_EXTRA_FEED_AVERAGE_MARK_CHANGE_WIDGET = "GPAWidget"
        const val METRICS_EXTRA_FEED_MARK_CORRECTION_WIDGET = "FeedRecommendationWidget"
        const val METRICS_EXTRA_FEED_WIDGET = "FeedWidget"

        /**
         * Entry point types passed as the first argument of openPaymentScreen.
         */
        const val PAYMENT_ARG_ENTRY_POINT_SCHEDULE = "Schedule"
        const val PAYMENT_ARG_ENTRY_POINT_FEED_PUSH = "FeedPush"
        const val PAYMENT_ARG_ENTRY_POINT_ADAPTIVE_BANNER = "AdaptiveBanner"

        /**
         * UTM campaign values passed as the second argument of openPaymentScreen.
         */
        const val PAYMENT_ARG_UTM_CAMPAIGN_HIDE_HOMEWORK_FEED = "hide_homework_feed"
        const val PAYMENT_ARG_UTM_CAMPAIGN_HIDE_SCHEDULE_FEED = "hide_schedule_feed"
        const val PAYMENT_ARG_UTM_CAMPAIGN_FEED_PUSH = "feed_first_mark"
        const val PAYMENT_ARG_UTM_CAMPAIGN_FEED_RESTRICTED_MARK = "mobile_paid_marks_2"
        const val PAYMENT_ARG_UTM_CAMPAIGN_FEED_HIDDEN_RATING = "ratings_hide_personal_feed"
        const val PAYMENT_ARG_UTM_CAMPAIGN_FEED_HIDDEN_PARALLEL_RATING =
            "ratings_hide_parallel_feed"
        const val PAYMENT_ARG_UTM_CAMPAIGN_FEED_PERSONAL_PLACE_HIDDEN =
            "ratings_hide_subject_feed"
        const val PAYMENT_ARG_UTM_CAMPAIGN_FEED_GROUP_PLACE_HIDDEN =
            "ratings_hide_class_feed"
        /**
         * Path fragment that handleDeeplinkSharing looks for in the launching intent's URI.
         */
        const val DEEP_LINK_FEED_SHARE = "/userfeed-share"
    }
}
