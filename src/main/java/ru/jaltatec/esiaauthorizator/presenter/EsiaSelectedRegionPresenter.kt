/*
 * Checks the region saved in Storage against the regions now available, then either shows its
 * refreshed info or asks the view to choose a region. The first attach starts the request. Its
 * result goes through handleRegions to updateStoredRegionInfo, which refreshes Storage and caches
 * the match in updatedRegion for later attaches and for continueWithExistsRegion.
 */
package ru.jaltatec.esiaauthorizator.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.esiaauthorizator.Storage
import ru.jaltatec.esiaauthorizator.data.EsiaRegion
import ru.jaltatec.esiaauthorizator.data.EsiaRegionsResponse
import ru.jaltatec.esiaauthorizator.repository.EsiaRegionsRemoteRepository
import ru.jaltatec.esiaauthorizator.view.EsiaSelectedRegionView

class EsiaSelectedRegionPresenter(
        var view: EsiaSelectedRegionView?,
        val remoteRepository: EsiaRegionsRemoteRepository
) {
    var updatedRegion: EsiaRegion? = null
    var regions = emptyList<EsiaRegion>()

    private var regionsSubscription: Disposable? = null
    val compositeDisposable = CompositeDisposable()

    /**
     * Only an attach with no view held starts the request; later attaches redisplay the cached
     * region, if there is one.
     */
    fun onAttachView(view: EsiaSelectedRegionView) {
        if (this.view == null) {
            this.view = view
            requestRegions()
        }
        this.view = view
        updatedRegion?.let { this.view?.displayRegionInfo(it) }
    }

    private fun requestRegions() {
        regionsSubscription = remoteRepository.getAvailableRegions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe(
                        ::handleRegions,
                        ::handleError
                )
        regionsSubscription?.let { compositeDisposable.add(it) }
    }

    private fun handleRegions(response: EsiaRegionsResponse) {
        regions = response.regions ?: arrayListOf()
        updateStoredRegionInfo(regions)
    }

    private fun updateStoredRegionInfo(regions: List<EsiaRegion>) {
        val storedEsiaRegion = Storage.storedEsiaRegion
        // Matching uses regionId only. The fetched object replaces the stored one, so its other
        // fields are current.
        val region = regions.firstOrNull { it.regionId == storedEsiaRegion?.regionId }
        if (region != null) {
            Storage.storeEsiaRegion(region)
            updatedRegion = region
            this.view?.displayRegionInfo(region)
        } else {
            // Reached when the stored region is not in the fetched list, including when that list
            // is empty or null.
            view?.selectRegion()
        }
    }

    private fun handleError(throwable: Throwable) {
        view?.showError(throwable)
    }

    fun continueWithExistsRegion() {
        // Does nothing until a fetched region has matched the stored one.
        updatedRegion?.let { view?.regionSelected(it) }
    }

    fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            // After dispose the composite cannot be reused: anything added later is disposed at
            // once.
            compositeDisposable.dispose()
        }
    }
}
