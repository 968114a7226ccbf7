package ru.jaltatec.app.core.networking.responses

data class WorkMark (
    val workId: Long?,
    val marks: List<Mark>?
) {
    /**
     * Two or more marks give "first/second", for example "5/4", and any further marks are ignored;
     * null or empty gives "".
     */
    fun getMark(): String {
        marks?.let {
            if (it.isNotEmpty()) {
                return if (it.size > 1) {
                    "${it[0].value}/${it[1].value}"
                } else {
                    "${it[0].value}"
                }
            }
        }
        return ""
    }

    /**
     * Returns the lesser mark of the two. If not two marks were provided, returns the first
     * element or null. Null is also returned if an exception occurs in parsing.
     *
     * @return [Mark]
     */
    fun getWorstMark(): Mark? {
        marks?.let {
            // With fewer than two marks there is nothing to compare
            if (it.size in 0..1) {
                return it.firstOrNull()
            }
            return try {
                // Fighting with evil 5- and 5+
                val firstValue = withoutSign(it[0].value) ?: "0"
                val secondValue = withoutSign(it[1].value) ?: "0"

                // On a tie the second mark is returned. A non-numeric value throws here, and the
                // catch turns that into null.
                if (firstValue.toInt() < secondValue.toInt()) it[0]
                else it[1]
            } catch (e: Exception) {
                null
            }

        }
        return null
    }

    /**
     * Returns the passed [markValue] stripped of substrings denoting
     * whether the mark should be rounded up or down.
     *
     * Will return null if the passed value is null.
     *
     * @param markValue value to strip.
     * @return the given value stripped of signs.
     */
    private fun withoutSign(markValue: String?): String? {
        markValue?.let {
            var result = it
            // "-" is tried first and then "+", so "5+-" also becomes "5".
            for (sign in listOf("-", "+")) {
                result = result.removeSuffix(sign)
            }
            return result
        }
        return null
    }
}
