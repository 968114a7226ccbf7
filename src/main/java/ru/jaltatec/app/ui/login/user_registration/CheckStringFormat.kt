package ru.jaltatec.app.ui.login.user_registration

import ru.jaltatec.core.networking.LoginResponse

/**
 * Checks a value against the server's validation rules. A rule is broken when one of its regexs
 * finds no match in the value. With showAnyError every broken rule's message is passed to onFail,
 * one per line; otherwise only the first one. When no rule is broken, onSuccess gets the value.
 */
fun checkStringFormat(
    valueToCheck: String,
    rules: List<LoginResponse.ValidationRule>,
    onFail: (String) -> Unit,
    onSuccess: (String) -> Unit,
    showAnyError: Boolean,
) {
    val brokenRules = rules.filter { rule ->
        rule.regexs?.any { regex -> !regex.toRegex().containsMatchIn(valueToCheck) } == true
    }

    when {
        brokenRules.isEmpty() -> onSuccess(valueToCheck)
        showAnyError -> onFail(brokenRules.joinToString("\n") { it.message ?: "" })
        else -> onFail(brokenRules.first().message ?: "")
    }
}
