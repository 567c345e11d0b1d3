/*
 * Packs many small one-argument callbacks into one class. id picks which body invoke runs, and
 * target is the object it acts on, cast to whatever that body expects. Each body casts the
 * argument to its own type, updates views or navigation on the target, and returns Unit. If id,
 * target type and argument type do not match, a ClassCastException is thrown at the cast.
 */
package app.progress;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.SpreadBuilder;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyListScope;

import app.extensions.GenericExtensionsKt;
import app.extensions.NoOpIntentHandler;
import app.extensions.NoOpIntentHandlerAlt;
import app.feedback2.AutoHideBanner;
import app.revenue.weekly.RevenueFragment;
import app.binding.FormBindingBase2;
import app.binding.ListContentBinding2;
import app.binding.ListLayoutBaseBinding;
import app.binding.ScreenLayoutBinding;
import app.document.DocumentListFragment;
import app.endtrip.EndTripFragment;
import app.endtrip.TollRoadRowBinder;
import app.agreement.AgreementWebViewFragment;
import mirinia.SwitchingClickListener;

import legalinfo.LegalInfoFragment;
import otpvalidation.OtpValidationFragment;
import ui.pelnelin.registration.PelneLinRegistrationFragment;
import ui.base2.PaymentNavigator;
import ui.base2.ViewModelActivity;
import app.dialog.TollDialogBuilder;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import bottomsheet.BottomSheetBinding;
import app.navigation.AgreementResult;
import ui.input.FormField.ChangeListener;
import app.requirements.PosRequirementsAdapter;
import com.lorvonix.ui.splash.SplashViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;

import com.lorvonix.domain.model.uimodel.CampaignTierUiModel;
import com.lorvonix.domain.model.uimodel.PosActivationApplicationFormDTO;
import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel;
import com.lorvonix.domain.model.uimodel.TollRoadDTO;
import com.lorvonix.ui.debug.DebugActivity;
import com.lorvonix.ui.login.LoginActivity;
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;
import com.lorvonix.ui.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

public final class UiLambdaHandler implements Function1 {
    /** Selects which of the bodies below runs. */
    public final int id;
    /**
     * Each case casts this to the screen or model that case needs.
     */
    public final Object target;

    public UiLambdaHandler(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int toolbarVisibility;
        // Every case returns Unit.
        Object unit = Unit.INSTANCE;
        Object owner = this.target;
        switch (this.id) {
            case 0:
                ((Boolean) value).booleanValue();
                NoOpIntentHandlerAlt splashIntentHandler = NoOpIntentHandlerAlt.INSTANCE;
                DebugActivity debugActivity = (DebugActivity) owner;
                Intent intent = new Intent(debugActivity, (Class<?>) SplashActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task, so the splash screen
                // starts on a fresh stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The intent passes through the handler before startActivity, so anything the
                // handler sets goes out with it.
                splashIntentHandler.invoke(intent);
                debugActivity.startActivity(intent, null);
                return unit;
            case 1:
                String message = (String) value;
                Intrinsics.checkNotNullParameter(message, "it");
                RevenueFragment revenueFragment = (RevenueFragment) owner;
                AutoHideBanner autoHideBanner = revenueFragment.autoHideBanner;
                // A missing banner throws the uninitialized-property error under the name
                // toastProvider.
                if (autoHideBanner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toastProvider");
                    throw null;
                }
                ConstraintLayout constraintLayout = ((ListContentBinding2) revenueFragment.requireBinding()).container;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "mainLayout");
                // The banner is attached to the fragment's container before it is shown.
                autoHideBanner.attachTo(constraintLayout);
                autoHideBanner.show(message);
                return unit;
            case 2:
                Boolean loading = (Boolean) value;
                PelneLinPaymentActivity pelneLinPaymentActivity = (PelneLinPaymentActivity) owner;
                View root = ((ScreenLayoutBinding) pelneLinPaymentActivity.getBinding()).toolbarBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // Visibility changes here only while the toolbar is not visible: loading true
                // shows it and false sets GONE. A toolbar that is already visible stays visible
                // either way.
                if (root.getVisibility() != View.VISIBLE) {
                    View root2 = ((ScreenLayoutBinding) pelneLinPaymentActivity.getBinding()).toolbarBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                    if (loading.booleanValue()) {
                        toolbarVisibility = View.VISIBLE;
                    } else {
                        toolbarVisibility = View.GONE;
                    }
                    root2.setVisibility(toolbarVisibility);
                }
                ((ScreenLayoutBinding) pelneLinPaymentActivity.getBinding()).toolbarBinding.setVisibleFlag(loading);
                // While loading, the animation plays and the fee text turns INVISIBLE but keeps
                // its space. Otherwise the animation stops and the text shows again.
                if (loading.booleanValue()) {
                    ((ScreenLayoutBinding) pelneLinPaymentActivity.getBinding()).toolbarBinding.animationView.playAnimation();
                    View view = ((ScreenLayoutBinding) pelneLinPaymentActivity.getBinding()).toolbarBinding.valueView;
                    Intrinsics.checkNotNullExpressionValue(view, "textViewTollFee");
                    view.setVisibility(View.INVISIBLE);
                } else {
                    ((ScreenLayoutBinding) pelneLinPaymentActivity.getBinding()).toolbarBinding.animationView.cancelAnimation();
                    View view2 = ((ScreenLayoutBinding) pelneLinPaymentActivity.getBinding()).toolbarBinding.valueView;
                    Intrinsics.checkNotNullExpressionValue(view2, "textViewTollFee");
                    view2.setVisibility(View.VISIBLE);
                }
                return unit;
            case 3:
                ((Boolean) value).booleanValue();
                NoOpIntentHandler loginIntentHandler = NoOpIntentHandler.INSTANCE;
                FragmentActivity activity = ((LegalInfoFragment) owner).getActivity();
                // Without an attached activity nothing happens. Otherwise login starts in a
                // cleared task and the current activity finishes.
                if (activity != null) {
                    Intent intent2 = new Intent(activity, (Class<?>) LoginActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    loginIntentHandler.invoke(intent2);
                    activity.startActivity(intent2, null);
                    activity.finish();
                }
                return unit;
            case 4:
                final PosActivationApplicationFormDTO posActivationApplicationFormDTO = (PosActivationApplicationFormDTO) value;
                // A null form fails here, before any view changes.
                Intrinsics.checkNotNull(posActivationApplicationFormDTO);
                final PelneLinRegistrationFragment pelneLinRegistrationFragment = (PelneLinRegistrationFragment) owner;
                final ListLayoutBaseBinding listLayoutBaseBinding = (ListLayoutBaseBinding) pelneLinRegistrationFragment.requireBinding();
                BottomSheetBinding bottomSheetBinding = listLayoutBaseBinding.pagerView;
                ((AppCompatImageView) bottomSheetBinding.backButton).setOnClickListener(new SwitchingClickListener(4, pelneLinRegistrationFragment));
                ((AppCompatTextView) bottomSheetBinding.titleView).setText(posActivationApplicationFormDTO.getPageTitle());
                listLayoutBaseBinding.detailText.setText(posActivationApplicationFormDTO.getTitle());
                listLayoutBaseBinding.titleText.setText(posActivationApplicationFormDTO.getDescription());
                listLayoutBaseBinding.subtitleText.setText(posActivationApplicationFormDTO.getMainContent().getTitle());
                // Each call builds a fresh adapter from the bullets and replaces the one already
                // on the list.
                PosRequirementsAdapter posRequirementsAdapter = new PosRequirementsAdapter(posActivationApplicationFormDTO.getMainContent().getBullets());
                listLayoutBaseBinding.recyclerView.setAdapter(posRequirementsAdapter);
                listLayoutBaseBinding.footerText.setText(posActivationApplicationFormDTO.getTermsAndConditions().getTitle());
                // The body and agreement text are HTML and are converted to Spanned before
                // display.
                Spanned description = GenericExtensionsKt.fromHtmlCompat(posActivationApplicationFormDTO.getTermsAndConditions().getBody());
                listLayoutBaseBinding.priceText.setText(description);
                Spanned checkboxText = GenericExtensionsKt.fromHtmlCompat(posActivationApplicationFormDTO.getTermsAndConditions().getAgreementText());
                listLayoutBaseBinding.checkBox.setText(checkboxText);
                listLayoutBaseBinding.addButton.setText(posActivationApplicationFormDTO.getButtonText());
                return unit;
            case 5:
                LazyListScope lazyListScope = (LazyListScope) value;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                AldaVikDetailUiModel aldaVikDetailUiModel = (AldaVikDetailUiModel) owner;
                // Here the target is a ui model rather than a screen; it supplies the rows added
                // to the LazyColumn scope.
                AldaVikDetailItemsKt.aldaVikDetailItems(lazyListScope, aldaVikDetailUiModel);
                return unit;
            case 6:
                List list = (List) value;
                ListAdapter adapter = ((DocumentListFragment) owner).documentListAdapter;
                // The new list goes to the adapter; if the adapter is not set, the error names
                // documentListAdapter.
                if (adapter != null) {
                    adapter.submitList(list);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("documentListAdapter");
                throw null;
            case 7:
                TollRoadDTO tollRoadDTO = (TollRoadDTO) value;
                Intrinsics.checkNotNullParameter(tollRoadDTO, "it");
                EndTripFragment endTripFragment = (EndTripFragment) owner;
                // Each toll road adds one row inflated into bottomLayout. The row binder receives
                // the road, that layout and the fragment.
                TollDialogBuilder layoutInflater = new TollDialogBuilder(((ScreenLayoutBinding) endTripFragment.requireBinding()).bottomLayout.getContext());
                ScreenLayoutBinding screenLayoutBinding = (ScreenLayoutBinding) endTripFragment.requireBinding();
                LinearLayout linearLayout = ((ScreenLayoutBinding) endTripFragment.requireBinding()).bottomLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "layoutEndTripTollFees");
                layoutInflater.inflate(2131558570, screenLayoutBinding.bottomLayout, new TollRoadRowBinder(tollRoadDTO, linearLayout, endTripFragment));
                return unit;
            case 8:
                AgreementResult agreementResult = (AgreementResult) value;
                Intrinsics.checkNotNullParameter(agreementResult, "it");
                // Capacity 2 covers the single result pair plus the spread of extras. Example: two
                // extras pairs produce a bundle of three entries. An extras pair keyed result_key
                // would overwrite the result, because it is put later.
                SpreadBuilder pairListBuilder = new SpreadBuilder(2);
                pairListBuilder.add(new Pair<>("result_key", agreementResult.result));
                pairListBuilder.addSpread(agreementResult.extras);
                Object[] pairs = pairListBuilder.toArray(new Pair[pairListBuilder.size()]);
                Bundle bundle = BundleKt.bundleOf((Pair[]) pairs);
                // A new fragment is shown each time, under the AGREEMENT_WEBVIEW tag, with this
                // bundle as its arguments.
                AgreementWebViewFragment agreementWebViewFragment = new AgreementWebViewFragment();
                ((ViewModelActivity) owner).showFragment(agreementWebViewFragment, "AGREEMENT_WEBVIEW", bundle, true);
                return unit;
            case 9:
                ChangeListener changeListener = (ChangeListener) value;
                Intrinsics.checkNotNullParameter(changeListener, "it");
                // This only notifies the listener; no view is touched.
                changeListener.onValueChanged();
                return unit;
            default:
                // Any id not handled above lands here. The string is only null-checked, and focus
                // moves to the referral input.
                Intrinsics.checkNotNullParameter((String) value, "it");
                OtpValidationFragment otpValidationFragment = (OtpValidationFragment) owner;
                EditText editText = ((FormBindingBase2) otpValidationFragment.requireBinding()).referralInput;
                Intrinsics.checkNotNullExpressionValue(editText, "otpIndexTwoTextView");
                otpValidationFragment.moveFocus(editText, null, true);
                return Unit.INSTANCE;
        }
    }
}
