/*
 * Loads one mark's details through MarkDetailsRepository and turns the response into an ordered
 * list of feed items for MarkDetailsView. The view calls handleArgs first, which stores the
 * person, group and mark ids. reloadMarkDetails and the navigation methods read these ids later,
 * and each method that needs the ids or the cached response does nothing while they are missing.
 * The last loaded response is cached and reused by handleArgs and by the navigation methods. Later
 * changes of the subscription state trigger a reload, and the payment state decides whether the
 * paid container and the rating screen are offered.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.CommonRatingItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsAllMarksItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsDoubleMarkItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsHeaderItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsRewardItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsSingleMarkItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsSubjectSummaryItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.repository.MarkDetailsRepository
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.MarkDetailsView
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.markDetailsScreen.MarkDetailsResponse
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core.utils.SferumSelectedChatProvider

/**
 * Presenter of the mark details screen: loads the mark's details and shows them as a list of
 * cards (header, the mark, its reward, the subject summary, the rating and the all-marks button).
 */
class MarkDetailsPresenter(
    private val markDetailsRepository: MarkDetailsRepository,
    private val retryManager: RetryManager,
    private val settingsRepository: SettingsRepository,
    private val subscriptionStateProvider: ISubscriptionStateProvider,
    private val contextPersonProvider: IContextPersonProvider,
    private val sferumSelectedChatProvider: SferumSelectedChatProvider,
) : BasePresenter<MarkDetailsView>() {

    /**
     * Null until handleArgs runs; each method that reads these ids returns early while they are
     * null.
     */
    private var personId: Long? = null
    private var groupId: Long? = null
    private var markId: Long? = null
    /**
     * The last successful response. It is set only in the load's success callback and never
     * cleared, so a failed reload leaves the previous details available to the navigation methods.
     */
    private var markDetailsResponse: MarkDetailsResponse? = null

    init {
        // Subscribed from construction, before handleArgs. A state change arriving that early
        // reaches reloadMarkDetails, which returns because the ids are still null.
        observePaymentStateChanges()
    }

    fun handleArgs(personId: Long, groupId: Long, markId: Long) {
        this.personId = personId
        this.groupId = groupId
        this.markId = markId
        val response = markDetailsResponse
        // After a configuration change the loaded details are shown again without a request.
        if (response != null) {
            handleResponse(response)
        } else {
            // First open: the request runs, and its result also fills the cache for later calls.
            loadMarkDetails(personId, groupId, markId)
        }
    }

    fun reloadMarkDetails() {
        val personId = personId ?: return
        val groupId = groupId ?: return
        val markId = markId ?: return
        loadMarkDetails(personId, groupId, markId)
    }

    private fun observePaymentStateChanges() {
        // skip(1) drops the first emission, so only the ones after it reload the details. An error
        // is shown in the view and, as in any RxJava chain, ends this subscription, so later state
        // changes no longer reload.
        compositeDisposable.add(subscriptionStateProvider
            .subscriptionStateSubject
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reloadMarkDetails() }) {
                view?.showError(it)
            })
    }

    private fun loadMarkDetails(personId: Long, groupId: Long, markId: Long) {
        // Runs the request on the io scheduler and delivers on the main thread. Each failure goes
        // to retryManager.observeRetry: an item from it resubscribes to the request, and an error
        // from it ends the load in showError. doOnSubscribe and doFinally sit after retryWhen, so
        // the progress shows once for the whole load, not once per retry.
        compositeDisposable.add(markDetailsRepository.getMarkDetails(personId, groupId, markId)
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { error -> retryManager.observeRetry(error) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.displayProgress(true) }
            .doFinally {
                // doFinally runs on success, on error and on disposal, so the progress is hidden
                // in all three cases.
                view?.displayProgress(false)
                // The shared-element transition waits for the content; it is released either way.
                view?.startPostponedTransition()
            }
            .subscribe({ response ->
                markDetailsResponse = response
                handleResponse(response)
            }) {
                view?.showError(it)
            })
    }

    private fun handleResponse(response: MarkDetailsResponse) {
        view?.showItems(flattenResponse(response))
        val button = response.goToSubjectDetailsButton
        val paid = subscriptionStateProvider.paymentState
        // The paid container is visible only when the response has a subject-details button and
        // paymentState is false. For example, a button with text T and no payment shows the
        // container with T; a missing button hides it with empty text.
        view?.displayPaidContainer(button?.text ?: "", button != null && !paid)
    }

    /**
     * Rows appear in the order they are appended: header, mark card, reward, subject summary,
     * rating, all-marks button. The header is always added; every other row depends on its own
     * part of the response.
     */
    private fun flattenResponse(response: MarkDetailsResponse): List<FeedItem> {
        val items = mutableListOf<FeedItem>()
        items += MarkDetailsHeaderItem(response)
        // The mark values are joined with a slash: values 5 and 4 give "5/4", a null value becomes
        // empty (5 and null give "5/"), and a null marks list gives an empty string. isDoubleMark
        // picks the card type, and both cards get the same arguments.
        response.markDetails?.let { markDetails ->
            val markValue = markDetails.marks?.joinToString(separator = "/") { it.value ?: "" } ?: ""
            items += if (markDetails.isDoubleMark()) {
                MarkDetailsDoubleMarkItem(markDetails, response.categoryDetails, response.messengerEntryPoint, markValue)
            } else {
                MarkDetailsSingleMarkItem(markDetails, response.categoryDetails, response.messengerEntryPoint, markValue)
            }
        }
        // A reward row needs a reward screen or an image; a reward with neither is dropped.
        response.reward?.let { reward ->
            if (reward.rewardScreen != null || reward.imageUrl != null) {
                items += MarkDetailsRewardItem(reward)
            }
        }
        response.subjectCard?.let { subjectCard ->
            items += MarkDetailsSubjectSummaryItem(response.period, subjectCard)
        }
        val rating = response.rating
        // The rating row needs all three: a rating in the response, the main rating setting turned
        // on, and at least one ranking place.
        if (rating != null && settingsRepository.getMainRatingSetting() && !rating.rankingPlaces.isNullOrEmpty()) {
            items += CommonRatingItem(rating.rankingPlaces.orEmpty(), rating.widgetTitle, rating.groupWidgetTitle)
        }
        // Added whenever the subject has an id. With a null button text, the row keeps the
        // layout's own text.
        if (response.subject?.id != null) {
            items += MarkDetailsAllMarksItem(response.goToSubjectDetailsButton?.text)
        }
        return items
    }

    fun showAverageMarksScreen() {
        // Does nothing until a response is loaded. The rating setting is read when this is called,
        // not at load time.
        val response = markDetailsResponse ?: return
        view?.showAverageMarksScreen(response, settingsRepository.getMainRatingSetting(), response.period)
    }

    fun openLessonScreen() {
        val personId = personId ?: return
        val groupId = groupId ?: return
        // Needs a lessonId in the cached response; the subject name may be null and is passed on
        // as it is.
        val lessonId = markDetailsResponse?.lesson?.lessonId ?: return
        view?.openLessonScreen(personId, groupId, lessonId, markDetailsResponse?.subject?.name?.value)
    }

    fun openSubjectDetailsScreen() {
        val personId = personId ?: return
        val groupId = groupId ?: return
        val subjectId = markDetailsResponse?.subject?.id ?: return
        // The period comes from the response; otherwise it falls back to the current period of the
        // context person's reporting period group. With neither, nothing opens.
        val periodId = markDetailsResponse?.period?.id
            ?: contextPersonProvider.getCurrentContextPerson()?.reportingPeriodGroup?.currentPeriod?.id
            ?: return
        view?.openSubjectDetailsScreen(personId, groupId, subjectId, periodId)
    }

    /**
     * Without a subscription a hidden rating opens the payment screen instead.
     */
    fun openRatingBySubjectScreen(entryPointType: String, utmCampaign: String) {
        val personId = personId ?: return
        val groupId = groupId ?: return
        val subjectId = markDetailsResponse?.subject?.id ?: return
        // Restricted when any ranking place hides all ratings. A missing rating or ranking list
        // counts as unrestricted, so the rating screen opens directly.
        val restricted = markDetailsResponse?.rating?.rankingPlaces?.any { it.hideAllRatings } == true
        if (restricted && !subscriptionStateProvider.paymentState) {
            view?.showPaymentScreen(entryPointType, utmCampaign)
        } else {
            view?.openRatingBySubjectScreen(RatingBySubjectRequest(personId, groupId, subjectId))
        }
    }

    /**
     * A Sferum chat is opened first; then the XMPP chat by jid; else the chats list.
     */
    fun openChatScreen(messengerEntryPoint: MessengerEntryPoint?) {
        val sferumChatUrl = messengerEntryPoint?.sferumChatInfo?.sferumChatUrl
        // An empty Sferum URL is treated like a missing one and falls through to the jid check.
        if (!sferumChatUrl.isNullOrEmpty()) {
            // The chats screen is opened before the chat is selected in
            // sferumSelectedChatProvider.
            view?.openChats()
            sferumSelectedChatProvider.selectChat(sferumChatUrl)
            return
        }
        when (val jid = messengerEntryPoint?.chatInfo?.jid) {
            // A null entry point, or one without chat info or jid, also ends here.
            null -> view?.openChats()
            else -> view?.openChat(jid)
        }
    }
}
