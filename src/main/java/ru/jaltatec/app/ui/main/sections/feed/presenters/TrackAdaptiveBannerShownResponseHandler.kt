/*
 * Accepts a BaseResponse and discards it; the body is empty, so nothing is read.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

import ru.jaltatec.app.core.networking.responses.BaseResponse

internal object TrackAdaptiveBannerShownResponseHandler : (BaseResponse) -> Unit {
    override fun invoke(t: BaseResponse) {
    }
}
