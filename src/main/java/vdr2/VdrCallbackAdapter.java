/*
 * One adapter whose target is cast to a different type by each interface method. As a download
 * check, it decides whether a server file should replace the local VDR file. As an open-helper
 * factory, it builds a FrameworkOpenHelper for a Context target. As a callback, it passes a
 * Boolean result to CustomerManager.b. A target of the wrong type for the method called throws
 * ClassCastException.
 */
package vdr2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.valranix.appconnect.sdk.core.customer.CustomerManager;
import com.valranix.appconnect.sdk.util.Callback;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;
import com.huawei.location.lite.common.util.filedownload.f;

import database.OpenHelper;

import logging.LogHelper;

import sqlite.FrameworkOpenHelper;

public final class VdrCallbackAdapter implements f, OpenHelper.Factory, Callback {
    public final Object target;

    public VdrCallbackAdapter(Object obj)
    {   
        this.target=obj;
    }

    @Override // com.huawei.location.lite.common.util.filedownload.f

    public boolean a(DownLoadFileBean fileBean) {
        VdrFileManager vdrFileManager = (VdrFileManager) this.target;
        // getClass() throws NullPointerException here if target is null.
        vdrFileManager.getClass();      
        String versionNumFromServer = fileBean.getFileAccessInfo().getVersion();

        if (VdrFileManager.isFileExist()) {
            String versionNumSp = vdrFileManager.versionNum;
            LogHelper.log("VdrFileManager", "versionNumFromServer is: " + versionNumFromServer + ", versionNumSp is: " + versionNumSp);

            // Versions compare by length first, then character by character.
            if (versionNumFromServer.length() < versionNumSp.length() || (versionNumFromServer.length() == versionNumSp.length() && versionNumFromServer.compareTo(versionNumSp) <= 0)) {

                return false;
            }
        }
        return true;
    }

    @Override // database.OpenHelper.Factory
    public OpenHelper create(OpenHelper.Configuration configuration) {
        Context context = (Context) this.target;
	    Intrinsics.checkNotNullParam(context, "$context");
        OpenHelper.Callback callback = configuration.callback;
        Intrinsics.checkNotNullParam(callback, "callback");
        String name = configuration.name;
        // Null or empty names are rejected before the helper is built, so FrameworkOpenHelper
        // never receives an empty name.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        
        // The context, name and callback pass through unchanged, along with two true flags.
        return new FrameworkOpenHelper(context,name,callback,true,true);
    }

    @Override // com.valranix.appconnect.sdk.util.Callback
    public void onComplete(Object obj) {
        CustomerManager customerManager = (CustomerManager) this.target;
        CustomerManager.b(customerManager,(java.lang.Boolean)obj);
    }
}
