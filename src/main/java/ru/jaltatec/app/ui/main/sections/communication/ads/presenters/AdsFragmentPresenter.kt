/*
 * Loads the ads list for a person and school, shows it in the view, and handles clicks that open
 * an ad and report it as viewed. Network calls read the access token from Storage on an IO thread,
 * retry through retryManager, and deliver results on the main thread. The adapter shares the
 * presenter's list object, so new data reaches the screen by changing that list in place. Clicking
 * an ad must send the viewed event before the ad is marked read locally.
 */
package ru.jaltatec.app.ui.main.sections.communication.ads.presenters

import android.accounts.Account
import android.view.View
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.core.account.AccountUtils
import ru.jaltatec.app.core.fragments.NetworkingPresenter
import ru.jaltatec.app.core.networking.models.Attachment
import ru.jaltatec.app.core.networking.responses.Ads
import ru.jaltatec.app.core.networking.responses.AdsIndicator
import ru.jaltatec.app.core.networking.responses.AdsIndicatorsWrapper
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.app.ui.main.sections.communication.ads.repositories.AdsRepository
import ru.jaltatec.app.ui.main.sections.communication.ads.views.AdsFragmentView
import ru.jaltatec.app.ui.main.sections.communication.ads.views.adapters.AdsClickListener
import ru.jaltatec.app.ui.main.sections.communication.ads.views.adapters.AdsRecyclerViewAdapter
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class AdsFragmentPresenter(internal var view: AdsFragmentView, private val repository: AdsRepository)
    : NetworkingPresenter(view), AdsClickListener {

    /**
     * The adapter below is built with this same list object, so it must be cleared and refilled,
     * never reassigned, or the adapter keeps the old data.
     */
    private var adsList: MutableList<FeedItem> = ArrayList()
    val adapter: AdsRecyclerViewAdapter = AdsRecyclerViewAdapter(adsList, this)
    private val account: Account?

    init {
        // Injection runs in init so that injected members are set before any request starts.
        DnevnikApp.getDnevnikAppComponent().inject(this)
        account = AccountUtils.getCurrentAccount(view.context)
    }

    /**
     * The token is read inside fromCallable at subscription time, so each retry that resubscribes
     * reads it again. The progress indicator turns on at subscribe and turns off in doFinally on
     * success, error or dispose.
     */
    fun getAds(personId: Long, schoolId: Long) {
        compositeDisposable.add(
                Single.fromCallable { Storage.accessToken }
                        .flatMap { accessToken -> repository.getAdsList(accessToken, personId, schoolId) }
                        .subscribeOn(Schedulers.io())
                        .retryWhen { errors -> errors.flatMap { throwable -> retryManager.observeRetry(throwable) } }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { view.displayProgress(true) }
                        .doFinally { view.displayProgress(false) }
                        .subscribe({ response -> showContent(response.adsList) }, { e -> view.showLoadingErr(e) }))
    }

    /**
     * An empty response leaves the previous contents of this.adsList untouched and only shows the
     * empty state.
     */
    private fun showContent(adsList: List<Ads>) {
        if (adsList.isNotEmpty()) {
            // only ads explicitly marked as unread go to the new content list
            val noReadedAds = adsList.filter { x -> x.isReaded == false }
            addAdsToNewContentList(noReadedAds)

            this.adsList.clear()
            this.adsList.addAll(adsList)
        }

        if (adsList.isEmpty())
            view.showEmptyData()
        else {
            // The footer is added after clear and addAll, so each non-empty load ends with exactly
            // one footer.
            addListFooter(this.adsList)
            view.showAdsList(adsList)
        }
    }

    private fun addAdsToNewContentList(adsList: List<Ads>) {
        // If the context is not a MainActivity, the cast throws and the exception is only printed,
        // so unread ads are not added to the new-content list.
        try {
            (view.context as MainActivity).addItemsToNewContentList(adsList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addListFooter(adsList: MutableList<FeedItem>) {
        adsList.add(AdsRecyclerViewAdapter.AdsFooter())
    }

    private fun showAdsDetails(ads: Ads, itemView: View?) {
        if (ads.isReaded == false) {
            ads.isReaded = true
        }
        view.showAdsDetails(ads, itemView)
    }

    override fun feedItemClick(feedItem: FeedItem?, view: View?, pos: Int?) {
        if (view != null) {
            Log.logViewAction(this.view.javaClass, view)
        }

        if (feedItem is Ads) {
            // This must run before showAdsDetails. That method sets isReaded to true, and this one
            // only sends the event when isReaded is false.
            sendAdsViewedEvent(feedItem)
            showAdsDetails(feedItem, view)
        }
    }

    private fun sendAdsViewedEvent(ads: Ads) {
        if (ads.isReaded == false) {
            // With no selected person, the request is sent with personId 0.
            val selectedPerson = Storage.selectedPerson

            // If id or eventKeyForRead is null, the !! operator throws here, before any request is
            // made.
            val adim = AdsIndicatorsWrapper(
                    AdsIndicator(ads.id!!, ads.eventKeyForRead!!, ads.type))

            compositeDisposable.add(
                    SingleFromCallable { Storage.accessToken }
                            .flatMap { token ->
                                repository.markAdsAsViewed(
                                        token, selectedPerson?.personId ?: 0, adim)
                            }
                            .subscribeOn(Schedulers.io())
                            .retryWhen { errors -> errors.flatMap { throwable -> retryManager.observeRetry(throwable) } }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { response -> ads.sendViewEventBroadcast(view.context) },
                                    { error -> error.printStackTrace() }))
        }
    }

    /**
     * Attachment clicks are ignored on this screen.
     */
    override fun onAttachmentClick(attachment: Attachment) {}

    fun itemViewed(feedItem: FeedItem?) {
        // A null item is ignored and the adapter is not notified.
        if (feedItem != null) {
            adapter.onItemViewed(feedItem)
        }
    }

}
