package ru.jaltatec.periodresults.view

import android.view.MotionEvent
import androidx.compose.runtime.MutableState

internal class ScreenContentTouchListener(
    private val changesOccurs: MutableState<Boolean>,
    private val isAutoscrollPaused: MutableState<Boolean>
) : (MotionEvent) -> Boolean {

    // Autoscroll stays paused while the finger is down; the event is never consumed.
    override fun invoke(motionEvent: MotionEvent): Boolean {
        // Toggled, not set, so every touch event changes observed state.
        changesOccurs.value = !changesOccurs.value
        // Only ACTION_DOWN and ACTION_MOVE keep the pause; ACTION_UP clears it.
        isAutoscrollPaused.value = motionEvent.action == MotionEvent.ACTION_DOWN ||
            motionEvent.action == MotionEvent.ACTION_MOVE
        return false
    }
}
