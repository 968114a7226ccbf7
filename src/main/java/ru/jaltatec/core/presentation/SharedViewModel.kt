/*
 * Base ViewModel that keeps screen state of type S in a StateFlow, takes events of type E through
 * onNewEvent, and sends actions of type A through a SharedFlow that replays the last one.
 * Subclasses add Rx subscriptions to compositeDisposable, which is disposed in onCleared.
 */
package ru.jaltatec.core.presentation

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class SharedViewModel<S, E, A>(initialState: S) : ViewModel() {

  protected val compositeDisposable = CompositeDisposable()

  private val _viewStates: MutableStateFlow<S> = MutableStateFlow(initialState)
  val viewStates: StateFlow<S> = _viewStates.asStateFlow()
  var viewState: S
    get() = _viewStates.value
    set(value) {
      _viewStates.value = value
    }

  abstract fun onNewEvent(event: E)

  /**
   * With replay 1 and DROP_OLDEST, tryEmit never suspends or fails; a new action replaces the
   * buffered one.
   */
  private val _viewActions = MutableSharedFlow<A>(
    replay = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  val viewActions: SharedFlow<A> = _viewActions.asSharedFlow()
  /**
   * replayCache.last() throws NoSuchElementException if no action has been set yet.
   */
  protected val viewAction: A
    get() = _viewActions.replayCache.last()

  fun setViewAction(value: A) {
    _viewActions.tryEmit(value)
  }

  override fun onCleared() {
    super.onCleared()
    if (!compositeDisposable.isDisposed) {
      compositeDisposable.dispose()
    }
  }
}
