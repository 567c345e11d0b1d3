/*
 * Injection entry point that the sheet fragment base calls on attach.
 */
package app.document;

public interface DocumentInjector {
    void inject(DocumentListFragment fragment);
}
