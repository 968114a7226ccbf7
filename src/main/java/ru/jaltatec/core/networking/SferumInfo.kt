/*
 * Carries an optional chat URL and regex-keyed redirect rules, serializable by
 * kotlinx.serialization and by Java serialization.
 */
package ru.jaltatec.core.networking

import kotlinx.serialization.Serializable

@Serializable
data class SferumInfo(
    val sferumChatUrl: String? = null,
    val redirectOptions: List<RedirectOption>? = null
) : java.io.Serializable {
    /**
     * Both a null and an empty URL count as disabled.
     */
    fun sferumChatEnabled() = !sferumChatUrl.isNullOrEmpty()

    enum class RedirectAction { OpenInternally, OpenExternally, Disable }

    @Serializable
    data class RedirectOption(
        val regex: String,
        val action: RedirectAction,
    ) : java.io.Serializable
}
