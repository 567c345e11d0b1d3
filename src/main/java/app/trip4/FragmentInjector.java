/*
 * Declares the injection entry point that fills a DocumentUploadFragment.
 */
package app.trip4;

/** @noinspection ALL */
public interface FragmentInjector {
    void inject8(DocumentUploadFragment fragment);
}
