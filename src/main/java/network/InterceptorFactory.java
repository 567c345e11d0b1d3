package network;

import kotlin.Unit;

public final class InterceptorFactory implements kotlin.jvm.functions.Function0
{
    /**
     * Selects the product: 0 builds a HeaderInterceptor, and any other value returns Unit.INSTANCE.
     */
    public final int type;
    public InterceptorFactory(int type)
    {
        this.type = type;
    }
    @Override
    public final Object invoke()
    {
        switch (type)
        {
            case 0:
                return new HeaderInterceptor();
            default:
                return Unit.INSTANCE;
        }
    }
}
