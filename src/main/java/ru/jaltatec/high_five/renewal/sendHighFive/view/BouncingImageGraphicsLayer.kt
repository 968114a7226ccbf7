/*
 * Applies the current values of two animatables to a graphics layer as vertical offset and
 * vertical scale each time the layer block is invoked; it only reads the values and never starts
 * or stops an animation.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class BouncingImageGraphicsLayer(
  private val translationy: Animatable<Float, AnimationVector1D>,
  private val scaleY: Animatable<Float, AnimationVector1D>
) : (GraphicsLayerScope) -> Unit {

  override fun invoke(graphicsLayer: GraphicsLayerScope) {
    graphicsLayer.translationY = translationy.value
    graphicsLayer.scaleY = scaleY.value
  }
}
