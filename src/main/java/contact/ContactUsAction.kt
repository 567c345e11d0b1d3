/*
 * Sends one contact message through the view model's contact-us use case.
 */
package contact

internal class ContactUsAction(
    private val viewModel: ContactViewModel,
    private val contactMessage: String
) {
    suspend fun run() = viewModel.contactUsUseCase.executeApi(contactMessage)
}
