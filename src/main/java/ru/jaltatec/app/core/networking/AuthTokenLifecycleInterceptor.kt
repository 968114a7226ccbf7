/*
 * Attaches the stored access token to each outgoing request as an Access-Token header, first
 * refreshing it when it expires within three days. The refresh is a POST of client credentials and
 * the refresh token, sent down the same chain. A successful reply is saved to the settings
 * repository, so the header built afterwards carries the new token. If the new token also expires
 * within the gap, a flag stops any later refresh attempts for this interceptor instance.
 */
package ru.jaltatec.app.core.networking

import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.repository.SettingsRepository

class AuthTokenLifecycleInterceptor(
    val settingsRepository: SettingsRepository,
    val jsonConverter: JsonConverter
) : Interceptor {

    private val refreshTokenGapDays = 3L //три дня, за этим периодом идет обновление access_token

    private var doNotRefreshTokenAgain = false

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val currentTokenExpirationDate = settingsRepository.getAuthTokenExpireDate()

        // Skips the refresh check for the credentials login request and when no expiry date is
        // stored.
        if (!request.url.pathSegments.contains("bycredentials")  && !doNotRefreshTokenAgain && currentTokenExpirationDate != null) {
            val currentTime = System.currentTimeMillis()
            val refreshTokenGapMs = TimeUnit.DAYS.toMillis(refreshTokenGapDays)
            // A refresh happens only inside the window. For example, an expiry two days away is
            // earlier than now plus three days and still in the future, so it refreshes. An
            // expired token, or one expiring five days out, is left alone.
            if (
                settingsRepository.getRefreshToken().orEmpty().isNotEmpty()
                && currentTokenExpirationDate.time < currentTime + refreshTokenGapMs
                && currentTokenExpirationDate.time > currentTime
            ) {
                refreshToken(chain)
            }
        }

        // The token is read after any refresh. Removing the header first keeps a single
        // Access-Token value.
        return if (settingsRepository.accessToken.isNullOrBlank()) {
            chain.proceed(request)
        } else {
            chain.proceed(
                request
                    .newBuilder()
                    .removeHeader("Access-Token")
                    .addHeader("Access-Token", settingsRepository.accessToken.orEmpty())
                    .build()
            )
        }
    }

    private fun refreshToken(chain: Interceptor.Chain) {
        val requestData = RequestData(
            clientId = "CLIENT_ID_PLACEHOLDER",
            clientSecret = "CLIENT_SECRET_PLACEHOLDER",
            refreshToken = settingsRepository.getRefreshToken().orEmpty()
        )
        val body = chain.request()
            .newBuilder()
            .post(
                jsonConverter.json.encodeToString(requestData)
                    .toRequestBody("application/json".toMediaTypeOrNull())
            )
            .url(ServerConfig.url("mobile/$apiVersion/authorizations/byrefreshtoken"))
            .build()
        // proceed passes the refresh request to the interceptors after this one, so it does not
        // come back through this method.
        val response = chain.proceed(body)
        if (response.isSuccessful) {
            response.body?.string()?.let { responseText ->
                val loginResponse = jsonConverter.json.decodeFromString<LoginResponse.Credentials>(responseText)
                settingsRepository.setLoginData(loginResponse, settingsRepository.getLastAccount())
                checkNewTokenExpireDate(loginResponse)
            }
        }
        response.close()
    }

    private fun checkNewTokenExpireDate(loginResponse: LoginResponse.Credentials) {
        loginResponse.expiresDate?.let { expiresDate ->
            if (expiresDate < OffsetDateTime.now().plusDays(refreshTokenGapDays)) {
                doNotRefreshTokenAgain = true // чтобы не зациклиться на обновлении access_token, если новый тоже скоро истекает
            }
        }
    }

    @Serializable
    data class RequestData(
        val clientId: String,
        val clientSecret: String,
        val refreshToken: String
    )

}
