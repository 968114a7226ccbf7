@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_faq.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout item_faq by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.answer: android.widget.TextView
    get() = findViewById(R.id.answer)

val View.collapseIcon: android.widget.ImageView
    get() = findViewById(R.id.collapseIcon)

val View.question: android.widget.TextView
    get() = findViewById(R.id.question)

