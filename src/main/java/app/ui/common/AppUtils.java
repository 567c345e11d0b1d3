/*
 * Static helpers shared across the UI: exception text, argument checks, an ordering for packed
 * longs, readers for Compose theme locals, point geometry, and typed Bundle reads and writes. The
 * only state is the immutable mode field. That field fixes which branch resolve takes on every
 * call. The static methods share no state and need no particular call order.
 */
package app.ui.common;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import app.util2.SrgbEncoder;

import com.google.android.gms.internal.measurement.D4_2;
import com.google.android.gms.internal.measurement.E5_2;
import com.google.android.gms.internal.measurement.F5_2;
import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.t5;
import com.google.android.gms.internal.measurement.w5_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.O7_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.v_2;

import androidx.compose.runtime.Composer;

import errors.ExceptionDescriber;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.resolver.Resolver;

import text.ToStringFinisher;

import ui.theme.AppThemeKt;
import ui.theme.ColorPalette;
import ui.theme.DriverColors;
import ui.theme.DriverCornerRadiuses;
import ui.theme.DriverTheme;
import ui.theme.FontSizes;
import ui.theme.LocalFontSizesKt;
import ui.theme.LocalSpacingsKt;
import ui.theme.LocalTypographyKt;
import ui.theme.Spacings;
import ui.theme.Typography;

import vision.RotatedBox;

import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

public final class AppUtils implements Resolver {

    /**
     * Picks resolve's branch: 15 and 16 have their own cases, and every other value takes the
     * default one.
     */
    public final int mode;

    public AppUtils(int mode) {
        this.mode = mode;
    }

    public static String describeException(Exception exception, StringBuilder sb) {
        return ExceptionDescriber.describe(exception, sb);
    }

    public static void checkArgument(boolean booleanValue) {
        if (!booleanValue) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Compares two packed values: a set low 32-bit flag sorts first, otherwise the float in the
     * high 32 bits decides the order.
     */
    public static final int comparePacked(long first, long second) {
        // The cast keeps the low 32 bits and any nonzero pattern counts as set, so a flagged value
        // sorts before an unflagged one whatever its float.
        boolean firstFlag = ((int) (first & 0xffffffffL)) != 0;
        boolean secondFlag = ((int) (second & 0xffffffffL)) != 0;
        if (firstFlag != secondFlag) {
            return firstFlag ? -1 : 1;
        }
        // The arithmetic shift plus int cast yields the high 32 bits as float bits. For example,
        // floats 2.0 and 3.5 give signum(-1.5) = -1, while a NaN difference casts to 0 and so
        // compares equal.
        return (int) Math.signum(Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32)));
    }

    public static final WorkGenerationalId toRange(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "<this>");
        return new WorkGenerationalId(workSpec.id, workSpec.generation);
    }

    /**
     * Each theme getter reads the value the Composer currently supplies for one composition local
     * and casts it, so it is only usable while composing.
     */
    public static DriverColors getColors(Composer composer) {
        return (DriverColors) composer.consume(ColorPalette.INSTANCE.getColors());
    }

    public static DriverCornerRadiuses getCornerRadiuses(Composer composer) {
        return (DriverCornerRadiuses) composer.consume(DriverTheme.INSTANCE.getDefaults());
    }

    public static FontSizes getFontSizes(Composer composer) {
        return (FontSizes) composer.consume(LocalFontSizesKt.getLocalFontSizes());
    }

    public static Spacings getSpacings(Composer composer) {
        return (Spacings) composer.consume(LocalSpacingsKt.getLocalSpacings());
    }

    public static Typography getTypography(Composer composer) {
        return (Typography) composer.consume(LocalTypographyKt.getLocalTypography());
    }

    public static boolean getLocalBoolean(Composer composer) {
        return ((Boolean) composer.consume(AppThemeKt.getLocalDarkFlag())).booleanValue();
    }

    public static String dominantLanguage(O7_2 languages) {
        Iterator it = languages.iterator();
        // An empty list, or one whose u() scores are all at most 0, returns "und".
        String str = "und";
        float bestConfidence = 0;
        while (it.hasNext()) {
            v_2 language = (v_2) it.next();
            // Only a strictly higher u() replaces the pick, so on ties the earliest element wins.
            if (!(bestConfidence >= language.u())) {
                str = language.v();
                bestConfidence = language.u();
            }
        }
        return str;
    }

    public static Rect boundingRect(List list) {
        // The extremes start inverted so the first point sets all four. An empty list returns
        // Rect(MAX_VALUE, MAX_VALUE, MIN_VALUE, MIN_VALUE), whose left is greater than its right.
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        for (Point point : (List<Point>)list) {
            minX = Math.min(minX, point.x);
            maxX = Math.max(maxX, point.x);
            minY = Math.min(minY, point.y);
            maxY = Math.max(maxY, point.y);
        }
        // The largest coordinates become right and bottom directly, e.g. points (1,5) and (4,2)
        // give Rect(1, 2, 4, 5).
        return new Rect(minX, minY, maxX, maxY);
    }

    @SuppressWarnings("unchecked")
    public static Object getTypedBundleValue(Bundle bundle, String key, Class type, Object defaultValue) {
        Object value = bundle.get(key);
        // A missing key and a stored null both fall back to defaultValue, and isAssignableFrom
        // below also accepts subtypes of type.
        if (value == null) {
            return defaultValue;
        }
        if (type.isAssignableFrom(value.getClass())) {
            return value;
        }
        // A value of any other type raises IllegalStateException naming the key, the expected
        // class and the actual one.
        throw new IllegalStateException(ToStringFinisher.finish(SrgbEncoder.buildString("Invalid conditional user property field type. '", key, "' expected [", type.getCanonicalName(), "] but was ["), value.getClass().getCanonicalName(), "]"));
    }

    public static String findMatchingValue(String[] keys, String key, String[] values) {
        // Only indexes present in both arrays are searched: with keys {"a","b"} and one value, "b"
        // is never matched and null is returned.
        int min = Math.min(keys.length, values.length);
        for (int index = 0; index < min; index++) {
            String candidate = keys[index];
            // A null key matches a null entry, otherwise equals decides, and the first match wins.
            if (key != null || candidate != null ? key != null && key.equals(candidate) : true) {
                return values[index];
            }
        }
        return null;
    }

    public static void putTypedValue(Object value, Bundle bundle) {
        // Double and Long keep their numeric type under "value". Anything else, Integer included,
        // is stored as toString text, and a null value throws NullPointerException.
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    public static List getRotatedCorners(RotatedBox box) {
        Point[] pointArr = new Point[4];
        double angle = box.angle;
        // angle is in degrees, (cos, sin) is the width direction and (-sin, cos) the height
        // direction.
        double sin = Math.sin(Math.toRadians(angle));
        double cos = Math.cos(Math.toRadians(angle));
        int x = box.x;
        int y = box.y;
        pointArr[0] = new Point(x, y);
        double width = (double) box.width;
        pointArr[1] = new Point((int) (((double) x) + (cos * width)), (int) ((((double) y) + (sin * width))));
        // Corner 2 starts from the already truncated corner 1, so int truncation toward zero can
        // add up.
        pointArr[2] = new Point((int) (pointArr[1].x - (((double)box.height) * sin)), (int) (pointArr[1].y + (cos * ((double) box.height))));
        // Corner 2 minus corner 1 plus corner 0 closes the parallelogram. For example, origin
        // (0,0), width 10, height 5 and angle 90 give (0,0), (0,10), (-5,10), (-5,0).
        pointArr[3] = new Point(((pointArr[2].x - pointArr[1].x) + pointArr[0].x), ((pointArr[2].y - pointArr[1].y) + pointArr[0].y));
        return Arrays.asList(pointArr);
    }

    @Override
    public Object resolve() {
        // Case 15 narrows the E() result to int, boxed to Integer on return, and the other
        // branches return their result uncast.
        switch (this.mode) {
            case 15:
                return (int) ((G4_2) D4_2.b.get()).E();
            case 16:
                return ((E5_2) F5_2.b.get()).a();
            default:
                return ((w5_2) t5.b.get()).d();
        }
    }

}
