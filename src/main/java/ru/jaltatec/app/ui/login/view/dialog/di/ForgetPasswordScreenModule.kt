/*
 * Empty Dagger module; the component lists it but it adds no bindings.
 */
package ru.jaltatec.app.ui.login.view.dialog.di

import dagger.Module

@Module
class ForgetPasswordScreenModule
