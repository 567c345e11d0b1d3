/*
 * Runs one of several fragment callbacks as a Kotlin Function1, choosing the branch by the integer
 * kind fixed at construction. The owner object is cast per branch to a chat, feedbacks, agreement
 * web view, home, document info, payment channel, agreement, vehicle info or trip request
 * fragment. For any kind outside 0 to 8, the owner must be a Bundle. invoke casts its argument to
 * the type its branch expects and acts on the owner. It returns Unit for kinds 0 to 8 and a String
 * for the Bundle lookup. Nothing ties kind, owner and argument together until invoke runs, so a
 * wrong pairing fails there with a ClassCastException.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.recyclerview.widget.ListAdapter;

import amani.AmaniClient;
import app.actions.NoOpCallback;
import app.agreement.SendAgreementAnswerCoroutine;
import app.agreement.SendAgreementErrorCoroutine;
import app.agreement.SendAgreementSuccessCoroutine;
import app.agreement.AgreementWebViewFragment;
import com.lorvonix.ui.generic.webpages.agreement.AgreementWebViewViewModel;
import app.dialog2.DialogFactory;
import app.callbacks2.DocumentInfoFragment;
import app.dispatch.DispatchRunnable;
import app.dispatch.FeedbacksFragment;
import app.document.DocumentListFragment;
import app.sydevio.ui.TaxPayerStatusDialog;
import app.extensions.ExecuteExtensionsKt;
import app.home.viewmodel.HomeFragment;
import app.livedata.BottomSheetManager;
import app.paymentchannel.PaymentChannelFragment;
import app.picker.BottomSheetFactory;
import app.picker.BottomSheetLiveData;
import app.trip.request.TripRequestFragment;
import app.trip3.TripViewModel;
import app.vehicleinfo.ui.VehicleInfoFragment;
import app.vehicleinfo.ui.VehicleInfoOnSelect;
import app.vehicleinfo.ui.VehicleInfoViewModel;
import ui.base2.BaseDialogFragment;
import events.Event;
import app.binding.BaseWebPageBinding;
import termsofuse.ui.AgreementFragment;

import com.lorvonix.R;
import com.lorvonix.domain.model.DenyReasonType;
import com.lorvonix.domain.model.parammodel.AgreementAcceptTypeParamModel;
import com.lorvonix.domain.model.parammodel.UpdateAgreementChoiceParamModel;
import com.lorvonix.domain.model.uimodel.AmaniInitInfoUIModel;
import com.lorvonix.domain.model.uimodel.TaxPopUpDTO;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FragmentActionHandler3 implements Function1 {

    /**
     * Selects the branch of invoke and cannot change after construction. Values 0 to 8 have their
     * own branches, and every other value, negatives included, falls to the Bundle lookup.
     */
    public final int kind;

    /**
     * Receiver of the action. Its runtime type must match the cast in the branch for kind: for
     * example, kind 3 needs a HomeFragment and any unlisted kind needs a Bundle.
     */
    public final Object owner;

    /**
     * Takes the owner before the kind. No check is made here, so a mismatch between them only
     * surfaces when invoke runs.
     */
    public FragmentActionHandler3(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each argument is cast without an instanceof check, so callers must pass exactly the type
        // the chosen branch reads.
        switch (this.kind) {
            case 0:
                // The string is only null-checked and its content is ignored. The shared view
                // model is asked to load the call number, and then the chat fragment is dismissed.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                ChatFragment chatFragment = (ChatFragment) this.owner;
                chatFragment.getSharedViewModel().loadCallNumber();
                chatFragment.dismiss();
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                FeedbacksFragment feedbacksFragment = (FeedbacksFragment) this.owner;
                // dislikesAdapter is a late-initialised property. A list arriving before it is set
                // throws Kotlin's uninitialised-property exception instead of being dropped. The
                // DispatchRunnable is passed as submitList's commit callback, so it runs after the
                // adapter has taken the new list.
                ListAdapter dislikesAdapter = feedbacksFragment.dislikesAdapter;
                if (dislikesAdapter != null) {
                    dislikesAdapter.submitList(list, new DispatchRunnable(feedbacksFragment, 0));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dislikesAdapter");
                throw null;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AgreementWebViewFragment agreementWebViewFragment = (AgreementWebViewFragment) this.owner;
                // The buttons container is read as the set of acceptance checkboxes. Acceptance
                // proceeds only when every child is a checked AppCompatCheckBox.
                ViewGroup checkBoxesLayout = ((BaseWebPageBinding) agreementWebViewFragment.getBinding()).buttonsContainer;
                Intrinsics.checkNotNullExpressionValue(checkBoxesLayout, "acceptCheckBoxesLayout");
                int index = 0;
                // Walks the children in order. Example: with three children where the second is
                // unchecked, index goes 0 then 1, the alert is shown, and the return below ends
                // the loop without looking at the third child. With zero children the else branch
                // runs at once, so an empty container counts as accepted.
                while (true) {
                    if (index < checkBoxesLayout.getChildCount()) {
                        int next = index + 1;
                        View childAt = checkBoxesLayout.getChildAt(index);
                        // getChildAt returns null only for an index outside the child range, which
                        // the bound check above already excludes.
                        if (childAt == null) {
                            throw new IndexOutOfBoundsException();
                        }
                        if (childAt instanceof AppCompatCheckBox && ((AppCompatCheckBox) childAt).isChecked()) {
                            index = next;
                            continue;
                        }
                        // the first child that is not a checked box stops the acceptance
                        Bundle alertArguments = agreementWebViewFragment.getArguments();
                        String alertText;
                        // A caller-supplied alertText argument wins. The string resource is used
                        // when there are no arguments or the key is absent.
                        if (alertArguments == null || (alertText = alertArguments.getString("alertText")) == null) {
                            alertText = agreementWebViewFragment.getString(R.string.fragment_agreement_accept_error_alert);
                            Intrinsics.checkNotNullExpressionValue(alertText, "getString(...)");
                        }
                        BottomSheetManager alertController = agreementWebViewFragment.getViewModel().getDialogManager();
                        DialogFactory.DialogBuilder builder = new DialogFactory.DialogBuilder();
                        // Icon and tint are set as raw resource ids. The only action attached is a
                        // NoOpCallback instance.
                        builder.iconRes = 2131231257;
                        builder.tintRes = 2131099889;
                        builder.text = alertText;
                        builder.setAction(new NoOpCallback(1));
                        alertController.show(builder, false);
                    } else {
                        Bundle arguments2 = agreementWebViewFragment.getArguments();
                        // Two outcomes follow. Without an agreementId, the result goes back to the
                        // caller through the fragment result API. With one, an ACCEPTED choice for
                        // that id is sent through the view model.
                        String agreementId = arguments2 != null ? arguments2.getString("agreementId") : null;
                        if (agreementId == null) {
                            Bundle arguments3 = agreementWebViewFragment.getArguments();
                            if (arguments3 != null) {
                                String resultKey = arguments3.getString("result_key");
                                // When both agreementId and result_key are missing, nothing
                                // happens and the fragment stays open.
                                if (resultKey != null) {
                                    Boolean agreementResult = Boolean.TRUE;
                                    // The listener registered under resultKey receives
                                    // agreement_result set to true, and only then is the fragment
                                    // closed.
                                    FragmentKt.setFragmentResult(agreementWebViewFragment, resultKey, BundleKt.bundleOf(new Pair<>("agreement_result", agreementResult)));
                                    agreementWebViewFragment.close();
                                }
                            }
                        } else {
                            AgreementWebViewViewModel viewModel = agreementWebViewFragment.getViewModel();
                            AgreementAcceptTypeParamModel acceptType = AgreementAcceptTypeParamModel.ACCEPTED;
                            UpdateAgreementChoiceParamModel updateAgreementChoiceParamModel = new UpdateAgreementChoiceParamModel(agreementId, acceptType);
                            // The answer coroutine is passed together with the success and error
                            // coroutines, all three bound to the same view model and the same
                            // param model.
                            ExecuteExtensionsKt.executeWithDefaults(viewModel, new SendAgreementAnswerCoroutine(viewModel, updateAgreementChoiceParamModel, null), new SendAgreementSuccessCoroutine(viewModel, null), new SendAgreementErrorCoroutine(viewModel, null), null, false, 24);
                        }
                    }
                    // Reached after either the alert or the acceptance path. The loop only repeats
                    // through the continue taken for checked boxes.
                    return Unit.INSTANCE;
                }
            case 3:
                TaxPopUpDTO taxPopUpDTO = (TaxPopUpDTO) obj;
                Intrinsics.checkNotNullParameter(taxPopUpDTO, "it");
                Fragment homeFragment = (HomeFragment) this.owner;
                // getClass here only forces a null check on the fragment before its methods are
                // used.
                homeFragment.getClass();
                String title = taxPopUpDTO.getTitle();
                String description = taxPopUpDTO.getBody();
                String infoDescriptionOption1 = taxPopUpDTO.getOption1().getText();
                String infoSubDescriptionOption1 = taxPopUpDTO.getOption1().getSubText();
                String infoDescriptionOption2 = taxPopUpDTO.getOption2().getText();
                String infoSubDescriptionOption2 = taxPopUpDTO.getOption2().getSubText();
                // All six texts must be non-null. A null title, body, option text or subtext
                // throws here, before any dialog is built.
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(description, "description");
                Intrinsics.checkNotNullParameter(infoDescriptionOption1, "infoDescriptionOption1");
                Intrinsics.checkNotNullParameter(infoDescriptionOption2, "infoDescriptionOption2");
                Intrinsics.checkNotNullParameter(infoSubDescriptionOption1, "infoSubDescriptionOption1");
                Intrinsics.checkNotNullParameter(infoSubDescriptionOption2, "infoSubDescriptionOption2");
                TaxPayerStatusDialog taxPayerStatusDialog = new TaxPayerStatusDialog();
                // Each option's text and subtext go under separate keys, numbered 1 and 2 to match
                // option1 and option2 of the model.
                Bundle bundle = new Bundle();
                bundle.putString("ARG_TITLE", title);
                bundle.putString("ARG_DESCRIPTION", description);
                bundle.putString("ARG_INFO_DESCRIPTION_OPTION_1", infoDescriptionOption1);
                bundle.putString("ARG_INFO_DESCRIPTION_OPTION_2", infoDescriptionOption2);
                bundle.putString("ARG_INFO_SUB_DESCRIPTION_OPTION_1", infoSubDescriptionOption1);
                bundle.putString("ARG_INFO_SUB_DESCRIPTION_OPTION_2", infoSubDescriptionOption2);
                taxPayerStatusDialog.setArguments(bundle);
                // Marked not cancelable, so a back press or an outside touch does not dismiss it.
                // It is shown on the home fragment's child fragment manager under the tag
                // TaxPayerStatusDialog.
                taxPayerStatusDialog.setCancelable(false);
                taxPayerStatusDialog.show(homeFragment.getChildFragmentManager(), "TaxPayerStatusDialog");
                return Unit.INSTANCE;
            case 4:
                AmaniInitInfoUIModel amaniInitInfoUIModel = (AmaniInitInfoUIModel) obj;
                Intrinsics.checkNotNullParameter(amaniInitInfoUIModel, "it");
                String id2 = amaniInitInfoUIModel.getId();
                String token = amaniInitInfoUIModel.getToken();
                DocumentInfoFragment documentInfoFragment = (DocumentInfoFragment) this.owner;
                // The progress indicator is dismissed before the client check. It is therefore
                // hidden even when amaniClient is uninitialised and the exception below is thrown.
                documentInfoFragment.getViewModel().getProgressController().dismiss();
                AmaniClient amaniClient = documentInfoFragment.amaniClient;
                if (amaniClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("amaniClient");
                    throw null;
                }
                FragmentActivity activity = documentInfoFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                // The activity plus the model's id and token are handed to the client, along with
                // an AmaniResultHandler of kind 5 bound to the same fragment.
                amaniClient.initAmani2(activity, id2, token, new AmaniResultHandler(documentInfoFragment, 5));
                return Unit.INSTANCE;
            case 5:
                ((Boolean) obj).getClass();
                DocumentListFragment documentListFragment = new DocumentListFragment();
                ((PaymentChannelFragment) this.owner).showFragment(documentListFragment, "DOCUMENT_LIST");
                return Unit.INSTANCE;
            case 6:
                ((Boolean) obj).booleanValue();
                Boolean bool = Boolean.TRUE;
                Bundle resultBundle = BundleKt.bundleOf(new Pair<>("argRequestOverlayPermission", bool));
                AgreementFragment agreementFragment = (AgreementFragment) this.owner;
                FragmentKt.setFragmentResult(agreementFragment, "AgreementFragment", resultBundle);
                agreementFragment.close();
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                VehicleInfoViewModel viewModel2 = ((VehicleInfoFragment) this.owner).getViewModel();
                // The bottom sheet event must already hold a BottomSheetLiveData. The getClass
                // call below null-checks it before postValue.
                BottomSheetLiveData bottomSheetLiveData = (BottomSheetLiveData) viewModel2.bottomSheetEvent.getValue();
                // The sheet lists the view model's brandList, labels each entry with BRAND_LABELER
                // and reports the choice to a VehicleInfoOnSelect bound to the same view model.
                BottomSheetFactory.Builder sheetConfiguration = new BottomSheetFactory.Builder<>();
                sheetConfiguration.onSelect = new VehicleInfoOnSelect(viewModel2);
                sheetConfiguration.title = viewModel2.resourceProvider.getString(R.string.brand_selection_title);
                ArrayList brandList = viewModel2.brandList;
                Intrinsics.checkNotNullParameter(brandList, "value");
                sheetConfiguration.items = brandList;
                sheetConfiguration.labeler = VehicleInfoViewModel.BRAND_LABELER;
                bottomSheetLiveData.getClass();
                // postValue can be called from any thread; observers receive the wrapped
                // configuration on the main thread.
                bottomSheetLiveData.postValue(new Event<BottomSheetFactory.SheetConfig<?>>(sheetConfiguration));
                return Unit.INSTANCE;
            case 8:
                String offerId = (String) obj;
                Intrinsics.checkNotNullParameter(offerId, "id");
                ((TripRequestFragment) this.owner).getViewModel().denyOffer(offerId, DenyReasonType.TIMEOUT);
                return Unit.INSTANCE;
            default:
                // the bundle value for the key as text, or the key itself
                String key = (String) obj;
                // Example: for an owner bundle holding count mapped to 3, key count gives the text
                // 3. A missing key, or one mapped to null, returns the key string unchanged.
                Object value = ((Bundle) this.owner).get(key);
                if (value != null) {
                    String text = value.toString();
                    if (text != null) {
                        return text;
                    }
                }
                // A null key gets here only when the bundle holds no non-null value for it, and
                // this check then throws.
                Intrinsics.checkNotNull(key);
                return key;
        }
    }
}
