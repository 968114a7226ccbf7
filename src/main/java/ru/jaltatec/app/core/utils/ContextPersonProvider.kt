package ru.jaltatec.app.core.utils

import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.core.networking.ContextPerson

/**
 * Holds the person the app shows data for. A person equal to the current one is not emitted again
 * unless forceUpdate is set.
 */
class ContextPersonProvider : IContextPersonProvider {
    override var contextPersonSubject: BehaviorSubject<ContextPerson> = BehaviorSubject.create()

    override fun updateContextPerson(contextPerson: ContextPerson, forceUpdate: Boolean) {
        if (forceUpdate || contextPersonSubject.value != contextPerson) {
            contextPersonSubject.onNext(contextPerson)
        }
    }
}
