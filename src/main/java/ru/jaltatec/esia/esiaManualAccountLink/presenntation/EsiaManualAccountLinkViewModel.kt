/*
 * Handles a screen where the user links an ESIA account by typing a login and password, using a
 * ticket that must be in saved state. onLoginInput and onPasswordInput write the typed text into
 * the state's Content. A LogIn event builds LoginData from the app config, scope, that Content and
 * the ticket, and rejects empty fields locally. Otherwise it calls loginRepository.authorize. The
 * response either selects a link result state or goes back to credentials input, possibly with a
 * one-shot reset or activation action. Any failure becomes an Error state, and an ActionInvoked
 * event clears the pending action.
 */
package ru.jaltatec.esia.esiaManualAccountLink.presenntation

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.models.LoginData
import ru.jaltatec.core.networking.regions.EsiaLinkStatus
import ru.jaltatec.core.networking.scope
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.core.repository.LoginRepository
import ru.jaltatec.core.utils.AppConfigProvider
import ru.jaltatec.esia.esiaManualAccountLink.data.EmptyLoginException
import ru.jaltatec.esia.esiaManualAccountLink.data.EmptyPasswordException
import ru.jaltatec.esia.esiaManualAccountLink.view.EsiaManualAccountLinkScreenAction
import ru.jaltatec.esia.esiaManualAccountLink.view.EsiaManualAccountLinkScreenEvent
import ru.jaltatec.esia.esiaManualAccountLink.view.EsiaManualAccountLinkScreenState

/**
 * Starts in CredentialsInput with an empty Content. Loading, Error and CredentialsInput reuse the
 * current Content, while the link result states replace it with a fresh one.
 */
class EsiaManualAccountLinkViewModel @AssistedInject constructor(
    private val loginRepository: LoginRepository,
    private val appConfigProvider: AppConfigProvider,
    @Assisted val savedStateHandle: SavedStateHandle
) : SharedViewModel<EsiaManualAccountLinkScreenState, EsiaManualAccountLinkScreenEvent, EsiaManualAccountLinkScreenAction?>(
    EsiaManualAccountLinkScreenState.CredentialsInput(EsiaManualAccountLinkScreenState.Content())
) {

    companion object {
        const val ESIA_TICKET_EXTRA = "esiaTicketExtra"
    }

    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<EsiaManualAccountLinkViewModel>

    /**
     * requireNotNull throws during construction if the extra is absent. The same ticket goes into
     * every LoginData and into the reset and activation actions.
     */
    private val esiaTicket = requireNotNull(savedStateHandle.get<String>(ESIA_TICKET_EXTRA))

    override fun onNewEvent(event: EsiaManualAccountLinkScreenEvent) {
        /**
         * ActionInvoked resets the pending action to null once the screen has handled it. Other
         * event types are ignored.
         */
        if (event is EsiaManualAccountLinkScreenEvent.ActionInvoked) {
            setViewAction(null)
        } else if (event is EsiaManualAccountLinkScreenEvent.LogIn) {
            logIn()
        }
    }

    private fun logIn() {
        val data = LoginData(
            appConfigProvider.apiKey,
            appConfigProvider.apiSecret,
            scope,
            viewState.content?.login,
            viewState.content?.password,
            esiaTicket = esiaTicket
        )
        // The checks read the values copied into LoginData, so a null Content counts as empty.
        // Either empty field turns the state to Error without any network call.
        if (data.username.isNullOrEmpty()) {
            handleLoginError(EmptyLoginException())
            return
        }
        if (data.password.isNullOrEmpty()) {
            handleLoginError(EmptyPasswordException())
            return
        }

        // The call is made on the io scheduler and results arrive on the main thread.
        // doOnSubscribe switches to Loading when the request starts. The subscription is kept in
        // compositeDisposable.
        compositeDisposable.add(
            loginRepository.authorize(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState = EsiaManualAccountLinkScreenState.Loading(viewState.content)
                }
                .subscribe(
                    { handleLoginResponse(it) },
                    { handleLoginError(it) }
                )
        )
    }

    private fun handleLoginResponse(loginResponse: LoginResponse) {
        // Loading is left first, so any branch that sets no later state, including an unknown link
        // status, ends in CredentialsInput with the typed values kept.
        viewState = EsiaManualAccountLinkScreenState.CredentialsInput(viewState.content)

        if (loginResponse.esiaManualLinkResult != null) {
            // Example: DifferentAccountNamesError with a support link yields a
            // DifferentAccountNamesError state whose Content holds only that link, so the typed
            // login and password are dropped.
            when (loginResponse.esiaManualLinkResult?.esiaLinkStatus) {
                EsiaLinkStatus.Success -> onLinkSuccess(loginResponse)
                EsiaLinkStatus.DifferentAccountNamesError ->
                    onDifferentAccountNamesError(loginResponse.esiaManualLinkResult?.supportLink)
                EsiaLinkStatus.EsiaAccountLevelError ->
                    onEsiaAccountLevelError(loginResponse.esiaManualLinkResult?.supportLink)
                else -> Unit
            }
        } else {
            checkLoginReason(loginResponse)
        }
    }

    private fun checkLoginReason(loginResponse: LoginResponse) {
        // Both fields must be present or the response is ignored. The !! uses below rely on this
        // check.
        if (loginResponse.activationData == null || loginResponse.validationRules == null) {
            return
        }

        // The reason string is compared with the enum constant's name. A reason matching neither
        // ChangePassword nor FirstLogin sets no action.
        if (loginResponse.reason == LoginResponse.Reason.ChangePassword.name) {
            setViewAction(
                EsiaManualAccountLinkScreenAction.RunPasswordResetAction(
                    loginResponse.activationData!!,
                    loginResponse.validationRules!!,
                    esiaTicket
                )
            )
        } else if (loginResponse.reason == LoginResponse.Reason.FirstLogin.name) {
            setViewAction(
                EsiaManualAccountLinkScreenAction.RunActivationAction(
                    loginResponse.activationData!!,
                    loginResponse.validationRules!!,
                    esiaTicket
                )
            )
        }
    }

    private fun onLinkSuccess(loginResponse: LoginResponse) {
        viewState = EsiaManualAccountLinkScreenState.Success(
            EsiaManualAccountLinkScreenState.Content(
                loginResponse = loginResponse
            )
        )
    }

    private fun onDifferentAccountNamesError(supportLink: String?) {
        viewState = EsiaManualAccountLinkScreenState.DifferentAccountNamesError(
            EsiaManualAccountLinkScreenState.Content(
                supportLink = supportLink
            )
        )
    }

    private fun onEsiaAccountLevelError(supportLink: String?) {
        viewState = EsiaManualAccountLinkScreenState.EsiaAccountLevelError(
            EsiaManualAccountLinkScreenState.Content(
                supportLink = supportLink
            )
        )
    }

    private fun handleLoginError(throwable: Throwable) {
        // Used both for local empty-field exceptions and for failures from authorize. The current
        // Content is kept alongside the throwable.
        throwable.printStackTrace()
        viewState = EsiaManualAccountLinkScreenState.Error(
            viewState.content,
            throwable
        )
    }

    fun onLoginInput(value: String) {
        // If content is null the safe call yields null, so the typed value is not stored.
        viewState =
            viewState.copy(content = viewState.content?.copy(login = value))
    }

    fun onPasswordInput(value: String) {
        viewState =
            viewState.copy(content = viewState.content?.copy(password = value))
    }
}
