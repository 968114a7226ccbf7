/*
 * Dagger module with no bindings of its own, listed by the screen component.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.di

import dagger.Module

@Module
class HighFiveRenewalScreenModule {
}
