package ru.jaltatec.app.core.fragments

/**
 * The base view contract of presenters; the same interface stands in core_ui.
 */
typealias CoreView = ru.jaltatec.core_ui.CoreView
