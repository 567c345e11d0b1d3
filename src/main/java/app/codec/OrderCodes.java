package app.codec;

import spec.BaseSpec;

public final class OrderCodes extends BaseSpec {
    /** Maps a progression order name to its numeric code, or -1 if the name is not known. */
    public static int parseOrder(String orderString) {
        // Matching is exact and case-sensitive, and a null name throws. Codes: layer 0, res 1,
        // res-pos 2, pos-comp 3, comp-pos 4.
        if (orderString.equals("res")) {
            return 1;
        } else if (orderString.equals("layer")) {
            return 0;
        } else if (orderString.equals("pos-comp")) {
            return 3;
        } else if (orderString.equals("comp-pos")) {
            return 4;
        } else if (orderString.equals("res-pos")) {
            return 2;
        } else {
            return -1;
        }
    }

    public OrderCodes(int first, byte type, int second) {
        super(first, type, second);
    }
}
