@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_ranking_place

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout item_ranking_place by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.progress: android.view.View
    get() = findViewById(R.id.progress)

val Fragment.progress: android.view.View
    get() = requireView().findViewById(R.id.progress)

val Dialog.progress: android.view.View
    get() = findViewById(R.id.progress)

val Activity.crown: android.widget.ImageView
    get() = findViewById(R.id.crown)

val Fragment.crown: android.widget.ImageView
    get() = requireView().findViewById(R.id.crown)

val Dialog.crown: android.widget.ImageView
    get() = findViewById(R.id.crown)

val Activity.place: android.widget.TextView
    get() = findViewById(R.id.place)

val Fragment.place: android.widget.TextView
    get() = requireView().findViewById(R.id.place)

val Dialog.place: android.widget.TextView
    get() = findViewById(R.id.place)

val Activity.placeLock: android.widget.ImageView
    get() = findViewById(R.id.placeLock)

val Fragment.placeLock: android.widget.ImageView
    get() = requireView().findViewById(R.id.placeLock)

val Dialog.placeLock: android.widget.ImageView
    get() = findViewById(R.id.placeLock)

val Activity.avgMark: android.widget.TextView
    get() = findViewById(R.id.avgMark)

val Fragment.avgMark: android.widget.TextView
    get() = requireView().findViewById(R.id.avgMark)

val Dialog.avgMark: android.widget.TextView
    get() = findViewById(R.id.avgMark)

val Activity.avgLock: android.widget.ImageView
    get() = findViewById(R.id.avgLock)

val Fragment.avgLock: android.widget.ImageView
    get() = requireView().findViewById(R.id.avgLock)

val Dialog.avgLock: android.widget.ImageView
    get() = findViewById(R.id.avgLock)

val Activity.animal: android.widget.ImageView
    get() = findViewById(R.id.animal)

val Fragment.animal: android.widget.ImageView
    get() = requireView().findViewById(R.id.animal)

val Dialog.animal: android.widget.ImageView
    get() = findViewById(R.id.animal)

val Activity.background: android.widget.ImageView
    get() = findViewById(R.id.background)

val Fragment.background: android.widget.ImageView
    get() = requireView().findViewById(R.id.background)

val Dialog.background: android.widget.ImageView
    get() = findViewById(R.id.background)

val Activity.position: android.widget.FrameLayout
    get() = findViewById(R.id.position)

val Fragment.position: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.position)

val Dialog.position: android.widget.FrameLayout
    get() = findViewById(R.id.position)

