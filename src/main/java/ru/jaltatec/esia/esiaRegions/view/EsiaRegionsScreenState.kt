/*
 * Screen states for loading, empty data, success and error; each carries optional Content, and
 * copy swaps that content while keeping the state kind.
 */
package ru.jaltatec.esia.esiaRegions.view

sealed class EsiaRegionsScreenState {
    abstract val content: Content?
    abstract fun copy(content: Content?): EsiaRegionsScreenState

    class Loading(override val content: Content? = null) : EsiaRegionsScreenState() {
        override fun copy(content: Content?) = Loading(content)
    }

    class EmptyData(override val content: Content?) : EsiaRegionsScreenState() {
        override fun copy(content: Content?) = EmptyData(content)
    }

    class Success(override val content: Content) : EsiaRegionsScreenState() {
        /**
         * Success needs non-null content, so copy(null) throws a NullPointerException at the !!
         * check.
         */
        override fun copy(content: Content?) = Success(content!!)
    }

    data class Error(override val content: Content?, val throwable: Throwable) : EsiaRegionsScreenState() {
        override fun copy(content: Content?): Error {
            return Error(content, throwable)
        }
    }
}
