package ru.jaltatec.core.di

/**
 * Empty marker interface, used as the bound of [ComponentDependenciesKey].
 */
public interface ComponentDependencies
