/*
 * Maps a file name to a File in the app's private files directory; it only builds the path and
 * neither creates nor checks the file.
 */
package ai.amani.base.camera;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.File;

public final class FileHelper {
        public final Context context;

        public FileHelper(Context context) {
                this.context = context;
        }

        public final File getVideoFile(String fileName) {
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                return new File(context.getFilesDir(), fileName);
        }
}
