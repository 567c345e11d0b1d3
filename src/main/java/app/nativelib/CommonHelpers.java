/*
 * Groups small static helpers for unrelated jobs: EXIF flash tagging, Compose density conversions,
 * string building, crypto provider registration and future cancellation. Two callback
 * implementations sit beside them: a JSON reader that delegates to ImageAnalyzer2.parse, and an
 * installer-source lookup. The static helpers share no state, and each works only on its
 * arguments.
 */
package app.nativelib;

import app.auth.AuthSession;
import app.capture.CaptureInfo;
import app.capture.FlashState;
import app.entry.IndexEntry;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import logging.Logger;
import app.mathutil.MathUtils;
import app.spec.Spec;
import app.state.StateHolder;
import app.state.StatePolicy;
import jf.StateFactory;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

import ui.geometry.PackedSize;

import ui.geometry.ValidationMessages;

import graphics.shape.ColorShape;

import android.content.Context;
import android.hardware.camera2.CaptureResult;
import android.util.JsonReader;

import androidx.camera.core.CameraControl;

import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;

import androidx.camera.core.impl.utils.ExifData;

import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

public final class CommonHelpers implements ImageAnalyzer2.JsonReaderAdapter, AuthSession.Callback {
    public static CaptureResult getCaptureResult() {
        // No capture result is recorded, so there is none to return.
        return null;
    }

    /**
     * Writes EXIF Flash, plus LightSource when the low bit is set, from the capture's flash state;
     * UNKNOWN writes nothing. Ordinal 1 maps to 32, ordinal 2 to 0 and ordinal 3 to 1, while any
     * other ordinal is logged and nothing is written. For ordinal 3, 1 & 1 is 1, so LightSource
     * "4" and Flash "1" are both put; for ordinal 1, 32 & 1 is 0, so only Flash "32" is put.
     */
    public static void writeExifFlash(CaptureInfo captureInfo, ExifData.Attributes attributes) {
        FlashState flashState = captureInfo.getFlashState();
        if (flashState == FlashState.UNKNOWN) {
            return;
        }
        int ordinal = flashState.ordinal();
        int flashValue = 0;
        if (ordinal == 1) {
            flashValue = 32;
        } else if (ordinal != 2) {
            flashValue = 1;
            if (ordinal != 3) {
                Logger.log("ExifData", "Unknown flash state: " + flashState);
                return;
            }
        }
        ArrayList values = attributes.values;
        if ((flashValue & 1) == 1) {
            attributes.put("LightSource", String.valueOf(4), values);
        }
        attributes.put("Flash", String.valueOf(flashValue), values);
    }

    /**
     * Converts to pixels with the density and rounds; an infinite result returns Integer.MAX_VALUE
     * because it cannot be rounded to an int.
     */
    public static int toIntPx(float value, Density density) {
        float px = density.toPx(value);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : MathUtils.roundToInt(px);
    }

    /**
     * Accepts only a TextUnit whose type matches the checked constant and converts it through toDp
     * and then toPx; any other type throws IllegalStateException.
     */
    public static float spToPx(long value, Density density) {
        if (TextUnitType.matches(TextUnit.type(value), 4294967296L)) {
            return density.toPx(density.toDp(value));
        }
        throw new IllegalStateException("Only Sp can convert to Px".toString());
    }

    /**
     * An unspecified size passes through as PackedSize.UNSPECIFIED; otherwise width and height are
     * converted to pixels separately and packed into one long.
     */
    public static long toDpSize(long size, Density density) {
        int sizeCompanion = DpSize.companion;
        if (size != DpSize.UNSPECIFIED) {
            return ValidationMessages.pack(density.toPx(DpSize.width(size)), density.toPx(DpSize.height(size)));
        }
        int packedCompanion = PackedSize.companion;
        return PackedSize.UNSPECIFIED;
    }

    /**
     * Adds an IndexEntry to the given builder before building, so the caller's builder is changed
     * as a side effect.
     */
    public static Spec buildWithIndex(int index, Spec.Builder builder) {
        builder.add(new IndexEntry(index));
        return builder.build();
    }

    public static StateHolder createColor(long value, StatePolicy policy) {
        return StateFactory.create(new ColorShape(value), policy);
    }

    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concat(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    /**
     * Returns the builder's whole contents, not just the new text; for example, an empty builder
     * with true and ';' yields "true;".
     */
    public static String appendBoolChar(StringBuilder builder, boolean flag, char suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The builder is appended to and never cleared, so any text already in it becomes part of the
     * registered value; for example, an empty builder with "A" and "B" registers key with "AB".
     */
    public static void addAlgorithmWithPrefix(String first, String second, String key, StringBuilder builder, ConfigurableProvider configurableProvider) {
        builder.append(first);
        builder.append(second);
        configurableProvider.addAlgorithm(key, builder.toString());
    }

    /**
     * Completes the future exceptionally with an OperationCanceledException that carries the
     * message.
     */
    public static void failWithCancel(String message, CallbackToFutureAdapter.Completer completer) {
        completer.setException(new CameraControl.OperationCanceledException(message));
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        return ImageAnalyzer2.parse(jsonReader);
    }

    /**
     * Asks the package manager for this app's installer package; null maps to an empty string, and
     * any other name is passed through FirebaseCommonRegistrar.a.
     */
    @Override
    public final String getInstallerSource(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }
}
