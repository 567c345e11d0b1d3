/*
 * Groups the integer resource identifiers that the library's code refers to, sorted into nested
 * holder classes by kind: attributes, colors, dimensions, drawables, view ids, layouts, raw files,
 * strings, styles and one styleable attribute set. No method runs here beyond static
 * initialization, and each holder is a final class with a private constructor, so it serves only
 * as a namespace of static fields. Some fields are compile-time constants written inline, while
 * others are blank finals filled in a static block; the view ids in particular are copied from
 * R.id. The styleable array and its index fields are linked by position to the attr values, and
 * TextLoaderBinding reads layout.view_text_loader from here when it inflates or binds.
 */
package ai.amani;

/**
 * Never instantiated: all access goes through the nested classes' static fields.
 */
public final class AmaniResources {
    private AmaniResources() {
    }

    /**
     * Attribute identifiers. The same three numbers appear, in this order, as the elements of
     * styleable.AmaniStyleable, so a value changed here must also be changed in that array, or the
     * index lookup there returns a different attribute.
     */
    public static final class attr {
        public static final int button_color = 2130968757;
        public static final int roundedShape = 2130969710;
        public static final int text_color = 2130969979;

        /**
         * Private so the holder acts only as a namespace; every nested class below closes itself
         * the same way.
         */
        private attr() {
        }
    }

    /**
     * Color identifiers. A field given its value on its own line is a compile-time constant, which
     * Java copies into any class that references it when that class is compiled. The others are
     * assigned in the static block and read at run time, so they cannot serve as case labels in a
     * switch.
     */
    public static final class color {
        /**
         * Blank final: declared without a value, so the static block must assign it exactly once
         * or the class does not compile.
         */
        public static final int amani_blue;
        public static final int approve_green;
        public static final int colorAccent = 2131099759;
        public static final int colorPrimary;
        public static final int colorPrimaryDark;
        public static final int color_black;
        public static final int color_black_op = 2131100076;
        public static final int color_blue = 2131100077;
        public static final int color_pink = 2131100078;
        public static final int color_white = 2131100082;
        public static final int color_yellow_btn = 2131100083;
        public static final int disabled_color_white = 2131100156;
        public static final int error_red;
        public static final int signature_color;
        public static final int test_color = 2131100991;
        public static final int white;

        static {
            // Gives each blank final above its single assignment. The block runs once, when color
            // is initialized, and it sets all eight fields that were declared without a value.
            amani_blue = 2131099676;
            approve_green = 2131099681;
            colorPrimary = 2131099974;
            colorPrimaryDark = 2131099975;
            color_black = 2131100075;
            error_red = 2131100181;
            signature_color = 2131100970;
            white = 2131101036;
        }

        private color() {
        }
    }

    /**
     * Dimension identifiers. The values rise by one in the alphabetical order of the names, not
     * the numeric order of their suffixes: dp_1 is 2131165420, dp_10 is 2131165421 and dp_100 is
     * 2131165422, while dp_2 (2131165436) comes right after dp_195 (2131165435). The number in a
     * name therefore says nothing about the size of its value.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165274;
        public static final int activity_vertical_margin = 2131165275;
        public static final int dp_0 = 2131165419;
        public static final int dp_1 = 2131165420;
        public static final int dp_10 = 2131165421;
        public static final int dp_100 = 2131165422;
        public static final int dp_11 = 2131165423;
        public static final int dp_110 = 2131165424;
        public static final int dp_118 = 2131165425;
        public static final int dp_12 = 2131165426;
        public static final int dp_14 = 2131165427;
        public static final int dp_15 = 2131165428;
        public static final int dp_157 = 2131165429;
        public static final int dp_16 = 2131165430;
        public static final int dp_17 = 2131165431;
        public static final int dp_18 = 2131165432;
        public static final int dp_180 = 2131165433;
        public static final int dp_19 = 2131165434;
        public static final int dp_195 = 2131165435;
        public static final int dp_2 = 2131165436;
        public static final int dp_20 = 2131165437;
        public static final int dp_200 = 2131165438;
        public static final int dp_208 = 2131165439;
        public static final int dp_21 = 2131165440;
        public static final int dp_22 = 2131165441;
        public static final int dp_23 = 2131165442;
        public static final int dp_230 = 2131165443;
        public static final int dp_24 = 2131165444;
        public static final int dp_25 = 2131165445;
        public static final int dp_26 = 2131165446;
        public static final int dp_27 = 2131165447;
        public static final int dp_28 = 2131165448;
        public static final int dp_295 = 2131165449;
        public static final int dp_30 = 2131165450;
        public static final int dp_300 = 2131165451;
        public static final int dp_32 = 2131165452;
        public static final int dp_35 = 2131165453;
        public static final int dp_350 = 2131165454;
        public static final int dp_36 = 2131165455;
        public static final int dp_4 = 2131165456;
        public static final int dp_40 = 2131165457;
        public static final int dp_47 = 2131165458;
        public static final int dp_5 = 2131165459;
        public static final int dp_50 = 2131165460;
        public static final int dp_51 = 2131165461;
        public static final int dp_52 = 2131165462;
        public static final int dp_56 = 2131165463;
        public static final int dp_57 = 2131165464;
        public static final int dp_60 = 2131165465;
        public static final int dp_72 = 2131165466;
        public static final int dp_76 = 2131165467;
        public static final int dp_80 = 2131165468;
        public static final int dp_95 = 2131165469;
        /**
         * The two radius entries do not continue the dp_ run; they take 2131166232 and 2131166233.
         */
        public static final int radius_action_button = 2131166232;
        public static final int radius_signature_btn = 2131166233;
        /**
         * The sp_ run again counts up by one per name in alphabetical order, from sp_10 at
         * 2131166278 to sp_30 at 2131166289, which makes twelve entries.
         */
        public static final int sp_10 = 2131166278;
        public static final int sp_12 = 2131166279;
        public static final int sp_14 = 2131166280;
        public static final int sp_15 = 2131166281;
        public static final int sp_16 = 2131166282;
        public static final int sp_18 = 2131166283;
        public static final int sp_20 = 2131166284;
        public static final int sp_22 = 2131166285;
        public static final int sp_24 = 2131166286;
        public static final int sp_25 = 2131166287;
        public static final int sp_26 = 2131166288;
        public static final int sp_30 = 2131166289;

        private dimen() {
        }
    }

    /**
     * Drawable identifiers, split like color into inline constants and blank finals that the
     * static block below assigns.
     */
    public static final class drawable {
        public static final int approve_custom_btn = 2131230846;
        public static final int arrow_down;
        public static final int arrow_left;
        public static final int arrow_right;
        public static final int arrow_up;
        public static final int border_background = 2131230940;
        public static final int checked = 2131230977;
        public static final int clear_custom_btn = 2131230981;
        public static final int custom_btn = 2131231012;
        public static final int custom_checkbox = 2131231013;
        public static final int custom_tv = 2131231014;
        public static final int dialog_background;
        public static final int erricon = 2131231036;
        public static final int ic_back_button = 2131231055;
        public static final int ic_capture = 2131231080;
        public static final int ic_down_button = 2131231101;
        public static final int ic_face;
        public static final int ic_face_straight;
        public static final int ic_face_turn_down;
        public static final int ic_face_turn_left;
        public static final int ic_face_turn_right;
        public static final int ic_face_turn_up;
        public static final int ic_identification_chip;
        public static final int ic_powered_by = 2131231177;
        public static final int ic_search = 2131231190;
        public static final int linear_divider = 2131231273;
        public static final int unchecked = 2131231407;
        public static final int upload_pdf_btn = 2131231408;
        public static final int white_border = 2131231419;

        static {
            // Fills the twelve blank finals of drawable. The four arrow entries take consecutive
            // values, and the six ic_face entries take 2131231104 through 2131231109 in
            // declaration order.
            arrow_down = 2131230848;
            arrow_left = 2131230849;
            arrow_right = 2131230850;
            arrow_up = 2131230851;
            dialog_background = 2131231021;
            ic_face = 2131231104;
            ic_face_straight = 2131231105;
            ic_face_turn_down = 2131231106;
            ic_face_turn_left = 2131231107;
            ic_face_turn_right = 2131231108;
            ic_face_turn_up = 2131231109;
            ic_identification_chip = 2131231123;
        }

        private drawable() {
        }
    }

    /**
     * View identifiers. Four are inline constants; the other twenty-seven are blank finals copied
     * from R.id in the static block.
     */
    public static final class id {
        public static final int animationCurrentOrderArrow;
        public static final int animation_current_order;
        public static final int auto_selfie_layout = 2131361921;
        public static final int bottom_layout = 2131361959;
        public static final int btnCapture;
        public static final int camera_preview;
        public static final int canvasLL;
        public static final int confirm;
        public static final int counter_text;
        public static final int error_message;
        public static final int image_view_powered;
        public static final int img_gif;
        public static final int lly_loader_view;
        public static final int loader_textView;
        public static final int manual_capture_bttn;
        public static final int manual_cropper;
        public static final int messageText;
        public static final int messageTextView;
        public static final int oval_camera_view;
        public static final int oval_view;
        public static final int parent_image_capture = 2131362618;
        public static final int polygon_view;
        public static final int pose_estimation_layout = 2131362656;
        public static final int powered_by_amani;
        public static final int previewView;
        public static final int progress_bar;
        public static final int selfie_view;
        public static final int smallViewLayout;
        public static final int try_again;
        public static final int viewChip;
        public static final int window_view;

        static {
            // Reads each value from R.id at class initialization instead of writing a literal, so
            // these fields always equal R's, and R is loaded before id is first used.
            // TextLoaderBindingImpl keys its view lookup on progress_bar, loader_textView and
            // img_gif from this list.
            animationCurrentOrderArrow = R.id.animationCurrentOrderArrow;
            animation_current_order = R.id.animation_current_order;
            btnCapture = R.id.btnCapture;
            camera_preview = R.id.camera_preview;
            canvasLL = R.id.canvasLL;
            confirm = R.id.confirm;
            counter_text = R.id.counter_text;
            error_message = R.id.error_message;
            image_view_powered = R.id.image_view_powered;
            img_gif = R.id.img_gif;
            lly_loader_view = R.id.lly_loader_view;
            loader_textView = R.id.loader_textView;
            manual_capture_bttn = R.id.manual_capture_bttn;
            manual_cropper = R.id.manual_cropper;
            messageText = R.id.messageText;
            messageTextView = R.id.messageTextView;
            oval_camera_view = R.id.oval_camera_view;
            oval_view = R.id.oval_view;
            polygon_view = R.id.polygon_view;
            powered_by_amani = R.id.powered_by_amani;
            previewView = R.id.previewView;
            progress_bar = R.id.progress_bar;
            selfie_view = R.id.selfie_view;
            smallViewLayout = R.id.smallViewLayout;
            try_again = R.id.try_again;
            viewChip = R.id.viewChip;
            window_view = R.id.window_view;
        }

        private id() {
        }
    }

    /**
     * Layout identifiers. view_text_loader is the value TextLoaderBinding passes to
     * inflateInternal and bind, so the number here decides which layout those calls use.
     */
    public static final class layout {
        public static final int frag_slefie_capture;
        public static final int fragment_auto_selfie_capture;
        public static final int fragment_document;
        public static final int image_capture;
        public static final int powered_by_amani = 2131558702;
        public static final int selfie_pose_estimation_fragment;
        public static final int signature_fragment;
        public static final int view_text_loader;

        static {
            // Assigns the seven blank finals of layout; powered_by_amani is the only inline
            // constant in this holder.
            frag_slefie_capture = 2131558473;
            fragment_auto_selfie_capture = 2131558483;
            fragment_document = 2131558493;
            image_capture = 2131558548;
            selfie_pose_estimation_fragment = 2131558724;
            signature_fragment = 2131558725;
            view_text_loader = 2131558734;
        }

        private layout() {
        }
    }

    /**
     * Identifiers of raw resources; all five are inline constants, and this holder has no static
     * block.
     */
    public static final class raw {
        public static final int face_recognition = 2131951617;
        public static final int nfc_animation = 2131951622;
        public static final int nfc_done = 2131951623;
        public static final int trback = 2131951627;
        public static final int trfront = 2131951628;

        private raw() {
        }
    }

    /**
     * String identifiers. Ten are blank finals assigned in the static block below and the rest are
     * inline constants; either kind holds an int id, not the text itself.
     */
    public static final class string {
        public static final int action_settings;
        public static final int address = 2132017194;
        public static final int amani = 2132017257;
        public static final int app_name;
        public static final int approve = 2132017270;
        public static final int back_button = 2132017271;
        public static final int button_ok = 2132017286;
        public static final int cancel;
        public static final int check_documents_and_increase_limit_in_48_hours = 2132017335;
        public static final int clear = 2132017336;
        public static final int complete_steps = 2132017368;
        public static final int completed = 2132017369;
        /**
         * A separate field from id.confirm despite the shared name, so qualify it by its holder
         * class. The same applies to try_again, which also appears in both string and id.
         */
        public static final int confirm;
        public static final int confirm_digital_contract = 2132017371;
        public static final int confirmation_message_when_reading_complete = 2132017372;
        public static final int congratulations = 2132017373;
        public static final int continue_btn = 2132017388;
        public static final int contract_textview = 2132017390;
        public static final int country = 2132017393;
        public static final int crop_manually = 2132017402;
        public static final int digital_sign_descrption = 2132017449;
        public static final int district = 2132017451;
        public static final int downloadAgain = 2132017469;
        public static final int downloadCompleted = 2132017470;
        public static final int downloadFailed = 2132017471;
        public static final int downloadStarted = 2132017472;
        public static final int download_Pdf = 2132017473;
        public static final int download_contract = 2132017474;
        public static final int error = 2132017487;
        public static final int error_input = 2132017505;
        public static final int error_read = 2132017514;
        public static final int face_not_inside = 2132017551;
        public static final int face_not_straight = 2132017552;
        public static final int face_too_far = 2132017553;
        public static final int front_side_of_your_id = 2132017568;
        public static final int hold_stable = 2132017597;
        public static final int hold_your_card = 2132017598;
        public static final int image_base_64 = 2132017617;
        public static final int info_loading = 2132017620;
        public static final int info_scan_passport = 2132017621;
        public static final int information_screen_desc = 2132017622;
        public static final int information_screen_desc2 = 2132017623;
        public static final int input_date_of_birth = 2132017624;
        public static final int input_expiration_date = 2132017625;
        public static final int input_passport_number = 2132017626;
        public static final int keep_still = 2132017628;
        public static final int max_attempt = 2132017715;
        public static final int mrz_not_found = 2132017732;
        public static final int need_basic_information_for_digital_contract = 2132017799;
        public static final int network_error_msg;
        public static final int nfc = 2132017807;
        public static final int nfc_continue = 2132017808;
        public static final int nfc_failed = 2132017809;
        public static final int nfc_failed_description = 2132017810;
        public static final int nfc_hold = 2132017811;
        public static final int nfc_scanning_started = 2132017812;
        public static final int no_data_present = 2132017813;
        public static final int no_nfc_text = 2132017814;
        public static final int not_connected_to_internet = 2132017815;
        public static final int num1 = 2132017828;
        public static final int num2 = 2132017829;
        public static final int num3 = 2132017830;
        public static final int occupation = 2132017831;
        public static final int ok;
        public static final int openFolder = 2132017837;
        public static final int pc_step1 = 2132017866;
        public static final int pc_step2 = 2132017867;
        public static final int pc_step3 = 2132017868;
        public static final int permission_denied;
        public static final int permission_description = 2132017877;
        public static final int permission_title = 2132017878;
        public static final int please_change_permission_settings;
        public static final int please_enable_nfc = 2132017881;
        public static final int please_wait;
        public static final int powered_by = 2132017884;
        public static final int pref_key_camera_live_viewport = 2132017887;
        public static final int province = 2132017915;
        public static final int read_the_contract_and_approve = 2132017923;
        public static final int result_first_name = 2132017950;
        public static final int result_gender = 2132017951;
        public static final int result_last_name = 2132017952;
        public static final int result_nationality = 2132017953;
        public static final int result_state = 2132017954;
        public static final int search_city = 2132018005;
        public static final int search_occupation = 2132018007;
        public static final int search_province = 2132018008;
        public static final int select_city = 2132018013;
        public static final int select_city_first = 2132018014;
        public static final int select_country = 2132018015;
        public static final int select_country_first = 2132018016;
        public static final int select_document_type = 2132018017;
        public static final int select_province = 2132018018;
        public static final int selfie_alert_desc = 2132018020;
        public static final int selfie_alert_title = 2132018021;
        public static final int selfie_alert_try_again = 2132018022;
        public static final int selfie_information_title = 2132018023;
        public static final int selfie_title = 2132018024;
        public static final int sharing_form_url = 2132018025;
        public static final int sign_contract = 2132018028;
        public static final int signature_blank = 2132018029;
        public static final int technical_error_msg;
        public static final int to_complete_process_need_signed_contract = 2132018156;
        public static final int to_continue_enable_nfc = 2132018157;
        public static final int touch_to_read_nfc = 2132018164;
        public static final int try_again = 2132018248;
        public static final int turn_down = 2132018249;
        public static final int turn_left = 2132018250;
        public static final int turn_right = 2132018251;
        public static final int turn_up = 2132018252;
        public static final int upload = 2132018254;
        public static final int uploadPDF = 2132018255;
        public static final int upload_id = 2132018256;
        public static final int upload_physical_contract = 2132018257;
        public static final int upload_signed_contract = 2132018258;
        public static final int upload_sucess = 2132018259;
        public static final int you_completed_all_the_steps = 2132018297;

        static {
            // Assigns the ten blank finals of string, in the order they were declared.
            action_settings = 2132017193;
            app_name = 2132017263;
            cancel = 2132017316;
            confirm = 2132017370;
            network_error_msg = 2132017800;
            ok = 2132017834;
            permission_denied = 2132017876;
            please_change_permission_settings = 2132017880;
            please_wait = 2132017882;
            technical_error_msg = 2132018110;
        }

        private string() {
        }
    }

    /**
     * Style identifiers; BaseAlertDialogTheme is the only one assigned in the static block.
     */
    public static final class style {
        public static final int AppTheme = 2132082704;
        public static final int BaseAlertDialogTheme;
        public static final int ToolbarTheme = 2132083558;

        static {
            BaseAlertDialogTheme = 2132082988;
        }

        private style() {
        }
    }

    /**
     * The AmaniStyleable attribute set: the array lists attribute ids, and each AmaniStyleable_
     * constant is a position in it. For example, AmaniStyleable[AmaniStyleable_text_color] is
     * AmaniStyleable[2], which is 2130969979, the same value as attr.text_color.
     */
    public static final class styleable {
        /**
         * Index 0 of AmaniStyleable, which matches attr.button_color. Unlike its two neighbours it
         * is a blank final set in the static block, so it is not a compile-time constant.
         */
        public static final int AmaniStyleable_button_color;
        public static final int AmaniStyleable_roundedShape = 1;
        public static final int AmaniStyleable_text_color = 2;
        /**
         * final fixes only the reference; the three index constants above rely on the elements
         * keeping this order.
         */
        public static final int[] AmaniStyleable;

        static {
            AmaniStyleable_button_color = 0;
            // The literals repeat attr.button_color, attr.roundedShape and attr.text_color at
            // indexes 0, 1 and 2 rather than referencing those fields, so any edit to attr must be
            // copied here.
            AmaniStyleable = new int[]{2130968757, 2130969710, 2130969979};
        }

        private styleable() {
        }
    }
}
