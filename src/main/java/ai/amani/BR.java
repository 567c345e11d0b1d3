/*
 * Gives each bindable property name a fixed integer id. The ids run from _all at 0 to vm at 27,
 * and the names after _all are in alphabetical order.
 */
package ai.amani;

public class BR {
    /**
     * Id 0 is the _all entry. DataBinderMapperImpl.InnerBrLookup maps it back to the string
     * "_all", along with ids 1 and 27.
     */
    public static final int _all = 0;
    public static final int address = 1;
    public static final int amount = 2;
    public static final int animate = 3;
    public static final int backListener = 4;
    public static final int cancelButtonListener = 5;
    public static final int error = 6;
    public static final int isMapEnable = 7;
    public static final int item = 8;
    public static final int last = 9;
    public static final int messageText = 10;
    public static final int notEmpty = 11;
    public static final int opacity = 12;
    public static final int searchListener = 13;
    public static final int selected = 14;
    public static final int showAll = 15;
    public static final int showDelete = 16;
    public static final int showLoading = 17;
    public static final int target = 18;
    public static final int taximeterFee = 19;
    public static final int taximeterViewModel = 20;
    public static final int title = 21;
    public static final int toolbarVisibility = 22;
    public static final int type = 23;
    public static final int value = 24;
    public static final int viewModel = 25;
    public static final int visible = 26;
    public static final int vm = 27;
}
