/*
 * Drives a push-notification diagnostics screen: it loads and toggles the user's push settings and
 * runs a chain of checks covering Google Play services, the app's notification channel, device
 * token registration and a test push. Network calls go through the repository with retryWhen
 * delegating to RetryManager, and results reach the attached view on the main thread. All
 * subscriptions live in one CompositeDisposable cleared in onCleared. The view may be absent at
 * any moment, so every callback reaches it through a null-safe call. The stepByStep flag links the
 * check steps, and each success handler starts the next step only while it is set.
 */
package ru.jaltatec.app.ui.main.sections.profile.push_check.presentation

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils

import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.profile.push_check.CheckPushView
import ru.jaltatec.app.ui.main.sections.profile.push_check.repository.CheckPushRepository
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.profileScreen.PushSettingChangeResponse
import ru.jaltatec.core.networking.profileScreen.PushSettingsResponse
import ru.jaltatec.core.repository.SettingsRepository

/**
 * The Context held here is used only for the Play services check; checkAppSettings and the error
 * strings take the view's context instead.
 */
class CheckPushViewModel(
    val repository: CheckPushRepository,
    val retryManager: RetryManager,
    val settingsRepository: SettingsRepository,
    val applicationContext: Context
) : ViewModel()
{
    /**
     * Set by onAttachView and nulled on the view lifecycle's destroy or in onCleared; while it is
     * null, every display and error call does nothing.
     */
    var view: CheckPushView? = null

    /**
     * Holds every request and the test-push timer, so clearing it cancels work still in flight
     * when the view model dies.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The fragment attaches itself as the view while its view exists.
     */
    fun onAttachView(view: CheckPushView, viewLifecycle: Lifecycle) {
        this.view = view
        viewLifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The identity check keeps an older view's destroy event from detaching a newer
                // view that was attached before that event fired.
                if (this@CheckPushViewModel.view === view) {
                    this@CheckPushViewModel.view = null
                }
            }
        })
    }

    override fun onCleared() {
        view = null
        // Also cancels a pending test-push timeout, so no late Error state is posted after
        // clearing.
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Sixty-second timeout started after the server accepts a test push; if it fires, the test is
     * shown as Error.
     */
    private var testPushGoneDisposable: Disposable? = null
    /**
     * True only while a full run started by checkAllNotificationSettings is in progress;
     * single-step calls leave it false and do not chain.
     */
    private var stepByStep: Boolean = false

    fun getPushSettings() {
        // Without a user id nothing is requested and no progress is shown.
        val userId = settingsRepository.getUserContext()?.info?.userId ?: return
        compositeDisposable.add(
            repository.getPushSettings(userId)
                .retryWhen { error -> error.flatMap { retryManager.observeRetry(it) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe(
                    { response -> handlePushSettingsResponse(response) },
                    { error -> view?.showError(error) }
                )
        )
    }

    private fun handlePushSettingsResponse(response: PushSettingsResponse) {
        view?.showSwitchersState(response.settings)
    }

    fun togglePushSetting(name: String, checked: Boolean) {
        val userId = settingsRepository.getUserContext()?.info?.userId
            ?: return
        compositeDisposable.add(
            repository.setPushSetting(userId, name, checked)
                .retryWhen { error -> error.flatMap { retryManager.observeRetry(it) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe(
                    { response -> handleTogglePushSetting(response) },
                    { error -> view?.showError(error) }
                )
        )
    }

    private fun handleTogglePushSetting(response: PushSettingChangeResponse) {
        when (response.setting.pushType) {
            else -> {}
        }
    }

    /**
     * Runs the checks in sequence: Google services, app settings, token registration, test push.
     * Each success handler starts the next while stepByStep is true. A failed step sets Error,
     * swallows the throwable and clears stepByStep, which stops the chain.
     */
    fun checkAllNotificationSettings() {
        // The flag must be set before the first step, because each handler reads it to decide
        // whether to continue.
        stepByStep = true
        checkGoogleServices()
    }

    fun checkGoogleServices() {
        // There is no subscribeOn, so the check runs on the calling thread; delay then holds the
        // result for one second on io before observeOn returns it to main.
        compositeDisposable.add(Single.fromCallable { isGooglePlayServicesAvailable(applicationContext) }
            .doOnSubscribe { view?.displayGoogleServicesState(CheckPushView.ItemState.InProgress) }
            .delay(1, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                view?.displayGoogleServicesState(CheckPushView.ItemState.Error)
                stepByStep = false
            }
            .subscribe(
                { handleCheckGoogleServices(it)},
                { }
            ))
    }

    private fun handleCheckGoogleServices(available: Boolean) {
        // An unavailable result shows Error but does not clear stepByStep, so a full run still
        // goes on to checkAppSettings; only a thrown error stops the chain.
        view?.displayGoogleServicesState(if (available) CheckPushView.ItemState.Success else CheckPushView.ItemState.Error)

        if (stepByStep)
            checkAppSettings()
    }

    fun checkAppSettings() {
        // With no view context the step is skipped without any state change, and the chain stops
        // there.
        val context = view?.getContext() ?: return
        // Checks the app-wide switch together with the fixed channel id passed here.
        compositeDisposable.add(Single.fromCallable { notificationChannelEnabled(context, "dnevnik") }
            .doOnSubscribe { view?.displayAppSettingsState(CheckPushView.ItemState.InProgress) }
            .delay(1, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                view?.displayAppSettingsState(CheckPushView.ItemState.Error)
                stepByStep = false
            }
            .subscribe(
                { handleCheckAppSettings(it)},
                { }
            ))
    }

    private fun handleCheckAppSettings(available: Boolean) {
        // As with Play services, a disabled channel shows Error but the run still continues to
        // token registration.
        view?.displayAppSettingsState(if (available) CheckPushView.ItemState.Success else CheckPushView.ItemState.Error)

        if (stepByStep)
            registerToken()
    }

    fun registerToken() {
        view?.displayRegisterTokenState(CheckPushView.ItemState.InProgress)
        // The token comes from a Firebase Task, and its listener runs before the repository call
        // is built.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // A null token is sent as an empty string rather than failing the step.
                val token = task.result ?: ""
                compositeDisposable.add(repository.sendDeviceToken(token)
                    .subscribeOn(Schedulers.io())
                    .retryWhen { error -> error.flatMap { retryManager.observeRetry(it) } }
                    .delay(1, TimeUnit.SECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        view?.displayRegisterTokenState(CheckPushView.ItemState.Error)
                        stepByStep = false
                    }
                    .subscribe(
                        {
                            handleTokenRegistration()
                        },
                        { error -> view?.showError(error) }
                    ))
            } else {
                view?.displayRegisterTokenState(CheckPushView.ItemState.Error)
                stepByStep = false
                // The message and the Crashlytics record are both produced only when a view with a
                // context is attached.
                view?.getContext()?.getString(R.string.device_token_receive_error)?.apply {
                    view?.showError(Throwable(this + ":  " + (task.exception?.localizedMessage ?: "")))
                    task.exception?.let { FirebaseCrashlytics.getInstance().recordException(it) }
                }
            }
        }
    }

    private fun handleTokenRegistration() {
        view?.displayRegisterTokenState(CheckPushView.ItemState.Success)

        if (stepByStep)
            testNotification()
    }

    fun testNotification() {
        view?.displayTestNotificationState(CheckPushView.ItemState.InProgress)
        // With no user context the request is still sent with person id 0.
        val personId = settingsRepository.getUserContext()?.info?.personId ?: 0L
        // The token is fetched again instead of reusing the one sent in registerToken.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result ?: ""
                compositeDisposable.add(repository.sendTestPushNotification(personId, token)
                    .subscribeOn(Schedulers.io())
                    .retryWhen { error -> error.flatMap { retryManager.observeRetry(it) } }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        // The error handler below sets the same Error state again and adds two
                        // error messages.
                        view?.displayTestNotificationState(CheckPushView.ItemState.Error)
                        stepByStep = false
                    }
                    .subscribe(
                        {
                            handleSendTestNotification(it)
                        },
                        { error -> handleTestNotificationError(error) }
                    ))
            } else {
                view?.displayTestNotificationState(CheckPushView.ItemState.Error)
                stepByStep = false
            }
        }
    }

    @VisibleForTesting
    internal fun handleSendTestNotification(response: BaseResponse) {
        if (!response.hasError()) {
            // the test counts as failed unless the push arrives within a minute
            testPushGoneDisposable?.dispose()
            testPushGoneDisposable = Single.just(true)
                .subscribeOn(Schedulers.io())
                .delay(60, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view?.displayTestNotificationState(CheckPushView.ItemState.Error)
                    },
                    { error ->
                        view?.showError(error)
                    }
                )
            // Added to the composite so that onCleared cancels it as well.
            compositeDisposable.add(testPushGoneDisposable!!)
        } else {
            view?.showError(Throwable(view?.getContext()?.getString(R.string.send_notification_err)))
            view?.displayTestNotificationState(CheckPushView.ItemState.Error)
        }

        // This is the last step, so the run ends here whether the server accepted the push or not.
        stepByStep = false
    }

    @VisibleForTesting
    internal fun handleTestNotificationError(throwable: Throwable) {
        view?.apply {
            showError(throwable)
            // Two messages are shown: the raw throwable first, then the generic send-failure text.
            showError(Throwable(this.getContext()?.getString(R.string.send_notification_err)))
            displayTestNotificationState(CheckPushView.ItemState.Error)
        }
    }

    fun handleTestPushReceive() {
        // Cancelling before the timeout fires keeps a later Error from overwriting Success; if it
        // has already fired, Success replaces Error.
        if (testPushGoneDisposable?.isDisposed != true)
            testPushGoneDisposable?.dispose()
        view?.displayTestNotificationState(CheckPushView.ItemState.Success)
    }

    /**
     * Examples: notifications on and channel importance NONE gives false; channel not created
     * gives the app-wide flag; an empty id on O and later gives false; below O only the app-wide
     * flag counts.
     */
    private fun notificationChannelEnabled(context: Context, channelId: String): Boolean {
        val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(channelId)) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notificationChannel = notificationManager.getNotificationChannel(channelId)
                when {
                    notificationChannel == null -> notificationsEnabled
                    notificationChannel.importance == NotificationManager.IMPORTANCE_NONE || !notificationsEnabled -> false
                    else -> true
                }
            } else {
                false
            }
        } else {
            notificationsEnabled
        }
    }

    private fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val instance = GoogleApiAvailability.getInstance()
        // Any result code other than SUCCESS counts as unavailable.
        return instance.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    /**
     * Builds the view model with the screen's dependencies; the fragment hands it to its
     * ViewModelProvider.
     */
    class Factory(
        private val repository: CheckPushRepository,
        private val retryManager: RetryManager,
        private val settingsRepository: SettingsRepository,
        private val applicationContext: Context
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a new CheckPushViewModel for any modelClass, so the unchecked cast holds
            // only when this class is the one requested.
            return CheckPushViewModel(repository, retryManager, settingsRepository, applicationContext) as T
        }
    }
}
