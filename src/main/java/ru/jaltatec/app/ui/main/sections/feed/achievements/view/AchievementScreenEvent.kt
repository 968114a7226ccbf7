/*
 * View-to-view-model events: action handled, screenshot preparation started and screenshot
 * finished.
 */
package ru.jaltatec.app.ui.main.sections.feed.achievements.view

sealed class AchievementScreenEvent {
    object ActionInvoked : AchievementScreenEvent()
    object PrepareToScreenshot : AchievementScreenEvent()
    object ScreenshotIsReady : AchievementScreenEvent()
}
