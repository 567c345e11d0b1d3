/*
 * Maps an integer code from a pick dialog to a PickOption and posts the pair (resultKey, option)
 * to the host's errorState as a success. The label argument is only checked for null.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import app.extensions.GenericExtensionsKt;

import java.util.Iterator;

public final class PickResultListener implements Function2 {
    public final DocumentInfoViewModel host;
    public final String resultKey;

    public PickResultListener(DocumentInfoViewModel documentInfoViewModel, String key) {
        this.host = documentInfoViewModel;
        this.resultKey = key;
    }

    @Override
    public final Object invoke(Object value, Object label) {
        Object next;
        int code = ((Integer) value).intValue();
        Intrinsics.checkNotNullParameter((String) label, "<unused var>");
        MutableLiveData state = this.host.errorState;
        PickOption.Companion.getClass();
        // The first option whose code matches wins, so when codes repeat, the earlier entry in
        // options is used.
        Iterator it = PickOption.options.iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (((PickOption) next).code == code) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        PickOption pickOption = (PickOption) next;
        if (pickOption == null) {
            // A code with no matching option, for example one missing from options, falls back to
            // PICK.
            pickOption = PickOption.PICK;
        }
        GenericExtensionsKt.postSuccess(state, new kotlin.Pair<>(this.resultKey, pickOption));
        return Unit.INSTANCE;
    }
}
