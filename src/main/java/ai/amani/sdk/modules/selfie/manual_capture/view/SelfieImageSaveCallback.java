/*
 * Handles the outcome of one capture started by SelfieCaptureFrag. On success it stores the file
 * path under the same key string the uploader passes to getSelfieImage, decodes and rotates the
 * image into the fragment's static capturedBitmap, unbinds the camera and passes the bitmap and
 * file to the fragment callback. On error it only re-enables the capture button so the user can
 * try again.
 */
package ai.amani.sdk.modules.selfie.manual_capture.view;

import ai.amani.base.util.SessionManager;
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils;

import androidx.camera.core.ImageCaptureException;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.camera.core.ImageCapture;

import java.io.File;
import java.io.IOException;

import androidx.camera.lifecycle.ProcessCameraProvider;

@Instrumented
public final class SelfieImageSaveCallback implements ImageCapture.OnImageSavedCallback {

    /**
     * Gives access to the fragment's camera provider, binding and callback.
     */
    public final SelfieCaptureFrag fragment;
    public final File file;

    public SelfieImageSaveCallback(SelfieCaptureFrag fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults output) {
        // The path is stored before decoding, so it is saved even if decoding or rotation fails.
        SessionManager.saveSelfieImagePath("SELFIE_IMAGE", this.file.getPath());
        SelfieCaptureFrag.capturedBitmap = BitmapFactoryInstrumentation.decodeFile(this.file.getPath());
        try {
            // Only an IOException is swallowed, leaving the unrotated bitmap in place; any other
            // exception is rethrown.
            SelfieCaptureFrag.capturedBitmap = BitmapUtils.Companion.rotateImageIfRequired(SelfieCaptureFrag.capturedBitmap, this.file.getPath());
        } catch (Exception ioex) {
            // rotateImageIfRequired declares no checked exception but may still throw an IOException
            if (!(ioex instanceof IOException)) {
                throw ioex;
            }
            ioex.printStackTrace();
        }
        // Stop the camera
        try {
            // Unbinding stops the preview once the picture has been taken.
            ProcessCameraProvider cameraProvider = fragment.cameraProvider;
            if (cameraProvider != null) {
                cameraProvider.unbindAll();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        /**
         * A fragment callback with the captured selfie bitmap and its file.
         */
        fragment.fragmentCallBack.cb(SelfieCaptureFrag.capturedBitmap, false, this.file);
    }

    @Override
    public void onError(ImageCaptureException exception) {
        // No fragment callback runs; the capture button is made clickable again for another try.
        exception.printStackTrace();
        fragment.binding.btnCapture.setClickable(true);
    }
}
