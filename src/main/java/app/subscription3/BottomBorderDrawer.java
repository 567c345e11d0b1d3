/*
 * Body of a draw-behind lambda. Both endpoints share a y taken from A1.k.b of the scope's b().
 * Start x is 0 and end x is A1.k.d of b(). A null scope throws before anything is drawn.
 */
package app.subscription3;

public final class BottomBorderDrawer implements kotlin.jvm.functions.Function1 {
    public final long color;
    public final float borderWidth;

    public BottomBorderDrawer(long j, float f) {
        this.color = j;
        this.borderWidth = f;
    }

    @Override
    public final Object invoke(Object drawerScope) {
        D1.g drawBehind = (D1.g) drawerScope;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");

        long start = A1.f.d(0.0f, A1.k.b(drawBehind.b()));
        long end = A1.f.d(A1.k.d(drawBehind.b()), A1.k.b(drawBehind.b()));
        float f = this.borderWidth;
        // Draws a line along the bottom edge.
        D1.f.d(drawBehind, this.color, start, end, f, 0, 496);
        return kotlin.Unit.INSTANCE;
    }
}
