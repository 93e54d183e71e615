package com.pack.oem.courier;

/**
 * Holder for the integer resource ids that the app passes to Android lookups. Every field is a
 * static final int set from a constant literal, so the compiler copies the value into each class
 * that reads it. If a value here changes, every user must be recompiled, or it keeps the old
 * number. Because the fields are constants, they can also serve as switch case labels.
 */
public final class ResourceIds {
    /**
     * All Layout2 values share the upper half 0x7f03. In Android's package, type and entry id
     * layout, the top byte 0x7f marks the application's own package, the next byte is the resource
     * type, and the low 16 bits are the entry index. For example, activity_sm_tools = 0x7f03000f
     * is entry 15 of that type. Each value must equal the id the packaged resource table gives
     * that layout. With a number that is not in the table, LayoutInflater.inflate throws
     * Resources.NotFoundException. With a number that belongs to another layout, it quietly
     * inflates the wrong screen.
     */
    public static final class Layout2 {
        /**
         * The lowest entry index is 0, but the full value is still nonzero, because the package
         * and type bytes are set. Android treats id 0 as "no resource", so no field here can be
         * mistaken for it.
         */
        public static final int activity_batch_get_order = 0x7f030000;
        /**
         * The entry indexes rise with the names but are not contiguous. Do not derive one layout
         * id from another by adding an offset. Always name the constant.
         */
        public static final int activity_batch_get_order_device = 0x7f030002;
        public static final int activity_connect_pay_device = 0x7f030003;
        public static final int activity_edit_text_show = 0x7f030004;
        public static final int activity_handler_sign = 0x7f030006;
        public static final int activity_history_express_two_team = 0x7f030007;
        public static final int activity_out_line_punishment = 0x7f030009;
        public static final int activity_out_upload_fail = 0x7f03000b;
        public static final int activity_sales_slip = 0x7f03000c;
        public static final int activity_search_sign_up_result_two_team = 0x7f03000d;
        public static final int activity_show_photo_with_photo_view = 0x7f03000e;
        public static final int activity_sm_tools = 0x7f03000f;
        public static final int activity_sm_tools_baqiang = 0x7f030010;
        public static final int activity_sm_upload_fail_record = 0x7f030011;
        public static final int activity_swiping_card_wait_operate = 0x7f030013;
        public static final int activity_tools_search_order = 0x7f030014;
        public static final int activity_unreceive_express_layout = 0x7f030015;
        public static final int activity_user_center_operate_explain = 0x7f030016;
        public static final int activity_user_center_point_search = 0x7f030017;
        public static final int activity_user_center_search = 0x7f030018;
        public static final int activity_user_center_search_baqiang = 0x7f030019;
        public static final int activity_user_center_search_courier = 0x7f03001a;
        public static final int activity_user_get_and_send_area_search = 0x7f03001b;
        public static final int activity_user_stop_goods = 0x7f03001c;
        public static final int activity_you_xin_net_phone = 0x7f03001d;
        public static final int add_grid_item = 0x7f03001e;
        /**
         * Id also declares a field called add_member. The two are separate constants in separate
         * nested classes, so callers must qualify the name as Layout2.add_member or Id.add_member.
         * Layout2.add_member is meant for inflating a layout. An Id field is meant for finding a
         * view.
         */
        public static final int add_member = 0x7f03001f;
        public static final int add_tools = 0x7f030020;
        public static final int address_contact_item_layout = 0x7f030021;
        public static final int alert_dialog = 0x7f030022;
        public static final int banma_ocr_layout = 0x7f03002f;
        public static final int batch_order_item = 0x7f030036;
        public static final int batch_pei_zai_layout = 0x7f030037;
        public static final int bt_qpos_item = 0x7f030039;
        public static final int card_bank_find_page = 0x7f03003e;
        public static final int carry_money = 0x7f03003f;
        public static final int check_out_item = 0x7f030040;
        public static final int check_out_layout = 0x7f030041;
        public static final int confirm_dialog = 0x7f030044;
        public static final int contacts_layout = 0x7f030045;
        public static final int cost_detail = 0x7f030046;
        public static final int count = 0x7f030047;
        public static final int count_new = 0x7f030048;
        public static final int crop__activity_crop = 0x7f030049;
        public static final int crop__layout_done_cancel = 0x7f03004a;
        public static final int custom = 0x7f03004b;
        public static final int dialog_address_select = 0x7f03004c;
        public static final int dialog_company = 0x7f03004d;
        public static final int dialog_edit_input = 0x7f03004e;
        public static final int dialog_loading = 0x7f03004f;
        public static final int dialog_pay_type_sel = 0x7f030050;
        public static final int dialog_pay_type_sel_new = 0x7f030051;
        public static final int dialog_pic_show = 0x7f030052;
        public static final int dialog_pickup_code_input = 0x7f030053;
        public static final int dialog_printer_fail = 0x7f030054;
        public static final int dialog_raw_two_button = 0x7f030055;
        public static final int dialog_response = 0x7f030056;
        public static final int dialog_scan_code_input = 0x7f030057;
        public static final int dialog_scan_order_input = 0x7f030058;
        public static final int dialog_search_courier = 0x7f030059;
        public static final int dialog_select_courier = 0x7f03005a;
        public static final int dialog_select_role = 0x7f03005b;
        public static final int dialog_sendtime_select = 0x7f03005c;
        public static final int dialog_show_info = 0x7f03005d;
        public static final int dialog_sigle_button = 0x7f03005e;
        public static final int dialog_sigle_button_not_title = 0x7f03005f;
        public static final int dialog_time_select = 0x7f030060;
        public static final int dialog_waybill_input = 0x7f030061;
        public static final int dialog_wechat_pay = 0x7f030062;
        public static final int dot_one_fragment = 0x7f030063;
        public static final int dot_one_item = 0x7f030064;
        public static final int dot_three_fragment = 0x7f030065;
        public static final int dot_three_item = 0x7f030066;
        public static final int dot_two_fragment = 0x7f030067;
        public static final int drawer_layout = 0x7f030068;
        public static final int emv_app_dialog = 0x7f030069;
        public static final int enter_store_number_item = 0x7f03006a;
        public static final int enter_title_layout = 0x7f03006b;
        public static final int express_all = 0x7f03006c;
        public static final int express_all_new = 0x7f03006d;
        public static final int express_fail = 0x7f03006e;
        public static final int express_fail_item = 0x7f03006f;
        public static final int express_history = 0x7f030070;
        public static final int express_history_new = 0x7f030071;
        public static final int express_map = 0x7f030072;
        public static final int express_map_new = 0x7f030073;
        public static final int express_refuse_page = 0x7f030074;
        public static final int express_refuse_page_new = 0x7f030075;
        public static final int express_task_all_new = 0x7f030076;
        public static final int feedback_layout = 0x7f030077;
        public static final int file_upload = 0x7f030078;
        /**
         * forget_pass and forget_password are distinct layouts with their own ids, as are
         * update_pass and update_password further down. One cannot stand in for the other.
         */
        public static final int forget_pass = 0x7f030079;
        public static final int forget_password = 0x7f03007a;
        public static final int fragment_activity = 0x7f03007b;
        public static final int fragment_quick_tools = 0x7f03007c;
        public static final int fragment_quick_tools_baqiang = 0x7f03007d;
        public static final int fragment_sm_person = 0x7f03007e;
        public static final int fragment_sm_person_baqiang = 0x7f03007f;
        public static final int fragment_xlistview = 0x7f030080;
        public static final int fragment_xlistview_new = 0x7f030081;
        public static final int get_box_code = 0x7f030082;
        public static final int goods_detail = 0x7f030083;
        public static final int grid_item = 0x7f030084;
        public static final int grid_item_new = 0x7f030085;
        public static final int gridview_item = 0x7f030086;
        public static final int guide = 0x7f030087;
        public static final int hand_input_sign = 0x7f030088;
        public static final int header_layout = 0x7f030089;
        /**
         * The plain, _new, _new2 and _baqiang variants of a name are each a distinct layout with
         * its own id. Choosing between them is up to the caller. Nothing here maps one variant to
         * another.
         */
        public static final int home_fragment = 0x7f03008a;
        public static final int home_fragment_baqiang = 0x7f03008b;
        public static final int home_fragment_new = 0x7f03008c;
        public static final int home_fragment_new2 = 0x7f03008d;
        public static final int huiyuan_search_layout = 0x7f03008e;
        public static final int icc_activity_main = 0x7f03008f;
        public static final int ifly_layout_mnotice_image = 0x7f030090;
        public static final int in_out_record_item = 0x7f030091;
        public static final int income_detail = 0x7f030092;
        public static final int income_detail_item = 0x7f030093;
        public static final int income_detail_item_top_layout = 0x7f030094;
        public static final int income_detail_two_team_item = 0x7f030095;
        public static final int input_member_info_dialog = 0x7f030096;
        public static final int input_month_info_dialog = 0x7f030097;
        public static final int interface_test_layout = 0x7f030098;
        public static final int io_add_item = 0x7f030099;
        public static final int io_record_item = 0x7f03009a;
        public static final int item_blue_dev = 0x7f03009b;
        public static final int item_company = 0x7f03009c;
        public static final int item_express_history = 0x7f03009d;
        public static final int item_express_history_new = 0x7f03009e;
        public static final int item_express_send = 0x7f03009f;
        public static final int item_express_simple = 0x7f0300a0;
        public static final int item_express_task = 0x7f0300a1;
        public static final int item_express_task_new = 0x7f0300a2;
        public static final int item_msg = 0x7f0300a3;
        public static final int item_msg_new = 0x7f0300a4;
        public static final int item_order_monitor_layout = 0x7f0300a5;
        public static final int item_pay_type = 0x7f0300a6;
        public static final int item_pay_type_new = 0x7f0300a7;
        public static final int item_refuse_list = 0x7f0300a8;
        public static final int item_refuse_list_new = 0x7f0300a9;
        public static final int item_text_line = 0x7f0300aa;
        public static final int jpush_popwin_layout = 0x7f0300ab;
        public static final int jpush_webview_layout = 0x7f0300ac;
        public static final int la_print_layout = 0x7f0300ad;
        /**
         * lauch and launch are two separate constants with different values, 0x7f0300ae and
         * 0x7f0300af. They are not aliases, so switching a caller from one to the other changes
         * which layout it inflates.
         */
        public static final int lauch = 0x7f0300ae;
        public static final int launch = 0x7f0300af;
        public static final int layout_header_tools_search_order = 0x7f0300b0;
        public static final int layout_notify = 0x7f0300b1;
        public static final int list_album_gridview = 0x7f0300b2;
        public static final int list_album_gridview_item = 0x7f0300b3;
        public static final int list_top_head_title = 0x7f0300b4;
        public static final int listview_layout = 0x7f0300b5;
        public static final int login = 0x7f0300b6;
        public static final int login_new = 0x7f0300b7;
        public static final int login_new_baqiang = 0x7f0300b8;
        public static final int m_msg = 0x7f0300b9;
        public static final int m_record = 0x7f0300ba;
        public static final int m_record_fragment = 0x7f0300bb;
        public static final int main = 0x7f0300bc;
        public static final int main_more = 0x7f0300bd;
        public static final int main_new = 0x7f0300be;
        public static final int main_new_baqiang = 0x7f0300bf;
        public static final int main_slide_left = 0x7f0300c0;
        public static final int main_slide_left_new = 0x7f0300c1;
        public static final int main_slide_leftfragment = 0x7f0300c2;
        public static final int main_title = 0x7f0300c3;
        public static final int main_title_new = 0x7f0300c4;
        public static final int map = 0x7f0300c5;
        public static final int map_search = 0x7f0300c6;
        public static final int map_search_item = 0x7f0300c7;
        public static final int matching_addr_list_adapter_item = 0x7f0300c8;
        public static final int member_success = 0x7f0300c9;
        public static final int message_detail_layout = 0x7f0300ca;
        public static final int message_detail_list_item = 0x7f0300cb;
        public static final int message_reply_layout = 0x7f0300cc;
        public static final int msg_notify_page = 0x7f0300cd;
        public static final int msg_notify_page_new = 0x7f0300ce;
        public static final int msg_notify_page_new_new = 0x7f0300cf;
        public static final int my_account = 0x7f0300d0;
        public static final int my_edit_fragment = 0x7f0300d1;
        public static final int my_evaluate_layout = 0x7f0300d2;
        public static final int my_task_fragment = 0x7f0300d3;
        public static final int new_cost_detail = 0x7f0300d4;
        public static final int new_member = 0x7f0300d5;
        public static final int new_update_pass = 0x7f0300d6;
        public static final int notify = 0x7f0300d7;
        public static final int number_new = 0x7f0300d8;
        public static final int order_current_location_layout = 0x7f0300d9;
        public static final int order_detail_pop = 0x7f0300da;
        public static final int order_face = 0x7f0300db;
        public static final int order_face_zongtong = 0x7f0300dc;
        public static final int order_face_zongtong_1 = 0x7f0300dd;
        public static final int order_history_two_team_item = 0x7f0300de;
        public static final int order_monitor_layout = 0x7f0300df;
        public static final int out_store_item = 0x7f0300e0;
        public static final int out_store_item_two_line = 0x7f0300e1;
        public static final int page_dialog_app_info = 0x7f0300e2;
        public static final int page_msg_detail = 0x7f0300e3;
        public static final int page_msg_detail_new = 0x7f0300e4;
        public static final int page_second_delivery = 0x7f0300e5;
        public static final int page_second_delivery_new = 0x7f0300e6;
        public static final int page_web = 0x7f0300e7;
        public static final int param_item = 0x7f0300e8;
        public static final int peizai_camera_scan = 0x7f0300e9;
        public static final int peizai_title_layout = 0x7f0300ea;
        public static final int photo_viewpage = 0x7f0300eb;
        public static final int pin_dialog = 0x7f0300ec;
        public static final int point_search_item = 0x7f0300ed;
        public static final int pop_camera_gallery_layout = 0x7f0300ee;
        public static final int printer_item = 0x7f0300ef;
        public static final int printer_match_page = 0x7f0300f0;
        public static final int publish_dialog = 0x7f0300f1;
        public static final int punish_item = 0x7f0300f2;
        public static final int recharge_list_item = 0x7f0300f3;
        public static final int recharge_record = 0x7f0300f4;
        public static final int recharge_record_item = 0x7f0300f5;
        public static final int refer_process_dialog = 0x7f0300f6;
        public static final int registe = 0x7f0300f7;
        public static final int register_list_item = 0x7f0300f8;
        public static final int response = 0x7f0300f9;
        public static final int route_plan_passby_google_layout = 0x7f0300fa;
        public static final int route_plan_passby_item = 0x7f0300fb;
        public static final int route_plan_passby_layout = 0x7f0300fc;
        public static final int scan_code_header = 0x7f0300fd;
        public static final int scan_code_item = 0x7f0300fe;
        public static final int search_bt_name = 0x7f0300ff;
        public static final int search_income = 0x7f030100;
        public static final int search_order = 0x7f030101;
        public static final int search_order_header = 0x7f030102;
        public static final int search_sign = 0x7f030103;
        public static final int search_sign_up_record_two_team = 0x7f030104;
        public static final int second_main = 0x7f030105;
        public static final int second_main_baqiang = 0x7f030106;
        public static final int select_address_view = 0x7f030107;
        public static final int select_courier_item = 0x7f030108;
        public static final int select_dialog_layout = 0x7f030109;
        public static final int select_good_type = 0x7f03010a;
        public static final int select_item = 0x7f03010b;
        public static final int select_time_dialog = 0x7f03010c;
        public static final int select_type_dialog = 0x7f03010d;
        public static final int send_scan = 0x7f03010e;
        public static final int send_scan_item = 0x7f03010f;
        public static final int sep_line_hor = 0x7f030110;
        public static final int sep_line_ver = 0x7f030111;
        public static final int setvalue_item = 0x7f030112;
        public static final int show_carry_money_dialog = 0x7f030113;
        public static final int show_mongth_no_dialog = 0x7f030114;
        public static final int show_month_item = 0x7f030115;
        public static final int show_pay_info_dialog = 0x7f030116;
        public static final int show_print_dialog = 0x7f030117;
        public static final int show_sign_dialog = 0x7f030118;
        public static final int show_weixin_fail_dialog = 0x7f030119;
        public static final int show_weixin_url_dialog = 0x7f03011a;
        public static final int sign_order_activity = 0x7f03011b;
        public static final int sign_up = 0x7f03011c;
        public static final int sign_up_item = 0x7f03011d;
        public static final int sign_up_two_team_item = 0x7f03011e;
        public static final int slidemenu = 0x7f03011f;
        public static final int sm_main_bottom_layout = 0x7f030120;
        public static final int sm_right_dialog = 0x7f030121;
        public static final int station_recharge_layout = 0x7f030122;
        public static final int store_camera_scan = 0x7f030123;
        public static final int store_camera_scan_bluetooth = 0x7f030124;
        public static final int store_manager_interface_test_layout = 0x7f030125;
        public static final int sub_number_item = 0x7f030126;
        public static final int sub_number_scan = 0x7f030127;
        public static final int sub_order = 0x7f030128;
        public static final int success_fragment = 0x7f030129;
        public static final int swiping_card_blue_item = 0x7f03012a;
        public static final int title = 0x7f03012b;
        public static final int title_and_xlist_top = 0x7f03012c;
        public static final int tools_order_search_item = 0x7f03012d;
        public static final int transfer_order_item_layout = 0x7f03012e;
        public static final int transfer_order_list = 0x7f03012f;
        public static final int turns = 0x7f030130;
        public static final int uc_search_courier_result = 0x7f030131;
        public static final int update_pass = 0x7f030132;
        public static final int update_password = 0x7f030133;
        public static final int update_phone = 0x7f030134;
        public static final int upload_pop_layout = 0x7f030135;
        public static final int user_center = 0x7f030136;
        public static final int user_center_area_grid_item = 0x7f030137;
        public static final int user_center_area_result = 0x7f030138;
        public static final int user_center_get_send_area_search = 0x7f030139;
        public static final int user_center_not_up = 0x7f03013a;
        public static final int user_center_second = 0x7f03013b;
        public static final int user_center_second_baqiang = 0x7f03013c;
        public static final int wait_dialog = 0x7f03013d;
        public static final int waybill = 0x7f03013e;
        public static final int waybill_all_page_new = 0x7f03013f;
        public static final int waybill_build_include = 0x7f030140;
        public static final int waybill_build_include_new = 0x7f030141;
        public static final int waybill_build_page = 0x7f030142;
        public static final int waybill_build_page_new = 0x7f030143;
        public static final int waybill_check_page = 0x7f030144;
        public static final int waybill_info_edit = 0x7f030145;
        public static final int waybill_info_edit_foreign = 0x7f030146;
        public static final int waybill_layout_include = 0x7f030147;
        public static final int waybill_middle = 0x7f030148;
        public static final int waybill_read_fragment = 0x7f030149;
        public static final int waybill_read_old_fragment = 0x7f03014a;
        public static final int waybill_read_only = 0x7f03014b;
        public static final int waybill_read_only_new = 0x7f03014c;
        public static final int waybill_recv_page = 0x7f03014d;
        public static final int waybill_recv_page_new = 0x7f03014e;
        public static final int waybill_took_page = 0x7f03014f;
        public static final int waybill_took_page_new = 0x7f030150;
        public static final int waybill_top = 0x7f030151;
        public static final int write_pad = 0x7f030152;
        public static final int write_pad_new = 0x7f030153;
        public static final int xlistview_footer = 0x7f030154;
        public static final int xlistview_header = 0x7f030155;
        public static final int xlistview_header_new = 0x7f030156;
        public static final int yuejie_search_layout = 0x7f030157;
        public static final int yz_chajian_edit = 0x7f030158;
        public static final int yz_in_out_record_item = 0x7f030159;
        public static final int yz_in_out_record_layout = 0x7f03015a;
        public static final int yz_key_test = 0x7f03015b;
        public static final int yz_lauch = 0x7f03015c;
        public static final int yz_registe = 0x7f03015d;
        public static final int yz_register_list = 0x7f03015e;
        public static final int yz_search_order = 0x7f03015f;
        public static final int yz_user_center = 0x7f030160;
        public static final int zhiuliu_layout = 0x7f030161;
        public static final int zhongtong_client_main_layout = 0x7f030162;
    }
    /**
     * Id values share the upper half 0x7f0b, a different type byte from Layout2's 0x7f03. Because
     * the type byte differs, an Id value can never equal a Layout2 value even when the low 16 bits
     * match. These values go to lookups such as findViewById, which returns null when no view in
     * the current hierarchy carries the id.
     */
    public static final class Id {
        /**
         * The name contains "Layout", but the 0x7f0b prefix puts this value among the view ids.
         * Pass it to a view lookup, not to inflate.
         */
        public static final int actionbarLayoutId = 0x7f0b031e;
        public static final int add_member;
        /**
         * Fields in Id are listed by name, but their numbers are not in that order. Code must not
         * sort or compare these ids expecting name order.
         */
        public static final int add_member_note = 0x7f0b00f6;
        public static final int add_phone_linear = 0x7f0b03d2;
        public static final int address;
        public static final int address_city;
        public static final int address_county;
        public static final int address_province;
        public static final int address_sel_sure = 0x7f0b01c4;
        public static final int addresses_receiver_selParticular = 0x7f0b0508;
        public static final int addresses_sender_selParticular;
        /**
         * The addresses_textView numbering says nothing about screen order or id order. textView05
         * is 0x7f0b0511 while textView06 is 0x7f0b01a4.
         */
        public static final int addresses_text17 = 0x7f0b05af;
        public static final int addresses_textView0 = 0x7f0b04fa;
        public static final int addresses_textView00 = 0x7f0b0503;
        public static final int addresses_textView01 = 0x7f0b04fd;
        public static final int addresses_textView02 = 0x7f0b0500;
        public static final int addresses_textView03 = 0x7f0b0506;
        public static final int addresses_textView04 = 0x7f0b0509;
        public static final int addresses_textView05 = 0x7f0b0511;
        /**
         * Several addresses_textView ids sit far below their neighbours, around 0x01a0, while the
         * rest sit around 0x0500. Each field must keep its own value, so do not renumber them to
         * follow the sequence in the names.
         */
        public static final int addresses_textView06 = 0x7f0b01a4;
        public static final int addresses_textView07 = 0x7f0b0191;
        public static final int addresses_textView08 = 0x7f0b0520;
        public static final int addresses_textView09 = 0x7f0b0198;
        public static final int addresses_textView10 = 0x7f0b051f;
        public static final int addresses_textView11 = 0x7f0b01a1;
        public static final int addresses_textView12 = 0x7f0b01ae;
        public static final int addresses_textView13 = 0x7f0b0527;
        public static final int addresses_textView14 = 0x7f0b01aa;
    }
}
