/*
 * Serves as a one-argument callback with two behaviours picked by kind. Kind 0 opens the deep link
 * from a status info object on behalf of a LoyaltyFragment. Any other kind delivers a
 * SingleLiveEvent2 value to a wrapped observer.
 */
package app.loyalty2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import events.SingleLiveEvent2;
import app.extensions.IntentExtensionsKt;
import kotlin.jvm.functions.Function1;

import com.lorvonix.domain.model.DegreeStatusInfoDTO;

import java.util.LinkedList;

/** @noinspection ALL*/
public final class LiveDataForwarder implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object callback;

    public LiveDataForwarder(int kind, Object owner, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                FragmentActivity activity = ((LoyaltyFragment) this.owner).getActivity();
                // A fragment that is no longer attached to an activity skips the deep link instead
                // of failing.
                if (activity != null) {
                    IntentExtensionsKt.openDeepLink(activity, ((DegreeStatusInfoDTO) this.callback).getActionUrl(), true, false);
                }
                return Unit.INSTANCE;
            default:
                SingleLiveEvent2 singleLiveEvent2 = (SingleLiveEvent2) this.owner;
                // Atomically clearing the pending flag lets one delivery through per pending
                // value. Calls made while the flag is clear do nothing.
                if (singleLiveEvent2.pending.compareAndSet(true, false)) {
                    ((Observer) this.callback).onChanged(obj);
                    LinkedList linkedList = singleLiveEvent2.pendingValues;
                    // After a delivery, the head of the queued values, if there is one, is fed
                    // back through setValue.
                    if (!linkedList.isEmpty()) {
                        singleLiveEvent2.setValue(linkedList.poll());
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
