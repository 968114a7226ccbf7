package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository

import io.reactivex.Single
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.trackerScreens.ChildLocationResponse

interface ChildPositionRemoteRepository {

    /**
     * Last response cached by getPersonLocationInfo on success; null until the first one.
     */
    var lastChildrenInfoResponse: ChildLocationResponse?

    /**
     * Запрос данных метки ребенка
     * Если переданное значение `null` - параметры метки не меняются, запрос направляется только для получения данных метки
     */
    fun getPersonLocationInfo(
        userId: Long,
        state: String? = null,
    ): Single<ChildLocationResponse>

    /**
     * Reports that the full-screen banner with this experiment id was shown.
     */
    fun trackFullScreenBannerShown(bannerExperimentId: String): Single<BaseResponse>
}
