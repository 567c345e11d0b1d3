/*
 * Draws a source bitmap rotated by a clamped angle and enlarged about its centre, so the tilted
 * image is drawn into a fixed-size output. setSource must run first, because it allocates the
 * output bitmap and its canvas and paints the unrotated input. rotate reuses that same canvas and
 * draws on top of what is already there. It returns the same shared output bitmap each time, so
 * every call changes the result of the previous one.
 */
package app.image;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public final class BitmapRotator {
   public static BitmapRotator instance;
   public Canvas canvas;
   /**
    * Has the same size as the latest source, in ARGB_8888. rotate returns this instance, so anyone
    * holding it sees later rotations.
    */
   public Bitmap output;
   public float scale;
   public Bitmap source;

   public final void setSource(Bitmap inputBitmap) {
      Intrinsics.checkNotNullParameter(inputBitmap, "inputBitmap");
      // A new output and canvas are allocated on each call, so a new source replaces what rotate
      // draws into.
      output = Bitmap.createBitmap(
         inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.ARGB_8888
      );
      Bitmap outputBitmap = output;
      Intrinsics.checkNotNull(outputBitmap);
      canvas = new Canvas(outputBitmap);
      // Paints the input once without rotation, so output already shows the image before rotate is
      // called.
      canvas.drawBitmap(inputBitmap, 0.0F, 0.0F, null);
      source = inputBitmap;
   }

   public final Bitmap rotate(float degrees) {
      // The angle is clamped to the range -45..45 degrees
      float theta;
      if (degrees > 45.0F) {
         theta = 45.0F;
      } else {
         theta = degrees;
      }

      if (theta < -45.0F) {
         theta = -45.0F;
      }

      Bitmap sourceBitmap = source;
      Intrinsics.checkNotNull(sourceBitmap);
      boolean isLandscape;
      // A square counts as portrait, but because both sides are equal the result is the same.
      if (sourceBitmap.getWidth() > source.getHeight()) {
         isLandscape = true;
      } else {
         isLandscape = false;
      }

      Bitmap sideBitmap = source;
      Intrinsics.checkNotNull(sideBitmap);
      double hypotenuse;
      double childAngle;
      // hypotenuse takes the longer side and childAngle the shorter one.
      if (isLandscape) {
         hypotenuse = sideBitmap.getWidth();
         sideBitmap = source;
         Intrinsics.checkNotNull(sideBitmap);
         childAngle = sideBitmap.getHeight();
      } else {
         hypotenuse = sideBitmap.getHeight();
         sideBitmap = source;
         Intrinsics.checkNotNull(sideBitmap);
         childAngle = sideBitmap.getWidth();
      }

      // Scale factor that keeps the rotated image covering the canvas
      double triangleHypotenuse = Math.sqrt(hypotenuse * hypotenuse + childAngle * childAngle);
      double angle = Math.toDegrees(Math.atan(hypotenuse / childAngle));
      // This reduces to angle minus the absolute tilt, so a positive and a negative angle of the
      // same size give the same scale. For a 400x300 source the diagonal is 500 and angle is about
      // 53.13. At 0 degrees, cos is 0.6 and hXPrime is 300; at 45 degrees, hXPrime is about 495.
      double horizontalAngle = (double)90 - ((double)90 - angle + (theta < 0.0F ? (double)(-1 * theta) : (double)theta));
      double hXPrime = triangleHypotenuse * Math.cos(Math.toRadians(horizontalAngle));
      Canvas targetCanvas;
      if (isLandscape) {
         targetCanvas = canvas;
         Intrinsics.checkNotNull(targetCanvas);
         hypotenuse = (double)targetCanvas.getHeight();
      } else {
         targetCanvas = canvas;
         Intrinsics.checkNotNull(targetCanvas);
         hypotenuse = (double)targetCanvas.getWidth();
      }

      // Divides by the canvas's shorter side, so an untilted image gets a scale of 1. The 400x300
      // example at 45 degrees gives about 495/300 = 1.65.
      scale = (float)(hXPrime / hypotenuse);
      Matrix horizontalFitScale = new Matrix();
      float currentScale = scale;
      targetCanvas = canvas;
      Intrinsics.checkNotNull(targetCanvas);
      float pivotX = (float)(targetCanvas.getWidth() / 2);
      Canvas pivotCanvas = canvas;
      Intrinsics.checkNotNull(pivotCanvas);
      // Scaling is applied before rotation, and both use the canvas centre as the pivot. The pivot
      // uses integer halving, so an odd width of 401 gives 200.
      horizontalFitScale.postScale(currentScale, currentScale, pivotX, (float)(pivotCanvas.getHeight() / 2));
      targetCanvas = canvas;
      Intrinsics.checkNotNull(targetCanvas);
      pivotX = (float)(targetCanvas.getWidth() / 2);
      pivotCanvas = canvas;
      Intrinsics.checkNotNull(pivotCanvas);
      horizontalFitScale.postRotate(theta, pivotX, (float)(pivotCanvas.getHeight() / 2));
      targetCanvas = canvas;
      Intrinsics.checkNotNull(targetCanvas);
      sideBitmap = source;
      Intrinsics.checkNotNull(sideBitmap);
      // The canvas is not cleared first, so this draws over the existing content.
      targetCanvas.drawBitmap(sideBitmap, horizontalFitScale, null);
      return output;
   }
}
