/*
 * Runs one of several fragment callbacks as a Kotlin Function1, choosing the branch by an integer
 * kind fixed at construction. The owner is cast per branch to a chat, agreement web view, home,
 * cancel-reasons dialog, reset-password, payment channel, vehicle info or trip request fragment.
 * invoke casts its argument to the type its branch expects, updates that fragment's views, adapter
 * or view model, and returns Unit for every kind. The payment channel branch keeps the adapter's
 * selected position in step with the chosen provider and shows the account input only when the
 * channel has a required input. The vehicle branch checks the form fields in a fixed order before
 * submitting, and the default branch resolves an offer id against the view model's offers.
 */
package app.ui.callbacks;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.agreement.AgreementWebViewFragment;
import app.extensions.ExecuteExtensionsKt;
import app.extensions.GenericExtensionsKt;
import app.home.viewmodel.HomeFragment;
import app.paymentchannel.ListViewModel;
import app.paymentchannel.PaymentChannelAdapter;
import app.paymentchannel.PaymentChannelFragment;
import app.resources.ResourceProvider;
import app.snackbar.DialogData;
import app.trip.request.AcceptTripMarkAcceptedContinuationKt;
import app.trip.request.AcceptTripStartContinuationKt;
import app.trip.request.AcceptTripUpdateContinuationKt;
import com.lorvonix.ui.trip.request.TripRequestViewModel;
import app.trip.request.TripRequestFragment;
import app.ui.common3.ResetPasswordActivationFragment;
import app.vehicleinfo.ui.VehicleInfoFragment;
import app.vehicleinfo.ui.VehicleInfoOnError;
import app.vehicleinfo.ui.VehicleInfoOnSuccess;
import app.vehicleinfo.ui.VehicleInfoSubmitAction;
import app.vehicleinfo.ui.VehicleInfoViewModel;
import cancel.reason.ui.CancelReasonsDialogFragment;
import termsofuse.ui.AgreementFragment;
import ui.base2.BaseDialogFragment;
import ui.input.FormField;
import app.binding.HomeBinding;
import app.binding.ListFieldBinding;

import com.lorvonix.R;
import com.lorvonix.domain.model.PaymentChannelActionType;
import com.lorvonix.domain.model.TripOfferUIModel;
import com.lorvonix.domain.model.parammodel.StartTripParamModel;
import com.lorvonix.domain.model.parammodel.UpdateCandidateVehicleInfoParamModel;
import com.lorvonix.domain.model.uimodel.PaymentChannelTypeInputDTO;
import com.lorvonix.domain.model.uimodel.PaymentChannelTypeUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class FragmentEventHandler implements Function1 {

    /**
     * Selects the branch of invoke. Kinds 0 to 6 have their own branches, and every other value,
     * negatives included, runs the trip offer branch.
     */
    public final int kind;

    /**
     * Typed as Fragment, but each branch casts it to a specific subclass, so the kind must match
     * the fragment passed in.
     */
    public final Fragment owner;

    /**
     * Takes the kind before the owner, the reverse of the order in FragmentActionHandler3's
     * constructor.
     */
    public FragmentEventHandler(int kind, Fragment fragment) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                ChatMessageAdapter chatMessageAdapter = ((ChatFragment) this.owner).chatMessageAdapter;
                if (chatMessageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chatMessageAdapter");
                    throw null;
                }
                // The adapter is checked before the Boolean, so an uninitialised adapter is
                // reported first. notifyDataSetChanged then rebinds every row so each one picks up
                // the new showOriginal flag.
                Intrinsics.checkNotNull(bool);
                chatMessageAdapter.setShowOriginal(bool);
                chatMessageAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            case 1:
                ((Boolean) obj).getClass();
                AgreementFragment agreementFragment = new AgreementFragment();
                AgreementWebViewFragment agreementWebViewFragment = (AgreementWebViewFragment) this.owner;
                agreementWebViewFragment.showFragment(agreementFragment, "AgreementFragment");
                agreementWebViewFragment.close();
                return Unit.INSTANCE;
            case 2:
                // Auto-unboxing throws a NullPointerException if a null Boolean is delivered.
                boolean showShine = (Boolean) obj;
                HomeFragment homeFragment = (HomeFragment) this.owner;
                // Showing makes the highlight visible and starts the shine animation on the shine
                // view. Hiding makes the highlight INVISIBLE but the shine view GONE, so only the
                // shine view gives up its layout space.
                if (showShine) {
                    ((HomeBinding) homeFragment.getBinding()).miriNiaHighlight.setVisibility(View.VISIBLE);
                    Animation shineAnimation = AnimationUtils.loadAnimation(homeFragment.requireContext(), com.lorvonix.R.anim.shine_animation_anim);
                    View shineView = ((HomeBinding) homeFragment.getBinding()).viewHomeMiriNiaShineAnimation;
                    Intrinsics.checkNotNull(shineView);
                    shineView.setVisibility(View.VISIBLE);
                    shineView.startAnimation(shineAnimation);
                    Paint paint = new Paint();
                    paint.setMaskFilter(new BlurMaskFilter(120.0F, BlurMaskFilter.Blur.NORMAL));
                    // software layer so the blur mask filter is drawn
                    shineView.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
                } else {
                    ((HomeBinding) homeFragment.getBinding()).miriNiaHighlight.setVisibility(View.INVISIBLE);
                    ((HomeBinding) homeFragment.getBinding()).viewHomeMiriNiaShineAnimation.clearAnimation();
                    View hiddenShineView = ((HomeBinding) homeFragment.getBinding()).viewHomeMiriNiaShineAnimation;
                    Intrinsics.checkNotNullExpressionValue(hiddenShineView, "viewHomeMiriNiaShineAnimation");
                    hiddenShineView.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 3:
                DialogData dialogData = (DialogData) obj;
                // A null DialogData is ignored and leaves the dialog open. Otherwise the optional
                // onResultSelected listener runs first, and the dialog is dismissed even when no
                // listener is set.
                if (dialogData != null) {
                    CancelReasonsDialogFragment cancelReasonsDialogFragment = (CancelReasonsDialogFragment) this.owner;
                    Function1 function1 = cancelReasonsDialogFragment.onResultSelected;
                    if (function1 != null) {
                        function1.invoke(dialogData);
                    }
                    cancelReasonsDialogFragment.dismiss();
                }
                return Unit.INSTANCE;
            // Any non-null Boolean, true or false, navigates back. A null one throws at getClass.
            case 4:
                ((Boolean) obj).getClass();
                ((ResetPasswordActivationFragment) this.owner).navigateBack();
                return Unit.INSTANCE;
            case 5:
                PaymentChannelTypeUIModel paymentChannelTypeUIModel = (PaymentChannelTypeUIModel) obj;
                Intrinsics.checkNotNullParameter(paymentChannelTypeUIModel, "it");
                PaymentChannelFragment paymentChannelFragment = (PaymentChannelFragment) this.owner;
                PaymentChannelAdapter paymentChannelAdapter = paymentChannelFragment.paymentChannelAdapter;
                if (paymentChannelAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentChannelAdapter");
                    throw null;
                }
                // Finds the index of the first item whose provider equals the chosen one.
                // Intrinsics.areEqual is used, so two null providers match. Example: providers A,
                // B, C with B chosen give 1; a provider not in the list gives -1.
                List<PaymentChannelTypeUIModel> currentList = paymentChannelAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                Iterator<PaymentChannelTypeUIModel> it2 = currentList.iterator();
                int channelIndex = 0;
                while (true) {
                    if (it2.hasNext()) {
                        if (Intrinsics.areEqual(it2.next().getProvider(), paymentChannelTypeUIModel.getProvider())) {
                            break;
                        }
                        channelIndex++;
                    } else {
                        channelIndex = -1;
                        break;
                    }
                }
                // Both the previous and the new row are notified, so both are rebound with the
                // updated selection. When the provider is not found, selectedPosition is left as
                // it was.
                if (channelIndex >= 0 && channelIndex < paymentChannelAdapter.getItemCount()) {
                    int oldPosition = paymentChannelAdapter.selectedPosition;
                    paymentChannelAdapter.notifyItemRangeChanged(oldPosition, 1);
                    paymentChannelAdapter.notifyItemRangeChanged(channelIndex, 1);
                    paymentChannelAdapter.selectedPosition = channelIndex;
                }
                // Only the first input whose required flag is true is used. Any later required
                // inputs are ignored.
                Iterator it3 = ((Iterable) paymentChannelTypeUIModel.getInputs()).iterator();
                Object requiredInput = null;
                while (it3.hasNext()) {
                    Object next = it3.next();
                    if (((PaymentChannelTypeInputDTO) next).getRequired()) {
                        requiredInput = next;
                        break;
                    }
                }
                PaymentChannelTypeInputDTO paymentChannelTypeInputDTO = (PaymentChannelTypeInputDTO) requiredInput;
                if (paymentChannelTypeInputDTO != null) {
                    PaymentChannelActionType type = paymentChannelTypeInputDTO.getType();
                    int mappedType = -1;
                    if (type != null) {
                        // mappedType is the enum ordinal plus one, or -1 for a null type. Only the
                        // value 2, the second PaymentChannelActionType constant, switches the hint
                        // to the enter text.
                        mappedType = type.ordinal() + 1;
                    }
                    int hintRes = R.string.payment_channel_known;
                    if (mappedType == 2) {
                        hintRes = R.string.payment_channel_enter;
                    }
                    ListViewModel paymentChannelViewModel = paymentChannelFragment.getViewModel();
                    HashMap<String, String> labels = paymentChannelViewModel.labelByProviderName;
                    PaymentChannelTypeUIModel selectedChannel = (PaymentChannelTypeUIModel) GenericExtensionsKt.getResultValue(paymentChannelViewModel.selectedPaymentChannel);
                    // The label is looked up by the provider of the view model's selected channel,
                    // not of the channel passed in. With no selection, the lookup uses a null key.
                    String label = labels.get(selectedChannel != null ? selectedChannel.getProvider() : null);
                    String fieldText;
                    // The IBAN hint text fills the field only when the type is IBAN and no
                    // non-empty label exists. Otherwise the label is used, and it may be null.
                    if (type == PaymentChannelActionType.IBAN && (label == null || label.length() == 0)) {
                        fieldText = paymentChannelFragment.getString(R.string.edit_text_hint_iban);
                    } else {
                        fieldText = label;
                    }
                    View inputLayout = ((ListFieldBinding) paymentChannelFragment.getBinding()).inputLayout;
                    Intrinsics.checkNotNullExpressionValue(inputLayout, "accountInputTextInput");
                    inputLayout.setVisibility(View.VISIBLE);
                    View titleView = ((ListFieldBinding) paymentChannelFragment.getBinding()).titleView;
                    Intrinsics.checkNotNullExpressionValue(titleView, "paymentChannelMessageTextView");
                    titleView.setVisibility(View.VISIBLE);
                    ((ListFieldBinding) paymentChannelFragment.getBinding()).inputLayout.setHint(paymentChannelFragment.getString(hintRes));
                    ((ListFieldBinding) paymentChannelFragment.getBinding()).inputField.setText(fieldText);
                    ListFieldBinding listFieldBinding = (ListFieldBinding) paymentChannelFragment.getBinding();
                    // Puts the cursor at the end of the text. A null text places it at position 0.
                    listFieldBinding.inputField.setSelection((fieldText == null ? "" : fieldText).length());
                } else {
                    // Without any required input the input layout is hidden, while the title view
                    // keeps whatever visibility it already had.
                    View hiddenInputLayout = ((ListFieldBinding) paymentChannelFragment.getBinding()).inputLayout;
                    Intrinsics.checkNotNullExpressionValue(hiddenInputLayout, "accountInputTextInput");
                    hiddenInputLayout.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                VehicleInfoViewModel viewModel = ((VehicleInfoFragment) this.owner).getViewModel();
                MutableLiveData brandName = viewModel.brandNameLiveData;
                CharSequence charSequence = (CharSequence) brandName.getValue();
                MutableLiveData modelName = viewModel.modelNameLiveData;
                FormField plateField = viewModel.plateFormField;
                MutableLiveData vehicleType = viewModel.vehicleTypeState;
                boolean isValid = false;
                ResourceProvider resourceProvider = viewModel.resourceProvider;
                // Checks run in a fixed order: brand, model, vehicle type, then plate. The first
                // empty field gets its error and stops the rest, so one tap sets at most one
                // selection error. The plate is validated only when the other three are filled.
                if (charSequence != null && charSequence.length() != 0) {
                    CharSequence charSequence2 = (CharSequence) modelName.getValue();
                    if (charSequence2 != null && charSequence2.length() != 0) {
                        CharSequence charSequence3 = (CharSequence) vehicleType.getValue();
                        if (charSequence3 != null && charSequence3.length() != 0) {
                            isValid = plateField.validate();
                        } else {
                            viewModel.plateState.setValue(resourceProvider.getString(R.string.error_select_vehicle_type));
                        }
                    } else {
                        viewModel.modelCodeState.setValue(resourceProvider.getString(R.string.error_select_car_model));
                    }
                } else {
                    viewModel.brandCodeState.setValue(resourceProvider.getString(R.string.error_select_car_brand));
                }
                if (isValid) {
                    // Each of the four values passes through orEmpty before it goes into the param
                    // model.
                    UpdateCandidateVehicleInfoParamModel updateCandidateVehicleInfoParamModel = new UpdateCandidateVehicleInfoParamModel(GenericExtensionsKt.orEmpty((String) brandName.getValue()),
                            GenericExtensionsKt.orEmpty((String) modelName.getValue()), GenericExtensionsKt.orEmpty(plateField.getValue()), GenericExtensionsKt.orEmpty((String) vehicleType.getValue()));
                    // The submit, success and error actions are all bound to the same view model
                    // and run together through executeWithDefaults.
                    ExecuteExtensionsKt.executeWithDefaults(viewModel, new VehicleInfoSubmitAction(viewModel, updateCandidateVehicleInfoParamModel, null), new VehicleInfoOnSuccess(viewModel, null), new VehicleInfoOnError(viewModel, null), null, false, 24);
                }
                return Unit.INSTANCE;
            default:
                String offerId = (String) obj;
                Intrinsics.checkNotNullParameter(offerId, "it");
                TripRequestViewModel viewModel2 = ((TripRequestFragment) this.owner).getViewModel();
                // Looks for an offer whose id matches and whose isValid is true. An offer with the
                // right id that is not valid is skipped, and the search goes on through the list.
                Iterator it4 = ((Iterable) viewModel2.offers).iterator();
                TripOfferUIModel tripOfferUIModel2 = null;
                while (it4.hasNext()) {
                    TripOfferUIModel tripOfferUIModel = (TripOfferUIModel) it4.next();
                    if (Intrinsics.areEqual(tripOfferUIModel.getId(), offerId) && tripOfferUIModel.isValid()) {
                        tripOfferUIModel2 = tripOfferUIModel;
                        break;
                    }
                }
                // Navigation happens only when a valid matching offer was found. Otherwise the
                // call returns without any visible effect.
                if (tripOfferUIModel2 != null) {
                    StartTripParamModel startTripParamModel = new StartTripParamModel(tripOfferUIModel2.getId(), tripOfferUIModel2.getTagDistance(), tripOfferUIModel2.isNextTrip());
                    ((TripRequestFragment) this.owner).navigateToOffer(tripOfferUIModel2);
                }
                return Unit.INSTANCE;
        }
    }
}
