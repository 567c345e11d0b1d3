/*
 * Small static helpers for integer arithmetic, string building, a one-entry map and composer
 * updates, plus a failure listener that hands exceptions to the selfie fragment.
 */
package app.support;

import node.Node$Companion$KeyUpdater;

import values.KeyValue;

import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag;

import com.google.android.gms.tasks.OnFailureListener;

import com.google.android.material.textfield.TextInputLayout;

import registry.ClassBinding;

import runtime.GroupComposer;

import java.util.HashMap;

import org.spongycastle.asn1.ASN1TaggedObject;

public final class MiscHelpers implements OnFailureListener, TextInputLayout.e {

    public static int combineInts(int i, int i2, int i3, int i4) {
        // Example: combineInts(1, 2, 3, 4) = (1+2)*3+4 = 13; int overflow wraps silently.
        return ((i + i2) * i3) + i4;
    }

    public static int hashWithCode(KeyValue keyValue, int i, int i2) {
        // Example: a key hashing to 5 with i=2 and i2=31 gives (5+2)*31 = 217; overflow wraps.
        return (keyValue.hashCode() + i) * i2;
    }

    public static String appendInt(int i, String str) {
        // Example: appendInt(7, "id") returns "id7".
        return new StringBuilder(str).append(i).toString();
    }

    public static String appendTagNo(ASN1TaggedObject taggedObject, StringBuilder sb2) {
        // Mutates the caller's builder by appending the tag number, then returns the builder's
        // whole content, not only the number.
        sb2.append(taggedObject.getTagNo());
        return sb2.toString();
    }

    public static HashMap singletonMap(Class cls, ClassBinding binding) {
        // Returns a new mutable HashMap holding exactly one entry, so callers may add more.
        HashMap hashMap = new HashMap();
        hashMap.put(cls, binding);
        return hashMap;
    }

    public static void configureAndRegister(int i, GroupComposer composer, int i2, Node$Companion$KeyUpdater updater) {
        // The value update is applied before the key update.
        composer.updateValue(i);
        composer.applyKey(i2, updater);
    }

    @Override
    public void onFailure(Exception exc) {
        SelfiePoseEstimationFrag.a(exc);
    }

}
