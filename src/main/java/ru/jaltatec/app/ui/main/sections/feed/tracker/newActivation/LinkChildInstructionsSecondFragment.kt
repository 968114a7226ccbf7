/*
 * Drives the second activation step through LinkChildInstructionsSecondPresenter, which answers
 * through the QrLinkChildView callbacks. The fragment keeps the last child code from showCode and
 * enables or disables the next and QR buttons as the presenter calls. The next button either
 * shares that code or, if none is held yet, asks for one again. The presenter is attached in
 * onViewCreated. The view-changing callbacks all go through the nullable binding, so calls after
 * onDestroyView change no views.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.newActivation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerLinkChildInstructionsScreenComponent
import ru.jaltatec.app.core.di.dependencies.LinkChildInstructionsScreenDependencies
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.openAppPage
import ru.jaltatec.app.core.openUrl
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.FragmentLinkChildInstructionsSecondBinding
import ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild.QRLinkChildFragmentDirections
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.trackerScreens.BindChildResponse
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.LetterAvatar

/**
 * Second step of linking the child's phone: the tracker app is installed from the stores, and the
 * child's code is sent to the child's phone ("Next"), or its link is shown as a QR code
 * ("Another way").
 */
class LinkChildInstructionsSecondFragment :
    CoreFragment(R.layout.fragment_link_child_instructions_second),
    QrLinkChildView {

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var presenter: LinkChildInstructionsSecondPresenter

    override val name = "TrackerActivationCode"

    private var viewBinding: FragmentLinkChildInstructionsSecondBinding? = null
    /**
     * The last code from showCode; null until one arrives, and null again after clearCode. The
     * next button reads it to choose between sharing and refreshing.
     */
    private var code: String? = null

    /**
     * Kept across configuration changes, so the same presenter and its code survive rotation.
     */
    private val component by nonConfigurationInstance {
        DaggerLinkChildInstructionsScreenComponent.factory()
            .create(findDependenciesByClass(LinkChildInstructionsScreenDependencies::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injected presenter comes from the retained component, and injection runs before
        // super.onCreate.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentLinkChildInstructionsSecondBinding.bind(view)
        presenter.onAttachView(this, viewLifecycleOwner.lifecycle)
        // initViews disables the QR button, so it has to run before refreshChildCode; a showQRCode
        // that arrived earlier would be undone.
        initViews()
        (arguments?.get(ARG_PERSON) as? ContextPerson)?.let { person ->
            displayUserAvatar(person)
            // Runs on each view creation, including after rotation. Without a person argument, no
            // code is requested and the avatar stays as laid out.
            presenter.refreshChildCode(person)
        }
    }

    private fun initViews() {
        viewBinding?.apply {
            backButtonImageView.setOnClickListener { findNavController().popBackStack() }
            // The Android app is opened by the package name from resources; the iOS app by
            // appending the store id resource to APP_STORE_URL.
            googleStoreImage.setOnClickListener {
                requireContext().openAppPage(getString(R.string.tracker_package_android))
            }
            appleStoreImage.setOnClickListener {
                requireContext().openUrl(APP_STORE_URL + getString(R.string.tracker_store_id_ios))
            }
            nextButton.setOnClickListener {
                analytics.logAction(this@LinkChildInstructionsSecondFragment, METRICS_SEND_LINK)
                // With no code held (none yet, or cleared), the click only asks the presenter
                // again. Sharing and the move to the third step happen only with a non-empty code.
                if (code.isNullOrEmpty()) {
                    presenter.refreshChildCode()
                } else {
                    shareCode()
                    findNavController().safeNavigate(
                        R.id.action_linkChildInstructionsSecondFragment_to_linkChildInstructionsThirdFragment
                    )
                }
            }
            // The QR code can be shown only once the presenter has built the link.
            anotherWayButton.isEnabled = false
            anotherWayButton.setOnClickListener {
                analytics.logAction(this@LinkChildInstructionsSecondFragment, METRICS_QR_CODE)
                presenter.showQrDialog()
            }
        }
    }

    private fun shareCode() {
        // install_tracker_annotation_1 is formatted with the tracker_link string resource.
        val annotation = getString(R.string.install_tracker_annotation_1, getString(R.string.tracker_link))
        // For code 123456 the body is "Код: 123456\n " followed by the install annotation with the
        // store link, as on the QR link screen.
        val shareBody = "Код: $code\n $annotation"
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        // The subject carries only the label; the code itself is in the text body.
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Код: ")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        // The chooser lets the user pick any app that accepts plain text.
        startActivity(Intent.createChooser(sharingIntent, "Отправить через:"))
    }

    private fun displayUserAvatar(person: ContextPerson) {
        // Does nothing without a binding. The photo and the letter-avatar fallback are both
        // circle-cropped, and null initials become an empty string.
        viewBinding?.let { binding ->
            Glide.with(binding.childAvatar)
                .load(person.avatarUrl)
                .error(
                    Glide.with(binding.childAvatar)
                        .load(LetterAvatar.createAvatar(binding.childAvatar.context, person.initials ?: ""))
                        .apply(RequestOptions().circleCrop())
                )
                .apply(RequestOptions().circleCrop())
                .into(binding.childAvatar)
        }
    }

    override fun showCode(bindChildResponse: BindChildResponse?) {
        // Only stores the code, with no view change. A null response clears it, so the next click
        // on the next button requests a code again.
        code = bindChildResponse?.code
    }

    override fun clearCode() {
        // Also disables the QR button until showQRCode enables it again.
        code = null
        viewBinding?.anotherWayButton?.isEnabled = false
    }

    /**
     * showRefreshIcon and showCopyIcon have the same effect in this view: both only enable the
     * next button.
     */
    override fun showRefreshIcon() {
        viewBinding?.nextButton?.isEnabled = true
    }

    override fun showCopyIcon() {
        viewBinding?.nextButton?.isEnabled = true
    }

    override fun showQRCode(link: String) {
        // The link is not kept here. Only the button is enabled, and the dialog gets its link
        // through showQrDialog.
        viewBinding?.anotherWayButton?.isEnabled = true
    }

    override fun displayQRProgress(visibility: Boolean) {
        // Uses the same progress view as displayProgress, but leaves the next button alone.
        viewBinding?.progress?.setVisibility(visibility)
    }

    override fun displayProgress(visibility: Boolean) {
        viewBinding?.progress?.setVisibility(visibility)
        // The next button is disabled while the progress shows and enabled again when it hides.
        viewBinding?.nextButton?.isEnabled = !visibility
    }

    override fun showQrDialog(link: String) {
        // Navigates with an action from QRLinkChildFragment's directions, passing the link as its
        // argument.
        findNavController().safeNavigate(QRLinkChildFragmentDirections.actionQrLinkChildFragmentToQrCodeDialog(link))
    }

    override fun showError(throwable: Throwable) {
        // Falls back to the unknown_error string when the throwable has no message.
        val message = throwable.message ?: getString(R.string.unknown_error)
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        // After this, the callbacks that touch views find a null binding and leave them alone;
        // showQrDialog and showError do not use the binding.
        viewBinding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The same key as the first step's ARG_PERSON, because that step forwards its arguments
         * bundle here.
         */
        const val ARG_PERSON = "person"
        /**
         * Prefix to which the iOS store id resource is appended.
         */
        private const val APP_STORE_URL = "https://appstore.example/app/id"
        /**
         * Action names logged for the next button and the QR button.
         */
        const val METRICS_SEND_LINK = "TrackerShare"
        const val METRICS_QR_CODE = "TrackerQRCode"
    }
}
