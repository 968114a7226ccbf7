@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_feed_recent_mark

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout item_feed_recent_mark by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.elapsedTime: android.widget.TextView
    get() = findViewById(R.id.elapsedTime)

val Fragment.elapsedTime: android.widget.TextView
    get() = requireView().findViewById(R.id.elapsedTime)

val Dialog.elapsedTime: android.widget.TextView
    get() = findViewById(R.id.elapsedTime)

val Activity.isViewedMarker: android.widget.ImageView
    get() = findViewById(R.id.isViewedMarker)

val Fragment.isViewedMarker: android.widget.ImageView
    get() = requireView().findViewById(R.id.isViewedMarker)

val Dialog.isViewedMarker: android.widget.ImageView
    get() = findViewById(R.id.isViewedMarker)

val Activity.lockImageView: android.widget.ImageView
    get() = findViewById(R.id.lockImageView)

val Fragment.lockImageView: android.widget.ImageView
    get() = requireView().findViewById(R.id.lockImageView)

val Dialog.lockImageView: android.widget.ImageView
    get() = findViewById(R.id.lockImageView)

val Activity.markView: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById(R.id.markView)

val Fragment.markView: androidx.appcompat.widget.AppCompatTextView
    get() = requireView().findViewById(R.id.markView)

val Dialog.markView: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById(R.id.markView)

val Activity.progress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = findViewById(R.id.progress)

val Fragment.progress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = requireView().findViewById(R.id.progress)

val Dialog.progress: ru.symetro.ringprogress.ThreeWayProgressView
    get() = findViewById(R.id.progress)

val Activity.reason: android.widget.TextView
    get() = findViewById(R.id.reason)

val Fragment.reason: android.widget.TextView
    get() = requireView().findViewById(R.id.reason)

val Dialog.reason: android.widget.TextView
    get() = findViewById(R.id.reason)

val Activity.rewardImageView: android.widget.ImageView
    get() = findViewById(R.id.rewardImageView)

val Fragment.rewardImageView: android.widget.ImageView
    get() = requireView().findViewById(R.id.rewardImageView)

val Dialog.rewardImageView: android.widget.ImageView
    get() = findViewById(R.id.rewardImageView)

val Activity.subjectName: android.widget.TextView
    get() = findViewById(R.id.subjectName)

val Fragment.subjectName: android.widget.TextView
    get() = requireView().findViewById(R.id.subjectName)

val Dialog.subjectName: android.widget.TextView
    get() = findViewById(R.id.subjectName)

val Activity.trendImageView: android.widget.ImageView
    get() = findViewById(R.id.trendImageView)

val Fragment.trendImageView: android.widget.ImageView
    get() = requireView().findViewById(R.id.trendImageView)

val Dialog.trendImageView: android.widget.ImageView
    get() = findViewById(R.id.trendImageView)

