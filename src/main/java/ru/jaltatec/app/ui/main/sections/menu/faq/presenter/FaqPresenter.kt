/*
 * Loads FAQ entries and lets the user email support with device, app, account and subscription
 * details attached. Construction starts the load at once. The access token is read and the FAQ
 * request runs on the io scheduler, failures are retried through retryManager, and results reach
 * the view on the main thread with a support entry added at the end. When that entry sends
 * non-empty text, the helpers below build the body and a mailto chooser opens. onAttachView
 * replaces the view field.
 */
package ru.jaltatec.app.ui.main.sections.menu.faq.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.NetworkingPresenter
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.FaqResponse
import ru.jaltatec.app.core.payments.BillingActivity
import ru.jaltatec.app.core.payments.BillingUtils
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.sections.menu.faq.data.CustomQuestion
import ru.jaltatec.app.ui.main.sections.menu.faq.view.FaqItem
import ru.jaltatec.app.ui.main.sections.menu.faq.view.FaqView
import ru.jaltatec.app.ui.main.sections.menu.faq.view.adapter.CustomQuestionItemHolder
import ru.jaltatec.app.ui.main.sections.menu.repositories.MenuRemoteRepository

class FaqPresenter(
        view: FaqView,
        val remoteRepository: MenuRemoteRepository,
        val applicationContext: Context
) : NetworkingPresenter(view), CustomQuestionItemHolder.ClickListener {

    /**
     * Nullable and reassigned on attach. Every use goes through ?., so with no view the progress,
     * errors and results are dropped.
     */
    var view: FaqView? = view

    /**
     * Runs inside the constructor, before onAttachView can be called, so the first request reports
     * to the constructor's view.
     */
    init {
        loadFaqList()
    }

    override fun onAttachView(view: CoreView?) {
        // The cast throws for null or for any view that is not a FaqView.
        this.view = view as FaqView
    }

    private fun loadFaqList() {
        // Added to compositeDisposable so it is disposed together with the presenter's other work.
        // retryWhen resubscribes from the token read onward, and doFinally hides the progress on
        // success, error or disposal.
        compositeDisposable.add(
                Single.fromCallable { Storage.getAccessToken() }
                        .flatMap { accessToken -> remoteRepository.getFaqList(accessToken) }
                        .subscribeOn(Schedulers.io())
                        .retryWhen { errors -> errors.flatMap { err -> retryManager.observeRetry(err) } }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { view?.displayProgress(true) }
                        .doFinally { view?.displayProgress(false) }
                        .subscribe({ response -> handleFaq(response) }, { error -> view?.showError(error) })
        )
    }

    private fun handleFaq(response: FaqResponse) {
        val list = mutableListOf<FaqItem>()
        // A null questions list still gives a one-item list that holds only the support entry.
        response.questions?.let { list.addAll(it) }
        list.add(CustomQuestion(applicationContext.getString(R.string.write_to_support)))

        view?.showFaqList(list)
    }

    /**
     * Body layout: the user's text, a localized do-not-delete line, then the device, time zone,
     * app, user, selected person, store and backend subscription blocks, separated by newlines.
     */
    private fun getSupportEmailBody(problemDetails: Any): String {

        val detailsStr = problemDetails.toString()

        val dontDeleteAllSignText = applicationContext.getString(R.string.support_email_dont_delete_below) + "\n "

        val sb = StringBuilder()
                .append("Опишите проблему:\n")
                .append(detailsStr)
                .append("\n\n")
                .append(dontDeleteAllSignText)
                .append("\n")
                .append(getDeviceInfo())
                .append("\n")
                .append(getTimeZoneInfo())
                .append("\n")
                .append(getAppInfo())
                .append("\n")
                .append(getUserInfo())
                .append("\n")
                .append(personInfo())
                .append("\n")
                .append(getStoreSubscriptionInfo())
                .append("\n\n")
                .append(getServerSubscriptionInfo())

        return sb.toString()
    }

    /**
     * Each field reads the last selected person again. With no selection, every value is appended
     * as the text null.
     */
    private fun personInfo(): String {
        val sb = StringBuilder()
                .append("\nSelected person: ")
                .append(Storage.getUserContext().lastSelectedPerson()?.fullName).append('\n')
                .append("UserId: ")
                .append(Storage.getUserContext().lastSelectedPerson()?.userId).append('\n')
                .append("GroupID: ").append(Storage.getUserContext().lastSelectedPerson()?.group?.id).append('\n')
                .append("SchoolID: ").append(Storage.getUserContext().lastSelectedPerson()?.school?.id).append('\n')



        return sb.toString()
    }

    private fun getUserInfo(): String {
        val sb = StringBuilder()
                .append("UserID: ").append(Storage.getUserContext().info?.userId)
                .append("\n ")
                .append("Name: ").append(Storage.getUserContext().info?.fullName)

        return sb.toString()
    }

    /**
     * The version text is a fixed literal, not read from the installed package.
     */
    private fun getAppInfo(): String {
        val sb = StringBuilder()
                .append("Application: ").append(applicationContext.getString(R.string.app_name))
                .append(", 4.0.11 (368)").append("\n")
        return sb.toString()
    }

    private fun getDeviceInfo(): String {
        val sb = StringBuilder()
                .append("Phone: ").append(Build.BRAND).append(" / ")
                .append(Build.DEVICE).append(" / ")
                .append(Build.MODEL).append("\n")
                .append(" OS: ").append(Build.VERSION.CODENAME)
                .append(" ").append(Build.VERSION.RELEASE)
                .append(" ").append(Build.VERSION.SDK_INT)
                .append("\n")

        return sb.toString()
    }

    private fun getServerSubscriptionInfo(): String {
        val sb = StringBuilder()
                .append("BackendBilling: ").append(DnevnikApp.getInstance().subscriptionInfo)
                .append("\n")
        return sb.toString()
    }

    private fun getTimeZoneInfo(): String {
        val calendar = Calendar.getInstance()

        val timeZone = calendar.timeZone

        val display = timeZone.getDisplayName(Locale.getDefault())

        val timeZoneName = DateFormat.dateFromTimestamp(calendar.timeInMillis, "z")

        val formattedDate = DateFormat.dateFromTimestamp(calendar.timeInMillis / 1000, "yyyy-MM-dd HH:mm:ss")

        return " TimeZoneInfo: " + formattedDate + ", " + display + ", " + timeZoneName
    }

    private fun getStoreSubscriptionInfo(): String {
        // Store purchases are listed only when the view's context is a BillingActivity. Otherwise
        // the block holds just its header.
        val context = view?.context
        val sb = StringBuilder("StoreInfo:\n ")

        if (context != null && context is BillingActivity) {
            BillingUtils.getPurchasedSubscriptions(context.billingClient).forEach {
                sb.append(it.toString())
            }
        }

        // Cut the purchase token out of the store info
        val tokenStartPosition = sb.indexOf("purchaseToken")
        val tokenEndPosition = sb.indexOf(",", tokenStartPosition)

        if (tokenStartPosition != 0 && tokenStartPosition < tokenEndPosition) {
            // Removes from the start of purchaseToken up to, but not including, the next comma, so
            // later fields stay. Only the first token found is cut.
            sb.delete(tokenStartPosition, tokenEndPosition)
        }
        return sb.toString()
    }

    override fun sendToSupportClick(text: String) {
        // Only empty text is ignored. Whitespace-only text still opens the email.
        if (text.isNotEmpty()) {
            sendSupportEmail(text)
        }
    }

    override fun onEditTextInFocus() {
        view?.scrollUp()
    }

    private fun sendSupportEmail(problemDetails: String) {

        val supportEmail = applicationContext.getString(R.string.support_email)
        val supportEmailSubject = applicationContext.getString(R.string.support_email_subject)

        // Each part is URI-encoded so that spaces, newlines and & in the body cannot break the
        // mailto query.
        val uriText = "mailto:" + Uri.encode(supportEmail) +
                "?subject=" + Uri.encode(supportEmailSubject) +
                "&body=" + Uri.encode(getSupportEmailBody(problemDetails))

        // ACTION_SENDTO with a mailto URI is offered only to apps that handle that scheme, and the
        // subject doubles as the chooser title.
        val sendIntent = Intent(Intent.ACTION_SENDTO)
        sendIntent.data = Uri.parse(uriText)

        view?.context?.startActivity(Intent.createChooser(sendIntent, supportEmailSubject))

        // Called even when the view's context is null and nothing was launched.
        view?.setCloseOnResume(true)
    }
}
