/*
 * When Firebase reports a new instance ID token, the service reads it and sends it to the server
 * through api.sendDeviceToken, together with Storage.accessToken. onCreate must run first: it
 * injects api and accountManager from the app component and loads the stored account, so the
 * lateinit fields are set before onTokenRefresh uses them. Each request's subscription goes into
 * compositeDisposable, which onDestroy disposes so that pending requests end with the service.
 */
package ru.jaltatec.app.core.fcm

import android.accounts.Account
import android.accounts.AccountManager
import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.jaltatec.app.core.account.AccountUtils
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.ui.main.general.DnevnikApp

/*
 * Сервис, отправляющий обновлённый токен Firebase Instance ID на сервер
 */
class InstanceIDService : FirebaseInstanceIdService() {

    @Inject
    lateinit var api: DnevnikApi

    @Inject
    lateinit var accountManager: AccountManager

    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    var account: Account? = null

    private fun sendRegistrationToServer(deviceToken: String) {
        // Nothing is sent when Storage.userId is 0 or no account was found in onCreate, and the
        // token is not kept for a later attempt.
        if (Storage.userId != 0L && account != null) {
            // subscribeOn moves the request to the io scheduler, and because there is no
            // observeOn, handleResponse and handleError also run on that background thread.
            compositeDisposable.add(api.sendDeviceToken(deviceToken, Storage.accessToken).subscribeOn(Schedulers.io())
                    .subscribe({ handleResponse(it) }, { handleError(it) }))
        }
    }

    private fun handleResponse(response: BaseResponse) {
        Log.i("onTokenRefresh: ", response.toString())
    }

    private fun handleError(error: Throwable) {
        error.printStackTrace()
    }

    override fun onCreate() {
        super.onCreate()
        DnevnikApp.getDnevnikAppComponent().inject(this)
        account = AccountUtils.getStoredAccount(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Called if InstanceID token is updated.
     */
    override fun onTokenRefresh() {
        // Get updated InstanceID token.
        val refreshedToken = FirebaseInstanceId.getInstance().token

        refreshedToken?.let{
            sendRegistrationToServer(it)
        }

    }
}
