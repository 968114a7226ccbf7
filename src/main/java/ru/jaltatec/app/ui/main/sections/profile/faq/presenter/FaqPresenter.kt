/*
 * Drives an FAQ screen and builds a support email from app, device and account details. On
 * creation it requests the FAQ list from the remote repository, retrying as the retry manager
 * allows, and subscribes to selectedTopicSubject. Each topic passed to onTopicChanged is shown
 * with its questions plus a trailing custom question item. buildEmailBodyAndSend first fetches the
 * Firebase messaging token; sendSupportEmail then assembles the body in a coroutine and hands a
 * mailto chooser intent to the view. Both the email subject and the body's topic line read the
 * latest topic held by selectedTopicSubject.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.networking.models.TopicFAQ
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.ui.main.sections.profile.faq.data.CustomQuestion
import ru.jaltatec.app.ui.main.sections.profile.faq.view.FaqItem
import ru.jaltatec.app.ui.main.sections.profile.faq.view.FaqView
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileRemoteRepository
import java.util.Calendar
import java.util.Locale

class FaqPresenter(
    val remoteRepository: ProfileRemoteRepository,
    val retryManager: RetryManager,
    val settingsRepository: SettingsRepository,
    val subscriptionStateProvider: ISubscriptionStateProvider,
    val applicationContext: Context,
    val coroutineScope: CoroutineScope
) : BasePresenter<FaqView>() {

    /**
     * Holds the latest topic for later reads. Both the screen and the email builders read it
     * through value, which stays null until onTopicChanged is first called.
     */
    val selectedTopicSubject: BehaviorSubject<TopicFAQ> = BehaviorSubject.create()

    /**
     * The load starts before the subject observer is attached. Because a BehaviorSubject replays
     * its latest value, a topic pushed before the subscription is still delivered.
     */
    init {
        loadFaqList()
        observeSelectedTopicSubject()
    }

    /**
     * Topics are delivered on the main thread because showSelectedTopic touches the view. Errors
     * go to the view's showError, and the subscription is held in compositeDisposable.
     */
    private fun observeSelectedTopicSubject() {
        compositeDisposable.add(
            selectedTopicSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { showSelectedTopic(it) },
                    { view?.showError(it) }
                )
        )
    }

    /**
     * Builds the list shown under a topic: the topic's questions in order, or none if questions is
     * null, followed by one CustomQuestion. For example, a topic with three questions yields four
     * items.
     */
    private fun showSelectedTopic(topic: TopicFAQ) {
        view?.showTopic(topic)
        val data = arrayListOf<FaqItem>().apply {
            topic.questions?.let { addAll(it) }
            add(
                CustomQuestion(
                    applicationContext.getString(R.string.didnt_find_answer)
                )
            )
        }
        view?.showFaqList(data)
    }

    /**
     * Progress is turned on when the request is subscribed and off in doFinally, so it is hidden
     * after success, after the final error, or on disposal. The response value itself is not used
     * here.
     */
    private fun loadFaqList() {
        compositeDisposable.add(
            remoteRepository.getFaqList()
                .subscribeOn(Schedulers.io())
                .retryWhen {
                    // Each error is mapped through the retry manager, so the request is
                    // resubscribed whenever its observable emits. If that observable errors, the
                    // error reaches showError.
                    it.flatMap { throwable -> retryManager.observeRetry(throwable) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe(
                    { response -> },
                    { view?.showError(it) }
                )
        )
    }

    /**
     * Uses the repository's topics when they are non-empty. Otherwise it builds topics from the
     * default_topics string array, each with a title and null questions. If that array cannot be
     * read, the dialog gets an empty list.
     */
    fun onChangeTopicClick() {
        val topics = remoteRepository.getTopics()
        if (!topics.isNullOrEmpty()) {
            // getTopics is called a second time here, so the non-null assertion depends on the
            // second call returning the same non-empty result.
            view?.showTopicsDialog(remoteRepository.getTopics()!!)
        } else {
            val defTitles = applicationContext.resources?.getStringArray(R.array.default_topics)
            val defTopics = arrayListOf<TopicFAQ>().apply {
                defTitles?.forEach { title ->
                    add(TopicFAQ(title, null))
                }
            }
            view?.showTopicsDialog(defTopics)
        }
    }

    /**
     * Only feeds the subject. Display then happens through the observer set up in init.
     */
    fun onTopicChanged(topic: TopicFAQ) {
        selectedTopicSubject.onNext(topic)
    }

    /**
     * Suspends only because of the store purchase lookup. Sections appear in a fixed order: the
     * user's text, a do-not-delete marker, then topic, device, time zone, app, token, user,
     * selected person, other persons, plan, store purchases and backend billing.
     */
    suspend fun buildSupportEmailBody(problemDetails: String, deviceToken: String): String {
        val emailBody = StringBuilder()
        emailBody.append(
            "Опишите проблему:\n".plus(problemDetails)
        )
        emailBody.append("\n\n")
        emailBody.append(
            applicationContext.getString(R.string.support_email_dont_delete_below).plus("\n ")
        )
        emailBody.append("\n")
        emailBody.append(getTopicInfo())
        emailBody.append("\n")
        emailBody.append(getDeviceInfo())
        emailBody.append("\n")
        emailBody.append(getTimeZoneInfo())
        emailBody.append("\n")
        emailBody.append(getAppInfo())
        emailBody.append("\n")
        emailBody.append(getDeviceTokenInfo(deviceToken))
        emailBody.append("\n\n")
        emailBody.append(getUserInfo())
        emailBody.append("\n")
        emailBody.append(selectedPersonInfo())
        emailBody.append("\n")
        emailBody.append(otherPersonsInfo())
        emailBody.append("\n")
        emailBody.append(getSubscriptionInfo())
        emailBody.append("\n")
        emailBody.append(getStoreSubscriptionInfo())
        emailBody.append("\n\n").append(getServerSubscriptionInfo())
        return emailBody.toString()
    }

    private fun getDeviceTokenInfo(deviceToken: String): String {
        return "Notifications: ".plus("\n Token: ").plus(deviceToken)
    }

    /**
     * When no topic has been selected, the title is null and String.plus writes it as the text
     * "null".
     */
    private fun getTopicInfo(): String {
        return "Тема: МП ".plus(selectedTopicSubject.value?.title).plus("\n")
    }

    private fun getDeviceInfo(): String {
        return "Phone: ".plus(Build.BRAND)
            .plus(" / ").plus(Build.DEVICE)
            .plus(" / ").plus(Build.MODEL)
            .plus("\n OS: ").plus(Build.VERSION.CODENAME)
            .plus(" ").plus(Build.VERSION.RELEASE)
            .plus(" ").plus(Build.VERSION.SDK_INT)
            .plus("\n")
    }

    /**
     * Collects the current local time, the zone's display name in the default locale, and the zone
     * given by the "z" pattern. The two dateFromTimestamp calls receive different units:
     * milliseconds for the zone and seconds for the date.
     */
    private fun getTimeZoneInfo(): String {
        val calendar: Calendar = Calendar.getInstance()
        val timeZoneName = calendar.timeZone.getDisplayName(Locale.getDefault())
        val timeZoneFullOffset =
            DateFormat.dateFromTimestamp(calendar.timeInMillis, "z")
        val dateTime = DateFormat.dateFromTimestamp(
            calendar.timeInMillis / 1000,
            "yyyy-MM-dd HH:mm:ss"
        )
        return " TimeZoneInfo: ".plus(dateTime).plus(", ").plus(timeZoneName)
            .plus(", ").plus(timeZoneFullOffset)
    }

    private fun getAppInfo(): String {
        return "Application: ".plus(applicationContext.getString(R.string.app_name))
            .plus(", 8.2.3 (476)\n")
    }

    /**
     * The user context is read twice, once for each field. A missing context or info gives "null"
     * in the text.
     */
    private fun getUserInfo(): String {
        val userId = settingsRepository.getUserContext()?.info?.userId
        val userName = settingsRepository.getUserContext()?.info?.fullName
        return "UserID: ".plus(userId).plus("\n Name: ").plus(userName)
    }

    /**
     * Describes the last selected person. Any missing value becomes "null" in the output.
     */
    private fun selectedPersonInfo(): String {
        val userName = settingsRepository.lastSelectedPerson()?.fullName
        val userId = settingsRepository.lastSelectedPerson()?.userId
        val groupId = settingsRepository.lastSelectedPerson()?.group?.id
        val schoolId = settingsRepository.lastSelectedPerson()?.school?.id
        return "\nSelected person: ".plus(userName).plus("\nUserId: ")
            .plus(userId).plus("\nGroupID: ").plus(groupId).plus("\nSchoolID: ")
            .plus(schoolId).plus("\n")
    }

    /**
     * Adds one block per context person in list order. With no context or no persons it returns an
     * empty string.
     */
    private fun otherPersonsInfo(): String {
        val builder = StringBuilder()
        settingsRepository.getUserContext()?.contextPersons?.forEach {
            builder.append(otherPersonInfo(it))
        }
        return builder.toString()
    }

    private fun otherPersonInfo(person: ContextPerson): String {
        val userName = person.fullName
        val userId = person.userId
        val groupId = person.group?.id
        val schoolId = person.school?.id
        return "\nOther person: ".plus(userName).plus("\nUserId: ")
            .plus(userId).plus("\nGroupID: ").plus(groupId).plus("\nSchoolID: ")
            .plus(schoolId).plus("\n")
    }


    /**
     * The payment state picks between the pro and base plan labels.
     */
    private fun getSubscriptionInfo(): String {
        val subscriptionState = if (subscriptionStateProvider.getPaymentState()) {
            applicationContext.getString(R.string.subscription_pro)
        } else {
            applicationContext.getString(R.string.subscription_base)
        }
        return "\nSubscription: ".plus(subscriptionState).plus("\n")
    }

    /**
     * The purchase lookup runs only when the view exposes a subscription service. With no view,
     * only the StoreInfo header remains.
     */
    private suspend fun getStoreSubscriptionInfo(): String {
        val builder = StringBuilder("StoreInfo:\n ")
        // Each purchase is appended using its toString. An empty list adds a placeholder line
        // instead.
        view?.subsriptionService?.let { subscriptionService ->
            val purchases = subscriptionService.getPurchasedSubscriptions().purchasesList
            purchases.forEach {
                builder.append(it.toString())
            }
            if (purchases.isEmpty()) {
                builder.append("Нет активных подписок")
            }
        }
        // Cut the purchase token out of the report
        val startRemoveIndex = builder.indexOf("purchaseToken")
        // Searches for the comma that follows the first purchaseToken occurrence.
        val endRemoveIndex = builder.indexOf(",", startRemoveIndex)
        // Deletes from the start of purchaseToken up to, but not including, that comma. Only the
        // first purchase's token is removed.
        if (startRemoveIndex != 0 && startRemoveIndex < endRemoveIndex) {
            builder.delete(startRemoveIndex, endRemoveIndex)
        }
        return builder.toString()
    }

    /**
     * Appends whatever the settings repository stores as backend subscription info.
     */
    private fun getServerSubscriptionInfo(): String {
        return "BackendBilling: ".plus(settingsRepository.getSubscriptionInfo()).plus("\n")
    }

    /**
     * The token lookup completes asynchronously, so the email is sent from a listener and not
     * before this method returns.
     */
    fun buildEmailBodyAndSend(text: String) {
        val tokenTask = FirebaseMessaging.getInstance().token
        // A successful task sends its token, or an empty string if the result is null. A cancelled
        // task sends "undefined". A failed task is neither, so this listener does nothing and the
        // failure listener below sends instead, giving one send per outcome.
        tokenTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                sendSupportEmail(text, task.result ?: "")
            } else if (task.isCanceled) {
                sendSupportEmail(text, "undefined")
            }
        }
        // Called only when the task fails, never on cancellation.
        tokenTask.addOnFailureListener {
            sendSupportEmail(text, "undefined")
        }
    }

    /**
     * The subject falls back to an empty topic title, unlike the body, which writes "null".
     */
    private fun sendSupportEmail(text: String, deviceToken: String) {
        val email = applicationContext.getString(R.string.support_email)
        val topicTitle = selectedTopicSubject.value?.title ?: ""
        val subject =
            applicationContext.getString(R.string.support_email_subject, topicTitle)
        // Body building must run in a coroutine because buildSupportEmailBody suspends on the
        // store lookup.
        coroutineScope.launch {
            val encodedEmail = Uri.encode(email)
            val encodedSubject = Uri.encode(subject)
            // Address, subject and body are each URI-encoded, so line breaks and characters such
            // as & or ? cannot break the query string.
            val encodedText = Uri.encode(buildSupportEmailBody(text, deviceToken))
            val uri = "mailto:" + encodedEmail + "?" +
                    "subject=" + encodedSubject +
                    "&body=" + encodedText

            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto.
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(uri))
            view?.sendEmail(Intent.createChooser(emailIntent, subject))
            // Tells the view to close when it resumes, which happens after the user returns from
            // the mail app.
            view?.setCloseOnResume(true)
        }
    }

}
