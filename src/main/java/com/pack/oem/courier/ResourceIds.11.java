package com.pack.oem.courier;

/**
 * Holds int handles for packaged resources, in the Android resource ID layout 0xPPTTEEEE: package
 * byte, type byte, then a 16-bit entry index. Every field is a static final int, so each one set
 * from a constant is a compile-time constant. Java copies such a constant into every class that
 * reads it, so a changed value only reaches callers after they are recompiled.
 */
public final class ResourceIds {
    /**
     * Every initialised value in this group starts with 0x7f02: package 0x7f, type 0x02. Code that
     * takes the type or package from one of these IDs by masking gets the same answer for every
     * entry here.
     */
    public static final class Drawable2{
        /**
         * Worked split of 0x7f020000: package 0x7f, type 0x02, entry 0x0000. The next field,
         * 0x7f020001, has entry 1. Each value must stay unique within this class, or two names
         * would resolve to the same resource.
         */
        public static final int actionbar_bg_selector=0x7f020000;
        public static final int actionbar_item_normal=0x7f020001;
        public static final int actionbar_item_pressed=0x7f020002;
        public static final int add;
        public static final int add_member_pay_type_check_selector=0x7f020004;
        public static final int already_get=0x7f020005;
        public static final int amap_car;
        public static final int amap_end;
        public static final int amap_start;
        public static final int amap_through;
        public static final int amu_bubble_mask=0x7f02000a;
        public static final int amu_bubble_shadow=0x7f02000b;
        /**
         * Its value, 0x7f020283, is far above its alphabetical neighbours (app_add is 0x7f02000c).
         * Field order here follows the names, not the numbers, so a value cannot be predicted from
         * where a field sits.
         */
        public static final int animation_alpha=0x7f020283;
        public static final int app_add=0x7f02000c;
        public static final int app_back;
        public static final int app_btn_finish=0x7f02000e;
        public static final int app_btn_unfinish=0x7f02000f;
        public static final int app_card_sel=0x7f020010;
        public static final int app_clear=0x7f020011;
        public static final int app_express_sel_tag;
        public static final int app_icon_=0x7f020013;
        public static final int app_move_left=0x7f020014;
        public static final int app_move_right=0x7f020015;
        public static final int app_operate_add=0x7f020016;
        public static final int app_pic_back=0x7f020017;
        public static final int app_pic_delete=0x7f020018;
        public static final int app_save=0x7f020019;
        public static final int area_gone=0x7f02001a;
        public static final int arrow_down=0x7f02001b;
        public static final int audio=0x7f02001c;
        public static final int banma_addr=0x7f02001d;
        public static final int banma_btn_selector=0x7f02001e;
        public static final int banma_chajian_selector=0x7f02001f;
        public static final int banma_chuku_selector=0x7f020020;
        public static final int banma_company=0x7f020021;
        public static final int banma_contact=0x7f020022;
        public static final int banma_cuijian_selector=0x7f020023;
        public static final int banma_input_selector=0x7f020024;
        public static final int banma_ruku_selector=0x7f020025;
        public static final int banma_wode_selector=0x7f020026;
        public static final int barcode24000006=0x7f020027;
        public static final int batch_get_order_icon;
        public static final int bg_barge=0x7f020029;
        public static final int bg_border_dotted_receive=0x7f02002a;
        public static final int bg_border_dotted_receive_readed=0x7f02002b;
        public static final int bg_border_dotted_send=0x7f02002c;
        public static final int bg_border_dotted_send_readed=0x7f02002d;
        public static final int bg_border_dotted_task=0x7f02002e;
        public static final int bg_border_solid_receive=0x7f02002f;
        public static final int bg_border_solid_receive_readed=0x7f020030;
        public static final int bg_border_solid_send=0x7f020031;
        public static final int bg_border_solid_send_readed=0x7f020032;
        public static final int bg_border_solid_task=0x7f020033;
        public static final int bg_btn_blue_hollow=0x7f020034;
        public static final int bg_btn_blue_solid=0x7f020035;
        public static final int bg_btn_blues=0x7f020036;
        public static final int bg_btn_radius_accept=0x7f020037;
        public static final int bg_btn_radius_blue=0x7f020038;
        public static final int bg_btn_radius_green_light=0x7f020039;
        public static final int bg_btn_radius_grey=0x7f02003a;
        public static final int bg_btn_radius_refuse=0x7f02003b;
        public static final int bg_btn_update=0x7f02003c;
        public static final int bg_device_list=0x7f02003d;
        public static final int bg_dialog_keyborad=0x7f02003e;
        public static final int bg_dialog_pic=0x7f02003f;
        public static final int bg_edit_line=0x7f020040;
        public static final int bg_edit_white=0x7f020041;
        public static final int bg_edittext=0x7f020042;
        public static final int bg_func_item=0x7f020043;
        public static final int bg_header=0x7f020044;
        public static final int bg_header_grey=0x7f020045;
        public static final int bg_header_user_shading=0x7f020046;
        public static final int bg_item_select_nor=0x7f020047;
        public static final int bg_line=0x7f020048;
        public static final int bg_resp_layout=0x7f020049;
        public static final int bg_scan_border=0x7f02004a;
        public static final int bg_selected_selector=0x7f02004b;
        public static final int bg_slidemenu_sel=0x7f02004c;
        public static final int bg_title=0x7f02004d;
        public static final int bg_waybill_item=0x7f02004e;
        public static final int bg_write_shap=0x7f02004f;
        public static final int black_list=0x7f020050;
        public static final int blue_bonded=0x7f020051;
        public static final int blue_nobond=0x7f020052;
        /**
         * bluebtn, bluebtn_nor and bluebtn_pre are 0x7f020284 to 0x7f020286. They sit in the same
         * high range as animation_alpha, not next to bluetooth_blue at 0x7f020053.
         */
        public static final int bluebtn=0x7f020284;
        public static final int bluebtn_nor=0x7f020285;
        public static final int bluebtn_pre=0x7f020286;
        public static final int bluetooth_blue=0x7f020053;
        public static final int bluetooth_blue_unbond=0x7f020054;
        public static final int box_big=0x7f020055;
        public static final int box_middle=0x7f020056;
        public static final int box_min=0x7f020057;
        public static final int box_more_big=0x7f020058;
        public static final int box_shengxian=0x7f020059;
        public static final int box_small=0x7f02005a;
        public static final int box_wash=0x7f02005b;
        public static final int bpush_lapp_notification_status_icon=0x7f02005c;
        public static final int bpush_list_item_bg=0x7f02005d;
        public static final int bpush_message_prompt=0x7f02005e;
        public static final int bpush_return_btn=0x7f02005f;
        public static final int bpush_top_bg=0x7f020060;
        public static final int btn_card_bank_back=0x7f020061;
        public static final int btn_card_bank_find=0x7f020062;
        public static final int btn_card_bank_lastpage=0x7f020063;
        public static final int btn_card_bank_nextpage=0x7f020064;
        public static final int btn_commit=0x7f020065;
        public static final int btn_handle_clear=0x7f020066;
        public static final int btn_next=0x7f020067;
        public static final int btn_over=0x7f020068;
        public static final int btn_red_send_add_no=0x7f020069;
        public static final int btn_red_send_readed_add_no=0x7f02006a;
        public static final int btn_reg=0x7f02006b;
        public static final int btn_see=0x7f02006c;
        public static final int btn_select_role_selector;
        public static final int btn_submit=0x7f02006e;
        public static final int btn_update;
        public static final int btn_update_green=0x7f020070;
        public static final int btn_update_waybill_no=0x7f020071;
        public static final int btn_user_doupdate=0x7f020072;
        public static final int button_shap=0x7f020073;
        public static final int camera_right_input;
        public static final int camera_right_input_big;
        public static final int camera_right_input_press=0x7f020076;
        public static final int camera_right_tool=0x7f020077;
        public static final int camera_right_tool_big;
        public static final int camera_right_tool_press=0x7f020079;
        public static final int car_car;
        public static final int car_car_red;
        public static final int car_current_location;
        public static final int car_man;
        public static final int carry_monery_code_photo=0x7f02007e;
        /**
         * carry_money_1 and carry_money_2 are 0x7f02007f and 0x7f020080. carry_money_photo_1 and
         * carry_money_photo_2 are 0x7f020083 and 0x7f020084. Each pair is adjacent, but the pairs
         * are not adjacent to each other.
         */
        public static final int carry_money_1=0x7f02007f;
        public static final int carry_money_2=0x7f020080;
        public static final int carry_money_code;
        public static final int carry_money_info;
        public static final int carry_money_photo_1=0x7f020083;
        public static final int carry_money_photo_2=0x7f020084;
        public static final int chajian=0x7f020085;
        public static final int chajian1=0x7f020086;
        public static final int check_bg_nor=0x7f020087;
        public static final int check_bg_selected=0x7f020088;
        public static final int check_button_bg=0x7f020089;
        public static final int check_light_grey_selector_nor;
        public static final int check_light_grey_selector_sel;
        public static final int check_selector_nor=0x7f02008c;
        public static final int check_selector_sel=0x7f02008d;
        public static final int checkbox_greylight_selector=0x7f02008e;
        public static final int checkbox_nor=0x7f02008f;
        public static final int checkbox_sel=0x7f020090;
        public static final int checkbox_selector=0x7f020091;
        public static final int chongqian=0x7f020092;
        public static final int chuku=0x7f020093;
        public static final int chuku1=0x7f020094;
        public static final int churukutongji=0x7f020095;
        public static final int color_drawable_light=0x7f020096;
        public static final int color_drawable_normal_transparent_pressed_light_selector=0x7f020097;
        public static final int color_drawable_transparent=0x7f020098;
        public static final int color_style_selector=0x7f020099;
        public static final int color_text_input=0x7f02009a;
        public static final int common_full_open_on_phone=0x7f02009b;
        /**
         * The _dark and _light groups each run in the order base, disabled, focused, normal,
         * pressed, at consecutive IDs. The icon group spans 0x7f02009c to 0x7f0200a5 and the text
         * group 0x7f0200a6 to 0x7f0200af.
         */
        public static final int common_google_signin_btn_icon_dark=0x7f02009c;
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f02009d;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f02009e;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f02009f;
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f0200a0;
        public static final int common_google_signin_btn_icon_light=0x7f0200a1;
        public static final int common_google_signin_btn_icon_light_disabled=0x7f0200a2;
        public static final int common_google_signin_btn_icon_light_focused=0x7f0200a3;
        public static final int common_google_signin_btn_icon_light_normal=0x7f0200a4;
        public static final int common_google_signin_btn_icon_light_pressed=0x7f0200a5;
        public static final int common_google_signin_btn_text_dark=0x7f0200a6;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f0200a7;
        public static final int common_google_signin_btn_text_dark_focused=0x7f0200a8;
        public static final int common_google_signin_btn_text_dark_normal=0x7f0200a9;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f0200aa;
        public static final int common_google_signin_btn_text_light=0x7f0200ab;
        public static final int common_google_signin_btn_text_light_disabled=0x7f0200ac;
        public static final int common_google_signin_btn_text_light_focused=0x7f0200ad;
        public static final int common_google_signin_btn_text_light_normal=0x7f0200ae;
        public static final int common_google_signin_btn_text_light_pressed=0x7f0200af;
        public static final int company_over=0x7f0200b0;
        /**
         * connect_text_nor and connect_text_pre continue that high range, at 0x7f020287 and
         * 0x7f020288. Sorting or renumbering fields by value would split them from their
         * alphabetical group.
         */
        public static final int connect_text_nor=0x7f020287;
        public static final int connect_text_pre=0x7f020288;
        /**
         * The crop__ entries use a double underscore. The name is used exactly as written wherever
         * it is referenced, so it cannot be rewritten with a single underscore.
         */
        public static final int crop__divider=0x7f0200b1;
        public static final int crop__ic_cancel=0x7f0200b2;
        public static final int crop__ic_done=0x7f0200b3;
        public static final int crop__selectable_background=0x7f0200b4;
        public static final int crop__texture=0x7f0200b5;
        public static final int crop__tile=0x7f0200b6;
        public static final int cuijian=0x7f0200b7;
        public static final int cuijian1=0x7f0200b8;
        public static final int cursor_color=0x7f0200b9;
        public static final int custom_info_bubble=0x7f0200ba;
        public static final int dangrichurukutongji=0x7f0200bb;
        public static final int defalut_head;
        public static final int defalut_login_top;
        public static final int default_header=0x7f0200be;
        public static final int default_pic=0x7f0200bf;
        public static final int delete_bg;
        public static final int detail_already_get;
        public static final int detail_already_send;
        public static final int detail_cash;
        public static final int detail_huiyuan;
        public static final int detail_weixin;
        public static final int detail_wexin=0x7f0200c6;
        public static final int detail_yuejie;
        public static final int device_item_check=0x7f0200c8;
        public static final int device_item_select;
        public static final int dialog_shap=0x7f0200ca;
        /**
         * The dir entries are sorted as text, so dir10 to dir16 come between dir1 and dir2. Their
         * IDs climb in that same order: dir1 is 0x7f0200cb, dir10 is 0x7f0200cc and dir2 is
         * 0x7f0200d3. Adding an offset to dir1 therefore does not give dir2. Going from dir1 to
         * dir2 is a step of 8 entries, not 1.
         */
        public static final int dir1=0x7f0200cb;
        /**
         * Same text sort: dir10 gets entry 0x00cc, one above dir1, while dir9 is far off at
         * 0x00da.
         */
        public static final int dir10=0x7f0200cc;
        public static final int dir11=0x7f0200cd;
        public static final int dir12=0x7f0200ce;
        public static final int dir13=0x7f0200cf;
        public static final int dir14=0x7f0200d0;
        public static final int dir15=0x7f0200d1;
        public static final int dir16=0x7f0200d2;
        public static final int dir2=0x7f0200d3;
        public static final int dir3=0x7f0200d4;
        public static final int dir4=0x7f0200d5;
        public static final int dir5=0x7f0200d6;
        public static final int dir6=0x7f0200d7;
        public static final int dir7=0x7f0200d8;
        public static final int dir8=0x7f0200d9;
        public static final int dir9=0x7f0200da;
        /**
         * dir_end, dir_start and dir_station follow dir9 directly, at 0x7f0200db to 0x7f0200dd.
         * The sixteen numbered dir entries plus these three fill 0x7f0200cb to 0x7f0200dd with no
         * gaps.
         */
        public static final int dir_end=0x7f0200db;
        public static final int dir_start=0x7f0200dc;
        public static final int dir_station=0x7f0200dd;
        public static final int dot_blue;
        public static final int dot_green;
        public static final int dot_red;
        public static final int down=0x7f0200e1;
        public static final int drawable_input_style_5dp_selector=0x7f0200e2;
        public static final int drawable_style_corner_5dp=0x7f0200e3;
        public static final int drawable_style_corner_5dp_selector=0x7f0200e4;
        public static final int drawable_style_disable_corner_5dp=0x7f0200e5;
        public static final int drawable_style_pressed_corner_5dp=0x7f0200e6;
        public static final int drawable_style_solid_width_1dp=0x7f0200e7;
        public static final int drawable_style_solid_width_2dp=0x7f0200e8;
        public static final int drawable_white_corn_10dp=0x7f0200e9;
        public static final int drawable_white_solid_gray_stoke_corn_5dp=0x7f0200ea;
        public static final int drawable_white_solid_style_pressed_stoke_corn_5dp=0x7f0200eb;
        public static final int drawable_white_solid_style_stoke_corn_5dp=0x7f0200ec;
        public static final int duanxin=0x7f0200ed;
        public static final int each_column_selector=0x7f0200ee;
        public static final int edittext_corner_bg=0x7f0200ef;
        public static final int end;
        public static final int evaluate_bg_normal=0x7f0200f1;
        public static final int evaluate_bg_selected=0x7f0200f2;
        public static final int evaluate_bg_selector;
        public static final int express_center_selector=0x7f0200f4;
        public static final int express_diviery=0x7f0200f5;
        public static final int express_history_status_selector=0x7f0200f6;
        public static final int express_icon_range_task=0x7f0200f7;
        public static final int express_my_task_selector=0x7f0200f8;
        public static final int express_receive_selector=0x7f0200f9;
        public static final int express_receiver_nor=0x7f0200fa;
        public static final int express_receiver_sel=0x7f0200fb;
        public static final int express_receiver_selector=0x7f0200fc;
        public static final int express_right_more=0x7f0200fd;
        public static final int express_send_selector=0x7f0200fe;
        public static final int express_sender_nor=0x7f0200ff;
        public static final int express_sender_sel=0x7f020100;
        public static final int express_task_nor=0x7f020101;
        public static final int express_task_sel=0x7f020102;
        public static final int express_task_selector=0x7f020103;
        public static final int express_text_color_selector=0x7f020104;
        public static final int express_tool_nor=0x7f020105;
        public static final int express_tool_sel=0x7f020106;
        public static final int express_tool_selector=0x7f020107;
        public static final int fajian=0x7f020108;
        public static final int fajian1=0x7f020109;
        public static final int fanhui=0x7f02010a;
        public static final int fenjian=0x7f02010b;
        public static final int file_upload_default=0x7f02010c;
        public static final int fillet_gray_border_btn=0x7f02010d;
        public static final int fuwuchongzhi=0x7f02010e;
        public static final int goods_photo;
        public static final int goods_photo_new;
        public static final int goods_photo_press=0x7f020111;
        public static final int guide=0x7f020112;
        public static final int guide_1;
        public static final int guide_2;
        public static final int guide_3;
        public static final int history_daishou;
        public static final int history_img_phone_nor=0x7f020117;
        public static final int history_img_phone_sel=0x7f020118;
        public static final int history_phone_selector=0x7f020119;
        public static final int home_tool_selected;
        public static final int hor_div_10dp=0x7f02011b;
        public static final int ic_beizhu=0x7f02011c;
        public static final int ic_chuku=0x7f02011d;
        public static final int ic_chuku_2=0x7f02011e;
        public static final int ic_dayin;
        public static final int ic_dianhua=0x7f020120;
        public static final int ic_dianhua_2=0x7f020121;
        public static final int ic_dianhua_3=0x7f020122;
        public static final int ic_fenjian=0x7f020123;
        public static final int ic_fenjian1=0x7f020124;
        public static final int ic_gongsidianhua=0x7f020125;
        public static final int ic_gongsimingcheng=0x7f020126;
        public static final int ic_headphones_on=0x7f020127;
        public static final int ic_kefu;
        public static final int ic_kehu=0x7f020129;
        public static final int ic_kehu_2=0x7f02012a;
        public static final int ic_kuaidi=0x7f02012b;
        public static final int ic_launcher=0x7f02012c;
        public static final int ic_loading=0x7f02012d;
        public static final int ic_loading_2=0x7f02012e;
        public static final int ic_loading_3=0x7f02012f;
        public static final int ic_locate=0x7f020130;
        public static final int ic_luxian;
        public static final int ic_mima=0x7f020132;
        public static final int ic_renren1=0x7f020133;
        public static final int ic_ruku=0x7f020134;
        public static final int ic_ruku_2=0x7f020135;
        public static final int ic_saoma=0x7f020136;
        public static final int ic_shibie=0x7f020137;
        public static final int ic_shoujihao=0x7f020138;
        public static final int ic_shoujihaoma=0x7f020139;
        public static final int ic_sousuo=0x7f02013a;
        public static final int ic_sousuo_2=0x7f02013b;
        public static final int ic_xiaoxi;
        public static final int ic_yonghuming=0x7f02013d;
        public static final int icon_arrow_down=0x7f02013e;
        public static final int icon_camera=0x7f02013f;
        public static final int icon_company=0x7f020140;
        public static final int icon_handle_write_area=0x7f020141;
        public static final int icon_pass_pin=0x7f020142;
        public static final int icon_pay_type_alipay;
        public static final int icon_pay_type_cash;
        public static final int icon_pay_type_month;
        public static final int icon_pay_type_other;
        public static final int icon_pay_type_pos;
        public static final int icon_pay_type_push;
        public static final int icon_pay_type_vip;
        public static final int icon_pay_type_wechat;
        public static final int icon_printer=0x7f02014b;
        public static final int icon_progress=0x7f02014c;
        public static final int icon_reg_arrows=0x7f02014d;
        public static final int icon_user_company=0x7f02014e;
        public static final int icon_user_idcode=0x7f02014f;
        public static final int icon_user_pass=0x7f020150;
        public static final int icon_user_phone=0x7f020151;
        public static final int icon_user_user=0x7f020152;
        public static final int image_default_progress=0x7f020153;
        public static final int image_selected_icon=0x7f020154;
        public static final int image_unselected_icon=0x7f020155;
        public static final int img_jijian=0x7f020156;
        public static final int img_location=0x7f020157;
        public static final int img_shoujian=0x7f020158;
        public static final int incom_other=0x7f020159;
        public static final int input_order_dialog_bg=0x7f02015a;
        public static final int input_order_right;
        public static final int jpush_ic_richpush_actionbar_back=0x7f02015c;
        public static final int jpush_ic_richpush_actionbar_divider=0x7f02015d;
        public static final int jpush_richpush_btn_selector=0x7f02015e;
        public static final int jpush_richpush_progressbar=0x7f02015f;
        public static final int kuaijieshoujian;
        public static final int launch=0x7f020161;
        public static final int launch_btn_bg=0x7f020162;
        public static final int launch_edit_bg=0x7f020163;
        public static final int left_circle_gray;
        public static final int left_cricle;
        public static final int left_history=0x7f020166;
        public static final int left_message=0x7f020167;
        public static final int left_tuichu=0x7f020168;
        public static final int left_user_center=0x7f020169;
        public static final int left_zhuxiao=0x7f02016a;
        public static final int liebiao=0x7f02016b;
        /**
         * load_img0, load_img1 and load_img2 are consecutive, 0x7f02016c to 0x7f02016e. Their
         * numeric suffix and their ID order agree here, unlike the dir entries.
         */
        public static final int load_img0=0x7f02016c;
        public static final int load_img1=0x7f02016d;
        public static final int load_img2=0x7f02016e;
        public static final int loadanim;
        public static final int location_marker;
        public static final int login_btn=0x7f020171;
        public static final int login_login_nor=0x7f020172;
        public static final int login_login_sel=0x7f020173;
        public static final int login_logo=0x7f020174;
        public static final int login_pass=0x7f020175;
        public static final int login_reg_nor=0x7f020176;
        public static final int login_reg_sel=0x7f020177;
        public static final int login_select;
        public static final int login_shadow_line=0x7f020179;
        public static final int main_acpt_img=0x7f02017b;
        public static final int main_bottom_sel=0x7f02017c;
        public static final int main_center_nor=0x7f02017d;
        public static final int main_center_sel=0x7f02017e;
        public static final int main_icon_scan=0x7f02017f;
        public static final int main_icon_user=0x7f020180;
        public static final int main_location=0x7f020181;
        public static final int main_more=0x7f020182;
        public static final int main_my_task_orderby=0x7f020183;
        public static final int main_no_order=0x7f020184;
        public static final int main_no_task=0x7f020185;
        public static final int main_order_img=0x7f020186;
        public static final int main_phone=0x7f020187;
        public static final int main_search;
        public static final int main_sign_bg=0x7f020189;
        public static final int main_tool_one=0x7f02018a;
        public static final int main_tool_scan=0x7f02018b;
        public static final int main_tool_sign=0x7f02018c;
        public static final int main_total_bg=0x7f02018d;
        public static final int map=0x7f02018e;
        public static final int map_search_bg=0x7f02018f;
        public static final int mask=0x7f020190;
        public static final int msg_express_nor=0x7f020191;
        public static final int msg_express_sel=0x7f020192;
        public static final int msg_express_selector=0x7f020193;
        public static final int msg_other_left;
        public static final int msg_other_new_selector=0x7f020195;
        public static final int msg_other_nor=0x7f020196;
        public static final int msg_other_nor_new=0x7f020197;
        public static final int msg_other_sel=0x7f020198;
        public static final int msg_other_selector=0x7f020199;
        public static final int msg_trade=0x7f02019a;
        public static final int my_account_phoe=0x7f02019b;
        public static final int my_account_pwd=0x7f02019c;
        public static final int my_task_nor=0x7f02019d;
        public static final int my_task_sel=0x7f02019e;
        public static final int new_bg_oranger_unenable=0x7f02019f;
        public static final int new_bg_pressed=0x7f0201a0;
        public static final int new_bg_unenable;
        public static final int new_bg_unpressed=0x7f0201a2;
        public static final int new_btn_gray_nor=0x7f0201a3;
        public static final int new_btn_gray_sel=0x7f0201a4;
        public static final int new_btn_nor=0x7f0201a5;
        public static final int new_btn_oranger_press=0x7f0201a6;
        public static final int new_btn_oranger_selector;
        public static final int new_btn_sel=0x7f0201a8;
        public static final int new_btn_selector;
        public static final int new_print_btn_pressed=0x7f0201aa;
        public static final int new_print_btn_unenable=0x7f0201ab;
        public static final int new_print_btn_unpressed=0x7f0201ac;
        public static final int new_refuse_btn_selector;
        public static final int no_send_trade=0x7f0201ae;
        public static final int nothing=0x7f0201af;
        public static final int notify_icon;
        public static final int notify_small_icon;
        public static final int operate_add=0x7f0201b2;
        public static final int operate_reduce=0x7f0201b3;
        public static final int order_addr=0x7f0201b4;
        public static final int order_address=0x7f0201b5;
        public static final int order_check=0x7f0201b6;
        public static final int order_check_select=0x7f0201b7;
        public static final int order_contact=0x7f0201b8;
        public static final int order_cosr=0x7f0201b9;
        public static final int order_face_bg=0x7f0201ba;
        public static final int order_face_bg_in=0x7f0201bb;
        public static final int order_goods=0x7f0201bc;
        public static final int order_huoqu=0x7f0201bd;
        public static final int order_id=0x7f0201be;
        public static final int order_name=0x7f0201bf;
        public static final int order_pay_cash_bg;
        public static final int order_pay_daofu_bg;
        public static final int order_pay_huiyuan_bg;
        public static final int order_pay_jifu_bg;
        public static final int order_pay_month_bg;
        public static final int order_pay_weixin_bg;
        public static final int order_phone=0x7f0201c6;
        public static final int order_scan=0x7f0201c7;
        public static final int order_uncheck=0x7f0201c8;
        public static final int order_word_bg_1;
        public static final int order_word_bg_2=0x7f0201ca;
        public static final int order_word_bg_3;
        public static final int order_word_bg_4=0x7f0201cc;
        public static final int order_word_bg_5=0x7f0201cd;
        public static final int order_word_bg_cod=0x7f0201ce;
        public static final int order_word_bg_yipai;
        public static final int order_word_bg_yishou;
        public static final int outlook_trade=0x7f0201d1;
        public static final int page_includer_nor=0x7f0201d2;
        public static final int page_includer_sel=0x7f0201d3;
        public static final int pay_check_default;
        public static final int pay_check_dowm=0x7f0201d5;
        /**
         * pgsbar0 to pgsbar6 take the seven consecutive IDs 0x7f0201d6 to 0x7f0201dc in suffix
         * order. For example, pgsbar0 plus 6 equals pgsbar6. This only holds while the seven stay
         * contiguous and in this order.
         */
        public static final int pgsbar0=0x7f0201d6;
        public static final int pgsbar1=0x7f0201d7;
        public static final int pgsbar2=0x7f0201d8;
        public static final int pgsbar3=0x7f0201d9;
        public static final int pgsbar4=0x7f0201da;
        public static final int pgsbar5=0x7f0201db;
        public static final int pgsbar6=0x7f0201dc;
        public static final int photo_select_selector=0x7f0201dd;
    }
}
