/*
 * Empty Dagger module that the screen component lists; it provides nothing.
 */
package ru.jaltatec.high_five.sendHighFive.di

import dagger.Module

@Module
internal class HighFiveScreenModule
