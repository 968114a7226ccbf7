package ru.jaltatec.app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Produces the instance once per holder and hands the same one back after a configuration change.
 */
class NonConfigurationInstanceLazy<T>(
    private val instanceProducer: (CoroutineScope) -> T,
    private val instanceHolder: Lazy<NonConfigurationInstanceHolder>,
) : Lazy<T> {

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val holder = instanceHolder.value
            return holder.nonConfigurationInstance as T?
                ?: instanceProducer(holder.viewModelScope)
                    .also { holder.nonConfigurationInstance = it }
        }

    override fun isInitialized(): Boolean =
        instanceHolder.isInitialized() && instanceHolder.value.nonConfigurationInstance != null
}
