/*
 * Maps layout resource ids and view tags to binding classes for seven layouts. getDataBinder first
 * turns an AmaniResources layout id into a local number from 1 to 7 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then reads the view's tag through AppConnectInternal and builds
 * the matching binding only if the tag equals that layout's exact "layout/<name>_0" string.
 * getLayoutId works the other way, turning a tag string into a layout id through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The two lookup tables list the
 * same seven layouts and must stay in step.
 */
package ai.amani;

import text.Strings;

import ai.amani.databinding.FragSlefieCaptureBindingImpl;
import ai.amani.databinding.FragmentAutoSelfieCaptureBindingImpl;
import ai.amani.databinding.FragmentDocumentBindingImpl;
import ai.amani.databinding.ImageCaptureBindingImpl;
import ai.amani.databinding.SelfiePoseEstimationFragmentBindingImpl;
import ai.amani.databinding.SignatureFragmentBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valranix.appconnect.sdk.AppConnectInternal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks
     * a layout this mapper does not handle.
     */
    private static final int LAYOUT_FRAGSLEFIECAPTURE = 1;
    private static final int LAYOUT_FRAGMENTAUTOSELFIECAPTURE = 2;
    private static final int LAYOUT_FRAGMENTDOCUMENT = 3;
    private static final int LAYOUT_IMAGECAPTURE = 4;
    private static final int LAYOUT_SELFIEPOSEESTIMATIONFRAGMENT = 5;
    private static final int LAYOUT_SIGNATUREFRAGMENT = 6;
    private static final int LAYOUT_VIEWTEXTLOADER = 7;
    /**
     * The static block stores the literals 1 to 7, not the LAYOUT_ constants, so each value must
     * keep matching the case label of the same name.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(AmaniResources.layout.frag_slefie_capture, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AmaniResources.layout.fragment_auto_selfie_capture, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AmaniResources.layout.fragment_document, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AmaniResources.layout.image_capture, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AmaniResources.layout.selfie_pose_estimation_fragment, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AmaniResources.layout.signature_fragment, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(AmaniResources.layout.view_text_loader, 7);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // Example: a layoutId outside the seven in the table gives 0, skips the whole block and
        // returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout whose view has a null tag fails here with a RuntimeException, before
            // any tag comparison.
            final Object tag = AppConnectInternal.getTag(view);
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGSLEFIECAPTURE: {
                    // The comparison is exact, so a tag such as "layout/frag_slefie_capture_1"
                    // throws IllegalArgumentException instead of binding. Strings.withPrefix
                    // builds the message from the received tag.
                    if("layout/frag_slefie_capture_0".equals(tag)) {
                        return new FragSlefieCaptureBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for frag_slefie_capture is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTAUTOSELFIECAPTURE: {
                    if("layout/fragment_auto_selfie_capture_0".equals(tag)) {
                        return new FragmentAutoSelfieCaptureBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for fragment_auto_selfie_capture is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTDOCUMENT: {
                    if("layout/fragment_document_0".equals(tag)) {
                        return new FragmentDocumentBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for fragment_document is invalid. Received: "));
                }
                case  LAYOUT_IMAGECAPTURE: {
                    if("layout/image_capture_0".equals(tag)) {
                        return new ImageCaptureBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for image_capture is invalid. Received: "));
                }
                case  LAYOUT_SELFIEPOSEESTIMATIONFRAGMENT: {
                    if("layout/selfie_pose_estimation_fragment_0".equals(tag)) {
                        return new SelfiePoseEstimationFragmentBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for selfie_pose_estimation_fragment is invalid. Received: "));
                }
                case  LAYOUT_SIGNATUREFRAGMENT: {
                    if("layout/signature_fragment_0".equals(tag)) {
                        return new SignatureFragmentBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for signature_fragment is invalid. Received: "));
                }
                case  LAYOUT_VIEWTEXTLOADER: {
                    if("layout/view_text_loader_0".equals(tag)) {
                        return new TextLoaderBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException(Strings.withPrefix(tag, "The tag for view_text_loader is invalid. Received: "));
                }
            }
        }
        // This is reached only for layout ids that are not in the table, because every local
        // number from 1 to 7 either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which keeps views[0] from going
        // out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read, and a null tag throws here just as it does in the
            // single-view overload.
            final Object tag = AppConnectInternal.getTag(views[0]);
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The lookup returns null for an unknown tag, and the ternary turns that into 0 so that
        // unboxing to int does not throw.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity is 1 because exactly one dependent mapper, the base adapters mapper, is
        // returned.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Reverse table from BR ids to property names, read by convertBrIdToString.
     */
    public static final class InnerBrLookup {
        /**
         * Only ids 0, 1 and 27 have names here. Any other BR id converts to null.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "address");
            sKeys.put(27, "vm");
        }
    }

    /**
     * Keys are the exact tag strings that getDataBinder accepts, and values are the matching
     * AmaniResources layout ids. getLayoutId reads this table.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/frag_slefie_capture_0", AmaniResources.layout.frag_slefie_capture);
            sKeys.put("layout/fragment_auto_selfie_capture_0", AmaniResources.layout.fragment_auto_selfie_capture);
            sKeys.put("layout/fragment_document_0", AmaniResources.layout.fragment_document);
            sKeys.put("layout/image_capture_0", AmaniResources.layout.image_capture);
            sKeys.put("layout/selfie_pose_estimation_fragment_0", AmaniResources.layout.selfie_pose_estimation_fragment);
            sKeys.put("layout/signature_fragment_0", AmaniResources.layout.signature_fragment);
            sKeys.put("layout/view_text_loader_0", AmaniResources.layout.view_text_loader);
        }
    }
}
