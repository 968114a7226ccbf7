/*
 * Loads FAQ topics from the repository as soon as the model is built and exposes them, with the
 * selected topic, as Compose state for the screen. The list falls back to topics from a string
 * array when loading fails or returns nothing. Sending a support e-mail first fetches the Firebase
 * messaging token, then builds a mailto intent whose subject names the current topic and whose
 * body holds the user's text plus device, account and subscription details. The chooser intent is
 * handed to a caller-supplied callback.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.messaging.FirebaseMessaging

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.ui.main.sections.profile.faq.data.FAQCustomQuestion
import ru.jaltatec.app.ui.main.sections.profile.faq.data.FAQQuestion
import ru.jaltatec.app.ui.main.sections.profile.faq.data.FAQTopic
import ru.jaltatec.app.ui.main.sections.profile.faq.data.IFAQQuestion
import ru.jaltatec.app.ui.main.sections.profile.faq.repository.IFaqRepository
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.profileScreen.faq.FaqResponse
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.ISubscriptionStateProvider

class FaqViewModel @AssistedInject constructor(
	val repository: IFaqRepository,
	val retryManager: RetryManager,
	val settingsRepository: SettingsRepository,
	val subscriptionStateProvider: ISubscriptionStateProvider,
	val applicationContext: Context,
	@Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {
	
	/**
	 * Stays null until loading finishes either way; both the success and the error path then set a
	 * list.
	 */
	val topicsList: MutableState<List<FAQTopic>?> = mutableStateOf(null)
	val currentTopic: MutableState<FAQTopic?> = mutableStateOf(null)
	
	/**
	 * Holds the load subscription so onCleared can drop it.
	 */
	private val disposable = CompositeDisposable()
	
	init {
		loadFaqList()
	}
	
	private fun loadFaqList() {
		// retryWhen re-subscribes each time retryManager's observable emits for a failure. If that
		// observable errors, the error reaches the error handler below.
		val single = repository.getFaqList()
			.subscribeOn(Schedulers.io())
			.retryWhen { errors -> errors.flatMap { throwable -> retryManager.observeRetry(throwable) } }
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe {
			}
			.doFinally {
			}
		
		disposable.add(
			single.subscribe({
				handleFaqResponse(it)
			}, {
				it.printStackTrace()
				// Error path: each default topic holds only the custom-question item.
				topicsList.value = getDefaultTopicsList()
				// A topic the user already chose is kept, not reset.
				if (currentTopic.value == null) currentTopic.value = topicsList.value?.firstOrNull()
			})
		)
	}
	
	override fun onCleared() {
		disposable.clear()
		super.onCleared()
	}
	
	private fun handleFaqResponse(faqResponse: FaqResponse) {
		// Each topic's questions become FAQQuestion items, and a FAQCustomQuestion is always
		// appended last. For example, two questions give three items, and null questions give just
		// the custom one.
		val topics = faqResponse.topics?.map { topicResponse ->
			val list = mutableListOf<IFAQQuestion>()
			topicResponse.questions?.let { questions ->
				list.addAll(
					questions.map { FAQQuestion(it.title, it.answer) }
				)
			} ?: list.addAll(emptyList())
			
			list.add(FAQCustomQuestion())
			
			FAQTopic(topicResponse.title, list)
		}
		// A null or empty topic list is replaced with the defaults.
		topicsList.value = if (topics.isNullOrEmpty()) getDefaultTopicsList() else topics
		// the screen shows the first topic until another is chosen; the support e-mail names it too
		if (currentTopic.value == null) currentTopic.value = topicsList.value?.firstOrNull()
	}
	
	private fun getDefaultTopicsList(): List<FAQTopic> {
		// If resources are null the result is an empty list; otherwise each array entry becomes a
		// topic holding one custom question.
		val topics = applicationContext.resources?.getStringArray(R.array.default_topics)
		return mutableListOf<FAQTopic>().apply {
			topics?.let { list ->
				addAll(
					list.map {
						FAQTopic(it, listOf(FAQCustomQuestion()))
					}
				)
			}
		}
	}
	
	/**
	 * Also changes the subject and topic line of any e-mail built later.
	 */
	fun changeTopic(topic: FAQTopic) {
		currentTopic.value = topic
	}

	fun buildEmailBodyAndSend(text: String, onClick: (Intent) -> Unit) {
		// The token arrives asynchronously. A null result becomes an empty string, and a failed
		// task sends "undefined" instead.
		FirebaseMessaging.getInstance().token.apply {
			addOnCompleteListener { task ->
				if (task.isSuccessful) {
					sendSupportEmail(text, task.result ?: "", onClick)
				} else {
					sendSupportEmail(text, "undefined", onClick)
				}
			}
		}
	}

	private fun sendSupportEmail(text: String, deviceToken: String, onClick: (Intent) -> Unit) {
		// With no topic selected, the subject is formatted with an empty title.
		val email = applicationContext.getString(R.string.support_email)
		val problemTopic = currentTopic.value?.title ?: ""
		val subject = applicationContext.getString(R.string.support_email_subject, problemTopic)

		// Launched in viewModelScope, so the callback is not reached once the model is cleared.
		viewModelScope.launch {
			// Every part is Uri.encode'd so newlines, spaces or an ampersand in the user's text
			// (for example & becomes %26) cannot break the query.
			val emailUri =
				"mailto:" + Uri.encode(email) + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(
					buildSupportEmailBody(text, deviceToken)
				)

			// A mailto URI with ACTION_SENDTO targets e-mail apps; the chooser is titled with the
			// subject.
			val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
				data = Uri.parse(emailUri)
			}
			onClick(
				Intent.createChooser(emailIntent, subject)
			)
		}
	}

	private fun buildSupportEmailBody(problemDetails: String, deviceToken: String): String {

		// Формируем информацию о пользователе и применяем её к письму
		val dontDeleteBelow = applicationContext.getString(R.string.support_email_dont_delete_below) + "\n "

		// The user's text comes first, then the resource marker line, then the diagnostic blocks
		// in fixed order.
		val emailBody = StringBuilder(
			"Опишите проблему:\n" +
					"${problemDetails}\n\n" +
					"$dontDeleteBelow\n" +
					"${getTopicInfo()}\n" +
					"${getDeviceInfo()}\n" +
					"${getTimeZoneInfo()}\n" +
					"${getAppInfo()}\n" +
					"${getDeviceTokenInfo(deviceToken)}\n\n" +
					"${getUserInfo()}\n" +
					"${selectedPersonInfo()}\n" +
					"${otherPersonsInfo()}\n" +

					"${getSubscriptionInfo()}\n" +
					"${getStoreSubscriptionInfo()}\n\n" +

					"${getServerSubscriptionInfo()}"
		)

		return emailBody.toString()
	}

	private fun getDeviceTokenInfo(deviceToken: String): String =
		"Notifications: \n Token: $deviceToken"

	/**
	 * A missing topic is interpolated as the text null.
	 */
	private fun getTopicInfo(): String
		= "Тема: МП ${currentTopic.value?.title}\n"

	private fun getDeviceInfo(): String
			= "Phone: ${Build.BRAND} / ${Build.DEVICE} / ${Build.MODEL}\n OS: ${Build.VERSION.CODENAME} ${Build.VERSION.RELEASE} ${Build.VERSION.SDK_INT}\n"

	/**
	 * Reports the device's current local time together with the time zone's display name in the
	 * default locale and its abbreviation.
	 */
	private fun getTimeZoneInfo(): String {
		// Время на устройстве пользователя
		val phoneTimeLocal = Calendar.getInstance()
		val timeZoneName = phoneTimeLocal.timeZone.getDisplayName(Locale.getDefault())
		val timeZoneAbbr = DateFormat.dateFromTimestamp(phoneTimeLocal.timeInMillis, "z")
		return " TimeZoneInfo: ${DateFormat.dateFromTimestamp(phoneTimeLocal.timeInMillis / 1000, "yyyy-MM-dd HH:mm:ss")}, $timeZoneName, $timeZoneAbbr"
	}

	private fun getAppInfo() = "Application: ${applicationContext.getString(R.string.app_name)}, 9.2.25 (552)\n"

	/**
	 * A null user context prints null for both fields.
	 */
	private fun getUserInfo() =
		"UserID: ${settingsRepository.getUserContext()?.info?.userId}\n" +
				" Name: ${settingsRepository.getUserContext()?.info?.fullName}"

	private fun selectedPersonInfo(): String =
		"\nSelected person: ${settingsRepository.lastSelectedPerson()?.fullName}\n" +
				"UserId: ${settingsRepository.lastSelectedPerson()?.userId}\n" +
				"GroupID: ${settingsRepository.lastSelectedPerson()?.group?.id}\n" +
				"SchoolID: ${settingsRepository.lastSelectedPerson()?.school?.id}\n"

	/**
	 * Appends one block per context person; the result is empty when there is no context or no
	 * persons.
	 */
	private fun otherPersonsInfo(): String {
		val info = StringBuilder("")
		settingsRepository.getUserContext()?.contextPersons?.forEach {
			info.append(otherPersonInfo(it))
		}
		return info.toString()
	}

	private fun otherPersonInfo(otherPerson: ContextPerson): String =
		"\nOther person: ${otherPerson.fullName}\n" +
				"UserId: ${otherPerson.userId}\n" +
				"GroupID: ${otherPerson.group?.id}\n" +
				"SchoolID: ${otherPerson.school?.id}\n"

	/**
	 * paymentState true selects the pro string, false the base one.
	 */
	private fun getSubscriptionInfo(): String =
		"\nSubscription: " + applicationContext.getString(
			if (subscriptionStateProvider.paymentState)
				R.string.subscription_pro
			else
				R.string.subscription_base
		) + "\n"

	/**
	 * Lists each purchased subscription via toString, or the no-subscriptions text when the list
	 * is empty; nothing is added when the subject holds no value.
	 */
	private fun getStoreSubscriptionInfo(): String {
		val sb = StringBuilder("StoreInfo:\n ")
		subscriptionStateProvider.purchasedSubscriptionsSubject.value?.also { purchasedSubscriptions ->
			purchasedSubscriptions.forEach {
				sb.append(it.toString())
			}
			if (purchasedSubscriptions.isEmpty()) {
				sb.append("Нет активных подписок")
			}
		}
		// Удаляем токены покупок из письма
		var purchaseTokenPartBegin = sb.indexOf("purchaseToken")
		// Deletes from each purchaseToken up to, but not including, the next comma. It searches
		// again from the same index because the text has shifted. For example, "a,
		// purchaseToken=x, b" becomes "a, , b". The loop stops at the first occurrence with no
		// comma after it.
		while (purchaseTokenPartBegin >= 0) {
			val purchaseTokenPartEnd = sb.indexOf(",", purchaseTokenPartBegin)
			if (purchaseTokenPartBegin >= purchaseTokenPartEnd) break
			sb.delete(purchaseTokenPartBegin, purchaseTokenPartEnd)
			purchaseTokenPartBegin = sb.indexOf("purchaseToken", purchaseTokenPartBegin)
		}
		return sb.toString()
	}

	private fun getServerSubscriptionInfo(): String
		= "BackendBilling: ${settingsRepository.getSubscriptionInfo()}\n"

    /**
     * Dagger supplies the injected dependencies, and the caller passes only the SavedStateHandle.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<FaqViewModel> {
        override fun create(savedStateHandle: SavedStateHandle): FaqViewModel
    }
	
}
