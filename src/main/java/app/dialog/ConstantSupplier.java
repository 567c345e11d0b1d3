/*
 * Zero-argument Kotlin function that always returns Unit; kind is kept, but case 0 and every other
 * value give the same result.
 */
package app.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0
{
    public final int kind;

    public ConstantSupplier(int indexed)
    {
        this.kind = indexed;
    }

    @Override
    public final Object invoke()
    {
        switch (this.kind)
        {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
