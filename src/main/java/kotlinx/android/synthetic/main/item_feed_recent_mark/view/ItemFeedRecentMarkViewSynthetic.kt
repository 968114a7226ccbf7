@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_feed_recent_mark.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout item_feed_recent_mark by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.elapsedTime: android.widget.TextView
    get() = findViewById(R.id.elapsedTime)

val View.isViewedMarker: android.widget.ImageView
    get() = findViewById(R.id.isViewedMarker)

val View.lockImageView: android.widget.ImageView
    get() = findViewById(R.id.lockImageView)

val View.markView: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById(R.id.markView)

val View.progress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = findViewById(R.id.progress)

val View.reason: android.widget.TextView
    get() = findViewById(R.id.reason)

val View.rewardImageView: android.widget.ImageView
    get() = findViewById(R.id.rewardImageView)

val View.subjectName: android.widget.TextView
    get() = findViewById(R.id.subjectName)

val View.trendImageView: android.widget.ImageView
    get() = findViewById(R.id.trendImageView)

