@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_faq.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout fragment_faq by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.faqToolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.faqToolbar)

val View.progressBar: android.widget.ProgressBar
    get() = findViewById(R.id.progressBar)

val View.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recyclerView)

val View.topicTextView: android.widget.TextView
    get() = findViewById(R.id.topicTextView)

val View.topicTitleTextView: android.widget.TextView
    get() = findViewById(R.id.topicTitleTextView)

