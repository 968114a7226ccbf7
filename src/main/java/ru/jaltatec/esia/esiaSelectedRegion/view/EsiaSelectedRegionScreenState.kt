/*
 * Models the region screen as Loading, Success or Error. Each state carries optional Content,
 * which Success requires to be non-null. copy replaces the content but keeps the kind of state,
 * and for Error it also keeps the throwable.
 */
package ru.jaltatec.esia.esiaSelectedRegion.view

sealed class EsiaSelectedRegionScreenState {
    abstract val content: Content?
    abstract fun copy(content: Content?): EsiaSelectedRegionScreenState

    class Loading(override val content: Content? = null) : EsiaSelectedRegionScreenState() {
        override fun copy(content: Content?): Loading {
            return Loading(content = content)
        }
    }

    class Success(override val content: Content) : EsiaSelectedRegionScreenState() {
        override fun copy(content: Content?): Success {
            // If content is null, the !! here throws a NullPointerException.
            return Success(content!!)
        }
    }

    data class Error(override val content: Content?, val throwable: Throwable) :
        EsiaSelectedRegionScreenState() {
        override fun copy(content: Content?): Error {
            return Error(content = content, throwable)
        }
    }
}
