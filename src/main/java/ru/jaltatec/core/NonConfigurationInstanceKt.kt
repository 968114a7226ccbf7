/*
 * Provides Fragment and AppCompatActivity extensions that return a NonConfigurationInstanceLazy
 * backed by a NonConfigurationInstanceHolder view model. The produced value is therefore stored in
 * the owner's ViewModelStore rather than in the fragment or activity object. Each extension builds
 * a view model lazy and wraps it together with the caller's producer.
 */
package ru.jaltatec.core

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Fragment.nonConfigurationInstance(
    noinline instanceProducer: (CoroutineScope) -> T,
): NonConfigurationInstanceLazy<T> {
    val ownerProducer: () -> ViewModelStoreOwner = { this }
    val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
    // The store, extras and factory lambdas all read ownerLazy, so nothing is resolved until the
    // value is first read. Without HasDefaultViewModelProviderFactory, the owner gets empty extras
    // and this fragment's default factory.
    val viewModelLazy = createViewModelLazy(
        NonConfigurationInstanceHolder::class,
        { ownerLazy.value.viewModelStore },
        {
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        { (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory },
    )
    return NonConfigurationInstanceLazy(instanceProducer, viewModelLazy)
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T> AppCompatActivity.nonConfigurationInstance(
    noinline instanceProducer: (CoroutineScope) -> T,
): NonConfigurationInstanceLazy<T> {
    // ViewModelLazy takes the factory before the extras, unlike createViewModelLazy above, so the
    // lambda order differs between the two functions.
    val viewModelLazy = ViewModelLazy(
        NonConfigurationInstanceHolder::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )
    return NonConfigurationInstanceLazy(instanceProducer, viewModelLazy)
}
