/*
 * Shrinks a captured image, cuts out one horizontal band chosen by the crop mode, and passes that
 * band to the text-recognition delegate. The method returns whatever performOCR returns for the
 * given continuation, following the Kotlin suspend calling form.
 */
package app.image;

import kotlin.jvm.internal.Intrinsics;

import ai.amani.base.extentions.BitmapExtentionsKt;

import android.graphics.Bitmap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

import genericcapture.CropRequest;

public final class ScanCropper {
   public final MLKitTextRecognitionDataSource delegate;

   public ScanCropper(MLKitTextRecognitionDataSource delegate) {
      this.delegate = delegate;
   }

   public final Object crop(Bitmap bitmap, CropRequest.Mode mode, Continuation continuation) {
      // Downscale so the longer side is at most 360 pixels
      Bitmap scaledBitmap = BitmapExtentionsKt.scaled(
         bitmap, Math.min(1.0F, 360.0F / Math.max(bitmap.getWidth(), bitmap.getHeight())), true
      );
      int cropHeight;
      Bitmap cropped;
      if (mode instanceof CropRequest.Mode.BottomBand) {
         // Bottom 27 % of the image
         cropHeight = scaledBitmap.getHeight() * 27 / 100;
         cropped = Bitmap.createBitmap(
            scaledBitmap, 0, scaledBitmap.getHeight() - cropHeight, scaledBitmap.getWidth(), cropHeight
         );
         Intrinsics.checkNotNullExpressionValue(cropped, "createBitmap(this, 0, he\u2026eight, width, cropHeight)");
      } else {
         if (!(mode instanceof CropRequest.Mode.FlagBand)) {
            // Any mode other than the two handled bands ends in this exception rather than falling
            // back to a default crop.
            throw new NoWhenBranchMatchedException();
         }

         if (((CropRequest.Mode.FlagBand)mode).topOnly) {
            // Top quarter of the image
            cropped = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight() / 4);
            Intrinsics.checkNotNullExpressionValue(cropped, "createBitmap(this, 0, 0, width, height.toInt())");
         } else {
            // Bottom 40 % of the image
            cropHeight = scaledBitmap.getHeight() * 40 / 100;
            cropped = Bitmap.createBitmap(
               scaledBitmap, 0, scaledBitmap.getHeight() - cropHeight, scaledBitmap.getWidth(), cropHeight
            );
            Intrinsics.checkNotNullExpressionValue(cropped, "createBitmap(this, 0, he\u2026eight, width, cropHeight)");
         }
      }

      // Only the cropped band, not the full image, is passed to recognition.
      return this.delegate.performOCR(cropped, continuation);
   }
}
