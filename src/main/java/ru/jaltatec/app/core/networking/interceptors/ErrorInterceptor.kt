/*
 * Runs each call and either returns a successful response unchanged or throws. The three java.net
 * transport failures are rethrown as their core counterparts, other IO failures pass through as
 * they are, and an error response's body is read as a BaseResponse to pick the exception and its
 * message.
 */
package ru.jaltatec.app.core.networking.interceptors

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.JsonConverter
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.BaseResponseException
import ru.jaltatec.core.networking.ConnectException
import ru.jaltatec.core.networking.HttpException
import ru.jaltatec.core.networking.ServiceUnavailableException
import ru.jaltatec.core.networking.SocketTimeoutException
import ru.jaltatec.core.networking.UnauthorizedException
import ru.jaltatec.core.networking.UnknownHostException
import ru.jaltatec.core.networking.WorksOnServerException

/**
 * Turns failed calls into the CustomNetworkException family: transport failures by their kind,
 * 401 to UnauthorizedException, 503 to WorksOnServerException (server maintenance) or
 * ServiceUnavailableException, other error answers to BaseResponseException with the server's
 * description, or HttpException when the body carries none. Successful answers pass unchanged.
 */
class ErrorInterceptor(
    private val context: Context,
    private val jsonConverter: JsonConverter
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = try {
            chain.proceed(chain.request())
        } catch (e: java.net.SocketTimeoutException) {
            throw SocketTimeoutException(e.message ?: context.getString(R.string.unknown_error))
        } catch (e: java.net.UnknownHostException) {
            throw UnknownHostException(e.message)
        } catch (e: java.net.ConnectException) {
            throw ConnectException(e.message ?: context.getString(R.string.unknown_error))
        }
        if (response.isSuccessful) {
            return response
        }
        // peekBody reads at most 64 KiB (65,536 bytes) without consuming the body; a read or parse
        // failure just leaves no BaseResponse.
        val body = runCatching { response.peekBody(MAX_ERROR_BODY).string() }.getOrNull()
        val baseResponse = body?.let {
            runCatching { jsonConverter.json.decodeFromString(BaseResponse.serializer(), it) }.getOrNull()
        }
        val description = baseResponse?.description
        // The response is closed before throwing, because it is never returned on this path.
        response.close()
        // The first match wins: a 401, or any code whose body type is authorizationFailed, becomes
        // UnauthorizedException even on a 503. A 503 with errorCode Maintenance becomes
        // WorksOnServerException. A 404 with no parseable body ends as HttpException whose message
        // is HTTP 404 followed by the status message.
        when {
            response.code == 401 || baseResponse?.type == AUTHORIZATION_FAILED ->
                throw UnauthorizedException(description ?: response.message)
            response.code == 503 && baseResponse?.errorCode == MAINTENANCE ->
                throw WorksOnServerException(description ?: response.message)
            response.code == 503 ->
                throw ServiceUnavailableException(description ?: response.message)
            baseResponse?.hasError() == true && !description.isNullOrEmpty() ->
                throw BaseResponseException(description)
            else ->
                throw HttpException(description ?: "HTTP ${response.code} ${response.message}")
        }
    }

    companion object {
        private const val MAX_ERROR_BODY = 64 * 1024L
        private const val AUTHORIZATION_FAILED = "authorizationFailed"
        private const val MAINTENANCE = "Maintenance"
    }
}
