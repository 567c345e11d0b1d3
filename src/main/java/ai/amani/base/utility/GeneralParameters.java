/*
 * Mutable static fields that hold process-wide values any class may read or overwrite. There is no
 * locking, so the last write wins.
 */
package ai.amani.base.utility;

import android.graphics.RectF;

public class GeneralParameters {
    //------------------------------------------------------------------------------
    // General public static variables !!!
    //------------------------------------------------------------------------------
    public static Integer CustId = 0;
    public static int topToolBar = 0;
    /**
     * Null until some caller assigns a crop rectangle.
     */
    public static RectF rectFofDocumentCrop;
    public static int screenWidth;
    public static int screenHeight;
}
