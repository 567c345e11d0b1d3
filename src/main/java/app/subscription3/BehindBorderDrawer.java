/*
 * Body of a draw-behind lambda. It rejects a null scope, takes its start from A1.f.d(0, 0), and
 * takes its end from A1.f.d with x set to A1.k.d of the scope's b() and y set to 0. It passes both
 * points, the captured color and the width to D1.f.d.
 */
package app.subscription3;

public final class BehindBorderDrawer implements kotlin.jvm.functions.Function1 {
    public final long color;
    public final float borderWidth;

    public BehindBorderDrawer(long j, float f) {
        this.color = j;
        this.borderWidth = f;
    }

    @Override
    public final Object invoke(Object drawerScope) {
        D1.g drawBehind = (D1.g) drawerScope;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
        long start = A1.f.d(0.0f, 0.0f);
        long end = A1.f.d(A1.k.d(drawBehind.b()), 0.0f);
        float borderWidth = this.borderWidth;
        // Draws a line along the top edge.
        D1.f.d(drawBehind, this.color, start, end, borderWidth, 0, 496);
        return kotlin.Unit.INSTANCE;
    }
}
