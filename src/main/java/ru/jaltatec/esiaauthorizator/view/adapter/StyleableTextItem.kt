/*
 * List item holding text with a style and an optional divider, shown by the styleable text view
 * type.
 */
package ru.jaltatec.esiaauthorizator.view.adapter

import ru.jaltatec.esiaauthorizator.data.BaseItem

data class StyleableTextItem(
        val text: String,
        val style: Int,
        val showDivider: Boolean = false
): BaseItem {

    override val viewType: BaseItem.ViewType
        get() = BaseItem.ViewType.StyleableTextItem

    /**
     * Equality ignores showDivider, so DiffUtil treats two items that differ only there as
     * unchanged.
     */
    override fun equals(other: Any?) = other is StyleableTextItem && text == other.text && style == other.style

    /**
     * Hashing text alone stays consistent with equals.
     */
    override fun hashCode(): Int {
        return text.hashCode()
    }

}
