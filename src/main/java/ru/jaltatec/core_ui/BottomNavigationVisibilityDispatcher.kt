package ru.jaltatec.core_ui

/**
 * Implemented by the host activity. CoreFragment dispatches nothing when its activity does not
 * implement this.
 */
interface BottomNavigationVisibilityDispatcher {

    /**
    Show or hide bottom navigation
     @param visibility Bottom navigation visibility state:
     * `true` - Bottom navigation is visible.
     * `false` - hidden.
     @param transitionDuration duration of animation in ms
     */
    fun dispatchBottomNavigationVisibility(visibility: Boolean, transitionDuration: Long)
}
