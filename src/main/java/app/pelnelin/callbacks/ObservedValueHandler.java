/*
 * Applies observed values to six screens through one Kotlin Function1, with kind choosing the
 * branch and the casts of target and obj. The branches show the payment value text, register the
 * session-expired receiver or log out on the login screen, apply an extra toll fee on end-trip,
 * show a loyalty banner, resize the map container, and rebuild the menu list with loyalty
 * filtering and an announcements badge. No state is kept between calls, and each branch returns
 * Unit.INSTANCE.
 */
package app.pelnelin.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import app.endtrip.EndTripFragment;
import app.endtrip.EndTripViewModel;
import app.extensions.GenericExtensionsKt;
import app.feedback2.AutoHideBanner;
import app.loyalty2.LoyaltyFragment;
import app.menu.MenuFragment;
import app.menu.MenuViewModel;
import app.sytavia.SytaViaFragment;

import android.content.IntentFilter;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorvonix.domain.model.TollRoadType;
import com.lorvonix.domain.model.uimodel.ProfileUIModel;
import com.lorvonix.domain.model.uimodel.TollRoadDTO;
import com.lorvonix.ui.login.LoginActivity;
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ui.base2.PaymentNavigator;

import app.menuitem.MenuItemModel;
import app.menuitem.MenuItemType;

/**
 * Same dispatch as the other handlers: kind selects the branch and the required types of
 * target and obj.
 */
public final class ObservedValueHandler implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * Argument order is target first, then kind. Kinds 0 to 4 have their own cases, and every
     * other value takes the default menu branch.
     */
    public ObservedValueHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i;
        switch (this.kind) {
            case 0:
                String value = (String) obj;
                PelneLinPaymentActivity paymentActivity = (PelneLinPaymentActivity) this.target;
                paymentActivity.getBinding().valueView.setText(value);
                return Unit.INSTANCE;
            case 1:
                boolean shouldRegister = ((Boolean) obj).booleanValue();
                LoginActivity loginActivity = (LoginActivity) this.target;
                // A true value registers the session receiver for the "session-expired" broadcast;
                // false logs the user out instead.
                if (shouldRegister) {
                    ((LocalBroadcastManager) loginActivity.getBroadcastManager()).registerReceiver((PaymentNavigator.SessionExpiredReceiver) loginActivity.getSessionReceiver(), new IntentFilter("session-expired"));
                } else {
                    loginActivity.logout();
                }
                return Unit.INSTANCE;
            case 2:
                int otherFee = (Integer) obj;
                EndTripViewModel viewModel = ((EndTripFragment) this.target).getViewModel();
                Boolean bool2 = Boolean.FALSE;
                // Clearing the fee error and entering the toll removal state happen for every
                // value, zero included.
                GenericExtensionsKt.postSuccess(viewModel.getChangeFeeErrorLiveData(), bool2);
                viewModel.isTollRemovalState().setValue(Boolean.TRUE);
                // Only a positive fee is stored and posted as an OTHER toll item, titled from a
                // string resource. For 0, no item is posted, yet updateTotalFee still runs, so the
                // total is recomputed.
                if (otherFee > 0) {
                    viewModel.setOtherTollFee(otherFee);
                    String title = viewModel.getResourceProvider().getString(2132018181);
                    TollRoadDTO tollRoadDTO = new TollRoadDTO("other", title, otherFee, TollRoadType.OTHER, false, false);
                    GenericExtensionsKt.postSuccess(viewModel.getTollRoadItemState(), tollRoadDTO);
                }
                viewModel.updateTotalFee();
                return Unit.INSTANCE;
            case 3:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                LoyaltyFragment loyaltyFragment = (LoyaltyFragment) this.target;
                AutoHideBanner autoHideBanner = loyaltyFragment.appRouter;
                // A missing banner raises Kotlin's uninitialized-property exception naming
                // toastProvider; the throw that follows is never reached.
                if (autoHideBanner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toastProvider");
                    throw null;
                }
                CoordinatorLayout mainLayout = loyaltyFragment.getBinding().root;
                Intrinsics.checkNotNullExpressionValue(mainLayout, "mainLayout");
                // The banner is attached to the fragment's root layout before show, so it has a
                // parent to appear in.
                autoHideBanner.attachTo(mainLayout);
                autoHideBanner.show(it);
                return Unit.INSTANCE;
            case 4:
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNull(bool3);
                boolean booleanValue = bool3.booleanValue();
                SytaViaFragment sytaViaFragment = (SytaViaFragment) this.target;
                ViewParent parent = sytaViaFragment.getBinding().mapContainer.getParent();
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                // Nothing is resized when the map container's parent is not a ViewGroup.
                if (viewGroup != null) {
                    int height = viewGroup.getHeight();
                    // Expanded state makes the map one and a half times the parent's height.
                    if (booleanValue) {
                        // Integer division applies here: a parent 801 pixels high gives 400 + 801
                        // = 1201 when expanded, and 801 when collapsed.
                        i = (height / 2) + height;
                    } else {
                        i = height;
                    }
                    sytaViaFragment.getBinding().mapContainer.getLayoutParams().height = i;
                    // requestLayout is needed for the changed height to be measured and drawn.
                    sytaViaFragment.getBinding().mapContainer.requestLayout();
                }
                return Unit.INSTANCE;
            default:
                Integer num2 = (Integer) obj;
                MenuViewModel viewModel2 = ((MenuFragment) this.target).getViewModel();
                Intrinsics.checkNotNull(num2);
                int intValue = num2.intValue();
                Boolean bool4 = Boolean.FALSE;
                ProfileUIModel profileUIModel = viewModel2.getSessionManager().getProfile();
                // The loyalty entry is shown only when a profile exists, its showLoyalty flag is
                // true and the options hold at least one loyalty icon; a null profile counts as
                // false.
                if (GenericExtensionsKt.isTrue(profileUIModel != null ? Boolean.valueOf(profileUIModel.getShowLoyalty()) : null) && !viewModel2.getOptions().getLoyaltyIcons().isEmpty()) {
                    bool4 = Boolean.TRUE;
                }
                List<MenuItemModel> list = MenuViewModel.Companion.getMENU_ITEMS();
                ArrayList arrayList = new ArrayList();
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    // Every item except LOYALTY is kept, and LOYALTY is kept only when bool4 is
                    // true.
                    if ((((MenuItemModel) next).type == MenuItemType.LOYALTY ? bool4.booleanValue() : true) == true) {
                        arrayList.add(next);
                    }
                }
                Iterable iterable = (Iterable) arrayList;
                ArrayList<MenuItemModel> arrayList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it3 = iterable.iterator();
                while (it3.hasNext()) {
                    MenuItemModel menuItemModel = (MenuItemModel) it3.next();
                    // The badge is set on the same MenuItemModel object taken from MENU_ITEMS, not
                    // on a copy. For example, a count of 3 sets badgeCount to 3.
                    if (menuItemModel.type == MenuItemType.ANNOUNCEMENTS) {
                        menuItemModel.badgeCount = intValue;
                    }
                    arrayList2.add(menuItemModel);
                }
                // A new list instance is published on each call.
                viewModel2.getMutableMenuItems().setValue(arrayList2);
                return Unit.INSTANCE;
        }
    }
}
