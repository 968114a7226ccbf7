/*
 * Launches one coroutine in the caller's scope that runs two 500 ms animations back to back, so a
 * full run takes about a second.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseOutBounce
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchBouncingImageAnimation(
  translationy: Animatable<Float, AnimationVector1D>,
  scaleY: Animatable<Float, AnimationVector1D>
) {
  launch {
    translationy.animateTo(0f, tween(durationMillis = 500, easing = LinearEasing))
    // animateTo suspends, so the bounce starts only after the slide to 0 has finished.
    scaleY.animateTo(1f, tween(durationMillis = 500, easing = EaseOutBounce))
  }
}
