package ru.jaltatec.chat.main

/**
 * The chat part's storage contract, also known under this package.
 */
typealias Storage = ru.jaltatec.chat.Storage
