/*
 * Copies the current values of two animatables into a graphics layer, so the drawn element takes
 * on their vertical offset and vertical scale.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

class BouncingImageAnimationGraphicsLayer(
    private val translationy: Animatable<Float, AnimationVector1D>,
    private val scaleY: Animatable<Float, AnimationVector1D>
)  : (GraphicsLayerScope) -> Unit {
    /**
     * Both values are read at call time, so each call reflects the current frame of the
     * animations.
     */
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationY = translationy.value
        graphicsLayer.scaleY = scaleY.value
    }
}
