/*
 * Shows a full-screen promo dialog for the paid tracker tier, with the current person's avatar, a
 * close button and a button that opens the payment screen. Dependencies are injected in onCreate,
 * the window is set up in onCreateDialog, and the binding lives from onCreateView until
 * onDestroyView. Pressing the button logs a metric, navigates and then dismisses.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.databinding.DialogChildPositionProBinding
import ru.jaltatec.app.ui.main.general.DnevnikApp

class ChildPositionProDialog : DialogFragment(), Log.MetricsScreen {

    @Inject
    lateinit var contextPersonProvider: IContextPersonProvider

    @Inject
    lateinit var analytics: Analytics

    private var viewBinding: DialogChildPositionProBinding? = null

    /**
     * Serves as the metrics screen name and is also passed to the payment screen as its argument.
     */
    override val name = "TrackerProPromo"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before any view is built, because loadAvatar uses
        // contextPersonProvider.
        DnevnikApp.appComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val frameLayout = FrameLayout(requireActivity())
        frameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return super.onCreateDialog(savedInstanceState).apply {
            // The no-title feature has to be requested before setContentView, or Android throws at
            // runtime.
            requestWindowFeature(STYLE_NO_TITLE)
            setContentView(frameLayout)
            // The window is stretched to full screen with a transparent background, so only the
            // inflated layout is visible.
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DialogChildPositionProBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Logging in onResume records the screen each time the dialog becomes visible again, not
        // only on first creation.
        Log.logScreen(this, requireContext())
    }

    private fun initViews() {
        viewBinding?.run {
            closeImageView.setOnClickListener { dismiss() }
            proButton.setOnClickListener {
                // The metric is logged before navigation and dismissal, while requireContext is
                // still valid.
                Log.logViewActionNew(requireContext(), this@ChildPositionProDialog, METRICS_EXTRA_PRO)
                // Navigation runs before dismiss so the nav controller can still be found from
                // this fragment.
                showPaymentScreen()
                dismiss()
            }
            loadAvatar()
        }
    }

    private fun loadAvatar() {
        // Skips loading when the view is already gone.
        if (viewBinding == null) return

        // With no current context person nothing is loaded; otherwise the avatar URL is loaded
        // cropped to a circle, and a letter avatar built from the initials is the circular
        // fallback on error.
        contextPersonProvider.getCurrentContextPerson()?.let { person: ContextPerson ->
            Glide.with(this)
                .load(person.avatarUrl)
                .apply(RequestOptions.circleCropTransform())
                .error(
                    Glide.with(this)
                        .load(
                            LetterAvatar.createAvatar(
                            requireContext(),
                            person.initials
                        )).apply(RequestOptions.circleCropTransform()))
                .into(viewBinding?.avatarImageView!!)

        }
    }

    private fun showPaymentScreen() {
        val action = MainNavigationGraphDirections.actionGlobalPaymentScreen(name)
        findNavController().safeNavigate(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed views, and the null checks above
        // then stop late work.
        viewBinding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancel, from back press or an outside touch, also calls dismiss explicitly.
        dismiss()
    }

    companion object {
        private const val METRICS_EXTRA_PRO = "ImportantButton"
    }
}
