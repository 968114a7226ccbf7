package ru.jaltatec.app.core.activities

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ru.jaltatec.app.core.account.AccountHelper
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.repository.SettingsRepository

/**
 * Base of the app's activities: settings, the API and the account helper are injected by the
 * subclasses' component call; subscriptions end with the activity.
 */
abstract class CoreActivity : AppCompatActivity {

    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var api: DnevnikApi

    @Inject
    lateinit var accountHelper: AccountHelper

    val compositeDisposable = CompositeDisposable()

    /**
     * The screen's name for analytics.
     */
    abstract val name: String

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
