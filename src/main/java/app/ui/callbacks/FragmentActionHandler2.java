/*
 * Dispatches one Kotlin callback to one of seven screen actions, picked by the type fixed at
 * construction. The untyped argument and the target fragment are cast to the classes that type
 * expects, so a mismatched pair throws ClassCastException on the first call. The branches send a
 * chat template, open OTP validation from home, set a verification subtitle, validate and save
 * contact info, confirm a toll fee, forward a route change, and fill campaign detail rows. Each
 * branch works on the target's view model, binding or dialog and returns Unit, and nothing is kept
 * between calls.
 */
package app.ui.callbacks;

import chat.ChatViewModel;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.analytics.EventTracker;
import app.binding.AbstractCampaignItemBinding;
import app.binding.ActionButtonsBinding2;
import app.binding.DialogFragmentTollFeeBinding;
import app.bundle.BundleExtensions;
import campaign.detail.CampaignDetailFragment;
import app.extensions.ExecuteExtensionsKt;
import app.extensions.GenericExtensionsKt;
import app.home.viewmodel.HomeFragment;
import app.home.viewmodel.HomeViewModel;
import input.InputMethodProvider;
import app.map.EventSink;
import app.payment.TollFeeDialog;
import app.resources.ResourceProvider;
import app.routeselect.RouteSelectionFragment;
import model.ChangeListener;
import app.ui.fragment.ContactInfoFragment;
import app.ui.fragment.ContactInfoViewModel;
import app.ui.fragment.MarkSavedBlock;
import app.ui.fragment.UpdateErrorBlock;
import app.ui.fragment.UpdatePersonalInfoBlock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import app.viewmodel2.BaseViewModel2;
import com.lorvonix.domain.model.MessageTemplateDTO;
import com.lorvonix.domain.model.OTPType;
import com.lorvonix.domain.model.parammodel.SendTemplateMessageParameter;
import com.lorvonix.domain.model.parammodel.UpdateCandidatePersonalInfoParamModel;
import com.lorvonix.domain.model.uimodel.CampaignInfoDTO;
import com.lorvonix.domain.model.uimodel.DriverProfileDTO;
import com.lorvonix.domain.model.uimodel.ProfileUIModel;
import com.lorvonix.domain.model.uimodel.RegionUIModel;
import com.lorvonix.ui.account.verifyprofile.verificationinfo.VerificationInfoFragment;
import listeners.ResourceColorResolver;
import otpvalidation.OtpValidationFragment;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

public final class FragmentActionHandler2 implements Function1 {

    /**
     * Selects the branch in invoke; any value other than 0 to 5 falls to the campaign-detail
     * default branch.
     */
    public final int type;
    /**
     * Owner of the action; its runtime class must match the one the chosen type casts to.
     */
    public final Fragment target;

    public FragmentActionHandler2(int type, Fragment target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        // Shared scratch value starting at 0: branch 3 uses it as the pass/fail flag and branch 4
        // as the parsed fee.
        int i = 0;
        // Holds the phone number in branch 1; stays null when no profile, driver or GSM is
        // available.
        Object obj3 = null;
        switch (this.type) {

            case 0: {
                MessageTemplateDTO messageTemplate = (MessageTemplateDTO) obj;
                Intrinsics.checkNotNullParameter(messageTemplate, "it");

                ChatViewModel viewModel = ((ChatFragment) this.target).getViewModel();
                // The analytics event is logged synchronously before the send is launched, so it
                // is recorded whatever the send's outcome.
                EventTracker.Defaults.logEvent(viewModel.getAnalytics(), "SendTemplateMessage");

                SendTemplateMessageParameter param = new SendTemplateMessageParameter(messageTemplate.getId(), messageTemplate.getMessage());
                // Runs the send in the view model's coroutine scope, so it is cancelled when the
                // view model is cleared; launch returns at once and this click does not wait.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SendTemplateMessageCoroutineKt.SendTemplateMessageCoroutine(viewModel, param, (kotlin.coroutines.Continuation) continuation));
                return Unit.INSTANCE;
            }

            case 1: {
                Integer timeSpan = (Integer) obj;
                HomeViewModel viewModel2 = ((HomeFragment) this.target).getViewModel();
                ProfileUIModel profileUIModel = viewModel2.sessionManager.getProfile();
                obj2 = profileUIModel != null ? profileUIModel.getDriver() : null;
                // obj2 is reused, first as the driver and then as the driver's GSM; a missing
                // profile, driver or GSM shows a generic error instead of navigating.
                if (obj2 == null || (obj2 = ((DriverProfileDTO) obj2).getGsm()) == null) {
                    viewModel2.showGenericError(viewModel2.resources);
                } else {
                    obj3 = obj2;
                }
                // Navigation happens only with a phone number; the time span from the argument and
                // the PELNELIN OTP type travel with it in the bundle.
                if (obj3 != null) {
                    Bundle bundleOf = BundleExtensions.bundleOf(new Pair("timeSpan", timeSpan), new Pair("otpType", OTPType.PELNELIN), new Pair("phone_number", obj3));
                    ((HomeFragment) this.target).navigate(new OtpValidationFragment(), "OTP_VALIDATION", bundleOf, false);
                }
                return Unit.INSTANCE;
            }

            case 2: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");

                ((ActionButtonsBinding2) ((VerificationInfoFragment) this.target).getBinding()).subtitleText.setText(it);
                return Unit.INSTANCE;
            }

            case 3: {
                View it2 = (View) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                ContactInfoViewModel viewModel3 = ((ContactInfoFragment) this.target).getViewModel();
                MutableLiveData firstNameState = viewModel3.firstNameState;
                CharSequence firstName = (CharSequence) firstNameState.getValue();
                MutableLiveData selectedRegionState = viewModel3.selectedRegionState;
                MutableLiveData lastNameState = viewModel3.lastNameState;
                ResourceProvider resourceProvider = viewModel3.resources;

                // Checks run in the order first name, last name, region, then the preference
                // store's strict check; only the first failing field gets an error, and i becomes
                // 1 only when all pass. Example: an empty last name with no region sets only the
                // last-name error.
                if (firstName != null && firstName.length() != 0) {
                    CharSequence lastName = (CharSequence) lastNameState.getValue();
                    if (lastName != null && lastName.length() != 0) {
                        if (selectedRegionState.getValue() == null) {
                            String regionError = resourceProvider.getString(2132017498);
                            viewModel3.regionErrorState.setValue(regionError);
                        } else {
                            // The strict check is reached only when both names and a region are
                            // present.
                            i = viewModel3.preferenceStore.validateStrict() ? 1 : 0;
                        }
                    } else {
                        String lastNameError = resourceProvider.getString(2132017500);
                        viewModel3.lastNameErrorState.setValue(lastNameError);
                    }
                } else {
                    String firstNameError = resourceProvider.getString(2132017499);
                    viewModel3.firstNameErrorState.setValue(firstNameError);
                }
                if (i != 0) {
                    RegionUIModel region;
                    // A null name or preference value becomes an empty string and a missing region
                    // becomes id 0, although the checks above already required names and a region.
                    UpdateCandidatePersonalInfoParamModel model = new UpdateCandidatePersonalInfoParamModel(GenericExtensionsKt.orEmpty((String) firstNameState.getValue()),
                            GenericExtensionsKt.orEmpty((String) lastNameState.getValue()), GenericExtensionsKt.orEmpty(viewModel3.preferenceStore.getValue()),
                            GenericExtensionsKt.unboxIntOrZero((region = (RegionUIModel) selectedRegionState.getValue()) != null ? Integer.valueOf(region.getId()) : null));

                    // Hands the update block and two follow-up blocks, all bound to this view
                    // model, to executeWithDefaults; nothing runs when any check failed.
                    ExecuteExtensionsKt.executeWithDefaults(viewModel3, new UpdatePersonalInfoBlock(viewModel3, model, null), new MarkSavedBlock(viewModel3, null), new UpdateErrorBlock(viewModel3, null), null, false, 24);
                }

                return Unit.INSTANCE;
            }

            case 4: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");

                TollFeeDialog tollFeeDialog = (TollFeeDialog) this.target;
                DialogFragmentTollFeeBinding numberInputBinding = tollFeeDialog.getBinding();
                // checkNotNull throws NullPointerException if the dialog's binding is no longer
                // available.
                Intrinsics.checkNotNull(numberInputBinding);
                Editable text = numberInputBinding.otherFeeEditText.getText();
                // An empty field confirms 0. Text that is not an integer, or is beyond int range,
                // is ignored: no callback runs and the dialog stays open.
                if (text != null && text.length() != 0) {
                    DialogFragmentTollFeeBinding numberInputBinding2 = tollFeeDialog.getBinding();
                    Intrinsics.checkNotNull(numberInputBinding2);
                    Editable text2 = numberInputBinding2.otherFeeEditText.getText();
                    Intrinsics.checkNotNull(text2);
                    try {
                        // Example: "150" gives 150, while " 150" or "1.5" throws because parseInt
                        // does not trim or accept decimals.
                        i = Integer.parseInt(text2.toString());
                    } catch (NumberFormatException e) {
                        return Unit.INSTANCE;
                    }
                }
                // A null callback skips delivery, but the keyboard is still hidden and the dialog
                // still dismissed.
                Function1 function1 = tollFeeDialog.getOnOtherFeeSelected();
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(i));
                }
                InputMethodProvider inputMethodProvider = tollFeeDialog.inputMethodProvider;
                // inputMethodProvider is a late-initialised property; reading it before it is set
                // throws UninitializedPropertyAccessException, after the fee callback has already
                // run.
                if (inputMethodProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inputMethodProvider");
                    throw null;
                }
                // The keyboard is hidden before dismiss, while the dialog's view is still
                // available to pass in.
                inputMethodProvider.hideKeyboard(tollFeeDialog.getView());
                tollFeeDialog.dismiss();
                return Unit.INSTANCE;
            }

            case 5: {
                ChangeListener it3 = (ChangeListener) obj;
                // The change object must be non-null; it is emitted to the route fragment's event
                // sink unchanged.
                Intrinsics.checkNotNullParameter(it3, "it");

                ((RouteSelectionFragment) this.target).getEventSink().emit(it3);
                return Unit.INSTANCE;
            }

            default: {
                List it4 = (List) obj;
                // The list itself must be non-null; each element is cast to CampaignInfoDTO.
                Intrinsics.checkNotNull(it4);
                for (CampaignInfoDTO campaignInfoDTO : (List<CampaignInfoDTO>) it4) {
                    String title = campaignInfoDTO.getTitle();
                    String value = campaignInfoDTO.getValue();
                    View cardView = ((AbstractCampaignItemBinding) ((CampaignDetailFragment) this.target).getBinding()).cardView;
                    Intrinsics.checkNotNullExpressionValue(cardView, "campaignMetaItemCardView");
                    // The card is made visible once per element, so an empty list leaves its
                    // visibility unchanged.
                    cardView.setVisibility(View.VISIBLE);
                    // A divider is added only when the layout already has children, so dividers
                    // separate rows and never lead. Example: three items into an empty layout give
                    // row, divider, row, divider, row.
                    if (((AbstractCampaignItemBinding) ((CampaignDetailFragment) this.target).getBinding()).contentLayout.getChildCount() > 0) {
                        AbstractCampaignItemBinding binding = (AbstractCampaignItemBinding) ((CampaignDetailFragment) this.target).getBinding();
                        View view = new View(((CampaignDetailFragment) this.target).requireContext());
                        // 2 px wide and MATCH_PARENT tall, with 20 px margins above and below.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(2, -1);
                        layoutParams.setMargins(0, 20, 0, 20);
                        view.setLayoutParams(layoutParams);
                        view.setBackgroundColor(ResourceColorResolver.resolveColor(((CampaignDetailFragment) this.target).requireContext(), 2131099942));
                        binding.contentLayout.addView(view);
                    }

                    // Inflated with attachToRoot false so the row can be filled before it is added
                    // to the layout.
                    View inflate = ((CampaignDetailFragment) this.target).getLayoutInflater().inflate(2131558556, ((AbstractCampaignItemBinding) ((CampaignDetailFragment) this.target).getBinding()).contentLayout, false);
                    // i2 tracks the id being looked up, so the exception below names the view that
                    // was missing.
                    int i2 = 2131362484;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) CommonUtils.findViewByIdRecursive(inflate, 2131362484);
                    if (appCompatTextView != null) {
                        i2 = 2131362485;
                        AppCompatTextView textView2 = (AppCompatTextView) CommonUtils.findViewByIdRecursive(inflate, 2131362485);
                        if (textView2 != null) {
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            // The value goes in the first text view and the title in the second.
                            appCompatTextView.setText(value);
                            textView2.setText(title);
                            ((AbstractCampaignItemBinding) ((CampaignDetailFragment) this.target).getBinding()).contentLayout.addView(linearLayout);
                            continue;
                        }
                    }
                    // Reached only when a lookup returned null; it ends the loop, so rows already
                    // added stay in place.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
