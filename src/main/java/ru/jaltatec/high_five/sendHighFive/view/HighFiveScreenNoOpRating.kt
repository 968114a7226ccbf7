/*
 * Supplies a rating callback that ignores both Long arguments.
 */
package ru.jaltatec.high_five.sendHighFive.view

private fun toNoOpRating(): (Long, Long) -> Unit = { _, _ -> }
