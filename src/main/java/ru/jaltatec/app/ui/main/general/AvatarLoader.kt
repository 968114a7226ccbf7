package ru.jaltatec.app.ui.main.general

/**
 * Lets a screen ask the host activity to pick and upload a new avatar for the user.
 */
interface AvatarLoader {
    fun pickUserAvatar(userId: Long)
}
