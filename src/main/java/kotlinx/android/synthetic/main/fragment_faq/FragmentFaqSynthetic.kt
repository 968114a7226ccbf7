@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_faq

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout fragment_faq by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.faqToolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.faqToolbar)

val Fragment.faqToolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById(R.id.faqToolbar)

val Dialog.faqToolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.faqToolbar)

val Activity.progressBar: android.widget.ProgressBar
    get() = findViewById(R.id.progressBar)

val Fragment.progressBar: android.widget.ProgressBar
    get() = requireView().findViewById(R.id.progressBar)

val Dialog.progressBar: android.widget.ProgressBar
    get() = findViewById(R.id.progressBar)

val Activity.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recyclerView)

val Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.recyclerView)

val Dialog.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recyclerView)

val Activity.topicTextView: android.widget.TextView
    get() = findViewById(R.id.topicTextView)

val Fragment.topicTextView: android.widget.TextView
    get() = requireView().findViewById(R.id.topicTextView)

val Dialog.topicTextView: android.widget.TextView
    get() = findViewById(R.id.topicTextView)

val Activity.topicTitleTextView: android.widget.TextView
    get() = findViewById(R.id.topicTitleTextView)

val Fragment.topicTitleTextView: android.widget.TextView
    get() = requireView().findViewById(R.id.topicTitleTextView)

val Dialog.topicTitleTextView: android.widget.TextView
    get() = findViewById(R.id.topicTitleTextView)

