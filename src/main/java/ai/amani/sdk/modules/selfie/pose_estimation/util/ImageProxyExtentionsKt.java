/*
 * Converts CameraX ImageProxy frames into upright Bitmaps and offers flip and
 * landscape-to-portrait rotation helpers. toBitmap supports two formats: for YUV_420_888 it copies
 * the crop region of the three planes into an NV21 array, compresses that to JPEG at quality 80
 * and decodes it again; for JPEG it decodes the first plane's bytes and crops to the crop
 * rectangle. Both branches then rotate by the image's reported rotation degrees. Any other format
 * throws UnsupportedOperationException.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.util;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import androidx.camera.core.ImageProxy;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import ai.amani.sdk.modules.document_capture.camera.BitmapUtils;

@Instrumented
public final class ImageProxyExtentionsKt {
    /**
     * Scales around the pivot (px, py); scaleX = -1 with scaleY = 1 mirrors horizontally, and the
     * true flag turns on filtering.
     */
    public static final Bitmap flip(Bitmap bitmap, float scaleX, float scaleY, float px, float py) {
        Intrinsics.checkNotNullParameter(bitmap, "<this>");
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY, px, py);
        Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(flipped, "createBitmap(this, 0, 0,\u2026th, height, matrix, true)");
        return flipped;
    }

    /**
     * A null bitmap makes checkNotNull throw; a landscape bitmap such as 640x480 is rotated by 90
     * degrees, while 480x640 or a square one is returned unchanged.
     */
    public static final Bitmap rotateAccordinglyHeight(Bitmap bitmap) {
        Integer height = bitmap != null ? Integer.valueOf(bitmap.getHeight()) : null;
        Intrinsics.checkNotNull(height);
        return height.intValue() < bitmap.getWidth() ? BitmapUtils.Companion.rotateBitmap(bitmap, 90.0f) : bitmap;
    }

    public static final Bitmap toBitmap(ImageProxy imageProxy) {
        Intrinsics.checkNotNullParameter(imageProxy, "<this>");
        Bitmap bitmap;
        switch (imageProxy.getFormat()) {
            // Format 35 is ImageFormat.YUV_420_888.
            case 35: {
                imageProxy.getFormat();
                int cropWidth = imageProxy.getCropRect().width();
                int ySize = imageProxy.getCropRect().height() * cropWidth;
                int lumaWidth = imageProxy.getCropRect().width();
                int lumaSize = imageProxy.getCropRect().height() * lumaWidth;
                int chromaWidth = imageProxy.getCropRect().width();
                // NV21 layout: the Y plane followed by interleaved V/U samples.
                byte[] nv21 = new byte[imageProxy.getCropRect().height() * chromaWidth / 4 * 2 + lumaSize];
                ImageProxy.PlaneProxy[] planes = imageProxy.getPlanes();
                Intrinsics.checkNotNullExpressionValue(planes, "planes");
                int planeIndex = 0;
                for (ImageProxy.PlaneProxy plane : planes) {
                    int outputOffset;
                    int outputStride;
                    // Y fills the start densely; plane 1 goes to odd slots from ySize + 1 and
                    // plane 2 to even slots from ySize, so each V byte comes before its U byte as
                    // NV21 requires.
                    switch (planeIndex) {
                        case 0:
                            outputOffset = 0;
                            outputStride = 1;
                            break;
                        case 1:
                            outputOffset = ySize + 1;
                            outputStride = 2;
                            break;
                        case 2:
                            outputOffset = ySize;
                            outputStride = 2;
                            break;
                        default:
                            planeIndex++;
                            continue;
                    }
                    ByteBuffer planeBuffer = plane.getBuffer();
                    Intrinsics.checkNotNullExpressionValue(planeBuffer, "plane.buffer");
                    int rowStride = plane.getRowStride();
                    int pixelStride = plane.getPixelStride();
                    // Chroma planes are subsampled by two in both directions.
                    Rect planeRect;
                    if (planeIndex == 0) {
                        planeRect = imageProxy.getCropRect();
                    } else {
                        planeRect = new Rect(imageProxy.getCropRect().left / 2, imageProxy.getCropRect().top / 2, imageProxy.getCropRect().right / 2, imageProxy.getCropRect().bottom / 2);
                    }
                    Intrinsics.checkNotNullExpressionValue(planeRect, "if (planeIndex == 0) {\n \u20262\n            )\n        }");
                    int planeWidth = planeRect.width();
                    int planeHeight = planeRect.height();
                    // Row scratch buffer sized to the full row stride, large enough for any
                    // rowLength below.
                    byte[] rowData = new byte[plane.getRowStride()];
                    int rowLength;
                    if (pixelStride == 1 && outputStride == 1) {
                        rowLength = planeWidth;
                    } else {
                        // Covers the bytes from the first to the last sample of a row without a
                        // trailing stride; for width 320 and pixel stride 2 that is 639 bytes.
                        rowLength = (planeWidth - 1) * pixelStride + 1;
                    }
                    for (int row = 0; row < planeHeight; row++) {
                        int rowOffset = (planeRect.top + row) * rowStride;
                        // Moves to the crop's left edge in this row, counting each pixel as
                        // pixelStride bytes.
                        planeBuffer.position(planeRect.left * pixelStride + rowOffset);
                        if (pixelStride == 1 && outputStride == 1) {
                            // Fast path when source and target are both dense: the row is copied
                            // straight into nv21.
                            planeBuffer.get(nv21, outputOffset, rowLength);
                            outputOffset += rowLength;
                        } else {
                            planeBuffer.get(rowData, 0, rowLength);
                            for (int col = 0; col < planeWidth; col++) {
                                // Takes every pixelStride-th source byte and places it every
                                // outputStride-th slot, which interleaves the chroma planes.
                                nv21[outputOffset] = rowData[col * pixelStride];
                                outputOffset += outputStride;
                            }
                        }
                    }
                    planeIndex++;
                }
                // Format 17 is ImageFormat.NV21; passing null for strides lets YuvImage assume
                // tightly packed rows.
                YuvImage image = new YuvImage(nv21, 17, imageProxy.getCropRect().width(), imageProxy.getCropRect().height(), null);
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                // The JPEG step is lossy at quality 80, so the returned bitmap is an approximation
                // of the camera frame.
                image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 80, bout);
                byte[] jpegBytes = bout.toByteArray();
                bitmap = BitmapFactoryInstrumentation.decodeByteArray(jpegBytes, 0, jpegBytes.length);
                Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                // Rotation is applied with a matrix; for 90 or 270 degrees the result swaps width
                // and height, for example 640x480 becomes 480x640.
                int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
                if (rotationDegrees != 0) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotationDegrees);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                }
                Intrinsics.checkNotNullExpressionValue(bitmap, "if (rotationDegrees != 0\u2026    )\n} else {\n    this\n}");
                break;
            }
            // Format 256 is ImageFormat.JPEG, which arrives as a single plane of compressed bytes.
            case 256: {
                imageProxy.getFormat();
                ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
                Intrinsics.checkNotNullExpressionValue(buffer, "planeProxy.buffer");
                int remaining = buffer.remaining();
                byte[] bytes = new byte[remaining];
                buffer.get(bytes);
                Bitmap decoded = BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, remaining);
                Intrinsics.checkNotNullExpressionValue(decoded, "bitmap");
                Rect cropRect = imageProxy.getCropRect();
                Intrinsics.checkNotNullExpressionValue(cropRect, "cropRect");
                // A new cropped bitmap is made only when the decoded size differs from the crop
                // rectangle; otherwise the decoded bitmap is used as is.
                bitmap = decoded.getWidth() != cropRect.width() || decoded.getHeight() != cropRect.height()
                        ? Bitmap.createBitmap(decoded, cropRect.left, cropRect.top, cropRect.width(), cropRect.height()) : decoded;
                Intrinsics.checkNotNullExpressionValue(bitmap, "if (width != cropRect.wi\u2026ht())\n} else {\n    this\n}");
                int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
                if (rotationDegrees != 0) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotationDegrees);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                }
                Intrinsics.checkNotNullExpressionValue(bitmap, "if (rotationDegrees != 0\u2026    )\n} else {\n    this\n}");
                break;
            }
            default:
                throw new UnsupportedOperationException("ImageProxy has unsupported image format: " + imageProxy.getFormat());
        }
        return bitmap;
    }
}
