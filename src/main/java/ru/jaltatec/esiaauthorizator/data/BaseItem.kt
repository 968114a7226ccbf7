/*
 * Gives every implementing item a ViewType telling which of three kinds it is.
 */
package ru.jaltatec.esiaauthorizator.data

interface BaseItem {
    val viewType: ViewType

    enum class ViewType {
        EsiaRegion,
        StyleableTextItem,
        LinkedUser,
    }
}
