/*
 * Reads the subscription status from successful JSON answers and passes the paid flag to both the
 * settings store and the subscription state provider, so the stored flag and the live one change
 * together. The call goes on down the chain first, and the answer is only inspected on its way
 * back. The body is peeked rather than consumed, so the caller still reads the whole answer
 * unchanged.
 */
package ru.jaltatec.app.core.networking.interceptors

import android.content.Context
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Interceptor
import okhttp3.Response
import ru.jaltatec.app.core.networking.JsonConverter
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.ISubscriptionStateProvider

/**
 * Every JSON answer that carries mobileSubscriptionStatus updates the backend payment state.
 */
class PaymentStateInterceptor(
    private val settingsRepository: SettingsRepository,
    private val context: Context,
    private val subscriptionStateProvider: ISubscriptionStateProvider,
    private val jsonConverter: JsonConverter
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val contentType = response.body?.contentType()
        // Only a 2xx answer with a json media subtype is read; an error answer or a non-JSON body
        // leaves both payment states as they were.
        if (response.isSuccessful && contentType?.subtype == "json") {
            // A parse failure, a body that is not a JSON object, or a field that is not a
            // primitive all turn into null here, so a bad body never fails the call.
            val status = runCatching {
                // At most MAX_BODY bytes are copied; text cut short mid-object fails to parse and
                // reads as no status.
                val element = jsonConverter.json.parseToJsonElement(response.peekBody(MAX_BODY).string())
                (element as? JsonObject)?.get(STATUS_FIELD)?.jsonPrimitive?.contentOrNull
            }.getOrNull()
            if (status != null) {
                val isPaid = BaseResponse(mobileSubscriptionStatus = status).isPaid()
                // The stored flag is written before the live provider emits, so a subscriber that
                // reads the settings on that emission sees the new value.
                settingsRepository.setBackendPaymentState(isPaid)
                subscriptionStateProvider.updateBackendPaymentState(isPaid)
            }
        }
        return response
    }

    companion object {
        /**
         * 4 × 1024 × 1024 = 4,194,304 bytes.
         */
        private const val MAX_BODY = 4L * 1024 * 1024
        private const val STATUS_FIELD = "mobileSubscriptionStatus"
    }
}
