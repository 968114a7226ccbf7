@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_ranking_place_widget.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout item_ranking_place_widget by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.progress: android.view.View
    get() = findViewById(R.id.progress)

val View.animal: android.widget.ImageView
    get() = findViewById(R.id.animal)

