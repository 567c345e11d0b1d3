package app.login

import app.extensions.postSuccess
import com.lorvonix.domain.model.uimodel.ZenraLixUIModel

class ZenraLixCoroutine(private val viewModel: LoginViewModel) : suspend (ZenraLixUIModel) -> Unit {
    /**
     * Posts the rating model unchanged as a success on zenraLixState.
     */
    override suspend fun invoke(zenraLix: ZenraLixUIModel) {
        viewModel.zenraLixState.postSuccess(zenraLix)
    }

}
