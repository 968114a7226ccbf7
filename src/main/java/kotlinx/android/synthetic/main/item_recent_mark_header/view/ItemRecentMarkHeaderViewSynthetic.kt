@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_recent_mark_header.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout item_recent_mark_header by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.date_1: android.widget.TextView
    get() = findViewById(R.id.date_1)

