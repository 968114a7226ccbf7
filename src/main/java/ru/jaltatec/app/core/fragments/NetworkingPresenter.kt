/*
 * Base presenter that injects its AccountManager and DnevnikApi when it is constructed, builds a
 * RetryManager from the view's context, and collects subscriptions that destroy disposes.
 */
package ru.jaltatec.app.core.fragments

import android.accounts.AccountManager

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.ui.main.general.DnevnikApp

open class NetworkingPresenter(view: CoreView) {

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var api: DnevnikApi

    val compositeDisposable = CompositeDisposable()

    var retryManager: RetryManager

    init {
        DnevnikApp.dnevnikAppComponent.inject(this)

        // Injection must run first to supply accountManager, and the view must already have a
        // context, or the !! throws.
        retryManager = RetryManager(view.getContext()!!, accountManager)
    }

    open fun destroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

}
