/*
 * Declares one operation that navigates to a destination given as any chosen Direction type.
 */
package ru.jaltatec.core.navigation

interface NavigationApi<Direction> {
    fun navigate(direction: Direction)
}
