/*
 * A lookup table from fixed Kind indices to case numbers, built once when the class loads.
 */
package enummap;

import model.Kind;

public final class KindSwitchMap 
{
    public static final int[] $SwitchMap$model$Kind = new int[Kind.values().length];

    /**
     * Indices 3, 1 and 2 receive 1, 2 and 3, and the other slots stay 0, so the table needs at
     * least four Kind values.
     */
    static 
    {
        try {
            Kind kind = Kind.UNKNOWN;
            $SwitchMap$model$Kind[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Kind kind = Kind.UNKNOWN;
            $SwitchMap$model$Kind[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Kind kind = Kind.UNKNOWN;
            $SwitchMap$model$Kind[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
