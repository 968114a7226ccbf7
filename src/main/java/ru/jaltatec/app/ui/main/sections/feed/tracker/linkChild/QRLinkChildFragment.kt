/*
 * Runs a bottom sheet that shows a child-linking code for the person passed in the navigation
 * arguments, as text and as a QR image, and lets the user share it, copy it or open it in a larger
 * QR dialog. A Dagger component injects the presenter in onCreate. In onViewCreated the fragment
 * binds the layout, attaches itself to the presenter with its lifecycle, wires the click handlers
 * and then asks the presenter for the person's code. The presenter answers through the
 * QrLinkChildView callbacks for code text, QR image, progress, icons, errors and the dialog. Most
 * view work goes through the nullable viewBinding, so callbacks that arrive before onViewCreated
 * or after onDestroyView change nothing.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import ru.jaltatec.app.R
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.di.components.DaggerQRLinkChildScreenComponent
import ru.jaltatec.app.core.fragments.CoreBottomSheet
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.networking.trackerScreens.BindChildResponse
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.core.utils.QRGenerator
import ru.jaltatec.app.databinding.FragmentQrLinkChildBinding

class QRLinkChildFragment: CoreBottomSheet(), QrLinkChildView {

    @Inject
    lateinit var presenter: QRLinkChildPresenter

    override val name = "TrackerActivationCode"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter is assigned before any later
        // lifecycle step of this fragment uses it.
        component?.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The component is built from the application context rather than the fragment, and is null
     * when the fragment has no context yet.
     */
    private val component by nonConfigurationInstance {
        context?.applicationContext?.let { DaggerQRLinkChildScreenComponent.factory().create(it) }
    }

    private val args: QRLinkChildFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_qr_link_child, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentQrLinkChildBinding.bind(view)
        // The presenter is attached before initViews and handlePerson, so it already has a view
        // when the first code request starts.
        presenter.onAttachView(this, lifecycle)
        initViews()
        // With no person in the arguments, no code is requested and the titles keep their layout
        // text.
        args.person?.let { handlePerson(it) }
    }

    private fun handlePerson(person: ContextPerson) {
        viewBinding?.let { binding ->
            presenter.refreshChildCode(person)
            binding.subTitleTextView.text = getString(R.string.how_to_know_know_where_s_is, person.firstName)
            binding.titleTextView.text = getString(R.string.where_now_s, person.firstName)

            displayUserAvatar(person)
        }
    }

    private fun initViews() {
        viewBinding?.let { binding ->
            binding.sendCode.setOnClickListener {
                // Sharing is skipped while the code text is empty, for example before the first
                // response arrives or after clearCode.
                if (!binding.codeTextView.text.isNullOrEmpty()) {
                    shareCode(binding.codeTextView.text)
                    context?.let { Log.logViewActionNew(it, this, "TrackerShare") }
                }
            }
            binding.qrImageView.setOnClickListener {
                presenter.showQrDialog()
                context?.let { Log.logViewActionNew(it, this, "TrackerQRCode") }
            }
        }
    }

    override fun showQRCode(code: String) {
        // The QR image encodes the code string exactly as the presenter passes it.
        val bitmap = QRGenerator.generateQRCode(code)
        viewBinding?.qrImageView?.setImageBitmap(bitmap)
    }

    private fun shareCode(code: CharSequence) {
        val trackerStore = getString(R.string.tracker_link)
        val annotation =
            getString(R.string.install_tracker_annotation_1, trackerStore)

        // The shared text puts the code on the first line and the install annotation, built around
        // the tracker store link string, after it.
        val shareBody = "Код: $code\n $annotation"
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Код: ")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        // The chooser starts from the view's context, so nothing is launched once the view is
        // gone.
        view?.context?.startActivity(Intent.createChooser(sharingIntent, "Отправить через:"))
    }

    private fun displayUserAvatar(person: ContextPerson) {
        // Loads the avatar URL with a circle crop. On failure it falls back to a circle-cropped
        // letter avatar built from the initials, using an empty string when the initials are null.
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

    override fun showError(error: Throwable) {
        // Uses the exception message when there is one, otherwise the generic unknown-error
        // string.
        val message = error.message ?: getString(R.string.unknown_error)

        viewBinding?.qrlinkChildFragmentRoot?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    override fun displayQRProgress(isVisible: Boolean) {
        viewBinding?.qrProgress?.setVisibility(isVisible)
    }

    override fun displayProgress(isVisible: Boolean) {
        viewBinding?.progress?.setVisibility(isVisible)
    }

    override fun showCode(data: BindChildResponse?) {
        // A null response sets the code text to null, which clears the field.
        viewBinding?.codeTextView?.text = data?.code
    }

    override fun showCopyIcon() {
        viewBinding?.let { binding ->
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_copy)
                ?.apply { setTint(ContextCompat.getColor(requireContext(), R.color.dk_wild_gray)) }
            // The copy icon goes in the end slot of the code field, and tapping the field copies
            // the code.
            binding.codeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            binding.codeTextView.setOnClickListener {
                copyCode()
                context?.let { Log.logViewActionNew(it, this, "TrackerNumericCode") }
            }
        }
    }

    override fun clearCode() {
        viewBinding?.let { binding ->
            binding.codeTextView.text = ""
            // Removing the listener means a tap on the empty field does nothing until showCopyIcon
            // or showRefreshIcon sets a new one.
            binding.codeTextView.setOnClickListener(null)
        }
    }

    override fun showRefreshIcon() {
        val drawable = context?.let { ContextCompat.getDrawable(it, R.drawable.ic_refresh) }
        viewBinding?.let { binding ->
            binding.codeTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            binding.codeTextView.setOnClickListener {
                // This call passes no person, unlike handlePerson, which passes the person from
                // the arguments.
                presenter.refreshChildCode()
            }
        }
    }

    private fun copyCode() {
        val mgr = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipboardLabel = getString(R.string.lesson_details_homeworktext_clipboard_label)
        // Copies whatever text the code field shows at the moment of the tap.
        val clip = ClipData.newPlainText(clipboardLabel, viewBinding?.codeTextView?.text)
        mgr.setPrimaryClip(clip)
        val message = getString(R.string.code_copied)
        showMessage(message)
    }

    private fun showMessage(message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()

    override fun showQrDialog(link: String) {
        // Passes the presenter's link to the QR dialog destination as its argument.
        val direction = QRLinkChildFragmentDirections.actionQrLinkChildFragmentToQrCodeDialog(link)
        findNavController().safeNavigate(direction)
    }

    override fun onDestroyView() {
        // The binding is cleared before super.onDestroyView, so later presenter callbacks find no
        // views to update.
        viewBinding = null
        super.onDestroyView()
    }

    private var viewBinding: FragmentQrLinkChildBinding? = null

    companion object {
        /**
         * These hold the same strings that the click handlers pass literally to
         * Log.logViewActionNew.
         */
        const val METRICS_EXTRA_TRACKER_NUMERIC_CODE = "TrackerNumericCode"
        const val METRICS_EXTRA_TRACKER_QR_CODE = "TrackerQRCode"
        const val METRICS_EXTRA_TRACKER_SHARE = "TrackerShare"
    }
}
