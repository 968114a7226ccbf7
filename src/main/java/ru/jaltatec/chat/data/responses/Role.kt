package ru.jaltatec.chat.data.responses

/**
 * The user roles the chat distinguishes.
 */
enum class Role {
    Teacher,
    Parent,
    Student
}
