/*
 * Drives the region picker screen by turning the remote region list and the user's search text
 * into screen states. Both inputs meet in one combined stream: the query subject and the
 * repository's latest response subject. Each new value from either one rebuilds the state in
 * handleRegions. View events change the query, start a reload or store a chosen region, and the
 * view model answers with one-shot actions that the view must acknowledge.
 */
package ru.jaltatec.esia.esiaRegions.presentation

import androidx.lifecycle.SavedStateHandle

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core.networking.regions.EsiaRegionsResponse
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.esia.esiaRegions.repository.EsiaRegionsRemoteRepository
import ru.jaltatec.esia.esiaRegions.view.Content
import ru.jaltatec.esia.esiaRegions.view.EsiaRegionsScreenAction
import ru.jaltatec.esia.esiaRegions.view.EsiaRegionsScreenEvent
import ru.jaltatec.esia.esiaRegions.view.EsiaRegionsScreenState
import ru.jaltatec.esia.esiaRegions.view.EsiaRegionsScreenState.EmptyData
import ru.jaltatec.esia.esiaRegions.view.EsiaRegionsScreenState.Error
import ru.jaltatec.esia.esiaRegions.view.EsiaRegionsScreenState.Loading
import ru.jaltatec.esia.esiaRegions.view.EsiaRegionsScreenState.Success

public class EsiaRegionsScreenViewModel @AssistedInject constructor(
    val repository: EsiaRegionsRemoteRepository,
    val settingsRepository: SettingsRepository,
    @Assisted val savedStateHandle: SavedStateHandle
) : SharedViewModel<EsiaRegionsScreenState, EsiaRegionsScreenEvent, EsiaRegionsScreenAction?>(Loading(null)) {

    @AssistedFactory
    public interface Factory : SavedStateViewModelFactory<EsiaRegionsScreenViewModel>

    /**
     * Holds the current search text. The combined stream stays silent until this subject has
     * emitted at least once.
     */
    private val searchQuerySubject: BehaviorSubject<String> = BehaviorSubject.create()
    private var loadRegionsDisposable: Disposable? = null

    /**
     * The query is seeded with an empty string before the combined stream is subscribed. Without
     * that seed, no list would appear until the user typed.
     */
    init {
        updateSearchQuerySubject("")
        checkPreSelectedRegion()
        loadRegions()
        observeDataChanges()
    }

    /**
     * When a region was stored earlier, the view is asked to show it instead of waiting for a new
     * choice.
     */
    private fun checkPreSelectedRegion() {
        // The storage answers an empty region when none was saved
        settingsRepository.getSelectedEsiaRegion().takeIf { it.regionId != null }?.let {
            setViewAction(EsiaRegionsScreenAction.ShowSelectedRegion)
        }
    }

    override fun onNewEvent(event: EsiaRegionsScreenEvent) {
        when (event) {
            is EsiaRegionsScreenEvent.SearchTextChanged -> {
                updateSearchQuerySubject(event.text)
            }
            // The view sends this after handling an action. Clearing it keeps a later state change
            // from carrying the old action along.
            EsiaRegionsScreenEvent.ActionInvoked -> {
                setViewAction(null)
            }
            is EsiaRegionsScreenEvent.ClearSearchClick -> {
                updateSearchQuerySubject("")
            }
            is EsiaRegionsScreenEvent.Refresh -> {
                loadRegions()
            }
            is EsiaRegionsScreenEvent.RegionSelected -> {
                onRegionSelected(event.region)
            }
        }
    }

    /**
     * The region is saved before navigation, so checkPreSelectedRegion finds it on the next
     * launch.
     */
    private fun onRegionSelected(region: EsiaRegion) {
        settingsRepository.storeEsiaRegion(region)
        setViewAction(EsiaRegionsScreenAction.ShowEsiaAuthorizationScreen(region))
    }

    /**
     * The success callback is empty because the list reaches the screen only through the combined
     * stream in observeDataChanges. This chain handles just the loading state and errors. Loading
     * keeps the previous content visible during a refresh. Every call adds a new subscription to
     * compositeDisposable.
     */
    private fun loadRegions() {
        loadRegionsDisposable = repository
            .getAvailableRegions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState = Loading(viewState.content) }
            .subscribe({ }, { handleError(it) })

        compositeDisposable.add(loadRegionsDisposable!!)
    }

    private fun updateSearchQuerySubject(searchQuery: String) {
        if (searchQuerySubject.value != searchQuery) { // проверяем, отличается ли новое значение от предыдущего, чтобы не обрабатывать дубли
            searchQuerySubject.onNext(searchQuery)
        }
    }

    /**
     * The casts follow the order of the list: index 0 is the query and index 1 is the response. An
     * error is only printed and ends the stream, so later queries and responses are no longer
     * shown.
     */
    private fun observeDataChanges() {
        compositeDisposable.add(
            Observable.combineLatest(
                listOf<Observable<*>>(
                    searchQuerySubject,
                    repository.lastEsiaRegionsResponseSubject
                )
            ) { args: Array<Any?> ->
                return@combineLatest Pair(
                    args[0] as String,
                    args[1] as EsiaRegionsResponse
                )
            }
                .subscribe({ handleRegions(it.first, it.second) }, { it.printStackTrace() })
        )

    }

    private fun handleRegions(searchQuery: String, response: EsiaRegionsResponse) {
        var newState: EsiaRegionsScreenState

        // A missing or empty response gives EmptyData whatever the query is, and that state holds
        // no content.
        if (response.regions.isNullOrEmpty()) {
            newState = EmptyData(null)
        } else if (searchQuery.isEmpty()) {
            newState = Success(
                content = Content(
                    searchQuery = searchQuery,
                    regions = response.regions ?: emptyList()
                )
            )
        } else {
            // Regions without a name pass the filter and sort last. For example, with the query
            // "om", the order is "Omsk" (index 0), then "Tomsk" (index 1), then any nameless
            // regions.
            val regions = (response.regions ?: emptyList())
                .filter { it.name?.contains(other = searchQuery, ignoreCase = true) ?: true }
                .sortedBy { it.name?.indexOf(string = searchQuery, ignoreCase = true) ?: Int.MAX_VALUE }

            // When nothing matches, the state is Success with an empty list, not EmptyData. This
            // lets the view tell "no matches" apart from "no data".
            if (regions.isEmpty()) {
                newState = Success(
                    content = Content(
                        searchQuery = searchQuery,
                        regions = ArrayList()
                    )
                )
            } else {
                newState = Success(
                    content = Content(
                        searchQuery = searchQuery,
                        regions = regions
                    )
                )
            }
        }

        viewState = newState
    }


    /**
     * The last content is kept, so the list stays available alongside the error.
     */
    private fun handleError(throwable: Throwable) {
        viewState = Error(viewState.content, throwable)
    }

}
