/*
 * Base for presenters that collect their Rx subscriptions in one CompositeDisposable, which
 * destroy releases all at once.
 */
package ru.jaltatec.chat.ui

import io.reactivex.disposables.CompositeDisposable

import ru.jaltatec.chat.view.ChatCoreView

abstract class BasePresenter(view: ChatCoreView) {
    val compositeDisposable = CompositeDisposable()

    abstract fun onAttachView(view: ChatCoreView)


    open fun destroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
