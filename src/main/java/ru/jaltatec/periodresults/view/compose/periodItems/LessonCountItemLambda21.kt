/*
 * A no-argument Unit callback object whose invocation does nothing.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

internal object LessonCountItemLambda21 : Function0<Unit> {

    override operator fun invoke() { /* no-op */ }
}
