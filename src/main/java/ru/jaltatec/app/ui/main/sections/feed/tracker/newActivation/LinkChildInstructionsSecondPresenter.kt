/*
 * Fetches a one-time code for linking a child's phone and turns it into a dynamic link that is
 * shown as a QR code. refreshChildCode requests the code for the signed-in parent and the given
 * person. On success, handleCodeResponse builds a long link from the code and asks Firebase to
 * shorten it. The result lands in firebaseDynamicLink, which showQrDialog reads later. The person
 * is kept so that the no-argument refreshChildCode can repeat the request.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.trackerScreens.BindChildResponse
import ru.jaltatec.core.repository.SettingsRepository

class LinkChildInstructionsSecondPresenter(
    val applicationContext: Context,
    val remoteRepository: LinkChildRemoteRepository,
    val retryManager: RetryManager,
    val settingsRepository: SettingsRepository
) : BasePresenter<QrLinkChildView>() {

    /**
     * Set by the first refreshChildCode call; while it is null the no-argument overload does
     * nothing.
     */
    var person : ContextPerson? = null

    private var firebaseDynamicLink: Uri? = null

    fun refreshChildCode(person: ContextPerson) {
        this.person = person
        val senderId = settingsRepository.getUserContext()?.info?.userId
        // Without a stored user ID no request is made and the view is left unchanged.
        if (senderId != null) {
            // Each error goes to retryManager.observeRetry: when that emits, the request is
            // subscribed again, and when it errors, the error reaches handleGetCodeError.
            // doOnSubscribe sits below subscribeOn, so progress is shown on the caller's thread.
            // doFinally hides it after success, error or disposal.
            compositeDisposable.add(
                remoteRepository.getChildCode(senderId, person.personId ?: 0)
                    .subscribeOn(Schedulers.io())
                    .retryWhen {
                        it.flatMap { retryManager.observeRetry(it) }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view?.displayProgress(true) }
                    .doFinally { view?.displayProgress(false) }
                    .subscribe (this::handleCodeResponse, this::handleGetCodeError)
            )
        }
    }

    fun refreshChildCode() {
        person?.let{
            refreshChildCode(it)
        }
    }

    private fun handleCodeResponse(bindChildResponse: BindChildResponse?) {
        // The QR link is started before the code is shown. A null response gives a null code to
        // both.
        provideFirebaseDynamicLink(bindChildResponse?.code)
        view?.showCode(bindChildResponse)
        view?.showCopyIcon()
    }

    private fun handleGetCodeError(e: Throwable) {
        // Clears the old code and switches to the refresh icon, so no stale code stays on screen
        // after a failed fetch.
        view?.showError(e)
        view?.clearCode()
        view?.showRefreshIcon()
    }

    /**
     * Shortening runs asynchronously. firebaseDynamicLink keeps its previous value until a new
     * short link arrives; if shortening fails, the long link is used instead.
     */
    private fun provideFirebaseDynamicLink(code: String?) {
        view?.displayQRProgress(true)
        val link = buildLongDynamicLink(code)
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLongLink(link.uri)
            .buildShortDynamicLink()
            .addOnSuccessListener { shortDynamicLink ->
                firebaseDynamicLink = shortDynamicLink.shortLink
                view?.showQRCode(firebaseDynamicLink.toString())
                Log.d("shortDynamicLink", firebaseDynamicLink.toString())
                view?.displayQRProgress(false)
            }
            .addOnFailureListener {
                it.printStackTrace()
                firebaseDynamicLink = link.uri
                view?.showQRCode(firebaseDynamicLink.toString())
                view?.displayQRProgress(false)
            }
    }

    /**
     * Assembled locally from string resources: deep link, domain prefix, Android package, iOS
     * bundle and store ID. Its uri is both the input for shortening and the fallback when
     * shortening fails.
     */
    private fun buildLongDynamicLink(code: String?): DynamicLink {
        return FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(buildDeepLink(code))
            .setDomainUriPrefix(applicationContext.getString(R.string.dynamic_link_domain_prefix))
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder(applicationContext.getString(R.string.tracker_package_android))
                    .build()
            )
            .setIosParameters(
                DynamicLink.IosParameters.Builder(applicationContext.getString(R.string.tracker_package_ios))
                    .setAppStoreId(applicationContext.getString(R.string.tracker_store_id_ios))
                    .build()
            )
            .setNavigationInfoParameters(
                DynamicLink.NavigationInfoParameters.Builder()
                    .setForcedRedirectEnabled(true)
                    .build()
            )
            .buildDynamicLink()
    }

    /**
     * Appends the code as the "code" query parameter to the tracker_link base, encoded by
     * Uri.Builder. For example, code ABC123 on a base with no query gives the base followed by
     * ?code=ABC123.
     */
    private fun buildDeepLink(code: String?): Uri {
        val baseUrl = applicationContext.getString(R.string.tracker_link)
        return Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("code", code)
            .build()
    }

    /**
     * Until the first link is set, this passes the text "null".
     */
    fun showQrDialog() {
        view?.showQrDialog(firebaseDynamicLink.toString())
    }

}
