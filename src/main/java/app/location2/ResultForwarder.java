/*
 * One listener class with two roles, chosen by what target holds. As a fragment result listener,
 * target must be a Function2 that receives the key and bundle. As a failure listener, target must
 * be a CompletableDeferred, which is completed with the exception. A target of the wrong type
 * throws ClassCastException.
 */
package app.location2;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlinx.coroutines.CompletableDeferred;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final class ResultForwarder implements OnFailureListener, FragmentResultListener {

    public final Object target;

    public ResultForwarder(Object obj)
    {
        this.target=obj;
    }

    @Override
    public void onFragmentResult(String key, Bundle bundle) {
        Function2 tmp0 = (Function2) this.target;
		// These checks throw if the function or the key is null, before the function is called.
		Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
		Intrinsics.checkNotNullParameter(key, "p0");
        tmp0.invoke(key, bundle);
    }

    @Override
    public void onFailure(Exception exec) {
        CompletableDeferred pendingResult = (CompletableDeferred) this.target;
        pendingResult.completeExceptionally(exec);
    }
}
