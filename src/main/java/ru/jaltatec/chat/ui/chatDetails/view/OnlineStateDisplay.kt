/*
 * Single callback that shows or hides an online marker according to a visibility flag.
 */
package ru.jaltatec.chat.ui.chatDetails.view

interface OnlineStateDisplay {
    fun showOnlineMarker(visibility: Boolean)
}
