package ai.amani.lib_image_cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows a bitmap and crops it to the crop window, which covers the whole image; the crop shape
 * decides whether the result is the rectangle or the oval inside it.
 */
public class CropImageView extends FrameLayout {

    /** Shape of the crop window. */
    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    /** How the image is fitted into the view. */
    public enum ScaleType {
        FIT_CENTER,
        CENTER,
        CENTER_CROP,
        CENTER_INSIDE
    }

    private final ImageView imageView;
    private Bitmap bitmap;
    private Rect cropRect;
    private CropShape cropShape = CropShape.RECTANGLE;
    private ScaleType scaleType = ScaleType.FIT_CENTER;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyScaleType();
    }

    /** Shows the bitmap; the crop window is reset to the whole image. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.cropRect = bitmap != null ? new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()) : null;
        imageView.setImageBitmap(bitmap);
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        applyScaleType();
    }

    /**
     * The part of the image inside the crop window; for the oval shape the corners outside the
     * oval are transparent. Null when no image is shown.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect == null) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        if (cropShape != CropShape.OVAL) {
            return cropped;
        }
        Bitmap oval = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(oval);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return oval;
    }

    private void applyScaleType() {
        switch (scaleType) {
            case CENTER:
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                break;
            case CENTER_CROP:
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case CENTER_INSIDE:
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            default:
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
        }
    }
}
