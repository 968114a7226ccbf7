/*
 * Drives the login screen: it checks the typed credentials, requests tokens from LoginRepository
 * on an IO thread and routes the reply by its reason, either to the view or to account storage. A
 * successful login saves the credentials in SettingsRepository, uploads the push token and creates
 * or updates an AccountManager account with a full_access token. It also builds the result bundle
 * that finish later hands to the AccountAuthenticatorResponse taken from the launching intent. A
 * second path listens to a BehaviorSubject of ESIA authorization results and either logs in with a
 * task, region and user or reuses a ready login response. All Rx work is added to
 * compositeDisposable from BasePresenter.
 */
package ru.jaltatec.app.ui.login.presentation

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
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import ru.jaltatec.app.R
import ru.jaltatec.app.core.account.AccountUtils
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.JsonConverter
import ru.jaltatec.app.ui.login.view.LoginView
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.linkedUsers.EsiaUser
import ru.jaltatec.core.networking.login.EsiaAuthorizationResultWrapper
import ru.jaltatec.core.networking.login.EsiaCredentialsRequest
import ru.jaltatec.core.networking.login.EsiaLoginResponse
import ru.jaltatec.core.networking.models.LoginData
import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core.networking.scope
import ru.jaltatec.core.networking.task.TaskId
import ru.jaltatec.core.repository.LoginRepository
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.toMillis

/**
 * applicationContext serves the ESIA and activation paths, which have no caller-supplied Context.
 */
class LoginPresenter(
    private val loginRepository: LoginRepository, private val settingsRepository: SettingsRepository,
    val jsonConverter: JsonConverter, val applicationContext: Context
) : BasePresenter<LoginView>() {

    /**
     * Kept so a successful login can return it to the view as the RESULT_OK data.
     */
    var intent: Intent? = null
    /**
     * Non-null only when the launching intent carried an authenticator response; finish clears it
     * after answering, so it is answered once.
     */
    private var mAccountAuthenticatorResponse: AccountAuthenticatorResponse? = null
    /**
     * Set only by a successful account update; if it is still null when finish runs, the caller
     * gets ERROR_CODE_CANCELED.
     */
    private var mResultBundle: Bundle? = null

    /**
     * Kept apart from compositeDisposable so a repeat observe call can drop the previous
     * subscription first.
     */
    private var esiaAuthDisposable: Disposable? = null

    /**
     * Sentinel login: handleLoginResponse treats it as success whatever the reason, and it becomes
     * the account name for ESIA logins.
     */
    private val esiaLogin = "ESIAUser"

    fun handleIntent(intent: Intent) {
        this.intent = intent
        mAccountAuthenticatorResponse =
            intent.getParcelableExtra<AccountAuthenticatorResponse>(
                AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE
            )

        // Tells AccountManager the request is still in progress while the user types.
        mAccountAuthenticatorResponse?.apply {
            onRequestContinued()
        }
    }

    /**
     * Makes no network call when validation fails; openMainActivity is passed through to finish on
     * success.
     */
    fun login(login: String, password: String, context: Context, openMainActivity: Boolean = false) {
        if (credentialsIsValid(login, password)) {

            view?.hideError()
            view?.hideKeyBoard()
            // doFinally below hides the loader after both success and error.
            view?.showLoading()

            val loginData = LoginData(
                clientId,
                clientSecret,
                scope,
                login,
                password
            )

            compositeDisposable.add(
                loginRepository.authorize(loginData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { view?.hideLoading() }
                    .subscribe(
                        { data -> handleLoginResponse(data, login, password, context, openMainActivity) },
                        { err -> view?.showError(err) }
                    )
            )
        }
    }

    /**
     * Login is checked before password, so if both are empty only the username error is shown.
     */
    private fun credentialsIsValid(login: String, password: String): Boolean {
        return when {
            login.isEmpty() -> {
                view?.showEmptyUsernameError()
                false
            }
            password.isEmpty() -> {
                view?.showEmptyPasswordError()
                false
            }
            else -> true
        }
    }

    /**
     * Does nothing when credentials are null: no account and no result bundle are made, so finish
     * reports cancellation. accessToken!! throws if the credentials lack a token.
     */
    private fun updateAccount(response: LoginResponse, login: String, password: String, context: Context) {
        response.credentials?.apply {
            settingsRepository.setLoginData(this, login)

            sendDeviceToken()

            val result = Bundle()

            // fillPassword builds its Account with the same type literal, so it finds accounts
            // stored here.
            val account = Account(login, "ru.jaltatec.app")
            addAccount(account, password, accessToken!!, context)

            result.putString(AccountManager.KEY_ACCOUNT_NAME, login)
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, "ru.jaltatec.app")
            result.putString("authTokenType", "full_access")
            result.putString(AccountManager.KEY_AUTHTOKEN, accessToken)

            // Stored for finish to pass to the authenticator caller.
            setAccountAuthenticatorResult(result)
            // Without handleIntent the intent is null and no RESULT_OK is set.
            intent?.apply {
                view?.setResult(Activity.RESULT_OK, this)
            }
        }
    }

    /**
     * Existing accounts keep their entry and only get a new password and token.
     */
    private fun addAccount(account: Account, password: String, authToken: String, context: Context) {
        val accountExists: Boolean =
            AccountUtils.accountExists(account, context)

        if (accountExists) {
            updateAccount(account, password, authToken, context)
        } else {
            createAccount(account, password, authToken, context)
        }
    }

    private fun createAccount(account: Account, password: String, authToken: String, context: Context) {
        val accountManager = AccountManager.get(context)

        // The empty Bundle means no user data is stored with the account.
        accountManager.addAccountExplicitly(account, password, Bundle())
        accountManager.setAuthToken(account, "full_access", authToken)
    }

    private fun updateAccount(account: Account, password: String, authToken: String, context: Context) {
        val accountManager = AccountManager.get(context)

        accountManager.setPassword(account, password)
        accountManager.setAuthToken(account, "full_access", authToken)
    }

    /**
     * The ESIA check comes first because ESIA replies are built without a reason. In both success
     * branches RESULT_CANCELED is set only when no bundle was built. Reasons are compared as enum
     * names, so an unknown or null reason ends in the else branch and shows the description as an
     * error.
     */
    private fun handleLoginResponse(response: LoginResponse, login: String, password: String, context: Context, openMainActivity: Boolean = false) {
        when {
            (login == esiaLogin) -> {
                updateAccount(response, login, password, context)
                if (mResultBundle == null) view?.setResult(Activity.RESULT_CANCELED)
                finish(openMainActivity)
            }
            (response.reason == LoginResponse.Reason.Authenticate.name) -> {
                updateAccount(response, login, password, context)
                if (mResultBundle == null) view?.setResult(Activity.RESULT_CANCELED)
                finish(openMainActivity)
            }
            (response.reason == LoginResponse.Reason.ChangePassword.name) -> view?.changePassword(
                response.activationData,
                response.validationRules
            )
            (response.reason == LoginResponse.Reason.FirstLogin.name) -> view?.firstLogin(
                response.activationData,
                response.validationRules
            )
            (response.reason == LoginResponse.Reason.TeacherHaveNotAccess.name) -> view?.showAccessDenied(
                response.description,
                response.teacherAppLink,
                true
            )
            (response.reason == LoginResponse.Reason.HaveNotActiveMemberships.name) -> view?.showAccessDenied(
                response.description,
                response.teacherAppLink
            )
            else -> view?.showError(Throwable(response.description))
        }
    }

    /**
     * Runs asynchronously and does not hold up the login flow. A failed token fetch is logged to
     * Crashlytics, while a failed upload is only printed.
     */
    private fun sendDeviceToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result

                compositeDisposable.add(
                    loginRepository.setDeviceTokenForced(token)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            {},
                            { err -> err.printStackTrace() }
                        )
                )

            } else {
                logToCrashlytics(task.exception?.message, settingsRepository.userId)
            }
        }
    }

    private fun logToCrashlytics(msg: String?, userId: Long?) {
        // A null userId becomes the text "null" through Kotlin's nullable toString.
        FirebaseCrashlytics.getInstance().setUserId(userId.toString())
        FirebaseCrashlytics.getInstance().log(msg ?: "")
    }

    /**
     * Finish only sees this bundle if it runs after this call.
     */
    private fun setAccountAuthenticatorResult(result: Bundle) {
        mResultBundle = result
    }

    fun loadUserInfo(context: Context) {
        view?.fillUserData(AccountUtils.getExistingAccount(context, settingsRepository))
    }

    /**
     * Names of all stored accounts feed the login field's dropdown.
     */
    fun getLoginAdapter(context: Context): ArrayAdapter<String> {
        return AccountUtils.getAccounts(context).map { account -> account.name }.let { names ->
            return@let ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, names)
        }
    }

    /**
     * Shows the stored password, or an empty string if none is found, and hides the visibility
     * toggle.
     */
    fun fillPassword(context: Context, login: String) {
        val account = Account(login, "ru.jaltatec.app")
        view?.fillPassword(AccountUtils.getAccountPassword(account, context) ?: "")
        view?.togglePasswordVisibilitySwitcher(false)
    }

    /**
     * Missing ids are sent as 0 or an empty string, so the request is always built.
     */
    private fun loginByEsiaCredentials(task: TaskId, region: EsiaRegion, user: EsiaUser) {
        val esiaLoginRequest = EsiaCredentialsRequest(
            user.userId ?: 0L, task.taskId ?: "", region.regionId ?: 0,
            clientId, clientSecret, scope
        )

        compositeDisposable.add(
            loginRepository.loginOverEsia(esiaLoginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoading() }
                .doOnSuccess { view?.hideLoading() }
                .subscribe(
                    { response -> handleEsiaSuccessLogin(response) },
                    { err ->
                        view?.hideLoading()
                        view?.showError(err)
                    }
                )
        )
    }

    /**
     * Expiry is now plus expiresIn converted by toMillis. If that gives 3,600,000, the token
     * expires one hour from now; a missing expiresIn expires it at once. With no loginResponse,
     * the user-not-linked error is shown.
     */
    private fun handleEsiaSuccessLogin(response: EsiaLoginResponse?) {
        val expireLoginAt = response?.loginResponse?.expiresIn?.toMillis()?.let {
            OffsetDateTime.now().plus(it, ChronoUnit.MILLIS)
        } ?: OffsetDateTime.now()

        val credentials = response?.loginResponse?.let {
            LoginResponse.Credentials(
                it.scope,
                it.accessToken, it.userId, it.refreshToken, expireLoginAt
            )
        }

        credentials?.apply {
            val loginResponse = LoginResponse(credentials = this)
            // Passed through handleLoginResponse with the sentinel login and an empty password, so
            // it takes the ESIA success branch.
            handleLoginResponse(loginResponse, esiaLogin, "", applicationContext)
        } ?: run {
            val err = Throwable(applicationContext.getString(R.string.esia_user_not_linked_err))
            view?.showError(err)
        }
    }

    /**
     * Takes the login from activationData, or an empty string if it is absent. The password falls
     * back to a fixed literal.
     */
    fun finishActivationOrPasswordChange(response: LoginResponse) {
        val login = response.activationData?.username ?: ""
        val password = response.activationData?.password ?: "123"
        handleLoginResponse(response, login, password, applicationContext)
    }

    /**
     * A BehaviorSubject replays its latest value, so a new subscription handles the last stored
     * result at once.
     */
    fun observeEsiaAuthorisationResult(subject: BehaviorSubject<EsiaAuthorizationResultWrapper>) {
        if (esiaAuthDisposable?.isDisposed == false) {
            esiaAuthDisposable?.dispose()
        }
        esiaAuthDisposable = subject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result -> handleEsiaAuthorisationResult(result) },
                { err -> err.printStackTrace() }
            )
        // It is also added here so clearing the presenter disposes it.
        compositeDisposable.add(esiaAuthDisposable!!)
    }

    /**
     * A user takes priority and starts a credential login, which expects task and region to be
     * non-null. Otherwise a ready loginResponse is handled as an ESIA success; if neither is
     * present, an error is shown.
     */
    private fun handleEsiaAuthorisationResult(result: EsiaAuthorizationResultWrapper) {
        result.user?.apply {
            loginByEsiaCredentials(result.task as TaskId, result.region as EsiaRegion, result.user as EsiaUser)
        } ?: result.loginResponse?.apply {
            handleLoginResponse(result.loginResponse!!, esiaLogin, "", applicationContext)
        } ?: run {
            val err = Throwable(applicationContext.getString(R.string.esia_user_not_linked_err))
            view?.showError(err)
        }
    }

    /**
     * The caller gets onResult with the bundle, or onError canceled when none was built; the view
     * closes in both cases.
     */
    fun finish(openMainActivity: Boolean = false) {
        mAccountAuthenticatorResponse?.apply {
            mResultBundle?.apply {
                onResult(this)
            } ?: onError(
                AccountManager.ERROR_CODE_CANCELED,
                "canceled"
            )

            mAccountAuthenticatorResponse = null
        }
        view?.finish(openMainActivity)
    }

    /**
     * Sent with every password and ESIA token request.
     */
    companion object {
        private const val clientId = "CLIENT_ID_PLACEHOLDER"
        private const val clientSecret = "CLIENT_SECRET_PLACEHOLDER"
    }
}
