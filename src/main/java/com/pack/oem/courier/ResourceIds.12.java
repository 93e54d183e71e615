package com.pack.oem.courier;

// Drawable and dimension resource ids.
public final class ResourceIds {

	/**
	 * Each value follows the platform resource id layout 0xPPTTEEEE: package byte, type byte, then
	 * entry index. Every id in this class shares the prefix 0x7F02, so entries differ only in the
	 * low 16 bits.
	 */
	public static final class Drawable2 {
		/**
		 * Worked example: 2130837507 is 0x7F020003, that is package 0x7F, type 0x02 and entry 3.
		 * Because the package byte is below 0x80, every id here stays a positive int.
		 */
		public static final int add = 2130837507;
		public static final int amap_car = 2130837510;
		public static final int amap_end = 2130837511;
		public static final int amap_start = 2130837512;
		public static final int amap_through = 2130837513;
		public static final int app_back = 2130837517;
		public static final int app_express_sel_tag = 2130837522;
		public static final int batch_get_order_icon = 2130837544;
		public static final int btn_select_role_selector = 2130837613;
		public static final int btn_update = 2130837615;
		public static final int camera_right_input = 2130837620;
		public static final int camera_right_input_big = 2130837621;
		public static final int camera_right_tool_big = 2130837624;
		public static final int car_car = 2130837626;
		public static final int car_car_red = 2130837627;
		public static final int car_current_location = 2130837628;
		public static final int car_man = 2130837629;
		public static final int carry_money_code = 2130837633;
		public static final int carry_money_info = 2130837634;
		public static final int check_light_grey_selector_nor = 2130837642;
		public static final int check_light_grey_selector_sel = 2130837643;
		public static final int defalut_head = 2130837692;
		public static final int defalut_login_top = 2130837693;
		public static final int delete_bg = 2130837696;
		public static final int detail_already_get = 2130837697;
		public static final int detail_already_send = 2130837698;
		public static final int detail_cash = 2130837699;
		public static final int detail_huiyuan = 2130837700;
		public static final int detail_weixin = 2130837701;
		public static final int detail_yuejie = 2130837703;
		public static final int device_item_select = 2130837705;
		public static final int dot_blue = 2130837726;
		public static final int dot_green = 2130837727;
		public static final int dot_red = 2130837728;
		/**
		 * The names end and start are plain constants like the rest. No ordering or pairing
		 * between them is implied by their ids: end is 0x7F0200F0 and start is 0x7F02021E.
		 */
		public static final int end = 2130837744;
		public static final int evaluate_bg_selector = 2130837747;
		public static final int goods_photo = 2130837775;
		public static final int goods_photo_new = 2130837776;
		public static final int guide_1 = 2130837779;
		public static final int guide_2 = 2130837780;
		public static final int guide_3 = 2130837781;
		public static final int history_daishou = 2130837782;
		public static final int home_tool_selected = 2130837786;
		public static final int ic_dayin = 2130837791;
		public static final int ic_kefu = 2130837800;
		public static final int ic_luxian = 2130837809;
		public static final int ic_xiaoxi = 2130837820;
		public static final int icon_pay_type_alipay = 2130837827;
		public static final int icon_pay_type_cash = 2130837828;
		public static final int icon_pay_type_month = 2130837829;
		public static final int icon_pay_type_other = 2130837830;
		public static final int icon_pay_type_pos = 2130837831;
		public static final int icon_pay_type_push = 2130837832;
		public static final int icon_pay_type_vip = 2130837833;
		public static final int icon_pay_type_wechat = 2130837834;
		public static final int input_order_right = 2130837851;
		public static final int kuaijieshoujian = 2130837856;
		public static final int left_circle_gray = 2130837860;
		public static final int left_cricle = 2130837861;
		public static final int loadanim = 2130837871;
		public static final int location_marker = 2130837872;
		public static final int login_select = 2130837880;
		public static final int main_search = 2130837896;
		public static final int msg_other_left = 2130837908;
		public static final int new_bg_unenable = 2130837921;
		public static final int new_btn_oranger_selector = 2130837927;
		public static final int new_btn_selector = 2130837929;
		public static final int new_refuse_btn_selector = 2130837933;
		public static final int notify_icon = 2130837936;
		public static final int notify_small_icon = 2130837937;
		public static final int order_pay_cash_bg = 2130837952;
		public static final int order_pay_daofu_bg = 2130837953;
		public static final int order_pay_huiyuan_bg = 2130837954;
		public static final int order_pay_jifu_bg = 2130837955;
		public static final int order_pay_month_bg = 2130837956;
		public static final int order_pay_weixin_bg = 2130837957;
		public static final int order_word_bg_1 = 2130837961;
		public static final int order_word_bg_3 = 2130837963;
		public static final int order_word_bg_yipai = 2130837967;
		public static final int order_word_bg_yishou = 2130837968;
		public static final int pay_check_default = 2130837972;
		/**
		 * Declaration order is alphabetical, not numeric. photo_selector is 2130837982, while the
		 * two entries below it jump to 2130838153 and 2130838154.
		 */
		public static final int photo_selector = 2130837982;
		/**
		 * photo_selector_nor and photo_selector_sel hold higher entry indices (0x299, 0x29A) than
		 * yz_wode_selector (0x292), the last name in the list. Sorting these constants by name and
		 * by value gives different orders.
		 */
		public static final int photo_selector_nor = 2130838153;
		public static final int photo_selector_sel = 2130838154;
		public static final int popup_btm_btn_normal = 2130837983;
		public static final int popup_btm_btn_press = 2130837984;
		public static final int popup_btm_selector = 2130837985;
		public static final int popup_btn_normal = 2130837986;
		public static final int popup_btn_press = 2130837987;
		public static final int popup_btn_selector = 2130837988;
		public static final int popup_top_btn_normal = 2130837989;
		public static final int popup_top_btn_press = 2130837990;
		public static final int popup_top_selector = 2130837991;
		public static final int print_success_btn_selector = 2130837992;
		public static final int progress_bar = 2130837993;
		public static final int progressbar = 2130837994;
		public static final int qian = 2130837995;
		public static final int qingchu = 2130837996;
		public static final int qrcode = 2130837997;
		public static final int qrcode_scan_line = 2130837998;
		public static final int radio_company_nor = 2130837999;
		public static final int radio_company_sel = 2130838000;
		public static final int radio_nor = 2130838001;
		public static final int radio_sel = 2130838002;
		public static final int radio_selector = 2130838003;
		/**
		 * red_text_nor and red_text_pre continue the same out-of-sequence block (2130838155,
		 * 2130838156). They sit between radio_selector and refuse_checkbox_selector only by name.
		 */
		public static final int red_text_nor = 2130838155;
		public static final int red_text_pre = 2130838156;
		public static final int refuse_checkbox_selector = 2130838004;
		public static final int reg_bg_choose_company = 2130838005;
		public static final int reg_icon_key = 2130838006;
		public static final int reg_icon_key_new = 2130838007;
		public static final int reg_icon_pass = 2130838008;
		public static final int reg_icon_phone = 2130838009;
		public static final int reg_setpic = 2130838010;
		public static final int resp_icon_phone = 2130838011;
		public static final int resp_icon_uname = 2130838012;
		public static final int resp_icon_writepad = 2130838013;
		public static final int right_icon = 2130838014;
		public static final int ring_blue = 2130838015;
		public static final int ruku = 2130838016;
		public static final int ruku1 = 2130838017;
		public static final int scan_btn_nor = 2130838018;
		public static final int scan_btn_sel = 2130838019;
		public static final int scan_btn_selector = 2130838020;
		public static final int scan_code_edit = 2130838021;
		public static final int scan_right = 2130838022;
		public static final int search_edit_bg = 2130838023;
		public static final int search_order_contain_trans = 2130838024;
		public static final int search_order_img = 2130838025;
		public static final int select_courier_check_bg = 2130838026;
		public static final int select_courier_check_sel = 2130838027;
		public static final int select_type_dialog_bottom = 2130838028;
		public static final int selected_bg = 2130838029;
		public static final int selector_tab = 2130838030;
		public static final int serialport = 2130838031;
		public static final int shadow = 2130838032;
		/**
		 * shape_bg, at 2130838157, is the highest id in this class even though it appears
		 * mid-list. Any check that assumes yz_wode_selector is the largest drawable id would miss
		 * it.
		 */
		public static final int shape_bg = 2130838157;
		public static final int sign_bg = 2130838033;
		public static final int sign_bg_selector = 2130838034;
		public static final int sign_up_nodata = 2130838035;
		public static final int signture_icon = 2130838036;
		public static final int simple_notification_icon = 2130838037;
		public static final int slide_shawon = 2130838038;
		public static final int slidemenu_selector = 2130838039;
		public static final int sm_fail = 2130838040;
		public static final int sm_success = 2130838041;
		public static final int sm_tool_ques = 2130838042;
		public static final int sm_uploading = 2130838043;
		public static final int star_normal = 2130838044;
		public static final int star_selected = 2130838045;
		public static final int start = 2130838046;
		public static final int status_close = 2130838047;
		public static final int status_open = 2130838048;
		public static final int success_member_complete = 2130838049;
		public static final int swiping_card_bg = 2130838050;
		public static final int switch_btn_bg_green = 2130838051;
		public static final int switch_btn_bg_white = 2130838052;
		public static final int switch_btn_normal = 2130838053;
		public static final int switch_btn_pressed = 2130838054;
		public static final int switch_ic = 2130838055;
		public static final int switch_log_selector = 2130838056;
		public static final int switch_off = 2130838057;
		public static final int switch_on = 2130838058;
		public static final int switch_reg_selector = 2130838059;
		public static final int text_selector = 2130838060;
		public static final int textview_bg = 2130838061;
		public static final int texureblue = 2130838062;
		public static final int texuregreen = 2130838063;
		public static final int texurered = 2130838064;
		public static final int title_over_shap_nor = 2130838065;
		public static final int title_over_shap_sel = 2130838066;
		public static final int tool_0 = 2130838067;
		public static final int tool_add_member = 2130838068;
		public static final int tool_input = 2130838069;
		public static final int tool_money = 2130838070;
		public static final int tool_new_tas = 2130838071;
		public static final int tool_output = 2130838072;
		public static final int tool_paijian = 2130838073;
		public static final int tool_paijian_more = 2130838074;
		public static final int tool_paijian_upload = 2130838075;
		public static final int tool_ques = 2130838076;
		public static final int tool_recharge_member = 2130838077;
		public static final int tool_shoujian_upload = 2130838078;
		public static final int tool_zhiliu = 2130838079;
		public static final int tool_zhuandan = 2130838080;
		public static final int tool_zhuanjian = 2130838081;
		public static final int tools_new_sign = 2130838082;
		public static final int trans = 2130838083;
		public static final int union_pay_icon = 2130838084;
		public static final int up = 2130838085;
		public static final int upd_icon_msg = 2130838086;
		public static final int upd_icon_new = 2130838087;
		public static final int upd_icon_pass = 2130838088;
		public static final int upd_phone_send = 2130838089;
		public static final int update_phone_code = 2130838090;
		public static final int update_phone_phone = 2130838091;
		public static final int update_phone_pwd = 2130838092;
		public static final int update_pwd_new = 2130838093;
		public static final int update_pwd_old = 2130838094;
		public static final int upload_add = 2130838095;
		public static final int upload_bg_im = 2130838096;
		public static final int upload_pic = 2130838097;
		public static final int user_center_blue = 2130838098;
		public static final int user_center_commpany = 2130838099;
		public static final int user_center_edit = 2130838100;
		public static final int user_center_history = 2130838101;
		public static final int user_center_income = 2130838102;
		public static final int user_center_msg = 2130838103;
		public static final int user_center_paijian = 2130838104;
		public static final int user_center_registe = 2130838105;
		public static final int user_center_search = 2130838106;
		public static final int user_center_shoujian = 2130838107;
		public static final int user_center_sign = 2130838108;
		public static final int user_icon_address = 2130838109;
		public static final int user_icon_card = 2130838110;
		public static final int user_icon_msg = 2130838111;
		public static final int user_icon_msg_dot = 2130838112;
		public static final int user_icon_name = 2130838113;
		public static final int user_icon_phone = 2130838114;
		public static final int user_my_evaluate = 2130838115;
		public static final int user_my_feedback = 2130838116;
		public static final int user_update_luyou = 2130838117;
		public static final int user_update_pwd = 2130838118;
		public static final int user_zhineng_kefu = 2130838119;
		public static final int usert_center_operate = 2130838120;
		public static final int vertical_bg = 2130838121;
		public static final int voice = 2130838122;
		public static final int waybill_detail_pay_selector = 2130838123;
		public static final int waybill_info_edit = 2130838124;
		public static final int waybill_pay_nor = 2130838125;
		public static final int waybill_pay_sel = 2130838126;
		public static final int weinxin_success = 2130838127;
		public static final int weixin_fail = 2130838128;
		public static final int welcome = 2130838129;
		public static final int welcome_bg_nor = 2130838130;
		public static final int welcome_bg_sel = 2130838131;
		public static final int welcome_bg_selector = 2130838132;
		public static final int welcome_text_color_selector = 2130838133;
		public static final int wheel_bg = 2130838134;
		public static final int wheel_bg_holo = 2130838135;
		public static final int wheel_val = 2130838136;
		public static final int wheel_val_holo = 2130838137;
		public static final int white_corn_bg = 2130838138;
		public static final int wode = 2130838139;
		public static final int wode1 = 2130838140;
		public static final int xlistview_arrow = 2130838141;
		public static final int yz_chajian_selector = 2130838142;
		public static final int yz_chuku_selector = 2130838143;
		public static final int yz_launch_logo = 2130838144;
		public static final int yz_ruku_selector = 2130838145;
		public static final int yz_wode_selector = 2130838146;
	}

	/**
	 * Dimension ids share the prefix 0x7F09. Since that type byte differs from the 0x7F02 used for
	 * drawables, a dimension id can never equal a drawable id.
	 */
	public static final class Dimen {
		/**
		 * Worked example: 2131296257 is 0x7F090001, which is type 0x09 and entry 1. Entry 0 is not
		 * declared in this class.
		 */
		public static final int activity_horizontal_margin = 2131296257;
		public static final int activity_vertical_margin = 2131296258;
		public static final int address_add_itemHeight = 2131296259;
		/**
		 * Most dimension names come in groups of seven: a base name, then one variant per suffix
		 * such as _1280x720 or _960x540. The suffixes are only part of the name and are not parsed
		 * from it.
		 */
		public static final int address_add_itemHeight_1280x720 = 2131296260;
		public static final int address_add_itemHeight_1280x800 = 2131296261;
		public static final int address_add_itemHeight_1920x1080 = 2131296262;
		public static final int address_add_itemHeight_800x480 = 2131296263;
		public static final int address_add_itemHeight_854x480 = 2131296264;
		public static final int address_add_itemHeight_960x540 = 2131296265;
		public static final int address_item_defaultSize = 2131296266;
		public static final int address_item_defaultSize_1280x720 = 2131296267;
		public static final int address_item_defaultSize_1280x800 = 2131296268;
		public static final int address_item_defaultSize_1920x1080 = 2131296269;
		public static final int address_item_defaultSize_800x480 = 2131296270;
		public static final int address_item_defaultSize_854x480 = 2131296271;
		public static final int address_item_defaultSize_960x540 = 2131296272;
		public static final int address_item_margin = 2131296273;
		public static final int address_item_margin_1280x720 = 2131296274;
		public static final int address_item_margin_1280x800 = 2131296275;
		public static final int address_item_margin_1920x1080 = 2131296276;
		public static final int address_item_margin_800x480 = 2131296277;
		public static final int address_item_margin_854x480 = 2131296278;
		public static final int address_item_margin_960x540 = 2131296279;
		public static final int address_item_nameWidth = 2131296280;
		public static final int address_item_nameWidth_1280x720 = 2131296281;
		public static final int address_item_nameWidth_1280x800 = 2131296282;
		public static final int address_item_nameWidth_1920x1080 = 2131296283;
		public static final int address_item_nameWidth_800x480 = 2131296284;
		public static final int address_item_nameWidth_854x480 = 2131296285;
		public static final int address_item_nameWidth_960x540 = 2131296286;
		public static final int app_border_Width = 2131296287;
		public static final int app_border_Width_1280x720 = 2131296288;
		public static final int app_border_Width_1280x800 = 2131296289;
		public static final int app_border_Width_1920x1080 = 2131296290;
		public static final int app_border_Width_800x480 = 2131296291;
		public static final int app_border_Width_854x480 = 2131296292;
		public static final int app_border_Width_960x540 = 2131296293;
		public static final int app_btn_count_size = 2131296294;
		public static final int app_btn_count_size_1280x720 = 2131296295;
		public static final int app_btn_count_size_1280x800 = 2131296296;
		public static final int app_btn_count_size_1920x1080 = 2131296297;
		public static final int app_btn_count_size_800x480 = 2131296298;
		public static final int app_btn_count_size_854x480 = 2131296299;
		public static final int app_btn_count_size_960x540 = 2131296300;
		public static final int app_btn_height = 2131296301;
		public static final int app_btn_height_1280x720 = 2131296302;
		public static final int app_btn_height_1280x800 = 2131296303;
		public static final int app_btn_height_1920x1080 = 2131296304;
		public static final int app_btn_height_800x480 = 2131296305;
		public static final int app_btn_height_854x480 = 2131296306;
		public static final int app_btn_height_960x540 = 2131296307;
		public static final int app_center_Width = 2131296308;
		public static final int app_center_Width_1280x720 = 2131296309;
		public static final int app_center_Width_1280x800 = 2131296310;
		public static final int app_center_Width_1920x1080 = 2131296311;
		public static final int app_center_Width_800x480 = 2131296312;
		public static final int app_center_Width_854x480 = 2131296313;
		public static final int app_center_Width_960x540 = 2131296314;
		public static final int app_edit_height = 2131296315;
		public static final int app_edit_height_1280x720 = 2131296316;
		public static final int app_edit_height_1280x800 = 2131296317;
		public static final int app_edit_height_1920x1080 = 2131296318;
		public static final int app_edit_height_800x480 = 2131296319;
		public static final int app_edit_height_854x480 = 2131296320;
		public static final int app_edit_height_960x540 = 2131296321;
		public static final int app_edit_radius = 2131296322;
		public static final int app_edit_radius_1280x720 = 2131296323;
		public static final int app_edit_radius_1280x800 = 2131296324;
		public static final int app_edit_radius_1920x1080 = 2131296325;
		public static final int app_edit_radius_800x480 = 2131296326;
		public static final int app_edit_radius_854x480 = 2131296327;
		public static final int app_edit_radius_960x540 = 2131296328;
		public static final int app_header_border_width = 2131296329;
		public static final int app_header_border_width_1280x720 = 2131296330;
		public static final int app_header_border_width_1280x800 = 2131296331;
		public static final int app_header_border_width_1920x1080 = 2131296332;
		public static final int app_header_border_width_800x480 = 2131296333;
		public static final int app_header_border_width_854x480 = 2131296334;
		public static final int app_header_border_width_960x540 = 2131296335;
		public static final int app_imageSize = 2131296336;
		public static final int app_imageSize_1280x720 = 2131296337;
		public static final int app_imageSize_1280x800 = 2131296338;
		public static final int app_imageSize_1920x1080 = 2131296339;
		public static final int app_imageSize_800x480 = 2131296340;
		public static final int app_imageSize_854x480 = 2131296341;
		public static final int app_imageSize_960x540 = 2131296342;
		public static final int app_item_height = 2131296343;
		public static final int app_item_height_1280x720 = 2131296344;
		public static final int app_item_height_1280x800 = 2131296345;
		public static final int app_item_height_1920x1080 = 2131296346;
		public static final int app_item_height_800x480 = 2131296347;
		public static final int app_item_height_854x480 = 2131296348;
		public static final int app_item_height_960x540 = 2131296349;
		public static final int app_item_mHeight = 2131296350;
		public static final int app_item_mHeight_1280x720 = 2131296351;
		public static final int app_item_mHeight_1280x800 = 2131296352;
		public static final int app_item_mHeight_1920x1080 = 2131296353;
		public static final int app_item_mHeight_800x480 = 2131296354;
		public static final int app_item_mHeight_854x480 = 2131296355;
		public static final int app_item_mHeight_960x540 = 2131296356;
		public static final int app_line_Width = 2131296357;
		public static final int app_line_Width_1280x720 = 2131296358;
		public static final int app_line_Width_1280x800 = 2131296359;
		public static final int app_line_Width_1920x1080 = 2131296360;
		public static final int app_line_Width_800x480 = 2131296361;
		public static final int app_line_Width_854x480 = 2131296362;
		public static final int app_line_Width_960x540 = 2131296363;
		public static final int app_lt_padding = 2131296364;
		public static final int app_lt_padding_1280x720 = 2131296365;
		public static final int app_lt_padding_1280x800 = 2131296366;
		public static final int app_lt_padding_1920x1080 = 2131296367;
		public static final int app_lt_padding_800x480 = 2131296368;
		public static final int app_lt_padding_854x480 = 2131296369;
		public static final int app_lt_padding_960x540 = 2131296370;
		/**
		 * The names sort in ASCII order, where 'T' (0x54) comes before '_' (0x5F). That is why
		 * app_marginTop and its variants, 2131296372 to 2131296378, fall between app_margin
		 * (2131296371) and app_margin_1280x720 (2131296379).
		 */
		public static final int app_margin = 2131296371;
		public static final int app_marginTop = 2131296372;
		public static final int app_marginTop_1280x720 = 2131296373;
		public static final int app_marginTop_1280x800 = 2131296374;
		public static final int app_marginTop_1920x1080 = 2131296375;
		public static final int app_marginTop_800x480 = 2131296376;
		public static final int app_marginTop_854x480 = 2131296377;
		public static final int app_marginTop_960x540 = 2131296378;
		/**
		 * Here the app_margin variants resume after the whole app_marginTop group. The seven ids
		 * for app_margin are therefore split into 2131296371 plus 2131296379 to 2131296384, not
		 * one consecutive run.
		 */
		public static final int app_margin_1280x720 = 2131296379;
		public static final int app_margin_1280x800 = 2131296380;
		public static final int app_margin_1920x1080 = 2131296381;
		public static final int app_margin_800x480 = 2131296382;
		public static final int app_margin_854x480 = 2131296383;
		public static final int app_margin_960x540 = 2131296384;
		public static final int app_padding = 2131296385;
		public static final int app_padding_1280x720 = 2131296386;
		public static final int app_padding_1280x800 = 2131296387;
		public static final int app_padding_1920x1080 = 2131296388;
		public static final int app_padding_800x480 = 2131296389;
		public static final int app_padding_854x480 = 2131296390;
		public static final int app_padding_960x540 = 2131296391;
		/**
		 * The app_prew_width group shows only the base name and three variants (2131296392 to
		 * 2131296395). Unlike the groups above, it does not list all six suffixes.
		 */
		public static final int app_prew_width = 2131296392;
		public static final int app_prew_width_1280x720 = 2131296393;
		public static final int app_prew_width_1280x800 = 2131296394;
		/**
		 * 2131296395 is 0x7F09008B, entry 139. It is the highest dimension id declared here, and
		 * it matches the count of 139 consecutive dimension constants starting at entry 1.
		 */
		public static final int app_prew_width_1920x1080 = 2131296395;
	}
}
