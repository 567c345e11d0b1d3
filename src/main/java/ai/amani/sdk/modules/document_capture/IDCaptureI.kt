package ai.amani.sdk.modules.document_capture

import ai.amani.sdk.interfaces.IFragmentCallBack
import ai.amani.sdk.interfaces.IUploadCallBack
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * This interface contains functions for capture operations.
 */
interface IDCaptureI {

    /**
     * @param activity Alive instance of FragmentActivity
     * @param viewGroup View of capture UI
     * @param type Document type
     * @param capture_front_side If this param set to true front side image of document be taken, otherwise back side image will be taken.
     * @param callBackF [ai.amani.sdk.interfaces.IFragmentCallBack]
     * @return This function returns an instance of [Fragment] which will contain capture UI.
     */
    fun start(
        activity: FragmentActivity,
        viewGroup: FrameLayout,
        type : String,
        capture_front_side: Boolean = true,
        callBackF: IFragmentCallBack,
    ): Fragment?

    /**
     * @param activity Alive instance of FragmentActivity.
     * @param type Document type
     * @param callBacKU [ai.amani.sdk.interfaces.IUploadCallBack] which will be called after the upload.
     */
    fun upload(activity: FragmentActivity ,type : String,callBacKU: IUploadCallBack)

}
