/*
 * A scope annotation for the injection framework, retained at runtime, unlike the source-retained
 * AppScope.
 */
package ru.jaltatec.core.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
public annotation class ScreenScope
