/*
 * Holds fixed arrays of integer attribute ids, one array per attribute set. A position in an array
 * is its index, so reordering an array changes which id each index refers to.
 */
package app.di2;

public final class StyleableAttrIds {
    /**
     * Each array lists its ids in ascending order. attrIdsE and attrIdsH repeat the value held in
     * attrIdsA.
     */
    public static final int[] attrIdsA = new int[]{2130968752};
    public static final int[] attrIdsB = new int[]{2130969715};
    public static final int[] attrIdsC = new int[]{2130969907, 2130969911, 2130969912};
    public static final int[] attrIdsD = new int[]{2130969986};
    public static final int[] attrIdsE = new int[]{2130968746, 2130968752};
    public static final int[] attrIdsF = new int[]{2130968995, 2130969237, 2130969834, 2130969844, 2130969910};
    public static final int[] attrIdsG = new int[]{2130969056, 2130969802, 2130969804, 2130969805};
    public static final int[] attrIdsH = new int[]{2130968746, 2130968747, 2130968750, 2130968752, 2130968753, 2130968754};
    public static final int[] attrIdsI = new int[]{16843364, 2130969037, 2130969226, 2130969268, 2130969624, 2130970029};
}
