/*
 * Provides one Kotlin Function1 for many UI callbacks, where the kind passed to the constructor
 * fixes both what the target is and what invoke does with its input. The kinds cover formatting a
 * map entry as text, setting a title, submitting a payment, updating a ticker, opening detail
 * screens, launching an intent and applying a tab state. Each branch casts the target and the
 * input to the types its kind expects, so a mismatched pairing fails with ClassCastException. Kind
 * 0 returns a string, and every other branch returns Unit.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.lorvonix.domain.model.PaymentSourceType;
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeDTO;
import com.lorvonix.domain.model.uimodel.SytaViaUIModel;
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;

import app.binding.InfoRowBinding;
import app.binding.MainMapBinding;
import app.binding.MapScreenBinding;
import app.bundle.BundleExtensions;
import app.campaigns.CampaignsFragment;
import app.counter.RemainingCountFragment;
import app.extensions.GenericExtensionsKt;
import app.extensions.ViewExtensionsKt;
import app.home.viewmodel.HomeFragment;
import app.livedata.ResultLiveData;
import app.loyalty2.LoyaltyDegreeDetailFragment;
import app.loyalty2.LoyaltyFragment;
import app.sytavia.SytaViaFragment;
import app.pelnelin.callbacks.PaymentAmountSubmitAction;
import app.pelnelin.callbacks.PaymentPopupDismissAction;
import app.pelnelin.callbacks.PaymentSourceArgs;
import app.pelnelin.callbacks.PelneLinPaymentViewModel;
import kotlin.jvm.internal.Intrinsics;
import campaign.detail.CampaignDetailFragment;
import evnevo.EvneVoFragment;
import app.base.BaseFragment;
import kotlin.collections.AbstractMap;
import ui.base2.ViewModelFragment;
import ui.ticker.TextTicker;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class ActionHandler implements Function1 {

    /**
     * Selects the branch in invoke: 0 to 7 have their own cases, and any other value opens a
     * campaign detail.
     */
    public final int kind;

    public final Object target;

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) input;
                Intrinsics.checkNotNullParameter(entry, "it");
                AbstractMap map = (AbstractMap) target;
                // getClass() only forces a NullPointerException when the target is null.
                map.getClass();
                // Builds "key=value". A key or value that is the map itself prints as "(this Map)"
                // instead of recursing into the map's own toString. For example, the entry ("a",
                // 1) gives "a=1".
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                sb.append(key == map ? "(this Map)" : key);
                sb.append('=');
                Object value = entry.getValue();
                sb.append(value == map ? "(this Map)" : value);
                return sb.toString();
            case 1:
                String remainingCountText = (String) input;
                Intrinsics.checkNotNullParameter(remainingCountText, "remainingCountText");
                ((MapScreenBinding) ((RemainingCountFragment) target).getBinding()).titleText.setText(remainingCountText);
                return Unit.INSTANCE;
            case 2:
                View view = (View) input;
                Intrinsics.checkNotNullParameter(view, "it");
                PelneLinPaymentActivity pelneLinPaymentActivity = (PelneLinPaymentActivity) target;
                // The page source comes from the launching intent's extras. Missing extras, or a
                // value that is not a PaymentSourceType, leave it null, and it later becomes HOME.
                Bundle extras = pelneLinPaymentActivity.getIntent().getExtras();
                PaymentSourceType paymentSourceType = null;
                if (extras == null) {
                    paymentSourceType = null;
                } else {
                    // From API 33 the typed read goes through PaymentSourceArgs. Older releases
                    // use the untyped getSerializable and drop a wrong-typed value instead of
                    // failing on the cast.
                    if (Build.VERSION.SDK_INT >= 33) {
                        paymentSourceType = (PaymentSourceType) PaymentSourceArgs.readPageSource(extras);
                    } else {
                        Object serializable = extras.getSerializable("page_source");
                        if (!(serializable instanceof PaymentSourceType)) {
                            serializable = null;
                        }
                        paymentSourceType = (PaymentSourceType) serializable;
                    }
                }
                PelneLinPaymentViewModel viewModel = pelneLinPaymentActivity.getViewModel();
                Long appVersionCode = GenericExtensionsKt.getAppVersionCode(pelneLinPaymentActivity);
                if (paymentSourceType == null) {
                    paymentSourceType = PaymentSourceType.HOME;
                }
                Intrinsics.checkNotNullParameter(paymentSourceType, "pageSource");
                // Posts false to the loading event before the submission starts.
                GenericExtensionsKt.postSuccess(viewModel.loadingEvent, Boolean.FALSE);
                ResultLiveData resultLiveData = viewModel.getResultLiveData();
                // The current total-fee text, after orEmpty, becomes the amount string that is
                // handed to submitPayment.
                String orEmpty = GenericExtensionsKt.orEmpty((String) viewModel.getTotalFeeTextLive().getValue());
                // Both popup callbacks get the page source resolved above. submitPayment's
                // return value is posted as the result.
                resultLiveData.postResult(viewModel.tollRoadChangeListener.submitPayment(orEmpty, new PaymentAmountSubmitAction(viewModel, paymentSourceType, appVersionCode), new PaymentPopupDismissAction(viewModel, paymentSourceType)));
                return Unit.INSTANCE;
            case 3:
                String text = (String) input;
                Intrinsics.checkNotNullParameter(text, "it");
                // Acts only when the home fragment has a ticker: it keeps the ticker's first text
                // and replaces the second with the input. With a null ticker, the input goes
                // unused.
                TextTicker textTicker = ((HomeFragment) target).lifecycleObserver;
                if (textTicker != null) {
                    Object first = textTicker.getTexts().getFirst();
                    textTicker.assignTexts(new Pair(first, text));
                }
                return Unit.INSTANCE;
            case 4:
                LoyaltyDegreeDTO degreeDto = (LoyaltyDegreeDTO) input;
                Intrinsics.checkNotNullParameter(degreeDto, "it");
                ViewModelFragment loyaltyFragment = (LoyaltyFragment) target;
                loyaltyFragment.getClass();
                // Opens the degree detail under the tag LOYALTY_INFO with the degree as the
                // "degree" argument. Like the campaign branch, it passes false as the last
                // showFragment argument.
                loyaltyFragment.showFragment(new LoyaltyDegreeDetailFragment(), "LOYALTY_INFO", BundleExtensions.bundleOf(new Pair<>("degree", degreeDto.getDegree())), false);
                return Unit.INSTANCE;
            case 5:
                String action = (String) input;
                Intrinsics.checkNotNullParameter(action, "it");
                ((ViewModelFragment) target).getIntentLauncher().launch(new Intent(action));
                return Unit.INSTANCE;
            case 6:
                Boolean bool = (Boolean) input;
                SytaViaFragment sytaViaFragment = (SytaViaFragment) target;
                InfoRowBinding infoRowBinding = ((MainMapBinding) sytaViaFragment.getBinding()).layoutSysaVia;
                Intrinsics.checkNotNullExpressionValue(infoRowBinding, "layoutSysaVia");
                // checkNotNull throws when the posted Boolean is null, before the tab state is
                // applied to the info row.
                Intrinsics.checkNotNull(bool);
                boolean booleanValue = bool.booleanValue();
                Context context = sytaViaFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                ViewExtensionsKt.applyTabState(infoRowBinding, booleanValue, context);
                return Unit.INSTANCE;
            case 7:
                SytaViaUIModel tripModel = (SytaViaUIModel) input;
                Intrinsics.checkNotNullParameter(tripModel, "it");
                ViewModelFragment evneVoFragment = (EvneVoFragment) target;
                evneVoFragment.getClass();
                // Opens the ongoing-trip screen with the trip model under "activeTrip". Unlike the
                // other screen openings, this one passes true as the last showFragment argument.
                evneVoFragment.showFragment(new SytaViaFragment(), "TRIP_ONGOING", BundleExtensions.bundleOf(new Pair<>("activeTrip", tripModel)), true);
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 7 lands here. The input is a campaign id, which opens the
                // campaign detail under "campaignId".
                String campaignId = (String) input;
                Intrinsics.checkNotNullParameter(campaignId, "it");
                BaseFragment campaignsFragment = (CampaignsFragment) target;
                campaignsFragment.getClass();
                campaignsFragment.showFragment(new CampaignDetailFragment(), "CAMPAIGN_DETAIL", BundleExtensions.bundleOf(new Pair<>("campaignId", campaignId)), false);
                return Unit.INSTANCE;
        }
    }
}
