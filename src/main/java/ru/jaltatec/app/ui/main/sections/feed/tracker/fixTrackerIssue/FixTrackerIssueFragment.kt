/*
 * Shows a page in a WebView with JavaScript enabled and a progress bar that follows page loading.
 * The url argument is loaded only on first creation. After recreation, the WebView state saved in
 * onSaveInstanceState is restored instead, so the argument is not loaded again. Dependencies come
 * from a Dagger screen component built in onCreate, and the view binding lives only between
 * onViewCreated and onDestroyView.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.fixTrackerIssue

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.FragmentTrackerIssueBinding
import ru.jaltatec.app.ui.main.sections.feed.tracker.fixTrackerIssue.di.DaggerFixTrackerIssueScreenComponent
import ru.jaltatec.app.ui.main.sections.feed.tracker.fixTrackerIssue.di.FixTrackerIssueScreenDependencies
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core_ui.CoreFragment

/**
 * Opens the instruction page that explains how to fix the tracker problem reported for the child's
 * phone. The page address comes in the instructionUrl argument.
 */
class FixTrackerIssueFragment : CoreFragment(R.layout.fragment_tracker_issue) {

    @Inject
    override lateinit var analytics: Analytics

    override val name = "TrackerFixIssue"

    private var viewBinding: FragmentTrackerIssueBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so analytics is assigned before any base-class
        // onCreate code runs.
        DaggerFixTrackerIssueScreenComponent.factory()
            .create(findDependenciesByClass(FixTrackerIssueScreenDependencies::class.java))
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentTrackerIssueBinding.bind(view).apply {
            fixIssueWebView.settings.javaScriptEnabled = true
            fixIssueWebView.webViewClient = object : WebViewClient() {
                // Shown when any page starts loading, including links followed inside the view,
                // and hidden when it finishes.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    progressBar.setVisibility(true)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    progressBar.setVisibility(false)
                }
            }
            if (savedInstanceState == null) {
                // A missing url argument leaves the view empty.
                arguments?.getString(ARG_INSTRUCTION_URL)?.let { fixIssueWebView.loadUrl(it) }
            } else {
                fixIssueWebView.restoreState(savedInstanceState)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved only while the view exists. The WebView's history goes into the same bundle that
        // onViewCreated later restores from.
        viewBinding?.fixIssueWebView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Dropping the binding lets the views be collected while the fragment itself stays alive.
        viewBinding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Key of the page address in the fragment arguments.
         */
        const val ARG_INSTRUCTION_URL = "instructionUrl"
    }
}
