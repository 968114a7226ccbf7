/*
 * Empty Dagger module, so this screen's graph adds no bindings of its own.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.di

import dagger.Module

@Module
class YearSelectorScreenModule
