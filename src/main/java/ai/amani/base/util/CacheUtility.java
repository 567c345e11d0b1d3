/*
 * Clears cached selfie, signature, ID and NFC data by removing their SessionManager entries and,
 * for selfies and signatures, deleting the image files those entries name. Most errors are caught
 * and printed, so the caller is not told that a cleanup step failed.
 */
package ai.amani.base.util;

import ai.amani.sdk.modules.document_capture.camera.BitmapUtils;

import java.util.ArrayList;

public final class CacheUtility implements ICache {

    public static final CacheUtility INSTANCE = new CacheUtility();


    @Override
    public void clearSelfieCache() {
        try {
            // Order matters: the path is read first, then the session entries are removed, then
            // the file is deleted by the saved path.
            String imagePath = SessionManager.getSelfieImage("SELFIE_IMAGE");

            // clear session manager
            SessionManager.removeSelfieCaches();

            // delete the image
            BitmapUtils.Companion.deleteImageFile(imagePath);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearSignatureCache() {
        // Get signature paths
        ArrayList<String> imagePaths = SessionManager.getListString(AppPreferenceKey.SIGNATURE_LIST);
        // clear session manager
        SessionManager.removeSignatureCaches();

        // delete the images
        if (imagePaths != null) {
            // The try wraps the whole loop, so one failed delete stops the remaining deletions.
            // getListString and removeSignatureCaches sit outside any try, so their exceptions
            // reach the caller.
            try {
                for (String imagePath : imagePaths) {
                    BitmapUtils.Companion.deleteImageFile(imagePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void clearIDCache() {
        try {

            // clear session manager
            SessionManager.removeIDCaches();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearNFCCache() {
        try {

            // clear session manager
            SessionManager.removeNFCCaches();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
