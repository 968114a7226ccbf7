/*
 * Shows a dialog with a title, a message and a single button that only closes it, and logs the
 * screen to analytics on every resume. The Dagger component is created through
 * nonConfigurationInstance from dependencies found by class. onCreate injects analytics before
 * onResume can use it.
 */
package ru.jaltatec.app.ui.login.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.login.view.dialog.di.DaggerForgetPasswordScreenComponent
import ru.jaltatec.app.ui.login.view.dialog.di.ForgetPasswordScreenComponent
import ru.jaltatec.app.ui.login.view.dialog.di.ForgetPasswordScreenDependencies
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.nonConfigurationInstance

/**
 * Explains how to get a new password; the password is issued by the school, so nothing is sent.
 */
class ForgetPasswordDialogFragment : DialogFragment(), MetricsScreen {

    /**
     * The MetricsScreen name; the fragment passes itself to logScreen.
     */
    override val name: String = "ForgetPasswordScreen"

    @Inject
    lateinit var analytics: Analytics

    private val component: ForgetPasswordScreenComponent by nonConfigurationInstance {
        DaggerForgetPasswordScreenComponent.factory().create(
            findDependenciesByClass(ForgetPasswordScreenDependencies::class.java)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onResume reads analytics. Reading the lateinit field
        // before this point would throw.
        component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.forget_password_title)
            .setMessage(R.string.forget_password_text)
            .setPositiveButton(R.string.forget_password_ok, null)
            .create()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog logs the screen again.
        analytics.logScreen(this)
    }
}
