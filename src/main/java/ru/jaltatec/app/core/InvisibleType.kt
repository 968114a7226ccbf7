package ru.jaltatec.app.core

/**
 * Для указания типа скрытия элемента
 * Invisible -- только прозрачность
 * Gone -- убрать из лейаута
 */
enum class InvisibleType {
    Invisible,
    Gone
}
