package ai.amani.lib_image_cropper;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int cropAspectRatioX = 0x7f040182;

    public static final int cropAspectRatioY = 0x7f040183;

    public static final int cropAutoZoomEnabled = 0x7f040184;

    public static final int cropBackgroundColor = 0x7f040185;

    public static final int cropBorderCornerColor = 0x7f040186;

    public static final int cropBorderCornerLength = 0x7f040187;

    public static final int cropBorderCornerOffset = 0x7f040188;

    public static final int cropBorderCornerThickness = 0x7f040189;

    public static final int cropBorderLineColor = 0x7f04018a;

    public static final int cropBorderLineThickness = 0x7f04018b;

    public static final int cropFixAspectRatio = 0x7f04018c;

    public static final int cropFlipHorizontally = 0x7f04018d;

    public static final int cropFlipVertically = 0x7f04018e;

    public static final int cropGuidelines = 0x7f04018f;

    public static final int cropGuidelinesColor = 0x7f040190;

    public static final int cropGuidelinesThickness = 0x7f040191;

    public static final int cropInitialCropWindowPaddingRatio = 0x7f040192;

    public static final int cropMaxCropResultHeightPX = 0x7f040193;

    public static final int cropMaxCropResultWidthPX = 0x7f040194;

    public static final int cropMaxZoom = 0x7f040195;

    public static final int cropMinCropResultHeightPX = 0x7f040196;

    public static final int cropMinCropResultWidthPX = 0x7f040197;

    public static final int cropMinCropWindowHeight = 0x7f040198;

    public static final int cropMinCropWindowWidth = 0x7f040199;

    public static final int cropMultiTouchEnabled = 0x7f04019a;

    public static final int cropSaveBitmapToInstanceState = 0x7f04019b;

    public static final int cropScaleType = 0x7f04019c;

    public static final int cropShape = 0x7f04019d;

    public static final int cropShowCropOverlay = 0x7f04019e;

    public static final int cropShowProgressBar = 0x7f04019f;

    public static final int cropSnapRadius = 0x7f0401a0;

    public static final int cropTouchRadius = 0x7f0401a1;

    private attr() {
    }
  }

  public static final class drawable {
    public static final int crop_image_menu_flip = 0x7f080121;

    public static final int crop_image_menu_rotate_left = 0x7f080122;

    public static final int crop_image_menu_rotate_right = 0x7f080123;

    private drawable() {
    }
  }

  public static final class id {
    public static final int CropOverlayView = 0x7f0a0004;

    public static final int CropProgressBar = 0x7f0a0005;

    public static final int ImageView_image = 0x7f0a0007;

    public static final int center = 0x7f0a010a;

    public static final int centerCrop = 0x7f0a010b;

    public static final int centerInside = 0x7f0a010c;

    public static final int cropImageView = 0x7f0a0156;

    public static final int crop_image_menu_crop = 0x7f0a0157;

    public static final int crop_image_menu_flip = 0x7f0a0158;

    public static final int crop_image_menu_flip_horizontally = 0x7f0a0159;

    public static final int crop_image_menu_flip_vertically = 0x7f0a015a;

    public static final int crop_image_menu_rotate_left = 0x7f0a015b;

    public static final int crop_image_menu_rotate_right = 0x7f0a015c;

    public static final int fitCenter = 0x7f0a01d7;

    public static final int off = 0x7f0a0304;

    public static final int on = 0x7f0a0308;

    public static final int onTouch = 0x7f0a030c;

    public static final int oval = 0x7f0a0330;

    public static final int rectangle = 0x7f0a038d;

    private id() {
    }
  }

  public static final class layout {
    public static final int crop_image_activity = 0x7f0d002d;

    public static final int crop_image_view = 0x7f0d002e;

    private layout() {
    }
  }

  public static final class menu {
    public static final int crop_image_menu = 0x7f0f0000;

    private menu() {
    }
  }

  public static final class string {
    public static final int crop_image_activity_no_permissions = 0x7f1400f2;

    public static final int crop_image_activity_title = 0x7f1400f3;

    public static final int crop_image_menu_crop = 0x7f1400f4;

    public static final int crop_image_menu_flip = 0x7f1400f5;

    public static final int crop_image_menu_flip_horizontally = 0x7f1400f6;

    public static final int crop_image_menu_flip_vertically = 0x7f1400f7;

    public static final int crop_image_menu_rotate_left = 0x7f1400f8;

    public static final int crop_image_menu_rotate_right = 0x7f1400f9;

    public static final int pick_image_intent_chooser_title = 0x7f1402d7;

    private string() {
    }
  }

  public static final class styleable {
    public static final int CropImageView_cropAspectRatioX = 0;

    public static final int CropImageView_cropAspectRatioY = 1;

    public static final int CropImageView_cropAutoZoomEnabled = 2;

    public static final int CropImageView_cropBackgroundColor = 3;

    public static final int CropImageView_cropBorderCornerColor = 4;

    public static final int CropImageView_cropBorderCornerLength = 5;

    public static final int CropImageView_cropBorderCornerOffset = 6;

    public static final int CropImageView_cropBorderCornerThickness = 7;

    public static final int CropImageView_cropBorderLineColor = 8;

    public static final int CropImageView_cropBorderLineThickness = 9;

    public static final int CropImageView_cropFixAspectRatio = 10;

    public static final int CropImageView_cropFlipHorizontally = 11;

    public static final int CropImageView_cropFlipVertically = 12;

    public static final int CropImageView_cropGuidelines = 13;

    public static final int CropImageView_cropGuidelinesColor = 14;

    public static final int CropImageView_cropGuidelinesThickness = 15;

    public static final int CropImageView_cropInitialCropWindowPaddingRatio = 16;

    public static final int CropImageView_cropMaxCropResultHeightPX = 17;

    public static final int CropImageView_cropMaxCropResultWidthPX = 18;

    public static final int CropImageView_cropMaxZoom = 19;

    public static final int CropImageView_cropMinCropResultHeightPX = 20;

    public static final int CropImageView_cropMinCropResultWidthPX = 21;

    public static final int CropImageView_cropMinCropWindowHeight = 22;

    public static final int CropImageView_cropMinCropWindowWidth = 23;

    public static final int CropImageView_cropMultiTouchEnabled = 24;

    public static final int CropImageView_cropSaveBitmapToInstanceState = 25;

    public static final int CropImageView_cropScaleType = 26;

    public static final int CropImageView_cropShape = 27;

    public static final int CropImageView_cropShowCropOverlay = 28;

    public static final int CropImageView_cropShowProgressBar = 29;

    public static final int CropImageView_cropSnapRadius = 30;

    public static final int CropImageView_cropTouchRadius = 31;

    public static final int[] CropImageView = {
      0x7f040182, 0x7f040183, 0x7f040184, 0x7f040185, 0x7f040186,
      0x7f040187, 0x7f040188, 0x7f040189, 0x7f04018a, 0x7f04018b,
      0x7f04018c, 0x7f04018d, 0x7f04018e, 0x7f04018f, 0x7f040190,
      0x7f040191, 0x7f040192, 0x7f040193, 0x7f040194, 0x7f040195,
      0x7f040196, 0x7f040197, 0x7f040198, 0x7f040199, 0x7f04019a,
      0x7f04019b, 0x7f04019c, 0x7f04019d, 0x7f04019e, 0x7f04019f,
      0x7f0401a0, 0x7f0401a1
    };

    private styleable() {
    }
  }
}
