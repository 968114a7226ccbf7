/*
 * A qualifier annotation kept at runtime, separating bindings marked with it from unmarked
 * bindings of the same type.
 */
package ru.jaltatec.core.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
public annotation class Mock
