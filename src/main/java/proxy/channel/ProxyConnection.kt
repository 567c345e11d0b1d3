/*
 * A connection that reports whether it is active and can be closed.
 */
package proxy.channel

public interface ProxyConnection {
	public fun isActive(): Boolean
	public fun close()
}
