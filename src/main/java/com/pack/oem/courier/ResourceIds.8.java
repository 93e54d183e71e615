package com.pack.oem.courier;

/**
 * Holder for nested groups of int constants; only Id2 is declared here. Every member is static, so
 * callers read them as ResourceIds.Id2.name and never need an instance.
 */
public final class ResourceIds {

	/** View id constants. */
	public static final class Id2 {
		/**
		 * Fields declared without a value are blank finals. Java requires each one to be assigned
		 * exactly once in a static initializer of Id2 before the class finishes initializing.
		 * Because they are not constant expressions, they cannot be used as case labels in a
		 * switch. Callers read their values at run time instead of having them copied in at
		 * compile time.
		 */
		public static final int member_success;
		public static final int member_success_contact;
		public static final int member_success_money;
		public static final int member_success_name;
		public static final int member_success_note;
		public static final int member_success_order;
		public static final int member_success_phone;
		/**
		 * Names are kept in plain ASCII order, so uppercase letters sort before the underscore.
		 * That is why messageTextView comes before message_box and myTransferOrder before
		 * my_account_exit. Insert new names at their ASCII position so a name can be found by
		 * scanning.
		 */
		public static final int messageTextView;
		public static final int message_box;
		/**
		 * A field given a literal value is a constant variable. javac copies 2131427371 into every
		 * class that reads middle. Changing the number here has no effect on already compiled
		 * callers until they are rebuilt too. Such fields can serve as switch case labels, unlike
		 * the blank finals around them.
		 */
		public static final int middle = 2131427371;
		public static final int midlle_tv;
		public static final int money;
		/**
		 * Values do not follow declaration order. middle is 2131427371 while money_linear, three
		 * lines below, is 2131428343. Lookup by name is the only reliable way to find an id.
		 */
		public static final int money_linear = 2131428343;
		public static final int money_linearlayout;
		public static final int month_no;
		public static final int month_search;
		public static final int msg;
		public static final int msg_express = 2131428222;
		public static final int msg_item_img;
		public static final int msg_item_info;
		public static final int msg_item_readedImg;
		public static final int msg_item_search;
		public static final int msg_line;
		public static final int msg_nodata = 2131428158;
		public static final int msg_other = 2131428223;
		public static final int msg_radio_from = 2131428221;
		public static final int msg_rl;
		public static final int myTransferOrder;
		public static final int my_account_exit;
		/**
		 * my_account_phoe and my_account_phone are two separate public fields. Any code naming
		 * either one stops compiling if that field is removed or renamed, so both spellings stay
		 * as they stand.
		 */
		public static final int my_account_phoe;
		public static final int my_account_phone;
		public static final int my_account_pwd;
		public static final int my_edit_fragment;
		public static final int my_task_content;
		public static final int my_task_group;
		public static final int my_task_group_all;
		public static final int my_task_group_rev;
		public static final int my_task_group_send;
		public static final int my_task_top_right;
		public static final int my_task_top_right_tv;
		public static final int my_task_top_right_tv_cancel = 2131428242;
		public static final int name;
		public static final int name_ll = 2131427909;
		public static final int need_message;
		/**
		 * never, nowrap, row and row_reverse hold 2131427353, 2131427358, 2131427356 and
		 * 2131427357. This group sits at the low end of the values in this class. Nearby names
		 * elsewhere in the list hold values near 2131428xxx, so the alphabetical position of a
		 * name says nothing about its value.
		 */
		public static final int never = 2131427353;
		public static final int new_cost_detail_account;
		public static final int new_cost_detail_cod;
		public static final int new_cost_detail_company;
		public static final int new_cost_detail_insure;
		public static final int new_cost_detail_insure_fee;
		public static final int new_cost_detail_sure;
		public static final int new_member_add;
		public static final int new_member_contact;
		public static final int new_member_money;
		public static final int new_member_name;
		public static final int new_member_note;
		public static final int new_member_order;
		public static final int new_member_phone;
		public static final int new_member_pwd;
		public static final int new_member_pwd_rl = 2131427585;
		public static final int new_member_sure;
		public static final int new_member_type;
		public static final int new_member_type_rl;
		public static final int next;
		public static final int no_send_rl;
		public static final int nodata;
		public static final int none = 2131427372;
		public static final int normal = 2131427377;
		public static final int normal_grid;
		public static final int not_order;
		public static final int not_send;
		public static final int not_up_xlistview;
		public static final int note_info;
		public static final int nothing;
		public static final int notify_image;
		public static final int notify_message;
		public static final int notify_notify_layout = 2131428259;
		public static final int notify_text;
		public static final int nowrap = 2131427358;
		public static final int number;
		public static final int number_input_edit;
		public static final int number_input_edit_handle;
		public static final int number_linear = 2131428321;
		public static final int number_list;
		public static final int ok_button;
		/**
		 * one is 2131428408 and three is 2131428412, a gap of four. Code must not derive one of
		 * these ids from the other by adding an offset.
		 */
		public static final int one = 2131428408;
		public static final int order;
		public static final int orderTv = 2131428710;
		public static final int order_company_ll;
		public static final int order_detail_pop_bottom_tv;
		public static final int order_detail_pop_cancel;
		public static final int order_detail_pop_daipai;
		public static final int order_detail_pop_daishou;
		public static final int order_detail_pop_printer;
		public static final int order_detail_pop_refuse_pai;
		public static final int order_detail_pop_refuse_shou;
		public static final int order_detail_pop_second;
		public static final int order_et;
		public static final int order_face_barcode;
		public static final int order_face_bottom;
		public static final int order_face_cod;
		public static final int order_face_goods;
		public static final int order_face_goods_detail;
		public static final int order_face_goods_detail2;
		public static final int order_face_month;
		public static final int order_face_name;
		public static final int order_face_pay_type;
		public static final int order_face_phone;
		public static final int order_face_postage;
		public static final int order_face_pountage;
		public static final int order_face_print_time;
		public static final int order_face_rev_addr;
		public static final int order_face_rev_address;
		public static final int order_face_rev_info;
		public static final int order_face_send_address;
		public static final int order_face_send_info;
		public static final int order_face_shixiao;
		public static final int order_face_sign;
		public static final int order_face_top;
		public static final int order_face_total;
		public static final int order_face_tv;
		public static final int order_huoqu;
		public static final int order_list_btn = 2131428180;
		public static final int order_ll;
		public static final int order_note_type_ll;
		public static final int order_notify_tv = 2131427567;
		public static final int order_scan;
		public static final int other;
		public static final int out_name;
		public static final int out_order_et;
		public static final int out_order_scan;
		public static final int outlook_rl;
		public static final int panTextView = 2131428347;
		public static final int pay;
		public static final int pay_huiyuan;
		public static final int pay_huiyuan_ll;
		public static final int pay_ll;
		public static final int pay_money;
		/**
		 * pay_style_red and pay_style_tv are 2131428728 and 2131428729, and pay_who_red and
		 * pay_who_tv are 2131428723 and 2131428724. These pairs happen to be adjacent, but no rule
		 * in this class keeps them so. Reference each field by name rather than as its partner
		 * plus one.
		 */
		public static final int pay_style_red = 2131428728;
		public static final int pay_style_tv = 2131428729;
		public static final int pay_style_tv_detail;
		public static final int pay_type;
		public static final int pay_type_im;
		public static final int pay_type_linear;
		public static final int pay_type_ll;
		public static final int pay_who_red = 2131428723;
		public static final int pay_who_tv = 2131428724;
		public static final int payment_baojia = 2131427744;
		public static final int payment_cell = 2131427731;
		public static final int payment_collection;
		public static final int payment_collection_account = 2131428641;
		public static final int payment_collection_amount;
		public static final int payment_collection_bank;
		public static final int payment_collection_card;
		public static final int payment_collection_poundage;
		public static final int payment_freightGroup = 2131428630;
		public static final int payment_freightReceiver;
		public static final int payment_freightSend;
		public static final int payment_freightTreaty;
		public static final int payment_goods_big = 2131428623;
		public static final int payment_goods_little = 2131428622;
		public static final int payment_goods_size = 2131428621;
		public static final int payment_guranteeAmount;
		public static final int payment_guranteeNumber_layout;
		public static final int payment_gurantee_discuss = 2131428645;
		public static final int payment_gurantee_fixed = 2131428644;
		public static final int payment_gurantee_number = 2131428648;
		public static final int payment_gurantee_rateGroup = 2131428643;
		public static final int payment_postage;
		public static final int payment_poundage;
		public static final int payment_receivable;
		public static final int payment_receivable_layout = 2131428649;
		public static final int payment_secondDeliver;
		public static final int payment_secondDeliver_layout = 2131427753;
		public static final int payment_textView = 2131428642;
		public static final int payment_total;
		public static final int payment_treaty_account = 2131428636;
		public static final int payment_treaty_card = 2131428638;
		public static final int payment_treaty_name;
		public static final int payment_treaty_real_name;
		public static final int people;
		public static final int people_phone;
		public static final int person_bottom = 2131428487;
		public static final int phone;
		public static final int phone_and_type_linear = 2131428308;
		public static final int photo_cover_view = 2131428140;
		public static final int photo_gridview = 2131428138;
		public static final int photo_img_view = 2131428139;
		public static final int photo_select = 2131428141;
		public static final int photo_view;
		public static final int photo_view_pager = 2131428327;
		public static final int pinEditText = 2131428328;
		public static final int point_name = 2131428330;
		public static final int point_phone = 2131428331;
		public static final int popLayoutId = 2131428124;
		public static final int pop_checkbox;
		public static final int pop_create_time;
		public static final int pop_layout;
		public static final int pop_multiple;
		public static final int pop_second;
		public static final int pop_time;
		public static final int pop_type;
		public static final int position;
		public static final int postage;
		public static final int postage_ll;
		public static final int poundage;
		public static final int poundage_ll;
		public static final int powerOffIccBtn;
		public static final int powerOnIccBtn;
		public static final int primaryMenu = 2131427391;
		public static final int print;
		public static final int print_1;
		public static final int print_2;
		public static final int print_3;
		public static final int pro_info;
		public static final int pro_info_ll;
		/**
		 * psotage_tv is spelled this way in the field name, and callers must use the same
		 * spelling. Since it carries the literal 2131427750, it is inlined into callers like the
		 * other initialized fields.
		 */
		public static final int psotage_tv = 2131427750;
		public static final int pushPrograssBar = 2131428131;
		public static final int quick_bottom = 2131428485;
		public static final int quit = 2131427342;
		public static final int radioGroup;
		public static final int rb1;
		public static final int rb2;
		public static final int rb3;
		public static final int rb4;
		public static final int rbCheck = 2131427636;
		public static final int rbEnter;
		public static final int rbIn = 2131427634;
		public static final int rbMy = 2131427637;
		public static final int rbOut;
		public static final int rece_addr_tishi;
		public static final int rece_address_tishi;
		public static final int rece_distance_tishi = 2131428690;
		public static final int rece_name_tishi;
		public static final int rece_phone_tishi;
		public static final int receivable_ll = 2131427759;
		public static final int receiver;
		public static final int receiver_addr;
		public static final int receiver_address;
		public static final int receiver_address_city;
		public static final int receiver_address_province;
		public static final int receiver_address_rl;
		public static final int receiver_ll;
		public static final int receiver_name;
		public static final int receiver_name_sel = 2131428612;
		public static final int receiver_phone;
		public static final int recharge_record_item_member;
		public static final int recharge_record_item_money;
		public static final int recharge_record_item_position;
		public static final int recharge_record_item_time;
		public static final int recharge_record_listview;
		public static final int record_line;
		public static final int recv_time;
		public static final int recv_time_ll;
		public static final int reg_getPhoneKey;
		public static final int reg_layout = 2131427887;
		public static final int reg_linkWebView;
		public static final int reg_passWord;
		public static final int reg_rePassWord;
		public static final int reg_reg;
		public static final int reg_smsCode;
		public static final int reg_userName;
		public static final int remove_camera;
		public static final int resp_commit;
		public static final int resp_inputResp;
		public static final int resp_input_phone;
		public static final int resp_input_userName;
		public static final int resp_respType;
		public static final int resp_response;
		public static final int resp_textview01 = 2131428357;
		public static final int resp_textview02 = 2131428359;
		public static final int response_sel_sure = 2131427806;
		public static final int response_type = 2131427807;
		public static final int restart_preview = 2131427343;
		public static final int result_layout;
		public static final int result_list;
		public static final int return_scan_result = 2131427344;
		public static final int rev;
		public static final int rev_addr_location;
		public static final int reveal = 2131427395;
		public static final int rg;
		public static final int right;
		public static final int right_1;
		public static final int right_2;
		public static final int right_camera;
		public static final int right_device;
		public static final int right_handle;
		public static final int right_layout;
		public static final int right_layout_wrap = 2131428307;
		public static final int rl = 2131428094;
		public static final int rlBatchPay;
		public static final int rlBleConnect;
		public static final int rlRichpushTitleBar = 2131428127;
		public static final int rlRight;
		public static final int rlShiXiao;
		public static final int rlTitle;
		public static final int row = 2131427356;
		public static final int row_reverse = 2131427357;
		public static final int rule;
		public static final int sale;
		public static final int sale_ll;
		public static final int satellite = 2131427378;
		public static final int sc_tv_id = 2131427563;
		public static final int scan_code;
		public static final int scan_code_header_total = 2131428368;
		public static final int scan_code_item_del;
		public static final int scan_code_item_order;
		public static final int scan_code_shanguang;
		public static final int scan_linear;
		public static final int scan_relative = 2131427480;
		public static final int scrollView;
		public static final int scroller = 2131427396;
		public static final int search;
		public static final int search_book_contents_failed = 2131427345;
		public static final int search_chufa;
		public static final int search_code_scan;
		public static final int search_courier;
		public static final int search_et = 2131427547;
		public static final int search_income_begin;
		public static final int search_income_begin_rl;
		public static final int search_income_end;
		public static final int search_income_end_rl;
		public static final int search_income_month;
		public static final int search_income_one;
		public static final int search_income_status;
		public static final int search_income_summit;
		public static final int search_income_three;
		public static final int search_income_three_month;
		public static final int search_order_btn;
		public static final int search_order_et;
		public static final int search_order_listview;
		public static final int search_point;
		public static final int search_result_name;
		public static final int search_result_phone;
		public static final int search_result_work_number;
		public static final int search_scan_code;
		public static final int search_sign_month;
		public static final int search_sign_month_tv;
		public static final int search_sign_sure;
		public static final int search_sign_year;
		public static final int search_sign_year_tv;
		public static final int search_stop;
		public static final int search_time;
		public static final int search_waybill_payment;
		public static final int search_xieyi;
		public static final int second_delivery_cause;
		public static final int second_main_slide = 2131427628;
		public static final int second_title;
		public static final int secondaryMenu = 2131427392;
		public static final int select_address_cancel;
		public static final int select_address_sure;
		public static final int select_address_title;
		public static final int select_courier_item_name;
		public static final int select_courier_rl;
		public static final int select_good_type_cancel;
		public static final int select_good_type_container;
		public static final int select_good_type_title;
		public static final int select_item_tv;
		public static final int select_layout;
		public static final int select_role_c;
		public static final int select_role_c_im;
		public static final int select_role_m;
		public static final int select_role_m_im;
		public static final int select_time;
		public static final int select_time_bottom_tv;
		public static final int select_time_listview;
		public static final int select_time_tv0;
		public static final int select_time_tv1;
		public static final int select_time_tv2;
		public static final int select_time_tv3;
		public static final int select_time_tv4;
		/**
		 * Only select_time_tv5 has a literal value here. select_time_tv0 to select_time_tv4 are
		 * blank finals. A switch over these six ids can therefore use only select_time_tv5 as a
		 * case label; the others need if/else comparisons.
		 */
		public static final int select_time_tv5 = 2131428424;
		public static final int select_type;
		public static final int select_type_listview;
		public static final int select_type_tv0;
		public static final int select_type_tv1;
		/**
		 * In ASCII order, "tv10" and "tv11" sort before "tv2", so these two sit between
		 * select_type_tv1 and select_type_tv2. select_type_tv10 is 2131428436 and select_type_tv11
		 * is 2131428437. The remaining select_type_tv fields are blank finals with no value
		 * visible in this class.
		 */
		public static final int select_type_tv10 = 2131428436;
		public static final int select_type_tv11 = 2131428437;
		public static final int select_type_tv2;
		public static final int select_type_tv3;
		public static final int select_type_tv4;
		public static final int select_type_tv5;
		public static final int select_type_tv6;
		public static final int select_type_tv7;
		public static final int select_type_tv8;
		public static final int select_type_tv9;
		public static final int sendPhone;
		public static final int send_addr;
		public static final int send_addr_location;
		public static final int send_addr_tishi;
		public static final int send_addr_tv = 2131427398;
		public static final int send_addr_tv2 = 2131427406;
		public static final int send_addr_tv_tishi;
		public static final int send_addr_tv_tishi_1 = 2131428700;
		public static final int send_addr_tv_tishi_2 = 2131428705;
		public static final int send_address;
		public static final int send_address_city;
		public static final int send_address_province;
		public static final int send_address_rl;
		public static final int send_idcard;
		public static final int send_idcard_tishi;
		public static final int send_name;
		public static final int send_name_sel = 2131428603;
		public static final int send_name_tishi;
		public static final int send_phone;
		public static final int send_phone_tishi;
		public static final int send_time;
		public static final int send_time_ll;
		public static final int sender_memo = 2131428658;
		public static final int sep2 = 2131427654;
		public static final int setButton = 2131427612;
		public static final int sevPhone;
		public static final int shishou;
		public static final int shishou_ll;
		public static final int shoufang_batch;
		public static final int show_month_info;
		public static final int show_month_info_rl;
		public static final int show_month_more;
		public static final int show_month_phone;
		public static final int show_month_phone_rl = 2131428030;
		public static final int show_month_title;
		public static final int show_pay_info_sure;
		public static final int show_pay_npay;
		public static final int show_pay_spay;
		public static final int show_pay_ypay;
		public static final int show_print_cancel;
		public static final int show_print_container;
		public static final int show_print_rl = 2131428458;
		public static final int show_print_sure;
		public static final int show_sign_dialog_al = 2131428462;
		public static final int show_sign_dialog_cancel;
		public static final int show_sign_dialog_container;
		public static final int show_weixin_url;
		public static final int sign_out_time;
		public static final int sign_pic;
		public static final int sign_relative;
		public static final int sign_time;
		public static final int sign_up_date;
		public static final int sign_up_hours;
		public static final int sign_up_in;
		public static final int sign_up_item_status;
		public static final int sign_up_item_time;
		public static final int sign_up_listview;
		public static final int sign_up_nodata;
		public static final int sign_up_time;
		public static final int sign_up_top;
		public static final int sign_up_top_search;
		public static final int slideMenu;
		public static final int slide_address;
		public static final int slide_exit;
		public static final int slide_history;
		public static final int slide_logout;
		public static final int slide_msgNotify;
		public static final int slide_msgNotifyCount;
		public static final int slide_response;
		public static final int slide_round_view = 2131428197;
		public static final int slide_sigin;
		public static final int slide_userCenter;
		public static final int slide_userHead;
		public static final int sm_batch_top;
		public static final int sm_ques_linear;
		public static final int sm_tool_radiogroup;
		public static final int snippet = 2131427778;
		public static final int space_around = 2131427364;
		public static final int space_between = 2131427365;
		public static final int space_evenly = 2131427366;
		public static final int standard = 2131427384;
		public static final int star_and_end_time;
		public static final int status;
		public static final int statusEditText;
		public static final int staus_im;
		public static final int stop_webview;
		public static final int stream_no;
		public static final int stretch = 2131427368;
		public static final int sub_name;
		public static final int sub_order_auto_add;
		public static final int sub_order_edit;
		public static final int sub_order_scan;
		public static final int sub_order_tv = 2131428499;
		public static final int support_value;
		public static final int support_value_ll;
		public static final int sure;
		public static final int sure_select;
		public static final int swiping_card;
		public static final int swiping_card_linear;
		public static final int tab_content;
		public static final int tablet_boveview = 2131427486;
		public static final int tablet_view;
		public static final int tabs_rg = 2131428168;
		public static final int take_address = 2131428657;
		public static final int take_time = 2131428656;
		public static final int task_item_acpt;
		public static final int task_item_distance;
		public static final int task_item_right = 2131428099;
		public static final int terrain = 2131427379;
		public static final int text;
		public static final int text1;
		public static final int textLeft = 2131428203;
		public static final int textView = 2131427987;
		public static final int textView2 = 2131428297;
		public static final int this_num;
		public static final int this_reset;
		public static final int three = 2131428412;
		public static final int time;
		public static final int time_ll;
		public static final int time_tv;
		public static final int time_type_red = 2131427932;
		public static final int time_type_rl;
		public static final int time_type_tv;
		public static final int tipTextView = 2131427792;
		public static final int title;
		public static final int title_and_xlist_top_text_tv = 2131428509;
		public static final int title_bottom_line = 2131427974;
		public static final int title_center;
		public static final int title_id_center;
		public static final int title_id_left;
		public static final int title_id_right;
		public static final int title_left;
		public static final int title_map;
		public static final int title_more;
		public static final int title_right = 2131427630;
		public static final int title_search;
		public static final int title_slide;
		public static final int title_tv;
		public static final int titled_text_tv = 2131428142;
		public static final int titled_text_tv_right = 2131428143;
		public static final int today_this_button_ly = 2131427466;
		public static final int tool_add_member;
		public static final int tool_chucang;
		public static final int tool_fenjian;
		public static final int tool_new_member;
		public static final int tool_new_shoujian;
		public static final int tool_new_sign;
		public static final int tool_paijian;
		public static final int tool_paijian_more = 2131427902;
		public static final int tool_paijian_upload;
		public static final int tool_questions_order;
		public static final int tool_rucang;
		public static final int tool_search_order;
		public static final int tool_shoujian;
		public static final int tool_shoujian_upload;
		public static final int tool_zhiliu;
		public static final int tool_zhuanjian;
		public static final int top_cash;
		public static final int top_cash_tv = 2131428007;
		public static final int top_city_area_linear;
		public static final int top_layout;
		public static final int top_line;
		public static final int top_line_relative = 2131427526;
		public static final int top_linear = 2131427473;
		public static final int top_linear_history;
		public static final int top_logo;
		public static final int top_right = 2131427856;
		public static final int top_text = 2131427459;
		public static final int top_time_tv;
		public static final int total;
		public static final int total_c;
		public static final int trans_info_list;
		public static final int trans_re = 2131427537;
		public static final int trans_text;
		public static final int trans_time;
		public static final int transactionTypeSpinner = 2131427611;
		public static final int transferedToMme;
		public static final int turn_company_rl;
		public static final int turns_company;
		public static final int turns_sure;
		public static final int tv;
		public static final int tv0;
		public static final int tv01 = 2131427400;
		public static final int tv1;
		/**
		 * Numbered names do not map to evenly spaced values. tv10 is 2131427590 and tv11 is
		 * 2131427591, but tv12 is 2131427407, tv13 is 2131427593 and tv14 is 2131427595. Computing
		 * an id as a base plus an index would therefore pick the wrong view or one that is not in
		 * this list.
		 */
		public static final int tv10 = 2131427590;
		public static final int tv11 = 2131427591;
		public static final int tv12 = 2131427407;
		public static final int tv13 = 2131427593;
		public static final int tv14 = 2131427595;
		public static final int tv15 = 2131427596;
		public static final int tv2;
		/**
		 * tv20 and tv21 are 2131427586 and 2131427587, both below tv10's 2131427590. A higher
		 * suffix number does not imply a higher value.
		 */
		public static final int tv20 = 2131427586;
		public static final int tv21 = 2131427587;
		public static final int tv3;
		/**
		 * tv3_1 is 2131428701, one more than send_addr_tv_tishi_1 at 2131428700. tv3_2 is
		 * 2131428706, one more than send_addr_tv_tishi_2 at 2131428705. The two pairs are five
		 * apart. These are separate constants, and nothing here ties one to the other.
		 */
		public static final int tv3_1 = 2131428701;
		public static final int tv3_2 = 2131428706;
		public static final int tv4;
		public static final int tv41 = 2131427401;
		/**
		 * tv5 and tv5_r are 2131427429 and 2131427432, a gap of three. The "_r" suffix does not
		 * stand for a fixed offset from the base name.
		 */
		public static final int tv5 = 2131427429;
		public static final int tv5_r = 2131427432;
		public static final int tv6 = 2131427578;
		public static final int tv7 = 2131427579;
		public static final int tv8 = 2131428691;
		public static final int tv9 = 2131428672;
		public static final int tvAccept;
		public static final int tvAddress;
		public static final int tvAll;
		public static final int tvBlueTooth;
		public static final int tvCancel;
		public static final int tvClear1;
		public static final int tvClear2;
		public static final int tvClearWeight;
		public static final int tvComfirm;
		public static final int tvCompany = 2131427651;
		public static final int tvCompanyName;
		public static final int tvCourier;
		public static final int tvDDD;
		public static final int tvDel;
		public static final int tvDianFuHint = 2131427823;
		public static final int tvDotShiXiao = 2131427420;
		public static final int tvDriver;
		public static final int tvEmptyHint;
		public static final int tvEnter1;
		public static final int tvEnter2;
		public static final int tvFinish;
		public static final int tvGuiJi;
		public static final int tvHint = 2131427648;
		public static final int tvHintNoData;
		public static final int tvIsSpellCar;
		public static final int tvJiFang;
		public static final int tvLeft;
		public static final int tvLog;
		public static final int tvLuYou;
		/**
		 * tvMessageCount at 2131428810 and tvVersion at 2131428822 are the largest values given in
		 * this class. The smallest is quit at 2131427342. All of them are well below
		 * Integer.MAX_VALUE, which is 2147483647, so they fit a Java int without overflow or sign
		 * change.
		 */
		public static final int tvMessageCount = 2131428810;
		public static final int tvMoney;
		public static final int tvName;
		public static final int tvNextStation;
		public static final int tvNote;
		public static final int tvOrder;
		public static final int tvOrderStatus;
		public static final int tvOrderTimeHint;
		public static final int tvPhoneStatus = 2131427663;
		public static final int tvRec1;
		public static final int tvRec2;
		public static final int tvRefuse;
		public static final int tvRegiste;
		public static final int tvResult;
		public static final int tvRichpushTitle = 2131428130;
		public static final int tvRight;
		public static final int tvSearch;
		public static final int tvSelectAll;
		public static final int tvShiXiao;
		public static final int tvShiXiaoLeft = 2131427421;
		public static final int tvShouFang;
		public static final int tvStation;
		public static final int tvStationName;
		public static final int tvStationNo;
		public static final int tvSure;
		public static final int tvTime;
		public static final int tvTime1 = 2131427653;
		public static final int tvTime2 = 2131427655;
		public static final int tvTimeType;
		public static final int tvTitle;
		public static final int tvTitleYueJieOrHuiYuan;
		public static final int tvTotalCMoney;
		public static final int tvTuoJiWu;
		public static final int tvType;
		public static final int tvUseCar;
		public static final int tvVersion = 2131428822;
		public static final int tvVolume;
		public static final int tvWeiZhi;
		public static final int tvYueJieOrHuiYuan;
	}
}
