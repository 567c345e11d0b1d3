package app.di2;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.injection.DoubleCheckProvider;
import app.injection.ScopedProvider;
import app.login.LoginViewModel;
import app.security.EncryptedStore;
import app.splash.SplashViewModel;
import com.lorvonix.domain.usecase.login.LoginResultMapper;
import com.lorvonix.domain.usecase.login.LoginUseCase;
import com.lorvonix.domain.usecase.mergeloginusecase.MergeLoginUseCase;
import passwordvalidation.PasswordValidator;
import ui.input.ResourceBackedField;
import ui.input.ValidatedFieldI;
import validation3.PhoneValidator;
import com.lorvonix.domain.usecase.checksubscription.CheckSubscriptionUseCase;
import com.lorvonix.domain.usecase.getpushtoken.GetAndSendPushTokenUseCase;
import com.lorvonix.domain.usecase.getpushtoken.GetFirebaseMessagingTokenUseCase;
import com.lorvonix.domain.usecase.getpushtoken.GetHuaweiPushTokenUseCase;
import com.lorvonix.domain.usecase.reconnection.ReconnectionUseCase;
import com.lorvonix.domain.usecase.updatepushinfo.UpdatePushInfoUseCase;
import com.lorvonix.ui.home.HostViewModel;
import ui.main.MainViewModel;
import com.lorvonix.domain.usecase.getoptions.GetOptionsUseCase;
import com.lorvonix.domain.usecase.getprofile.GetProfileUseCase;
import com.lorvonix.domain.usecase.init.MergeInitUseCase;
import com.lorvonix.domain.usecase.sessionrestore.MergeSessionRestoreUseCase;
import com.lorvonix.domain.usecase.unhandledtrip.UnhandledTripResponseMapper;
import com.lorvonix.domain.usecase.unhandledtrip.UnhandledTripResultMapper;
import com.lorvonix.domain.usecase.unhandledtrip.UnhandledTripUseCase;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;

/**
 * The view-model component: HiltViewModelFactory looks the requested class up in
 * getHiltViewModelMap(). Only classes named in the key map of ActivityComponent.getEntryPoint()
 * are asked for here; every other view model is built by the default factory.
 */
public final class ViewModelCImpl implements dagger.hilt.android.components.ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    public final AppComponent appComponent;
    public final ViewModelComponent retainedComponent;
    public final SavedStateHandle savedStateHandle;

    public ViewModelCImpl(AppComponent appComponent, ViewModelComponent retainedComponent, SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * Only the view models whose real class name the key map lists are provided here; the keys of
     * the decompiled key map are obfuscated names that match no class of this build.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return ImmutableMap.<Class<?>, Provider<ViewModel>>of(
                SplashViewModel.class, (Provider<ViewModel>) this::createSplashViewModel,
                MainViewModel.class, (Provider<ViewModel>) this::createMainViewModel,
                HostViewModel.class, (Provider<ViewModel>) this::createHostViewModel,
                LoginViewModel.class, (Provider<ViewModel>) this::createLoginViewModel);
    }

    /**
     * The three use cases are handed over lazily: each is built on the view model's first use.
     */
    public final SplashViewModel createSplashViewModel() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule);
        Preconditions.checkNotNull(context);
        ScopedProvider<UnhandledTripUseCase> unhandledTrip = this::createUnhandledTripUseCase;
        ScopedProvider<MergeInitUseCase> mergeInit = this::createMergeInitUseCase;
        ScopedProvider<MergeSessionRestoreUseCase> mergeRestore = this::createMergeSessionRestoreUseCase;
        return new SplashViewModel(context, this.appComponent.createNetworkMonitor(), this.appComponent.createLocationService(),
                this.appComponent.permissionChecker.get(), this.appComponent.driverSessionManager.get(),
                DoubleCheckProvider.lazy(unhandledTrip), DoubleCheckProvider.lazy(mergeInit), DoubleCheckProvider.lazy(mergeRestore));
    }

    /**
     * Built like the one ServiceComponentImpl hands the trip service.
     */
    public final UnhandledTripUseCase createUnhandledTripUseCase() {
        UnhandledTripUseCase useCase = new UnhandledTripUseCase(
                this.appComponent.driverId.get(),
                this.appComponent.sessionRestoreManager.get(),
                this.appComponent.availableRepository.get(),
                this.appComponent.localStorage.get(),
                new UnhandledTripResultMapper(new UnhandledTripResponseMapper(this.appComponent.createNetworkMonitor())));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    /**
     * Init, then the app options (which also reschedule the theme), on the shared config
     * repository.
     */
    public final MergeInitUseCase createMergeInitUseCase() {
        return new MergeInitUseCase(this.appComponent.createInitUseCase(), createGetOptionsUseCase(),
                this.appComponent.serializer.get(), this.appComponent.eventMapper.get());
    }

    public final MergeSessionRestoreUseCase createMergeSessionRestoreUseCase() {
        return new MergeSessionRestoreUseCase(createGetProfileUseCase(), this.appComponent.createSessionRestoreUseCase());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    /**
     * The push-token use case gets a new UpdatePushInfoUseCase from the unscoped provider 28.
     */
    public final MainViewModel createMainViewModel() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule);
        Preconditions.checkNotNull(context);
        GetAndSendPushTokenUseCase pushTokenUseCase = new GetAndSendPushTokenUseCase(
                new GetHuaweiPushTokenUseCase(context, this.appComponent.deviceController.get()),
                new GetFirebaseMessagingTokenUseCase(this.appComponent.deviceController.get()),
                (UpdatePushInfoUseCase) this.appComponent.updatePushInfoProvider.get(),
                this.appComponent.deviceController.get());
        return new MainViewModel(this.appComponent.createNetworkMonitor(), this.appComponent.sessionRestoreManager.get(),
                this.appComponent.chatApi.get(), this.appComponent.createLocationService(),
                this.appComponent.permissionChecker.get(), this.appComponent.createLocationHelper(),
                new ReconnectionUseCase(this.appComponent.socketClient.get(), this.appComponent.tripUpdater.get()),
                pushTokenUseCase, this.appComponent.callStore.get(), this.appComponent.analytics.get());
    }

    public final HostViewModel createHostViewModel() {
        CheckSubscriptionUseCase checkSubscriptionUseCase = new CheckSubscriptionUseCase(this.appComponent.surveyRepository.get());
        checkSubscriptionUseCase.analytics = this.appComponent.analytics.get();
        return new HostViewModel(this.appComponent.createNetworkMonitor(), this.appComponent.driverSessionManager.get(),
                checkSubscriptionUseCase);
    }

    /**
     * The app options (which also reschedule the theme) from the shared config repository.
     */
    public final GetOptionsUseCase createGetOptionsUseCase() {
        GetOptionsUseCase getOptionsUseCase = new GetOptionsUseCase(
                this.appComponent.sessionRestoreRepository.get(),
                this.appComponent.serializer.get(),
                this.appComponent.chatApi.get());
        getOptionsUseCase.analytics = this.appComponent.analytics.get();
        return getOptionsUseCase;
    }

    public final GetProfileUseCase createGetProfileUseCase() {
        GetProfileUseCase getProfileUseCase = new GetProfileUseCase(
                this.appComponent.authRepository.get(),
                this.appComponent.driverSessionManager.get());
        getProfileUseCase.analytics = this.appComponent.analytics.get();
        return getProfileUseCase;
    }

    /**
     * The saved credentials are encrypted with the package name as associated data; the login use
     * case that saves them and the view model that reads them back share one store.
     */
    public final LoginViewModel createLoginViewModel() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule);
        Preconditions.checkNotNull(context);
        EncryptedStore credentialStore = new EncryptedStore(context, context.getPackageName());
        LoginUseCase loginUseCase = new LoginUseCase(credentialStore, this.appComponent.pushTokenRepository.get(),
                this.appComponent.tokenProvider.get(), this.appComponent.createNavigationService(),
                this.appComponent.localStorage.get(), new LoginResultMapper(this.appComponent.createNetworkMonitor()));
        loginUseCase.analytics = this.appComponent.analytics.get();
        MergeLoginUseCase mergeLoginUseCase = new MergeLoginUseCase(loginUseCase, createGetProfileUseCase(), createGetOptionsUseCase());
        ResourceBackedField emailInput = new ResourceBackedField(new PhoneValidator(this.appComponent.createNetworkMonitor()),
                this.appComponent.createNetworkMonitor(), this.appComponent.createNetworkInfo());
        ValidatedFieldI passwordInput = new ValidatedFieldI(new PasswordValidator(this.appComponent.createNetworkMonitor()),
                this.appComponent.createNetworkInfo(), null);
        return new LoginViewModel(this.appComponent.analytics.get(), emailInput, passwordInput, mergeLoginUseCase, credentialStore,
                this.appComponent.serializer.get(), this.appComponent.createNetworkMonitor(), this.appComponent.localStorage.get(),
                this.appComponent.tracker.get(), this.appComponent.createSessionRestoreUseCase(), createUnhandledTripUseCase());
    }
}
