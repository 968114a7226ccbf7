/*
 * Lists the two root screens: Feed and ChildrenLocation.
 */
package ru.jaltatec.app.core.networking.models

enum class RootScreen {
    Feed,
    ChildrenLocation
}
