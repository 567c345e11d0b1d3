/*
 * Precompiled regexes that PasswordValidator uses to reject repeated characters, ordered digit
 * runs and letters in alphabetical order.
 */
package passwordvalidation

object PasswordPatterns {
    val ONLY_ONE_LETTER = Regex("^([a-z])\\1+$")
    val TRIPLE_REPEAT = Regex("(.)\\1{2}")
    /**
     * Each digit is optional, so any increasing subsequence of five to ten digits matches: 13579
     * matches, 12354 does not.
     */
    val ASCENDING_FROM_ONE = Regex("^(?=\\d{5,10}$)1?2?3?4?5?6?7?8?9?0?$")
    val ASCENDING_DIGITS = Regex("^(?=\\d{5,10}$)0?1?2?3?4?5?6?7?8?9?$")
    val DESCENDING_TO_ONE = Regex("^(?=\\d{5,10}$)0?9?8?7?6?5?4?3?2?1$")
    val DESCENDING_TO_ZERO = Regex("^(?=\\d{5,10}$)9?8?7?6?5?4?3?2?1?0$")
    val ALPHABET_SEQUENCE = Regex("^a*b*c*ç*d*e*f*g*ğ*h*ı*i*j*k*l*m*n*o*ö*p*q*r*s*ş*t*u*ü*v*w*x*y*z*$")
}
