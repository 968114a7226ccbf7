/*
 * Screen state is either Loading, whose content may be null, or Success, which always has content.
 * Each state's copy replaces the content and keeps the same subtype.
 */
package ru.jaltatec.esia.esiaLinkedUsers.view

internal sealed class EsiaLinkedUsersScreenState {
    abstract val content: Content?

    abstract fun copy(content: Content?): EsiaLinkedUsersScreenState

    class Loading(override val content: Content? = null) :
        EsiaLinkedUsersScreenState() {
        override fun copy(content: Content?): Loading = Loading(content)
    }

    class Success(override val content: Content) : EsiaLinkedUsersScreenState() {
        /**
         * Passing null throws NullPointerException because Success needs content.
         */
        override fun copy(content: Content?): Success = Success(content!!)
    }
}
