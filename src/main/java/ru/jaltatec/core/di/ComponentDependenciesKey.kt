/*
 * A Dagger map key, so multibound dependencies can be keyed by their ComponentDependencies subtype
 * class.
 */
package ru.jaltatec.core.di

import dagger.MapKey
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

@MapKey
@Target(AnnotationTarget.FUNCTION)
public annotation class ComponentDependenciesKey(val value: KClass<out ComponentDependencies>)
