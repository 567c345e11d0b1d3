/*
 * Static helpers with no shared state. They include argument and state checks that throw standard
 * exceptions, small number conversions, a packed-size shrink and a child-view lookup. They also
 * include a key derivation that hex-decodes three parts, XORs them and runs PBKDF2 over the result
 * with a salt supplied by the caller.
 */
package app.ui.callbacks;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.ui.Modifier;

import com.valranix.appconnect.sdk.AppConnectInternal;


import text.ToStringFinisher;

import kotlin.text.HexFormat;
import android.util.Log;

public final class CommonUtils {
    public final int mode;

    public CommonUtils(int i) {
        this.mode = i;
    }

    /**
     * The message comes first; String.valueOf turns a null message into the text "null".
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkTrue(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both bounds are inclusive: i equal to i2 or i3 passes, below i2 is reported as too low and
     * above i3 as too high.
     */
    public static void checkInRange(int i, int i2, int i3, String str) {
        if (i < i2) {
            throw new IllegalArgumentException(ToStringFinisher.concat(i2, i3, str, " is out of range of [", ", ").append("] (too low)").toString());
        } else if (i > i3) {
            throw new IllegalArgumentException(ToStringFinisher.concat(i2, i3, str, " is out of range of [", ", ").append("] (too high)").toString());
        }
    }

    public static void checkNotNegative(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws NullPointerException, not IllegalArgumentException, with the message passed through
     * String.valueOf.
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Rounds away from zero and then flips the sign: 2.3 gives -3, -2.3 gives 3 and 0 gives 0.
     */
    public static final int negateRounded(float f) {
        return ((int) ((float) (f >= 0.0f ? Math.ceil(f) : Math.floor(f)))) * -1;
    }

    public static byte[] deriveKey(String str, String str2, String str3, byte[] bArr, int i, boolean z) {
        byte[] firstPart = kotlin.text.HexExtensionsKt.hexToByteArray(str, kotlin.text.HexFormat.Companion.getDefault());
        byte[] secondPart = kotlin.text.HexExtensionsKt.hexToByteArray(str2, kotlin.text.HexFormat.Companion.getDefault());
        byte[] thirdPart = kotlin.text.HexExtensionsKt.hexToByteArray(str3, kotlin.text.HexFormat.Companion.getDefault());
        // The three lengths are narrowed to the shortest, e.g. decoded lengths of 16, 20 and 18
        // leave 16 bytes used from each part.
        int length = firstPart.length;
        int length2 = secondPart.length;
        int length3 = thirdPart.length;
        if (length2 < length) {
            length = length2;
        }
        if (length3 >= length) {
            length3 = length;
        }
        // Both the narrowed key and the salt must be at least 16 bytes, otherwise the method
        // throws IllegalArgumentException.
        boolean z2 = length3 >= 16;
        if ((bArr.length >= 16) & z2) {
            char[] keyChars = new char[length3];
            for (int i2 = 0; i2 < length3; i2++) {
                // Each key char is the XOR of the three parts' bytes at the same index.
                keyChars[i2] = (char) (firstPart[i2] ^ secondPart[i2] ^ thirdPart[i2]);
            }
            if (!z) {
                Log.i("BaseKeyUtil", "exportRootKey: sha1");
                // i is a byte count: PBKDF2 is asked for i * 8 bits, so i = 32 yields a 32-byte
                // key; z false selects HMAC-SHA1.
                return pbkdf2(keyChars, false, bArr, i * 8);
            }
            Log.i("BaseKeyUtil", "exportRootKey: sha256");
            int i3 = i * 8;
            // The SHA-256 path needs API 26 or higher; older platforms get an empty array rather
            // than an exception.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return pbkdf2(keyChars, true, bArr, i3);
            }
            Log.w("PBKDF2", "system version not high than 26");
            return new byte[0];
        }
        throw new IllegalArgumentException("key length must be more than 128bit.");
    }

    /**
     * Searches only the children, passing each to AppConnectInternal.findViewById, and returns the
     * first match in child order; a view that is not a ViewGroup, or no match, yields null.
     */
    public static View findViewByIdRecursive(View view, int i) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            View findViewById = AppConnectInternal.findViewById(viewGroup.getChildAt(i2), i);
            if (findViewById != null) {
                return findViewById;
            }
        }
        return null;
    }

    /**
     * Maps ACTION_DOWN to 2, ACTION_UP to 1 and every other action to 0.
     */
    public static final int keyEventType(KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        if (action != KeyEvent.ACTION_DOWN) {
            return action != KeyEvent.ACTION_UP ? 0 : 1;
        }
        return 2;
    }

    public static final long shrinkSize(long j, float f) {
        // A packed size holds the width's float bits in the high 32 bits and the height's in the low.
        float width = Math.max(0.0f, Float.intBitsToFloat((int) (j >> 32)) - f), height = Math.max(0.0f, Float.intBitsToFloat((int) j) - f);
        return (((long) Float.floatToRawIntBits(width)) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /**
     * Returns value + 1 when value is 0, 1 or 2, e.g. 2 gives 3; any other value gives 1.
     */
    public static int findMatchingValue(int value) {
        for (int ch : new int[]{1, 2, 3}) {
            if (ch == 0) {
                throw null;
            }
            if ((ch - 1) == value) {
                return ch;
            }
        }

        return 1;
    }

    /**
     * PBKDF2 over the key chars and salt (HMAC-SHA256 or HMAC-SHA1), 10000 iterations, giving
     * bits / 8 bytes; an empty array when the platform lacks the algorithm.
     */
    private static byte[] pbkdf2(char[] password, boolean sha256, byte[] salt, int bits) {
        try {
            return javax.crypto.SecretKeyFactory.getInstance(sha256 ? "PBKDF2WithHmacSHA256" : "PBKDF2WithHmacSHA1")
                    .generateSecret(new javax.crypto.spec.PBEKeySpec(password, salt, 10000, bits)).getEncoded();
        } catch (java.security.GeneralSecurityException e) {
            Log.e("PBKDF2", "pbkdf2 failed: " + e.getMessage());
            return new byte[0];
        }
    }
}
