@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_ads_details

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout activity_ads_details by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)

val Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById(R.id.toolbar)

val Dialog.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)

val Activity.adsCommentsSwipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.adsCommentsSwipeRefresh)

val Fragment.adsCommentsSwipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = requireView().findViewById(R.id.adsCommentsSwipeRefresh)

val Dialog.adsCommentsSwipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.adsCommentsSwipeRefresh)

val Activity.sendImageView: android.widget.ImageView
    get() = findViewById(R.id.sendImageView)

val Fragment.sendImageView: android.widget.ImageView
    get() = requireView().findViewById(R.id.sendImageView)

val Dialog.sendImageView: android.widget.ImageView
    get() = findViewById(R.id.sendImageView)

val Activity.loadMoreComments: android.view.View
    get() = findViewById(R.id.loadMoreComments)

val Fragment.loadMoreComments: android.view.View
    get() = requireView().findViewById(R.id.loadMoreComments)

val Dialog.loadMoreComments: android.view.View
    get() = findViewById(R.id.loadMoreComments)

val Activity.adsCommentsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.adsCommentsRecyclerView)

val Fragment.adsCommentsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.adsCommentsRecyclerView)

val Dialog.adsCommentsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.adsCommentsRecyclerView)

val Activity.adsTitle: android.widget.TextView
    get() = findViewById(R.id.adsTitle)

val Fragment.adsTitle: android.widget.TextView
    get() = requireView().findViewById(R.id.adsTitle)

val Dialog.adsTitle: android.widget.TextView
    get() = findViewById(R.id.adsTitle)

val Activity.adsAuditory: android.widget.TextView
    get() = findViewById(R.id.adsAuditory)

val Fragment.adsAuditory: android.widget.TextView
    get() = requireView().findViewById(R.id.adsAuditory)

val Dialog.adsAuditory: android.widget.TextView
    get() = findViewById(R.id.adsAuditory)

val Activity.adsCreator: android.widget.TextView
    get() = findViewById(R.id.adsCreator)

val Fragment.adsCreator: android.widget.TextView
    get() = requireView().findViewById(R.id.adsCreator)

val Dialog.adsCreator: android.widget.TextView
    get() = findViewById(R.id.adsCreator)

val Activity.adsDate: android.widget.TextView
    get() = findViewById(R.id.adsDate)

val Fragment.adsDate: android.widget.TextView
    get() = requireView().findViewById(R.id.adsDate)

val Dialog.adsDate: android.widget.TextView
    get() = findViewById(R.id.adsDate)

val Activity.avatarImageView: android.widget.ImageView
    get() = findViewById(R.id.avatarImageView)

val Fragment.avatarImageView: android.widget.ImageView
    get() = requireView().findViewById(R.id.avatarImageView)

val Dialog.avatarImageView: android.widget.ImageView
    get() = findViewById(R.id.avatarImageView)

val Activity.body: android.widget.TextView
    get() = findViewById(R.id.body)

val Fragment.body: android.widget.TextView
    get() = requireView().findViewById(R.id.body)

val Dialog.body: android.widget.TextView
    get() = findViewById(R.id.body)

val Activity.filesContainer: android.widget.FrameLayout
    get() = findViewById(R.id.filesContainer)

val Fragment.filesContainer: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.filesContainer)

val Dialog.filesContainer: android.widget.FrameLayout
    get() = findViewById(R.id.filesContainer)

val Activity.contentImage: android.widget.ImageView
    get() = findViewById(R.id.contentImage)

val Fragment.contentImage: android.widget.ImageView
    get() = requireView().findViewById(R.id.contentImage)

val Dialog.contentImage: android.widget.ImageView
    get() = findViewById(R.id.contentImage)

val Activity.emptyDataContainer: android.widget.FrameLayout
    get() = findViewById(R.id.emptyDataContainer)

val Fragment.emptyDataContainer: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.emptyDataContainer)

val Dialog.emptyDataContainer: android.widget.FrameLayout
    get() = findViewById(R.id.emptyDataContainer)

val Activity.commentUnavailable: android.view.View
    get() = findViewById(R.id.commentUnavailable)

val Fragment.commentUnavailable: android.view.View
    get() = requireView().findViewById(R.id.commentUnavailable)

val Dialog.commentUnavailable: android.view.View
    get() = findViewById(R.id.commentUnavailable)

val Activity.messageContainer: android.widget.FrameLayout
    get() = findViewById(R.id.messageContainer)

val Fragment.messageContainer: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.messageContainer)

val Dialog.messageContainer: android.widget.FrameLayout
    get() = findViewById(R.id.messageContainer)

val Activity.sendProgress: android.widget.ProgressBar
    get() = findViewById(R.id.sendProgress)

val Fragment.sendProgress: android.widget.ProgressBar
    get() = requireView().findViewById(R.id.sendProgress)

val Dialog.sendProgress: android.widget.ProgressBar
    get() = findViewById(R.id.sendProgress)

val Activity.webview: android.webkit.WebView
    get() = findViewById(R.id.webview)

val Fragment.webview: android.webkit.WebView
    get() = requireView().findViewById(R.id.webview)

val Dialog.webview: android.webkit.WebView
    get() = findViewById(R.id.webview)

val Activity.readMoreButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.readMoreButton)

val Fragment.readMoreButton: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.readMoreButton)

val Dialog.readMoreButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.readMoreButton)

val Activity.initials: android.widget.TextView
    get() = findViewById(R.id.initials)

val Fragment.initials: android.widget.TextView
    get() = requireView().findViewById(R.id.initials)

val Dialog.initials: android.widget.TextView
    get() = findViewById(R.id.initials)

