/*
 * Object implementing () -> Unit whose invocation does nothing; all uses share one instance.
 */
package ru.jaltatec.periodresults.view

internal object ScreenEmptyAction7 : () -> Unit {

    override fun invoke() {
    }
}
