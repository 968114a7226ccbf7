@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_payment_1

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout activity_payment_1 by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.month_tariff_container: android.view.View
    get() = findViewById(R.id.month_tariff_container)

val Fragment.month_tariff_container: android.view.View
    get() = requireView().findViewById(R.id.month_tariff_container)

val Dialog.month_tariff_container: android.view.View
    get() = findViewById(R.id.month_tariff_container)

val Activity.year_tariff_container: android.view.View
    get() = findViewById(R.id.year_tariff_container)

val Fragment.year_tariff_container: android.view.View
    get() = requireView().findViewById(R.id.year_tariff_container)

val Dialog.year_tariff_container: android.view.View
    get() = findViewById(R.id.year_tariff_container)

val Activity.payButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.payButton)

val Fragment.payButton: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.payButton)

val Dialog.payButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.payButton)

val Activity.close_icon: android.widget.ImageView
    get() = findViewById(R.id.close_icon)

val Fragment.close_icon: android.widget.ImageView
    get() = requireView().findViewById(R.id.close_icon)

val Dialog.close_icon: android.widget.ImageView
    get() = findViewById(R.id.close_icon)

val Activity.refreshButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.refreshButton)

val Fragment.refreshButton: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.refreshButton)

val Dialog.refreshButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.refreshButton)

val Activity.saleTextView: android.widget.TextView
    get() = findViewById(R.id.saleTextView)

val Fragment.saleTextView: android.widget.TextView
    get() = requireView().findViewById(R.id.saleTextView)

val Dialog.saleTextView: android.widget.TextView
    get() = findViewById(R.id.saleTextView)

val Activity.month_tariff_price: android.widget.TextView
    get() = findViewById(R.id.month_tariff_price)

val Fragment.month_tariff_price: android.widget.TextView
    get() = requireView().findViewById(R.id.month_tariff_price)

val Dialog.month_tariff_price: android.widget.TextView
    get() = findViewById(R.id.month_tariff_price)

val Activity.payGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.payGroup)

val Fragment.payGroup: androidx.constraintlayout.widget.Group
    get() = requireView().findViewById(R.id.payGroup)

val Dialog.payGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.payGroup)

val Activity.loadingErrorContainer: android.widget.FrameLayout
    get() = findViewById(R.id.loadingErrorContainer)

val Fragment.loadingErrorContainer: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.loadingErrorContainer)

val Dialog.loadingErrorContainer: android.widget.FrameLayout
    get() = findViewById(R.id.loadingErrorContainer)

val Activity.year_tariff_price: android.widget.TextView
    get() = findViewById(R.id.year_tariff_price)

val Fragment.year_tariff_price: android.widget.TextView
    get() = requireView().findViewById(R.id.year_tariff_price)

val Dialog.year_tariff_price: android.widget.TextView
    get() = findViewById(R.id.year_tariff_price)

val Activity.year_description: android.widget.TextView
    get() = findViewById(R.id.year_description)

val Fragment.year_description: android.widget.TextView
    get() = requireView().findViewById(R.id.year_description)

val Dialog.year_description: android.widget.TextView
    get() = findViewById(R.id.year_description)

val Activity.progress: android.widget.ProgressBar
    get() = findViewById(R.id.progress)

val Fragment.progress: android.widget.ProgressBar
    get() = requireView().findViewById(R.id.progress)

val Dialog.progress: android.widget.ProgressBar
    get() = findViewById(R.id.progress)

