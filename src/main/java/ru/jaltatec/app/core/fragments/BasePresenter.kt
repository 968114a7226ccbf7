package ru.jaltatec.app.core.fragments

import android.accounts.AccountManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Base of the screens' presenters. The view is held from onAttachView until the view's lifecycle
 * is destroyed; subscriptions live in compositeDisposable until destroy.
 */
abstract class BasePresenter<V : CoreView> {

    @Inject
    lateinit var accountManager: AccountManager

    var view: V? = null

    val compositeDisposable = CompositeDisposable()

    open fun onAttachView(view: V, viewLifecycle: Lifecycle) {
        this.view = view
        viewLifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (this@BasePresenter.view === view) {
                    this@BasePresenter.view = null
                }
            }
        })
    }

    open fun destroy() {
        view = null
        compositeDisposable.clear()
    }
}
