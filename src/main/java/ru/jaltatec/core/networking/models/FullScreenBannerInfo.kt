/*
 * Describes a full-screen banner with optional experiment id, close condition and link,
 * serializable by kotlinx.serialization and java.io.Serializable; only banner lacks a default, so
 * callers must pass it, even as null.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class FullScreenBannerInfo(
    val experimentId: String? = null,
    val banner: FullScreenBanner?,
    val closeCondition: BannerCloseCondition? = null,
    val link: Link? = null,
) : java.io.Serializable {

    companion object {

        const val SERIALIZABLE_NAME = "FullScreenBannerInfo"
    }

    /**
     * Link stores its type as a plain String, so serialization does not restrict it to the nested
     * Type values.
     */
    @Serializable
    data class Link(
        val externalLink: String?,
        val internalLink: String?,
        val type: String,
    ) : java.io.Serializable {

        enum class Type {
            Internal,
            External,
        }
    }
}
