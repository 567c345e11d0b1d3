/*
 * A Kotlin Function0 that returns a new TimeoutInterceptor2 on each invoke.
 */
package network;

public final class TimeoutInterceptorFactory implements kotlin.jvm.functions.Function0
{
    @Override
    public final Object invoke()
    {
        return new TimeoutInterceptor2();
    }
}
