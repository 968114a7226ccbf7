/*
 * activateCode runs the repository call on the io scheduler and lets RetryManager decide on a
 * retry after each error. The outcome is delivered on the main thread, and the subscription goes
 * into the compositeDisposable from BasePresenter. Progress is turned on at subscribe and off in
 * doFinally, which runs after success, after error or on disposal.
 */
package ru.jaltatec.app.ui.main.sections.profile.groupTariff.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.repository.EnterGroupCodeRepository
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.view.EnterGroupCodeView
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.profileScreen.ActivateGroupCodeResponse

/**
 * Sends a group tariff activation code and reports the result to the bottom sheet.
 */
class EnterGroupCodePresenter(
    val repository: EnterGroupCodeRepository,
    val retryManager: RetryManager
) : BasePresenter<EnterGroupCodeView>() {

    fun activateCode(code: String) {
        compositeDisposable.add(
            repository.activateGroupCode(code)
                .subscribeOn(Schedulers.io())
                .retryWhen { errors -> errors.flatMap { retryManager.observeRetry(it) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe({ response ->
                    handleActivation(response)
                }, {
                    // Failures that are not retried reach showError, which the bottom sheet shows
                    // in the same field as a rejected code.
                    view?.showError(it)
                })
        )
    }

    private fun handleActivation(response: ActivateGroupCodeResponse) {
        // A null isSuccessfulActivation counts as failure. In the bottom sheet, a null
        // errorMessage falls back to the unknown_error text.
        if (response.isSuccessfulActivation == true) {
            view?.showActivationSuccess(response.expirationDate)
        } else {
            view?.showActivationError(response.errorMessage)
        }
    }
}
