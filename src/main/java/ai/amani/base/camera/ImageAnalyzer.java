/*
 * Takes CameraX analysis frames, turns each into a rotated Bitmap and passes it to the single
 * registered callback. Until register is called, the callback is EmptyBitmapListener, so frames
 * are converted and then dropped.
 */
package ai.amani.base.camera;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ai.amani.sdk.modules.selfie.pose_estimation.util.ImageProxyExtentionsKt;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageProxy;

import androidx.camera.core.ImageAnalysis;

public final class ImageAnalyzer implements ImageAnalysis.Analyzer 
{
     public Function1<? super Bitmap, Unit> listener = EmptyBitmapListener.INSTANCE;

     @Override
     public Size getDefaultTargetResolution()
    {
        return null;
    }

     public int getTargetCoordinateSystem() {
         return 0;
     }

     public void updateTransform( Matrix matrix) {
    }

     @Override
     public void analyze( ImageProxy imageProxy)
     {
         Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");

         // The frame is converted and rotated before the callback runs, and the proxy is closed
         // only after the callback returns, so the callback runs while the frame is still held.
         Bitmap bitmap = ImageProxyExtentionsKt.rotateAccordinglyHeight(imageProxy.toBitmap());
         Intrinsics.checkNotNull(bitmap);

         listener.invoke(bitmap);

         imageProxy.close();
     }

    /**
     * Replaces the single callback; a later call overrides an earlier one rather than adding a
     * second listener.
     */
    public final void register(Function1<? super Bitmap, Unit> listener)
    {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
}
