package ru.jaltatec.app.core.networking

import kotlinx.serialization.json.Json

/**
 * The app's one kotlinx.serialization configuration, for code that encodes or decodes by hand.
 */
class JsonConverter(val json: Json)
