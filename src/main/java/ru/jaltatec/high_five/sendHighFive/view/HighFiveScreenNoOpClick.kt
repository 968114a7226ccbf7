/*
 * Supplies a click callback that does nothing when invoked.
 */
package ru.jaltatec.high_five.sendHighFive.view

private fun toNoOpClick(): () -> Unit = {}
