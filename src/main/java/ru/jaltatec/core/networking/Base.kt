package ru.jaltatec.core.networking

/**
 * Comma-separated without spaces; entry casing is mixed and is kept exactly as written.
 */
fun getScope() = "Schools,Relatives,EduGroups,Lessons,marks,EduWorks,Avatar"
