/*
 * Shows a StyleableTextItem with its text, a divider only when showDivider is set, and fixed
 * padding on the text.
 */
package ru.jaltatec.esiaauthorizator.view.adapter

import android.view.View

import ru.jaltatec.esiaauthorizator.toPx
import ru.jaltatec.esiaauthorizator.databinding.ItemStylableTextBinding

class StylableTextItemHolder(
        var viewBinding: ItemStylableTextBinding
    ) : BaseItemViewHolder<StyleableTextItem>(viewBinding.root) {

    override fun bindTo(data: StyleableTextItem) {
        viewBinding.text.text = data.text
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
        viewBinding.divider.visibility = if (data.showDivider) View.VISIBLE else View.GONE
        applyPaddingAndBg(viewBinding.root)
    }

    private fun applyPaddingAndBg(view: View) {
        // Pads the text view by 16 on the left, top and right and by 8 at the bottom, each value
        // passed through toPx.
        viewBinding.text.setPadding(16.toPx(), 16.toPx(), 16.toPx(), 8.toPx())
    }

}
