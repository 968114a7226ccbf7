/*
 * One-off actions for the achievement screen; only error reporting exists.
 */
package ru.jaltatec.app.ui.main.sections.feed.achievements.view

sealed class AchievementScreenAction {
    data class ShowError(val throwable: Throwable) : AchievementScreenAction()
}
