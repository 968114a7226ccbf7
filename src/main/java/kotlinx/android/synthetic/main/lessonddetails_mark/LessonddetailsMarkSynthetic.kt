@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.lessonddetails_mark

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout lessonddetails_mark by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.markView: android.widget.TextView
    get() = findViewById(R.id.markView)

val Fragment.markView: android.widget.TextView
    get() = requireView().findViewById(R.id.markView)

val Dialog.markView: android.widget.TextView
    get() = findViewById(R.id.markView)

val Activity.workType_1: android.widget.TextView
    get() = findViewById(R.id.workType_1)

val Fragment.workType_1: android.widget.TextView
    get() = requireView().findViewById(R.id.workType_1)

val Dialog.workType_1: android.widget.TextView
    get() = findViewById(R.id.workType_1)

