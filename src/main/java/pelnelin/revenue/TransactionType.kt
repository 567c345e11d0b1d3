/*
 * Names each transaction kind with a string code matching its constant name.
 */
package pelnelin.revenue

enum class TransactionType(val code: String) {
    PAYMENT("PAYMENT"),
    VOID("VOID");

    companion object
}
