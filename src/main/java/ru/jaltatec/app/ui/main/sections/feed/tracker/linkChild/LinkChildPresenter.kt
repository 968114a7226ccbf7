/*
 * Requests a child-link code for the current user and a person and shows it in the view. The
 * person is kept so that the no-argument refreshChildCode repeats the last request. The call runs
 * on the io scheduler, delivers on the main thread and shows progress until it ends. On success
 * the view shows the code and a copy icon. On failure it shows the error, clears the code and
 * shows a refresh icon.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.networking.trackerScreens.BindChildResponse
import ru.jaltatec.app.core.storage.SettingsRepository

class LinkChildPresenter(
    val remoteRepository: LinkChildRemoteRepository,
    val retryManager: RetryManager,
    val settingsRepository: SettingsRepository
) : BasePresenter<LinkChildView>() {

    /**
     * The last person requested. While it is null, the no-argument refresh does nothing.
     */
    var person : ContextPerson? = null

    fun refreshChildCode(person : ContextPerson) {
        this.person = person
        // The person is stored before this early return, so a later refresh can retry once a user
        // context exists.
        val userId : Long = settingsRepository.getUserContext()?.info?.userId ?: return

        compositeDisposable.add(
            remoteRepository.getChildCode(userId, person.personId ?: 0L)
                .subscribeOn(Schedulers.io())
                .retryWhen { errorObservable ->
                    errorObservable.flatMap { throwable ->
                        retryManager.observeRetry(throwable)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe(
                    { handleCodeResponse(it) },
                    { handleGetCodeError(it) }
                )
        )
    }

    fun refreshChildCode() {
        person?.let { refreshChildCode(person = it) }
    }

    private fun handleCodeResponse(response: BindChildResponse) {
        view?.showCode(response)
        view?.showCopyIcon()
    }

    private fun handleGetCodeError(error: Throwable) {
        view?.showError(error)
        view?.clearCode()
        view?.showRefreshIcon()
    }
}
