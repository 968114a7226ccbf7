/*
 * Sits in the OkHttp chain and watches each call: an exception from proceed is reported and
 * rethrown unchanged, and a non-2xx response is reported and still returned as is.
 */
package ru.jaltatec.app.core.networking.interceptors

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Response
import ru.jaltatec.core.repository.SettingsRepository

/**
 * Reports failed calls (error answers and transport failures) to Crashlytics with the user id;
 * without Firebase they only go to the log.
 */
class CrashlyticsErrorsInterceptor(
    private val settingsRepository: SettingsRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            report("${request.method} ${request.url.encodedPath} failed: ${e.message}", e)
            throw e
        }
        if (!response.isSuccessful) {
            report("${request.method} ${request.url.encodedPath} -> ${response.code}", null)
        }
        return response
    }

    /**
     * The log line is always written, and runCatching keeps a missing Firebase setup or any other
     * Crashlytics failure from breaking the call. An HTTP error carries no throwable, so a plain
     * Exception holding the message is recorded instead.
     */
    private fun report(message: String, throwable: Throwable?) {
        Log.w(TAG, message)
        runCatching {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setUserId(settingsRepository.userId?.toString().orEmpty())
            crashlytics.recordException(throwable ?: Exception(message))
        }
    }

    companion object {
        private const val TAG = "HttpErrors"
    }
}
