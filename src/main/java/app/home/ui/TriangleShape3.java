/*
 * Implements h of Nj.q: it casts its three arguments, calls p on the first one three times and
 * returns Unit.
 */
package app.home.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TriangleShape3 implements Nj.q {
    @Override // Nj.q
    public final Object h(Object pathObj, Object sizeObj, Object directionObj) {
        B1.w1_2 path = (B1.w1_2) pathObj;
        A1.k size = (A1.k) sizeObj;
        j2.l_2 layoutDirection = (j2.l_2) directionObj;
        Intrinsics.checkNotNullParameter(path, "$this$GenericShape");
        // The third argument is only null-checked, so the calls below never depend on it.
        Intrinsics.checkNotNullParameter(layoutDirection, "<unused var>");
        path.p(A1.k.d(size.a), 0.0f);
        path.p(A1.k.d(size.a), Float.MAX_VALUE);
        path.p(0.0f, Float.MAX_VALUE);
        return Unit.INSTANCE;
    }
}
