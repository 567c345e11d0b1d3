/*
 * Callable with two jobs chosen by kind. The two-argument constructor sets kind 0, which runs
 * detection on an image. The no-argument constructor sets kind 1, which builds an l6_2 from an
 * r0_2 holding a text source and a string; its fields start null and must be assigned before
 * call().
 */
package lorlato;

import com.google.mlkit.vision.common.InputImage;

import U9.l_2;

import com.google.android.gms.internal.measurement.l6_2;
import com.google.mlkit.common.MlKitException;

import e7.R4_2;
import e7.S4_2;
import e7.k5_2;
import e7.l5_2;

import java.util.HashMap;
import java.util.concurrent.Callable;

import k7.TextSource;
import k7.r0_2;

public final class DetectorTask implements Callable {
  public final int kind;
  /**
   * Kind 0: the detector owner; kind 1: the TextSource.
   */
  public Object input;
  /**
   * Kind 0: the InputImage; kind 1: the String placed in builder.b.
   */
  public Object owner;

  public DetectorTask() {
    this.kind = 1;
  }

  public DetectorTask(l_2 detector, InputImage imageBitmap) {
    kind = 0;
    this.input = detector;
    this.owner = imageBitmap;
  }

  @Override
  public final Object call() throws MlKitException {
    switch (this.kind) {
      case 0: {
        InputImage imageBitmap = (InputImage) this.owner;
        LorlaToBase detector = (LorlaToBase) this.input;

        HashMap timers = S4_2.f;
        l5_2.a();
        int threshold = k5_2.a;
        l5_2.a();
        S4_2 logger;
        if (!Boolean.parseBoolean("")) {
          logger = R4_2.g;
        } else {
          HashMap timerMap = S4_2.f;
          if (timerMap.get("detectorTaskWithResource#run") == null) {
            timerMap.put("detectorTaskWithResource#run", new S4_2("detectorTaskWithResource#run"));
          }
          logger = (S4_2) timerMap.get("detectorTaskWithResource#run");
        }

        logger.a();
        Object result;
        try {
          result = detector.detector.b(imageBitmap);
        } catch (Throwable th) {
          // If close() also fails during a failed detection, that failure is attached to the
          // original as suppressed through reflection; any reflection error is ignored so the
          // original still propagates.
          try {
            logger.close();
          } catch (Throwable th2) {
            try {
              Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, new Object[]{th2});
            } catch (Exception unused) {
            }
          }
          throw th;
        }
        logger.close();
        return result;
      }
      default:
        r0_2 builder = new r0_2();
        builder.a = (TextSource) this.input;
        builder.b = (String) this.owner;
        return new l6_2(builder);
    }
  }

}
