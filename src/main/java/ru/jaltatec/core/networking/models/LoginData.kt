/*
 * Holds the client credentials and optional account fields sent with login-related requests, made
 * serializable through kotlinx.serialization. The nested Builder takes the three fixed client
 * values in its constructor and collects the optional fields through chained setters. Each setter
 * returns the same builder. build() then copies everything into a new LoginData, and any field
 * never set stays null.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class LoginData(
    val clientId: String,
    val clientSecret: String,
    val scope: String,
    val username: String?,
    val password: String?,
    val token: String? = null,
    val agreeTerms: Boolean? = false,
    val email: String? = null,
    val phone: String? = null,
    val passwordRepeat: String? = null,
    val newPassword: String? = null,
    val newPasswordRepeat: String? = null,
    val esiaTicket: String? = null
) {
    /**
     * Every setter returns the concrete Builder rather than IBuilder, so calls can be chained and
     * still reach build().
     */
    interface IBuilder{
        fun setUserName(value: String): Builder
        fun setPassword(value: String): Builder
        fun setPasswordRepeat(value: String): Builder
        fun setAgreeTerms(value: Boolean): Builder
        fun setToken(value: String): Builder
        fun setResulEmail(value: String): Builder
        fun setResulPhone(value: String): Builder
        fun setNewPassword(value: String): Builder
        fun setNewPasswordRepeat(value: String): Builder
        fun setEsiaTicket(value: String?): Builder
    }
/**
 * As a data class, equals and hashCode use only the constructor values clientId, clientSecret and
 * scope, so two builders with different setter values still compare equal.
 */
data class Builder(private val clientId: String,
                   private val clientSecret: String,
                   private val scope: String,
                   ) : IBuilder {

    private var username: String? = null
    private var password: String? = null
    private var passwordRepeat: String? = null
    private var token: String? = null
    /**
     * This starts as null, so build() passes null unless setAgreeTerms is called, even though
     * LoginData's own default is false.
     */
    private var agreeTerms: Boolean? = null
    private var email: String? = null
    private var phone: String? = null
    private var newPassword: String? = null
    private var newPasswordRepeat: String? = null
    private var esiaTicket: String? = null

    override fun setUserName(value: String): Builder = apply { username = value }
    override fun setPassword(value: String): Builder = apply { password = value }
    override fun setPasswordRepeat(value: String): Builder = apply { passwordRepeat = value }
    override fun setToken(value: String): Builder = apply { token = value }
    override fun setAgreeTerms(value: Boolean): Builder = apply { agreeTerms = value }
    override fun setResulEmail(value: String): Builder = apply { email = value }
    override fun setResulPhone(value: String): Builder = apply { phone = value }
    override fun setNewPassword(value: String): Builder = apply { newPassword = value }
    override fun setNewPasswordRepeat(value: String): Builder = apply { newPasswordRepeat = value }
    /**
     * This is the only setter that accepts null, so it can clear a ticket set earlier.
     */
    override fun setEsiaTicket(value: String?): Builder = apply { esiaTicket = value }

    /**
     * The arguments are positional, and passwordRepeat comes after phone to match LoginData's
     * parameter order, not the builder's field order.
     */
    fun build(): LoginData =
        LoginData( clientId,
            clientSecret,
            scope,
            username,
            password,
            token,
            agreeTerms,
            email,
            phone,
            passwordRepeat,
            newPassword,
            newPasswordRepeat,
            esiaTicket
        )
    }
}
