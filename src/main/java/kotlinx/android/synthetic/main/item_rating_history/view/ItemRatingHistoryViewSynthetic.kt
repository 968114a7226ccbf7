@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_rating_history.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout item_rating_history by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.dateTextView: android.widget.TextView
    get() = findViewById(R.id.dateTextView)

val View.place: android.widget.TextView
    get() = findViewById(R.id.place)

val View.placeBackground: android.widget.ImageView
    get() = findViewById(R.id.placeBackground)

val View.placeLock: android.widget.ImageView
    get() = findViewById(R.id.placeLock)

