@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_ranking_place_widget

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout item_ranking_place_widget by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.progress: android.view.View
    get() = findViewById(R.id.progress)

val Fragment.progress: android.view.View
    get() = requireView().findViewById(R.id.progress)

val Dialog.progress: android.view.View
    get() = findViewById(R.id.progress)

val Activity.animal: android.widget.ImageView
    get() = findViewById(R.id.animal)

val Fragment.animal: android.widget.ImageView
    get() = requireView().findViewById(R.id.animal)

val Dialog.animal: android.widget.ImageView
    get() = findViewById(R.id.animal)

