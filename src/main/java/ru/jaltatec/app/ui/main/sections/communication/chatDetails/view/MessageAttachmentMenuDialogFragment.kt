package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import ru.jaltatec.app.R

/**
 * Built through getInstance; the link is kept in the fragment's arguments bundle. The default
 * gives the no-arg constructor the system uses to recreate the sheet; a recreated sheet has no
 * listener field, so remove reaches the parent fragment that shows it.
 */
class MessageAttachmentMenuDialogFragment(private val clickListener: ActionClickListener? = null) :
    BottomSheetDialogFragment() {

    companion object {
        const val TAG = "MessageAttachmentMenuDialogFragment"
        private const val LINK = "link"

        fun getInstance(link: String, clickListener: ActionClickListener): DialogFragment =
            MessageAttachmentMenuDialogFragment(clickListener).apply { arguments = bundleOf(LINK to link) }
    }

    interface ActionClickListener {
        fun onDeleteAttachmentClick(link: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_chat_message_attachment_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)
    }

    private fun initViews(view: View) {
        requireView().findViewById<MaterialButton>(R.id.cancelButton)
            .setOnClickListener { dismiss() }
        requireView().findViewById<MaterialButton>(R.id.removeButton).setOnClickListener {
            // The listener is called before dismiss, with the link passed at creation.
            (clickListener ?: parentFragment as? ActionClickListener)
                ?.onDeleteAttachmentClick(requireArguments().getString(LINK, ""))
            dismiss()
        }
    }
}
