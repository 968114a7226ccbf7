package ru.jaltatec.core.di

/**
 * Interface for [androidx.fragment.app.Fragment] or [android.app.Activity] or [android.app.Application]
 */
public interface HasComponentDependencies {

    /**
     * The value under each key must implement that key, since lookups cast it without a check.
     */
    public fun getDependencies(): Map<Class<out ComponentDependencies>, ComponentDependencies>
}
