package ru.jaltatec.app.core.networking

import android.content.Context
import ru.jaltatec.app.R

/**
 * The one setting that points the app at its server: the string resource api_base_url, unless
 * the Java system property dnevnik.server names another base URL. Read once, when the application
 * starts.
 */
object ServerConfig {
    const val SERVER_PROPERTY = "dnevnik.server"

    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"

    @Volatile
    private var configuredBaseUrl: String? = null

    fun init(context: Context) {
        configuredBaseUrl = context.getString(R.string.api_base_url)
    }

    /**
     * The base URL with a trailing slash.
     */
    val baseUrl: String
        get() {
            val url = System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotBlank() }
                ?: configuredBaseUrl
                ?: DEFAULT_BASE_URL
            return if (url.endsWith("/")) url else "$url/"
        }

    /**
     * An absolute URL on the server for a path relative to the base URL.
     */
    fun url(path: String): String = baseUrl + path.removePrefix("/")
}
