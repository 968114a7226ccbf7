/*
 * Looks up the three views of the item_faq layout by id from an Activity, a Fragment or a Dialog,
 * running findViewById again on each read with nothing cached.
 */
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_faq

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout item_faq by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.answer: android.widget.TextView
    get() = findViewById(R.id.answer)

/**
 * requireView() makes this throw IllegalStateException whenever the fragment currently has no
 * view.
 */
val Fragment.answer: android.widget.TextView
    get() = requireView().findViewById(R.id.answer)

val Dialog.answer: android.widget.TextView
    get() = findViewById(R.id.answer)

/**
 * Shares its name with the item_custom_faq getter, so a file importing both packages must pick one
 * by import.
 */
val Activity.collapseIcon: android.widget.ImageView
    get() = findViewById(R.id.collapseIcon)

val Fragment.collapseIcon: android.widget.ImageView
    get() = requireView().findViewById(R.id.collapseIcon)

val Dialog.collapseIcon: android.widget.ImageView
    get() = findViewById(R.id.collapseIcon)

val Activity.question: android.widget.TextView
    get() = findViewById(R.id.question)

val Fragment.question: android.widget.TextView
    get() = requireView().findViewById(R.id.question)

val Dialog.question: android.widget.TextView
    get() = findViewById(R.id.question)

