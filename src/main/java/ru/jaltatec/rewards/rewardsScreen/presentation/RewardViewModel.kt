/*
 * Holds the reward screen's state, which starts from a RewardScreen and a share flag read from
 * SavedStateHandle. The init block picks the first state. After that, onNewEvent switches between
 * Success and ReadyToCapture as the view reports screenshot progress, and the current content is
 * kept both ways. ActionInvoked clears the pending view action by setting it to null.
 */
package ru.jaltatec.rewards.rewardsScreen.presentation

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.rewardScreen.RewardScreen
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.rewards.rewardsScreen.view.Content
import ru.jaltatec.rewards.rewardsScreen.view.RewardScreenAction
import ru.jaltatec.rewards.rewardsScreen.view.RewardScreenEvent
import ru.jaltatec.rewards.rewardsScreen.view.RewardScreenState

class RewardViewModel @AssistedInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle
) : SharedViewModel<RewardScreenState, RewardScreenEvent, RewardScreenAction?>(
    RewardScreenState.Success(
        content = Content(
            title = "",
            comment = "",
            description = "",
            rewardType = "",
            rewardUrl = "",
            sharingText = ""
        )
    )
) {

    /**
     * Both keys must be present in the saved state; if either is missing, construction throws
     * IllegalArgumentException.
     */
    private val rewardScreen = requireNotNull(savedStateHandle.get<RewardScreen>(REWARD_SCREEN))
    private val shareOnStart = requireNotNull(savedStateHandle.get<Boolean>(SHARE_ON_START))

    init {
        // If shareOnStart is true, the screen opens straight in ReadyToCapture; otherwise it opens
        // in Success.
        viewState = if (shareOnStart) {
            RewardScreenState.ReadyToCapture(
                content = Content(
                    title = rewardScreen.title ?: "",
                    sharingText = rewardScreen.sharingText ?: "",
                    comment = rewardScreen.comment ?: "",
                    description = rewardScreen.description,
                    rewardUrl = rewardScreen.imageUrl,
                    rewardType = rewardScreen.rewardType ?: ""
                )
            )
        } else {
            RewardScreenState.Success(
                content = Content(
                    title = rewardScreen.title ?: "",
                    sharingText = rewardScreen.sharingText ?: "",
                    comment = rewardScreen.comment ?: "",
                    description = rewardScreen.description ?: "",
                    rewardUrl = rewardScreen.imageUrl ?: "",
                    rewardType = rewardScreen.rewardType ?: ""
                )
            )
        }
    }

    override fun onNewEvent(event: RewardScreenEvent) {
        when (event) {
            RewardScreenEvent.PrepareToScreenshot -> {
                // Only the state variant changes and the content is carried over, so a capture
                // round trip leaves the displayed data the same.
                viewState = RewardScreenState.ReadyToCapture(content = viewState.content)
            }
            RewardScreenEvent.ScreenshotIsReady -> {
                viewState = RewardScreenState.Success(content = viewState.content)
            }
            RewardScreenEvent.ActionInvoked -> setViewAction(null)
            else -> Unit
        }
    }

    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<RewardViewModel>

    companion object {
        /**
         * The keys under which the caller must store the arguments in SavedStateHandle.
         */
        const val SHARE_ON_START = "shareOnStart"
        const val REWARD_SCREEN = "rewardScreen"
    }
}
