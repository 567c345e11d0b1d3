/*
 * Constants shared across the module: string keys and fixed values, header prefixes, colour hex
 * codes, the SDK version string and integer selfie type codes. As interface fields they are
 * implicitly public static final, so any class can read them without an instance.
 */
package ai.amani.base.utility;

public interface AppConstants {
    String ENABLE_MRZ_READER = "enable_mrz_reader";
    String NFC_ENABLED = "nfc_enabled";
    /**
     * Both prefixes end in a space, so concatenating a token gives a well-formed value such as
     * "Bearer " + token.
     */
    String BEARER = "Bearer ";
    String TOKEN = "token ";
    String FILE = "file";
    String SDK_VERSION = "3.3.2";
    String FRONT = "user";
    String COLOR_WHITE = "#ffffff";
    String COLOR_BLACK = "#000000";
    String APPROVED = "OK";
    String SELFIE_IMAGE = "SELFIE_IMAGE";
    String FRONT_IMAGE = "FRONT_IMAGE";
    String BACK_IMAGE = "BACK_IMAGE";

    String KEY_TOOLBAR_TITTLE = "tool_bar_tittle";
    String FRAME_LAYOUT_WIDTH = "FRAME_LAYOUT_WIDTH";
    String FRAME_LAYOUT_HEIGHT = "FRAME_LAYOUT_HEIGHT";
    String DOC_BUILDER = "document_builder";
    String ASC_BUILDER = "auto_selfie_capture_builder";
    String FRONT_SIDE = "FRONT_SIDE";
    String FRAGMENT_DOCUMENT_CAPTURE = "FRAGMENT_DOCUMENT_CAPTURE";
    String FRAGMENT_SELFIE = "FRAGMENT_SELFIE";

    /**
     * The codes -1, 0 and 10000 are distinct, so they can be compared with == or used in a switch.
     */
    int SELFIE_TYPE_MANUAL = -1;
    int SELFIE_TYPE_AUTO = 0;
    int SELFIE_TYPE_POSE_ESTIMATION = 10000;

    String CONFIG_MANUAL_SELFIE = "config_manual_selfie";

    String HOLOGRAM_DETECTION = "hologram_detection";
    String MANUAL_CROP_TIME_OUT = "manual_crop_time_out";
    String VIDEO_RECORD = "video_record";

    String POSE_ESTIMATION_FILE = "selfie_pose_estimation";
    long DOWNLOAD_TIME_OUT = 10;
    String KEY_STEP = "step";
    String KEY_STEP_CONFIG_ID = "step_config_id";
    String KEY_VERSION_LIST = "versionb_list";
    String KEY_POSE_ESTIMATION = "config_pose_estimation";
}
