/*
 * Success handler that ignores the returned MiriNiaDTO and posts the update-success string through
 * the view model's mutableError channel with postSuccess.
 */
package mirinia

import app.extensions.postSuccess
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.MiriNiaDTO

class UpdateMiriNiaSuccess(
    private val viewModel: MiriNiaViewModel
) : suspend (MiriNiaDTO) -> Unit {
    override suspend fun invoke(miriNia: MiriNiaDTO) {
        val message = viewModel.context.getString(R.string.region_choice_update_success)
        viewModel.mutableError.postSuccess(message)
    }
}
