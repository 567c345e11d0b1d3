/*
 * After a successful create, ignores the returned DTO and posts the localized create confirmation
 * text through the view model's mutableError.
 */
package mirinia

import app.extensions.postSuccess
import com.lorvonix.domain.model.uimodel.MiriNiaDTO

class CreateMiriNiaSuccessHandler(private val viewModel: MiriNiaViewModel) : suspend (MiriNiaDTO) -> Unit {
    override suspend fun invoke(miriNia: MiriNiaDTO) {
        viewModel.mutableError.postSuccess(viewModel.context.getString(R.string.region_choice_createmessage))
    }
}
