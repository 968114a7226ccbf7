/*
 * Closed set of singleton events from the screen, covering screenshot preparation, screenshot
 * readiness and invoked actions.
 */
package ru.jaltatec.high_five.receivedHighFive.view

sealed class ReceivedHighFiveScreenEvent {

    data object ScreenshotIsReady: ReceivedHighFiveScreenEvent()
    
    data object ActionInvoked: ReceivedHighFiveScreenEvent()

    data object PrepareToScreenshot: ReceivedHighFiveScreenEvent()
}
