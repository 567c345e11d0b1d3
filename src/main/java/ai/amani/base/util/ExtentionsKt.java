/*
 * Static helpers that take their receiver as the first argument: JPEG plus Base64 encoding of a
 * bitmap, a toggle between VISIBLE and INVISIBLE, activity access that checks the fragment is
 * attached, and typed lookups for JSON and Parcelable extras.
 */
package ai.amani.base.util;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.ByteArrayOutputStream;

@Instrumented
public final class ExtentionsKt {
    /**
     * Null in, null out. The image is encoded as JPEG at quality 100, so any transparency is lost.
     * Flag 2 is Base64.NO_WRAP, which gives a single line with no line breaks.
     */
    public static final String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), 2);
    }

    public static final <T extends JSONConvertable> T toObject(String json) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        new Gson();
        // Always throws: the type argument cannot be resolved here
        Intrinsics.needClassReification();
        throw null;
    }

    /**
     * Hiding makes the view INVISIBLE, not GONE, so it keeps the layout space. A view that is
     * GONE is never changed in either direction.
     */
    public static final void visible(View view, boolean isVisible) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (isVisible) {
            if (view.getVisibility() == View.INVISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        } else if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns null when the fragment is not added or has no activity, instead of the
     * IllegalStateException that requireActivity throws in that state.
     */
    public static final Activity safeRequireActivity(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        if (fragment.isAdded() && fragment.getActivity() != null) {
            return fragment.requireActivity();
        }
        return null;
    }

    /**
     * The callback runs synchronously, and only when the fragment is attached; otherwise nothing
     * happens and the caller gets no signal.
     */
    public static final void safeRequireActivity(Fragment fragment, Function1<? super Activity, Unit> safeActivity) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(safeActivity, "safeActivity");
        if (fragment.isAdded() && fragment.getActivity() != null) {
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            safeActivity.invoke(requireActivity);
        }
    }

    public static final <T extends Parcelable> T parcelable(Intent intent, String key) {
        Intrinsics.checkNotNullParameter(intent, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // Always throws: the type argument cannot be resolved here
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intrinsics.needClassReification();
            throw null;
        }
        // On older platforms the untyped getParcelableExtra runs first and its value is discarded
        // before the throw.
        intent.getParcelableExtra(key);
        Intrinsics.needClassReification();
        throw null;
    }

    public static final <T extends Parcelable> T parcelable(Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // Always throws: the type argument cannot be resolved here
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intrinsics.needClassReification();
            throw null;
        }
        // As in the Intent overload, the untyped lookup runs and its value is discarded before the
        // throw.
        bundle.getParcelable(key);
        Intrinsics.needClassReification();
        throw null;
    }
}
