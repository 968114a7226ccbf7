/*
 * Drives a full-screen banner from the FullScreenBannerInfo stored in saved state. On creation it
 * either shows the banner with a close button at once or, for a close delay of 1 to 100 seconds,
 * runs a countdown that publishes a fresh Success state every 100 ms while the close button stays
 * hidden. When the countdown ends, a WithTimer condition emits CloseSelf and any other type
 * reveals the close button. Payment and rating requests arrive as events and become one-shot
 * actions only when their checks pass, and ActionInvoked clears the action.
 */
package ru.jaltatec.app.ui.main.fullScreenBanner.presentation

import androidx.lifecycle.SavedStateHandle

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.jaltatec.app.ui.main.fullScreenBanner.view.Content
import ru.jaltatec.app.ui.main.fullScreenBanner.view.FullScreenBannerScreenAction
import ru.jaltatec.app.ui.main.fullScreenBanner.view.FullScreenBannerScreenEvent
import ru.jaltatec.app.ui.main.fullScreenBanner.view.FullScreenBannerScreenState
import ru.jaltatec.app.ui.main.fullScreenBanner.view.Timer
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.models.BannerCloseCondition
import ru.jaltatec.core.networking.models.FullScreenBannerInfo
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.ISubscriptionStateProvider

/**
 * The initial state has all content fields null, and the init block replaces it either directly or
 * on the first timer tick.
 */
class FullScreenBannerViewModel @AssistedInject constructor(
    val subscriptionStateProvider: ISubscriptionStateProvider,
    val settingsRepository: SettingsRepository,
    @Assisted private val savedStateHandle: SavedStateHandle
) : SharedViewModel<FullScreenBannerScreenState, FullScreenBannerScreenEvent, FullScreenBannerScreenAction?>(
    initialState = FullScreenBannerScreenState.Success(
        content = Content(
            experimentId = null,
            banner = null,
            link = null,
            timer = null,
            showCloseButton = null
        )
    )
) {

    companion object {
        const val FULL_SCREEN_BANNER_EXTRA = "FullScreenBannerInfo"
    }

    /**
     * If the saved state lacks the banner extra, requireNotNull throws and the view model cannot
     * be built.
     */
    private val fullScreenBannerInfo: FullScreenBannerInfo =
        requireNotNull(savedStateHandle.get<FullScreenBannerInfo>(FULL_SCREEN_BANNER_EXTRA))

    init {
        // A countdown is shown only for a close delay of 1..100 seconds
        if (fullScreenBannerInfo.closeCondition?.second in 1..100) {
            startTimer(fullScreenBannerInfo)
        } else {
            // Reached for a missing close condition, a zero or negative delay, or a delay above
            // 100 seconds; the banner is shown closable at once with no timer.
            viewState = (
                FullScreenBannerScreenState.Success(
                    content = Content(
                        experimentId = fullScreenBannerInfo.experimentId,
                        banner = fullScreenBannerInfo.banner,
                        link = fullScreenBannerInfo.link,
                        timer = null,
                        showCloseButton = true
                    )
                )
            )
        }
    }

    private fun startTimer(fullScreenBannerInfo: FullScreenBannerInfo) {
        val timerDuration = fullScreenBannerInfo.closeCondition?.second ?: 0
        val timerStepMillis = 100L
        // For a 5-second delay this gives 5000 / 100 = 50 ticks.
        val timerStepsCount = (timerDuration * 1000L) / timerStepMillis

        compositeDisposable.add(
            Observable
                .intervalRange(
                    0,
                    timerStepsCount,
                    0L,
                    timerStepMillis,
                    TimeUnit.MILLISECONDS,
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // Because observeOn comes before doOnComplete, this also runs on the main
                    // thread like the ticks.
                    handleTimerComplete(fullScreenBannerInfo)
                }
                .subscribe(
                    { elapsedSteps ->
                        handleTimerTick(
                            elapsedSteps = elapsedSteps,
                            timerStepMillis = timerStepMillis,
                            totalTime = timerDuration,
                            fullScreenBannerInfo = fullScreenBannerInfo
                        )
                    },
                    { it.printStackTrace() }
                )
        )
    }

    private fun handleTimerComplete(fullScreenBannerInfo: FullScreenBannerInfo) {
        // The type is compared with the enum constant's name as a string, so only an exact match
        // closes the screen; every other value, including null, reveals the close button instead.
        if (fullScreenBannerInfo.closeCondition?.type == BannerCloseCondition.Type.WithTimer.name) {
            setViewAction(FullScreenBannerScreenAction.CloseSelf)
        } else {
            viewState = (
                FullScreenBannerScreenState.Success(
                    content = Content(
                        experimentId = fullScreenBannerInfo.experimentId,
                        banner = fullScreenBannerInfo.banner,
                        link = fullScreenBannerInfo.link,
                        timer = null,
                        showCloseButton = true
                    )
                )
            )
        }
    }

    private fun handleTimerTick(
        elapsedSteps: Long,
        timerStepMillis: Long,
        totalTime: Int,
        fullScreenBannerInfo: FullScreenBannerInfo,
    ) {
        // This is Int arithmetic, and with at most 100 seconds it stays at or below 100000.
        val totalMillis = totalTime * 1000
        val remainingMillis = totalMillis - (elapsedSteps * timerStepMillis)
        // Example for 5 s with elapsedSteps 12: 5000 - 1200 = 3800 ms, which truncates to 3
        // seconds. At the last step (49) only 100 ms remain, which truncates to 0, so the floor
        // keeps the label at 1.
        val remainingSeconds = (remainingMillis / 1000).toInt().coerceAtLeast(1)
        // This gives a percentage (76 in the example above), which is divided by 100 below, so the
        // bar's fraction runs from 1.0 at the first tick down to 0.02 at the last.
        val progress = (remainingMillis.toDouble() / totalMillis * 100).toFloat()
        viewState = (
            FullScreenBannerScreenState.Success(
                content = Content(
                    experimentId = fullScreenBannerInfo.experimentId,
                    banner = fullScreenBannerInfo.banner,
                    link = fullScreenBannerInfo.link,
                    timer = Timer(
                        timerText = remainingSeconds.toString(),
                        progress = progress / 100
                    ),
                    showCloseButton = false
                )
            )
        )
    }

    override fun onNewEvent(event: FullScreenBannerScreenEvent) {
        when (event) {
            FullScreenBannerScreenEvent.ActionInvoked -> {
                // Resets the pending action to null once the view reports it has handled it.
                setViewAction(null)
            }

            FullScreenBannerScreenEvent.OpenPaymentScreen -> openPaymentScreen()
            FullScreenBannerScreenEvent.OpenRatingScreen -> openRatingScreen()
        }
    }

    fun openPaymentScreen() {
        // The payment action is emitted only while paymentState is false, and a missing
        // experimentId is sent as an empty string.
        if (!subscriptionStateProvider.paymentState) {
            setViewAction(FullScreenBannerScreenAction.OpenPaymentScreen(fullScreenBannerInfo.experimentId.orEmpty()))
        }
    }

    private fun openRatingScreen() {
        // This is true only when the experiment check returns false. A null user context, null
        // experiments or a null result all give false, and then no rating action is sent.
        val ratingsScreenAvailable: Boolean =
            settingsRepository.getUserContext()?.experiments?.ratingsTurnOffExperimentEnabled()
                ?.not()
                ?: false
        // Both the main rating setting and the experiment check above must allow the rating
        // screen.
        if (settingsRepository.getMainRatingSetting() && ratingsScreenAvailable) {
            setViewAction(FullScreenBannerScreenAction.OpenRatingScreen)
        }
    }

    /**
     * Dagger generates this factory, and it supplies the SavedStateHandle as the assisted argument
     * when the view model is created.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<FullScreenBannerViewModel>
}
