/*
 * Receives a clicked offset as an Integer. It passes that offset as both bounds, with the tag
 * tag_terms, to the captured object's a method, and applies Bj.u_2.N to the result.
 */
package app.subscription3;

public final class TermsCheckedAction implements kotlin.jvm.functions.Function1 {
    public final X1.b_2 resultManager;
    public final kotlin.jvm.functions.Function0 onTermsClick;

    public TermsCheckedAction(X1.b_2 resultManager, kotlin.jvm.functions.Function0 function0) {
        this.resultManager = resultManager;
        this.onTermsClick = function0;
    }

    @Override
    public final Object invoke(Object checked) {
        // Auto-unboxing throws NullPointerException on a null argument; an offset of 12 is passed
        // as 12, 12.
        int areTermsAccepted = (Integer) checked;
        // Runs the terms callback only when the clicked offset lies on a "tag_terms" annotation.
        X1.b_2.b_3 onClick = (X1.b_2.b_3) Bj.u_2.N(this.resultManager.a(areTermsAccepted, areTermsAccepted, "tag_terms"));
        if (onClick != null) {
            this.onTermsClick.invoke();
        }

        return kotlin.Unit.INSTANCE;
    }
}
