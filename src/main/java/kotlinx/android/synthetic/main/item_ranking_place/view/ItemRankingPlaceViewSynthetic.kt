@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_ranking_place.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout item_ranking_place by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.progress: android.view.View
    get() = findViewById(R.id.progress)

val View.crown: android.widget.ImageView
    get() = findViewById(R.id.crown)

val View.place: android.widget.TextView
    get() = findViewById(R.id.place)

val View.placeLock: android.widget.ImageView
    get() = findViewById(R.id.placeLock)

val View.avgMark: android.widget.TextView
    get() = findViewById(R.id.avgMark)

val View.avgLock: android.widget.ImageView
    get() = findViewById(R.id.avgLock)

val View.animal: android.widget.ImageView
    get() = findViewById(R.id.animal)

val View.background: android.widget.ImageView
    get() = findViewById(R.id.background)

val View.position: android.widget.FrameLayout
    get() = findViewById(R.id.position)

