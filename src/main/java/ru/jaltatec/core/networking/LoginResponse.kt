/*
 * Describes the result of a login call as data classes that kotlinx.serialization decodes from
 * JSON and that also implement java.io.Serializable. Every property is nullable with a null
 * default, so keys absent from the payload decode as null instead of failing. Credentials carries
 * the token data, while ValidationRules and its nested rule lists carry regex-based checks for
 * email, phone and password.
 */
package ru.jaltatec.core.networking

import java.time.OffsetDateTime

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer
import ru.jaltatec.core.networking.manualLink.EsiaManualLinkResult
import ru.jaltatec.core.networking.models.ActivationData

@Serializable
data class LoginResponse(
    val credentials: Credentials? = null,
    var activationData: ActivationData? = null,
    val reason: String? = null,
    val validationRules: ValidationRules? = null,
    val teacherAppLink: String? = null,
    val esiaManualLinkResult: EsiaManualLinkResult? = null,
) : BaseResponse(), java.io.Serializable {

    @Serializable
    data class Credentials(
        val scope: String? = null,
        val accessToken: String? = null,
        @JsonNames("user") val userId: Long? = null,
        val refreshToken: String? = null,
        @Serializable(OffsetDateTimeSerializer::class)
        val expiresDate: OffsetDateTime? = null
    ) : java.io.Serializable

    enum class Reason {
        Authenticate,
        ChangePassword,
        FirstLogin,
        TeacherHaveNotAccess,
        HaveNotActiveMemberships
    }

    companion object {
        const val SERIALIZABLE_NAME = "LoginResponse"
    }

    @Serializable
    data class ValidationRules(
        val emailValidationRules: List<ValidationRule>? = null,
        val phoneValidationRules: List<ValidationRule>? = null,
        val passwordUnacceptableRules: List<ValidationRule>? = null,
        val passwordLevelRules: PasswordLevelRules? = null,
    ) : java.io.Serializable {
        companion object {
            const val SERIALIZABLE_NAME = "ValidationRules"
        }
    }

    @Serializable
    data class ValidationRule(
        val regexs: List<String>? = null,
        val message: String? = null
    ) : java.io.Serializable

    /**
     * Splits password checks into three named strength levels, each holding its own list of rules.
     */
    @Serializable
    data class PasswordLevelRules(
        val unreliable: List<ValidationRule>? = null,
        val good: List<ValidationRule>? = null,
        val strong: List<ValidationRule>? = null,
    ) : java.io.Serializable
}
