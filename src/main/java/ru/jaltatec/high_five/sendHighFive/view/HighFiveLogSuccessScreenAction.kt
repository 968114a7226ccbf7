/*
 * Exposes the fragment's logSuccessScreen as a no-argument callback for later invocation.
 */
package ru.jaltatec.high_five.sendHighFive.view

private fun HighFiveFragment.toLogSuccessScreenAction(): () -> Unit =
    this::logSuccessScreen
