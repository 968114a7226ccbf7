/*
 * Bottom sheet that offers cancel, delete, stash or unstash, and edit actions for one chat
 * message. getInstance builds it with the message, a listener and an ownership flag. onCreateView
 * inflates the menu layout, and onViewCreated then wires each button to the matching listener
 * callback. Own messages show delete and edit, while other people's messages show stash instead.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.chat.data.ChatMessageWithAuthor
import ru.jaltatec.chat.ui.chatDetails.view.MessageActionClickListener

/**
 * Every constructor parameter has a default, so a no-argument construction leaves the message and
 * listener null. In that case no action button calls back or closes the sheet.
 */
class ChatMessageMenuDialogFragment(
    private val chatMessage: ChatMessageWithAuthor? = null,
    val clickListener: MessageActionClickListener? = null,
    private val isMyMessage: Boolean = false
) : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "ChatMessageMenuDialogFragment"
        /**
         * The return type is widened to DialogFragment, so callers get only the base dialog API.
         */
        fun getInstance(
            chatMessage: ChatMessageWithAuthor,
            clickListener: MessageActionClickListener,
            isMyMessage: Boolean
        ): DialogFragment = ChatMessageMenuDialogFragment(chatMessage, clickListener, isMyMessage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_chat_message_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    /**
     * The view parameter is not used; requireView() returns the same inflated view, because this
     * runs after onCreateView has returned it.
     */
    private fun initViews(view: View) {
        requireView().findViewById<MaterialButton>(R.id.cancelButton)
            .setOnClickListener {
                dismiss()
            }
        requireView().findViewById<MaterialButton>(R.id.removeButton)
            .setOnClickListener {
                // The callback and dismiss sit inside let. With a null message, tapping does
                // nothing and the sheet stays open.
                chatMessage?.let {
                    clickListener?.onDeleteClick(it)
                    dismiss()
                }
            }
        // Delete is offered only for the user's own message; stash gets the opposite flag further
        // down, so the two are never shown together.
        requireView().findViewById<MaterialButton>(R.id.removeButton)
            .setVisibility(isMyMessage)
        requireView().findViewById<MaterialButton>(R.id.stashButton)
            .setOnClickListener {
                chatMessage?.let {
                    clickListener?.onStashClick(it)
                    dismiss()
                }
            }
        requireView().findViewById<MaterialButton>(R.id.stashButton)
            .setVisibility(!isMyMessage)
        // The label flips on the message's current stash state. A null message or false isStashed
        // shows "stash", and true shows "unstash".
        requireView().findViewById<MaterialButton>(R.id.stashButton)
            .text = getString(
            if (chatMessage?.isStashed == true) R.string.unstash else R.string.stash
        )
        requireView().findViewById<MaterialButton>(R.id.editButton)
            .setOnClickListener {
                chatMessage?.let {
                    clickListener?.onEditClick(it)
                    dismiss()
                }
            }
        requireView().findViewById<MaterialButton>(R.id.editButton)
            .setVisibility(isMyMessage)
    }
}
