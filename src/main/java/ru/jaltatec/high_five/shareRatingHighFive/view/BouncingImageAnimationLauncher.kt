/*
 * Runs a two-step entrance animation in the given scope. First the vertical offset moves linearly
 * to 0 over 500 ms, then the vertical scale bounces to 1 over another 500 ms.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseOutBounce
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun bouncingImageAnimationLauncher(
    coroutineScope: CoroutineScope,
    translationy: Animatable<Float, AnimationVector1D>,
    scaleY: Animatable<Float, AnimationVector1D>
) {
    coroutineScope.launch {
        translationy.animateTo(
            targetValue = 0f,
            tween(durationMillis = 500, easing = LinearEasing)
        )
        // animateTo suspends until the previous animation ends, so the bounce starts only after
        // the slide, about 1000 ms in total. Each step starts from the animatable's current value.
        scaleY.animateTo(
            targetValue = 1f,
            tween(durationMillis = 500, easing = EaseOutBounce)
        )

    }
}
