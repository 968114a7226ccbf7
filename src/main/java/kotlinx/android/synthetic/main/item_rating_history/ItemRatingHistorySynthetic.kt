@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_rating_history

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout item_rating_history by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.dateTextView: android.widget.TextView
    get() = findViewById(R.id.dateTextView)

val Fragment.dateTextView: android.widget.TextView
    get() = requireView().findViewById(R.id.dateTextView)

val Dialog.dateTextView: android.widget.TextView
    get() = findViewById(R.id.dateTextView)

val Activity.place: android.widget.TextView
    get() = findViewById(R.id.place)

val Fragment.place: android.widget.TextView
    get() = requireView().findViewById(R.id.place)

val Dialog.place: android.widget.TextView
    get() = findViewById(R.id.place)

val Activity.placeBackground: android.widget.ImageView
    get() = findViewById(R.id.placeBackground)

val Fragment.placeBackground: android.widget.ImageView
    get() = requireView().findViewById(R.id.placeBackground)

val Dialog.placeBackground: android.widget.ImageView
    get() = findViewById(R.id.placeBackground)

val Activity.placeLock: android.widget.ImageView
    get() = findViewById(R.id.placeLock)

val Fragment.placeLock: android.widget.ImageView
    get() = requireView().findViewById(R.id.placeLock)

val Dialog.placeLock: android.widget.ImageView
    get() = findViewById(R.id.placeLock)

