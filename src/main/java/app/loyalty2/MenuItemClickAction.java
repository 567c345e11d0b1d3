/*
 * Handles clicks for three screens, picking the action by kind. Kind 0 shows the next-degree info
 * dialog on a LoyaltyFragment. Kind 1 asks for confirmation before cancelling a trip on a
 * NextTripFragment. Any other kind opens the screen for a menu entry from a MenuFragment. The
 * owner fragment and the item are captured at construction and cast to the types their kind needs
 * when the click arrives.
 */
package app.loyalty2;

import android.view.View;

import app.accountmenu.AccountMenuFragment;
import announcement.AnnouncementListFragment;
import kotlin.Pair;
import kotlin.Unit;
import ui.base2.BaseDialogFragment;
import ui.base2.ViewModelFragment;
import app.ui.common2.PelneLinRevenueFragment;
import kotlin.jvm.internal.Intrinsics;
import app.trip.coroutine.TripActionTask;
import app.dialog.DialogModel;
import app.dialog.DialogModel.DialogFactory;
import app.dispatch.FeedbacksFragment;
import kotlin.jvm.functions.Function1;
import help.HelpFragment;
import app.home.viewmodel.SwitchAction;
import app.livedata.BottomSheetManager;
import app.menu.MenuFragment;
import app.menuitem.MenuItemModel;
import app.nexttrip.NextTripFragment;
import app.nexttrip.NextTripViewModel;
import app.loyalty.pastcalls.PastCallsFragment;

import com.lorvonix.domain.model.uimodel.CurrentStatsDTO;
import com.lorvonix.domain.model.uimodel.NextTripDTO;

/** @noinspection ALL*/
public final class MenuItemClickAction implements Function1 {
    public final int kind;
    public final ViewModelFragment owner;
    /**
     * Must be a CurrentStatsDTO for kind 0, a NextTripDTO for kind 1 and a MenuItemModel
     * otherwise. Any other type throws ClassCastException on click.
     */
    public final Object item;

    /**
     * Unlike the sibling callbacks, the kind comes last in this constructor: owner, item, kind.
     */
    public MenuItemClickAction(ViewModelFragment viewModelFragment, Object item, int kind) {
        this.kind = kind;
        this.owner = viewModelFragment;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                CurrentStatsDTO currentStatsDTO = (CurrentStatsDTO) this.item;
                ((LoyaltyFragment) this.owner).showInfoDialog(currentStatsDTO.getNextDegreeInfo().getTitle(), currentStatsDTO.getNextDegreeInfo().getDescription());
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                NextTripViewModel nextTripViewModel = ((NextTripFragment) this.owner).getViewModel();
                String tripId = ((NextTripDTO) this.item).getId();
                // The cancel task is built up front from the trip id and the view model, but it
                // runs only when the positive button is pressed.
                TripActionTask cancelTask = new TripActionTask(1, tripId, nextTripViewModel);
                BottomSheetManager bottomSheetManager = nextTripViewModel.getDialogManager();
                app.dialog2.DialogFactory.DialogBuilder builder = new app.dialog2.DialogFactory.DialogBuilder();
                // Both flags are true, so the sheet can be dismissed without choosing a button,
                // and a dismissal runs no task.
                builder.cancelable = true;
                builder.outsideTouch = true;
                builder.text = nextTripViewModel.getResourceProvider().getString(2132017802);
                // The negative button's action only returns Unit, so choosing it performs nothing
                // of its own.
                builder.negativeButton = DialogFactory.INSTANCE.fromTitleResDefault(2132018129, () -> Unit.INSTANCE);
                builder.positiveButton = DialogFactory.INSTANCE.fromTitleRes(2132018142, true, () -> { cancelTask.invoke(); return Unit.INSTANCE; });
                // The sheet is shown through the view model's dialog manager, not the fragment's
                // own manager.
                bottomSheetManager.show(builder, false);
                return Unit.INSTANCE;
            default:
                Pair pair2;
                Intrinsics.checkNotNullParameter(view, "it");
                MenuFragment menuFragment = (MenuFragment) this.owner;
                // The ordinal of the item's kind picks the screen and tag: 0 account menu, 1
                // announcements, 2 loyalty, 3 past calls, 4 PelneLinRevenueFragment, 5 feedbacks,
                // and any other value help. For example, ordinal 3 builds a PastCallsFragment
                // shown under LOYALTY_PAST_CALLS.
                int i = ((MenuItemModel) this.item).kind.ordinal();
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    if (i != 5) {
                                        // Ordinals 6 and above all reach this branch, so any
                                        // constant past index 5 opens help.
                                        HelpFragment helpFragment = new HelpFragment();
                                        pair2 = new Pair(helpFragment, "HELP_MENU");
                                    } else {
                                        FeedbacksFragment feedbacksFragment = new FeedbacksFragment();
                                        pair2 = new Pair(feedbacksFragment, "FEEDBACK_ALL_FEEDBACKS");
                                    }
                                } else {
                                    PelneLinRevenueFragment pelneLinRevenueFragment = new PelneLinRevenueFragment();
                                    pair2 = new Pair(pelneLinRevenueFragment, "SOFT_POS_REVENUE");
                                }
                            } else {
                                PastCallsFragment pastCallsFragment = new PastCallsFragment();
                                pair2 = new Pair(pastCallsFragment, "LOYALTY_PAST_CALLS");
                            }
                        } else {
                            LoyaltyFragment loyaltyFragment = new LoyaltyFragment();
                            pair2 = new Pair(loyaltyFragment, "LOYALTY");
                        }
                    } else {
                        AnnouncementListFragment announcementListFragment = new AnnouncementListFragment();
                        pair2 = new Pair(announcementListFragment, "ANNOUNCEMENT_LIST");
                    }
                } else {
                    AccountMenuFragment accountMenuFragment = new AccountMenuFragment();
                    pair2 = new Pair(accountMenuFragment, "ACCOUNT_MENU");
                }
                // Each tap creates a fresh fragment instance, and its tag string goes with it to
                // showFragment.
                menuFragment.showFragment((androidx.fragment.app.Fragment) pair2.getFirst(), (String) pair2.getSecond(), null, true);
                return Unit.INSTANCE;
        }
    }
}
