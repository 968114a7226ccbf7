/*
 * Renders one activation code in one of two styles: an active style that is tappable for sharing,
 * or an inactive style that is struck through, faded and not clickable. Both branches set the same
 * text, paint flags, alpha, drawable tint and click listener, so a recycled view never keeps the
 * previous code's look or click action.
 */
package ru.jaltatec.app.ui.main.sections.profile.groupTariff.view.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.profileScreen.ActivationCode
import ru.jaltatec.app.databinding.ItemActivationCodeBinding
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.view.ShareActivationCodeListener

class ActivationCodeViewHolder(
    val binding: ItemActivationCodeBinding,
    private val shareActivationCodeListener: ShareActivationCodeListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(code: ActivationCode) {
        // A null isActive is handled as inactive.
        if (code.isActive == true) {
            bindActiveCode(code)
        } else {
            bindInactiveCode(code)
        }
    }

    private fun bindActiveCode(code: ActivationCode) = with(binding) {
        codeValueTextView.text = code.value
        // Clearing the flags removes the strike-through that a recycled inactive row may have set.
        codeValueTextView.paintFlags = 0
        codeValueTextView.alpha = 1f

        TextViewCompat.setCompoundDrawableTintList(
            codeValueTextView,
            ColorStateList.valueOf(
                ContextCompat.getColor(codeValueTextView.context, R.color.dk_default_blue)
            )
        )

        codeValueTextView.setOnClickListener { shareActivationCodeListener?.shareCode(code) }
    }

    private fun bindInactiveCode(code: ActivationCode) = with(binding) {
        codeValueTextView.text = code.value
        // The OR keeps the view's other paint flags and only adds the strike-through.
        codeValueTextView.paintFlags = codeValueTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        codeValueTextView.alpha = .5f

        TextViewCompat.setCompoundDrawableTintList(
            codeValueTextView,
            ColorStateList.valueOf(Color.TRANSPARENT)
        )

        // Drops the listener left by an earlier active binding, so tapping an inactive code shares
        // nothing.
        codeValueTextView.setOnClickListener(null)
    }
}
