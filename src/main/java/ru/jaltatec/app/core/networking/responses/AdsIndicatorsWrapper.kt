/*
 * Wraps an array of indicators so that equality follows the array's contents.
 */
package ru.jaltatec.app.core.networking.responses

data class AdsIndicatorsWrapper(val ids: Array<AdsIndicator>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AdsIndicatorsWrapper

        // contentEquals compares elements pairwise, whereas the generated equals would compare
        // only the array references.
        if (!ids.contentEquals(other.ids)) return false

        return true
    }

    override fun hashCode(): Int {
        // Stays consistent with equals, since equal contents give equal hashes.
        return ids.contentHashCode()
    }
}
