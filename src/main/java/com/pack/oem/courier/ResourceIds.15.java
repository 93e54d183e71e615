package com.pack.oem.courier;

/**
 * Every field here is a static final int set to a literal, so it is a compile-time constant, and
 * javac copies its value into each class that reads it. If a number changes here, callers compiled
 * earlier keep the old number until they are recompiled too. Each nested class keeps its values
 * inside its own block of 65536, so no value is shared between classes.
 */
public final class ResourceIds {
    /**
     * Array2 holds 15 constants that cover 2131165184 through 2131165198. Each value is used
     * exactly once and there are no gaps, so the next unused value is 2131165199. The block starts
     * 65536 below Bool's first value.
     */
    public static final class Array2 {

           public static final int express_sencond_delivery_cause = 2131165184;
           public static final int express_signture_type = 2131165185;
           public static final int array_getPhoto = 2131165189;
           public static final int array_user_center_list = 2131165190;
           public static final int express_refuse_recv_cause = 2131165191;
           public static final int express_refuse_sign_cause = 2131165192;
           public static final int goodType = 2131165193;
           public static final int orderStatus = 2131165194;
           public static final int payType = 2131165195;
           public static final int payment_entries = 2131165196;
           public static final int payment_sendTime = 2131165197;
           public static final int response_type = 2131165198;
           /**
            * These three take 2131165186 to 2131165188. That fills the gap between
            * express_signture_type and array_getPhoto, so file order here is not numeric order.
            * Check the whole list, not just the last line, before picking a new value.
            */
           public static final int member_types = 2131165186;
           public static final int select_times = 2131165187;
           public static final int tools = 2131165188;
       }
    
       /**
        * Color2 holds 286 constants that cover 2131361792 through 2131362077 with no gap and no
        * repeat, so the next unused value is 2131362078. The block starts 131072, two blocks of
        * 65536, above Bool's first value.
        */
       public static final class Color2 {

           /**
            * This entry takes the lowest value in the class even though it breaks alphabetical
            * order. The run from actionBar_backColor onward starts at 2131361793.
            */
           public static final int crop__selector_pressed = 2131361792;
           public static final int actionBar_backColor = 2131361793;
           public static final int actionBar_btnNor = 2131361794;
           public static final int actionBar_btnSel = 2131361795;
           public static final int alert = 2131361796;
           public static final int aliceblue = 2131361797;
           public static final int antiquewhite = 2131361798;
           public static final int app_btnTextColor = 2131361799;
           public static final int app_textColor = 2131361800;
           public static final int app_textColor_recevie = 2131361801;
           public static final int app_textColor_recevie_readed = 2131361802;
           public static final int app_textColor_send = 2131361803;
           public static final int app_textColor_send_readed = 2131361804;
           public static final int app_textColor_simple = 2131361805;
           public static final int app_textColor_task = 2131361806;
           public static final int app_textColor_waybill_prompt = 2131361807;
           public static final int aqua = 2131361808;
           public static final int aquamarine = 2131361809;
           public static final int azure = 2131361810;
           public static final int back_layout_photo = 2131361811;
           public static final int back_login_header = 2131361812;
           public static final int back_view_photo = 2131361813;
           public static final int background_color = 2131361814;
           public static final int beige = 2131361815;
           public static final int bg_btn_accept_color = 2131361816;
           public static final int bg_btn_blue_color = 2131361817;
           public static final int bg_btn_green_light_color = 2131361818;
           public static final int bg_btn_refuse_color = 2131361819;
           public static final int bg_page_default = 2131361820;
           public static final int bisque = 2131361821;
           public static final int black = 2131361822;
           public static final int blanchedalmond = 2131361823;
           public static final int blue = 2131361824;
           public static final int blueviolet = 2131361825;
           public static final int brown = 2131361826;
           public static final int burlywood = 2131361827;
           public static final int cadetblue = 2131361828;
           public static final int chartreuse = 2131361829;
           public static final int chocolate = 2131361830;
           public static final int colorStyle = 2131361831;
           public static final int colorStyleDisable = 2131361832;
           /**
            * colorStylePresed and colorStylePressed are two separate constants with adjacent
            * values, 2131361833 and 2131361834. Renaming one to the other's spelling would create
            * a duplicate field name.
            */
           public static final int colorStylePresed = 2131361833;
           public static final int colorStylePressed = 2131361834;
           /**
            * The two entries without a suffix, this one and common_google_signin_btn_text_light,
            * hold the two highest values, 2131362076 and 2131362077. The _default, _disabled,
            * _focused and _pressed entries below continue the main run from 2131361835.
            */
           public static final int common_google_signin_btn_text_dark = 2131362076;
           public static final int common_google_signin_btn_text_dark_default = 2131361835;
           public static final int common_google_signin_btn_text_dark_disabled = 2131361836;
           public static final int common_google_signin_btn_text_dark_focused = 2131361837;
           public static final int common_google_signin_btn_text_dark_pressed = 2131361838;
           public static final int common_google_signin_btn_text_light = 2131362077;
           public static final int common_google_signin_btn_text_light_default = 2131361839;
           public static final int common_google_signin_btn_text_light_disabled = 2131361840;
           public static final int common_google_signin_btn_text_light_focused = 2131361841;
           public static final int common_google_signin_btn_text_light_pressed = 2131361842;
           public static final int confirm = 2131361843;
           public static final int contents_text = 2131361844;
           public static final int coral = 2131361845;
           public static final int cornflowerblue = 2131361846;
           public static final int cornsilk = 2131361847;
           public static final int crimson = 2131361848;
           public static final int crop__button_bar = 2131361849;
           public static final int crop__button_text = 2131361850;
           public static final int crop__selector_focused = 2131361851;
           public static final int cyan = 2131361852;
           public static final int darkblue = 2131361853;
           public static final int darkcyan = 2131361854;
           public static final int darkgoldenrod = 2131361855;
           public static final int darkgray = 2131361856;
           public static final int darkgreen = 2131361857;
           /**
            * Pairs such as darkgray/darkgrey and dimgray/dimgrey are distinct constants with
            * adjacent values, so choose by the exact spelling.
            */
           public static final int darkgrey = 2131361858;
           public static final int darkkhaki = 2131361859;
           public static final int darkmagenta = 2131361860;
           public static final int darkolivegreen = 2131361861;
           public static final int darkorange = 2131361862;
           public static final int darkorchid = 2131361863;
           public static final int darkred = 2131361864;
           public static final int darksalmon = 2131361865;
           public static final int darkseagreen = 2131361866;
           public static final int darkslateblue = 2131361867;
           public static final int darkslategray = 2131361868;
           public static final int darkslategrey = 2131361869;
           public static final int darkturquoise = 2131361870;
           public static final int darkviolet = 2131361871;
           public static final int deeppink = 2131361872;
           public static final int deepskyblue = 2131361873;
           public static final int device_list_item_bg = 2131361874;
           public static final int dialog_cancel = 2131361875;
           public static final int dialog_info = 2131361876;
           public static final int dialog_sure = 2131361877;
           public static final int dimgray = 2131361878;
           public static final int dimgrey = 2131361879;
           public static final int dodgerblue = 2131361880;
           public static final int encode_view = 2131361881;
           public static final int f8 = 2131361882;
           public static final int firebrick = 2131361883;
           public static final int floralwhite = 2131361884;
           public static final int forestgreen = 2131361885;
           public static final int fuchsia = 2131361886;
           public static final int gainsboro = 2131361887;
           public static final int ghostwhite = 2131361888;
           public static final int gold = 2131361889;
           public static final int goldenrod = 2131361890;
           public static final int gray = 2131361891;
           public static final int green = 2131361892;
           public static final int green_circle = 2131361893;
           public static final int greenyellow = 2131361894;
           public static final int grey = 2131361895;
           public static final int greytran = 2131361896;
           public static final int help_button_view = 2131361897;
           public static final int help_view = 2131361898;
           public static final int honeydew = 2131361899;
           public static final int hotpink = 2131361900;
           public static final int indianred = 2131361901;
           public static final int indigo = 2131361902;
           public static final int info = 2131361903;
           public static final int ivory = 2131361904;
           public static final int khaki = 2131361905;
           public static final int launch_edit_bg = 2131361906;
           public static final int lavender = 2131361907;
           public static final int lavenderblush = 2131361908;
           public static final int lawngreen = 2131361909;
           public static final int left_slide_header_back_color = 2131361910;
           public static final int lemonchiffon = 2131361911;
           public static final int lightblue = 2131361912;
           public static final int lightcoral = 2131361913;
           public static final int lightcyan = 2131361914;
           public static final int lightgoldenrodyellow = 2131361915;
           public static final int lightgray = 2131361916;
           public static final int lightgreen = 2131361917;
           public static final int lightgrey = 2131361918;
           /**
            * lightgrey1 is a separate constant from lightgrey, one value higher.
            */
           public static final int lightgrey1 = 2131361919;
           public static final int lightpink = 2131361920;
           public static final int lightsalmon = 2131361921;
           public static final int lightseagreen = 2131361922;
           public static final int lightskyblue = 2131361923;
           public static final int lightslategray = 2131361924;
           public static final int lightslategrey = 2131361925;
           public static final int lightsteelblue = 2131361926;
           public static final int lightyellow = 2131361927;
           public static final int lime = 2131361928;
           public static final int limegreen = 2131361929;
           public static final int line_listdevider = 2131361930;
           public static final int line_top_shadeline = 2131361931;
           public static final int linen = 2131361932;
           public static final int magenta = 2131361933;
           public static final int main_left_back_color = 2131361934;
           public static final int maroon = 2131361935;
           public static final int md__defaultBackground = 2131361936;
           public static final int mediumaquamarine = 2131361937;
           public static final int mediumblue = 2131361938;
           public static final int mediumorchid = 2131361939;
           public static final int mediumpurple = 2131361940;
           public static final int mediumseagreen = 2131361941;
           public static final int mediumslateblue = 2131361942;
           public static final int mediumspringgreen = 2131361943;
           public static final int mediumturquoise = 2131361944;
           public static final int mediumvioletred = 2131361945;
           public static final int midnightblue = 2131361946;
           public static final int mintcream = 2131361947;
           public static final int mistyrose = 2131361948;
           public static final int moccasin = 2131361949;
           public static final int navajowhite = 2131361950;
           public static final int navy = 2131361951;
           public static final int new_background = 2131361952;
           public static final int new_bg_pressed = 2131361953;
           public static final int new_bg_unenable = 2131361954;
           public static final int new_bg_unpressed = 2131361955;
           public static final int new_btn_selected = 2131361956;
           public static final int new_each_column_press = 2131361957;
           public static final int new_line_bg = 2131361958;
           public static final int new_main_bottom_text = 2131361959;
           public static final int new_print_btn_pressed = 2131361960;
           public static final int new_print_btn_storke = 2131361961;
           public static final int new_print_btn_unenable = 2131361962;
           public static final int new_print_btn_unpressed = 2131361963;
           public static final int new_refuse_btn_press = 2131361964;
           public static final int new_select_word = 2131361965;
           public static final int new_task_hint = 2131361966;
           public static final int new_task_mark_qu_bg = 2131361967;
           public static final int new_title_background = 2131361968;
           public static final int new_update_phone_code_bg = 2131361969;
           public static final int new_word = 2131361970;
           public static final int oldlace = 2131361971;
           public static final int olive = 2131361972;
           public static final int olivedrab = 2131361973;
           public static final int orage_bg_default = 2131361974;
           public static final int orage_bg_pressed = 2131361975;
           public static final int orage_bg_unenable = 2131361976;
           public static final int orange = 2131361977;
           public static final int orangered = 2131361978;
           public static final int orchid = 2131361979;
           public static final int order_cod = 2131361980;
           public static final int order_pay_alipay = 2131361981;
           public static final int order_pay_cash = 2131361982;
           public static final int order_pay_daofu = 2131361983;
           public static final int order_pay_huiyuan = 2131361984;
           public static final int order_pay_jifu = 2131361985;
           public static final int order_pay_month = 2131361986;
           public static final int order_pay_weixin = 2131361987;
           public static final int order_word_bg_1 = 2131361988;
           public static final int order_word_bg_2 = 2131361989;
           public static final int order_word_bg_3 = 2131361990;
           public static final int order_word_bg_4 = 2131361991;
           public static final int order_word_bg_5 = 2131361992;
           public static final int palegoldenrod = 2131361993;
           public static final int palegreen = 2131361994;
           public static final int paleturquoise = 2131361995;
           public static final int palevioletred = 2131361996;
           public static final int papayawhip = 2131361997;
           public static final int peachpuff = 2131361998;
           public static final int peru = 2131361999;
           public static final int photo_btm_black = 2131362000;
           public static final int pink = 2131362001;
           public static final int plum = 2131362002;
           public static final int popup_back_normal = 2131362003;
           public static final int popup_back_pressed = 2131362004;
           public static final int popup_text_color = 2131362005;
           public static final int possible_result_points = 2131362006;
           public static final int powderblue = 2131362007;
           public static final int purple = 2131362008;
           public static final int red = 2131362009;
           public static final int reg_agreenColor = 2131362010;
           public static final int result_image_border = 2131362011;
           public static final int result_minor_text = 2131362012;
           public static final int result_points = 2131362013;
           public static final int result_text = 2131362014;
           public static final int result_view = 2131362015;
           public static final int rosybrown = 2131362016;
           public static final int royalblue = 2131362017;
           public static final int saddlebrown = 2131362018;
           public static final int sales_slip_bg_color = 2131362019;
           public static final int salmon = 2131362020;
           public static final int sandybrown = 2131362021;
           public static final int sbc_header_text = 2131362022;
           public static final int sbc_header_view = 2131362023;
           public static final int sbc_layout_view = 2131362024;
           public static final int sbc_list_item = 2131362025;
           public static final int sbc_page_number_text = 2131362026;
           public static final int sbc_snippet_text = 2131362027;
           public static final int seagreen = 2131362028;
           public static final int search_bg = 2131362029;
           public static final int seashell = 2131362030;
           public static final int select_role_btn_press = 2131362031;
           public static final int share_text = 2131362032;
           public static final int share_view = 2131362033;
           public static final int sienna = 2131362034;
           public static final int silver = 2131362035;
           public static final int skyblue = 2131362036;
           public static final int slateblue = 2131362037;
           public static final int slategray = 2131362038;
           public static final int slategrey = 2131362039;
           public static final int snow = 2131362040;
           public static final int springgreen = 2131362041;
           public static final int status_text = 2131362042;
           public static final int status_view = 2131362043;
           public static final int steelblue = 2131362044;
           public static final int store_black_tv = 2131362045;
           public static final int store_fail_blue = 2131362046;
           public static final int tab_selected_bg = 2131362047;
           public static final int tan = 2131362048;
           public static final int teal = 2131362049;
           public static final int text_black = 2131362050;
           public static final int text_color = 2131362051;
           public static final int thistle = 2131362052;
           public static final int title_background = 2131362053;
           public static final int title_text_color = 2131362054;
           public static final int title_write_background = 2131362055;
           public static final int tomato = 2131362056;
           public static final int top_title_time = 2131362057;
           public static final int transparent = 2131362058;
           public static final int turquoise = 2131362059;
           public static final int upd_phone_editColor = 2131362060;
           public static final int user_center_header_back_color = 2131362061;
           public static final int viewfinder_frame = 2131362062;
           public static final int viewfinder_laser = 2131362063;
           public static final int viewfinder_mask = 2131362064;
           public static final int violet = 2131362065;
           public static final int welcome_nor = 2131362066;
           public static final int welcome_selected = 2131362067;
           public static final int wheat = 2131362068;
           public static final int white = 2131362069;
           public static final int whitesmoke = 2131362070;
           public static final int word_gray = 2131362071;
           public static final int yellow = 2131362072;
           public static final int yipai_bg = 2131362073;
           public static final int yishou_bg = 2131362074;
           public static final int zhiliu_bg = 2131362075;
       }
       /**
        * Unlike the other classes, Dimen is not contiguous. It holds 2131296301, 2131296604 and an
        * unbroken run of 101 values from 2131297128 to 2131297228. Values between these are not
        * listed here, so this class alone does not show whether a value in a gap is free. Its
        * block starts at 2131296256, which is 65536 above Bool's first value.
        */
       public static final class Dimen {

           /**
            * handle_paintSize stands apart from the run that starts at title_textCtSize_854x480.
            * It sits 524 below that run's first value.
            */
           public static final int handle_paintSize = 2131296604;
           /**
            * Each size family has a plain name plus one constant per screen suffix. Most families
            * have six suffixes: 1280x720, 1280x800, 1920x1080, 800x480, 854x480 and 960x540.
            * title_textSize also has 1794x1080. title_textCtSize has only 854x480 and 960x540,
            * with no plain entry. A suffix missing from a family has no constant to refer to.
            */
           public static final int title_textCtSize_854x480 = 2131297128;
           public static final int title_textCtSize_960x540 = 2131297129;
           public static final int title_textSize = 2131297130;
           public static final int title_textSize_1280x720 = 2131297131;
           public static final int title_textSize_1280x800 = 2131297132;
           public static final int title_textSize_1794x1080 = 2131297133;
           public static final int title_textSize_1920x1080 = 2131297134;
           public static final int title_textSize_800x480 = 2131297135;
           public static final int title_textSize_854x480 = 2131297136;
           public static final int title_textSize_960x540 = 2131297137;
           /**
            * From here to waybill_remark_height_960x540, each family takes seven consecutive
            * values in the order plain, 1280x720, 1280x800, 1920x1080, 800x480, 854x480, 960x540.
            * For example, user_headerBtmHeight is 2131297138 and its 960x540 entry is 2131297144.
            */
           public static final int user_headerBtmHeight = 2131297138;
           public static final int user_headerBtmHeight_1280x720 = 2131297139;
           public static final int user_headerBtmHeight_1280x800 = 2131297140;
           public static final int user_headerBtmHeight_1920x1080 = 2131297141;
           public static final int user_headerBtmHeight_800x480 = 2131297142;
           public static final int user_headerBtmHeight_854x480 = 2131297143;
           public static final int user_headerBtmHeight_960x540 = 2131297144;
           public static final int user_headerBtm_itemOffset = 2131297145;
           public static final int user_headerBtm_itemOffset_1280x720 = 2131297146;
           public static final int user_headerBtm_itemOffset_1280x800 = 2131297147;
           public static final int user_headerBtm_itemOffset_1920x1080 = 2131297148;
           public static final int user_headerBtm_itemOffset_800x480 = 2131297149;
           public static final int user_headerBtm_itemOffset_854x480 = 2131297150;
           public static final int user_headerBtm_itemOffset_960x540 = 2131297151;
           /**
            * user_headerBtm_itemoff and user_headerBtm_itemOffset are different families with
            * different values. Java names are case-sensitive and these also differ in length, so
            * neither one refers to the other.
            */
           public static final int user_headerBtm_itemoff = 2131297152;
           public static final int user_headerBtm_itemoff_1280x720 = 2131297153;
           public static final int user_headerBtm_itemoff_1280x800 = 2131297154;
           public static final int user_headerBtm_itemoff_1920x1080 = 2131297155;
           public static final int user_headerBtm_itemoff_800x480 = 2131297156;
           public static final int user_headerBtm_itemoff_854x480 = 2131297157;
           public static final int user_headerBtm_itemoff_960x540 = 2131297158;
           public static final int user_headerHeight = 2131297159;
           public static final int user_headerHeight_1280x720 = 2131297160;
           public static final int user_headerHeight_1280x800 = 2131297161;
           public static final int user_headerHeight_1920x1080 = 2131297162;
           public static final int user_headerHeight_800x480 = 2131297163;
           public static final int user_headerHeight_854x480 = 2131297164;
           public static final int user_headerHeight_960x540 = 2131297165;
           public static final int user_headerImg_padding = 2131297166;
           public static final int user_headerImg_padding_1280x720 = 2131297167;
           public static final int user_headerImg_padding_1280x800 = 2131297168;
           public static final int user_headerImg_padding_1920x1080 = 2131297169;
           public static final int user_headerImg_padding_800x480 = 2131297170;
           public static final int user_headerImg_padding_854x480 = 2131297171;
           public static final int user_headerImg_padding_960x540 = 2131297172;
           public static final int user_headerMarginTop = 2131297173;
           public static final int user_headerMarginTop_1280x720 = 2131297174;
           public static final int user_headerMarginTop_1280x800 = 2131297175;
           public static final int user_headerMarginTop_1920x1080 = 2131297176;
           public static final int user_headerMarginTop_800x480 = 2131297177;
           public static final int user_headerMarginTop_854x480 = 2131297178;
           public static final int user_headerMarginTop_960x540 = 2131297179;
           public static final int user_headerSize = 2131297180;
           public static final int user_headerSize_1280x720 = 2131297181;
           public static final int user_headerSize_1280x800 = 2131297182;
           public static final int user_headerSize_1920x1080 = 2131297183;
           public static final int user_headerSize_800x480 = 2131297184;
           public static final int user_headerSize_854x480 = 2131297185;
           public static final int user_headerSize_960x540 = 2131297186;
           public static final int user_itemHeight = 2131297187;
           public static final int user_itemHeight_1280x720 = 2131297188;
           public static final int user_itemHeight_1280x800 = 2131297189;
           public static final int user_itemHeight_1920x1080 = 2131297190;
           public static final int user_itemHeight_800x480 = 2131297191;
           public static final int user_itemHeight_854x480 = 2131297192;
           public static final int user_itemHeight_960x540 = 2131297193;
           public static final int user_itemPadding = 2131297194;
           public static final int user_itemPadding_1280x720 = 2131297195;
           public static final int user_itemPadding_1280x800 = 2131297196;
           public static final int user_itemPadding_1920x1080 = 2131297197;
           public static final int user_itemPadding_800x480 = 2131297198;
           public static final int user_itemPadding_854x480 = 2131297199;
           public static final int user_itemPadding_960x540 = 2131297200;
           public static final int user_item_btnWidth = 2131297201;
           public static final int user_item_btnWidth_1280x720 = 2131297202;
           public static final int user_item_btnWidth_1280x800 = 2131297203;
           public static final int user_item_btnWidth_1920x1080 = 2131297204;
           public static final int user_item_btnWidth_800x480 = 2131297205;
           public static final int user_item_btnWidth_854x480 = 2131297206;
           public static final int user_item_btnWidth_960x540 = 2131297207;
           public static final int user_item_imgSize = 2131297208;
           public static final int user_item_imgSize_1280x720 = 2131297209;
           public static final int user_item_imgSize_1280x800 = 2131297210;
           public static final int user_item_imgSize_1920x1080 = 2131297211;
           public static final int user_item_imgSize_800x480 = 2131297212;
           public static final int user_item_imgSize_854x480 = 2131297213;
           public static final int user_item_imgSize_960x540 = 2131297214;
           public static final int waybill_photo_marginLeftRight = 2131297215;
           public static final int waybill_photo_marginLeftRight_1280x720 = 2131297216;
           public static final int waybill_photo_marginLeftRight_1280x800 = 2131297217;
           public static final int waybill_photo_marginLeftRight_1920x1080 = 2131297218;
           public static final int waybill_photo_marginLeftRight_800x480 = 2131297219;
           public static final int waybill_photo_marginLeftRight_854x480 = 2131297220;
           public static final int waybill_photo_marginLeftRight_960x540 = 2131297221;
           public static final int waybill_remark_height = 2131297222;
           public static final int waybill_remark_height_1280x720 = 2131297223;
           public static final int waybill_remark_height_1280x800 = 2131297224;
           public static final int waybill_remark_height_1920x1080 = 2131297225;
           public static final int waybill_remark_height_800x480 = 2131297226;
           public static final int waybill_remark_height_854x480 = 2131297227;
           public static final int waybill_remark_height_960x540 = 2131297228;
   /**
    * app_btn_height holds the lowest value in Dimen, 45 above the block start of 2131296256, even
    * though it is listed last.
    */
   public static final int app_btn_height = 2131296301;
       }
    
       /**
        * Both fields are int, not boolean, and both values are positive. Using one directly as a
        * flag would always read as non-zero. The two values are consecutive, 2131230720 and
        * 2131230721, so the next unused value is 2131230722.
        */
       public static final class Bool {

           public static final int isStoreBleEnable = 2131230720;
           public static final int use_google_locate = 2131230721;
       }

    /**
     * Anim has the lowest block of all the classes. Its 30 constants run from 2130968576 to
     * 2130968605 in file order with no gap, so the next unused value is 2130968606. Array2 starts
     * 196608 higher, which is three blocks of 65536.
     */
    public static final class Anim {
        public static final int actionsheet_dialog_in = 2130968576;
        public static final int actionsheet_dialog_out = 2130968577;
        public static final int alpha = 2130968578;
        public static final int alpha_out = 2130968579;
        public static final int bottom_in = 2130968580;
        public static final int bottom_out = 2130968581;
        public static final int dialog_enter_anim = 2130968582;
        public static final int dialog_exit_anim = 2130968583;
        public static final int fade_in = 2130968584;
        public static final int fade_out = 2130968585;
        public static final int head_in = 2130968586;
        public static final int head_out = 2130968587;
        public static final int left_out = 2130968588;
        public static final int load_anim = 2130968589;
        public static final int push_bottom_in = 2130968590;
        public static final int push_bottom_out = 2130968591;
        public static final int right_in = 2130968592;
        public static final int slide_bottom_in = 2130968593;
        public static final int slide_bottom_out = 2130968594;
        public static final int slide_left_in = 2130968595;
        public static final int slide_left_out = 2130968596;
        public static final int slide_right_in = 2130968597;
        public static final int slide_right_out = 2130968598;
        public static final int slide_top_in = 2130968599;
        public static final int slide_top_out = 2130968600;
        public static final int top_in = 2130968601;
        public static final int top_out = 2130968602;
        /**
         * totalxml is in the same run as its neighbours, one above top_out, even though its name
         * does not follow their in/out pattern.
         */
        public static final int totalxml = 2130968603;
        public static final int view_in_left = 2130968604;
        public static final int view_out_right = 2130968605;
    }
}
