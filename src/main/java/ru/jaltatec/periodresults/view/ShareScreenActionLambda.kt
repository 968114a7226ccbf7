/*
 * Wraps a string callback and passes each received string straight to it.
 */
package ru.jaltatec.periodresults.view

private class ShareScreenActionLambda(private val shareScreen: (String) -> Unit) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        shareScreen(p1)
    }

}
