/*
 * Lets a view show the unviewed chat count, which may be null.
 */
package ru.jaltatec.app.ui.main.sections.communication.chat.view

interface UnviewChatsDisplay {
    fun showUnviewChatsCount(count: Int?)
}
