/*
 * Fetches a child-binding code for a chosen person and moves the view through its loading, success
 * and failure states. refreshChildCode(person) saves the person so that the no-argument overload
 * can repeat the same request later. Each request runs on the I/O scheduler and is retried while
 * RetryManager allows. The result is delivered on the main thread to one of two private handlers,
 * and the subscription is held in compositeDisposable.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.networking.trackerScreens.BindChildResponse
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.repository.LinkChildRemoteRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.view.LinkChildView

class LinkChildPresenter (val remoteRepository: LinkChildRemoteRepository,
                          val retryManager: RetryManager,
                          val settingsRepository: SettingsRepository
): BasePresenter<LinkChildView>() {

    var person: ContextPerson? = null



    fun refreshChildCode(person: ContextPerson) {
        this.person = person
        // The request is keyed by the user id from the stored user context. If the context or the
        // id is missing, nothing is requested and the view is left alone, although person has
        // already been saved. A missing person id is sent as 0.
        val personId = settingsRepository.getUserContext()?.info?.userId
        personId?.let { it ->
            compositeDisposable.add(remoteRepository
                .getChildCode(it, person.personId  ?: 0)
                .subscribeOn(Schedulers.io())
                .retryWhen { it.flatMap { retryManager.observeRetry(it) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // This sits after retryWhen, so it fires once per call and progress stays
                    // visible across retries. doFinally hides it again on success, error or
                    // disposal.
                    view?.displayProgress(true)
                }
                .doFinally {
                    view?.displayProgress(false)
                }.subscribe({
                    handleCodeResponse(it)
                }, {
                    handleGetCodeError(it)
                }))
        }
    }

    fun refreshChildCode(){
        // Does nothing until the one-argument overload has run at least once.
        person?.let { refreshChildCode(it) }
    }


    private fun handleCodeResponse(response: BindChildResponse){
        view?.showCode(response)
        view?.showCopyIcon()
    }

    /**
     * On failure any earlier code is cleared and the refresh icon is shown, so no stale code
     * remains on screen.
     */
    private fun handleGetCodeError(error: Throwable){
        view?.showError(error)
        view?.clearCode()
        view?.showRefreshIcon()
    }


}
