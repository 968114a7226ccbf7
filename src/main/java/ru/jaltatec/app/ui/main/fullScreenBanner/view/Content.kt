/*
 * Holds, as one immutable value, everything the full-screen banner view renders; every field is
 * nullable.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.view

import ru.jaltatec.core.networking.models.FullScreenBanner
import ru.jaltatec.core.networking.models.FullScreenBannerInfo

data class Content(
    val experimentId: String?,
    val banner: FullScreenBanner?,
    val link: FullScreenBannerInfo.Link?,
    val timer: Timer?,
    val showCloseButton: Boolean?,
)
