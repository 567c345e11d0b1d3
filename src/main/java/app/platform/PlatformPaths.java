/*
 * Computes two paths once at class initialization from the context's library directory: the
 * directory with a trailing separator, and libSdm.so inside it.
 */
package app.platform;

import app.storage.LibraryDirectory;
import app.util.core.AppServiceAdapter;

import java.io.File;

public final class PlatformPaths {

    public static final String libraryDir;
    public static final String libSdmPath;

    static {
        String base = LibraryDirectory.pathFor(AppServiceAdapter.getContext()) + File.separator;
        libraryDir = base;
        libSdmPath = LibraryDirectory.pathFor(AppServiceAdapter.getContext()) + File.separator + "libSdm.so";
    }
}
