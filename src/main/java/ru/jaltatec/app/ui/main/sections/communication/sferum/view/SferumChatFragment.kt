/*
 * Hosts a WebView that outlives this screen. onCreate takes the WebView, the analytics and the
 * selected-chat provider from the dependencies found by class. onViewCreated moves the WebView
 * into this layout's root and subscribes to chat selections, and onDestroyView cancels that
 * subscription and detaches the WebView again. A selection event carrying a chat URL loads that
 * URL into the WebView and then calls disposeSelectedChat on the provider.
 */
package ru.jaltatec.app.ui.main.sections.communication.sferum.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.FragmentSferumChatBinding
import ru.jaltatec.app.ui.main.sections.communication.sferum.di.SferumChatScreenDependencies
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.utils.SferumSelectedChatProvider
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.TopLevelFragment

/**
 * The communication tab when Sferum is on (C4): shows the app-wide messenger WebView, which
 * MainPresenter has loaded with the messenger page; a chat selected elsewhere is opened here.
 */
class SferumChatFragment : CoreFragment(R.layout.fragment_sferum_chat), TopLevelFragment {

    override val name: String = SCREEN_NAME_SFERUM_CHAT

    override lateinit var analytics: Analytics

    private lateinit var webView: WebView

    private lateinit var selectedChatProvider: SferumSelectedChatProvider

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields are set before super.onCreate, so they are already in place when the base
        // class's onCreate runs.
        val dependencies = findDependenciesByClass(SferumChatScreenDependencies::class.java)
        analytics = dependencies.analytics
        webView = dependencies.sferumWebView
        selectedChatProvider = dependencies.sferumSelectedChatProvider
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = FragmentSferumChatBinding.bind(view)
        // The WebView outlives this screen, so it is taken from its previous container first.
        (webView.parent as? ViewGroup)?.removeView(webView)
        // MATCH_PARENT in both directions makes the page fill the root.
        viewBinding.root.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Events are handled on the main thread, where WebView calls have to run. An event whose
        // chatId is null loads nothing and leaves the selection untouched.
        compositeDisposable.add(selectedChatProvider.selectedChatSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                event.chatId?.let { chatUrl ->
                    webView.loadUrl(chatUrl)
                    // This runs only after a URL has been passed to loadUrl.
                    selectedChatProvider.disposeSelectedChat()
                }
            }, { it.printStackTrace() }))
    }

    override fun onDestroyView() {
        // clear rather than dispose, so the same CompositeDisposable can accept the new
        // subscription when the view is created again. The WebView is then removed from its
        // parent, because a view can have only one parent and the next screen will need to add it.
        compositeDisposable.clear()
        (webView.parent as? ViewGroup)?.removeView(webView)
        super.onDestroyView()
    }

    companion object {
        private const val SCREEN_NAME_SFERUM_CHAT = "SferumChat"
    }
}
