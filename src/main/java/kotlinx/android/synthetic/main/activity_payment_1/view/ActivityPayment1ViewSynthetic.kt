@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_payment_1.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout activity_payment_1 by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.month_tariff_container: android.view.View
    get() = findViewById(R.id.month_tariff_container)

val View.year_tariff_container: android.view.View
    get() = findViewById(R.id.year_tariff_container)

val View.payButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.payButton)

val View.close_icon: android.widget.ImageView
    get() = findViewById(R.id.close_icon)

val View.refreshButton: com.google.android.material.button.MaterialButton
    get() = findViewById(R.id.refreshButton)

val View.saleTextView: android.widget.TextView
    get() = findViewById(R.id.saleTextView)

val View.month_tariff_price: android.widget.TextView
    get() = findViewById(R.id.month_tariff_price)

val View.payGroup: androidx.constraintlayout.widget.Group
    get() = findViewById(R.id.payGroup)

val View.loadingErrorContainer: android.widget.FrameLayout
    get() = findViewById(R.id.loadingErrorContainer)

val View.year_tariff_price: android.widget.TextView
    get() = findViewById(R.id.year_tariff_price)

val View.year_description: android.widget.TextView
    get() = findViewById(R.id.year_description)

val View.progress: android.widget.ProgressBar
    get() = findViewById(R.id.progress)

