/*
 * A stateless singleton that fills a no-argument callback slot and does nothing when invoked.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

internal object LessonCountItemLambda22 : Function0<Unit> {

    override operator fun invoke() { /* no-op */ }
}
