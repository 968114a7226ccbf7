/*
 * A scope annotation for the injection framework; SOURCE retention keeps it out of compiled
 * classes.
 */
package ru.jaltatec.core.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class AppScope
