/*
 * Fetches a child-binding code in the same way as LinkChildPresenter, and can also turn the
 * current code into a short link for a QR dialog. buildDeepLink puts the code held by the
 * repository into the tracker link, and buildLongDynamicLink wraps that link with the domain
 * prefix, the Android and iOS app parameters and forced redirect. showQrDialog then asks Firebase
 * to shorten the long link asynchronously and passes the resulting text to the view. The
 * application context is used only to read string resources for these links.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.presenter

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.networking.trackerScreens.BindChildResponse
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.repository.LinkChildRemoteRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.view.QrLinkChildView

class QRLinkChildPresenter(
    val applicationContext: Context,// Contains strings required for building dynamic links
    val remoteRepository: LinkChildRemoteRepository,
                           val retryManager: RetryManager,
                           val settingsRepository: SettingsRepository
): BasePresenter<QrLinkChildView>() {

    /**
     * Saved by refreshChildCode(person) so that the no-argument overload can repeat the request.
     */
    var person: ContextPerson? = null

    fun refreshChildCode(person: ContextPerson) {
        this.person = person
        val personId = settingsRepository.getUserContext()?.info?.userId
        // Without a user id in the stored context no request is made. A missing person id is sent
        // as 0.
        personId?.let { it ->
            compositeDisposable.add(remoteRepository
                .getChildCode(it, person.personId  ?: 0)
                .subscribeOn(Schedulers.io())
                .retryWhen { it.flatMap { retryManager.observeRetry(it) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs once per call, because it sits downstream of retryWhen. doFinally
                    // clears the progress on success, error or disposal.
                    view?.displayProgress(true)
                }
                .doFinally {
                    view?.displayProgress(false)
                }.subscribe({
                    handleCodeResponse(it)
                }, {
                    handleGetCodeError(it)
                }))
        }
    }

    fun refreshChildCode(){
        person?.let { refreshChildCode(it) }
    }


    private fun handleCodeResponse(response: BindChildResponse){
        view?.showCode(response)
        view?.showCopyIcon()
    }

    /**
     * Clears any earlier code and offers the refresh icon, so that a stale code cannot stay on
     * screen.
     */
    private fun handleGetCodeError(error: Throwable){
        view?.showError(error)
        view?.clearCode()
        view?.showRefreshIcon()
    }

    /**
     * Firebase shortens the long link. On failure the error is passed to the view and no dialog
     * opens.
     */
    fun showQrDialog(){
        // The long link is rebuilt on every call from whatever code the repository holds at that
        // moment. The short link arrives later through the task listeners, not as a return value.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLongLink(buildLongDynamicLink().uri)
            .buildShortDynamicLink()
            .addOnSuccessListener {
                val shortDynamicLink = it.shortLink
                view?.showQrDialog(shortDynamicLink.toString())
                Log.d("shortDynamicLink",shortDynamicLink.toString())
            }
            .addOnFailureListener {
                it.printStackTrace()
                view?.showError(it)
            }
    }


    private fun buildLongDynamicLink(): DynamicLink {
        // Forced redirect sends the user straight to the app or store without an intermediate
        // preview page.
        return FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(buildDeepLink())
                .setDomainUriPrefix(applicationContext.getString(R.string.dynamic_link_domain_prefix))
                .setAndroidParameters(
                        DynamicLink.AndroidParameters.Builder(applicationContext.getString(R.string.tracker_package_android)).build()
                )
                .setIosParameters(
                        DynamicLink.IosParameters.Builder(applicationContext.getString(R.string.tracker_package_ios))
                                .setAppStoreId(applicationContext.getString(R.string.tracker_store_id_ios))
                                .build()
                )
                .setNavigationInfoParameters(
                        DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true).build()
                )
                .buildDynamicLink()
    }

    private fun buildDeepLink(): Uri {

        // The code is read from the repository's stored bind-child response, not from the response
        // passed to handleCodeResponse. appendQueryParameter encodes it into the query string.
        return Uri.parse(applicationContext.getString(R.string.tracker_link)).buildUpon()
            .appendQueryParameter("code", remoteRepository.getBindChildResponse()?.code)
            .build()
    }

}
