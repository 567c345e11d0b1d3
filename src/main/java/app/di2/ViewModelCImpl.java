/*
 * Assembles view models on request. getHiltViewModelMap hands HiltViewModelFactory one Provider
 * per view-model class, and each Provider calls a createX method. That method builds the view
 * model's use cases, mappers and input fields on the spot. Most newX helpers build one use case
 * each and set its analytics field after the constructor, so a use case built any other way needs
 * that assignment added by hand. Long-lived collaborators come from appComponent, the trip status
 * comes from retainedComponent, and savedStateHandle is the one this component was built with. The
 * instance keeps no state besides these three final fields.
 */
package app.di2;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.home.viewmodel.HomeTabsViewModel;
import app.home.viewmodel.HomeViewModel;
import app.analytics5.AnalyticsHolder;
import app.notification.NotificationOperator;
import app.progress.ProgressViewModel;
import app.ui.common3.ActivationViewModel;
import app.ui.login.SuggestDriverViewModel;
import app.validation.SixDigitCodeValidator;
import app.validation4.StringValidator;
import com.lorvonix.domain.usecase.applypos.ApplyPosUseCase;
import com.lorvonix.domain.usecase.checkposstatus.CheckPosStatusResultMapper;
import com.lorvonix.domain.usecase.checkposstatus.CheckPosStatusUseCase;
import com.lorvonix.domain.usecase.enablecommunicationpref.EnableCommunicationPrefUseCase;
import com.lorvonix.domain.usecase.forgetpassword.ForgotPasswordUseCase;
import com.lorvonix.domain.usecase.getannouncementlist.GetAnnouncementListUseCase;
import com.lorvonix.domain.usecase.getcurrentmonthlysummary.GetCurrentMonthlySummaryUseCase;
import com.lorvonix.domain.usecase.gethomeannouncementlist.GetHomeAnnouncementListUseCase;
import com.lorvonix.domain.usecase.gethomedynamictoolbar.GetHomeDynamicToolbarUseCase;
import com.lorvonix.domain.usecase.gethomedynamictoolbar.HomeDynamicToolbarUiModelMapper;
import com.lorvonix.domain.usecase.gridmap.GridMapUseCase;
import com.lorvonix.domain.usecase.incomingupdate.IncomingUpdateUseCase;
import com.lorvonix.domain.usecase.jointieredcampaign.JoinAldaVikUseCase;
import com.lorvonix.domain.usecase.logout.LogoutUseCase;
import com.lorvonix.domain.usecase.markbioverification.MarkBioVerificationUseCase;
import com.lorvonix.domain.usecase.offerpreferences.MiriNiaMapper;
import com.lorvonix.domain.usecase.offerpreferences.GetOfferPreferencesUseCase;
import com.lorvonix.domain.usecase.offerpreferences.OfferPreferencesMapper;
import com.lorvonix.domain.usecase.readannouncement.MergeReadAnnouncementUseCase;
import com.lorvonix.domain.usecase.readannouncement.ReadAnnouncementUseCase;
import com.lorvonix.domain.usecase.sendotp.SendOTPUseCase;
import com.lorvonix.domain.usecase.smartroutefinished.SmartRouteFinishedMapper;
import com.lorvonix.domain.usecase.smartroutefinished.SmartRouteFinishedUseCase;
import com.lorvonix.domain.usecase.suggestdriver.SuggestDriverUseCase;
import com.lorvonix.domain.usecase.updateagreementchoice.UpdateAgreementChoiceUseCase;
import com.lorvonix.domain.usecase.verificationsteps.GetVerificationFlowUseCase;
import com.lorvonix.domain.usecase.verificationsteps.GetVerificationStepsUseCase;
import com.lorvonix.domain.usecase.verifyforgotpassword.VerifyForgotPasswordUseCase;
import ui.forgotpassword.ForgotPasswordViewModel;
import ui.input.ContextBackedField;
import ui.input.FormField;
import ui.input.ValidatedField;
import ui.input.ValidatedFieldF;
import amani.DocumentCallback;
import announcement.AnnouncementListViewModel;
import announcement.detail.AnnouncementDetailViewModel;
import app.accountmenu.AccountMenuViewModel;
import app.agreement.EnlightenmentViewModel;
import app.callbacks2.DocumentInfoViewModel;
import app.campaigns.CampaignsViewModel;
import app.chart.MonthlyRevenueViewModel;
import app.deeplink.DeepLinkViewModel;
import app.errors2.GrpcProvider;
import app.hilt.fragment.PreferencesViewModel;
import app.hilt2.SearchQueryViewModel;
import app.loyalty.pastcalls.PastCallsViewModel;
import app.loyalty2.LoyaltyDegreeAchievementViewModel;
import app.loyalty2.LoyaltyViewModel;
import app.maps.MapViewModel;
import app.mapsearch.SearchResultViewModel;
import app.menu.MenuViewModel;
import app.nexttrip.NextTripViewModel;
import app.payment.PaymentDialogViewModel;
import app.pelnelin.callbacks.PelneLinPaymentViewModel;
import app.revenue.weekly.WeeklyRevenueViewModel;
import app.revenue2.DailyRevenueViewModel;
import app.routeselect.RouteSelectionViewModel;
import app.screen.RevenueViewModel;
import app.sysaVia.SysaViaViewModel;
import com.lorvonix.ui.trip.request.TripRequestViewModel;
import app.trip3.TripViewModel;
import app.trip4.UploadDocumentViewModel;
import app.ui.applicationstatus.ApplicationStatusViewModel;
import app.ui.base2.CommunicationPrefsViewModel;
import app.ui.common.CallTabsViewModel;
import app.ui.common2.PelneLinRevenueViewModel;
import app.ui.fragment.ContactInfoViewModel;
import app.vehicleinfo.ui.VehicleInfoViewModel;
import campaign.detail.CampaignDetailViewModel;
import chat.ChatViewModel;
import com.lorvonix.domain.usecase.accepttrip.StartTripResponseMapper;
import com.lorvonix.domain.usecase.accepttrip.StartTripResultMapper;
import com.lorvonix.domain.usecase.accepttrip.StartTripUseCase;
import com.lorvonix.domain.usecase.calculateposcommission.CalculatePosCommissionUseCase;
import com.lorvonix.domain.usecase.cancelsmartroute.CancelSmartRouteResponseMapper;
import com.lorvonix.domain.usecase.cancelsmartroute.CancelSmartRouteResultMapper;
import com.lorvonix.domain.usecase.cancelsmartroute.CancelSmartRouteUseCase;
import com.lorvonix.domain.usecase.canceltrip.CancelTripUseCase;
import com.lorvonix.domain.usecase.checkapplicationstatus.CheckApplicationStatusUseCase;
import com.lorvonix.domain.usecase.completeapplication.CompleteApplicationUseCase;
import com.lorvonix.domain.usecase.counterstarted.CounterStartedMapper;
import com.lorvonix.domain.usecase.counterstarted.CounterStartedUseCase;
import com.lorvonix.domain.usecase.createsmartroute.CreateSmartRouteResponseMapper;
import com.lorvonix.domain.usecase.createsmartroute.CreateSmartRouteResultMapper;
import com.lorvonix.domain.usecase.createsmartroute.CreateSmartRouteUseCase;
import com.lorvonix.domain.usecase.createstream.CreateStreamUseCase;
import com.lorvonix.domain.usecase.destinationupdated.DestinationUpdatedMapper;
import com.lorvonix.domain.usecase.destinationupdated.DestinationUpdatedUseCase;
import com.lorvonix.domain.usecase.getamanitoken.GetAmaniTokenUseCase;
import com.lorvonix.domain.usecase.getannouncement.GetAnnouncementUseCase;
import com.lorvonix.domain.usecase.getapplicationdocumentdetail.GetApplicationDocumentDetailUseCase;
import com.lorvonix.domain.usecase.getapplicationdocumentlist.GetApplicationDocumentListUseCase;
import com.lorvonix.domain.usecase.getcampaigndetail.GetCampaignDetailUseCase;
import com.lorvonix.domain.usecase.getcampaignlist.GetCampaignListUseCase;
import com.lorvonix.domain.usecase.getcandidatepaymentinfo.GetCandidatePaymentInfoUseCase;
import com.lorvonix.domain.usecase.getcandidatepersonalinfo.GetCandidatePersonalInfoUseCase;
import com.lorvonix.domain.usecase.getcandidatevehicleinfo.GetCandidateVehicleInfoUseCase;
import com.lorvonix.domain.usecase.getcommunicationprefs.GetCommunicationPrefsUseCase;
import com.lorvonix.domain.usecase.getconversation.GetConversationUseCase;
import com.lorvonix.domain.usecase.getdailyrevenues.GetDailyRevenuesResponseMapper;
import com.lorvonix.domain.usecase.getdailyrevenues.GetDailyRevenuesResultMapper;
import com.lorvonix.domain.usecase.getdailyrevenues.GetDailyRevenuesUseCase;
import com.lorvonix.domain.usecase.getloyalty.GetLoyaltyResponseMapper;
import com.lorvonix.domain.usecase.getloyalty.GetLoyaltyResultMapper;
import com.lorvonix.domain.usecase.getloyalty.GetLoyaltyUseCase;
import com.lorvonix.domain.usecase.getmonthlyrevenues.GetMonthlyRevenuesUseCase;
import com.lorvonix.domain.usecase.getmonthlysummaries.GetMonthlySummariesUseCase;
import com.lorvonix.domain.usecase.getpastsuccessfultrips.GetPastTripsResponseMapper;
import com.lorvonix.domain.usecase.getpastsuccessfultrips.GetPastTripsResultMapper;
import com.lorvonix.domain.usecase.getpastsuccessfultrips.GetPastTripsUseCase;
import com.lorvonix.domain.usecase.getpaymentaccountchannels.GetPaymentAccountChannelsUseCase;
import com.lorvonix.domain.usecase.getposreceipt.GetPosReceiptUseCase;
import com.lorvonix.domain.usecase.getposrevenue.GetPosRevenueUseCase;
import com.lorvonix.domain.usecase.getregions.GetRegionsUseCase;
import com.lorvonix.domain.usecase.getsecretkey.GetSecretKeyUseCase;
import com.lorvonix.domain.usecase.gettieredcampaigndetail.AldaVikDetailMapper;
import com.lorvonix.domain.usecase.gettieredcampaigndetail.GetAldaVikDetailUseCase;
import com.lorvonix.domain.usecase.getvehiclebrandlist.GetVehicleBrandListUseCase;
import com.lorvonix.domain.usecase.getvehiclemodellist.GetVehicleModelListUseCase;
import com.lorvonix.domain.usecase.getweeklyrevenues.GetWeeklyRevenuesUseCase;
import com.lorvonix.domain.usecase.help.contactus.ContactUsUseCase;
import com.lorvonix.domain.usecase.help.getfaq.GetFAQsUseCase;
import com.lorvonix.domain.usecase.help.getpolicies.GetDaltaRixRulesUseCase;
import com.lorvonix.domain.usecase.joincampaign.JoinCampaignUseCase;
import com.lorvonix.domain.usecase.livelocationupdated.LiveLocationUpdatedUseCase;
import com.lorvonix.domain.usecase.loadchathistory.LoadChatHistoryUseCase;
import com.lorvonix.domain.usecase.mergeupdategetcommunicationpref.MergeUpdateCommunicationPrefUseCase;
import com.lorvonix.domain.usecase.mergeupdatepreferencesgetprofile.MergeUpdatePreferencesGetProfileUseCase;
import com.lorvonix.domain.usecase.nexttripcancelled.NextTripCancelledUseCase;
import com.lorvonix.domain.usecase.nexttripoffercancelled.NextTripOfferCancelledMapper;
import com.lorvonix.domain.usecase.nexttripoffercancelled.NextTripOfferCancelledUseCase;
import com.lorvonix.domain.usecase.offercancelled.OfferCancelledMapper;
import com.lorvonix.domain.usecase.offercancelled.OfferCancelledUseCase;
import com.lorvonix.domain.usecase.rejecttrip.RejectTripUseCase;
import com.lorvonix.domain.usecase.rejecttrips.RejectTripsUseCase;
import com.lorvonix.domain.usecase.reversegeocoding.ReverseGeocodingUseCase;
import com.lorvonix.domain.usecase.reviewtrip.ReviewTripUseCase;
import com.lorvonix.domain.usecase.sendmessage.SendTemplateMessageUseCase;
import com.lorvonix.domain.usecase.sendmessage.SendTextMessageUseCase;
import com.lorvonix.domain.usecase.sendotp.candidate.SendCandidateOTPUseCase;
import com.lorvonix.domain.usecase.sendotp.mergesendusecase.MergeSendOTPUseCase;
import com.lorvonix.domain.usecase.startpospayment.StartPosPaymentUseCase;
import com.lorvonix.domain.usecase.tripcancelled.TripCancelledUseCase;
import com.lorvonix.domain.usecase.tripoffer.TripOfferMapper;
import com.lorvonix.domain.usecase.tripoffer.TripOfferUseCase;
import com.lorvonix.domain.usecase.unreadmessages.UnreadMessagesUseCase;
import com.lorvonix.domain.usecase.updatecandidateaccountinfo.UpdateCandidatePaymentAccountChannelUseCase;
import com.lorvonix.domain.usecase.updatecandidatepersonalinfo.UpdateCandidatePersonalInfoUseCase;
import com.lorvonix.domain.usecase.updatecandidatevehicleinfo.UpdateCandidateVehicleInfoUseCase;
import com.lorvonix.domain.usecase.updatecommunicationpref.UpdateCommunicationPrefsUseCase;
import com.lorvonix.domain.usecase.updatedurationanddistance.UpdateDurationDistanceMapper;
import com.lorvonix.domain.usecase.updatedurationanddistance.UpdateDurationDistanceUseCase;
import com.lorvonix.domain.usecase.updatedurationanddistance.UpdateNextDurationDistanceUseCase;
import com.lorvonix.domain.usecase.updatepreferences.UpdatePreferencesUseCase;
import com.lorvonix.domain.usecase.uploadapplicationdocumentusecase.UploadApplicationDocumentUseCase;
import com.lorvonix.domain.usecase.verifyactivated.VerifyActivatedUseCase;
import com.lorvonix.domain.usecase.verifyotp.VerifyOTPUseCase;
import com.lorvonix.domain.usecase.verifyotp.candidate.VerifyCandidateOTPUseCase;
import com.lorvonix.domain.usecase.verifyotp.mergeverifyusecase.MergeVerifyOTPUseCase;
import com.lorvonix.domain.usecase.verifytrip.VerifyTripResponseMapper;
import com.lorvonix.domain.usecase.verifytrip.VerifyTripResultMapper;
import com.lorvonix.domain.usecase.verifytrip.VerifyTripUseCase;
import com.lorvonix.domain.usecase.voidpospayment.VoidPosPaymentUseCase;
import com.lorvonix.ui.application.documentlist.DocumentListViewModel;
import com.lorvonix.ui.application.paymentchannel.PaymentChannelViewModel;
import com.lorvonix.ui.generic.webpages.agreement.AgreementWebViewViewModel;
import com.lorvonix.ui.generic.webpages.general.WebViewViewModel;
import com.lorvonix.ui.help.faq.FAQViewModel;
import contact.ContactViewModel;
import com.lorvonix.ui.trip.evnevo.EvneVoViewModel;
import fragmentbase.AboutUsViewModel;
import com.lorvonix.ui.help.helpmenu.HelpMenuViewModel;
import monthlysummary.MonthlySummaryListViewModel;
import otpvalidation.OTPValidationViewModel;
import com.lorvonix.ui.application.termsofuse.TermsOfUseViewModel;
import ui.aldavik.detail.AldaVikDetailViewModel;
import ui.help.policies.PoliciesViewModel;
import ui.input.ValidatedFieldB;
import validation.PlateNumberValidator;
import validation2.NonEmptyStringValidator;
import zenralix.ZenraLixViewModel;
import app.dispatch.FeedbacksViewModel;
import app.fenrelio.FenreLioViewModel;
import app.verifyprofile.base.VerificationStepsViewModel;
import com.lorvonix.domain.usecase.getamanitoken.GetAuthenticatedAmaniTokenUseCase;
import com.lorvonix.domain.usecase.getcommentlist.GetCommentListUseCase;
import com.lorvonix.domain.usecase.getfeedback.GetFeedbackUseCase;
import com.lorvonix.domain.usecase.help.getpaymentchannels.GetFenreLioUseCase;
import ui.injection.VerifyProfileViewModel;
import analytics.YandexEventTracker;
import app.map.EventSink;
import app.onboarding.ApplyOnboardingViewModel;
import com.lorvonix.domain.usecase.consentapplyagreement.ConsentApplyAgreementUseCase;
import com.lorvonix.domain.usecase.createcandidate.CreateCandidateUseCase;
import com.lorvonix.domain.usecase.getpushtoken.GetPushTokenUseCase;
import com.lorvonix.domain.usecase.logincandidate.LoginCandidateUseCase;
import com.lorvonix.domain.usecase.mergelogincandidate.MergeLoginCandidateUseCase;
import app.endtrip.EndTripViewModel;
import com.lorvonix.domain.usecase.changeendtripfee.ChangeTripFeeUseCase;
import com.lorvonix.domain.usecase.changetripfee.ChangeTripFeeEventUseCase;
import com.lorvonix.domain.usecase.endtrip.EndTripEventMapper;
import com.lorvonix.domain.usecase.endtrip.EndTripEventUseCase;
import com.lorvonix.domain.usecase.finalizeforcetrip.FinalizeForceCashUseCase;
import com.lorvonix.domain.usecase.finalizeforcetrip.FinalizePosTripUseCase;
import com.lorvonix.domain.usecase.finalizetrip.FinalizeTripUseCase;
import com.lorvonix.domain.usecase.finalizetrip.GetTipAmountUseCase;
import com.lorvonix.domain.usecase.paymentmethodchange.PaymentMethodChangeUseCase;
import com.lorvonix.domain.usecase.tripdidnotoccur.TripDidNotOccurUseCase;
import com.lorvonix.domain.usecase.validatefee.ValidateFeeUseCase;
import tollroad.TollRoadChangeListener;
import app.location3.AnalyticsReporter;
import app.subscription3.SubscriptionViewModel;
import com.lorvonix.domain.usecase.cancelsubscription.GetCancelReasonsUseCase;
import com.lorvonix.domain.usecase.cancelsubscription.UndoCancelSubscriptionUseCase;
import com.lorvonix.domain.usecase.getsubscriptiondetail.GetSubscriptionDetailUseCase;
import com.lorvonix.domain.usecase.getsubscriptionplan.GetSubscriptionPlansUseCase;
import com.lorvonix.domain.usecase.getsubscriptionplan.SubscriptionPlansUiModelMapper;
import com.lorvonix.domain.usecase.startsubscription.StartSubscriptionUseCase;
import app.account.changepassword.ChangePasswordViewModel;
import app.analytics.summary.MonthlySummaryAnalytics;
import app.monthlysummary.ui.MonthlySummaryDetailViewModel;
import app.pelnelin.PosResultRepository;
import app.sydevio.ui.TaxPayerStatusViewModel;
import app.ui.base.DislikesViewModel;
import brimerex.SdkViewModel;
import cancel.reason.ui.CancelSubscriptionViewModel;
import com.lorvonix.domain.usecase.activatepos.ActivatePosUseCase;
import com.lorvonix.domain.usecase.applyandactivatepos.ApplyAndActivatePosUseCase;
import com.lorvonix.domain.usecase.cancelsubscription.CancelSubscriptionUseCase;
import com.lorvonix.domain.usecase.changepassword.ChangePasswordUseCase;
import com.lorvonix.domain.usecase.createregionchoice.CreateMiriNiaUseCase;
import com.lorvonix.domain.usecase.getmonthlysummarydetail.GetMonthlySummaryDetailMapper;
import com.lorvonix.domain.usecase.getmonthlysummarydetail.GetMonthlySummaryDetailUseCase;
import com.lorvonix.domain.usecase.gettieredcampaigns.GetTieredCampaignsUseCase;
import com.lorvonix.domain.usecase.gettieredcampaigns.TieredCampaignsMapper;
import com.lorvonix.domain.usecase.mirinia.GetAllRegionsMapper;
import com.lorvonix.domain.usecase.mirinia.GetAllRegionsUseCase;
import com.lorvonix.domain.usecase.nexttripoffer.NextTripOfferUseCase;
import com.lorvonix.domain.usecase.nexttrippreference.NextTripPreferenceUseCase;
import com.lorvonix.domain.usecase.posactivationpages.PosActivationPagesUseCase;
import com.lorvonix.domain.usecase.stopregionchoice.StopMiriNiaUseCase;
import com.lorvonix.domain.usecase.taxpayerinfo.MarkTaxPayerInfoUseCase;
import com.lorvonix.domain.usecase.updatedestination.UpdateDestinationUseCase;
import com.lorvonix.domain.usecase.updatemonthlysummary.UpdateMonthlySummaryUseCase;
import com.lorvonix.domain.usecase.updateposreceipt.UpdatePosReceiptUseCase;
import com.lorvonix.domain.usecase.updateregionchoice.UpdateMiriNiaUseCase;
import legalinfo.LegalInfoViewModel;
import mirinia.MiriNiaViewModel;
import passwordvalidation.MinLengthValidator;
import ui.aldavik.TieredCampaignsViewModel;
import ui.input.ValidatedInputField;
import ui.pelnelin.posresult.PelneLinResultViewModel;
import com.lorvonix.ui.pelnelin.registration.PelneLinRegistrationViewModel;
import app.hilt.EditDriverViewModel;
import com.lorvonix.domain.usecase.mergeupdateusecase.MergeUpdateProfileUseCase;
import com.lorvonix.domain.usecase.sessionrestore.profilesessionrestore.ProfileSessionRestoreUseCase;
import com.lorvonix.domain.usecase.updateprofile.UpdateProfileUseCase;
import ui.input.ValidatedFieldC;
import ui.input.ValidatedFieldD;
import ui.input.ValidatedFieldE;
import ui.input.ValidatedFieldH;
import ui.pelnelin.activated.PelneLinActivatedViewModel;
import app.injection.DoubleCheckProvider;
import app.injection.ScopedProvider;
import app.login.LoginViewModel;
import app.security.EncryptedStore;
import com.lorvonix.ui.splash.SplashViewModel;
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
    /**
     * Supplies the app-wide collaborators. Repositories and stores are read with get() on its
     * providers. createNetworkMonitor(), createLocationService(), createNetworkInfo() and the
     * other create methods are called once per argument, so one view model may receive several
     * separate results of the same create call.
     */
    public final AppComponent appComponent;
    /**
     * Only its tripStatusProvider is read here. The readers are the two TripViewModel classes and
     * EndTripViewModel, so those three take their trip status from the retained component, and
     * every other view model ignores it.
     */
    public final ViewModelComponent retainedComponent;
    /**
     * The handle given to ViewModelCBuilder. It is passed unchanged to each view model that takes
     * a SavedStateHandle, and twice to TripRequestViewModel: once directly and once inside its
     * OfferTimer.
     */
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
        // Builds a new map on each call. buildOrThrow rejects a repeated key with
        // IllegalArgumentException, so adding a class twice makes every call throw and no view
        // model can be looked up. The two classes named TripViewModel are separate keys because
        // the second is written with its package. Each value is a method reference, so nothing is
        // built until the factory calls get() on the entry it needs. Note that the
        // TripRequestViewModel key points at createTripOfferViewModel.
        return ImmutableMap.<Class<?>, Provider<ViewModel>>builder()
                .put(SplashViewModel.class, (Provider<ViewModel>) this::createSplashViewModel)
                .put(MainViewModel.class, (Provider<ViewModel>) this::createMainViewModel)
                .put(HostViewModel.class, (Provider<ViewModel>) this::createHostViewModel)
                .put(LoginViewModel.class, (Provider<ViewModel>) this::createLoginViewModel)
                .put(HomeViewModel.class, (Provider<ViewModel>) this::createHomeViewModel)
                .put(HomeTabsViewModel.class, (Provider<ViewModel>) this::createHomeTabsViewModel)
                .put(ForgotPasswordViewModel.class, (Provider<ViewModel>) this::createForgotPasswordViewModel)
                .put(ActivationViewModel.class, (Provider<ViewModel>) this::createActivationViewModel)
                .put(SuggestDriverViewModel.class, (Provider<ViewModel>) this::createSuggestDriverViewModel)
                .put(ProgressViewModel.class, (Provider<ViewModel>) this::createProgressViewModel)
                .put(AnnouncementListViewModel.class, (Provider<ViewModel>) this::createAnnouncementListViewModel)
                .put(AnnouncementDetailViewModel.class, (Provider<ViewModel>) this::createAnnouncementDetailViewModel)
                .put(AccountMenuViewModel.class, (Provider<ViewModel>) this::createAccountMenuViewModel)
                .put(EnlightenmentViewModel.class, (Provider<ViewModel>) this::createEnlightenmentViewModel)
                .put(DocumentInfoViewModel.class, (Provider<ViewModel>) this::createDocumentInfoViewModel)
                .put(CampaignsViewModel.class, (Provider<ViewModel>) this::createCampaignsViewModel)
                .put(MonthlyRevenueViewModel.class, (Provider<ViewModel>) this::createMonthlyRevenueViewModel)
                .put(DeepLinkViewModel.class, (Provider<ViewModel>) this::createDeepLinkViewModel)
                .put(PreferencesViewModel.class, (Provider<ViewModel>) this::createPreferencesViewModel)
                .put(SearchQueryViewModel.class, (Provider<ViewModel>) this::createSearchQueryViewModel)
                .put(PastCallsViewModel.class, (Provider<ViewModel>) this::createPastCallsViewModel)
                .put(LoyaltyDegreeAchievementViewModel.class, (Provider<ViewModel>) this::createLoyaltyDegreeAchievementViewModel)
                .put(LoyaltyViewModel.class, (Provider<ViewModel>) this::createLoyaltyViewModel)
                .put(MapViewModel.class, (Provider<ViewModel>) this::createMapViewModel)
                .put(SearchResultViewModel.class, (Provider<ViewModel>) this::createSearchResultViewModel)
                .put(MenuViewModel.class, (Provider<ViewModel>) this::createMenuViewModel)
                .put(NextTripViewModel.class, (Provider<ViewModel>) this::createNextTripViewModel)
                .put(PaymentDialogViewModel.class, (Provider<ViewModel>) this::createPaymentDialogViewModel)
                .put(PelneLinPaymentViewModel.class, (Provider<ViewModel>) this::createPelneLinPaymentViewModel)
                .put(WeeklyRevenueViewModel.class, (Provider<ViewModel>) this::createWeeklyRevenueViewModel)
                .put(DailyRevenueViewModel.class, (Provider<ViewModel>) this::createDailyRevenueViewModel)
                .put(RouteSelectionViewModel.class, (Provider<ViewModel>) this::createRouteSelectionViewModel)
                .put(RevenueViewModel.class, (Provider<ViewModel>) this::createRevenueViewModel)
                .put(SysaViaViewModel.class, (Provider<ViewModel>) this::createSysaViaViewModel)
                .put(TripRequestViewModel.class, (Provider<ViewModel>) this::createTripOfferViewModel)
                .put(TripViewModel.class, (Provider<ViewModel>) this::createTripViewModel)
                .put(app.sytavia.TripViewModel.class, (Provider<ViewModel>) this::createSytaViaTripViewModel)
                .put(UploadDocumentViewModel.class, (Provider<ViewModel>) this::createUploadDocumentViewModel)
                .put(ApplicationStatusViewModel.class, (Provider<ViewModel>) this::createApplicationStatusViewModel)
                .put(CommunicationPrefsViewModel.class, (Provider<ViewModel>) this::createCommunicationPrefsViewModel)
                .put(CallTabsViewModel.class, (Provider<ViewModel>) this::createCallTabsViewModel)
                .put(PelneLinRevenueViewModel.class, (Provider<ViewModel>) this::createPelneLinRevenueViewModel)
                .put(ContactInfoViewModel.class, (Provider<ViewModel>) this::createContactInfoViewModel)
                .put(VehicleInfoViewModel.class, (Provider<ViewModel>) this::createVehicleInfoViewModel)
                .put(CampaignDetailViewModel.class, (Provider<ViewModel>) this::createCampaignDetailViewModel)
                .put(ChatViewModel.class, (Provider<ViewModel>) this::createChatViewModel)
                .put(DocumentListViewModel.class, (Provider<ViewModel>) this::createDocumentListViewModel)
                .put(PaymentChannelViewModel.class, (Provider<ViewModel>) this::createPaymentChannelViewModel)
                .put(AgreementWebViewViewModel.class, (Provider<ViewModel>) this::createAgreementWebViewViewModel)
                .put(WebViewViewModel.class, (Provider<ViewModel>) this::createWebViewViewModel)
                .put(FAQViewModel.class, (Provider<ViewModel>) this::createFAQViewModel)
                .put(ContactViewModel.class, (Provider<ViewModel>) this::createContactViewModel)
                .put(EvneVoViewModel.class, (Provider<ViewModel>) this::createEvneVoViewModel)
                .put(AboutUsViewModel.class, (Provider<ViewModel>) this::createAboutUsViewModel)
                .put(HelpMenuViewModel.class, (Provider<ViewModel>) this::createHelpViewModel)
                .put(MonthlySummaryListViewModel.class, (Provider<ViewModel>) this::createMonthlySummaryListViewModel)
                .put(OTPValidationViewModel.class, (Provider<ViewModel>) this::createOTPValidationViewModel)
                .put(TermsOfUseViewModel.class, (Provider<ViewModel>) this::createTermsOfUseViewModel)
                .put(AldaVikDetailViewModel.class, (Provider<ViewModel>) this::createAldaVikDetailViewModel)
                .put(PoliciesViewModel.class, (Provider<ViewModel>) this::createPoliciesViewModel)
                .put(ZenraLixViewModel.class, (Provider<ViewModel>) this::createZenraLixViewModel)
                .put(FeedbacksViewModel.class, (Provider<ViewModel>) this::createFeedbacksViewModel)
                .put(VerifyProfileViewModel.class, (Provider<ViewModel>) this::createVerifyProfileViewModel)
                .put(FenreLioViewModel.class, (Provider<ViewModel>) this::createFenreLioViewModel)
                .put(VerificationStepsViewModel.class, (Provider<ViewModel>) this::createVerificationStepsViewModel)
                .put(EventSink.class, (Provider<ViewModel>) this::createEventSink)
                .put(ApplyOnboardingViewModel.class, (Provider<ViewModel>) this::createApplyOnboardingViewModel)
                .put(EndTripViewModel.class, (Provider<ViewModel>) this::createEndTripViewModel)
                .put(SubscriptionViewModel.class, (Provider<ViewModel>) this::createSubscriptionViewModel)
                .put(PelneLinResultViewModel.class, (Provider<ViewModel>) this::createPelneLinResultViewModel)
                .put(TieredCampaignsViewModel.class, (Provider<ViewModel>) this::createTieredCampaignsViewModel)
                .put(MiriNiaViewModel.class, (Provider<ViewModel>) this::createMiriNiaViewModel)
                .put(MonthlySummaryDetailViewModel.class, (Provider<ViewModel>) this::createMonthlySummaryDetailViewModel)
                .put(ChangePasswordViewModel.class, (Provider<ViewModel>) this::createChangePasswordViewModel)
                .put(TaxPayerStatusViewModel.class, (Provider<ViewModel>) this::createTaxPayerStatusViewModel)
                .put(CancelSubscriptionViewModel.class, (Provider<ViewModel>) this::createCancelSubscriptionViewModel)
                .put(DislikesViewModel.class, (Provider<ViewModel>) this::createDislikesViewModel)
                .put(SdkViewModel.class, (Provider<ViewModel>) this::createSdkViewModel)
                .put(LegalInfoViewModel.class, (Provider<ViewModel>) this::createLegalInfoViewModel)
                .put(PelneLinRegistrationViewModel.class, (Provider<ViewModel>) this::createPelneLinRegistrationViewModel)
                .put(EditDriverViewModel.class, (Provider<ViewModel>) this::createEditDriverViewModel)
                .put(PelneLinActivatedViewModel.class, (Provider<ViewModel>) this::createPelneLinActivatedViewModel)
                .buildOrThrow();
    }

    /**
     * The three use cases are handed over lazily: each is built on the view model's first use.
     */
    public final SplashViewModel createSplashViewModel() {
        // provideContext reads the application context module. If it returns null, checkNotNull
        // throws NullPointerException here instead of deep inside the view model. context() below
        // repeats these same two steps for the later factories.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule);
        Preconditions.checkNotNull(context);
        // These three lines are method references, not instances, so nothing is built yet. Each
        // reference builds a fresh use case when it is called, and the lazy wrappers passed below
        // decide when that call happens.
        ScopedProvider<UnhandledTripUseCase> unhandledTrip = this::createUnhandledTripUseCase;
        ScopedProvider<MergeInitUseCase> mergeInit = this::createMergeInitUseCase;
        ScopedProvider<MergeSessionRestoreUseCase> mergeRestore = this::createMergeSessionRestoreUseCase;
        // Watch the argument order: the restore wrapper is passed before the init wrapper,
        // although they are declared the other way round above. The unhandled-trip wrapper comes
        // first. The session manager and analytics are the app component's.
        return new SplashViewModel(context, this.appComponent.createNetworkMonitor(), this.appComponent.createLocationService(),
                this.appComponent.reachabilityManager.get(), DoubleCheckProvider.lazy(unhandledTrip), DoubleCheckProvider.lazy(mergeRestore),
                DoubleCheckProvider.lazy(mergeInit), this.appComponent.driverSessionManager.get(), this.appComponent.analytics.get());
    }

    /**
     * Built like the one ServiceComponentImpl hands the trip service.
     */
    public final UnhandledTripUseCase createUnhandledTripUseCase() {
        // Each call makes a new use case. SplashViewModel reaches it lazily and LoginViewModel
        // calls it eagerly, so a login screen builds its own copy as soon as it is created. The
        // result mapper wraps a response mapper, and only the response mapper takes a network
        // monitor.
        UnhandledTripUseCase useCase = new UnhandledTripUseCase(
                this.appComponent.driverId.get(),
                this.appComponent.tripManager.get(),
                this.appComponent.availableRepository.get(),
                this.appComponent.localStorage.get(),
                new UnhandledTripResultMapper(new UnhandledTripResponseMapper(this.appComponent.createNetworkMonitor())));
        // analytics is a field and not a constructor argument, so a use case built without this
        // assignment keeps whatever default its class gives the field.
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    /**
     * Init, then the app options (which also reschedule the theme), on the shared config
     * repository.
     */
    public final MergeInitUseCase createMergeInitUseCase() {
        // Builds a new init use case and a new options use case per call, while options and remote
        // config come from the app component. Only SplashViewModel reaches this method, through
        // its lazy wrapper, so the build waits until the splash first uses it.
        return new MergeInitUseCase(this.appComponent.createInitUseCase(), createGetOptionsUseCase(),
                this.appComponent.options.get(), this.appComponent.remoteConfig.get());
    }

    /**
     * Builds a new profile use case followed by a session-restore use case. The splash is its only
     * user, through the lazy wrapper. LoginViewModel takes a separate session-restore use case
     * from the app component directly.
     */
    public final MergeSessionRestoreUseCase createMergeSessionRestoreUseCase() {
        return new MergeSessionRestoreUseCase(createGetProfileUseCase(), this.appComponent.createSessionRestoreUseCase());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Returns an empty map, so no view model here is built through assisted injection. Every
        // class in the key map must therefore be creatable by a plain, argument-free create method
        // of this component.
        return ImmutableMap.of();
    }

    /**
     * The push-token use case gets a new UpdatePushInfoUseCase from the unscoped provider 28.
     */
    public final MainViewModel createMainViewModel() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule);
        Preconditions.checkNotNull(context);
        // Combines two token sources with the push-info updater. The cast on the updater
        // provider's result throws ClassCastException if it ever yields another type.
        // mobileServices is read three times: once for each source and once for the combining use
        // case.
        GetAndSendPushTokenUseCase pushTokenUseCase = new GetAndSendPushTokenUseCase(
                new GetHuaweiPushTokenUseCase(context, this.appComponent.mobileServices.get()),
                new GetFirebaseMessagingTokenUseCase(this.appComponent.mobileServices.get()),
                (UpdatePushInfoUseCase) this.appComponent.updatePushInfoProvider.get(),
                this.appComponent.mobileServices.get());
        // ReconnectionUseCase pairs the socket client with the trip updater and is built the same
        // way for TripViewModel. The push-token use case above is the only part built just for
        // this screen. Everything else comes straight from the app component's providers and
        // create methods.
        return new MainViewModel(this.appComponent.createNetworkMonitor(), this.appComponent.tripManager.get(),
                this.appComponent.themeScheduler.get(), this.appComponent.createLocationService(),
                this.appComponent.reachabilityManager.get(), this.appComponent.createLocationHelper(),
                new ReconnectionUseCase(this.appComponent.socketClient.get(), this.appComponent.tripUpdater.get()),
                pushTokenUseCase, this.appComponent.driverEventsProvider.get(), this.appComponent.analytics.get());
    }

    public final HostViewModel createHostViewModel() {
        // Built exactly as newCheckSubscriptionUseCase builds it, but inline, so a change to one
        // of the two builds needs to be made in the other as well.
        CheckSubscriptionUseCase checkSubscriptionUseCase = new CheckSubscriptionUseCase(this.appComponent.subscriptionRepository.get());
        checkSubscriptionUseCase.analytics = this.appComponent.analytics.get();
        return new HostViewModel(this.appComponent.createNetworkMonitor(), this.appComponent.driverSessionManager.get(),
                checkSubscriptionUseCase);
    }

    /**
     * The app options (which also reschedule the theme) from the shared config repository.
     */
    public final GetOptionsUseCase createGetOptionsUseCase() {
        // Each call returns a new use case over the shared config repository, options and theme
        // scheduler. It is called from createMergeInitUseCase and from the login merge, so the
        // splash and the login screen each hold their own instance.
        GetOptionsUseCase getOptionsUseCase = new GetOptionsUseCase(
                this.appComponent.configRepository.get(),
                this.appComponent.options.get(),
                this.appComponent.themeScheduler.get());
        getOptionsUseCase.analytics = this.appComponent.analytics.get();
        return getOptionsUseCase;
    }

    /**
     * Each call returns a new profile use case over the profile repository and the session
     * manager. Callers are session restore, login, home, preferences (twice: directly and inside
     * its merge), tax payer status and edit driver (twice), so no two of those places share an
     * instance.
     */
    public final GetProfileUseCase createGetProfileUseCase() {
        GetProfileUseCase getProfileUseCase = new GetProfileUseCase(
                this.appComponent.profileRepository.get(),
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
        LoginUseCase loginUseCase = new LoginUseCase(credentialStore, this.appComponent.authRepository.get(),
                this.appComponent.sessionStore.get(), this.appComponent.createNavigationService(),
                this.appComponent.localStorage.get(), new LoginResultMapper(this.appComponent.createNetworkMonitor()));
        loginUseCase.analytics = this.appComponent.analytics.get();
        // Builds login, then profile, then options, each a new use case. Only the login part gets
        // an analytics assignment here. The merge itself gets none, unlike the preferences merge
        // built further down.
        MergeLoginUseCase mergeLoginUseCase = new MergeLoginUseCase(loginUseCase, createGetProfileUseCase(), createGetOptionsUseCase());
        // The first input is a ResourceBackedField checked by PhoneValidator. The second is a
        // ValidatedFieldI checked by PasswordValidator, with null as its third argument. Each
        // validator and field takes its own createNetworkMonitor() and createNetworkInfo()
        // results.
        ResourceBackedField emailInput = new ResourceBackedField(new PhoneValidator(this.appComponent.createNetworkMonitor()),
                this.appComponent.createNetworkMonitor(), this.appComponent.createNetworkInfo());
        ValidatedFieldI passwordInput = new ValidatedFieldI(new PasswordValidator(this.appComponent.createNetworkMonitor()),
                this.appComponent.createNetworkInfo(), null);
        // The unhandled-trip use case is built now, not lazily as on the splash. The
        // session-restore use case is the app component's own build, not
        // createMergeSessionRestoreUseCase, so no profile fetch is chained in here.
        return new LoginViewModel(this.appComponent.analytics.get(), emailInput, passwordInput, mergeLoginUseCase, credentialStore,
                this.appComponent.options.get(), this.appComponent.createNetworkMonitor(), this.appComponent.localStorage.get(),
                this.appComponent.themeOperator.get(), this.appComponent.createSessionRestoreUseCase(), createUnhandledTripUseCase());
    }

    /**
     * The home tab's view model. The announcement handler is the app's one bridge over the shared
     * AnnouncementListState; every use case is built new, with analytics set after construction.
     */
    public final HomeViewModel createHomeViewModel() {
        // A local alias only. Every get() below still goes through the app component's providers,
        // one call per argument.
        AppComponent app = this.appComponent;
        // The home list takes the data store as well as the announcement repository. The read and
        // list use cases built next exist only inside mergeRead, so the home screen never reaches
        // them directly.
        GetHomeAnnouncementListUseCase homeAnnouncements = new GetHomeAnnouncementListUseCase(app.dataStore.get(), app.announcementRepository.get());
        homeAnnouncements.analytics = app.analytics.get();
        ReadAnnouncementUseCase readAnnouncement = new ReadAnnouncementUseCase(app.announcementRepository.get());
        readAnnouncement.analytics = app.analytics.get();
        GetAnnouncementListUseCase announcementList = new GetAnnouncementListUseCase(app.announcementRepository.get());
        announcementList.analytics = app.analytics.get();
        // Combines the read and list use cases built just above, over the data store.
        // newGetAnnouncementUseCase builds the same trio for the detail screen. No analytics
        // assignment is made on the merge itself.
        MergeReadAnnouncementUseCase mergeRead = new MergeReadAnnouncementUseCase(app.dataStore.get(), readAnnouncement, announcementList);
        // Mobile services reach both the use case and its result mapper. This matches
        // newCheckPosStatusUseCase. The same holds for the send-OTP, apply-POS, agreement, logout,
        // monthly summary, join and verification-steps builds below, each of which mirrors a newX
        // method. An edit to one build of a pair needs to be copied to the other.
        CheckPosStatusUseCase checkPosStatus = new CheckPosStatusUseCase(app.driverSessionManager.get(), app.mobileServices.get(),
                app.posRepository.get(), new CheckPosStatusResultMapper(app.mobileServices.get()));
        checkPosStatus.analytics = app.analytics.get();
        SmartRouteFinishedUseCase smartRouteFinished = new SmartRouteFinishedUseCase(app.driverEventsProvider.get(),
                new SmartRouteFinishedMapper(app.createNetworkMonitor()));
        EnableCommunicationPrefUseCase enableCommunicationPref = new EnableCommunicationPrefUseCase(app.profileRepository.get());
        enableCommunicationPref.analytics = app.analytics.get();
        SendOTPUseCase sendOtp = new SendOTPUseCase(app.authRepository.get());
        sendOtp.analytics = app.analytics.get();
        ApplyPosUseCase applyPos = new ApplyPosUseCase(app.driverSessionManager.get(), app.posRepository.get());
        applyPos.analytics = app.analytics.get();
        UpdateAgreementChoiceUseCase updateAgreementChoice = new UpdateAgreementChoiceUseCase(app.profileRepository.get());
        updateAgreementChoice.analytics = app.analytics.get();
        LogoutUseCase logout = new LogoutUseCase(app.authRepository.get(), app.driverSessionManager.get());
        logout.analytics = app.analytics.get();
        // The toolbar mapper and the use case both take the session manager. aldaVikRepository
        // supplies the data, and options is passed as the last argument.
        GetHomeDynamicToolbarUseCase dynamicToolbar = new GetHomeDynamicToolbarUseCase(app.aldaVikRepository.get(),
                new HomeDynamicToolbarUiModelMapper(app.driverSessionManager.get()), app.driverSessionManager.get(), app.options.get());
        dynamicToolbar.analytics = app.analytics.get();
        GetCurrentMonthlySummaryUseCase currentMonthlySummary = new GetCurrentMonthlySummaryUseCase(app.zReportRepository.get());
        currentMonthlySummary.analytics = app.analytics.get();
        JoinAldaVikUseCase joinAldaVik = new JoinAldaVikUseCase(app.aldaVikRepository.get());
        joinAldaVik.analytics = app.analytics.get();
        GetVerificationFlowUseCase verificationFlow = new GetVerificationFlowUseCase(app.profileRepository.get());
        verificationFlow.analytics = app.analytics.get();
        MarkBioVerificationUseCase markBioVerification = new MarkBioVerificationUseCase(app.profileRepository.get());
        markBioVerification.analytics = app.analytics.get();
        GetVerificationStepsUseCase verificationSteps = new GetVerificationStepsUseCase(app.profileRepository.get());
        verificationSteps.analytics = app.analytics.get();
        // OfferPreferencesMapper wraps a MiriNiaMapper over options, the same mapper class the
        // MiriNia create, update and stop use cases take. A change to that mapper therefore
        // affects the home screen as well as the MiriNia screen.
        GetOfferPreferencesUseCase offerPreferences = new GetOfferPreferencesUseCase(app.availableRepository.get(),
                new OfferPreferencesMapper(new MiriNiaMapper(app.options.get())));
        offerPreferences.analytics = app.analytics.get();
        // The arguments are positional and many. Availability comes from the app component's two
        // merge use cases, and analytics is passed both directly and inside AnalyticsHolder.
        // GridMapUseCase, NotificationOperator, IncomingUpdateUseCase and
        // SmartRouteFinishedUseCase are built new here with no analytics assignment.
        return new HomeViewModel(app.createNetworkMonitor(), app.tripManager.get(), app.themeOperator.get(),
                app.driverSessionManager.get(), app.createLocationService(),
                new GridMapUseCase(app.options.get(), app.configRepository.get()), new NotificationOperator(),
                app.announcementsDataHandler.get(), homeAnnouncements, mergeRead, checkPosStatus, app.createLocationHelper(),
                smartRouteFinished, app.createMergeAvailableUseCase(), app.createMergeUnavailableUseCase(), enableCommunicationPref,
                new IncomingUpdateUseCase(app.driverEventsProvider.get()), createGetProfileUseCase(), sendOtp, applyPos,
                app.analytics.get(), new AnalyticsHolder(app.analytics.get()), app.reachabilityManager.get(), app.options.get(),
                updateAgreementChoice, logout, dynamicToolbar, currentMonthlySummary, joinAldaVik, verificationFlow,
                markBioVerification, verificationSteps, offerPreferences);
    }

    public final HomeTabsViewModel createHomeTabsViewModel() {
        // Takes no use cases, only analytics and the session manager.
        return new HomeTabsViewModel(this.appComponent.analytics.get(), this.appComponent.driverSessionManager.get());
    }

    /**
     * The phone field of the forgot-password form, validated as a phone number.
     */
    public final ForgotPasswordViewModel createForgotPasswordViewModel() {
        ForgotPasswordUseCase forgotPassword = new ForgotPasswordUseCase(this.appComponent.authRepository.get());
        forgotPassword.analytics = this.appComponent.analytics.get();
        // The phone field is built as on the login screen: a ResourceBackedField over
        // PhoneValidator, with one network monitor for the validator and another for the field.
        ResourceBackedField phoneField = new ResourceBackedField(new PhoneValidator(this.appComponent.createNetworkMonitor()),
                this.appComponent.createNetworkMonitor(), this.appComponent.createNetworkInfo());
        return new ForgotPasswordViewModel(this.appComponent.createNetworkMonitor(), phoneField, forgotPassword);
    }

    /**
     * Reset password with the SMS code: the new password field (named phoneInput in the view model) and the six-digit code field.
     */
    public final ActivationViewModel createActivationViewModel() {
        // ForgotPasswordUseCase is built here as in createForgotPasswordViewModel. The verify use
        // case also takes local storage, which the plain forgot-password use case does not.
        ForgotPasswordUseCase forgotPassword = new ForgotPasswordUseCase(this.appComponent.authRepository.get());
        forgotPassword.analytics = this.appComponent.analytics.get();
        VerifyForgotPasswordUseCase verifyForgotPassword = new VerifyForgotPasswordUseCase(this.appComponent.authRepository.get(),
                this.appComponent.localStorage.get());
        verifyForgotPassword.analytics = this.appComponent.analytics.get();
        ValidatedField phoneInput = new ValidatedField(new PasswordValidator(this.appComponent.createNetworkMonitor()),
                this.appComponent.createNetworkInfo(), null);
        FormField codeInput = new FormField(new SixDigitCodeValidator(this.appComponent.createNetworkMonitor()),
                this.appComponent.createNetworkInfo(), null);
        return new ActivationViewModel(this.appComponent.createNetworkMonitor(), phoneInput, codeInput, forgotPassword,
                verifyForgotPassword);
    }

    /**
     * Suggest a driver: a picked region (required), the candidate's phone and name (at least two
     * letters).
     */
    public final SuggestDriverViewModel createSuggestDriverViewModel() {
        // SuggestDriverUseCase reads the document repository. The picker and the name field both
        // use StringValidator, but through different field classes. ValidatedFieldF takes a null
        // third argument, while ContextBackedField takes only two arguments.
        SuggestDriverUseCase suggestDriver = new SuggestDriverUseCase(this.appComponent.documentRepository.get());
        suggestDriver.analytics = this.appComponent.analytics.get();
        ValidatedFieldF pickup = new ValidatedFieldF(new StringValidator(this.appComponent.createNetworkMonitor()),
                this.appComponent.createNetworkInfo(), null);
        ResourceBackedField phone = new ResourceBackedField(new PhoneValidator(this.appComponent.createNetworkMonitor()),
                this.appComponent.createNetworkMonitor(), this.appComponent.createNetworkInfo());
        ContextBackedField name = new ContextBackedField(new StringValidator(this.appComponent.createNetworkMonitor()),
                this.appComponent.createNetworkInfo());
        return new SuggestDriverViewModel(this.appComponent.options.get(), this.appComponent.createNetworkMonitor(), pickup,
                phone, name, suggestDriver, this.appComponent.appConnect.get());
    }

    /**
     * DebugActivity's endpoint form, over the stored API URLs.
     */
    public final ProgressViewModel createProgressViewModel() {
        // Takes no use cases, only local storage and a network monitor.
        return new ProgressViewModel(this.appComponent.localStorage.get(), this.appComponent.createNetworkMonitor());
    }

    /** The application context, checked to be non-null, for the view models that take one. */
    public final Context context() {
        // Used by the later factories that need the context. SplashViewModel, MainViewModel and
        // LoginViewModel repeat these two steps inline, and the PelneLin payment and end-trip
        // screens hand provideContext's result to TollRoadChangeListener directly.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule);
        Preconditions.checkNotNull(context);
        return context;
    }

    // The other screens' view models. Each use case is built new for its view model (analytics set
    // after construction, as the use-case factories do); repositories, stores and event sources
    // are the app component's single instances, and TripStatusHolder is the activity-retained one.

    public final AnnouncementListViewModel createAnnouncementListViewModel() {
        // newGetAnnouncementListUseCase builds the list use case fresh. The data store is the same
        // one home's announcement use cases take.
        return new AnnouncementListViewModel(
                this.appComponent.createNetworkMonitor(),
                this.appComponent.dataStore.get(),
                newGetAnnouncementListUseCase(),
                this.appComponent.appConnect.get());
    }

    public final AnnouncementDetailViewModel createAnnouncementDetailViewModel() {
        // The detail use case carries its own read-and-list merge, built in
        // newGetAnnouncementUseCase.
        return new AnnouncementDetailViewModel(
                newGetAnnouncementUseCase(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.analytics.get());
    }

    public final AccountMenuViewModel createAccountMenuViewModel() {
        return new AccountMenuViewModel(
                this.appComponent.driverSessionManager.get(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.analytics.get(),
                this.appComponent.appConnect.get());
    }

    /**
     * Takes no use cases: only the saved-state handle, a network monitor and network info, as in
     * createWebViewViewModel.
     */
    public final EnlightenmentViewModel createEnlightenmentViewModel() {
        return new EnlightenmentViewModel(
                this.savedStateHandle,
                this.appComponent.createNetworkMonitor(),
                this.appComponent.createNetworkInfo());
    }

    public final DocumentInfoViewModel createDocumentInfoViewModel() {
        return new DocumentInfoViewModel(
                this.appComponent.createNetworkMonitor(),
                newGetAmaniTokenUseCase(),
                newGetApplicationDocumentDetailUseCase());
    }

    public final CampaignsViewModel createCampaignsViewModel() {
        return new CampaignsViewModel(
                this.appComponent.createNetworkMonitor(),
                this.appComponent.analytics.get(),
                newGetCampaignListUseCase(),
                this.appComponent.appConnect.get());
    }

    public final MonthlyRevenueViewModel createMonthlyRevenueViewModel() {
        return new MonthlyRevenueViewModel(
                this.appComponent.createNetworkMonitor(),
                newGetMonthlyRevenuesUseCase(),
                this.appComponent.appConnect.get());
    }

    /**
     * Gets the theme operator and the theme scheduler. Besides this one, only MainViewModel and
     * the options use case take the scheduler.
     */
    public final DeepLinkViewModel createDeepLinkViewModel() {
        return new DeepLinkViewModel(
                this.appComponent.themeOperator.get(),
                this.appComponent.themeScheduler.get());
    }

    /**
     * Holds two separate profile use cases: one passed directly, and one inside the update merge
     * built by newMergeUpdatePreferencesGetProfileUseCase.
     */
    public final PreferencesViewModel createPreferencesViewModel() {
        return new PreferencesViewModel(
                createGetProfileUseCase(),
                newMergeUpdatePreferencesGetProfileUseCase(),
                this.appComponent.themeOperator.get(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.appConnect.get());
    }

    public final SearchQueryViewModel createSearchQueryViewModel() {
        // DestinationUpdatedUseCase is built inline from the trip store and its own mapper. It is
        // built the same way for SearchResultViewModel and the sytavia TripViewModel, and none of
        // the three builds gets an analytics assignment.
        return new SearchQueryViewModel(
                this.appComponent.createLocationService(),
                new DestinationUpdatedUseCase(this.appComponent.tripStore.get(), new DestinationUpdatedMapper(this.appComponent.createNetworkMonitor())),
                this.appComponent.appConnect.get(),
                this.appComponent.createNetworkMonitor());
    }

    public final PastCallsViewModel createPastCallsViewModel() {
        // Takes only a network monitor, as DislikesViewModel does.
        return new PastCallsViewModel(
                this.appComponent.createNetworkMonitor());
    }

    public final LoyaltyDegreeAchievementViewModel createLoyaltyDegreeAchievementViewModel() {
        return new LoyaltyDegreeAchievementViewModel(
                this.appComponent.options.get(),
                this.appComponent.analytics.get());
    }

    public final LoyaltyViewModel createLoyaltyViewModel() {
        return new LoyaltyViewModel(
                this.appComponent.createNetworkMonitor(),
                this.appComponent.analytics.get(),
                newGetLoyaltyUseCase(),
                this.appComponent.appConnect.get());
    }

    public final MapViewModel createMapViewModel() {
        // getNavigationLauncher is a static accessor on AppComponent that takes the component
        // itself. EvneVoViewModel and the sytavia TripViewModel use it too.
        return new MapViewModel(
                this.appComponent.createNetworkMonitor(),
                this.appComponent.createLocationService(),
                AppComponent.getNavigationLauncher(this.appComponent));
    }

    public final SearchResultViewModel createSearchResultViewModel() {
        return new SearchResultViewModel(
                new DestinationUpdatedUseCase(this.appComponent.tripStore.get(), new DestinationUpdatedMapper(this.appComponent.createNetworkMonitor())));
    }

    public final MenuViewModel createMenuViewModel() {
        return new MenuViewModel(
                this.appComponent.createNetworkMonitor(),
                newLogoutUseCase(),
                this.appComponent.driverSessionManager.get(),
                this.appComponent.options.get(),
                this.appComponent.appConnect.get());
    }

    public final NextTripViewModel createNextTripViewModel() {
        // newCancelTripUseCase also serves EvneVoViewModel, and each screen gets its own instance.
        // The next-trip duration use case reads the trip store through its own mapper and has no
        // analytics assignment.
        return new NextTripViewModel(
                this.appComponent.options.get(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.analytics.get(),
                this.appComponent.tripManager.get(),
                newCancelTripUseCase(),
                new UpdateNextDurationDistanceUseCase(this.appComponent.tripStore.get(), new UpdateDurationDistanceMapper(this.appComponent.createNetworkMonitor())));
    }

    public final PaymentDialogViewModel createPaymentDialogViewModel() {
        return new PaymentDialogViewModel(
                this.appComponent.options.get());
    }

    public final PelneLinPaymentViewModel createPelneLinPaymentViewModel() {
        // newStartPosPaymentUseCase is called by EndTripViewModel as well, and each screen gets a
        // new instance. TollRoadChangeListener receives the module's context straight from
        // provideContext.
        return new PelneLinPaymentViewModel(
                this.appComponent.options.get(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.analytics.get(),
                this.appComponent.tripManager.get(),
                this.appComponent.localStorage.get(),
                this.appComponent.createNetworkInfo(),
                new TollRoadChangeListener(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule)),
                newStartPosPaymentUseCase(),
                newCalculatePosCommissionUseCase(),
                this.appComponent.appConnect.get());
    }

    public final WeeklyRevenueViewModel createWeeklyRevenueViewModel() {
        return new WeeklyRevenueViewModel(
                this.appComponent.createNetworkMonitor(),
                newGetWeeklyRevenuesUseCase(),
                this.appComponent.appConnect.get());
    }

    public final DailyRevenueViewModel createDailyRevenueViewModel() {
        return new DailyRevenueViewModel(
                this.appComponent.createNetworkMonitor(),
                newGetDailyRevenuesUseCase(),
                this.appComponent.appConnect.get());
    }

    public final RouteSelectionViewModel createRouteSelectionViewModel() {
        // Smart-route create and cancel both read availableRepository, each through its own result
        // and response mappers. Reverse geocoding reads the document repository.
        return new RouteSelectionViewModel(
                this.appComponent.createNetworkMonitor(),
                this.appComponent.analytics.get(),
                newCreateSmartRouteUseCase(),
                newCancelSmartRouteUseCase(),
                newReverseGeocodingUseCase(),
                this.appComponent.appConnect.get());
    }

    public final RevenueViewModel createRevenueViewModel() {
        return new RevenueViewModel(
                this.appComponent.createNetworkMonitor(),
                this.appComponent.driverSessionManager.get(),
                newGetCurrentMonthlySummaryUseCase());
    }

    public final SysaViaViewModel createSysaViaViewModel() {
        return new SysaViaViewModel(
                newGetSecretKeyUseCase(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.analytics.get(),
                this.appComponent.driverId.get(),
                this.appComponent.driverSessionManager.get(),
                this.appComponent.appConnect.get());
    }

    public final TripRequestViewModel createTripOfferViewModel() {
        // Five event use cases are built inline with no analytics assignment. The start, reject
        // and reject-all use cases come from newX methods that do set it. The saved-state handle
        // reaches both OfferTimer and, as the last argument, the view model itself.
        return new TripRequestViewModel(
                this.appComponent.options.get(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.analytics.get(),
                this.appComponent.tripStatusTracker.get(),
                this.appComponent.broadcastSender.get(),
                this.appComponent.tripStateManager.get(),
                newStartTripUseCase(),
                newRejectTripUseCase(),
                new com.lorvonix.ui.trip.request.OfferTimer(this.savedStateHandle),
                new OfferCancelledUseCase(this.appComponent.driverEventsProvider.get(), new OfferCancelledMapper(this.appComponent.createNetworkMonitor())),
                new TripCancelledUseCase(this.appComponent.tripStore.get(), this.appComponent.driverEventsProvider.get(), this.appComponent.broadcastSender.get(), this.appComponent.tripManager.get()),
                new NextTripCancelledUseCase(this.appComponent.tripStore.get(), this.appComponent.tripManager.get()),
                new NextTripOfferCancelledUseCase(this.appComponent.tripStore.get(), this.appComponent.tripManager.get(), new NextTripOfferCancelledMapper(this.appComponent.createNetworkMonitor())),
                context(),
                this.appComponent.driverSessionManager.get(),
                AppComponent.getAudioAlertPlayer(this.appComponent),
                newRejectTripsUseCase(),
                new TripOfferUseCase(this.appComponent.driverEventsProvider.get(), new TripOfferMapper(this.appComponent.createNetworkMonitor())),
                this.savedStateHandle);
    }

    public final TripViewModel createTripViewModel() {
        // Reads the retained component's trip status, as EndTripViewModel and the sytavia
        // TripViewModel do. createNetworkMonitor() is called for two separate arguments.
        // TripCancelled and NextTripCancelled are built here the same way as for
        // TripRequestViewModel.
        return new TripViewModel(
                this.appComponent.analytics.get(),
                this.appComponent.driverEventsProvider.get(),
                AppComponent.getAudioAlertPlayer(this.appComponent),
                this.retainedComponent.tripStatusProvider.get(),
                this.appComponent.reachabilityManager.get(),
                this.appComponent.createLocationService(),
                this.appComponent.tripManager.get(),
                this.appComponent.options.get(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.broadcastSender.get(),
                this.appComponent.createNetworkMonitor(),
                new DocumentCallback(),
                new ReconnectionUseCase(this.appComponent.socketClient.get(), this.appComponent.tripUpdater.get()),
                new TripCancelledUseCase(this.appComponent.tripStore.get(), this.appComponent.driverEventsProvider.get(), this.appComponent.broadcastSender.get(), this.appComponent.tripManager.get()),
                new UnreadMessagesUseCase(this.appComponent.tripStore.get()),
                this.appComponent.createSessionRestoreUseCase(),
                new NextTripCancelledUseCase(this.appComponent.tripStore.get(), this.appComponent.tripManager.get()),
                this.appComponent.driverSessionManager.get(),
                this.appComponent.remoteConfig.get(),
                this.savedStateHandle);
    }

    public final UploadDocumentViewModel createUploadDocumentViewModel() {
        return new UploadDocumentViewModel(
                this.appComponent.createNetworkMonitor(),
                newUploadApplicationDocumentUseCase());
    }

    public final ApplicationStatusViewModel createApplicationStatusViewModel() {
        return new ApplicationStatusViewModel(
                this.appComponent.createNetworkMonitor(),
                newCheckApplicationStatusUseCase());
    }

    public final CommunicationPrefsViewModel createCommunicationPrefsViewModel() {
        // Holds two GetCommunicationPrefsUseCase instances: one read on its own, and one inside
        // the merge that runs after the update use case.
        return new CommunicationPrefsViewModel(
                this.appComponent.createNetworkMonitor(),
                newGetCommunicationPrefsUseCase(),
                new MergeUpdateCommunicationPrefUseCase(newUpdateCommunicationPrefsUseCase(), newGetCommunicationPrefsUseCase()),
                this.appComponent.appConnect.get());
    }

    public final CallTabsViewModel createCallTabsViewModel() {
        return new CallTabsViewModel(
                this.appComponent.createNetworkMonitor(),
                newGetPastTripsUseCase());
    }

    public final PelneLinRevenueViewModel createPelneLinRevenueViewModel() {
        return new PelneLinRevenueViewModel(
                this.appComponent.createNetworkMonitor(),
                newGetPosReceiptUseCase(),
                newVoidPosPaymentUseCase(),
                newGetPosRevenueUseCase(),
                this.appComponent.localStorage.get(),
                this.appComponent.analytics.get(),
                this.appComponent.appConnect.get());
    }

    public final ContactInfoViewModel createContactInfoViewModel() {
        // The one validated field is a ValidatedField over NonEmptyStringValidator. Regions come
        // from the document repository, and personal info comes from the candidate repository.
        return new ContactInfoViewModel(
                this.appComponent.createNetworkMonitor(),
                new ValidatedField(new NonEmptyStringValidator(this.appComponent.createNetworkMonitor()), this.appComponent.createNetworkInfo(), null),
                newGetRegionsUseCase(),
                newGetCandidatePersonalInfoUseCase(),
                newUpdateCandidatePersonalInfoUseCase());
    }

    public final VehicleInfoViewModel createVehicleInfoViewModel() {
        // The plate field is a ValidatedFieldB over PlateNumberValidator, like
        // EditDriverViewModel's plate field. Brand and model lists come from the document
        // repository, and vehicle info comes from the candidate repository.
        return new VehicleInfoViewModel(
                this.appComponent.createNetworkMonitor(),
                new ValidatedFieldB(new PlateNumberValidator(this.appComponent.createNetworkMonitor()), this.appComponent.createNetworkInfo(), null),
                newGetVehicleBrandListUseCase(),
                newGetVehicleModelListUseCase(),
                newGetCandidateVehicleInfoUseCase(),
                newUpdateCandidateVehicleInfoUseCase());
    }

    public final CampaignDetailViewModel createCampaignDetailViewModel() {
        return new CampaignDetailViewModel(
                this.appComponent.createNetworkMonitor(),
                newGetCampaignDetailUseCase(),
                newJoinCampaignUseCase(),
                this.appComponent.appConnect.get());
    }

    /**
     * The chat's stream, history and send use cases share one gRPC provider.
     */
    public final ChatViewModel createChatViewModel() {
        // A new provider is made on each call, so two chat view models never share one. It takes
        // the checked context, reachability, local storage and the chat access token, which
        // newGetConversationUseCase reads as well.
        GrpcProvider grpcProvider = new GrpcProvider(context(), this.appComponent.reachabilityManager.get(), this.appComponent.localStorage.get(), this.appComponent.chatAccessToken.get());
        return new ChatViewModel(
                this.appComponent.analytics.get(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.options.get(),
                this.appComponent.reachabilityManager.get(),
                this.appComponent.createNetworkInfo(),
                new CreateStreamUseCase(grpcProvider),
                newGetConversationUseCase(),
                new LoadChatHistoryUseCase(grpcProvider),
                new SendTextMessageUseCase(grpcProvider),
                new SendTemplateMessageUseCase(grpcProvider),
                this.appComponent.appConnect.get());
    }

    public final DocumentListViewModel createDocumentListViewModel() {
        return new DocumentListViewModel(
                this.appComponent.createNetworkMonitor(),
                newCompleteApplicationUseCase(),
                newGetApplicationDocumentListUseCase());
    }

    public final PaymentChannelViewModel createPaymentChannelViewModel() {
        return new PaymentChannelViewModel(
                this.appComponent.createNetworkMonitor(),
                newGetPaymentAccountChannelsUseCase(),
                newGetCandidatePaymentInfoUseCase(),
                newUpdateCandidatePaymentAccountChannelUseCase());
    }

    public final AgreementWebViewViewModel createAgreementWebViewViewModel() {
        return new AgreementWebViewViewModel(
                this.savedStateHandle,
                this.appComponent.createNetworkMonitor(),
                this.appComponent.createNetworkInfo(),
                newUpdateAgreementChoiceUseCase());
    }

    public final WebViewViewModel createWebViewViewModel() {
        return new WebViewViewModel(
                this.savedStateHandle,
                this.appComponent.createNetworkMonitor(),
                this.appComponent.createNetworkInfo());
    }

    public final FAQViewModel createFAQViewModel() {
        return new FAQViewModel(
                this.appComponent.createNetworkMonitor(),
                newGetFAQsUseCase());
    }

    public final ContactViewModel createContactViewModel() {
        return new ContactViewModel(
                this.appComponent.createNetworkMonitor(),
                newContactUsUseCase(),
                this.appComponent.options.get(),
                this.appComponent.analytics.get(),
                this.appComponent.appConnect.get());
    }

    public final EvneVoViewModel createEvneVoViewModel() {
        // Verify trip, cancel trip and POS status come from newX methods. Five trip-store use
        // cases are built inline without analytics. The support chat comes from
        // newOpenDranebexChatUseCase, which builds three nested use cases on every call.
        return new EvneVoViewModel(
                this.appComponent.tripManager.get(),
                this.appComponent.tripStatusTracker.get(),
                newVerifyTripUseCase(),
                newCancelTripUseCase(),
                this.appComponent.createLocationService(),
                this.appComponent.createNetworkMonitor(),
                AppComponent.getNavigationLauncher(this.appComponent),
                newCheckPosStatusUseCase(),
                this.appComponent.localStorage.get(),
                new UpdateDurationDistanceUseCase(this.appComponent.tripStore.get(), new UpdateDurationDistanceMapper(this.appComponent.createNetworkMonitor())),
                new VerifyActivatedUseCase(this.appComponent.tripStore.get()),
                new CounterStartedUseCase(this.appComponent.tripStore.get(), new CounterStartedMapper(this.appComponent.createNetworkMonitor())),
                new TripCancelledUseCase(this.appComponent.tripStore.get(), this.appComponent.driverEventsProvider.get(), this.appComponent.broadcastSender.get(), this.appComponent.tripManager.get()),
                new LiveLocationUpdatedUseCase(this.appComponent.tripStore.get()),
                this.appComponent.tripUpdateChecker.get(),
                this.appComponent.analytics.get(),
                this.appComponent.broadcastSender.get(),
                this.appComponent.options.get(),
                newOpenDranebexChatUseCase(),
                this.appComponent.remoteConfig.get());
    }

    /** Opens the support chat: logs the driver in to the chat SDK (token from the backend), then starts the chat. */
    private com.lorvonix.domain.usecase.dranebex.openchat.OpenDranebexChatUseCase newOpenDranebexChatUseCase() {
        // The manager is read once, so the open, login and token use cases all hold the instance
        // this one get() returns.
        dranebex.DranebexManager dranebexManager = this.appComponent.dranebexManager.get();
        return new com.lorvonix.domain.usecase.dranebex.openchat.OpenDranebexChatUseCase(
                dranebexManager,
                new com.lorvonix.domain.usecase.dranebex.login.LoginDranebexUseCase(dranebexManager,
                        new com.lorvonix.domain.usecase.dranebex.gettoken.GetDranebexTokenUseCase(this.appComponent.dranebexApiService.get(), dranebexManager)),
                this.appComponent.driverSession.get(),
                this.appComponent.driverId.get(),
                this.appComponent.driverSessionManager.get());
    }

    public final AboutUsViewModel createAboutUsViewModel() {
        return new AboutUsViewModel(
                this.appComponent.analytics.get(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.appConnect.get(),
                this.appComponent.options.get());
    }

    public final HelpMenuViewModel createHelpViewModel() {
        return new HelpMenuViewModel(
                this.appComponent.createNetworkMonitor(),
                this.appComponent.driverSessionManager.get(),
                this.appComponent.themeOperator.get(),
                this.appComponent.options.get());
    }

    public final MonthlySummaryListViewModel createMonthlySummaryListViewModel() {
        return new MonthlySummaryListViewModel(
                this.appComponent.createNetworkMonitor(),
                newGetMonthlySummariesUseCase());
    }

    public final OTPValidationViewModel createOTPValidationViewModel() {
        // Driver and candidate flows are merged in pairs: verify with verify-candidate, and send
        // with send-candidate. Each part is a new use case over the auth repository.
        return new OTPValidationViewModel(
                this.appComponent.createNetworkMonitor(),
                new MergeVerifyOTPUseCase(newVerifyOTPUseCase(), newVerifyCandidateOTPUseCase()),
                new MergeSendOTPUseCase(newSendOTPUseCase(), newSendCandidateOTPUseCase()));
    }

    public final TermsOfUseViewModel createTermsOfUseViewModel() {
        return new TermsOfUseViewModel(
                this.appComponent.createNetworkMonitor(),
                newUpdateAgreementChoiceUseCase(),
                this.appComponent.options.get(),
                this.appComponent.themeOperator.get(),
                context());
    }

    public final AldaVikDetailViewModel createAldaVikDetailViewModel() {
        return new AldaVikDetailViewModel(
                this.appComponent.analytics.get(),
                this.savedStateHandle,
                this.appComponent.createNetworkMonitor(),
                newGetAldaVikDetailUseCase(),
                newJoinAldaVikUseCase());
    }

    public final PoliciesViewModel createPoliciesViewModel() {
        return new PoliciesViewModel(
                this.appComponent.createNetworkMonitor(),
                newGetDaltaRixRulesUseCase(),
                this.appComponent.appConnect.get());
    }

    /**
     * TripOfferUseCase is built inline as for TripRequestViewModel. connectionState is read by no
     * other view model here.
     */
    public final ZenraLixViewModel createZenraLixViewModel() {
        return new ZenraLixViewModel(
                this.appComponent.createNetworkMonitor(),
                this.appComponent.broadcastSender.get(),
                this.appComponent.tripManager.get(),
                newReviewTripUseCase(),
                this.savedStateHandle,
                new TripOfferUseCase(this.appComponent.driverEventsProvider.get(), new TripOfferMapper(this.appComponent.createNetworkMonitor())),
                this.appComponent.connectionState.get(),
                this.appComponent.appConnect.get());
    }

    /**
     * Used by the announcement list screen and inside newGetAnnouncementUseCase's merge.
     * createHomeViewModel builds its own copy inline.
     */
    public final GetAnnouncementListUseCase newGetAnnouncementListUseCase() {
        GetAnnouncementListUseCase useCase = new GetAnnouncementListUseCase(this.appComponent.announcementRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final ReadAnnouncementUseCase newReadAnnouncementUseCase() {
        ReadAnnouncementUseCase useCase = new ReadAnnouncementUseCase(this.appComponent.announcementRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    /**
     * The detail use case carries its own merge of a fresh read use case and a fresh list use case
     * over the data store, the same trio createHomeViewModel wires for home.
     */
    public final GetAnnouncementUseCase newGetAnnouncementUseCase() {
        GetAnnouncementUseCase useCase = new GetAnnouncementUseCase(this.appComponent.announcementRepository.get(), new MergeReadAnnouncementUseCase(this.appComponent.dataStore.get(), newReadAnnouncementUseCase(), newGetAnnouncementListUseCase()));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetAmaniTokenUseCase newGetAmaniTokenUseCase() {
        GetAmaniTokenUseCase useCase = new GetAmaniTokenUseCase(this.appComponent.candidateRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetApplicationDocumentDetailUseCase newGetApplicationDocumentDetailUseCase() {
        GetApplicationDocumentDetailUseCase useCase = new GetApplicationDocumentDetailUseCase(this.appComponent.candidateRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetCampaignListUseCase newGetCampaignListUseCase() {
        GetCampaignListUseCase useCase = new GetCampaignListUseCase(this.appComponent.campaignRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetMonthlyRevenuesUseCase newGetMonthlyRevenuesUseCase() {
        GetMonthlyRevenuesUseCase useCase = new GetMonthlyRevenuesUseCase(this.appComponent.revenueRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    /**
     * Reached only through the preferences merge below.
     */
    public final UpdatePreferencesUseCase newUpdatePreferencesUseCase() {
        UpdatePreferencesUseCase useCase = new UpdatePreferencesUseCase(this.appComponent.profileRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    /**
     * Unlike the login, announcement and communication-preference merges, this merge gets an
     * analytics assignment too. It combines a new update use case with a new profile use case.
     */
    public final MergeUpdatePreferencesGetProfileUseCase newMergeUpdatePreferencesGetProfileUseCase() {
        MergeUpdatePreferencesGetProfileUseCase useCase = new MergeUpdatePreferencesGetProfileUseCase(newUpdatePreferencesUseCase(), createGetProfileUseCase());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    /**
     * The loyalty result mapper wraps a response mapper that reads options. LoyaltyViewModel is
     * its only user.
     */
    public final GetLoyaltyUseCase newGetLoyaltyUseCase() {
        GetLoyaltyUseCase useCase = new GetLoyaltyUseCase(this.appComponent.loyaltyRepository.get(), new GetLoyaltyResultMapper(new GetLoyaltyResponseMapper(this.appComponent.options.get())));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final LogoutUseCase newLogoutUseCase() {
        LogoutUseCase useCase = new LogoutUseCase(this.appComponent.authRepository.get(), this.appComponent.driverSessionManager.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    /**
     * Used by NextTripViewModel and EvneVoViewModel, and each gets its own instance over
     * availableRepository.
     */
    public final CancelTripUseCase newCancelTripUseCase() {
        CancelTripUseCase useCase = new CancelTripUseCase(this.appComponent.availableRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final StartPosPaymentUseCase newStartPosPaymentUseCase() {
        // Takes a location service as well as the POS repository, as newVoidPosPaymentUseCase
        // does. It is used by the POS payment and end-trip screens.
        StartPosPaymentUseCase useCase = new StartPosPaymentUseCase(this.appComponent.posRepository.get(), this.appComponent.createLocationService());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final CalculatePosCommissionUseCase newCalculatePosCommissionUseCase() {
        CalculatePosCommissionUseCase useCase = new CalculatePosCommissionUseCase(this.appComponent.posRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetWeeklyRevenuesUseCase newGetWeeklyRevenuesUseCase() {
        GetWeeklyRevenuesUseCase useCase = new GetWeeklyRevenuesUseCase(this.appComponent.revenueRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetDailyRevenuesUseCase newGetDailyRevenuesUseCase() {
        GetDailyRevenuesUseCase useCase = new GetDailyRevenuesUseCase(this.appComponent.revenueRepository.get(), new GetDailyRevenuesResultMapper(new GetDailyRevenuesResponseMapper(this.appComponent.createNetworkMonitor())));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final CreateSmartRouteUseCase newCreateSmartRouteUseCase() {
        // The result mapper wraps a response mapper over the network monitor. The cancel smart
        // route response mapper below takes no argument.
        CreateSmartRouteUseCase useCase = new CreateSmartRouteUseCase(this.appComponent.availableRepository.get(), new CreateSmartRouteResultMapper(new CreateSmartRouteResponseMapper(this.appComponent.createNetworkMonitor())));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final CancelSmartRouteUseCase newCancelSmartRouteUseCase() {
        CancelSmartRouteUseCase useCase = new CancelSmartRouteUseCase(this.appComponent.availableRepository.get(), new CancelSmartRouteResultMapper(new CancelSmartRouteResponseMapper()));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final ReverseGeocodingUseCase newReverseGeocodingUseCase() {
        ReverseGeocodingUseCase useCase = new ReverseGeocodingUseCase(this.appComponent.documentRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetCurrentMonthlySummaryUseCase newGetCurrentMonthlySummaryUseCase() {
        GetCurrentMonthlySummaryUseCase useCase = new GetCurrentMonthlySummaryUseCase(this.appComponent.zReportRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetSecretKeyUseCase newGetSecretKeyUseCase() {
        // Reads the profile repository, session manager, driver id and driver session, plus a
        // network monitor. Only SysaViaViewModel uses it.
        GetSecretKeyUseCase useCase = new GetSecretKeyUseCase(this.appComponent.profileRepository.get(), this.appComponent.driverSessionManager.get(), this.appComponent.driverId.get(), this.appComponent.driverSession.get(), this.appComponent.createNetworkMonitor());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final StartTripUseCase newStartTripUseCase() {
        // The response mapper reads options and the network monitor, while the trip manager and
        // availableRepository feed the use case itself.
        StartTripUseCase useCase = new StartTripUseCase(this.appComponent.tripManager.get(), this.appComponent.availableRepository.get(), new StartTripResultMapper(new StartTripResponseMapper(this.appComponent.options.get(), this.appComponent.createNetworkMonitor())));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final RejectTripUseCase newRejectTripUseCase() {
        RejectTripUseCase useCase = new RejectTripUseCase(this.appComponent.availableRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final RejectTripsUseCase newRejectTripsUseCase() {
        RejectTripsUseCase useCase = new RejectTripsUseCase(this.appComponent.availableRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final UploadApplicationDocumentUseCase newUploadApplicationDocumentUseCase() {
        UploadApplicationDocumentUseCase useCase = new UploadApplicationDocumentUseCase(this.appComponent.candidateRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final CheckApplicationStatusUseCase newCheckApplicationStatusUseCase() {
        CheckApplicationStatusUseCase useCase = new CheckApplicationStatusUseCase(this.appComponent.candidateRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetCommunicationPrefsUseCase newGetCommunicationPrefsUseCase() {
        GetCommunicationPrefsUseCase useCase = new GetCommunicationPrefsUseCase(this.appComponent.profileRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final UpdateCommunicationPrefsUseCase newUpdateCommunicationPrefsUseCase() {
        UpdateCommunicationPrefsUseCase useCase = new UpdateCommunicationPrefsUseCase(this.appComponent.profileRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetPastTripsUseCase newGetPastTripsUseCase() {
        GetPastTripsUseCase useCase = new GetPastTripsUseCase(this.appComponent.availableRepository.get(), new GetPastTripsResultMapper(new GetPastTripsResponseMapper(this.appComponent.createNetworkMonitor())));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetPosReceiptUseCase newGetPosReceiptUseCase() {
        // The POS result screen and the POS revenue screen both call this and
        // newVoidPosPaymentUseCase, and each gets new instances.
        GetPosReceiptUseCase useCase = new GetPosReceiptUseCase(this.appComponent.posRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final VoidPosPaymentUseCase newVoidPosPaymentUseCase() {
        VoidPosPaymentUseCase useCase = new VoidPosPaymentUseCase(this.appComponent.posRepository.get(), this.appComponent.createLocationService());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetPosRevenueUseCase newGetPosRevenueUseCase() {
        GetPosRevenueUseCase useCase = new GetPosRevenueUseCase(this.appComponent.posRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetRegionsUseCase newGetRegionsUseCase() {
        GetRegionsUseCase useCase = new GetRegionsUseCase(this.appComponent.documentRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetCandidatePersonalInfoUseCase newGetCandidatePersonalInfoUseCase() {
        GetCandidatePersonalInfoUseCase useCase = new GetCandidatePersonalInfoUseCase(this.appComponent.candidateRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final UpdateCandidatePersonalInfoUseCase newUpdateCandidatePersonalInfoUseCase() {
        UpdateCandidatePersonalInfoUseCase useCase = new UpdateCandidatePersonalInfoUseCase(this.appComponent.candidateRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetVehicleBrandListUseCase newGetVehicleBrandListUseCase() {
        GetVehicleBrandListUseCase useCase = new GetVehicleBrandListUseCase(this.appComponent.documentRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetVehicleModelListUseCase newGetVehicleModelListUseCase() {
        GetVehicleModelListUseCase useCase = new GetVehicleModelListUseCase(this.appComponent.documentRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetCandidateVehicleInfoUseCase newGetCandidateVehicleInfoUseCase() {
        GetCandidateVehicleInfoUseCase useCase = new GetCandidateVehicleInfoUseCase(this.appComponent.candidateRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final UpdateCandidateVehicleInfoUseCase newUpdateCandidateVehicleInfoUseCase() {
        UpdateCandidateVehicleInfoUseCase useCase = new UpdateCandidateVehicleInfoUseCase(this.appComponent.candidateRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetCampaignDetailUseCase newGetCampaignDetailUseCase() {
        GetCampaignDetailUseCase useCase = new GetCampaignDetailUseCase(this.appComponent.campaignRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final JoinCampaignUseCase newJoinCampaignUseCase() {
        JoinCampaignUseCase useCase = new JoinCampaignUseCase(this.appComponent.campaignRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetConversationUseCase newGetConversationUseCase() {
        GetConversationUseCase useCase = new GetConversationUseCase(this.appComponent.availableRepository.get(), this.appComponent.chatAccessToken.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final CompleteApplicationUseCase newCompleteApplicationUseCase() {
        CompleteApplicationUseCase useCase = new CompleteApplicationUseCase(this.appComponent.candidateRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetApplicationDocumentListUseCase newGetApplicationDocumentListUseCase() {
        GetApplicationDocumentListUseCase useCase = new GetApplicationDocumentListUseCase(this.appComponent.candidateRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetPaymentAccountChannelsUseCase newGetPaymentAccountChannelsUseCase() {
        GetPaymentAccountChannelsUseCase useCase = new GetPaymentAccountChannelsUseCase(this.appComponent.documentRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetCandidatePaymentInfoUseCase newGetCandidatePaymentInfoUseCase() {
        GetCandidatePaymentInfoUseCase useCase = new GetCandidatePaymentInfoUseCase(this.appComponent.candidateRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final UpdateCandidatePaymentAccountChannelUseCase newUpdateCandidatePaymentAccountChannelUseCase() {
        UpdateCandidatePaymentAccountChannelUseCase useCase = new UpdateCandidatePaymentAccountChannelUseCase(this.appComponent.candidateRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final UpdateAgreementChoiceUseCase newUpdateAgreementChoiceUseCase() {
        // Used by the agreement web view and terms-of-use screens. createHomeViewModel builds the
        // same use case inline.
        UpdateAgreementChoiceUseCase useCase = new UpdateAgreementChoiceUseCase(this.appComponent.profileRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetFAQsUseCase newGetFAQsUseCase() {
        GetFAQsUseCase useCase = new GetFAQsUseCase(this.appComponent.documentRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final ContactUsUseCase newContactUsUseCase() {
        ContactUsUseCase useCase = new ContactUsUseCase(this.appComponent.documentRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final CheckPosStatusUseCase newCheckPosStatusUseCase() {
        // The same build as the inline one in createHomeViewModel. It is used by EvneVoViewModel
        // and EndTripViewModel.
        CheckPosStatusUseCase useCase = new CheckPosStatusUseCase(this.appComponent.driverSessionManager.get(), this.appComponent.mobileServices.get(), this.appComponent.posRepository.get(), new CheckPosStatusResultMapper(this.appComponent.mobileServices.get()));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final VerifyTripUseCase newVerifyTripUseCase() {
        VerifyTripUseCase useCase = new VerifyTripUseCase(this.appComponent.availableRepository.get(), this.appComponent.createLocationService(), new VerifyTripResultMapper(new VerifyTripResponseMapper(this.appComponent.createNetworkMonitor())));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetMonthlySummariesUseCase newGetMonthlySummariesUseCase() {
        GetMonthlySummariesUseCase useCase = new GetMonthlySummariesUseCase(this.appComponent.zReportRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final VerifyOTPUseCase newVerifyOTPUseCase() {
        VerifyOTPUseCase useCase = new VerifyOTPUseCase(this.appComponent.authRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final VerifyCandidateOTPUseCase newVerifyCandidateOTPUseCase() {
        VerifyCandidateOTPUseCase useCase = new VerifyCandidateOTPUseCase(this.appComponent.authRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final SendOTPUseCase newSendOTPUseCase() {
        SendOTPUseCase useCase = new SendOTPUseCase(this.appComponent.authRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final SendCandidateOTPUseCase newSendCandidateOTPUseCase() {
        // Called twice: inside the OTP send merge, and directly by ApplyOnboardingViewModel.
        SendCandidateOTPUseCase useCase = new SendCandidateOTPUseCase(this.appComponent.authRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetAldaVikDetailUseCase newGetAldaVikDetailUseCase() {
        // AldaVikDetailMapper reads the session manager. newGetTieredCampaignsUseCase wraps the
        // same kind of mapper inside TieredCampaignsMapper.
        GetAldaVikDetailUseCase useCase = new GetAldaVikDetailUseCase(this.appComponent.aldaVikRepository.get(), new AldaVikDetailMapper(this.appComponent.driverSessionManager.get()));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final JoinAldaVikUseCase newJoinAldaVikUseCase() {
        // Used by the detail and tiered campaign screens, and each gets its own instance. Home
        // builds its own copy inline.
        JoinAldaVikUseCase useCase = new JoinAldaVikUseCase(this.appComponent.aldaVikRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetDaltaRixRulesUseCase newGetDaltaRixRulesUseCase() {
        GetDaltaRixRulesUseCase useCase = new GetDaltaRixRulesUseCase(this.appComponent.documentRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final ReviewTripUseCase newReviewTripUseCase() {
        ReviewTripUseCase useCase = new ReviewTripUseCase(this.appComponent.availableRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final FeedbacksViewModel createFeedbacksViewModel() {
        return new FeedbacksViewModel(
                this.appComponent.createNetworkMonitor(),
                newGetFeedbackUseCase(),
                newGetCommentListUseCase(),
                this.appComponent.appConnect.get());
    }

    public final VerifyProfileViewModel createVerifyProfileViewModel() {
        return new VerifyProfileViewModel(
                newGetAuthenticatedAmaniTokenUseCase(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.analytics.get());
    }

    public final FenreLioViewModel createFenreLioViewModel() {
        return new FenreLioViewModel(
                this.appComponent.createNetworkMonitor(),
                newGetFenreLioUseCase(),
                this.appComponent.appConnect.get());
    }

    public final VerificationStepsViewModel createVerificationStepsViewModel() {
        return new VerificationStepsViewModel(
                this.appComponent.createNetworkMonitor(),
                newGetVerificationStepsUseCase(),
                this.appComponent.analytics.get(),
                this.appComponent.options.get(),
                this.appComponent.appConnect.get());
    }

    public final GetFeedbackUseCase newGetFeedbackUseCase() {
        // Both feedback use cases read feedbackRemoteDataSource directly, not a repository.
        GetFeedbackUseCase useCase = new GetFeedbackUseCase(this.appComponent.feedbackRemoteDataSource.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetCommentListUseCase newGetCommentListUseCase() {
        GetCommentListUseCase useCase = new GetCommentListUseCase(this.appComponent.feedbackRemoteDataSource.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetAuthenticatedAmaniTokenUseCase newGetAuthenticatedAmaniTokenUseCase() {
        GetAuthenticatedAmaniTokenUseCase useCase = new GetAuthenticatedAmaniTokenUseCase(this.appComponent.profileRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetFenreLioUseCase newGetFenreLioUseCase() {
        GetFenreLioUseCase useCase = new GetFenreLioUseCase(this.appComponent.documentRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetVerificationStepsUseCase newGetVerificationStepsUseCase() {
        GetVerificationStepsUseCase useCase = new GetVerificationStepsUseCase(this.appComponent.profileRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final EventSink createEventSink() {
        // Registered as a view model in the key map. It takes the checked context and a
        // YandexEventTracker built over analytics, the driver id and the driver session.
        return new EventSink(
                context(),
                new YandexEventTracker(this.appComponent.analytics.get(), this.appComponent.driverId.get(), this.appComponent.driverSession.get()));
    }

    public final ApplyOnboardingViewModel createApplyOnboardingViewModel() {
        // newCreateCandidateUseCase is called twice, once on its own and once inside the login
        // merge, so this screen holds two create-candidate instances. The push-token use case
        // combines both token sources but, unlike MainViewModel's, takes no push-info updater.
        return new ApplyOnboardingViewModel(
                this.appComponent.options.get(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.themeOperator.get(),
                new ResourceBackedField(new PhoneValidator(this.appComponent.createNetworkMonitor()), this.appComponent.createNetworkMonitor(), this.appComponent.createNetworkInfo()),
                newSendCandidateOTPUseCase(),
                newCreateCandidateUseCase(),
                new MergeLoginCandidateUseCase(newCreateCandidateUseCase(), newLoginCandidateUseCase()),
                newConsentApplyAgreementUseCase(),
                new GetPushTokenUseCase(new GetHuaweiPushTokenUseCase(context(), this.appComponent.mobileServices.get()), new GetFirebaseMessagingTokenUseCase(this.appComponent.mobileServices.get()), this.appComponent.mobileServices.get()));
    }

    public final CreateCandidateUseCase newCreateCandidateUseCase() {
        CreateCandidateUseCase useCase = new CreateCandidateUseCase(this.appComponent.sessionStore.get(), this.appComponent.candidateRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final LoginCandidateUseCase newLoginCandidateUseCase() {
        LoginCandidateUseCase useCase = new LoginCandidateUseCase(this.appComponent.deviceIdProvider.get(), this.appComponent.authRepository.get(), this.appComponent.sessionStore.get(), this.appComponent.mobileServices.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final ConsentApplyAgreementUseCase newConsentApplyAgreementUseCase() {
        ConsentApplyAgreementUseCase useCase = new ConsentApplyAgreementUseCase(this.appComponent.candidateRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final EndTripViewModel createEndTripViewModel() {
        // Reads the retained trip status. The finalize, force-cash, fee-change, fee-validation,
        // POS-finalize and tip use cases all read availableRepository through newX methods.
        // createNetworkMonitor() fills two arguments, and the trip store feeds four inline event
        // use cases that get no analytics assignment.
        return new EndTripViewModel(
                this.retainedComponent.tripStatusProvider.get(),
                this.appComponent.tripManager.get(),
                newFinalizeTripUseCase(),
                newFinalizeForceCashUseCase(),
                newChangeTripFeeUseCase(),
                newValidateFeeUseCase(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.createNetworkMonitor(),
                new TollRoadChangeListener(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule)),
                newFinalizePosTripUseCase(),
                this.appComponent.localStorage.get(),
                this.appComponent.options.get(),
                newStartPosPaymentUseCase(),
                newCheckPosStatusUseCase(),
                new PaymentMethodChangeUseCase(this.appComponent.tripStore.get()),
                AppComponent.getAudioAlertPlayer(this.appComponent),
                new TripDidNotOccurUseCase(this.appComponent.tripStore.get()),
                new ChangeTripFeeEventUseCase(this.appComponent.tripStore.get()),
                new EndTripEventUseCase(this.appComponent.tripStore.get(), new EndTripEventMapper(this.appComponent.createNetworkMonitor(), this.appComponent.tripManager.get())),
                this.appComponent.tripState.get(),
                this.appComponent.analytics.get(),
                this.appComponent.broadcastSender.get(),
                newGetTipAmountUseCase(),
                this.appComponent.appConnect.get());
    }

    public final FinalizeTripUseCase newFinalizeTripUseCase() {
        FinalizeTripUseCase useCase = new FinalizeTripUseCase(this.appComponent.availableRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final FinalizeForceCashUseCase newFinalizeForceCashUseCase() {
        FinalizeForceCashUseCase useCase = new FinalizeForceCashUseCase(this.appComponent.availableRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final ChangeTripFeeUseCase newChangeTripFeeUseCase() {
        ChangeTripFeeUseCase useCase = new ChangeTripFeeUseCase(this.appComponent.availableRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final ValidateFeeUseCase newValidateFeeUseCase() {
        ValidateFeeUseCase useCase = new ValidateFeeUseCase(this.appComponent.availableRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final FinalizePosTripUseCase newFinalizePosTripUseCase() {
        // Takes local storage besides the repository, unlike the other finalize use cases.
        FinalizePosTripUseCase useCase = new FinalizePosTripUseCase(this.appComponent.availableRepository.get(), this.appComponent.localStorage.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetTipAmountUseCase newGetTipAmountUseCase() {
        GetTipAmountUseCase useCase = new GetTipAmountUseCase(this.appComponent.availableRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final SubscriptionViewModel createSubscriptionViewModel() {
        // Start subscription and subscription detail are each built twice: once directly and once
        // inside the undo-cancel use case. The driver id and analytics are passed both directly
        // and inside AnalyticsReporter.
        return new SubscriptionViewModel(
                this.appComponent.options.get(),
                this.appComponent.createNetworkMonitor(),
                new AnalyticsReporter(this.appComponent.analytics.get(), this.appComponent.driverId.get()),
                this.savedStateHandle,
                newCheckSubscriptionUseCase(),
                newGetSubscriptionPlansUseCase(),
                newStartSubscriptionUseCase(),
                newGetSubscriptionDetailUseCase(),
                newGetCancelReasonsUseCase(),
                new UndoCancelSubscriptionUseCase(newStartSubscriptionUseCase(), newGetSubscriptionDetailUseCase()),
                this.appComponent.driverId.get(),
                this.appComponent.analytics.get(),
                this.appComponent.appConnect.get());
    }

    public final CheckSubscriptionUseCase newCheckSubscriptionUseCase() {
        // The same build as createHostViewModel's inline copy.
        CheckSubscriptionUseCase useCase = new CheckSubscriptionUseCase(this.appComponent.subscriptionRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetSubscriptionPlansUseCase newGetSubscriptionPlansUseCase() {
        GetSubscriptionPlansUseCase useCase = new GetSubscriptionPlansUseCase(this.appComponent.subscriptionRepository.get(), new SubscriptionPlansUiModelMapper());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final StartSubscriptionUseCase newStartSubscriptionUseCase() {
        StartSubscriptionUseCase useCase = new StartSubscriptionUseCase(this.appComponent.subscriptionRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetSubscriptionDetailUseCase newGetSubscriptionDetailUseCase() {
        GetSubscriptionDetailUseCase useCase = new GetSubscriptionDetailUseCase(this.appComponent.subscriptionRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetCancelReasonsUseCase newGetCancelReasonsUseCase() {
        GetCancelReasonsUseCase useCase = new GetCancelReasonsUseCase(this.appComponent.subscriptionRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final app.sytavia.TripViewModel createSytaViaTripViewModel() {
        // Shares the retained trip status with the other two trip screens. Next-trip offer and
        // offer-cancelled both read the trip store and trip manager, each through its own mapper.
        return new app.sytavia.TripViewModel(
                this.appComponent.createNetworkMonitor(),
                this.retainedComponent.tripStatusProvider.get(),
                this.appComponent.tripManager.get(),
                this.appComponent.createLocationService(),
                AppComponent.getNavigationLauncher(this.appComponent),
                newUpdateDestinationUseCase(),
                newNextTripPreferenceUseCase(),
                new DestinationUpdatedUseCase(this.appComponent.tripStore.get(), new DestinationUpdatedMapper(this.appComponent.createNetworkMonitor())),
                new NextTripCancelledUseCase(this.appComponent.tripStore.get(), this.appComponent.tripManager.get()),
                new NextTripOfferUseCase(this.appComponent.tripStore.get(), this.appComponent.tripManager.get(), new TripOfferMapper(this.appComponent.createNetworkMonitor())),
                new NextTripOfferCancelledUseCase(this.appComponent.tripStore.get(), this.appComponent.tripManager.get(), new NextTripOfferCancelledMapper(this.appComponent.createNetworkMonitor())),
                this.appComponent.analytics.get(),
                this.appComponent.createNetworkInfo(),
                this.appComponent.broadcastSender.get(),
                this.appComponent.options.get(),
                this.appComponent.appConnect.get());
    }

    public final PelneLinResultViewModel createPelneLinResultViewModel() {
        // PosResultRepository is built new for each view model over analytics. Receipt and void
        // use cases come from the same newX methods the POS revenue screen uses.
        return new PelneLinResultViewModel(
                this.appComponent.analytics.get(),
                this.savedStateHandle,
                this.appComponent.createNetworkMonitor(),
                this.appComponent.tripManager.get(),
                this.appComponent.localStorage.get(),
                new PosResultRepository(this.appComponent.analytics.get()),
                newGetPosReceiptUseCase(),
                newUpdatePosReceiptUseCase(),
                newVoidPosPaymentUseCase());
    }

    public final TieredCampaignsViewModel createTieredCampaignsViewModel() {
        return new TieredCampaignsViewModel(
                this.appComponent.analytics.get(),
                this.savedStateHandle,
                this.appComponent.createNetworkMonitor(),
                newGetTieredCampaignsUseCase(),
                newJoinAldaVikUseCase());
    }

    public final MiriNiaViewModel createMiriNiaViewModel() {
        // Create, update and stop each get their own MiriNiaMapper over options. Regions come
        // through GetAllRegionsMapper, which reads options and a location service.
        return new MiriNiaViewModel(
                this.appComponent.createNetworkMonitor(),
                this.appComponent.createLocationService(),
                this.appComponent.localStorage.get(),
                newGetAllRegionsUseCase(),
                newCreateMiriNiaUseCase(),
                newUpdateMiriNiaUseCase(),
                newStopMiriNiaUseCase(),
                this.appComponent.analytics.get(),
                this.appComponent.appConnect.get());
    }

    public final MonthlySummaryDetailViewModel createMonthlySummaryDetailViewModel() {
        // MonthlySummaryAnalytics is built new over analytics. Detail and update both read
        // zReportRepository.
        return new MonthlySummaryDetailViewModel(
                this.savedStateHandle,
                this.appComponent.createNetworkMonitor(),
                newGetMonthlySummaryDetailUseCase(),
                newUpdateMonthlySummaryUseCase(),
                new MonthlySummaryAnalytics(this.appComponent.analytics.get()),
                this.appComponent.appConnect.get());
    }

    public final ChangePasswordViewModel createChangePasswordViewModel() {
        // The first field is a ValidatedInputField over MinLengthValidator, and the second is a
        // ValidatedField over PasswordValidator. socketList comes from the app component.
        return new ChangePasswordViewModel(
                new ValidatedInputField(new MinLengthValidator(this.appComponent.createNetworkMonitor()), this.appComponent.createNetworkInfo(), null),
                new ValidatedField(new PasswordValidator(this.appComponent.createNetworkMonitor()), this.appComponent.createNetworkInfo(), null),
                newChangePasswordUseCase(),
                this.appComponent.socketList.get(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.analytics.get(),
                this.appComponent.appConnect.get());
    }

    public final TaxPayerStatusViewModel createTaxPayerStatusViewModel() {
        return new TaxPayerStatusViewModel(
                newMarkTaxPayerInfoUseCase(),
                this.appComponent.createNetworkMonitor());
    }

    public final CancelSubscriptionViewModel createCancelSubscriptionViewModel() {
        return new CancelSubscriptionViewModel(
                newCancelSubscriptionUseCase(),
                this.appComponent.createNetworkMonitor());
    }

    public final DislikesViewModel createDislikesViewModel() {
        return new DislikesViewModel(
                this.appComponent.createNetworkMonitor());
    }

    public final SdkViewModel createSdkViewModel() {
        return new SdkViewModel(
                this.appComponent.analytics.get(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.appConnect.get(),
                this.appComponent.options.get());
    }

    public final LegalInfoViewModel createLegalInfoViewModel() {
        return new LegalInfoViewModel(
                this.appComponent.options.get(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.themeOperator.get(),
                this.appComponent.analytics.get(),
                newLogoutUseCase(),
                this.appComponent.driverSessionManager.get(),
                this.appComponent.appConnect.get());
    }

    public final PelneLinRegistrationViewModel createPelneLinRegistrationViewModel() {
        // newPosActivationPagesUseCase is also called for PelneLinActivatedViewModel, and each
        // screen gets its own instance.
        return new PelneLinRegistrationViewModel(
                this.appComponent.options.get(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.themeOperator.get(),
                newPosActivationPagesUseCase(),
                newApplyAndActivatePosUseCase(),
                this.appComponent.analytics.get());
    }

    public final UpdateDestinationUseCase newUpdateDestinationUseCase() {
        UpdateDestinationUseCase useCase = new UpdateDestinationUseCase(this.appComponent.availableRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final NextTripPreferenceUseCase newNextTripPreferenceUseCase() {
        NextTripPreferenceUseCase useCase = new NextTripPreferenceUseCase(this.appComponent.availableRepository.get(), this.appComponent.tripManager.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final UpdatePosReceiptUseCase newUpdatePosReceiptUseCase() {
        UpdatePosReceiptUseCase useCase = new UpdatePosReceiptUseCase(this.appComponent.posRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetTieredCampaignsUseCase newGetTieredCampaignsUseCase() {
        GetTieredCampaignsUseCase useCase = new GetTieredCampaignsUseCase(this.appComponent.aldaVikRepository.get(), new TieredCampaignsMapper(new AldaVikDetailMapper(this.appComponent.driverSessionManager.get())));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetAllRegionsUseCase newGetAllRegionsUseCase() {
        GetAllRegionsUseCase useCase = new GetAllRegionsUseCase(this.appComponent.availableRepository.get(), new GetAllRegionsMapper(this.appComponent.options.get(), this.appComponent.createLocationService()));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final CreateMiriNiaUseCase newCreateMiriNiaUseCase() {
        CreateMiriNiaUseCase useCase = new CreateMiriNiaUseCase(this.appComponent.availableRepository.get(), new MiriNiaMapper(this.appComponent.options.get()));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final UpdateMiriNiaUseCase newUpdateMiriNiaUseCase() {
        UpdateMiriNiaUseCase useCase = new UpdateMiriNiaUseCase(this.appComponent.availableRepository.get(), new MiriNiaMapper(this.appComponent.options.get()));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final StopMiriNiaUseCase newStopMiriNiaUseCase() {
        StopMiriNiaUseCase useCase = new StopMiriNiaUseCase(this.appComponent.availableRepository.get(), new MiriNiaMapper(this.appComponent.options.get()));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final GetMonthlySummaryDetailUseCase newGetMonthlySummaryDetailUseCase() {
        GetMonthlySummaryDetailUseCase useCase = new GetMonthlySummaryDetailUseCase(this.appComponent.zReportRepository.get(), new GetMonthlySummaryDetailMapper(this.appComponent.createNetworkMonitor()));
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final UpdateMonthlySummaryUseCase newUpdateMonthlySummaryUseCase() {
        UpdateMonthlySummaryUseCase useCase = new UpdateMonthlySummaryUseCase(this.appComponent.zReportRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final ChangePasswordUseCase newChangePasswordUseCase() {
        // Reads the auth repository, local storage, session store and device id.
        ChangePasswordUseCase useCase = new ChangePasswordUseCase(this.appComponent.authRepository.get(), this.appComponent.localStorage.get(), this.appComponent.sessionStore.get(), this.appComponent.deviceIdProvider.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final MarkTaxPayerInfoUseCase newMarkTaxPayerInfoUseCase() {
        // Carries its own new profile use case besides the profile repository.
        MarkTaxPayerInfoUseCase useCase = new MarkTaxPayerInfoUseCase(this.appComponent.profileRepository.get(), createGetProfileUseCase());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final CancelSubscriptionUseCase newCancelSubscriptionUseCase() {
        CancelSubscriptionUseCase useCase = new CancelSubscriptionUseCase(this.appComponent.subscriptionRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final PosActivationPagesUseCase newPosActivationPagesUseCase() {
        PosActivationPagesUseCase useCase = new PosActivationPagesUseCase(this.appComponent.posRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final ApplyPosUseCase newApplyPosUseCase() {
        ApplyPosUseCase useCase = new ApplyPosUseCase(this.appComponent.driverSessionManager.get(), this.appComponent.posRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final ActivatePosUseCase newActivatePosUseCase() {
        ActivatePosUseCase useCase = new ActivatePosUseCase(this.appComponent.posRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final ApplyAndActivatePosUseCase newApplyAndActivatePosUseCase() {
        // The composite and both of its parts get analytics. newApplyPosUseCase and
        // newActivatePosUseCase are reached only through this composite, while home builds its
        // apply-POS use case inline.
        ApplyAndActivatePosUseCase useCase = new ApplyAndActivatePosUseCase(newApplyPosUseCase(), newActivatePosUseCase());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final EditDriverViewModel createEditDriverViewModel() {
        // The profile use case is built twice: directly, and inside the update merge. Six fields
        // follow in the order F, H, E, C, B, D. E uses PhoneValidator, B uses
        // PlateNumberValidator, and the rest use StringValidator, all with null as the third
        // argument. Because of this, reordering the arguments changes which validator guards which
        // input.
        return new EditDriverViewModel(
                createGetProfileUseCase(),
                new MergeUpdateProfileUseCase(createGetProfileUseCase(), newUpdateProfileUseCase()),
                newProfileSessionRestoreUseCase(),
                this.appComponent.options.get(),
                this.appComponent.createNetworkMonitor(),
                this.appComponent.analytics.get(),
                new ValidatedFieldF(new StringValidator(this.appComponent.createNetworkMonitor()), this.appComponent.createNetworkInfo(), null),
                new ValidatedFieldH(new StringValidator(this.appComponent.createNetworkMonitor()), this.appComponent.createNetworkInfo(), null),
                new ValidatedFieldE(new PhoneValidator(this.appComponent.createNetworkMonitor()), this.appComponent.createNetworkInfo(), null),
                new ValidatedFieldC(new StringValidator(this.appComponent.createNetworkMonitor()), this.appComponent.createNetworkInfo(), null),
                new ValidatedFieldB(new PlateNumberValidator(this.appComponent.createNetworkMonitor()), this.appComponent.createNetworkInfo(), null),
                new ValidatedFieldD(new StringValidator(this.appComponent.createNetworkMonitor()), this.appComponent.createNetworkInfo(), null));
    }

    public final UpdateProfileUseCase newUpdateProfileUseCase() {
        UpdateProfileUseCase useCase = new UpdateProfileUseCase(this.appComponent.profileRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final ProfileSessionRestoreUseCase newProfileSessionRestoreUseCase() {
        // Reads session state, a network monitor, the trip manager and the config repository. Only
        // EditDriverViewModel uses it.
        ProfileSessionRestoreUseCase useCase = new ProfileSessionRestoreUseCase(this.appComponent.sessionState.get(), this.appComponent.createNetworkMonitor(), this.appComponent.tripManager.get(), this.appComponent.configRepository.get());
        useCase.analytics = this.appComponent.analytics.get();
        return useCase;
    }

    public final PelneLinActivatedViewModel createPelneLinActivatedViewModel() {
        // Mobile services are passed directly, and the POS activation pages use case is the only
        // use case here.
        return new PelneLinActivatedViewModel(
                this.appComponent.createNetworkMonitor(),
                this.appComponent.tripManager.get(),
                newPosActivationPagesUseCase(),
                this.appComponent.mobileServices.get(),
                this.appComponent.analytics.get());
    }
}
