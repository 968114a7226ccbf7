/*
 * Drives the login screen: it validates the typed credentials, calls the repository on an IO
 * thread, and either routes the server's reason to a view prompt or saves the account. A
 * successful authentication stores login data in settings, registers the device push token, and
 * writes or updates an AccountManager account with a "full_access" token. It also keeps a result
 * bundle for later. handleIntent must run first so that finish can hand that bundle, or a cancel
 * error, back to the AccountAuthenticatorResponse that opened the screen. The ESIA path builds a
 * LoginResponse from loginOverEsia's reply and sends it through the same handleLoginResponse,
 * using the fixed login esiaLogin.
 */
package ru.jaltatec.app.ui.login.presenter

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.time.OffsetDateTime

import ru.jaltatec.app.R
import ru.jaltatec.app.core.account.AccountUtils
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.JsonConverter
import ru.jaltatec.app.core.networking.models.LoginData
import ru.jaltatec.app.core.networking.responses.LoginResponse
import ru.jaltatec.app.core.networking.scope
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.toMillis
import ru.jaltatec.app.ui.login.repository.LoginRepository
import ru.jaltatec.app.ui.login.view.LoginView
import ru.jaltatec.esiaauthorizator.data.EsiaCredentials
import ru.jaltatec.esiaauthorizator.data.EsiaLoginResponse
import ru.jaltatec.esiaauthorizator.data.EsiaRegion
import ru.jaltatec.esiaauthorizator.data.TaskId
import ru.jaltatec.esiaauthorizator.data.User

class LoginPresenter(
    private val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository,
    val jsonConverter: JsonConverter
) : BasePresenter<LoginView>() {

    /**
     * Set only by setAccountAuthenticatorResult after credentials were saved. finish returns it to
     * the authenticator response, and while it is null finish reports a cancel instead.
     */
    private var mResultBundle: Bundle? = null
    /**
     * Taken from the launching intent and cleared in finish, so the response gets answered at most
     * once.
     */
    private var mAccountAuthenticatorResponse: AccountAuthenticatorResponse? = null

    var intent: Intent? = null
    /**
     * Fixed login name that marks logins coming from loginOverEsia. handleLoginResponse treats
     * this name as authenticated without looking at the response reason.
     */
    private val esiaLogin = "ESIAUser"

    fun handleIntent(intent: Intent) {
        this.intent = intent
        // Stays null when AccountManager did not open the screen; finish then only closes the
        // view.
        mAccountAuthenticatorResponse = intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
        // Tells AccountManager the request is still going on while the user types.
        mAccountAuthenticatorResponse?.onRequestContinued()
    }

    fun login(login: String, password: String, context: Context) {
        // credentialsIsValid already shows its own error, so empty input does nothing else.
        if (credentialsIsValid(login, password)) {
            view?.hideError()
            view?.hideKeyBoard()
            view?.showLoading()

            val loginData = LoginData(
                null,
                null,
                login,
                password
            )

            // Kept in compositeDisposable so BasePresenter can dispose it. doFinally hides the
            // spinner after both success and error.
            compositeDisposable.add(
                loginRepository.authorize(loginData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { view?.hideLoading() }
                    .subscribe(
                        { response -> handleLoginResponse(response, login, password, context) },
                        { error -> view?.showError(error) }
                    )
            )
        }
    }

    /**
     * Email is checked first, so when both fields are empty only the username error is shown.
     */
    private fun credentialsIsValid(email: String, password: String): Boolean {
        var isValid = false
        when {
            email.isEmpty() -> view?.showEmptyUsernameError()
            password.isEmpty() -> view?.showEmptyPasswordError()
            else -> isValid = true
        }
        return isValid
    }

    private fun updateAccount(loginData: LoginResponse, login: String, password: String, context: Context) {
        // Without credentials nothing is saved and mResultBundle stays null, so the caller's
        // finish reports a cancel.
        loginData.credentials?.let {
            settingsRepository.setLoginData(it, login)
            sendDeviceToken()

            // Result in AccountManager's key format; finish later passes it to the authenticator
            // response.
            val intentResult = Bundle().apply {
                putString(AccountManager.KEY_ACCOUNT_NAME, login)
                putString(AccountManager.KEY_ACCOUNT_TYPE, "ru.jaltatec.app")
                putString("authTokenType", "full_access")
                putString(AccountManager.KEY_AUTHTOKEN, it.accessToken)
            }
            val account = Account(login, "ru.jaltatec.app")
            // Uses the same name and type as the bundle, so the stored account matches the
            // reported result.
            addAccount(account, password, it.accessToken!!, context)


            setAccountAuthenticatorResult(intentResult)

            // Runs only when handleIntent stored an intent. It replaces the RESULT_CANCELED that
            // handleLoginResponse set just before this call.
            intent?.let { view?.setResult(Activity.RESULT_OK, it) }
        }
    }

    /**
     * An existing account only gets a new password and token; otherwise a new account is created.
     */
    private fun addAccount(account: Account, password: String, authToken: String, context: Context) {
        if(AccountUtils.accountExists(account, context)) {
            updateAccount(account, password, authToken, context)
        } else {
            createAccount(account, password, authToken, context)
        }
    }

    private fun createAccount(account: Account, password: String, authToken: String, context: Context) {
        val am = AccountManager.get(context)
        // Stores the password with empty user data. The token goes under the same "full_access"
        // type that is written in the result bundle.
        am.addAccountExplicitly(account, password, Bundle())
        am.setAuthToken(account, "full_access", authToken)
    }

    /**
     * Overload picked by its Account parameter, not the LoginResponse one above.
     */
    private fun updateAccount(account: Account, password: String, authToken: String, context: Context) {
        val am = AccountManager.get(context)
        am.setPassword(account, password)
        am.setAuthToken(account, "full_access", authToken)
    }

    private fun handleLoginResponse(response: LoginResponse, login: String, password: String, context: Context) {
        // For example, the ESIA path passes login "ESIAUser" with an empty password and skips the
        // reason checks.
        if(login == esiaLogin) {
            view?.setResult(Activity.RESULT_CANCELED)
            updateAccount(response, login, password, context)
            finish()
        } else {
            // Each reason selects one view action. Only "Authenticate" saves the account and
            // closes; an unknown reason is shown as its description.
            when (response.reason) {
                "HaveNotActiveMemberships" -> view?.showAccessDenied(response.description, response.teacherAppLink)
                "ChangePassword" -> view?.changePassword(response.activationData, response.validationRules)
                "TeacherHaveNotAccess" -> view?.showAccessDenied(response.description, response.teacherAppLink, true)
                "FirstLogin" -> view?.firstLogin(response.activationData, response.validationRules)
                "Authenticate" -> {
                    // RESULT_CANCELED comes first, and updateAccount overrides it with RESULT_OK
                    // once credentials are saved.
                    view?.setResult(Activity.RESULT_CANCELED)
                    updateAccount(response, login, password, context)
                    finish()
                }
                else -> view?.showError(Throwable(response.description))
            }
        }

    }

    private fun sendDeviceToken() {

        // Tags the log with the stored user id so a token failure can be linked to a user.
        fun logToCrashlytics(msg: String?) {
            FirebaseCrashlytics.getInstance().setUserId(settingsRepository.userId.toString())
            FirebaseCrashlytics.getInstance().log(msg.orEmpty())
        }

        // The listener runs after the token request completes, independently of the finish call
        // that follows.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { tokenTask ->
            if(tokenTask.isSuccessful) {
                val token = tokenTask.result
                // Upload errors are only printed and do not reach the view.
                compositeDisposable.add(
                    loginRepository.setDeviceTokenForced(token)
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, { it.printStackTrace() })
                )
            } else {
                logToCrashlytics(tokenTask.exception?.message)
            }
        }
    }

    fun loadUserInfo(context: Context) {
        // Fills the fields from the account that AccountUtils finds using the stored settings.
        view?.fillUserData(AccountUtils.getExistingAccount(context, settingsRepository))
    }

    fun getLoginAdapter(context: Context): ArrayAdapter<String> {
        // The names of existing accounts feed the dropdown of the login field.
        val accountNames = AccountUtils.getAccounts(context).map { it.name }
        return ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, accountNames)
    }

    fun fillPassword(context: Context, login: String) {
        // The account type must match the one used when saving, or the password lookup finds
        // nothing; a missing password becomes an empty field.
        val account = Account(login, "ru.jaltatec.app")
        view?.fillPassword(AccountUtils.getAccountPassword(account, context).orEmpty())
        view?.togglePasswordVisibilitySwitcher(false)
    }

    fun handleEsiaAuthorizationResult(taskId: TaskId, region: EsiaRegion, user: User) {
        loginByEsiaCredentials(taskId, region, user)
    }

    private fun loginByEsiaCredentials(taskId: TaskId, region: EsiaRegion, user: User) {

        // A missing user id or region becomes 0, and a missing task id becomes an empty string.
        val authData = EsiaCredentials(
            user.userId ?: 0L,
            taskId.taskId.orEmpty(),
            region.regionId ?: 0,
            "YOUR_ESIA_CLIENT_ID",
            "YOUR_ESIA_CLIENT_SECRET",
            scope
        )
        // The spinner is shown on subscribe and hidden separately in the success and error paths,
        // instead of through doFinally.
        compositeDisposable.add(
            loginRepository.loginOverEsia(authData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading() }
                .doOnSuccess { view?.hideLoading() }
                .subscribe(
                    { handleEsiaSuccessLogin(it) },
                    { error ->
                        view?.hideLoading()
                        view?.showError(error)
                    }
                )
        )
    }

    private fun handleEsiaSuccessLogin(response: EsiaLoginResponse?) {
        // Taken before the null check so the error branch can still build its message.
        val context = view?.context
        val loginResponse = response?.loginResponse
        if (loginResponse != null) {
            // expiresIn counts seconds from now. For example, 3600 gives an expiry one hour ahead,
            // and a missing value gives the current time.
            view?.context?.let { currentContext ->
                handleLoginResponse(
                    response = ru.jaltatec.app.core.networking.responses.LoginResponse(
                        credentials = ru.jaltatec.app.core.networking.responses.LoginResponse.Credentials(
                            loginResponse.scope,
                            loginResponse.accessToken,
                            loginResponse.userId,
                            loginResponse.refreshToken,
                            OffsetDateTime.now().plusSeconds(
                                loginResponse.expiresIn?.toLong() ?: 0L
                            )
                        ),
                    ),
                    login = esiaLogin,
                    password = "",
                    context = currentContext
                )
            }
        } else {
            // The app name is passed twice to fill both placeholders of the not-linked message.
            val appName = context?.getString(R.string.app_name)
            val errorMessage = context?.getString(R.string.esia_user_not_linked_err, appName, appName)
            view?.showError(Throwable(errorMessage))
        }
    }

    /**
     * Resends a response that arrives after activation or a password change, using the activation
     * username and password as the login.
     */
    fun finishActivationOrPasswordChange(response: LoginResponse) {
        view?.context?.let {
            handleLoginResponse(
                response,
                response.activationData?.username.orEmpty(),
                response.activationData?.password ?: "123",
                it
            )
        }
    }

    fun finish() {
        // Delivers exactly one of onResult or onError and then drops the response, so a later
        // finish only closes the view.
        mAccountAuthenticatorResponse?.let { response ->
            mResultBundle?.let { response.onResult(it) } ?: kotlin.run {
                response.onError(
                    AccountManager.ERROR_CODE_CANCELED,
                    "canceled"
                )
            }
            mAccountAuthenticatorResponse = null
        }
        view?.finish()
    }

    private fun setAccountAuthenticatorResult(result: Bundle) {
        this.mResultBundle = result
    }
}
