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
    /**
     * For 0, owner is a LoyaltyFragment and callback a DegreeStatusInfoDTO. Other kinds wrap an
     * Observer for a SingleLiveEvent2.
     */
    public final int kind;
    public final Object owner;
    public final Object callback;

    public LiveDataForwarder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.callback = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.callback;
        Object obj3 = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                FragmentActivity activity = ((LoyaltyFragment) obj3).getActivity();
                // Nothing opens when the fragment is detached and has no activity.
                if (activity != null) {
                    IntentExtensionsKt.openDeepLink(activity, ((DegreeStatusInfoDTO) obj2).getActionUrl(), true, false);
                }
                return Unit.INSTANCE;
            default:
                SingleLiveEvent2 singleLiveEvent2 = (SingleLiveEvent2) obj3;
                // compareAndSet hands a pending value to at most one observer. After delivery, the
                // head of the queue, if any, is set next, so queued values go out one per call.
                if (singleLiveEvent2.pending.compareAndSet(true, false)) {
                    ((Observer) obj2).onChanged(obj);
                    LinkedList linkedList = singleLiveEvent2.pendingValues;
                    if (!linkedList.isEmpty()) {
                        singleLiveEvent2.setValue(linkedList.poll());
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
