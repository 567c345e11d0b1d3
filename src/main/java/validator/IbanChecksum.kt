package validator

/**
 * The IBAN check digits test (ISO 13616, mod 97): the first four characters move to the end,
 * letters become numbers (A = 10 ... Z = 35), and the resulting number must leave 1 when divided
 * by 97. Whitespace is ignored; any other character fails.
 */
object IbanChecksum {

    @JvmStatic
    fun isValid(iban: String): Boolean {
        val compact = iban.filterNot { it.isWhitespace() }.uppercase()
        if (compact.length < 5) {
            return false
        }
        val rearranged = compact.substring(4) + compact.substring(0, 4)
        var remainder = 0
        for (ch in rearranged) {
            val value = when (ch) {
                in '0'..'9' -> ch - '0'
                in 'A'..'Z' -> ch - 'A' + 10
                else -> return false
            }
            // Letters stand for two digits, so the remainder is shifted by two places for them.
            remainder = if (value < 10) (remainder * 10 + value) % 97 else (remainder * 100 + value) % 97
        }
        return remainder == 1
    }
}
