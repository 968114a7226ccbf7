/*
 * Looks up the views of the item_custom_faq layout by id from an Activity, a Fragment or a Dialog,
 * each typed as the widget its id holds. Every read calls findViewById again, so nothing is cached
 * and a read inside a loop repeats the search of the view tree.
 */
@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_custom_faq

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout item_custom_faq by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.answerContainer: android.widget.LinearLayout
    get() = findViewById(R.id.answerContainer)

/**
 * Goes through requireView(), so it throws IllegalStateException while the fragment has no view,
 * that is before onCreateView returns or after onDestroyView.
 */
val Fragment.answerContainer: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.answerContainer)

val Dialog.answerContainer: android.widget.LinearLayout
    get() = findViewById(R.id.answerContainer)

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

val Activity.questionText: android.widget.EditText
    get() = findViewById(R.id.questionText)

val Fragment.questionText: android.widget.EditText
    get() = requireView().findViewById(R.id.questionText)

val Dialog.questionText: android.widget.EditText
    get() = findViewById(R.id.questionText)

/**
 * The property is typed MaterialButton, so the view under this id must be a MaterialButton or a
 * subclass for the cast on read to succeed.
 */
val Activity.sendButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.sendButton)

val Fragment.sendButton: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.sendButton)

val Dialog.sendButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.sendButton)

