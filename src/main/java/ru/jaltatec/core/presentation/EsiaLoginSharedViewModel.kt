/*
 * Shares ESIA authorization results and activation validation data between screens through two
 * BehaviorSubjects; the update methods push values in, and each subscriber gets the latest value
 * on subscribing, then later ones.
 */
package ru.jaltatec.core.presentation

import androidx.lifecycle.ViewModel

import io.reactivex.subjects.BehaviorSubject

import ru.jaltatec.core.networking.login.ActivationValidationDataWrapper
import ru.jaltatec.core.networking.login.EsiaAuthorizationResultWrapper

class EsiaLoginSharedViewModel : ViewModel() {
    /**
     * Created empty, so subscribers receive nothing until the first update.
     */
    val esiaAuthorizationResultSubject: BehaviorSubject<EsiaAuthorizationResultWrapper> =
        BehaviorSubject.create()
    val activationValidationDataSubject: BehaviorSubject<ActivationValidationDataWrapper> =
        BehaviorSubject.create()

    fun updateEsiaAuthorizationResult(result: EsiaAuthorizationResultWrapper) {
        esiaAuthorizationResultSubject.onNext(result)
    }

    fun updateActivationValidationData(data: ActivationValidationDataWrapper) {
        activationValidationDataSubject.onNext(data)
    }
}
