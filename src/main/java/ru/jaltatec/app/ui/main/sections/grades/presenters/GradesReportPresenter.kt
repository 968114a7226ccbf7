/*
 * Loads the grades report for the last selected person and group, flattens it into feed items and
 * shows them through a feed adapter, opening details when a report or subject average is tapped.
 * loadReport reads the access token on an io thread, calls the repository, retries through
 * retryManager and delivers the result on the main thread while toggling progress. The items list
 * is shared with the adapter, so handleResponse refills it in place and then notifies.
 */
package ru.jaltatec.app.ui.main.sections.grades.presenters

import android.view.View

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.app.core.fragments.NetworkingPresenter
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.AveragesReport
import ru.jaltatec.app.core.networking.responses.GradesReportResponse
import ru.jaltatec.app.core.networking.responses.SubjectAverageMark
import ru.jaltatec.app.core.payments.BillingActivity
import ru.jaltatec.app.core.payments.BillingUtils
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.FeedAdapter
import ru.jaltatec.app.ui.main.sections.grades.repositories.ReportsRepository
import ru.jaltatec.app.ui.main.sections.grades.views.ReportsView

class GradesReportPresenter(view: ReportsView, private val repository: ReportsRepository): NetworkingPresenter(view),FeedItemClickListener{

    var view: ReportsView? = view

    private var response: GradesReportResponse? = null
    private val items = ArrayList<FeedItem>()
    val adapter = FeedAdapter(items,false,this)

    override fun onAttachView(view: CoreView?) {
        if (view is ReportsView) this.view = view
    }

    fun loadReport() {
        // Falls back to 0 when no person is selected; the same applies to the group id.
        val personId = Storage.getUserContext().lastSelectedPerson()?.personId?: 0L
        val groupId = Storage.getUserContext().lastSelectedPerson()?.group?.id?: 0L
        // The view's context must be a BillingActivity; the cast throws otherwise, and also when
        // view is null.
        adapter.isPaid = BillingUtils.isPaid((view?.context as BillingActivity).billingClient)
        // Each error goes to retryManager.observeRetry, so handleError only sees an error when
        // that retry stream fails.
        compositeDisposable.add(Single.fromCallable { Storage.getAccessToken() }
                .flatMap { repository.getReport(it, personId, groupId) }
                .subscribeOn(Schedulers.io())
                .retryWhen { t -> t.flatMap { retryManager.observeRetry(it) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe({ handleResponse(it) }) { handleError(it) }
        )
    }

    private fun handleError(throwable: Throwable) {
        throwable.printStackTrace()
        // Without loaded items the empty state is shown; otherwise the old items stay visible
        // alongside the error.
        if (items.isEmpty()) view?.showEmpty()
        else view?.showError(throwable)
    }

    private fun handleResponse(response: GradesReportResponse) {
        this.response = response
        // An empty report keeps whatever items are already shown.
        if (!response.averagesReports.isEmpty()) {
            items.clear()
            items.addAll(flattenResponse(response))
            adapter.notifyDataSetChanged()
            view?.hideEmpty()
        } else {
            if (items.isEmpty()) {
                view?.showEmpty()
            }
        }
    }

    /**
     * Each report is followed by its subject averages, e.g. reports with 3 and 0 subjects give
     * 1+3+1 = 5 items.
     */
    private fun flattenResponse(response: GradesReportResponse): MutableCollection<FeedItem> = ArrayList<FeedItem>().apply {
        response.averagesReports.forEach {
            this
                .add(it)
            it.subjectsAverages?.forEach {
                this.add(it)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun feedItemClick(feedItem: FeedItem?, view: View?, pos: Int?) {
        // Logs the action only when a clicked View is passed.
        view?.let { this.view?.javaClass?.let { viewClass -> Log.logViewAction(viewClass as Class<Any>, view) } }
        // Items of any other type are ignored.
        if (feedItem is SubjectAverageMark){
            this.view?.showReportDetails(feedItem)
        } else if (feedItem is AveragesReport){
            this.view?.showReportDetails(feedItem)
        }
    }
}
