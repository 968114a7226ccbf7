package ru.jaltatec.app.ui.main.general

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import javax.inject.Inject
import ru.jaltatec.app.core.di.DI
import ru.jaltatec.app.core.di.components.DaggerDnevnikAppComponent
import ru.jaltatec.app.core.di.components.DnevnikAppComponent
import ru.jaltatec.app.core.navigation.main.NavigationActivityProvider
import ru.jaltatec.app.core.networking.ServerConfig
import ru.jaltatec.core.di.ComponentDependencies
import ru.jaltatec.core.di.HasComponentDependencies
import ru.jaltatec.core.repository.SettingsRepository

/**
 * The application: points the network at the configured server, builds the root component and
 * holds the map of every screen's dependencies that the screens' lookups end at.
 */
class DnevnikApp : Application(), HasComponentDependencies {

    companion object {
        lateinit var instance: DnevnikApp
            private set

        /**
         * Whether the "app opened" sharing event was already sent in this process.
         */
        var sharingOpenAppEventWasSend = false

        var blockerMarkScreenWasShown = false

        val appComponent: DnevnikAppComponent
            get() = DI.appComponent
    }

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    @JvmField
    var dependencies: Map<Class<out ComponentDependencies>, @JvmSuppressWildcards ComponentDependencies> = emptyMap()

    @Inject
    lateinit var navigationActivityProvider: NavigationActivityProvider

    override fun onCreate() {
        super.onCreate()
        instance = this
        ServerConfig.init(this)
        // No google-services.json is built in: Firebase gets placeholder options so that
        // FirebaseMessaging and Crashlytics can be obtained.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setProjectId("dnevnik-placeholder")
                    .setApiKey("AIzaSy" + "A".repeat(33))
                    .setGcmSenderId("000000000000")
                    .build()
            )
        }
        // AppMetrica takes the analytics events only once activated; no key is built in either
        YandexMetrica.activate(this, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build())
        val component = DaggerDnevnikAppComponent.factory().create(applicationContext, this)
        DI.appComponent = component
        component.inject(this)
    }

    override fun getDependencies(): Map<Class<out ComponentDependencies>, ComponentDependencies> = dependencies
}
