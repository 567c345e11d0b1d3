/*
 * Singleton entry point for document capture and upload. It builds the capture fragment from the
 * stored page config for a document type, and it hands each upload to a new UploadDocument. The
 * one shared instance keeps the loading-screen DocBuilder and the latest capture and upload
 * callbacks, so every start or upload call overwrites what the previous call set. The path-based
 * upload and deleteAllDocumentCaches both read the same session list of image paths stored under
 * "documentList".
 */
package ai.amani.sdk.modules.document;

import ai.amani.R;
import ai.amani.base.util.SessionManager;
import ai.amani.sdk.interfaces.AmaniEventCallBack;
import ai.amani.sdk.interfaces.IUploadCallBack;
import ai.amani.sdk.mapper.AmaniEventMapper;
import ai.amani.sdk.modules.amani_events.AmaniEvent;
import ai.amani.sdk.modules.document.interfaces.IDocumentCallBack;
import ai.amani.sdk.modules.document.upload.UploadDocument;
import ai.amani.sdk.modules.document.view.DocumentFragment;
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils;
import ai.amani.sdk.service.upload.ErrorConstants;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import datamanager.model.config.Version;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;

@Instrumented
public final class Document {

    /**
     * Holder in the shape of a Kotlin companion object; the static sharedInstance below only
     * delegates to it.
     */
    public static final Companion Companion = new Companion();
    /**
     * Volatile so the lazily created instance is seen by every thread once it is assigned.
     */
    private static volatile Document mDocument;
    /**
     * Loading-screen settings passed to every fragment. They start from the initializer defaults
     * and are replaced by setCustomUI or by a non-null builder given to start, and the replacement
     * stays in place for later starts.
     */
    private DocBuilder mDocBuilder;
    /**
     * Set by each upload call and handed to the new UploadDocument, so only the latest caller's
     * callback is used.
     */
    private IUploadCallBack callBackU;
    /**
     * Set by start and attached to the fragment, which reports the captured path list and success
     * through it.
     */
    private IDocumentCallBack callBackD;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Creates the Document on the first call and returns that same object on every later call;
         * the method lock on the Companion keeps the null check and the creation together.
         */
        public final synchronized Document sharedInstance() {
            if (Document.mDocument == null) {
                synchronized (Document.Companion) {
                    Document.mDocument = new Document();
                }
            }
            return Document.mDocument;
        }
    }

    {
        // Defaults used until setCustomUI or start supplies a builder; the arguments follow the
        // setCustomUI parameter order.
        mDocBuilder = new DocBuilder("Try Again", "Confirm", R.color.white,
                R.color.white, R.color.white, 1);
    }

    public static synchronized Document sharedInstance() {
        return Companion.sharedInstance();
    }

    private void deleteAllCacheFilesSavedFromCamera() {
        // A null list means nothing was saved, so nothing is deleted.
        ArrayList<String> stringArrayList = SessionManager.getListString("documentList");
        try {
            if (stringArrayList != null) {
                int size = stringArrayList.size();
                int i = 0;
                // Any exception from a deletion ends the loop, so the files for later paths stay
                // on disk; the session list itself is not cleared here.
                while (i < size) {
                    String filePath = stringArrayList.get(i);
                    i++;
                    BitmapUtils.Companion.deleteImageFile(filePath);
                }
            }
        } catch (Exception e) {
            // deleteImageFile does not declare FileNotFoundException, so it is told apart here
            if (e instanceof FileNotFoundException) {
                LogInstrumentation.e("TAG", "File not found!: " + e);
            } else {
                LogInstrumentation.e("TAG", "General Exception: " + e);
            }
        }
    }

    /**
     * Returns null instead of a fragment when the document type has no usable config, so callers
     * of start must check for null.
     */
    private Fragment startDocFragment(String docType, DocBuilder docBuilder, FrameLayout frameLayout) {
        DocumentFragment fragment = new DocumentFragment();
        Bundle args = new Bundle();

        try {
            // A missing Version or an exception while reading it both report CONFIG_ERROR to a
            // registered event listener, if there is one, and stop here.
            Version documentVersion = SessionManager.getVersion(docType);
            if (documentVersion != null) {
                args.putParcelable("versionb_list", documentVersion);
            } else {
                AmaniEventCallBack amaniEventCallBack = AmaniEvent.Companion.getEvent();

                if (amaniEventCallBack != null) {
                    amaniEventCallBack.onError(AmaniEventMapper.INSTANCE.asAmaniEventType(docType), new ArrayList<>(Arrays.asList(ErrorConstants.Companion.getCONFIG_ERROR())));
                }
                return null;
            }
        } catch (Exception e) {
            AmaniEventCallBack amaniEventCallBack = AmaniEvent.Companion.getEvent();

            if (amaniEventCallBack != null) {
                amaniEventCallBack.onError(AmaniEventMapper.INSTANCE.asAmaniEventType(docType), new ArrayList<>(Arrays.asList(ErrorConstants.Companion.getCONFIG_ERROR())));
            }
            return null;
        }

        // A null builder keeps the current one.
        if (docBuilder != null)
            mDocBuilder = docBuilder;

        args.putParcelable("document_builder", mDocBuilder);
        // The sizes are read at call time; a view that has not been laid out yet reports 0.
        args.putInt("FRAME_LAYOUT_HEIGHT", frameLayout.getHeight());
        args.putInt("FRAME_LAYOUT_WIDTH", frameLayout.getWidth());
        fragment.setArguments(args);
        fragment.setDocumentCallBack(callBackD);
        return fragment;
    }

    private void uploadDocument(FragmentActivity activity, String docType) {
        UploadDocument uploadDocument = new UploadDocument();
        uploadDocument.setIUploadCallBack(callBackU);
        // Passing null data tells invoke to upload the paths stored in the session instead of
        // given bytes.
        uploadDocument.invoke(activity, docType, null);
    }

    private void uploadGivenDocument(FragmentActivity activity, String docType, ArrayList<FileWithType> data) {
        UploadDocument uploadDocument = new UploadDocument();
        uploadDocument.setIUploadCallBack(callBackU);
        uploadDocument.invoke(activity, docType, data);
    }

    public void deleteAllDocumentCaches() {
        deleteAllCacheFilesSavedFromCamera();
    }

    /**
     * Custom UI for loading screen
     *
     * @see "DocBuilder Class"
     */
    public void setCustomUI(String tryAgainText, String confirmText, int loadingIndicator, int tryAgainTextColor, int confirmTextColor, int backgroundColor) {
        mDocBuilder = new DocBuilder(tryAgainText, confirmText, loadingIndicator, tryAgainTextColor, confirmTextColor, backgroundColor);
    }

    /**
     * Document Scanner screen start function
     *
     * @param docType                             Document Type such as passport, identity
     * @param frameLayout                         The layout which document viewer will be assigned. It is suggested to be a FrameLayout
     * @param iDocumentCallBack                   Callback for document list.
     * @see "DocBuilder Class"
     * @see "IDocumentCallBack Interface"
     */
    public Fragment start(String docType, DocBuilder docBuilder, FrameLayout frameLayout, IDocumentCallBack iDocumentCallBack) {
        // The callback is stored before the fragment is built so that startDocFragment can attach
        // it.
        callBackD = iDocumentCallBack;
        return startDocFragment(docType, docBuilder, frameLayout);
    }

    public void upload(FragmentActivity activity, String docType, IUploadCallBack iUploadCallBack) {
        // Stored on the singleton first because uploadDocument reads the field, not a parameter.
        callBackU = iUploadCallBack;
        uploadDocument(activity, docType);
    }

    public void upload(FragmentActivity activity, String docType, ArrayList<FileWithType> data, IUploadCallBack uploadCallBack) {
        callBackU = uploadCallBack;
        uploadGivenDocument(activity, docType, data);
    }
}
