/*
 * Injection entry point for an ImageAnalyzer2's members; BaseHiltFragment calls it on attach.
 */
package app.hilt;

import analysis.ImageAnalyzer2;

public interface HiltInjector {
    void inject10(ImageAnalyzer2 imageAnalyzer2);
}
