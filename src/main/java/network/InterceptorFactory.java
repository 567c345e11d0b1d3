package network;

import Aj.v_2;

public final class InterceptorFactory implements Nj.a_2
{
    /**
     * Selects the product: 0 builds a HeaderInterceptor, and any other value returns v_2.a.
     */
    public final int $switch;
    public InterceptorFactory(int i)
    {
        $switch = i;
    }
    @Override
    public final Object invoke()
    {
        switch ($switch)
        {
            case 0:
                return new HeaderInterceptor();
            default:
                return v_2.a;
        }
    }
}
