/*
 * Broadcasts each uploaded avatar; a PublishSubject keeps no value, so later subscribers miss
 * earlier changes.
 */
package ru.jaltatec.app.core.utils

import io.reactivex.subjects.PublishSubject
import ru.jaltatec.core.networking.responses.Avatar

class AvatarChangeProvider : IAvatarChangeProvider {
    override val avatarSubject: PublishSubject<Avatar> = PublishSubject.create()

    override fun avatarChanged(avatar: Avatar) {
        avatarSubject.onNext(avatar)
    }
}
