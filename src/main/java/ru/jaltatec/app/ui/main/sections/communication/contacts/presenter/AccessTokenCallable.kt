/*
 * Supplies the stored access token lazily, so each subscription, including retries, reads the
 * current value.
 */
package ru.jaltatec.app.ui.main.sections.communication.contacts.presenter

import java.util.concurrent.Callable

import ru.jaltatec.app.core.storage.Storage

internal object AccessTokenCallable :
    Callable<String> {

  override fun call() = Storage.accessToken
}
