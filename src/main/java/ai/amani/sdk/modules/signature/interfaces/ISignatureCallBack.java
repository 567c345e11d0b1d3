/*
 * Callback reporting a single success-or-failure result as a boolean.
 */
package ai.amani.sdk.modules.signature.interfaces;

public interface ISignatureCallBack {
    void cb(boolean result);
}
