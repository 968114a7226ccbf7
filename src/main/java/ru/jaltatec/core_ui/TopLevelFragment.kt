/*
 * Marker interface: CoreFragment subclasses that implement it ask the host activity to show the
 * bottom navigation.
 */
package ru.jaltatec.core_ui

interface TopLevelFragment
