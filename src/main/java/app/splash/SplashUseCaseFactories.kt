package app.splash

import com.lorvonix.domain.usecase.init.MergeInitUseCase
import com.lorvonix.domain.usecase.sessionrestore.MergeSessionRestoreUseCase
import com.lorvonix.domain.usecase.unhandledtrip.UnhandledTripUseCase
import com.lorvonix.ui.splash.SplashViewModel

/**
 * The splash view model's use cases, each built through its injected lazy on first access of the
 * view model's `lazy` that holds the factory.
 */
class UnhandledTripUseCaseFactory(private val viewModel: SplashViewModel) : () -> UnhandledTripUseCase {
    override fun invoke(): UnhandledTripUseCase = viewModel.lazyUnhandledTripUseCase.get()
}

class RestoreUseCaseFactory(private val viewModel: SplashViewModel) : () -> MergeSessionRestoreUseCase {
    override fun invoke(): MergeSessionRestoreUseCase = viewModel.lazyRestoreUseCase.get()
}

class InitUseCaseFactory(private val viewModel: SplashViewModel) : () -> MergeInitUseCase {
    override fun invoke(): MergeInitUseCase = viewModel.lazyInitUseCase.get()
}
