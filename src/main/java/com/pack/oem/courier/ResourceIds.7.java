package com.pack.oem.courier;

/**
 * Resource identifier constants.
 */
public final class ResourceIds {

    /** View identifier constants. */
    public static final class Id2 {
        /**
         * Every constant here that has a value is a compile-time constant, so Java copies the
         * number into each class that reads it. A changed value only reaches those classes once
         * they are recompiled, and the constants can serve as switch case labels.
         */
        public static final int addresses_textView15 = 2131427756;
        public static final int addresses_textView16 = 2131428635;
        public static final int addresses_textView17 = 2131428637;
        public static final int addresses_textView18 = 2131428634;
        /**
         * addresses_textView19 (2131427733) is more than 900 below addresses_textView18
         * (2131428634). Views with the same name stem can lie far apart in value, so no range
         * check over a stem holds.
         */
        public static final int addresses_textView19 = 2131427733;
        public static final int addresses_textView20 = 2131427751;
        public static final int adjust_height = 2131427374;
        public static final int adjust_width = 2131427375;
        public static final int again;
        public static final int always = 2131427351;
        public static final int amountEditText;
        public static final int amount_sales_slip;
        /**
         * amu_text has the lowest value among the assigned constants here. auto_focus, decode,
         * decode_failed, decode_succeeded, encode_failed, encode_succeeded, launch_product_query
         * and the md constants continue the run up to 2131427341 (md__menu).
         */
        public static final int amu_text = 2131427328;
        public static final int apduBtn;
        public static final int apduEditText;
        public static final int appList;
        /**
         * approvedButton (2131428348) and declinedButton (2131428349) are adjacent, and
         * bypassButton (2131428329) sits nearby. Any switch that tells them apart needs the values
         * to stay distinct, or the duplicate case labels will not compile.
         */
        public static final int approvedButton = 2131428348;
        public static final int arae_main_fragment;
        public static final int area;
        public static final int area_1;
        public static final int area_gone_layout;
        public static final int area_name;
        public static final int area_name_result;
        public static final int area_result_normal;
        public static final int area_result_not = 2131428559;
        public static final int area_show_layout;
        public static final int audioAmountEditText = 2131427617;
        public static final int audioDoTradeBtn = 2131427616;
        public static final int audioStatusEditText = 2131427618;
        public static final int auto = 2131427373;
        public static final int auto_focus = 2131427329;
        public static final int back;
        public static final int back_sign;
        public static final int badge = 2131427777;
        public static final int baseline = 2131427367;
        public static final int batch_capture_listview;
        public static final int batch_get_order;
        public static final int batch_ll;
        public static final int batch_re;
        public static final int batch_sure_complete;
        public static final int batch_top_money_num;
        public static final int batch_top_pay_type;
        public static final int batch_top_who;
        public static final int batch_upload_again;
        public static final int batch_upload_again_e = 2131427470;
        public static final int batch_upload_again_o = 2131427506;
        public static final int batch_wechat_pay;
        public static final int beginning = 2131427369;
        public static final int beizhu = 2131428105;
        public static final int beizhu_linear;
        public static final int beizhu_tv;
        public static final int boajia_cost = 2131427430;
        public static final int boajia_cost_r = 2131427434;
        public static final int boajia_et_batch;
        public static final int boajia_rate_tv_batch;
        public static final int both = 2131427393;
        public static final int botto_line;
        public static final int bottom;
        public static final int bottom_btn;
        public static final int bottom_line;
        public static final int bottom_ll;
        public static final int bottom_total_ly = 2131427469;
        public static final int botton_tip_tv;
        public static final int box_big;
        public static final int box_middle;
        public static final int box_min_small;
        public static final int box_more_big;
        public static final int box_sheng_xian;
        public static final int box_small;
        public static final int box_wash;
        public static final int btList = 2131428372;
        public static final int btn;
        public static final int btn1;
        public static final int btn2;
        /**
         * btn3 and btn4 are consecutive (2131428401 and 2131428402), but that does not extend to
         * other numbered buttons. btnScan1 is 2131427620 and btnScan2 is 2131427669, 49 apart.
         */
        public static final int btn3 = 2131428401;
        public static final int btn4 = 2131428402;
        public static final int btnBT;
        public static final int btnCode;
        public static final int btnCompany = 2131427660;
        public static final int btnCuiKuan;
        public static final int btnEdit = 2131427649;
        public static final int btnHuoJia = 2131427622;
        public static final int btnNavi;
        public static final int btnNext;
        public static final int btnRec = 2131427656;
        public static final int btnReminder = 2131427650;
        public static final int btnReset = 2131427624;
        public static final int btnScan1 = 2131427620;
        public static final int btnScan2 = 2131427669;
        public static final int btnScanPhone = 2131427664;
        public static final int btnSure = 2131427623;
        public static final int btnTest = 2131427670;
        public static final int btnTuKu;
        public static final int btnWeiHao = 2131427667;
        public static final int btnXiangJi;
        public static final int btn_cancel;
        public static final int btn_done = 2131427776;
        public static final int btn_getFrom_camera;
        public static final int btn_getFrom_gallery;
        public static final int btn_printer;
        public static final int buisness_name;
        public static final int buisness_no;
        public static final int bypassButton = 2131428329;
        public static final int call_tv;
        public static final int camera_bottom_fail;
        public static final int camera_bottom_rep;
        public static final int camera_bottom_sure;
        public static final int camera_courier;
        public static final int camera_right_qiehuan;
        public static final int camera_right_shuru = 2131427699;
        public static final int can_send;
        public static final int cancel;
        public static final int cancelButton;
        public static final int capture_bottom = 2131427681;
        public static final int capture_container = 2131427672;
        public static final int capture_crop_view = 2131427481;
        public static final int capture_listview;
        /**
         * The four capture_mask constants are not in side order. Top is 2131427673, left
         * 2131427675, right 2131427676 and bottom 2131427677, so code that walks them in value
         * order visits top, left, right, bottom.
         */
        public static final int capture_mask_bottom = 2131427677;
        public static final int capture_mask_left = 2131427675;
        public static final int capture_mask_right = 2131427676;
        public static final int capture_mask_top = 2131427673;
        public static final int capture_preview = 2131427463;
        public static final int capture_scan_line = 2131427482;
        public static final int capture_submmit = 2131427700;
        public static final int capture_toast;
        public static final int car;
        public static final int card;
        public static final int card_bank;
        public static final int card_bank_back;
        public static final int card_bank_bottom = 2131427706;
        public static final int card_bank_find;
        public static final int card_bank_key;
        public static final int card_bank_lastPage;
        public static final int card_bank_listView;
        public static final int card_bank_nextPage;
        public static final int card_bank_pageNo;
        public static final int card_no;
        public static final int cash_batch;
        public static final int cash_check;
        public static final int cashbackAmountEditText = 2131427610;
        public static final int category;
        public static final int center = 2131427361;
        public static final int changing = 2131427352;
        public static final int checkBox = 2131427647;
        public static final int city_name = 2131427719;
        public static final int cod_cash;
        public static final int collection;
        public static final int collection_card_sel;
        public static final int collection_ll;
        public static final int column = 2131427354;
        public static final int column_reverse = 2131427355;
        public static final int commit;
        public static final int company;
        public static final int company_checkbtn = 2131428039;
        public static final int company_text = 2131428040;
        public static final int complete;
        public static final int confirmButton;
        public static final int connect_linear;
        public static final int container;
        public static final int content;
        public static final int context_info;
        public static final int continue_add_member;
        public static final int cost_baojia_feilv;
        public static final int cost_notify_tv = 2131427425;
        /**
         * cost_notify_tv12 is not a successor of cost_notify_tv1. Its value is 2131427438 against
         * 2131427435 for cost_notify_tv1, with cost_right_tv1 (2131427436) in between.
         */
        public static final int cost_notify_tv1 = 2131427435;
        public static final int cost_notify_tv12 = 2131427438;
        public static final int cost_pay_type;
        public static final int cost_pay_type_tv;
        public static final int cost_right_tv = 2131427426;
        public static final int cost_right_tv1 = 2131427436;
        public static final int cost_save;
        public static final int cost_select_kaihuhang;
        public static final int costtv;
        public static final int costtv1 = 2131428720;
        public static final int count_number_add;
        public static final int count_number_reduce;
        public static final int count_number_text;
        public static final int count_textView01 = 2131427762;
        public static final int count_textView02 = 2131427769;
        public static final int count_weight_add;
        public static final int count_weight_add2;
        public static final int count_weight_reduce;
        public static final int count_weight_reduce2;
        public static final int count_weight_text;
        public static final int count_weight_text2;
        public static final int courier_batch_top_linear;
        public static final int courier_name;
        public static final int courier_search_et;
        public static final int courier_search_im;
        public static final int create_time;
        public static final int crop_image = 2131427773;
        public static final int cursor;
        public static final int daishou_company_name;
        public static final int daishou_et_batch;
        public static final int daishou_im;
        public static final int daishou_layout;
        public static final int daishou_money;
        public static final int daishou_pay_money;
        public static final int daishou_pay_type_im;
        public static final int dark = 2131427386;
        public static final int date;
        public static final int date_time;
        public static final int day_add_up;
        public static final int day_number;
        public static final int declinedButton = 2131428349;
        /**
         * decode, decode_failed and decode_succeeded are 2131427330, 2131427331 and 2131427332.
         * Because they are consecutive, a comparison such as value >= decode && value <=
         * decode_succeeded covers exactly these three among the values given here.
         */
        public static final int decode = 2131427330;
        public static final int decode_failed = 2131427331;
        public static final int decode_succeeded = 2131427332;
        public static final int delete;
        public static final int detail_order_num;
        public static final int device;
        public static final int device_et;
        public static final int device_linear;
        public static final int device_list;
        public static final int device_name;
        public static final int devices_no;
        public static final int dialog_cancel;
        public static final int dialog_pay_amount;
        public static final int dialog_pay_sure = 2131427795;
        public static final int dialog_pay_type_sel;
        public static final int dialog_pic_back = 2131427798;
        public static final int dialog_pic_delete = 2131427799;
        public static final int dialog_pic_last = 2131427796;
        public static final int dialog_pic_next = 2131427800;
        public static final int dialog_pic_showImg = 2131427797;
        public static final int dialog_select_courier_listview;
        public static final int dialog_select_courier_sure;
        public static final int dialog_sendDay = 2131427819;
        public static final int dialog_sendHour = 2131427820;
        public static final int dialog_show_cancel;
        public static final int dialog_show_printer_sure;
        public static final int dialog_show_sure;
        public static final int dialog_sure;
        public static final int dialog_view = 2131427790;
        public static final int dialog_waybill_no_scan;
        public static final int dialog_waybill_no_text;
        public static final int disconnect;
        public static final int discover_device;
        public static final int dismiss = 2131427394;
        public static final int distance;
        public static final int distance_addr;
        public static final int doTradeButton;
        public static final int done_cancel_bar = 2131427774;
        public static final int dot_address;
        public static final int dot_phone;
        public static final int dragGridView;
        public static final int drawer_layout = 2131427841;
        public static final int edit_cancel;
        public static final int edit_phone;
        public static final int edit_sure;
        /**
         * encode_failed (2131427333) and encode_succeeded (2131427334) follow directly after
         * decode_succeeded. Any range test over the decode values must stop at 2131427332, or it
         * will also catch the encode results.
         */
        public static final int encode_failed = 2131427333;
        public static final int encode_succeeded = 2131427334;
        public static final int end = 2131427370;
        public static final int et;
        /**
         * et1 and et2 are 2131428806 and 2131428807. etYuanGongBianHao (2131428808) and
         * etNeiBuPhone (2131428809) come right after them, in that order, even though the fields
         * are declared in a different order.
         */
        public static final int et1 = 2131428806;
        public static final int et2 = 2131428807;
        public static final int etAddress = 2131427665;
        public static final int etBeiZhu = 2131427621;
        public static final int etCode;
        public static final int etCompany = 2131427659;
        public static final int etEmail;
        public static final int etHuoJia = 2131427666;
        public static final int etIDCard;
        public static final int etLgcNo = 2131428355;
        public static final int etName = 2131427662;
        public static final int etNeiBuPhone = 2131428809;
        public static final int etNum;
        public static final int etOrderPrefix;
        public static final int etPass;
        public static final int etPhone;
        public static final int etPostalCode1;
        public static final int etPostalCode2;
        public static final int etRealName;
        public static final int etRec1;
        public static final int etRec2;
        public static final int etVolume;
        public static final int etWeight;
        public static final int etXuHao = 2131427668;
        public static final int etYuanGongBianHao = 2131428808;
        public static final int et_value1 = 2131428445;
        public static final int et_value2 = 2131428448;
        public static final int express_address = 2131428045;
        public static final int express_all;
        public static final int express_all_nodata;
        public static final int express_all_nodata_my;
        public static final int express_all_sign;
        public static final int express_all_top;
        public static final int express_company = 2131427785;
        public static final int express_company_selSure = 2131427784;
        public static final int express_cost_detail = 2131427428;
        public static final int express_cost_detail_tv = 2131428721;
        public static final int express_cost_tv;
        public static final int express_fail_code;
        public static final int express_fail_item_number;
        public static final int express_fail_item_reason;
        public static final int express_fail_listview;
        public static final int express_fail_sure;
        public static final int express_goods_detail = 2131428652;
        public static final int express_goods_detail_bt = 2131427440;
        public static final int express_goods_tv;
        public static final int express_goods_type;
        public static final int express_home = 2131428175;
        public static final int express_home_text = 2131428176;
        public static final int express_icon = 2131428049;
        public static final int express_line = 2131428090;
        public static final int express_nameText = 2131428042;
        public static final int express_phoneText = 2131428044;
        public static final int express_publishTime = 2131428092;
        public static final int express_receiver;
        public static final int express_receiver_text;
        public static final int express_send;
        public static final int express_send_text;
        public static final int express_task;
        public static final int express_task_item_address = 2131428098;
        public static final int express_task_item_area = 2131428097;
        public static final int express_task_item_check = 2131428093;
        public static final int express_task_item_time = 2131428095;
        public static final int express_task_item_type = 2131428096;
        public static final int express_task_text = 2131428170;
        public static final int express_task_time;
        public static final int express_task_type;
        public static final int express_textview00 = 2131428046;
        public static final int express_textview01 = 2131428043;
        public static final int express_textview02 = 2131428091;
        public static final int express_top;
        public static final int express_waybill_no = 2131428047;
        public static final int express_waybill_prompt = 2131428048;
        public static final int fail_detail_et;
        public static final int file_upload;
        public static final int file_upload_order;
        public static final int file_upload_scan;
        public static final int file_upload_summit;
        public static final int flex_end = 2131427362;
        public static final int flex_start = 2131427363;
        public static final int flexboxLayout;
        /**
         * floats (2131427380) and integer (2131427381) are adjacent values. They still need to be
         * tested one by one, because nothing here groups them.
         */
        public static final int floats = 2131427380;
        public static final int forget_code;
        public static final int forget_for_code;
        public static final int forget_id;
        public static final int forget_new_pwd;
        public static final int forget_next;
        public static final int forget_one;
        public static final int forget_phone;
        public static final int forget_pwd;
        public static final int forget_sure;
        public static final int fragment_center;
        public static final int fragment_left = 2131427842;
        public static final int fragment_right = 2131427843;
        public static final int fragment_xlistView;
        public static final int frontLayout = 2131428041;
        public static final int fullWebView = 2131428132;
        public static final int get_code;
        public static final int get_or_send_im;
        public static final int get_order_area;
        public static final int get_send_area_address;
        public static final int get_send_area_search_bu;
        public static final int get_success_re;
        public static final int get_waybill_time;
        public static final int goods_Type = 2131428624;
        public static final int goods_container;
        public static final int goods_huidan;
        public static final int goods_huidan_red = 2131427952;
        public static final int goods_im1;
        public static final int goods_im2;
        public static final int goods_im3;
        public static final int goods_name;
        public static final int goods_name_red;
        public static final int goods_note_red = 2131427954;
        public static final int goods_notify_tv = 2131428715;
        public static final int goods_number;
        public static final int goods_number_red = 2131427943;
        public static final int goods_number_rl;
        public static final int goods_number_tv;
        public static final int goods_photo = 2131428627;
        public static final int goods_photo_add;
        public static final int goods_photo_red = 2131427957;
        public static final int goods_photo_rl;
        public static final int goods_photo_tv = 2131427958;
        public static final int goods_remark;
        public static final int goods_save;
        public static final int goods_time_type;
        public static final int goods_time_type_ll;
        public static final int goods_tv = 2131427949;
        public static final int goods_type;
        public static final int goods_type_ll;
        public static final int goods_type_red;
        public static final int goods_type_rl;
        public static final int goods_type_tv;
        public static final int goods_vol_red = 2131427939;
        public static final int goods_weight;
        public static final int goods_weight_ll;
        public static final int goods_weight_red;
        public static final int goods_zidan_red = 2131427948;
        public static final int goodstv;
        public static final int goodstv1 = 2131428716;
        public static final int goodstv1_bt = 2131427441;
        public static final int goodstv2 = 2131428717;
        public static final int goodstv2_bt = 2131427442;
        public static final int gridview;
        public static final int gridview_item_content;
        public static final int handle_backButton;
        public static final int handle_image;
        public static final int handle_linear;
        public static final int handle_retryButton;
        public static final int handle_retryImage;
        public static final int handle_send;
        public static final int handle_sign_by_list;
        public static final int handle_sureButton;
        public static final int handle_toast;
        public static final int has_daishou_money;
        public static final int has_daishou_pay_type_im;
        public static final int has_daishou_relativeLayout;
        public static final int history_address = 2131428057;
        public static final int history_address_to = 2131428058;
        public static final int history_detail_xlistview;
        public static final int history_express_search;
        public static final int history_line = 2131428055;
        public static final int history_paijian = 2131427872;
        public static final int history_right = 2131428050;
        public static final int history_shoujian = 2131427873;
        public static final int history_total;
        public static final int history_type = 2131428059;
        public static final int history_type_tv;
        public static final int huiyuan;
        public static final int huiyuan_batch;
        public static final int hybrid = 2131427376;
        public static final int ibCheck;
        public static final int ibChoose;
        public static final int ibDown;
        public static final int ibLeft;
        public static final int ibRight;
        public static final int ibScan;
        public static final int ibUp;
        public static final int ib_scan;
        public static final int icCard;
        public static final int icTv;
        public static final int ic_et;
        public static final int ic_notify_tv = 2131428712;
        public static final int icon;
        public static final int icon1;
        public static final int icon_only = 2131427383;
        public static final int idCard_ll;
        public static final int id_content;
        public static final int id_tab_bottom_friend = 2131428486;
        public static final int id_tab_bottom_weixin = 2131428484;
        public static final int ifly_mnotice_image_container = 2131427995;
        /**
         * The im constants cannot be indexed by arithmetic on the suffix. im0 is 2131427553, im1
         * is 2131427551 (lower than im0), im3 is 2131427557 and im4 is 2131427423. Any array of
         * them has to list each field by name.
         */
        public static final int im0 = 2131427553;
        public static final int im00 = 2131428816;
        public static final int im1 = 2131427551;
        /**
         * im11 through im17 are spread across several ranges. im13 (2131427914) and im17
         * (2131427917) sit close together, far from im11 (2131428578) and im15 (2131428551).
         */
        public static final int im11 = 2131428578;
        public static final int im12 = 2131428575;
        public static final int im13 = 2131427914;
        public static final int im14 = 2131428581;
        public static final int im15 = 2131428551;
        public static final int im16 = 2131428584;
        public static final int im17 = 2131427917;
        public static final int im2 = 2131427555;
        public static final int im3 = 2131427557;
        public static final int im4 = 2131427423;
        public static final int im5 = 2131427560;
        public static final int im6 = 2131427562;
        public static final int im7 = 2131428650;
        public static final int im8 = 2131428651;
        /**
         * im_0 and im_1 are fields separate from im0 and im1, with different values (2131428812
         * against 2131427553). The underscore has to be kept when referring to them.
         */
        public static final int im_0 = 2131428812;
        public static final int im_1 = 2131428814;
        public static final int imageView = 2131427983;
        public static final int imageView2 = 2131427977;
        public static final int imageView3 = 2131427988;
        public static final int img;
        public static final int imgRichpushBtnBack = 2131428128;
        public static final int imgView = 2131428129;
        public static final int img_anim_scanbt = 2131427498;
        public static final int img_jijian = 2131428668;
        public static final int img_shoujian = 2131428681;
        public static final int income_detail_item_date = 2131428003;
        public static final int income_detail_item_money = 2131428001;
        public static final int income_detail_item_order = 2131428002;
        public static final int income_detail_item_position = 2131428000;
        public static final int income_detail_total;
        public static final int income_detail_total_money;
        public static final int income_detail_xlistview;
        public static final int input;
        public static final int input_member_info;
        public static final int input_member_info_order;
        public static final int input_member_more;
        public static final int input_month_info_edit;
        public static final int input_month_info_pwd;
        public static final int input_month_info_receviable;
        public static final int input_month_info_shifu;
        public static final int input_month_info_sure;
        public static final int input_month_info_yue;
        public static final int input_order_contanier;
        public static final int input_order_et;
        public static final int input_order_sure;
        public static final int integer = 2131427381;
        public static final int io_add_item_name;
        public static final int io_add_item_order;
        public static final int io_add_item_time;
        public static final int io_record_item_container;
        public static final int io_record_item_number;
        public static final int io_record_item_scan;
        public static final int io_record_item_time;
        public static final int istrans;
        public static final int itemExpressDriveSortCode;
        public static final int item_door_time;
        public static final int item_express_address;
        public static final int item_express_all;
        public static final int item_express_door_time;
        public static final int item_express_first_addr;
        public static final int item_express_icon_second;
        public static final int item_express_money;
        public static final int item_express_nav_addr;
        public static final int item_express_pay_cod;
        public static final int item_express_pay_type;
        public static final int item_express_phone;
        public static final int item_express_second_addr;
        public static final int item_express_second_address;
        public static final int item_express_second_zidan;
        public static final int item_express_sms;
        public static final int item_history_address = 2131428056;
        public static final int item_history_name = 2131428053;
        public static final int item_history_order;
        public static final int item_history_pay_type;
        public static final int item_history_paytype = 2131428051;
        public static final int item_history_phone;
        public static final int item_history_phone_tv = 2131428052;
        public static final int item_history_time;
        public static final int item_image;
        public static final int item_iv_icon;
        public static final int item_linear;
        public static final int item_msg;
        public static final int item_msg_title;
        public static final int item_text;
        public static final int item_tv_lable;
        public static final int iv;
        public static final int iv1;
        public static final int iv2;
        public static final int iv3;
        public static final int ivAdd;
        public static final int ivHead;
        public static final int ivLeft;
        public static final int ivOrderType;
        public static final int ivRevName;
        public static final int ivSendName;
        public static final int ivStar1;
        public static final int ivStar2;
        public static final int ivStar3;
        public static final int ivStar4;
        public static final int ivStar5;
        public static final int ivTransferOrder;
        public static final int ivVoice1;
        public static final int ivVoice2 = 2131428695;
        public static final int iv_bmp = 2131427692;
        public static final int jifang_batch;
        public static final int launch_edit;
        public static final int launch_next;
        public static final int launch_product_query = 2131427335;
        public static final int left = 2131427388;
        /**
         * left_b, left_n, left_c and left_f rise in that order (2131427512, 2131427514,
         * 2131427516, 2131427518), two apart each. The name order of the declarations does not
         * match the value order.
         */
        public static final int left_b = 2131427512;
        public static final int left_c = 2131427516;
        public static final int left_cricle_im;
        public static final int left_f = 2131427518;
        public static final int left_n = 2131427514;
        public static final int light = 2131427387;
        public static final int line;
        /**
         * line1 and line2 are consecutive (2131427740, 2131427741), unlike the plain field line.
         * This file gives no value for line, so none can be derived from its neighbours.
         */
        public static final int line1 = 2131427740;
        public static final int line2 = 2131427741;
        public static final int lineRoute = 2131428590;
        public static final int line_top = 2131428276;
        public static final int listView;
        public static final int list_record;
        public static final int list_sign_check;
        public static final int ll;
        public static final int llCompany = 2131427658;
        public static final int llDriver;
        public static final int llNextStation;
        public static final int llPhone = 2131427661;
        public static final int llRec1;
        public static final int llRec2;
        public static final int llVolume;
        public static final int llVolumeWeight;
        public static final int llWeight;
        public static final int ll_1;
        public static final int ll_2;
        public static final int ll_bottom = 2131427464;
        public static final int ll_door;
        public static final int ll_left = 2131428073;
        public static final int ll_shoujian;
        public static final int ll_volume;
        public static final int ll_wangdianyue;
        public static final int ll_wentijian = 2131428081;
        public static final int ll_zi = 2131428076;
        public static final int login_center = 2131428155;
        public static final int login_copyRight;
        public static final int login_forget_pass;
        public static final int login_layout = 2131428146;
        public static final int login_layout2 = 2131428149;
        public static final int login_login;
        public static final int login_passWord;
        public static final int login_textView01 = 2131428147;
        public static final int login_textView02 = 2131428150;
        public static final int login_topHeaderLayout = 2131428144;
        public static final int login_userName;
        public static final int login_version;
        public static final int lv_indicator_BTPOS;
        public static final int m_record_content;
        public static final int m_record_input;
        public static final int m_record_listview;
        public static final int m_record_nodata;
        public static final int m_record_output;
        public static final int m_record_radiogroup;
        public static final int main_bottom = 2131427632;
        public static final int main_camera;
        public static final int main_left_name;
        public static final int main_order_time;
        public static final int main_order_type;
        public static final int main_radio_center;
        public static final int main_radio_my_task;
        /**
         * main_radio_receiver (2131428179) is one above main_radio_send (2131428178), the reverse
         * of their declaration order. Code that maps a checked radio id to an action must compare
         * each value directly.
         */
        public static final int main_radio_receiver = 2131428179;
        public static final int main_radio_send = 2131428178;
        public static final int main_radio_task;
        public static final int main_radio_tool;
        public static final int main_radiogroup;
        public static final int main_task_toatl;
        public static final int main_total_bottom_bg;
        public static final int map;
        public static final int mapView;
        public static final int matching_addr_detail;
        public static final int matching_name;
        public static final int matching_phone;
        /**
         * mdActiveViewPosition, mdContent and mdMenu are distinct from md__content, md__drawer and
         * md__menu. The double-underscore names are separate fields with their own values
         * (2131427339 to 2131427341), so the spelling must match exactly.
         */
        public static final int mdActiveViewPosition = 2131427336;
        public static final int mdContent = 2131427337;
        public static final int mdMenu = 2131427338;
        public static final int md__content = 2131427339;
        public static final int md__drawer = 2131427340;
        public static final int md__menu = 2131427341;
    }
}
