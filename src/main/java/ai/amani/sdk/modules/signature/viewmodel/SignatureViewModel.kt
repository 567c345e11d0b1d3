/*
 * Runs the signature upload for a document type off the main thread. The upload call launches on a
 * main-dispatcher scope owned by this view model, then switches to IO and invokes
 * UploadSignatureCoroutine with the callback and activity. The scope is cancelled in onCleared, so
 * work still running stops when the view model is cleared.
 */
package ai.amani.sdk.modules.signature.viewmodel

import ai.amani.sdk.interfaces.IUploadCallBack
import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignatureViewModel(application: Application) : AndroidViewModel(application)  {


    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    fun upload(
        activity: Activity,
        docType: String,
        iUploadCallBack: IUploadCallBack
    ) {
        scope.launch {
            uploadSignature(activity, docType, iUploadCallBack)
        }


    }

    private suspend fun uploadSignature(
        activity: Activity,
        docType: String,
        callBack: IUploadCallBack
    ) {
        // UploadSignatureCoroutine is cast to a suspend CoroutineScope lambda and invoked with the
        // IO scope as its receiver; if the object is not of that type, the cast throws.
        withContext(Dispatchers.IO){
            (UploadSignatureCoroutine(docType, callBack, activity, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }



}
