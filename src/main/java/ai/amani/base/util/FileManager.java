/*
 * Copies assets or byte arrays into the app's private files directory and reports where the copy
 * lives. Every path is the files directory plus the given name. A file already there is reused and
 * never overwritten, so later content under the same name does not replace it. fileExistAtAssets
 * opens an asset and passes the stream to copyStreamToFile, while fileExists only looks the path
 * up. Failures come back as null rather than as exceptions.
 */
package ai.amani.base.util;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.AssetManager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Instrumented
public final class FileManager {
    /**
     * Returns the absolute path of the copy, or null when the asset is missing, the copy fails or
     * the file is absent afterwards. When the file already exists, copyStreamToFile leaves the
     * stream open and the close here covers that case; after a copy the stream is closed a second
     * time, which Closeable treats as having no effect.
     */
    public final String fileExistAtAssets(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        try {
            AssetManager assetManager = context.getResources().getAssets();
            Intrinsics.checkNotNullExpressionValue(assetManager, "context.resources.assets");
            InputStream input = assetManager.open(fileName);
            File file = copyStreamToFile(context, input, fileName);
            input.close();
            if (file == null || !file.exists()) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * If a file named assetName already exists it is returned unchanged and byteArray is ignored.
     * Otherwise the bytes are written in chunks of up to 1024, so 2500 bytes take writes of 1024,
     * 1024 and 452. On an IOException the error is logged and null is returned, and a partly
     * written file stays in place.
     */
    public final File createFileFromByteArray(Context context, byte[] byteArray, String assetName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(byteArray, "byteArray");
        Intrinsics.checkNotNullParameter(assetName, "assetName");
        try {
            InputStream input = new ByteArrayInputStream(byteArray);
            File iHaveThePermissionFile = new File(context.getApplicationContext().getFilesDir(), assetName);
            File result = null;
            if (!iHaveThePermissionFile.exists()) {
                iHaveThePermissionFile = new File(context.getApplicationContext().getFilesDir(), assetName);
                OutputStream output = new FileOutputStream(iHaveThePermissionFile);
                try {
                    int bufferSize = 1024;
                    byte[] buffer = new byte[bufferSize];
                    while (true) {
                        int length = input.read(buffer);
                        // read returns -1 at the end of the stream, which ends the loop.
                        if (length <= 0) {
                            break;
                        }
                        output.write(buffer, 0, length);
                    }
                } finally {
                    output.close();
                }
                input.close();
            }

            result = iHaveThePermissionFile;

            return result;
        } catch (IOException e) {
            LogInstrumentation.e("TAG", "createFileFromByteArray: " + e + " " );
            return null;
        }
    }

    /**
     * Returns the existing or newly written file, or null on an IOException. A failed write
     * deletes the partial file before it becomes null, so a later call copies again instead of
     * reusing a truncated file.
     */
    public static File copyStreamToFile(Context context, InputStream input, String fileAssetName) {
        try {
            File iHaveThePermissionFile = new File(context.getApplicationContext().getFilesDir(), fileAssetName);
            File result = null;
            // The input stream is closed only when a copy happens; when the file already exists,
            // the caller must close it.
            if (!iHaveThePermissionFile.exists()) {
                iHaveThePermissionFile = new File(context.getApplicationContext().getFilesDir(), fileAssetName);
                OutputStream output = new FileOutputStream(iHaveThePermissionFile);
                try {
                    try {
                        int bufferSize = 1024;
                        byte[] buffer = new byte[bufferSize];
                        while (true) {
                            int length = input.read(buffer);
                            if (length <= 0) {
                                break;
                            }
                            output.write(buffer, 0, length);
                        }
                    } finally {
                        output.close();
                    }
                } catch (IOException e) {
                    iHaveThePermissionFile.delete();
                    throw e;
                } finally {
                    input.close();
                }
            }

            result = iHaveThePermissionFile;

            return result;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Checks only for presence: returns the absolute path when a file of that name exists in the
     * files directory, otherwise null, and never looks in the assets.
     */
    public final String fileExists(Context context, String assetName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(assetName, "assetName");
        File iHaveThePermissionFile = new File(context.getApplicationContext().getFilesDir(), assetName);
        return iHaveThePermissionFile.exists() ? iHaveThePermissionFile.getAbsolutePath() : null;
    }
}
