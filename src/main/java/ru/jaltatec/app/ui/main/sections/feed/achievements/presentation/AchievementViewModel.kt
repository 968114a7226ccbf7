/*
 * Keeps the state of one achievement screen and toggles it between normal display and screenshot
 * capture. It reads the achievement and a share-on-start flag from the SavedStateHandle, builds
 * Content from them once, and later events only swap the state wrapper around that same content.
 */
package ru.jaltatec.app.ui.main.sections.feed.achievements.presentation

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.jaltatec.app.core.di.main.SavedStateViewModelFactory
import ru.jaltatec.app.core.networking.achievementScreen.AchievementScreen
import ru.jaltatec.app.ui.main.sections.feed.achievements.view.AchievementScreenAction
import ru.jaltatec.app.ui.main.sections.feed.achievements.view.AchievementScreenEvent
import ru.jaltatec.app.ui.main.sections.feed.achievements.view.AchievementScreenState
import ru.jaltatec.app.ui.main.sections.feed.achievements.view.Content
import ru.jaltatec.app.ui.main.shared.presentation.SharedViewModel

class AchievementViewModel @AssistedInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle
) :
    SharedViewModel<AchievementScreenState, AchievementScreenEvent, AchievementScreenAction>(
        AchievementScreenState.Success(Content("", "", null))
    ) {

    /**
     * Both keys are required: requireNotNull throws if either argument is absent, so the view
     * model cannot be created without them.
     */
    private val achievement = requireNotNull(savedStateHandle.get<AchievementScreen>(ACHIEVEMENT))
    private val shareOnStart = requireNotNull(savedStateHandle.get<Boolean>(SHARE_ON_START))

    /**
     * Runs after the two properties above because Kotlin initialises in declaration order, and
     * moving it earlier would read them before they are set. With shareOnStart true the screen
     * opens directly in ReadyToCapture.
     */
    init {
        viewState = if (shareOnStart) {
            AchievementScreenState.ReadyToCapture(
                Content(
                    achievement.title ?: "",
                    achievement.sharingText ?: "",
                    achievement.type
                )
            )
        } else AchievementScreenState.Success(
            Content(
                achievement.title ?: "",
                achievement.sharingText ?: "",
                achievement.type
            )
        )
    }

    override fun onNewEvent(event: AchievementScreenEvent) {
        when (event) {
            // Clears the pending action once the view reports that it has handled it.
            AchievementScreenEvent.ActionInvoked -> viewAction = null
            AchievementScreenEvent.PrepareToScreenshot ->
                viewState = AchievementScreenState.ReadyToCapture(viewState.content)
            AchievementScreenEvent.ScreenshotIsReady ->
                viewState = AchievementScreenState.Success(viewState.content)
        }
    }

    companion object {
        const val ACHIEVEMENT = "achievement"
        const val SHARE_ON_START = "showSharing"
    }

    /**
     * Dagger generates this factory and supplies the SavedStateHandle at creation.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<AchievementViewModel>
}
