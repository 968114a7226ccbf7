package ru.jaltatec.periodresults.view

object ItemsDefaultLambda : Function1<Any?, Nothing?> {
    /**
     * Ignores its argument and always returns null, so it fits any (T) -> R? parameter.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
