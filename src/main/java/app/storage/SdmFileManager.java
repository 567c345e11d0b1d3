/*
 * Checks whether a file exists at the fixed library path held in SdmPaths, and writes the result
 * to the log.
 */
package app.storage;

import java.io.File;

import app.logging.LogUtil;
import app.platform.SdmPaths;
import app.sdk.SdmSession;

public final class SdmFileManager {
    public SdmSession settings;
    public String filePath;

    /**
     * The method is static, so no instance is needed; the logged value and the returned value come
     * from two separate exists() calls.
     */
    public static boolean isFileExist() {
        File file = new File(SdmPaths.libSdmPath);
        StringBuilder sb2 = new StringBuilder("the file isFileExist is ");
        sb2.append(file.exists());
        LogUtil.log("SdmFileManager", sb2.toString());
        return file.exists();
    }
}
