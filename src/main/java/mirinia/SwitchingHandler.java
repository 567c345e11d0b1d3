/*
 * A single Function1 serving ten call sites. kind selects the branch, target is cast to that
 * branch's owner, and o is cast to what the owner's callback delivers: a region id, a state, a
 * bar, a toll road, Unit, a Boolean, an index, a loyalty icon, an intent action or an OTP string.
 * Kind 1 returns a new state for a setState-style reducer, and every other branch returns Unit.
 * Kotlin null checks at the start of most branches throw NullPointerException on a null argument
 * before any work is done.
 */
package mirinia;

import android.content.Intent;
import android.os.BaseBundle;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvonix.domain.model.uimodel.BarChartUIModel;
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeIconDTO;
import com.lorvonix.domain.model.uimodel.TollRoadDTO;
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;

import app.binding.ScreenLayoutBinding;
import app.binding.FormBindingBase2;
import app.binding.LoyaltyDegreeAchievementBinding;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.pelnelin.activated.PelneLinActivatedFragment;

import app.ui.applicationstatus.ApplicationStatusFragment;

import ui.base2.BaseDialogFragment;
import ui.base2.ViewModelActivity;

import app.document.DocumentListFragment;

import app.endtrip.EndTripFragment;

import app.extensions.GenericExtensionsKt;
import app.extensions.ImageRequestListener;
import app.extensions.ViewExtensionsKt;

import app.dialog.TollDialogBuilder;

import app.loyalty2.LoyaltyDegreeAchievementDialog;

import otpvalidation.OtpValidationFragment;

import ui.pelnelin.registration.PelneLinRegistrationFragment;

import app.revenue.weekly.RevenueFragment;
import app.revenue.weekly.WeeklyRevenueViewModel;

import app.state.StateHolder;

import kotlin.text.StringsKt;

import app.pelnelin.callbacks.TollRoadBinder;

public final class SwitchingHandler implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchingHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        // Stays null unless kind 7 finds a text argument, in which case it holds the parsed HTML
        // for the description.
        Spanned spanned = null;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    String regionId = (String) o;
                    // List picks pass true here, while map taps in ZoneMapTapListener pass false
                    // for the same call.
                    Intrinsics.checkNotNullParameter(regionId, "regionId");
                    ((MiriNiaFragment) target).getViewModel().onZoneSelection(regionId, true);
                    return Unit.INSTANCE;
                }
            case 1:
                // The previous state is only null-checked. The result is always a Content state
                // carrying the value from the ContentReceived event in target.
                Intrinsics.checkNotNullParameter((StateHolder.State) o, "$this$setState");
                return new StateHolder.State.Content(((StateHolder.Event.ContentReceived) target).value);
            case 2:
                {
                    BarChartUIModel model = (BarChartUIModel) o;
                    Intrinsics.checkNotNullParameter(model, "it");
                    WeeklyRevenueViewModel viewModel = ((RevenueFragment) target).getViewModel();
                    viewModel.getClass();
                    // The tapped bar is stored and its draw-amount text goes into the observable
                    // selected label, so the label follows the last tapped bar.
                    viewModel.setSelectedBar(model);
                    viewModel.getSelectedLabel().set(model.getDrawAmountText());
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    TollRoadDTO dto = (TollRoadDTO) o;
                    Intrinsics.checkNotNullParameter(dto, "it");
                    PelneLinPaymentActivity activity;
                    // The dialog builder is created from the context of the activity's toll fee
                    // container.
                    TollDialogBuilder builder = new TollDialogBuilder(((ScreenLayoutBinding) (activity = (PelneLinPaymentActivity) target).getBinding()).layoutEndTripTollFees.getContext());
                    ScreenLayoutBinding binding = activity.getBinding();
                    LinearLayout layoutEndTripTollFees = ((ScreenLayoutBinding) activity.getBinding()).layoutEndTripTollFees;
                    Intrinsics.checkNotNullExpressionValue(layoutEndTripTollFees, "layoutEndTripTollFees");
                    TollRoadBinder binder = new TollRoadBinder(dto, layoutEndTripTollFees, activity);
                    // Inflates a layout resource into the toll fee container; the binder fills the
                    // new row from the DTO and keeps the container and activity it was given.
                    builder.inflate(2131558570, binding.layoutEndTripTollFees, binder);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Intrinsics.checkNotNullParameter((Unit) o, "it");
                    BaseDialogFragment dialog = (PelneLinRegistrationFragment) target;
                    dialog.getClass();
                    // Any Unit emission opens the activated screen under the
                    // "PelneLinActivatedFragment" tag.
                    dialog.showFragment(new PelneLinActivatedFragment(), "PelneLinActivatedFragment", null, false);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ((Boolean) o).getClass();
                    // The Boolean is only unboxed as a null check, so true and false both open the
                    // application status screen under the APPLICATION_STATUS tag.
                    ApplicationStatusFragment statusFragment = new ApplicationStatusFragment();
                    ((DocumentListFragment) target).showFragment(statusFragment, "APPLICATION_STATUS");
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int index = (Integer) o;
                    EndTripFragment fragment = (EndTripFragment) target;
                    // The bounds check makes an out-of-range index a no-op instead of an
                    // IndexOutOfBoundsException. For example, with 2 rows, index 2 is ignored and
                    // index 1 removes the second row.
                    if (((ScreenLayoutBinding) fragment.getBinding()).layoutEndTripTollFees.getChildCount() > index) {
                        ((ScreenLayoutBinding) fragment.getBinding()).layoutEndTripTollFees.removeViewAt(index);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    LoyaltyDegreeIconDTO dto = (LoyaltyDegreeIconDTO) o;
                    Intrinsics.checkNotNull(dto);
                    LoyaltyDegreeAchievementDialog dialog = (LoyaltyDegreeAchievementDialog) target;
                    ImageView badgeImageView = ((LoyaltyDegreeAchievementBinding) dialog.getViewBinding()).badgeImageView;
                    Intrinsics.checkNotNullExpressionValue(badgeImageView, "badgeImageView");
                    // Badge and background are loaded separately, each with its own
                    // ImageRequestListener.
                    ViewExtensionsKt.loadImageWithCallback(badgeImageView, dto.getImageUrl(), new ImageRequestListener());
                    ImageView backgroundImageView = ((LoyaltyDegreeAchievementBinding) dialog.getViewBinding()).backgroundImageView;
                    Intrinsics.checkNotNullExpressionValue(backgroundImageView, "backgroundImageView");
                    ViewExtensionsKt.loadImageWithCallback(backgroundImageView, dto.getBackgroundUrl(), new ImageRequestListener());
                    LoyaltyDegreeAchievementBinding titleBinding = (LoyaltyDegreeAchievementBinding) dialog.getViewBinding();
                    String title = dto.getTitle();
                    // Upper-casing follows Turkish rules, so i becomes İ and ı becomes I; for
                    // example, "iyi" becomes "İYİ" rather than "IYI".
                    Locale locale = Locale.forLanguageTag("tr");
                    Intrinsics.checkNotNullExpressionValue(locale, "forLanguageTag(...)");
                    String upper = title.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                    titleBinding.titleTextView.setText(upper);
                    LoyaltyDegreeAchievementBinding descriptionBinding = (LoyaltyDegreeAchievementBinding) dialog.getViewBinding();
                    BaseBundle arguments = dialog.getArguments();
                    if (arguments != null) {
                        // Newlines in the text argument become br tags before HTML parsing,
                        // because HTML treats a plain newline as a space; "a\nb" therefore shows
                        // on two lines.
                        String string = arguments.getString("text");
                        if (string != null) {
                            spanned = GenericExtensionsKt.fromHtmlCompat(string.replace("\n", "<br>"));
                        }
                    }
                    // Setting null clears the description when there are no arguments or no text
                    // entry.
                    descriptionBinding.descriptionTextView.setText(spanned);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // The argument is an intent action string; it is launched through the
                    // activity's launcher with no data or extras.
                    String action = (String) o;
                    Intrinsics.checkNotNullParameter(action, "it");
                    ((ViewModelActivity) target).getIntentLauncher().launch(new Intent(action));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter((String) o, "it");
                    OtpValidationFragment fragment = (OtpValidationFragment) target;
                    // Any string emission moves focus to otpIndexThreeTextView; the value itself
                    // is only null-checked.
                    EditText otpIndexThreeTextView = ((FormBindingBase2) fragment.getBinding()).otpIndexThreeTextView;
                    Intrinsics.checkNotNullExpressionValue(otpIndexThreeTextView, "otpIndexThreeTextView");
                    fragment.moveFocus(otpIndexThreeTextView, null, true);
                    return Unit.INSTANCE;
                }
        }
    }
}
