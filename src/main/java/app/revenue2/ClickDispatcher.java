/*
 * Packs eight one-argument callbacks into one Function1, chosen by the id passed with an owner
 * object at construction. invoke casts the owner and the argument to the types each branch
 * expects, runs that branch's action and returns Unit. The branches handle the daily revenue bar
 * list, the home screen, a tab badge count, the splash screen's route to login and the enabled
 * styling of a cancel reason list. They also cover document info and upload navigation, and
 * clearing a vehicle model code. Wrong owner or argument types fail with ClassCastException.
 */
package app.revenue2;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.base2.BaseDialogFragment;

import app.binding.ListLayoutBinding;
import app.binding.TabsBinding;


import cancel.reason.ui.CancelReasonsDialogFragment;

import com.valranix.appconnect.sdk.AppConnectInternal;
import com.google.android.material.tabs.TabLayout;
import com.lorvonix.domain.model.uimodel.BarChartUIModel;
import com.lorvonix.ui.deeplink.DeepLinkIntentFactory;
import com.lorvonix.ui.home.HostFragment;
import com.lorvonix.ui.login.LoginActivity;
import com.lorvonix.ui.splash.SplashActivity;

import app.callbacks2.DocumentInfoFragment;

import app.trip4.DocumentUploadFragment;

import app.home.viewmodel.HomeFragment;

import tabs.HostFragmentCompanion;

import ui.pelnelin.activated.PelneLinActivatedFragment;

import app.vehicleinfo.ui.VehicleInfoViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class ClickDispatcher implements Function1 {
    public final int id;
    public final Object owner;

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            // Id 0 receives the new list of bar models for the daily revenue chart. An unset
            // revenueAdapter throws before the list is used.
            case 0:
                List<BarChartUIModel> it = (List) obj;
                DailyRevenueFragment dailyRevenueFragment = (DailyRevenueFragment) this.owner;
                RevenueBarAdapter revenueBarAdapter = dailyRevenueFragment.revenueAdapter;
                if (revenueBarAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("revenueAdapter");
                    throw null;
                }
                // A null list throws here.
                Intrinsics.checkNotNull(it);
                // Re-applies the stored selection to the new list. Position 0, an empty list or a
                // position past the new list's end skips this, and no click is reported.
                if (revenueBarAdapter.selectedPosition != 0 && !((Collection) it).isEmpty()
                        && revenueBarAdapter.selectedPosition < it.size()) {
                    int selected = revenueBarAdapter.selectedPosition;
                    BarChartUIModel model = it.get(selected);
                    int previous = revenueBarAdapter.selectedPosition;
                    if (selected != previous) {
                        revenueBarAdapter.selectedPosition = selected;
                        HashSet<Integer> animatedPositions = revenueBarAdapter.animatedPositions;
                        animatedPositions.add(previous);
                        revenueBarAdapter.notifyItemRangeChanged(previous, 1);
                        int current = revenueBarAdapter.selectedPosition;
                        animatedPositions.add(current);
                        revenueBarAdapter.notifyItemRangeChanged(current, 1);
                    }
                    // The click callback gets the model found at the stored position in the new
                    // list. Example: with selectedPosition 3, a five-bar list reports the fourth
                    // bar, while a three-bar list reports nothing.
                    revenueBarAdapter.onItemClick.invoke(model);
                }
                // The list is submitted on every call, after the re-selection callback if that
                // callback ran.
                revenueBarAdapter.submitList(it);
                return Unit.INSTANCE;
            // Id 1 reacts to a Unit event from the home screen; a null event throws at the
            // parameter check.
            case 1:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // Opens PelneLinActivatedFragment with no arguments bundle.
                ((HomeFragment) this.owner).showFragment(new PelneLinActivatedFragment(), "PelneLinActivatedFragment");
                return Unit.INSTANCE;
            // Id 2 shows a count on a tab badge; a null count throws at the null check.
            case 2:
                Integer count = (Integer) obj;
                HostFragment.Companion companion = HostFragment.Companion;
                Intrinsics.checkNotNull(count);
                int intValue = count;
                HostFragment hostFragment = (HostFragment) this.owner;
                TabsBinding tabsBinding = (TabsBinding) hostFragment.getBinding();
                // The badge that is updated is the one on the last tab of the tab list.
                int tabIndex = kotlin.collections.CollectionsKt.getLastIndex((List) hostFragment.getViewModel().tabItems.getValue());
                // With an empty tab list, getLastIndex gives -1 and getTabAt returns null, so no
                // badge changes.
                TabLayout.Tab tab = tabsBinding.tabs.getTabAt(tabIndex);
                TextView badge = null;
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        badge = (TextView) AppConnectInternal.findViewById(customView, com.lorvonix.R.id.tabBadge);
                    }
                }
                // A missing tab, custom view or tabBadge view drops the count without any error.
                if (badge != null) {
                    // Counts of zero or less hide the badge. The text is set either way.
                    badge.setVisibility(intValue <= 0 ? View.GONE : View.VISIBLE);
                    badge.setText(String.valueOf(intValue));
                }
                return Unit.INSTANCE;
            // Id 3 ignores the boolean's value, though a null one throws on unboxing. It then
            // builds a one-intent login task using the deep link factory's context.
            case 3:
                ((Boolean) obj).booleanValue();
                SplashActivity splashActivity = (SplashActivity) this.owner;
                DeepLinkIntentFactory deepLinkIntentFactory = splashActivity.deepLinkHandler;
                if (deepLinkIntentFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deepLinkHandler");
                    throw null;
                }
                Intent intent = splashActivity.getIntent();
                ArrayList<Intent> taskIntents = new ArrayList<>();
                Context context = deepLinkIntentFactory.getContext();
                Intent loginIntent = new Intent(context, LoginActivity.class);
                // Login receives the splash intent's data and action; a null splash intent leaves
                // both null.
                loginIntent.setData(intent != null ? intent.getData() : null);
                loginIntent.setAction(intent != null ? intent.getAction() : null);
                taskIntents.add(loginIntent);
                if (taskIntents.isEmpty()) {
                    throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
                }
                Intent[] intents = taskIntents.toArray(new Intent[0]);
                // The first intent starts login in a new task.
                intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                // Activities are started before the splash activity finishes.
                context.startActivities(intents, null);
                splashActivity.finish();
                return Unit.INSTANCE;
            // Id 4 restyles the cancel reason list for the enabled state. True and false each pick
            // their own background drawable and title color, and the container's enabled flag
            // follows the same value.
            case 4:
                Boolean isEnable = (Boolean) obj;
                // A null Boolean throws on unboxing here, before any view is touched.
                boolean enabled = isEnable;
                CancelReasonsDialogFragment cancelReasonsDialogFragment = (CancelReasonsDialogFragment) this.owner;
                if (enabled) {
                    ListLayoutBinding listLayoutBinding = cancelReasonsDialogFragment.binding;
                    // Every binding read is null-checked, so running this after the binding is
                    // cleared throws NullPointerException.
                    Intrinsics.checkNotNull(listLayoutBinding);
                    Resources resources = cancelReasonsDialogFragment.getResources();
                    Drawable drawable = androidx.core.content.res.ResourcesCompat.getDrawable(resources, 2131230973, null);
                    listLayoutBinding.container.setBackground(drawable);
                    ListLayoutBinding titleBinding = cancelReasonsDialogFragment.binding;
                    Intrinsics.checkNotNull(titleBinding);
                    titleBinding.title.setTextColor(androidx.core.content.ContextCompat.getColor(cancelReasonsDialogFragment.requireContext(), 2131099725));
                } else {
                    ListLayoutBinding listLayoutBinding = cancelReasonsDialogFragment.binding;
                    Intrinsics.checkNotNull(listLayoutBinding);
                    Resources resources = cancelReasonsDialogFragment.getResources();
                    Drawable drawable = androidx.core.content.res.ResourcesCompat.getDrawable(resources, 2131230972, null);
                    listLayoutBinding.container.setBackground(drawable);
                    ListLayoutBinding titleBinding = cancelReasonsDialogFragment.binding;
                    Intrinsics.checkNotNull(titleBinding);
                    titleBinding.title.setTextColor(androidx.core.content.ContextCompat.getColor(cancelReasonsDialogFragment.requireContext(), 2131099726));
                }
                ListLayoutBinding enabledBinding = cancelReasonsDialogFragment.binding;
                Intrinsics.checkNotNull(enabledBinding);
                enabledBinding.container.setEnabled(isEnable);
                return Unit.INSTANCE;
            // Id 5 acts only on true. It pops the child back stack, then selects the document_code
            // from the fragment arguments, passing null to selectDocument when there are no
            // arguments.
            case 5:
                if (((Boolean) obj).booleanValue()) {
                    DocumentInfoFragment documentInfoFragment = (DocumentInfoFragment) this.owner;
                    BaseBundle arguments = documentInfoFragment.getArguments();
                    String string = arguments != null ? arguments.getString("document_code") : null;
                    documentInfoFragment.getChildFragmentManager().popBackStack();
                    documentInfoFragment.getViewModel().selectDocument(string);
                }
                return Unit.INSTANCE;
            // Id 6 handles a click on the upload screen. Without arguments or a document_code it
            // returns to the DOCUMENT_LIST entry; otherwise it pops the parent back stack.
            case 6:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                DocumentUploadFragment documentUploadFragment = (DocumentUploadFragment) this.owner;
                BaseBundle uploadArguments = documentUploadFragment.getArguments();
                if (uploadArguments == null || uploadArguments.getString("document_code") == null) {
                    documentUploadFragment.navigateBack("DOCUMENT_LIST", false);
                } else {
                    documentUploadFragment.getParentFragmentManager().popBackStack();
                }
                return Unit.INSTANCE;
            // The default branch clears modelCodeState to null only for a non-empty string; null
            // or empty input changes nothing.
            default:
                String value = (String) obj;
                if (value != null && value.length() != 0) {
                    ((VehicleInfoViewModel) this.owner).modelCodeState.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }

    public ClickDispatcher(Object obj, int id) {
        this.id = id;
        this.owner = obj;
    }
}
