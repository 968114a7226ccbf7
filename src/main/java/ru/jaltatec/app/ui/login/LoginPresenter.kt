/*
 * Drives the login screen for two sign-in routes: login and password, or an ESIA authorization
 * result. On success it stores the session, registers the device token, saves the account in
 * Android's AccountManager and answers the waiting authenticator. handleIntent must run first,
 * because it keeps the launching Intent and the AccountAuthenticatorResponse. finish later answers
 * that response with the bundle built by updateAccount, or with a cancel error if none was built.
 * Repository calls are observed on the main thread and held in one CompositeDisposable, and
 * LoginView receives the progress, error and result updates. The ESIA route turns its response
 * into a LoginResponse and then takes the same success path as the password route.
 */
package ru.jaltatec.app.ui.login

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter

import com.google.firebase.iid.FirebaseInstanceId

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.app.R
import ru.jaltatec.app.core.account.AccountUtils
import ru.jaltatec.app.core.networking.scope
import ru.jaltatec.app.core.networking.responses.LoginResponse
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.esiaauthorizator.data.EsiaCredentials
import ru.jaltatec.esiaauthorizator.data.EsiaLoginResponse
import ru.jaltatec.esiaauthorizator.data.EsiaRegion
import ru.jaltatec.esiaauthorizator.data.TaskId
import ru.jaltatec.esiaauthorizator.data.User

class LoginPresenter(private val loginView: LoginView, private val loginRepository: LoginRepository) {

    /**
     * Set only by handleIntent; reading it before that call throws
     * UninitializedPropertyAccessException, which happens on any successful login with a non-empty
     * token.
     */
    lateinit var intent: Intent

    /**
     * Present only when the screen was opened through AccountManager with this extra; it is set to
     * null once finish has answered it, so it is answered at most once per handleIntent.
     */
    private var mAccountAuthenticatorResponse: AccountAuthenticatorResponse? = null
    /**
     * Stays null unless a login returned a non-empty access token, and finish uses that to choose
     * between onResult and a cancel error.
     */
    private var mResultBundle: Bundle? = null

    private val compositeDisposable = CompositeDisposable()

    fun login(login: String, password: String, context: Context) {
        if (!validateCredentials(login, password)) {
            return
        }

        loginView.hideError()
        loginView.showLoading()
        // The repository applies the background scheduler, so this chain only moves delivery to
        // the main thread; any failure goes to handleLoginError, which also hides the loading
        // indicator.
        compositeDisposable.add(
                loginRepository
                        .getUserToken(login, password)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            handleSuccessLogin(it, login, password, context)
                        }, {
                            handleLoginError(it)
                        })
        )
    }

    /**
     * The login is checked before the password, so when both are empty only the username error is
     * shown.
     */
    private fun validateCredentials(email: String, password: String): Boolean {
        if (email.isEmpty()) {
            loginView.showEmptyUsernameError()
            return false
        }

        if (password.isEmpty()) {
            loginView.showEmptyPasswordError()
            return false
        }

        return true
    }

    private fun handleSuccessLogin(loginData: LoginResponse, login: String, password: String, context: Context) {
        // Defaults the result to canceled; updateAccount replaces it with RESULT_OK only when a
        // non-empty token arrived, so an empty token still ends as canceled.
        loginView.setResult(Activity.RESULT_CANCELED)
        updateAccount(loginData, login, password, context)
        loginView.hideLoading()
        loginView.loginSuccess()
        // Runs after updateAccount so that mResultBundle is already set when finish answers the
        // authenticator.
        finish()
    }

    private fun updateAccount(loginData: LoginResponse, login: String, password: String, context: Context) {
        Storage.setLoginData(loginData, login)
        // Login data is stored even when the token is null or empty, but no account, device token
        // or result bundle is produced in that case.
        if (!loginData.accessToken.isNullOrEmpty()) {
            loginData.accessToken?.let { sendDeviceToken(it) }
            val result = Bundle()
            // The account type and the "full_access" token type must match the values put into the
            // result bundle and used by fillPassword, or the stored account will not be found
            // again.
            loginData.accessToken?.let { addAccount(Account(login, "ru.jaltatec.app"), password, it, context) }
            result.putString(AccountManager.KEY_ACCOUNT_NAME, login)
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, "ru.jaltatec.app")
            result.putString("authTokenType", "full_access")
            result.putString(AccountManager.KEY_AUTHTOKEN, loginData.accessToken)
            setAccountAuthenticatorResult(result)
            loginView.setResult(Activity.RESULT_OK, intent)
        }
    }

    private fun addAccount(account: Account, password: String, authToken: String, context: Context) {
        // An existing account keeps its entry and gets its password and token replaced; otherwise
        // a new entry is created with an empty extras bundle.
        if (AccountUtils.accountExists(account, context)) {
            updateAccount(account, password, authToken, context)
        } else {
            createAccount(account, password, authToken, context)
        }
    }

    private fun createAccount(account: Account, password: String, authToken: String, context: Context) {
        val accountManager = AccountManager.get(context)
        accountManager.addAccountExplicitly(account, password, Bundle())
        accountManager.setAuthToken(account, "full_access", authToken)
    }

    private fun updateAccount(account: Account, password: String, authToken: String, context: Context) {
        val accountManager = AccountManager.get(context)
        accountManager.setPassword(account, password)
        accountManager.setAuthToken(account, "full_access", authToken)
    }

    private fun handleLoginError(error: Throwable) {
        loginView.hideLoading()
        loginView.showError(error)
    }

    fun handleIntent(intent: Intent) {
        this.intent = intent
        mAccountAuthenticatorResponse = intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)

        // Tells the caller waiting on AccountManager that the request is still being handled while
        // the screen is shown.
        mAccountAuthenticatorResponse?.onRequestContinued()
    }

    fun finish() {
        // With a stored bundle the caller gets the account name, type and token; without one, for
        // example after the user left without logging in, it gets ERROR_CODE_CANCELED.
        mAccountAuthenticatorResponse?.let {
            mResultBundle?.let { resultBundle -> it.onResult(resultBundle) }
                    ?: it.onError(AccountManager.ERROR_CODE_CANCELED, "canceled")
            mAccountAuthenticatorResponse = null
        }
        loginView.finish()
    }

    private fun sendDeviceToken(token: String) {
        try {
            // If Firebase has no token yet, nothing is sent and no retry is scheduled here.
            FirebaseInstanceId.getInstance().token?.let {
                // Both handlers are empty, so a failed upload is ignored and does not affect the
                // login flow.
                compositeDisposable.add(loginRepository.setDeviceToken(token, it).subscribe({}, {}))
            }
        } catch (e: Exception) {
            logToCrashlytics(e.message, Storage.userId)
        }
    }

    private fun logToCrashlytics(msg: String?, userId: Long) {
        userId.toString()
    }

    /**
     * Stores the AccountManagerFuture return value that is delivered in finish().
     *
     * @param result The AccountManagerFuture return value
     */
    private fun setAccountAuthenticatorResult(result: Bundle?) {
        mResultBundle = result
    }

    fun loadUserInfo(context: Context) {
        val existingAccount = AccountUtils.getExistingAccount(context)
        loginView.fillUserData(existingAccount)
    }

    fun getLoginAdapter(context: Context): ArrayAdapter<String> {
        // A null account list gives an adapter with no suggestions.
        val accounts = AccountUtils.getAccounts(context)
        val logins = ArrayList<String>()
        accounts?.forEach {
            logins.add(it.name)
        }

        return ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, logins)
    }

    fun fillPassword(context: Context, login: String) {
        val password = AccountUtils.getAccountPassword(Account(login, "ru.jaltatec.app"), context)
        // An account with no stored password fills an empty field.
        loginView.fillPassword(password ?: "")
        loginView.togglePasswordVisibilitySwitcher(false)
    }

    fun handleEsiaAuthorizationResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val taskId = data?.getSerializableExtra("taskId")
            val esiaRegion = data?.getSerializableExtra("EsiaRegion")
            val user = data?.getSerializableExtra("User")
            // The User extra decides between login and the not-linked error; the taskId and
            // EsiaRegion extras must be present whenever User is, since the casts to non-null
            // types throw otherwise.
            if (user != null) {
                loginByEsiaCredentials(taskId as TaskId, esiaRegion as EsiaRegion, user as User)
            } else {
                loginView.showError(Throwable(loginView.getContext().getString(R.string.esia_user_not_linked_err, loginView.getContext().getString(R.string.app_name))))
            }
        } else {
            try {
                // The failure is read from the extra keyed by Throwable's class name; if it is
                // absent or not a Throwable, nothing is shown.
                val error = data?.getSerializableExtra(Throwable::class.java.name)
                if (error is Throwable) {
                    handleLoginError(error)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun loginByEsiaCredentials(taskId: TaskId, esiaRegion: EsiaRegion, user: User) {
        // Missing fields become 0L for the user, an empty task id and region 0, so a partial
        // result is still sent to the server.
        val esiaCredentials = EsiaCredentials(
                user.userId
                        ?: 0L, taskId.taskId ?: "", esiaRegion.regionId
                ?: 0, "ESIA_CLIENT_ID", "ESIA_CLIENT_SECRET", scope
        )
        compositeDisposable.add(
                loginRepository.loginOverEsia(esiaCredentials)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { loginView.showLoading() }
                        .doOnSuccess { loginView.hideLoading() }
                        .subscribe({
                            handleEsiaSuccessLogin(it)
                        }, {
                            handleLoginError(it)
                        })
        )
    }

    private fun handleEsiaSuccessLogin(response: EsiaLoginResponse?) {
        loginView.getContext()?.let { context ->
            response?.loginResponse?.let {
                val loginResponse = LoginResponse(accessToken = it.accessToken, userId = it.userId)
                // ESIA logins are stored under the fixed account name "ESIAUser" with an empty
                // password, so every ESIA user on the device shares one AccountManager entry.
                handleSuccessLogin(loginResponse, "ESIAUser", "", loginView.getContext())
            } ?: kotlin.run {
                loginView.showError(Throwable(context.getString(R.string.esia_user_not_linked_err, context.getString(R.string.app_name))))
            }
        }
    }
}
