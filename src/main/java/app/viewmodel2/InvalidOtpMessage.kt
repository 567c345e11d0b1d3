package app.viewmodel2

/**
 * The callback given to showErrorMessage for a code that is empty or not all digits: nothing runs after the alert is
 * closed, the code screen stays for another try.
 */
class InvalidOtpMessage : () -> Unit {
    override fun invoke() {}
}
