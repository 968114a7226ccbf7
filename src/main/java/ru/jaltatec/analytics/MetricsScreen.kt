/*
 * Supplies the name that analytics calls report as the screen.
 */
package ru.jaltatec.analytics

interface MetricsScreen {
    val name: String
}
