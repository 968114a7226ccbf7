/*
 * Shows a dialog with a QR code generated from the link passed in its navigation arguments,
 * together with an agreement text whose HTML links can be tapped. The view binding is created in
 * onCreateView, filled in onViewCreated and cleared in onDestroyView, so it only refers to a view
 * while one exists. The close icon and cancelling the dialog both dismiss it.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.core.utils.QRGenerator
import ru.jaltatec.app.databinding.DialogQrCodeBinding

class QrCodeDialog : DialogFragment(), Log.MetricsScreen {

    override val name: String = "TrackerActivationQR"

    private val args by navArgs<QrCodeDialogArgs>()
    /**
     * Non-null only between onCreateView and onDestroyView; the safe calls skip the work when
     * there is no view.
     */
    private var viewBinding: DialogQrCodeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog window is built, so the no-title transparent style
        // takes effect.
        setStyle(STYLE_NO_TITLE, R.style.App_Dialog_WindowTransparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DialogQrCodeBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.closeImageView?.setOnClickListener { dismiss() }
        viewBinding?.agreementTextView?.apply {
            val text = getString(R.string.qr_licence_accept)
            this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Without this movement method the HTML links are drawn but do not respond to taps.
            this.movementMethod = LinkMovementMethod.getInstance()
        }
        showQRCode(args.link)
    }

    private fun showQRCode(link: String) {
        val bitmap = QRGenerator.generateQRCode(link)
        viewBinding?.qrCodeImageView?.setImageBitmap(bitmap)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be released while the fragment itself lives
        // on.
        viewBinding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }
}
