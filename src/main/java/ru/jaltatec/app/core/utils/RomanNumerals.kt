/*
 * Converts numbers to Roman numerals by greedy subtraction over paired tables of values and
 * symbols; stringToRoman parses text first.
 */
package ru.jaltatec.app.core.utils

/**
 * Period numbers as Roman numerals; words (e.g. "yearly") come back as they are.
 */
object RomanNumerals {
    private val values = intArrayOf(1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1)
    private val symbols = arrayOf("M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I")

    fun integerToRoman(number: Int?): String {
        var rest = number ?: return ""
        // Zero and negative numbers come back as digits, so -2 gives "-2".
        if (rest <= 0) return rest.toString()
        val result = StringBuilder()
        for (i in values.indices) {
            // For 1994 the loop appends M, CM, XC and IV, giving MCMXCIV.
            while (rest >= values[i]) {
                rest -= values[i]
                result.append(symbols[i])
            }
        }
        return result.toString()
    }

    fun stringToRoman(value: String?): String {
        // " 3 " gives III, text that does not parse comes back unchanged, and null gives an empty
        // string.
        val number = value?.trim()?.toIntOrNull() ?: return value ?: ""
        return integerToRoman(number)
    }
}
