/*
 * A shared layout-coordinates callback that discards the coordinates it is given.
 */
package ru.jaltatec.high_five.receivedHighFive.view

import androidx.compose.ui.layout.LayoutCoordinates

private object EmptyLayoutCoordinatesListener: (LayoutCoordinates) -> Unit {
    override fun invoke(p1: LayoutCoordinates) {}
}
