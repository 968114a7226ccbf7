package ru.jaltatec.core.di

/**
 * A marker subtype of ComponentDependencies, usable as a key for findComponentDependencies
 * lookups.
 */
public interface CoreDependencies : ComponentDependencies
