@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.lessonddetails_mark.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout lessonddetails_mark by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.markView: android.widget.TextView
    get() = findViewById(R.id.markView)

val View.workType_1: android.widget.TextView
    get() = findViewById(R.id.workType_1)

