/*
 * Presenter for the ads screen. getAds fetches an access token and then the ads list on the io
 * scheduler, retries through retryManager, and shows progress on the main thread while the request
 * runs. showContent refills adsList, the list object handed to the adapter at construction, in
 * place. Clicking an ad sends a viewed event for new ads before the details view opens.
 */
package ru.jaltatec.app.ui.main.sections.ads.presenters

import android.accounts.Account
import android.accounts.AccountManager
import android.view.View
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import javax.inject.Inject
import ru.jaltatec.app.core.account.AccountUtils
import ru.jaltatec.app.core.fragments.NetworkingPresenter
import ru.jaltatec.app.core.networking.responses.Ads
import ru.jaltatec.app.core.networking.responses.AdsIndicatorModel
import ru.jaltatec.app.core.networking.responses.AdsIndicatorsModel
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.app.ui.main.sections.ads.repositories.AdsRepository
import ru.jaltatec.app.ui.main.sections.ads.views.AdsFragmentView
import ru.jaltatec.app.ui.main.sections.ads.views.adapters.AdsRecyclerViewAdapter
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener

class AdsFragmentPresenter(view: AdsFragmentView, private val repository: AdsRepository) : NetworkingPresenter(view), FeedItemClickListener {
    @Inject
    lateinit var accountManager: AccountManager

    /**
     * The showAdsDetails parameter is also named view and hides this field, so that method must
     * use this.view.
     */
    internal var view: AdsFragmentView = view

    private var adsList: MutableList<FeedItem> = mutableListOf()

    private var account: Account

    val adapter: AdsRecyclerViewAdapter = AdsRecyclerViewAdapter(adsList, this)

    /**
     * Injection has to run before accountManager is read, or the lateinit access throws.
     */
    init {
        DnevnikApp.getDnevnikAppComponent().inject(this)
        account = AccountUtils.getCurrentAccount(view.context)
    }

    fun getAds(personId:Long, schoolId: Long) {
        compositeDisposable.add(
            Single.fromCallable { Storage.getAccessToken() }
                .flatMap { token -> repository.getAdsList(token, personId, schoolId) }
                .subscribeOn(Schedulers.io())
                // Failed requests are retried as the retry manager decides
                .retryWhen { errors -> errors.flatMap { throwable -> retryManager.observeRetry(throwable) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.displayProgress(true) }
                .doFinally { view.displayProgress(false) }
                .subscribe({ adsResponse -> showContent(adsResponse.adsList) }, { throwable -> view.showLoadingErr(throwable) })
        )
    }

    /**
     * A context that is not a MainActivity makes the cast throw, and a null context makes the !!
     * throw. Both are caught and printed, so loading still goes on without the new-content update.
     */
    private fun addAdsToNewContentList(adsList: List<Ads>) {
        try {
            val mainActivity = view.context as MainActivity?
            mainActivity!!.addItemsToNewContentList(adsList)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The footer is added after the ads, so it is always the list's last item.
     */
    private fun addListFooter(adsList: MutableList<FeedItem>) {
        adsList.add(AdsRecyclerViewAdapter.AdsFooter())
    }

    /**
     * An empty response leaves the old items in place and only shows the empty state. For example,
     * 3 ads with one new pass 1 ad to MainActivity, and the list holds 4 items with the footer.
     * showAdsList receives the ads without the footer.
     */
    private fun showContent(adsList: List<Ads>) {
        if (adsList.isNotEmpty()) {
            val newAdsList = adsList.filter { ads -> ads.isNew == true }
            addAdsToNewContentList(newAdsList)
            this.adsList.clear()
            this.adsList.addAll(adsList)
        }
        if (adsList.isEmpty()) {
            view.showEmptyData()
        } else {
            addListFooter(this.adsList)
            view.showAdsList(adsList)
        }
    }

    /**
     * Only ads flagged new reach the server; the broadcast goes out only after the call succeeds.
     */
    private fun sendAdsViewedEvent(ads: Ads) {
        if (ads.isNew == true) {
            val person = Storage.getSelectedPerson()
            val models = arrayOf(AdsIndicatorModel(ads.id!!, ads.eventKeyForRead!!, ads.type))
            val adim = AdsIndicatorsModel(models)
            compositeDisposable.add(
                SingleFromCallable(Callable { Storage.getAccessToken() })
                    .flatMap { token -> repository.markAdsAsViewed(token, person?.personId ?: 0L, adim) }
                    .subscribeOn(Schedulers.io())
                    .retryWhen { errors -> errors.flatMap { throwable -> retryManager.observeRetry(throwable) } }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ ads.sendViewEventBroadcast(view.context) }, { it.printStackTrace() })
            )
        }
    }

    private fun showAdsDetails(ads: Ads, view: View?) {
        // Only false becomes true; a null flag is left as it is.
        if (ads.isReaded == false) {
            ads.isReaded = true
        }
        this.view.showAdsDetails(ads, view)
    }

    /**
     * Items that are not Ads are ignored.
     */
    override fun feedItemClick(feedItem: FeedItem?, view: View?, pos: Int?) {
        if (feedItem is Ads) {
            sendAdsViewedEvent(feedItem)
            showAdsDetails(feedItem, view)
        }
    }

    fun itemViewed(feedItem: FeedItem?) {
        // Null items are ignored rather than passed to the adapter.
        if (feedItem != null) {
            adapter.onItemViewed(feedItem)
        }
    }
}
