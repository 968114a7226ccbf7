/*
 * Base fragment that gets an AccountManager and a DnevnikApi by injection and offers a
 * CompositeDisposable for subclass subscriptions.
 */
package ru.jaltatec.app.core.fragments

import android.accounts.AccountManager
import android.os.Bundle

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.ui.main.general.DnevnikApp

abstract class NetworkingFragment : CoreFragment() {

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var api: DnevnikApi

    val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fields are injected only after super.onCreate, so earlier lifecycle callbacks cannot
        // use them.
        DnevnikApp.dnevnikAppComponent.inject(this)
    }

}
