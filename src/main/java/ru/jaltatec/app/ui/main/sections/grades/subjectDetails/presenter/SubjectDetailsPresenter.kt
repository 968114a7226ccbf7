/*
 * Runs a subject-details screen: handleArgs stores the person, group, subject and period
 * identifiers and subscribes to the subscription state, and each emission of that state reloads
 * the subject's marks through the repository. The response is flattened into an ordered list of
 * feed items, which is stored in repository.subjectItems and passed to the view. New marks are
 * then reported to the server as viewed and their indicators are removed. Two seconds later their
 * isNew flags are cleared and the list is shown again, unless onStop cancels that pending step
 * first. Adapter and rating-widget clicks route to lesson, mark, chat, chart, rating or payment
 * screens on the view.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.presenter

import android.os.Handler
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.networking.gradesScreen.Mark
import ru.jaltatec.app.core.networking.gradesScreen.SubjectFinalMark
import ru.jaltatec.app.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.app.core.networking.responses.SubjectAverageMarksWrapper
import ru.jaltatec.app.core.networking.responses.SubjectDetailsRecentMark
import ru.jaltatec.app.core.networking.responses.SubjectDetailsResponse
import ru.jaltatec.app.core.networking.responses.SubjectMark
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.IContextPersonProvider
import ru.jaltatec.app.core.utils.INewContentIndicatorsProvider
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.CommonRatingItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.view.CommonRatingViewHolder
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.data.SubjectDetailsMessengerEntryPointItem
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.repository.SubjectDetailsRepository
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.SubjectDetailsView
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter.DateItem
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter.SubjectDetailsAdapter
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter.SubjectDetailsListTitle
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter.SubjectDetailsMarkProBannerItem

class SubjectDetailsPresenter(private val repository: SubjectDetailsRepository,
                              val retryManager: RetryManager,
                              val settingsRepository: SettingsRepository,
                              val subscriptionStateProvider: ISubscriptionStateProvider,
                              private val newContentIndicators: INewContentIndicatorsProvider,
                              private val contextPersonProvider: IContextPersonProvider): BasePresenter<SubjectDetailsView>(), SubjectDetailsAdapter.ClickListener, CommonRatingViewHolder.ClickListener {

    /**
     * These identifiers stay zero until handleArgs runs, and loadSubjectDetails sends whatever
     * values they hold.
     */
    var personId: Long = 0L
    private var periodId: Long = 0
    private var subjectId: Long = 0
    var groupId: Long = 0L
    /**
     * Holds only the delayed step that clears isNew flags, so onStop can remove it with
     * removeCallbacksAndMessages(null).
     */
    private val contentViewHandler: Handler = Handler()

    /**
     * Each call adds another subscription to compositeDisposable, and every live subscription
     * reloads the data on each subscription-state emission.
     */
    fun handleArgs(personId: Long, groupId: Long, subjectId: Long, periodId: Long) {
        this.personId = personId
        this.groupId = groupId
        this.subjectId = subjectId
        this.periodId = periodId

        observeSubscription()
    }

    /**
     * Every emission, whatever its value, triggers a full reload. The error callback is empty, so
     * a failing state stream ends silently and triggers no further reloads.
     */
    private fun observeSubscription() {
        compositeDisposable.add(subscriptionStateProvider.getSubscriptionStateSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadSubjectDetails() }, { }))
    }

    /**
     * retryWhen feeds each error to retryManager.observeRetry, so the request is re-subscribed
     * whenever that observable emits. The progress indicator stays visible across retries and is
     * hidden only on the final success, error or disposal.
     */
    fun loadSubjectDetails() {
        compositeDisposable.add(repository.getSubjectMarks(personId, groupId, subjectId, periodId)
                .retryWhen { it.flatMap { retryManager.observeRetry(it) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe({ handleSubjectDetailsResponse(it)
                }, { handleSubjectDetailsError(it) }))
    }

    /**
     * Items are flattened and stored before showData, because the delayed flag clearing later
     * mutates repository.subjectItems and re-shows it.
     */
    private fun handleSubjectDetailsResponse(response: SubjectDetailsResponse) {
        val mainRatingSettings = settingsRepository.mainRatingSetting

        // Ratings are shown only when enabled in settings and not switched off by the experiment
        val showRatingsBySubject = mainRatingSettings && !(settingsRepository.getUserContext()?.experiments?.ratingsTurnOffExperimentEnabled() ?: false)

        // flattenResponse asks the view for a background colour, so with no view attached the
        // items get a null colour.
        repository.subjectItems = flattenResponse(response, showRatingsBySubject)

        view?.showData(response, repository.subjectItems, subscriptionStateProvider.paymentState)

        // The check is != true, so a null recentMarks still starts the viewer, which then finds no
        // new marks.
        if (response.recentMarks?.contentRestricted() != true) {
            startDelayedMarksViewer(response)
        }

        response.goToPaywallButton?.let {
            // The third argument is true only when the paywall button is restricted and
            // recentMarks is present and explicitly unrestricted; a null recentMarks gives false.
            view?.showPaidContainer(it.text ?: "", it.contentRestricted(), it.contentRestricted() && response.recentMarks?.contentRestricted() == false)
        }

        view?.setContentBackground(response.reportsPlot?.averageMarks)
    }

    private fun startDelayedMarksViewer(subjectDetailsResponse: SubjectDetailsResponse) {
        // Collects the marks of every recent-mark group flagged isNew into one flat list, e.g. two
        // new groups holding 1 and 2 marks give 3 Mark objects.
        val newMarks = subjectDetailsResponse.recentMarks?.marks?.filter { it.isNew == true }?.flatMap { it.marks ?: emptyList() }
        if (newMarks != null && newMarks.isNotEmpty()) {
            val markIds = fetchMarksIds(newMarks)
            // The server call comes first, and local indicators and flags change only after it
            // succeeds. A failure that survives the retries is only printed, and the marks stay
            // new.
            compositeDisposable.add(repository.markMarksAsViewed(personId, markIds)
                    .retryWhen { it.flatMap { retryManager.observeRetry(it) } }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        markMarksAsViewed(newMarks)
                        contentViewHandler.postDelayed({
                            // After 2000 ms the items matching the sent itemIds lose their isNew
                            // flag.
                            markCurrentMarksAsViewed(markIds)
                        }, 2000)
                    }, { throwable ->
                        throwable.printStackTrace()
                    }))
        }
    }

    /**
     * Each item is matched only by the itemId of its first mark; matches have isNew set to false
     * and the whole list is re-sent to the view.
     */
    private fun markCurrentMarksAsViewed(newMarks: Array<Long>) {
        repository.subjectItems.forEach {
            when (it) {
                is SubjectFinalMark -> if (it.isNew == true && newMarks.contains(it.marks?.get(0)?.itemId)) it.isNew = false
                is SubjectMark -> if (it.isNew == true && newMarks.contains(it.marks?.get(0)?.itemId)) it.isNew = false
                is SubjectDetailsRecentMark -> if (it.isNew == true && newMarks.contains(it.marks?.get(0)?.itemId)) it.isNew = false
            }
        }
        view?.showMarks(repository.subjectItems)
    }

    private fun markMarksAsViewed(newMarks: List<Mark>) {
        newMarks.forEach {
            // Indicators are keyed by Mark.id, not by itemId; a null id removes 0L.
            newContentIndicators.removeMarkId(it.id ?: 0L)
        }
    }

    /**
     * itemId values are what the server receives and what markCurrentMarksAsViewed matches
     * against.
     */
    private fun fetchMarksIds(newMarks: List<Mark>) =
            newMarks.map { it.itemId }.toTypedArray()

    /**
     * Builds the order: average-marks header, optional messenger entry, optional ranking title and
     * widget, the all-grades title, then final marks and current marks grouped by day, and a
     * banner last when content is restricted.
     */
    private fun flattenResponse(response: SubjectDetailsResponse, showRatingsBySubject: Boolean): ArrayList<FeedItem> {
        val result = ArrayList<FeedItem>()

        val bgColor = view?.getMoodBackgroundColor(response.reportsPlot?.averageMarks)

        result.add(SubjectAverageMarksWrapper(response, bgColor))
        response.messengerEntryPoint?.let {
            result.add(SubjectDetailsMessengerEntryPointItem(it, bgColor))
        }

        if (showRatingsBySubject && response.rating?.rankingPlaces?.isNotEmpty() == true) {
            result.add(SubjectDetailsListTitle(R.string.place_by_subject, bgColor))
            // map is used only for its side effect: entries flagged isContextUser get the current
            // context person, and every other entry is set to null.
            response.rating?.rankingPlaces?.map {
                it.contextPerson = if (it.isContextUser == true) contextPersonProvider.currentContextPerson else null
            }
            result.add(CommonRatingItem(response.rating?.rankingPlaces ?: emptyList(), response.rating?.widgetTitle, response.rating?.groupWidgetTitle))
        }
        result.add(SubjectDetailsListTitle(R.string.all_grades_by_subject, bgColor))

        val contentRestricted = response.recentMarks?.contentRestricted() == true

        // Works on copies, so later isNew changes are made to the copies held in subjectItems.
        // groupBy keeps first-seen order, so after the descending sort the groups run newest day
        // first. The key is dayOfYear, so the same calendar day in different years falls into one
        // group.
        val finalMarksGroups = response.recentMarks?.marks
                ?.map { it.copy() }
                ?.filter { it.isFinal }
                ?.sortedByDescending { it.date }
                ?.groupBy { it.date?.dayOfYear }

        var currentMarksGroups = response.recentMarks?.marks
                ?.map { it.copy() }
                ?.filter { !it.isFinal }
                ?.sortedByDescending { it.date }
                ?.groupBy { it.date?.dayOfYear }

        finalMarksGroups?.forEach {
            // Each final-mark group is headed by a DateItem built from the date of its newest
            // entry.
            it.value.first().date.let {  date ->
                result.add(DateItem(date, date))
            }
            result.addAll(it.value)
        }

        // Restricted content keeps only the most recent day of current marks
        if (currentMarksGroups?.isNotEmpty() == true) {
            // Because groupBy keeps the sorted order, the first key is the newest day of current
            // marks. Under restriction only that group survives, so the HashMap's lack of ordering
            // does not matter.
            val currentYearGroup = currentMarksGroups.keys.firstOrNull()
            currentMarksGroups = if (contentRestricted)  {
                HashMap(currentMarksGroups.filter {
                    it.key == currentYearGroup
                })
            } else {
                currentMarksGroups
            }
        }

        // Each group is headed by a DateItem, and the date may be null when the group is empty or
        // has no date.
        currentMarksGroups?.forEach {
            (it.value.firstOrNull()?.date).let { date ->
                result.add(DateItem(date, date))
            }
            if (!contentRestricted) {
                result.addAll(it.value)
            } else {
                // Under restriction the surviving group shows one mark when any final marks exist
                // or the group holds fewer than two. Otherwise it shows two. For example, 3
                // current marks and no final marks show 2, and the same with a final-mark group
                // present show 1.
                if ((finalMarksGroups?.isNotEmpty() == true) || it.value.size < 2) {
                    if (it.value.isNotEmpty()) {
                        result.addAll(it.value.take(1))
                    }
                } else {
                    result.addAll(it.value.take(2))
                }
            }
        }

        if (contentRestricted) {
            result.add(SubjectDetailsMarkProBannerItem())
        }
        return result
    }

    /**
     * Reached only after retryWhen stops retrying and passes the error on.
     */
    private fun handleSubjectDetailsError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.showError(throwable)
    }

    /**
     * A SubjectMark always opens its lesson. A restricted SubjectDetailsRecentMark ignores the
     * click, a log-entry mark opens its lesson, and any other recent mark opens mark details with
     * the clicked View.
     */
    override fun feedItemClick(feedItem: FeedItem, view: View?, pos: Int?) {
        if (feedItem is SubjectMark) {
            openLessonDetails(feedItem)
            this.view?.logMark()
        } else if (feedItem is SubjectDetailsRecentMark) {
            if (!feedItem.contentRestricted()) {
                if (feedItem.isLogEntryMark) {
                    openLessonDetails(feedItem)
                } else {
                    openMarkDetails(feedItem, view)
                }
                this.view?.logMark()
            }
        } else if (feedItem is SubjectDetailsMessengerEntryPointItem) {
            openChatScreen(feedItem)
        }
    }

    private fun openChatScreen(entryPointItem: SubjectDetailsMessengerEntryPointItem) {
        view?.let {
            val chatInfo = entryPointItem.messengerEntryPoint.chatInfo
            val chatJid = chatInfo?.jid
            // Without a chat jid the general chat list opens instead of a single chat.
            if (chatJid == null) {
                it.openChats()
            } else {
                it.openChat(chatJid)
            }
        }
    }

    private fun openLessonDetails(recentMark: SubjectDetailsRecentMark) {
        // The subject name comes from repository.lastResponse and is null when no response is
        // stored. A missing lesson id is sent as 0.
        val subjectName = repository.lastResponse?.subject?.name
        view?.let {
            it.showLessonDetails(personId, groupId, recentMark.lesson?.id ?: 0, subjectName)
        }
    }

    private fun openLessonDetails(subjectMark: SubjectMark) {
        val subjectName = repository.lastResponse?.subject?.name
        view?.let {
            it.showLessonDetails(personId, groupId, subjectMark.lesson?.id ?: 0, subjectName)
        }
    }

    private fun openMarkDetails(recentMark: SubjectDetailsRecentMark, view: View?) {
        // Person and group come from the last selected person in settings, not from the values set
        // by handleArgs; each falls back to 0.
        val personId = settingsRepository.lastSelectedPerson()?.personId ?: 0
        val groupId = settingsRepository.lastSelectedPerson()?.group?.id ?: 0
        // The mark id is that of the first mark in the group, or 0 when it is missing.
        val markId = recentMark.marks?.get(0)?.id ?: 0

        this.view?.openMarkDetailsScreen(personId, groupId, markId, recentMark, view)
    }

    fun onStop() {
        // If the screen stops within the two seconds, the pending flag clearing is dropped, and
        // the marks keep their isNew flags until the next load.
        contentViewHandler.removeCallbacksAndMessages(null)
    }

    override fun showChartClick(view: View) {
        // The chart counts as behind the paywall only when averageMarks reports restriction; any
        // missing level gives false.
        val isChartBehindPaywall = repository.lastResponse?.reportsPlot?.averageMarks?.contentRestricted() ?: false
        this.view?.showChart(repository.lastResponse?.reportsPlot, repository.lastResponse?.groupReportsPlot, isChartBehindPaywall, view)
    }

    override fun onOpenAllClick(view: View) {
        // Paying users get the rating-by-subject screen, built without periodId; others get the
        // payment screen. The widget click is logged either way.
        if (subscriptionStateProvider.paymentState) {
            val request = RatingBySubjectRequest(personId = personId, groupId = groupId, subjectId = subjectId)
            this.view?.showRatingBySubjectScreen(request)
        } else {
            this.view?.showPaymentScreen()
        }
        this.view?.logRatingWidget()
    }
}
