/*
 * Handles two fragment results, chosen by kind: a validation result that makes HomeFragment's view
 * model apply its position, and a result that returns HostFragment to its HOME tab. Neither branch
 * reads the request key beyond its null check, and both return Unit.
 */
package app.home.viewmodel;

import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.extensions.ExecuteExtensionsKt;
import com.lorvonix.ui.home.HostFragment;
import tabs.HostFragmentCompanion;
import tabs.TabItem;
import ui.base2.ViewModelFragment;

public final class TabResultListener implements Function2 {
    public final int kind;
    public final ViewModelFragment fragment;

    /**
     * kind 0 expects a HomeFragment; any other value expects a HostFragment.
     */
    public TabResultListener(int kind, ViewModelFragment viewModelFragment) {
        this.kind = kind;
        this.fragment = viewModelFragment;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                String requestKey = (String) obj;
                Bundle bundle = (Bundle) obj2;
                Intrinsics.checkNotNullParameter(requestKey, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // A missing validation_result reads as false, so only an explicit true reaches
                // applyPos.
                if (bundle.getBoolean("validation_result")) {
                    HomeFragment homeFragment = (HomeFragment) this.fragment;
                    HomeViewModel viewModel = homeFragment.getViewModel();
                    viewModel.applyPos();
                    unit = Unit.INSTANCE;
                } else {
                    unit = Unit.INSTANCE;
                }
                return unit;
            default:
                String requestKey2 = (String) obj;
                Bundle args = (Bundle) obj2;
                HostFragmentCompanion defaultTab = HostFragment.Companion.getDefaultTab();
                Intrinsics.checkNotNullParameter(requestKey2, "<unused var>");
                Intrinsics.checkNotNullParameter(args, "bundle");
                String result = args.getString("result");
                // Only the exact MAIN_HOME result switches tabs; any other value, or none, leaves
                // the current tab.
                if (result != null && result.equals("MAIN_HOME")) {
                    HostFragment hostFragment = (HostFragment) this.fragment;
                    HomeTabsViewModel viewModel2 = hostFragment.getViewModel();
                    HostFragmentCompanion tab = HostFragmentCompanion.HOME;
                    // Index of the HOME tab, or -1 when it is missing
                    Iterator it = ((List) viewModel2.tabItems.getValue()).iterator();
                    // Counts items up to the first HOME item, so duplicates resolve to the first:
                    // types [other, HOME, HOME] give 1. tabItems must hold a non-null list, or the
                    // iterator call throws.
                    int homeIndex = 0;
                    while (true) {
                        if (it.hasNext()) {
                            if (((TabItem) it.next()).type != tab) {
                                homeIndex++;
                                continue;
                            }
                        } else {
                            // Reached only when the iterator runs out without a HOME match.
                            homeIndex = -1;
                        }
                        // selectTab receives whatever index was found, including -1.
                        hostFragment.selectTab(homeIndex);
                        break;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
