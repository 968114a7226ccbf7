/*
 * Holds a nullable push type, name, enabled flag and paywall context, plus metadata required by
 * RestrictableDataModel with no default.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * The serial name Tumbler identifies this class when it is serialized polymorphically.
 */
@Serializable
@SerialName("Tumbler")
data class Tumbler (
    val pushType: String? = null,

    val name: String? = null,

    val isEnabled: Boolean? = null,

    val paywallContext: PaywallContext? = null,

    override val metadata: MetaData?
) : RestrictableDataModel {
    enum class Type {
        NewChatMessage,
        NewTeacherComment,
        ZoneChange,
        NewPost,
        NewMark,
    }
}
