/*
 * Shared entry point for manual selfie capture. start builds a capture fragment configured for a
 * document type. upload sends the captured selfie through the v1 or v2 uploader, chosen by the
 * configured API version. The callbacks passed to start and upload are stored on the singleton and
 * handed to the fragment or uploader, so each new call replaces the callback stored by the
 * previous one.
 */
package ai.amani.sdk.modules.selfie.manual_capture;

import ai.amani.base.util.SessionManager;
import ai.amani.sdk.Amani;
import ai.amani.sdk.interfaces.IFragmentCallBack;
import ai.amani.sdk.interfaces.IUploadCallBack;
import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.model.amani_events.error.AmaniErrorTypes;
import ai.amani.sdk.modules.amani_events.AmaniEvent;
import ai.amani.sdk.modules.selfie.manual_capture.upload.UploadSelfie;
import ai.amani.sdk.modules.selfie.manual_capture.upload.v2.UploadSelfieV2;
import ai.amani.sdk.modules.selfie.manual_capture.view.SelfieCaptureFrag;
import ai.amani.sdk.service.upload.ErrorConstants;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public class Selfie {
    /**
     * volatile makes the instance written here visible to other threads that read it.
     */
    static volatile Selfie mSelfie;

    /**
     * Creates the instance on first use and returns the same object after that.
     */
    public static Selfie sharedInstance() {
        if (mSelfie == null) {
            synchronized (Selfie.class) {
                mSelfie = new Selfie();
            }
        }
        return mSelfie;
    }

    IFragmentCallBack callBackF;
    IUploadCallBack callBackU;

    /**
     * Returns null instead of a fragment when reading the config throws; in that case a
     * CONFIG_ERROR is sent to any registered event listener under the ID error type.
     */
    private Fragment startSelfie(String docType) {
        SelfieCaptureFrag selfieCaptureFrag = new SelfieCaptureFrag();
        Bundle mBundle = new Bundle();

        try {
            mBundle.putParcelable("versionb_list", SessionManager.getVersion(docType));
        } catch (Exception e) {
            ArrayList<AmaniError> errors = new ArrayList<>();
            errors.add(ErrorConstants.Companion.getCONFIG_ERROR());
            if (AmaniEvent.Companion.getEvent() != null) AmaniEvent.Companion.getEvent().onError(AmaniErrorTypes.ID.name(), errors);
            return null;
        }

        selfieCaptureFrag.setArguments(mBundle);

        // The callback is copied when the fragment is built, so a later start call does not change
        // fragments built earlier.
        selfieCaptureFrag.fragmentCallBack = callBackF;
        return selfieCaptureFrag;
    }

    private void uploadSelfie(FragmentActivity manager, String docType) {
        String version = Amani.VERSION.getVersion();

        // Any version string other than "v1" or "v2" starts no upload and never calls callBackU.
        switch (version) {
            case "v1":
                UploadSelfie uploadSelfie = new UploadSelfie();
                uploadSelfie.iUploadCallBack = callBackU;
                uploadSelfie.UploadSelfie(manager, docType);
                break;
            case "v2":
                UploadSelfieV2 uploadSelfieV2 = new UploadSelfieV2();
                uploadSelfieV2.start(callBackU, manager, docType);
                break;
        }
    }

    public Fragment start(String docType, IFragmentCallBack callBackF) {
        this.callBackF = callBackF;
        return startSelfie(docType);
    }

    public void upload(final FragmentActivity manager, String docType, IUploadCallBack callBackU) {
        this.callBackU = callBackU;
        uploadSelfie(manager, docType);
    }
}
