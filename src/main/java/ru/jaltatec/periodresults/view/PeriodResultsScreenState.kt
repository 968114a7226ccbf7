package ru.jaltatec.periodresults.view

import androidx.compose.runtime.Stable

/** Состояние экрана итогов периода */
sealed interface PeriodResultsScreenState {

    /**
     * Non-null only in Success. Loading, Error and ReadyToCapture default to null but may still
     * carry a Content, so any non-Success state must handle both.
     */
    val content: Content?

    /** Описание состояния экрана во время загрузки данных */
    @Stable
    data class Loading(
        override val content: Content? = null,
    ) : PeriodResultsScreenState

    /** Описание состояния экрана, когда данные успешно загрузились */
    @Stable
    data class Success(
        override val content: Content,
    ) : PeriodResultsScreenState

    /** Описание состояния экрана, когда при загрузке данных произошла ошибка */
    @Stable
    data class Error(
        val throwable: Throwable,
        override val content: Content? = null,
    ) : PeriodResultsScreenState

    /** Описание состояния, когда экран готов к скриншотированию */
    @Stable
    data class ReadyToCapture(
        override val content: Content? = null,
    ) : PeriodResultsScreenState

    /**
     * Описание контентного состояния экрана итогов периода
     *
     * @property periodResultItems элементы итогов периода
     * @property personId id пользователя
     * @property groupId id выбранной группы
     * @property periodId id выбранного периода
     */
    @Stable
    data class Content(
        val periodResultItems: List<PeriodResultItem>,
        val personId: Long?,
        val groupId: Long?,
        val periodId: Long?,
    )
}
