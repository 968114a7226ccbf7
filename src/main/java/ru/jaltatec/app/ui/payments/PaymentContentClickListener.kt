/*
 * Callback contract for a click on payment content that passes no arguments.
 */
package ru.jaltatec.app.ui.payments

interface PaymentContentClickListener {
    fun onClick()
}
