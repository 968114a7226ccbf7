/*
 * Loads the available regions from the remote repository and shows them, filtered by a search
 * string, in an adapter the presenter owns. The first attach starts the request. Its result is
 * kept in regions and rebuilt by displayFilteredItems, which filterChanged also uses. Each rebuild
 * puts a header item first and diffs against the adapter's current list. Clicks on regions go to
 * the view, and onDestroy detaches the view and cancels pending work.
 */
package ru.jaltatec.esiaauthorizator.presenter

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.esiaauthorizator.R
import ru.jaltatec.esiaauthorizator.data.BaseItem
import ru.jaltatec.esiaauthorizator.data.EsiaRegion
import ru.jaltatec.esiaauthorizator.data.EsiaRegionsResponse
import ru.jaltatec.esiaauthorizator.repository.EsiaRegionsRemoteRepository
import ru.jaltatec.esiaauthorizator.view.EsiaRegionsView
import ru.jaltatec.esiaauthorizator.view.adapter.BaseItemAdapter
import ru.jaltatec.esiaauthorizator.view.adapter.BaseItemClickListener
import ru.jaltatec.esiaauthorizator.view.adapter.BaseItemDiffCallback
import ru.jaltatec.esiaauthorizator.view.adapter.StyleableTextItem

class EsiaRegionsPresenter(
        var view: EsiaRegionsView?,
        val remoteRepository: EsiaRegionsRemoteRepository
) : BaseItemClickListener {

    /**
     * Last fetched list, unfiltered, so filter changes rebuild the display without a new request.
     */
    var regions = emptyList<EsiaRegion>()
    val adapter = BaseItemAdapter(emptyList(), this)

    var requestRegionsDisposable: Disposable? = null

    var searchFilter: CharSequence = ""
    var compositeDisposable = CompositeDisposable()

    /**
     * A request starts only when no view is held, so on the first attach or after onDestroy; other
     * attaches just hand the existing adapter to the new view.
     */
    fun onAttachView(view: EsiaRegionsView) {
        if (this.view == null) {
            this.view = view
            requestRegions()
        }
        this.view = view
        this.view?.displayRegions(adapter)
    }

    fun requestRegions() {
        requestRegionsDisposable = remoteRepository.getAvailableRegions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe(
                        ::handleRegions,
                        ::handleError
                )

        // Kept in the composite so onDestroy cancels a request still in flight.
        compositeDisposable.add(requestRegionsDisposable!!)
    }

    private fun handleRegions(response: EsiaRegionsResponse) {
        // A null region list counts as empty, which can bring up the unavailability header.
        regions = response.regions ?: arrayListOf()
        displayFilteredItems()
    }

    private fun displayFilteredItems() {
        // A region stays when its name contains searchFilter, ignoring case. An empty filter keeps
        // every named region, and a region with a null name is always kept. Example: filter "mo"
        // keeps "Moscow".
        val items = regions
                .filter { region ->
                    region.name?.contains(searchFilter, ignoreCase = true) != false
                }.toMutableList<BaseItem>().apply {
                    // Without a view context no header is added, and only regions are shown.
                    val context = view?.context ?: return@apply
                    // The header reports unavailability only when the finished request returned no regions at all
                    val title = if (regions.isEmpty() && requestRegionsDisposable?.isDisposed == true) {
                        context.getString(R.string.esia_unavailable, view?.appName.orEmpty())
                    } else {
                        context.getString(R.string.esia_support_regions)
                    }
                    add(0, StyleableTextItem(
                            text = title,
                            style = R.style.Text16BlueGrayNoPadding
                    ))
                }
        dispatchToAdapter(items)
    }

    private fun handleError(throwable: Throwable) {
        view?.showError(throwable)
    }

    fun filterChanged(queryText: String) {
        searchFilter = queryText
        displayFilteredItems()
    }

    private fun dispatchToAdapter(newItems: List<BaseItem>) {
        // The diff is taken against the adapter's current items. Items are replaced before updates
        // are dispatched so that rebinding reads the new list.
        val diffResult = DiffUtil.calculateDiff(BaseItemDiffCallback(adapter.items, newItems))
        adapter.items = newItems
        diffResult.dispatchUpdatesTo(adapter)
    }

    override fun baseItemClick(item: BaseItem, view: View?) {
        view?.let { this.view?.logViewAction(it) }
        // The header is not an EsiaRegion, so clicking it is only logged.
        if (item is EsiaRegion) {
            this.view?.regionSelected(item)
        }
    }

    fun onDestroy() {
        view = null
        if (!compositeDisposable.isDisposed) {
            // Uses clear rather than dispose, so the composite still accepts the request made on a
            // later attach.
            compositeDisposable.clear()
        }
    }
}
