/*
 * Adds an injected DnevnikApi and a RetryManager to the account-aware base activity.
 */
package ru.jaltatec.app.core.activities

import android.os.Bundle

import javax.inject.Inject

import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.ui.main.general.DnevnikApp

abstract class NetworkActivity : AccountableActivity() {

    @Inject
    lateinit var api: DnevnikApi

    lateinit var retryManager: RetryManager

    override fun onCreate(savedInstanceState: Bundle?) {
        DnevnikApp.dnevnikAppComponent.inject(this)
        // Injection runs before super.onCreate, so accountManager and retryManager are ready when
        // the base class calls accountReceived.
        retryManager = RetryManager(this, accountManager)
        super.onCreate(savedInstanceState)
    }
}
