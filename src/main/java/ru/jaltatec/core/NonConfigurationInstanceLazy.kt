/*
 * A Lazy whose value is kept in a holder view model. The producer receives that holder's
 * viewModelScope.
 */
package ru.jaltatec.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

class NonConfigurationInstanceLazy<T>(
    private val instanceProducer: (CoroutineScope) -> T,
    private val instanceHolder: Lazy<NonConfigurationInstanceHolder>,
) : Lazy<T> {

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val holder = instanceHolder.value
            // A stored null counts as absent, so a producer that returns null is called again on
            // every read.
            return holder.nonConfigurationInstance as T?
                ?: instanceProducer(holder.viewModelScope)
                    .also { holder.nonConfigurationInstance = it }
        }

    /**
     * This reports whether the holder exists, not whether the instance was produced.
     */
    override fun isInitialized(): Boolean = instanceHolder.isInitialized()
}
