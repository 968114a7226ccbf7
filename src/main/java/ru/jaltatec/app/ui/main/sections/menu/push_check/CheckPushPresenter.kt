/*
 * Runs a push-notification diagnostics screen. It loads and toggles per-type push settings through
 * the repository, and it runs a chain of checks: Play Services, notification settings, device
 * token registration and a test push, each reported to the view as an item state. Server calls
 * read the access token from Storage, run on the io scheduler with retries through retryManager,
 * and deliver results on the main thread. All subscriptions go into compositeDisposable. The
 * stepByStep flag links the checks, since each result handler starts the next step only while it
 * is set, and the last step arms a 60-second timer that handleTestPushReceive cancels.
 */
package ru.jaltatec.app.ui.main.sections.menu.push_check

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
import android.text.TextUtils

import androidx.core.app.NotificationManagerCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.NetworkingPresenter
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.models.Tumbler
import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.networking.responses.PushSettingChangeResponse
import ru.jaltatec.app.core.networking.responses.PushSettingsResponse
import ru.jaltatec.app.core.storage.Storage

class CheckPushPresenter(
        var view: CheckPushView,
        val repository: CheckPushRepository
): NetworkingPresenter(view) {

    /**
     * Holds the 60-second timer that marks the test push as failed. It is kept apart from
     * compositeDisposable's other entries so that a repeated send or a received push can cancel
     * just this timer.
     */
    private var testPushGoneDisposable: Disposable? = null
    /**
     * While true, each result handler starts the next check. checkAllNotificationSettings sets it
     * and handleSendTestNotification or a failed check clears it, so any check started later runs
     * on its own.
     */
    private var stepByStep = false

    /**
     * Replaces the held view only when the attached one is a CheckPushView; any other CoreView, or
     * null, leaves the current view in place.
     */
    override fun onAttachView(view: CoreView?) {
        if (view is CheckPushView) {
            this.view = view
        }
    }

    fun getPushSettings() {
        // Does nothing when Storage has no user id, so no progress indicator or error is shown in
        // that case.
        Storage.userContext.info?.userId?.let { userId ->
            compositeDisposable.add(
                    Single.fromCallable { Storage.accessToken }
                            .flatMap {
                                repository.getPushSettings(it, userId)
                            }
                            .retryWhen { t ->
                                t.flatMap {
                                    // Each error is passed to retryManager, and the whole request
                                    // is resubscribed each time the returned flow emits. If that
                                    // flow fails instead, the failure reaches the showError
                                    // callback.
                                    retryManager.observeRetry(it)
                                }
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe {
                                view?.displayProgress(true)
                            }
                            .doFinally {
                                // doFinally hides the progress indicator after success, after
                                // error and on disposal alike.
                                view?.displayProgress(false)
                            }
                            .subscribe({
                                handlePushSettingsResponse(it)
                            }, {
                                view?.showError(it)
                            })
            )
        }
    }

    /**
     * For each of the five known types, takes the first setting whose pushType equals the
     * Tumbler.Type enum name. A type absent from the response gives a null isEnabled for its
     * switcher, and other types are ignored.
     */
    private fun handlePushSettingsResponse(item: PushSettingsResponse) {
        val postTumbler = item.settings.firstOrNull { it.pushType == Tumbler.Type.NewPost.name }
        val chatTumbler = item.settings.firstOrNull { it.pushType == Tumbler.Type.NewChatMessage.name }
        val teacherCommentTumbler = item.settings.firstOrNull { it.pushType == Tumbler.Type.NewTeacherComment.name }
        val markTumbler = item.settings.firstOrNull { it.pushType == Tumbler.Type.NewMark.name }
        val geofenceTumbler = item.settings.firstOrNull { it.pushType == Tumbler.Type.ZoneChange.name }
        view?.displayPushSettingsTitle(true)
        view?.displayPostPushSwitcher(postTumbler?.isEnabled)
        view?.displayChatPushSwitcher(chatTumbler?.isEnabled)
        view?.displayGeofencePushSwitcher(geofenceTumbler?.isEnabled)
        view?.displayMarkPushSwitcher(markTumbler?.isEnabled)
        view?.displayTeacherCommentPushSwitcher(teacherCommentTumbler?.isEnabled)
    }

    /**
     * name is sent unchanged. The switcher that gets updated is chosen from the pushType in the
     * response, not from this argument.
     */
    fun togglePushSetting(name: String, checked: Boolean) {
        Storage.userContext.info?.userId?.let { userId ->
            compositeDisposable.add(
                    Single.fromCallable { Storage.accessToken }
                            .flatMap {
                                repository.setPushSetting(
                                        it,
                                        userId,
                                        name,
                                        checked
                                )
                            }
                            .retryWhen { t ->
                                t.flatMap {
                                    retryManager.observeRetry(it)
                                }
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe {
                                view?.displayProgress(true)
                            }
                            .doFinally {
                                view?.displayProgress(false)
                            }
                            .subscribe({
                                handleTogglePushSetting(it)
                            }, {
                                view?.showError(it)
                            })
            )
        }
    }

    private fun handleTogglePushSetting(item: PushSettingChangeResponse) {
        // A pushType outside these five names matches no branch and leaves every switcher
        // unchanged.
        when (item.setting.pushType) {
            Tumbler.Type.NewTeacherComment.name -> view?.displayTeacherCommentPushSwitcher(item.setting.isEnabled)
            Tumbler.Type.NewChatMessage.name -> view?.displayChatPushSwitcher(item.setting.isEnabled)
            Tumbler.Type.NewMark.name -> view?.displayMarkPushSwitcher(item.setting.isEnabled)
            Tumbler.Type.ZoneChange.name -> view?.displayGeofencePushSwitcher(item.setting.isEnabled)
            Tumbler.Type.NewPost.name -> view?.displayPostPushSwitcher(item.setting.isEnabled)
        }
    }

    fun checkAllNotificationSettings() {
        // The flag must be set before the first check starts, so that each handler goes on to the
        // next step: Google services, app notification settings, token registration, then the test
        // notification.
        stepByStep = true
        checkGoogleServices()
    }

    /**
     * When called on its own, with stepByStep false, only this check runs. It shows InProgress on
     * subscribe and holds the result for one second on the io scheduler before showing it.
     */
    fun checkGoogleServices() {
        view?.context?.let { context ->
            compositeDisposable.add(
                    Single.fromCallable {
                        // There is no subscribeOn, so the check runs on the thread that
                        // subscribes; the delay only postpones delivering its result.
                        isGooglePlayServicesAvailable(context)
                    }
                            .doOnSubscribe {
                                view?.displayGoogleServicesState(CheckPushView.ItemState.InProgress)
                            }
                            .delay(1, TimeUnit.SECONDS, Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError {
                                // Only an exception thrown by the check lands here and ends the
                                // chain. Unavailable services give false and go through the
                                // success path instead.
                                view?.displayGoogleServicesState(CheckPushView.ItemState.Error)
                                stepByStep = false
                            }
                            .subscribe({
                                handleCheckGoogleServices(it)
                            }, {
                                // already shown by doOnError
                            })
            )
        }
    }

    /**
     * A false result shows Error but does not clear stepByStep, so in a chained run the app
     * settings check still follows. Only an exception stops the chain.
     */
    private fun handleCheckGoogleServices(googleServicesAvailable: Boolean) {
        view?.displayGoogleServicesState(
                if (googleServicesAvailable) CheckPushView.ItemState.Success else CheckPushView.ItemState.Error)
        if (stepByStep) {
            checkAppSettings()
        }
    }

    fun checkAppSettings() {
        view?.context?.let { context ->
            compositeDisposable.add(
                    Single.fromCallable {
                        // Checks the channel with this fixed id. The reactive structure is the
                        // same as in checkGoogleServices.
                        notificationChannelEnabled(context, "dnevnik")
                    }
                            .doOnSubscribe {
                                view?.displayAppSettingsState(CheckPushView.ItemState.InProgress)
                            }
                            .delay(1, TimeUnit.SECONDS, Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError {
                                view?.displayAppSettingsState(CheckPushView.ItemState.Error)
                                stepByStep = false
                            }
                            .subscribe({
                                handleCheckAppSettings(it)
                            }, {
                                // already shown by doOnError
                            })
            )
        }
    }

    /**
     * As with the Google services step, a false result shows Error without ending the chain, and
     * registerToken runs next whenever stepByStep is set.
     */
    private fun handleCheckAppSettings(appSettingsAvailable: Boolean) {
        view?.displayAppSettingsState(
                if (appSettingsAvailable) CheckPushView.ItemState.Success else CheckPushView.ItemState.Error)
        if (stepByStep) {
            registerToken()
        }
    }

    fun registerToken() {
        view?.displayRegisterTokenState(CheckPushView.ItemState.InProgress)
        val instance: FirebaseInstanceId = FirebaseInstanceId.getInstance()
        // The Firebase instance id is fetched asynchronously, and all of the step's outcomes are
        // decided in this listener when the Task completes.
        instance.instanceId.addOnCompleteListener { task: Task<InstanceIdResult> ->
            if (task.isSuccessful) {
                // A null result or token falls back to an empty string, which is still sent to the
                // repository.
                val deviceToken = task.result?.token ?: ""
                compositeDisposable.add(
                        Single.fromCallable { Storage.accessToken }
                                .flatMapCompletable {
                                    repository.sendDeviceToken(it, deviceToken)
                                }
                                .subscribeOn(Schedulers.io())
                                .retryWhen {
                                    it.flatMap {
                                        retryManager.observeRetry(it)
                                    }
                                }
                                .delay(1, TimeUnit.SECONDS, Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError {
                                    // Unlike the two device checks, a failed upload shows both the
                                    // Error state and an error message through the subscriber's
                                    // error callback.
                                    view?.displayRegisterTokenState(CheckPushView.ItemState.Error)
                                    stepByStep = false
                                }
                                .subscribe({
                                    // Success is shown only after the repository call completes,
                                    // and the test notification follows only in a chained run.
                                    handleTokenRegistration()
                                }, {
                                    view?.showError(it)
                                })
                )
            } else {
                // The token could not be obtained. This marks the step as Error, ends the chain,
                // shows the prefixed exception message and records the exception to Crashlytics
                // when one is present.
                view?.displayRegisterTokenState(CheckPushView.ItemState.Error)
                stepByStep = false
                view?.context?.apply {
                    val text: String = this.getString(R.string.device_token_receive_error) + ":  " + (task.exception?.localizedMessage ?: "")
                    view?.showError(Throwable(text))
                    task.exception?.let {
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
                }
            }
        }
    }

    private fun handleTokenRegistration() {
        view?.displayRegisterTokenState(CheckPushView.ItemState.Success)
        if (stepByStep) {
            testNotification()
        }
    }

    fun testNotification() {
        view?.displayTestNotificationState(CheckPushView.ItemState.InProgress)
        // A missing user info or personId falls back to 0, and the request is still sent with that
        // value.
        val personId: Long = Storage.userContext.info?.personId ?: 0L
        val instance: FirebaseInstanceId = FirebaseInstanceId.getInstance()
        // The token is fetched again here rather than taken from registerToken, so this step also
        // works when called on its own.
        instance.instanceId.addOnCompleteListener { task: Task<InstanceIdResult> ->
            if (task.isSuccessful) {
                val deviceToken = task.result?.token ?: ""
                compositeDisposable.add(
                        Single.fromCallable { Storage.accessToken }
                                .flatMap {
                                    repository.sendTestPushNotification(it, personId, deviceToken)
                                }
                                .subscribeOn(Schedulers.io())
                                .retryWhen {
                                    it.flatMap {
                                        retryManager.observeRetry(it)
                                    }
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError {
                                    view?.displayTestNotificationState(CheckPushView.ItemState.Error)
                                    stepByStep = false
                                }
                                .subscribe({
                                    handleSendTestNotification(it)
                                }, {
                                    view?.showError(it)
                                })
                )
            } else {
                view?.displayTestNotificationState(CheckPushView.ItemState.Error)
                stepByStep = false
            }
        }
    }

    private fun handleSendTestNotification(response: BaseResponse) {
        // An accepted request only means the server sent the push. The step stays InProgress until
        // handleTestPushReceive disposes the timer; otherwise it turns to Error after 60 seconds.
        if (!response.hasError()) {
            // the test push counts as failed unless it arrives within a minute
            testPushGoneDisposable?.dispose()
            testPushGoneDisposable = Single.just(true)
                    .subscribeOn(Schedulers.io())
                    .delay(60, TimeUnit.SECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view?.displayTestNotificationState(CheckPushView.ItemState.Error)
                    }, {
                        view?.showError(it)
                    })
            // Also added to compositeDisposable, so the timer is cleared together with the
            // presenter's other subscriptions.
            compositeDisposable.add(testPushGoneDisposable!!)
        } else {
            // An error response shows the send_notification_err text and marks the step as Error
            // at once, with no timer.
            view?.context?.getString(R.string.send_notification_err).let {
                view?.showError(Throwable(it))
            }
            view?.displayTestNotificationState(CheckPushView.ItemState.Error)
        }
        // The test push is the last step, so the chain ends here whatever the response was.
        stepByStep = false
    }

    /**
     * Called when the test push arrives. It cancels the pending failure timer and always shows
     * Success, even if the timer had already shown Error.
     */
    fun handleTestPushReceive() {
        if (testPushGoneDisposable == null || testPushGoneDisposable?.isDisposed == false) {
            testPushGoneDisposable?.dispose()
        }
        view?.displayTestNotificationState(CheckPushView.ItemState.Success)
    }

    /**
     * On Android O and later, a null or empty channel id gives false. Otherwise notifications must
     * be enabled for the app, and the channel, if it exists, must not have importance NONE; a
     * channel not yet created counts as enabled. Below O, only the app-wide switch matters.
     */
    private fun notificationChannelEnabled(context: Context, channelId: String?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (TextUtils.isEmpty(channelId))
                return false
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = manager.getNotificationChannel(channelId)
            (channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE) && NotificationManagerCompat.from(context).areNotificationsEnabled()
        } else NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available; every other status code gives false.
     */
    private fun isGooglePlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /**
     * On O and later, opens the app's notification settings screen, with the package passed as
     * EXTRA_APP_PACKAGE. Older versions lack that action, so the app details screen is opened
     * through a package: uri instead.
     */
    fun openNotificationSettings(packageName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent()
            intent.action = ACTION_APP_NOTIFICATION_SETTINGS;
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            view?.startActivity(intent)
            return
        }

        val intent = Intent()
        intent.action = ACTION_APPLICATION_DETAILS_SETTINGS;
        intent.data = Uri.parse("package:$packageName")
        view?.startActivity(intent)
    }

}
