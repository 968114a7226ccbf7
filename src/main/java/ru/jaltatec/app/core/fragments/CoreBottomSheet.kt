package ru.jaltatec.app.core.fragments

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.analytics.MetricsScreen

/**
 * Base of the app's bottom sheets: each one is a metrics screen logged when it is resumed.
 */
abstract class CoreBottomSheet : BottomSheetDialogFragment(), MetricsScreen {

    abstract val analytics: Analytics

    override fun onResume() {
        super.onResume()
        analytics.logScreen(this)
    }
}
