@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_ads_details.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout activity_ads_details by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)

val View.adsCommentsSwipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.adsCommentsSwipeRefresh)

val View.sendImageView: android.widget.ImageView
    get() = findViewById(R.id.sendImageView)

val View.loadMoreComments: android.view.View
    get() = findViewById(R.id.loadMoreComments)

val View.adsCommentsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.adsCommentsRecyclerView)

val View.adsTitle: android.widget.TextView
    get() = findViewById(R.id.adsTitle)

val View.adsAuditory: android.widget.TextView
    get() = findViewById(R.id.adsAuditory)

val View.adsCreator: android.widget.TextView
    get() = findViewById(R.id.adsCreator)

val View.adsDate: android.widget.TextView
    get() = findViewById(R.id.adsDate)

val View.avatarImageView: android.widget.ImageView
    get() = findViewById(R.id.avatarImageView)

val View.body: android.widget.TextView
    get() = findViewById(R.id.body)

val View.filesContainer: android.widget.FrameLayout
    get() = findViewById(R.id.filesContainer)

val View.contentImage: android.widget.ImageView
    get() = findViewById(R.id.contentImage)

val View.emptyDataContainer: android.widget.FrameLayout
    get() = findViewById(R.id.emptyDataContainer)

val View.commentUnavailable: android.view.View
    get() = findViewById(R.id.commentUnavailable)

val View.messageContainer: android.widget.FrameLayout
    get() = findViewById(R.id.messageContainer)

val View.sendProgress: android.widget.ProgressBar
    get() = findViewById(R.id.sendProgress)

val View.webview: android.webkit.WebView
    get() = findViewById(R.id.webview)

val View.readMoreButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.readMoreButton)

val View.initials: android.widget.TextView
    get() = findViewById(R.id.initials)

