/*
 * Reacts to values for HomeFragment: kind 0 swaps a new card list into the card stack, and any
 * other kind opens the loyalty achievement dialog with the received Bundle.
 */
package app.home.viewmodel;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.binding.HomeBinding;
import app.clicks.StackCardAdapter;
import app.loyalty2.LoyaltyDegreeAchievementDialog;
import com.lorvonix.domain.model.uimodel.StackCardUIModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListObserver implements Function1 {
    public final int kind;
    public final HomeFragment fragment;

    /**
     * kind 0 expects a List of cards; any other value expects a Bundle for the
     * achievement dialog.
     */
    public ListObserver(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List cards = (List) obj;
                // A null list fails here; an empty one simply leaves the stack with no cards.
                Intrinsics.checkNotNull(cards);
                HomeFragment homeFragment = this.fragment;
                StackCardAdapter stackCardAdapter = homeFragment.cardStackAdapter;
                // cardStackAdapter must be assigned before the first emission, otherwise this
                // throws UninitializedPropertyAccessException.
                if (stackCardAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cardStackAdapter");
                    throw null;
                }
                ArrayList<StackCardUIModel> arrayList = stackCardAdapter.getCards();
                // The list getCards returns is cleared and refilled in place before
                // notifyDataSetChanged, so the adapter reports the new cards as one full data
                // change.
                arrayList.clear();
                arrayList.addAll((Collection) cards);
                stackCardAdapter.notifyDataSetChanged();
                HomeBinding binding = (HomeBinding) homeFragment.getBinding();
                StackCardAdapter currentAdapter = homeFragment.cardStackAdapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cardStackAdapter");
                    throw null;
                }
                // Reattaches that same adapter to the cardStack view of the current binding.
                binding.cardStack.setAdapter(currentAdapter);
                return Unit.INSTANCE;
            default:
                Bundle bundle = (Bundle) obj;
                HomeFragment homeFragment2 = this.fragment;
                homeFragment2.getClass();
                // Shown under the tag LOYALTY_ACHIEVEMENT, with the received Bundle passed along
                // unchanged.
                homeFragment2.showDialog(new LoyaltyDegreeAchievementDialog(), "LOYALTY_ACHIEVEMENT", bundle, false);
                return Unit.INSTANCE;
        }
    }
}
