@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_custom_faq.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout item_custom_faq by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.answerContainer: android.widget.LinearLayout
    get() = findViewById(R.id.answerContainer)

val View.collapseIcon: android.widget.ImageView
    get() = findViewById(R.id.collapseIcon)

val View.question: android.widget.TextView
    get() = findViewById(R.id.question)

val View.questionText: android.widget.EditText
    get() = findViewById(R.id.questionText)

val View.sendButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.sendButton)

