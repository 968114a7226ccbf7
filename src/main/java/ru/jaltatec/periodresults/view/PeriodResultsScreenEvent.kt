package ru.jaltatec.periodresults.view

import androidx.compose.runtime.Stable

/** События экрана итогов периода */
sealed interface PeriodResultsScreenEvent {

    /** Обновить данные экрана */
    @Stable
    data object Refresh : PeriodResultsScreenEvent

    /** Подготовить экран для скриншотирования */
    @Stable
    data object PrepareToScreenshot : PeriodResultsScreenEvent

    /** Скриншотирование выполнено */
    @Stable
    data object ScreenshotIsReady : PeriodResultsScreenEvent

}
