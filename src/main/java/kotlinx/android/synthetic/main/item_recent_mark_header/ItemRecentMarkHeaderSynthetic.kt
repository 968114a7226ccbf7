@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_recent_mark_header

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout item_recent_mark_header by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.date_1: android.widget.TextView
    get() = findViewById(R.id.date_1)

val Fragment.date_1: android.widget.TextView
    get() = requireView().findViewById(R.id.date_1)

val Dialog.date_1: android.widget.TextView
    get() = findViewById(R.id.date_1)

