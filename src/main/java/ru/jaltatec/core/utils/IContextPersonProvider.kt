/*
 * Keeps the current ContextPerson in a BehaviorSubject; getCurrentContextPerson reads its latest
 * value, null before any emission.
 */
package ru.jaltatec.core.utils

import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.core.networking.ContextPerson

interface IContextPersonProvider {
    var contextPersonSubject: BehaviorSubject<ContextPerson>

    fun updateContextPerson(contextPerson: ContextPerson, forceUpdate: Boolean = false)

    fun getCurrentContextPerson(): ContextPerson? = contextPersonSubject.value
}
