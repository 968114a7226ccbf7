package ru.jaltatec.core.networking

/**
 * Comma-separated without spaces; entry casing is mixed and is kept exactly as written.
 */
fun getScope() = "Schools,Relatives,EduGroups,Lessons,marks,EduWorks,Avatar"

/**
 * The same scope for callers that read it as a property.
 */
@get:JvmName("scopeValue")
val scope: String
    get() = getScope()
