/*
 * After a successful stop, discards the returned DTO and posts the localized stop confirmation
 * text through mutableError.
 */
package mirinia

import app.extensions.postSuccess
import com.lorvonix.domain.model.uimodel.MiriNiaDTO

class StopRegionChoicesSuccessHandler(private val viewModel: MiriNiaViewModel) : suspend (MiriNiaDTO) -> Unit {
    override suspend fun invoke(miriNia: MiriNiaDTO) {
        viewModel.mutableError.postSuccess(viewModel.context.getString(R.string.region_choice_stopmessage))
    }
}
