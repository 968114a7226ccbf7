/*
 * Holds login fields for Gson, with login written under the key username; the client values and
 * scope have defaults, and scope calls getScope().
 */
package ru.jaltatec.app.core.networking.models

import com.google.gson.annotations.SerializedName

import ru.jaltatec.app.core.networking.getScope

class Credentials constructor(
    @SerializedName("username")
    val login: String,
    val password: String,
    val client_id: String = "YOUR_CLIENT_ID",
    val client_secret: String = "YOUR_CLIENT_SECRET",
    val scope: String = getScope()
)
