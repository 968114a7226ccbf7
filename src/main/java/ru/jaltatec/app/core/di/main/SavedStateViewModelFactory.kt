package ru.jaltatec.app.core.di.main

/**
 * The assisted factory shape of view models that take a SavedStateHandle; the same interface
 * stands in the core module.
 */
typealias SavedStateViewModelFactory<T> = ru.jaltatec.core.di.SavedStateViewModelFactory<T>
