/*
 * Callback that receives the new Avatar whenever the avatar changes.
 */
package ru.jaltatec.app.ui.main.general

import ru.jaltatec.app.core.networking.responses.Avatar

interface AvatarChangeListener {
    fun avatarChanged(avatar: Avatar)
}
