/*
 * Implements a Kotlin one-argument function whose behaviour is chosen by a kind fixed at
 * construction. invoke() casts its argument and the stored owner to the types its branch needs,
 * then reacts to a UI event: tab selection, chart bar taps, list item clicks, URL opening, list
 * updates and screen results. Branches work through the owner's view model, binding, adapter or
 * child fragment manager, and several open a screen through showFragment with a tag and an
 * argument bundle. A wrong owner or argument type ends in ClassCastException, and branches that
 * check their parameter throw on null.
 */
package app.screen;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import announcement.detail.AnnouncementDetailFragment;
import announcement.AnnouncementListFragment;
import app.base.BaseFragment;
import ui.base2.ViewModelFragment;
import app.binding.TabsHeaderBinding;
import androidx.core.content.ContextCompat;
import app.extensions.ExecuteExtensionsKt;
import app.extensions.IntentExtensionsKt;
import app.revenue2.DailyRevenueFragment;
import app.endtrip.EndTripFragment;
import app.endtrip.EndTripViewModel;
import app.endtrip.FinalizeTripAction;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;
import app.home.viewmodel.HomeFragment;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.text.StringsKt;
import app.chart.MonthlyRevenueError;
import app.chart.MonthlyRevenueFragment;
import app.chart.MonthlyRevenueRequest;
import app.chart.MonthlyRevenueSuccess;
import app.model.IndexedItem;
import monthlysummary.MonthlySummaryListViewModel;
import app.chart.MonthlyRevenueViewModel;
import otpvalidation.OtpValidationFragment;
import webview.WebViewFragment;
import app.revenue.weekly.RevenueBarChartAdapter;
import app.model.RevenueTabType;
import monthlysummary.GetMonthlySummariesCollector;
import monthlysummary.GetMonthlySummariesCoroutine;
import monthlysummary.MonthlySummariesErrorHandler;
import monthlysummary.MonthlySummaryListFragment;

import com.google.android.material.tabs.TabLayout;
import com.lorvonix.data.model.entity.EndTripFeeModel;
import com.lorvonix.domain.model.parammodel.FinalizeTripParamModel;
import com.lorvonix.domain.model.uimodel.AnnouncementUIModel;
import com.lorvonix.domain.model.uimodel.BarChartUIModel;
import com.lorvonix.domain.model.uimodel.EndTripUIModel;
import com.lorvonix.domain.model.uimodel.StackCardUIModel;
import com.lorvonix.ui.home.toggle.HomeAvailabilitySwitch;
import com.lorvonix.ui.trip.TripActivity;
import com.lorvonix.ui.trip.TripNavigation;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * One callback type serves many screens. kind picks the branch, and owner must be the class that
 * branch casts to. Every branch returns Unit.INSTANCE unless it throws, and kinds above 10 all reach the
 * default branch.
 */
public final class ScreenCallback implements Function1 {

    public final int kind;
    public final Object owner;

    public ScreenCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // obj is the index of the selected tab; it indexes the view model's tab list, so
                // it must be within that list's range.
                int position = (Integer) obj;
                RevenueFragment revenueFragment = (RevenueFragment) owner;

                RevenueTabType tabItem = ((IndexedItem) revenueFragment.getViewModel().getTabs().get(position)).getItem();
                RevenueTabType tripRevenueTab = RevenueTabType.MONTHLY_SUMMARY;
                boolean isTripRevenueTab = tabItem == tripRevenueTab;

                // areEqual against Boolean.TRUE treats a null visibility value the same as false.
                boolean isTripRevenueFeatureAvailable =
                        Intrinsics.areEqual(revenueFragment.getViewModel().getMonthlySummaryVisible().getValue(), Boolean.TRUE);

                int tapRippleColorResId;
                // The first colour resource is used only when the selected tab is the monthly
                // summary tab and the visibility flag is exactly TRUE; any other tab, or a null or
                // false flag, gives the second.
                if (isTripRevenueTab && isTripRevenueFeatureAvailable) {
                    tapRippleColorResId = 2131100928;
                } else {
                    tapRippleColorResId = 2131099759;
                }

                TabsHeaderBinding binding = (TabsHeaderBinding) revenueFragment.getBinding();
                // One resource id drives both the indicator colour, resolved here, and the ripple,
                // passed as a resource.
                int tabIndicatorColor = ContextCompat.getColor(revenueFragment.requireContext(), tapRippleColorResId);
                TabLayout tabLayout = binding.tabLayout;
                tabLayout.setSelectedTabIndicatorColor(tabIndicatorColor);
                tabLayout.setTabRippleColorResource(tapRippleColorResId);

                RevenueTabType selectedTab = ((IndexedItem) revenueFragment.getViewModel().getTabs().get(position)).getItem();

                // Each tab looks up its child fragment by tag. An attached one is reused, a
                // missing or detached one is replaced by a new instance, and one of the wrong type
                // throws ClassCastException.
                switch (selectedTab) {
                    case DAILY: {
                        FragmentManager childFragmentManager = revenueFragment.getChildFragmentManager();
                        Fragment fragmentWithTag = childFragmentManager.findFragmentByTag("REVENUE_DAILY");
                        ViewModelFragment newFragment;
                        if (fragmentWithTag == null) {
                            newFragment = new DailyRevenueFragment();
                        } else {
                            if (!(fragmentWithTag instanceof DailyRevenueFragment)) {
                                throw new ClassCastException();
                            }
                            if (fragmentWithTag.getActivity() != null) {
                                DailyRevenueFragment existingFragment = (DailyRevenueFragment) fragmentWithTag;
                                RevenueViewModel revenueViewModel = revenueFragment.getViewModel();
                                // Daily revenue is reloaded only if DAILY was still in the
                                // available tabs; remove() takes it out, so the next selection
                                // reuses the fragment without reloading.
                                if (revenueViewModel.getAvailableTabs().remove(RevenueTabType.DAILY)) {
                                    existingFragment.getViewModel().getDailyRevenue();
                                }
                                newFragment = (ViewModelFragment) fragmentWithTag;
                            } else {
                                newFragment = new DailyRevenueFragment();
                            }
                        }
                        DailyRevenueFragment dailyFragment = (DailyRevenueFragment) newFragment;
                        // Moves the state holder to the selected tab index; the same call ends all
                        // four tab cases.
                        revenueFragment.getStateHolder().switchScreenState(position);
                        break;
                    }
                    case WEEKLY: {
                        FragmentManager childFragmentManager = revenueFragment.getChildFragmentManager();
                        Fragment fragmentWithTag = childFragmentManager.findFragmentByTag("REVENUE_WEEKLY");
                        ViewModelFragment newFragment;
                        if (fragmentWithTag == null) {
                            newFragment = new app.revenue.weekly.RevenueFragment();
                        } else {
                            if (!(fragmentWithTag instanceof app.revenue.weekly.RevenueFragment)) {
                                throw new ClassCastException();
                            }
                            if (fragmentWithTag.getActivity() != null) {
                                app.revenue.weekly.RevenueFragment existingFragment = (app.revenue.weekly.RevenueFragment) fragmentWithTag;
                                RevenueViewModel revenueViewModel = revenueFragment.getViewModel();
                                // Same reload-once rule for WEEKLY; the weekly load is requested
                                // with true.
                                if (revenueViewModel.getAvailableTabs().remove(RevenueTabType.WEEKLY)) {
                                    existingFragment.getViewModel().getWeeklyRevenue(true);
                                }
                                newFragment = (ViewModelFragment) fragmentWithTag;
                            } else {
                                newFragment = new app.revenue.weekly.RevenueFragment();
                            }
                        }
                        app.revenue.weekly.RevenueFragment weeklyFragment = (app.revenue.weekly.RevenueFragment) newFragment;
                        revenueFragment.getStateHolder().switchScreenState(position);
                        break;
                    }
                    case MONTHLY: {
                        FragmentManager childFragmentManager = revenueFragment.getChildFragmentManager();
                        Fragment fragmentWithTag = childFragmentManager.findFragmentByTag("REVENUE_MONTHLY");
                        ViewModelFragment newFragment;
                        if (fragmentWithTag == null) {
                            newFragment = new MonthlyRevenueFragment();
                        } else {
                            if (!(fragmentWithTag instanceof MonthlyRevenueFragment)) {
                                throw new ClassCastException();
                            }
                            if (fragmentWithTag.getActivity() != null) {
                                MonthlyRevenueFragment existingFragment = (MonthlyRevenueFragment) fragmentWithTag;
                                RevenueViewModel revenueViewModel = revenueFragment.getViewModel();
                                if (revenueViewModel.getAvailableTabs().remove(RevenueTabType.MONTHLY)) {
                                    MonthlyRevenueViewModel monthlyViewModel = existingFragment.getViewModel();
                                    // The previously selected bar is cleared before the monthly
                                    // request starts, so the label does not keep a bar from the
                                    // old data.
                                    monthlyViewModel.setSelectedModel(null);
                                    // Starts the monthly revenue call with its request, success
                                    // and error callbacks; the remaining arguments are passed
                                    // unchanged.
                                    ExecuteExtensionsKt.executeWithDefaults(monthlyViewModel,
                                            new MonthlyRevenueRequest(monthlyViewModel, null),
                                            new MonthlyRevenueSuccess(monthlyViewModel, null),
                                            new MonthlyRevenueError(monthlyViewModel, null),
                                            null, false, 8);
                                }
                                newFragment = (ViewModelFragment) fragmentWithTag;
                            } else {
                                newFragment = new MonthlyRevenueFragment();
                            }
                        }
                        MonthlyRevenueFragment monthlyFragment = (MonthlyRevenueFragment) newFragment;
                        revenueFragment.getStateHolder().switchScreenState(position);
                        break;
                    }
                    case MONTHLY_SUMMARY: {
                        FragmentManager childFragmentManager = revenueFragment.getChildFragmentManager();
                        Fragment fragmentWithTag = childFragmentManager.findFragmentByTag("MONTHLY_SUMMARY_LIST");
                        String bundleMonthlySummaryIdKey = "monthlySummaryId";
                        Fragment newFragment;
                        if (fragmentWithTag == null) {
                            // A monthly summary id in the parent's arguments is moved, not copied.
                            // Example: parent arguments holding monthlySummaryId "m1" give the new
                            // list fragment "m1" and lose the key, so a later new list fragment
                            // gets an empty bundle.
                            BaseBundle argumentsBundle = revenueFragment.getArguments();
                            String monthlySummaryId = argumentsBundle != null ?
                                    argumentsBundle.getString(bundleMonthlySummaryIdKey) : null;

                            if (monthlySummaryId != null) {
                                Bundle arguments = revenueFragment.getArguments();
                                if (arguments != null) {
                                    arguments.remove(bundleMonthlySummaryIdKey);
                                }
                            }

                            Bundle monthlySummaryFragmentBundle = new Bundle();
                            if (monthlySummaryId != null) {
                                monthlySummaryFragmentBundle.putString("monthlySummaryId", monthlySummaryId);
                            }

                            newFragment = new MonthlySummaryListFragment();
                            newFragment.setArguments(monthlySummaryFragmentBundle);
                        } else {
                            if (!(fragmentWithTag instanceof MonthlySummaryListFragment)) {
                                throw new ClassCastException();
                            }
                            if (fragmentWithTag.getActivity() != null) {
                                MonthlySummaryListFragment existingFragment = (MonthlySummaryListFragment) fragmentWithTag;
                                // tripRevenueTab is MONTHLY_SUMMARY, so this follows the same
                                // reload-once rule as the other tabs.
                                if (revenueFragment.getViewModel().getAvailableTabs().remove(tripRevenueTab)) {
                                    MonthlySummaryListViewModel summaryViewModel = existingFragment.getViewModel();
                                    ExecuteExtensionsKt.executeWithDefaults(summaryViewModel,
                                            new GetMonthlySummariesCoroutine(summaryViewModel, null),
                                            new GetMonthlySummariesCollector(summaryViewModel, null),
                                            new MonthlySummariesErrorHandler(summaryViewModel, null),
                                            null, false, 24);
                                }
                                newFragment = (ViewModelFragment) fragmentWithTag;
                            } else {
                                // A tagged list fragment that is detached gets the same id handoff
                                // as a missing one.
                                BaseBundle argumentsBundle = revenueFragment.getArguments();
                                String monthlySummaryId = argumentsBundle != null ?
                                        argumentsBundle.getString(bundleMonthlySummaryIdKey) : null;

                                if (monthlySummaryId != null) {
                                    Bundle arguments = revenueFragment.getArguments();
                                    if (arguments != null) {
                                        arguments.remove(bundleMonthlySummaryIdKey);
                                    }
                                }

                                Bundle monthlySummaryFragmentBundle = new Bundle();
                                if (monthlySummaryId != null) {
                                    monthlySummaryFragmentBundle.putString("monthlySummaryId", monthlySummaryId);
                                }

                                newFragment = new MonthlySummaryListFragment();
                                newFragment.setArguments(monthlySummaryFragmentBundle);
                            }
                        }

                        MonthlySummaryListFragment monthlySummaryFragment = (MonthlySummaryListFragment) newFragment;
                        revenueFragment.getStateHolder().switchScreenState(position);
                        break;
                    }
                    default:
                        // Reached only by a RevenueTabType value outside the four handled above.
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                BarChartUIModel it = (BarChartUIModel) obj;
                Intrinsics.checkNotNullParameter(it, "it");

                // Stores the tapped bar as the selection and shows its amount text as the chart
                // label.
                MonthlyRevenueViewModel monthlyRevenueSummary = ((MonthlyRevenueFragment) owner).getViewModel();
                monthlyRevenueSummary.setSelectedModel(it);
                monthlyRevenueSummary.getChartLabel().set(it.getDrawAmountText());
                return Unit.INSTANCE;
            }
            case 2: {
                Number position = (Integer) obj;
                RevenueBarChartAdapter revenueAdapter = ((app.revenue.weekly.RevenueFragment) owner).revenueAdapter;
                // revenueAdapter is late-initialised; before assignment this throws
                // UninitializedPropertyAccessException.
                if (revenueAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("revenueAdapter");
                    throw null;
                }
                // property is only passed to checkNotNullParameter. The delegate's value is read and written
                // directly.
                String property = "selectedPosition";
                RevenueBarChartAdapter delegate = revenueAdapter;
                Intrinsics.checkNotNullParameter(property, "property");
                Object oldValue = delegate.getSelectedPosition();
                delegate.setSelectedPosition(position.intValue());
                // The whole list is redrawn only when the position actually changes: moving from 2
                // to 3 notifies, tapping 3 again does not.
                if (((Number) oldValue).intValue() != position.intValue()) {
                    delegate.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String url = (String) obj;
                Intrinsics.checkNotNullParameter(url, "it");
                ViewModelFragment walletFragment = (ViewModelFragment) owner;

                // Opens the URL in a WebViewFragment tagged RECEIPT_DIALOG, passing it under the
                // key url.
                WebViewFragment eWalletReceiptDialog = new WebViewFragment();
                String tag = "RECEIPT_DIALOG";

                Bundle eWalletUrlBundle = BundleKt.bundleOf(new Pair<>("url", url));
                walletFragment.showFragment(eWalletReceiptDialog, tag, eWalletUrlBundle, false);

                return Unit.INSTANCE;
            }
            case 4: {
                StackCardUIModel announcement = (StackCardUIModel) obj;
                Intrinsics.checkNotNullParameter(announcement, "it");
                ViewModelFragment homeFragment = (HomeFragment) owner;

                // Detail screen gets the announcement id, its read flag and openFrom main; the
                // announcements list passes the same keys with a different origin.
                String announcementId = announcement.getId();
                Pair screenArgumentPair = new Pair<>("announcementId", announcementId);
                Boolean isRead = announcement.getRead();

                Bundle detailFragmentBundle = BundleKt.bundleOf(screenArgumentPair,
                        new Pair<>("isRead", isRead), new Pair<>("openFrom", "main"));
                homeFragment.showFragment(new AnnouncementDetailFragment(), "ANNOUNCEMENT_DETAIL", detailFragmentBundle, false);
                return Unit.INSTANCE;
            }
            case 5: {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ((HomeAvailabilitySwitch) owner).animateToState(false, true);
                return Unit.INSTANCE;
            }
            case 6: {
                AnnouncementUIModel announcement = (AnnouncementUIModel) obj;
                Intrinsics.checkNotNullParameter(announcement, "it");

                // Same detail bundle keys as the home card click, with openFrom set to
                // announcements to mark where it was opened.
                String announcementId = announcement.getId();
                boolean isRead = announcement.isRead();
                ViewModelFragment announcementsFragment = (AnnouncementListFragment) owner;

                Pair announcementIdPair = new Pair<>("announcementId", announcementId);
                Boolean isReadValue = isRead;

                Bundle announcementDetailOnClickBundle = BundleKt.bundleOf(announcementIdPair,
                        new Pair<>("isRead", isReadValue), new Pair<>("openFrom", "announcements"));

                announcementsFragment.showFragment(new AnnouncementDetailFragment(),
                        "ANNOUNCEMENT_DETAIL",
                        announcementDetailOnClickBundle,
                        false);
                return Unit.INSTANCE;
            }
            case 7: {
                EndTripUIModel uiModel = (EndTripUIModel) obj;
                Intrinsics.checkNotNullParameter(uiModel, "it");
                // Shows the end-trip screen for this model with no transition animation.
                TripNavigation.Animation animation = TripNavigation.Animation.None;
                ((TripActivity) owner).showEndTrip(uiModel, animation);

                return Unit.INSTANCE;
            }
            case 8: {
                Boolean success = (Boolean) obj;
                // Unboxing throws on a null result; the value itself does not affect what follows.
                success.booleanValue();

                EndTripFragment endTripFragment = (EndTripFragment) owner;
                Bundle bundle = endTripFragment.getArguments();
                // A missing bundle, a missing activeTrip entry or a parcel of another type all
                // leave null, which checkNotNull turns into a NullPointerException.
                EndTripUIModel endTripInput;
                if (bundle != null) {
                    Parcelable parcelable = bundle.getParcelable("activeTrip");
                    endTripInput = parcelable instanceof EndTripUIModel ? (EndTripUIModel) parcelable : null;
                } else {
                    endTripInput = null;
                }
                Intrinsics.checkNotNull(endTripInput);

                EndTripViewModel endTripViewModel = endTripFragment.getViewModel();
                // The finalize with the fees on the form (FinalizeTripAction, the end button's yes).
                new FinalizeTripAction(endTripViewModel, endTripInput.getId()).invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                String url = (String) obj;
                Intrinsics.checkNotNullParameter(url, "it");
                // The case-sensitive substring test marks the URL as a PDF: "a/file.pdf?x=1"
                // matches, "FILE.PDF" does not.
                boolean isPdf = StringsKt.contains(url, ".pdf", false);
                IntentExtensionsKt.openDeepLink(((Fragment) owner).requireActivity(), url, true, isPdf);
                return Unit.INSTANCE;
            }
            case 10: {
                List data = (List) obj;
                Intrinsics.checkNotNullParameter(data, "it");
                // Here owner is the list adapter itself; submitList replaces its current list with
                // the new one.
                ListAdapter adapter = (ListAdapter) owner;
                if (adapter != null) {
                    adapter.submitList(data);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            default: {
                Boolean validation = (Boolean) obj;
                // Unboxing rejects a null result before it is sent back.
                validation.booleanValue();

                BaseFragment dialog = (OtpValidationFragment) owner;
                String tag = "OTP_VALIDATION";
                // The Boolean result is sent under request key OTP_VALIDATION, stored as
                // validation_result.
                Bundle bundle = BundleKt.bundleOf(new Pair<>("validation_result", validation));

                // The result is set before close(), so it is already published when the fragment
                // closes.
                FragmentKt.setFragmentResult(dialog, tag, bundle);
                dialog.close();

                return Unit.INSTANCE;
            }
        }
    }
}
