/*
 * Shows an access-denied dialog whose message and buttons come from navigation arguments. The
 * button pressed is reported as a boolean fragment result under REQUEST_KEY. When showStoreLink is
 * set, a store button sends true and a close button sends false; otherwise the only button is
 * close, which sends false. Analytics is injected in onCreate from a component created through
 * nonConfigurationInstance and is used on each resume.
 */
package ru.jaltatec.app.ui.login.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.login.view.dialog.di.DaggerLoginAccessDeniedScreenComponent
import ru.jaltatec.app.ui.login.view.dialog.di.LoginAccessDeniedScreenComponent
import ru.jaltatec.app.ui.login.view.dialog.di.LoginAccessDeniedScreenDependencies
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.nonConfigurationInstance

/**
 * Tells the user that this account cannot sign in here. With showStoreLink it offers the store
 * page; the choice goes back to the login screen as a fragment result.
 */
class LoginAccessDeniedDialogFragment : DialogFragment(), MetricsScreen {

    override val name: String = "LoginAccessDeniedScreen"

    @Inject
    lateinit var analytics: Analytics

    private val component: LoginAccessDeniedScreenComponent by nonConfigurationInstance {
        DaggerLoginAccessDeniedScreenComponent.factory().create(
            findDependenciesByClass(LoginAccessDeniedScreenDependencies::class.java)
        )
    }

    /**
     * navArgs reads the arguments lazily, the first time onCreateDialog uses them.
     */
    private val args: LoginAccessDeniedDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onResume, which reads the lateinit analytics field.
        component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.login_access_denied_title)
            .setMessage(args.text)

        // Every button ends in sendResult. Dismissing the dialog by back press or by tapping
        // outside sends no result at all, so the listener can receive nothing.
        if (args.showStoreLink) {
            builder.setPositiveButton(R.string.login_access_denied_go_to_market) { _, _ ->
                sendResult(true)
            }
            builder.setNegativeButton(R.string.login_dialog_close) { _, _ -> sendResult(false) }
        } else {
            // Without the store link, the close button takes the positive position instead of the
            // negative one, and it still reports false.
            builder.setPositiveButton(R.string.login_dialog_close) { _, _ -> sendResult(false) }
        }
        return builder.create()
    }

    private fun sendResult(goToMarket: Boolean) {
        // A later result under the same request key replaces one that has not yet been delivered.
        // The listener reads the choice from GO_TO_MARKET_KEY.
        setFragmentResult(REQUEST_KEY, bundleOf(GO_TO_MARKET_KEY to goToMarket))
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreen(this)
    }

    companion object {
        /**
         * Any listener must use these exact strings, so renaming either one breaks the hand-off.
         */
        const val REQUEST_KEY = "LoginAccessDeniedDialogFragmentRequest"
        const val GO_TO_MARKET_KEY = "LoginAccessDeniedGoToMarket"
    }
}
