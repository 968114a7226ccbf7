package ru.jaltatec.app.core.utils

import io.reactivex.subjects.PublishSubject
import ru.jaltatec.core.networking.responses.Avatar

/**
 * Tells the screens that a person's avatar was uploaded.
 */
interface IAvatarChangeProvider {
    val avatarSubject: PublishSubject<Avatar>

    fun avatarChanged(avatar: Avatar)
}
