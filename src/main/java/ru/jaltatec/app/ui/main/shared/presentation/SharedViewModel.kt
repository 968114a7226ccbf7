/*
 * Base view model that keeps screen state in a StateFlow and one-off actions in a SharedFlow.
 * Subclasses react to input in onNewEvent. An Rx CompositeDisposable is disposed when the view
 * model is cleared.
 */
package ru.jaltatec.app.ui.main.shared.presentation

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class SharedViewModel<State, Event, Action>(initialState: State) : ViewModel() {
    protected val compositeDisposable = CompositeDisposable()

    private val _viewState = MutableStateFlow(initialState)
    private val viewStates = _viewState.asStateFlow()
    /**
     * With replay of 1 and DROP_OLDEST, tryEmit never has to suspend. Only the latest action is
     * kept and replayed to each new collector.
     */
    private val _viewActions = MutableSharedFlow<Action>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val viewActions = _viewActions.asSharedFlow()

    var viewState: State
        get() = _viewState.value
        set(value) {
            _viewState.value = value
        }

    /**
     * This needs at least one earlier setViewAction, because last() throws NoSuchElementException
     * on an empty replay cache.
     */
    protected fun getViewAction(): Action = _viewActions.replayCache.last()

    fun setViewAction(value: Action) {
        _viewActions.tryEmit(value)
    }

    abstract fun onNewEvent(event: Event)

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    fun getViewActions(): SharedFlow<Action> = viewActions

    fun getViewStates(): StateFlow<State> = viewStates
}
