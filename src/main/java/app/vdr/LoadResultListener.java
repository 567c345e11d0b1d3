/*
 * Declares a callback that receives a single boolean load outcome.
 */
package app.vdr;

public interface LoadResultListener {
    void handleLoadResult(boolean loaded);
}
