package ru.jaltatec.app.ui.main.sections.post.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.SendViewBinding

/**
 * The comment input under a post: a message field with a send action (and an attach action that
 * the post screen keeps hidden). Sending shows a progress in place of the send action.
 */
class CommentSendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SendViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var onSendClickListener: (() -> Unit)? = null
    private var onMessageClickListener: (() -> Unit)? = null
    private var onKeyboardStateClickListener: (() -> Unit)? = null

    /**
     * The text typed so far.
     */
    val text: String
        get() = binding.message.text?.toString().orEmpty()

    init {
        binding.sendImageView.setOnClickListener { onSendClickListener?.invoke() }
        binding.message.setOnClickListener { onMessageClickListener?.invoke() }
        binding.attachImageView.setOnClickListener { onKeyboardStateClickListener?.invoke() }
        displaySendProgress(false)
    }

    fun setOnSendClickListener(listener: () -> Unit) {
        onSendClickListener = listener
    }

    fun setOnMessageClickListener(listener: () -> Unit) {
        onMessageClickListener = listener
    }

    fun setOnKeyboardStateClickListener(listener: () -> Unit) {
        onKeyboardStateClickListener = listener
    }

    fun setHint(@StringRes hint: Int) {
        binding.message.setHint(hint)
    }

    fun displayAttachAction(show: Boolean) {
        binding.attachActionContainer.setVisibility(show)
    }

    fun displaySendAction(show: Boolean) {
        binding.sendActionContainer.setVisibility(show)
    }

    fun displaySendProgress(show: Boolean) {
        binding.sendProgress.setVisibility(show)
        binding.sendImageView.setVisibility(!show)
    }

    fun clearInput() {
        binding.message.setText("")
    }

    fun disableView() {
        binding.message.isEnabled = false
        binding.sendImageView.isEnabled = false
    }

    fun enableView() {
        binding.message.isEnabled = true
        binding.sendImageView.isEnabled = true
    }

    /**
     * Closes the emoji popup, if one is open; the stand-in layout has none, so this only drops the
     * field's focus.
     */
    fun dismissPopup() {
        binding.message.clearFocus()
    }
}
