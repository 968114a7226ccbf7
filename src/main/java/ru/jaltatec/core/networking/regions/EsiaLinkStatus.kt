/*
 * Lists three link outcomes, Success and two distinct error cases.
 */
package ru.jaltatec.core.networking.regions

enum class EsiaLinkStatus {
    Success,
    DifferentAccountNamesError,
    EsiaAccountLevelError
}
