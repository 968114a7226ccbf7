/*
 * Exposes the fragment's onBackPressed as a no-argument callback.
 */
package ru.jaltatec.high_five.sendHighFive.view

/**
 * Bound reference, so calls always reach this fragment instance.
 */
private fun HighFiveFragment.toBackPressedAction(): () -> Unit =
    this::onBackPressed
