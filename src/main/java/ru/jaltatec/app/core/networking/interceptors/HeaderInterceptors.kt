package ru.jaltatec.app.core.networking.interceptors

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the client platform on every call.
 */
class XPlatformInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Platform", "Android").build())
}

/**
 * Names the app version and the OS version on every call.
 */
class AppDetailsInterceptor(private val appVersion: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("X-App-Version", appVersion)
                .header("X-OS-Version", Build.VERSION.SDK_INT.toString())
                .build()
        )
}
