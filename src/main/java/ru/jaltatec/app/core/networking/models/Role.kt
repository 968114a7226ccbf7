/*
 * Lists three user roles; declaration order fixes each ordinal.
 */
package ru.jaltatec.app.core.networking.models

enum class Role {
    Teacher,
    Parent,
    Student
}
