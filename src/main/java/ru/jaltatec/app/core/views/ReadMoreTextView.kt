package ru.jaltatec.app.core.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows its first lines only until it is tapped; a tap shows it all, another collapses
 * it again.
 */
class ReadMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var collapsedLines: Int = DEFAULT_COLLAPSED_LINES
        set(value) {
            field = value
            if (!expanded) maxLines = value
        }

    var expanded: Boolean = false
        set(value) {
            field = value
            maxLines = if (value) Int.MAX_VALUE else collapsedLines
        }

    init {
        maxLines = collapsedLines
        setOnClickListener { expanded = !expanded }
    }

    companion object {
        const val DEFAULT_COLLAPSED_LINES = 3
    }
}
