/*
 * Empty final subclass of the OpenCV Mat type that adds no state or behavior.
 */
package app.imaging;

import org.opencv.core.Mat;

public final class ImageMat extends Mat {
}
