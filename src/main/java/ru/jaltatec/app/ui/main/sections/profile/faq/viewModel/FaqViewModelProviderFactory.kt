/*
 * Creates FaqViewModel for ViewModelProvider, passing in the repository, retry manager, settings,
 * subscription state, application context and coroutine scope held in its fields. Every
 * FaqViewModel it creates receives these same instances.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.profile.faq.repository.IFaqRepository

class FaqViewModelProviderFactory(
	val repository: IFaqRepository,
	val retryManager: RetryManager,
	val settingsRepository: SettingsRepository,
	val subscriptionStateProvider: ISubscriptionStateProvider,
	val applicationContext: Context,
	val coroutineScope: CoroutineScope
) : ViewModelProvider.Factory {
	/**
	 * The cast to T cannot be checked at runtime, hence the suppression; the isAssignableFrom test
	 * guards it.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// isAssignableFrom also accepts ViewModel itself or any supertype of FaqViewModel, and any
		// unrelated class falls through to IllegalArgumentException.
		if (modelClass.isAssignableFrom(FaqViewModel::class.java)) return FaqViewModel(
			repository = repository,
			retryManager = retryManager,
			settingsRepository = settingsRepository,
			subscriptionStateProvider = subscriptionStateProvider,
			applicationContext = applicationContext,
			coroutineScope = coroutineScope
		) as T
		else throw IllegalArgumentException("Unknown ViewModel class")
	}
}
