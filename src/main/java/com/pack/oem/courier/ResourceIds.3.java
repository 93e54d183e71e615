package com.pack.oem.courier;

/**
 * Holds only the nested id table. Fields given a literal are compile-time constants, so Java
 * copies their values into every class that reads them; renumbering one means recompiling all
 * readers, or they keep the old number.
 */
public final class ResourceIds {

    // String resource identifiers.
    public static final class StringIds {
        /**
         * Names sort in plain character-code order, so uppercase letters and '_' come before
         * lowercase ones. The literal values fall in three bands, and each band rises along that
         * name order: 2131099740 to 2131100025, 2131100186 to 2131100272, and 2131100347 to
         * 2131100482. A new literal placed in its band keeps that band rising, and no two literals
         * shown are equal.
         */
        public static final int dialog_fail_initpos = 2131099740;
        public static final int dialog_fail_loadExpress;
        public static final int dialog_fail_login;
        public static final int dialog_fail_loginOut;
        public static final int dialog_fail_regist = 2131099744;
        public static final int dialog_fail_reserve_trade = 2131099745;
        public static final int dialog_fail_revoke_task;
        public static final int dialog_fail_searchWaybill = 2131099747;
        public static final int dialog_fail_sign_express;
        public static final int dialog_fail_submitRefuseRecv;
        public static final int dialog_fail_submitRefuseSign;
        public static final int dialog_fail_submitSecondDelivery;
        public static final int dialog_fail_taskExpress;
        public static final int dialog_fail_tookExpress;
        public static final int dialog_fail_updateCardInfo = 2131099754;
        public static final int dialog_fail_updateHeader;
        public static final int dialog_fail_updatePhone = 2131099756;
        public static final int dialog_fail_updpass;
        /**
         * This value is in the highest band, although its neighbours by name, such as dialog_goon
         * at 2131099757, are in the lowest. Reading values top to bottom jumps between bands here.
         */
        public static final int dialog_freight_toast = 2131100347;
        public static final int dialog_getGallery = 2131100348;
        public static final int dialog_goon = 2131099757;
        public static final int dialog_input_waybillNo;
        public static final int dialog_loginTimeOut = 2131100349;
        public static final int dialog_message_noNet;
        public static final int dialog_over;
        public static final int dialog_pay_amount = 2131099759;
        public static final int dialog_printAgain;
        public static final int dialog_revDone = 2131100353;
        public static final int dialog_setGetType = 2131100354;
        public static final int dialog_setting = 2131100355;
        public static final int dialog_success;
        public static final int dialog_success_accept_recvExpress = 2131099761;
        public static final int dialog_success_addCardInfo = 2131099762;
        public static final int dialog_success_addExpress = 2131099763;
        public static final int dialog_success_cardInoDel = 2131099764;
        public static final int dialog_success_commitResponse;
        public static final int dialog_success_commit_recv;
        public static final int dialog_success_foundPass;
        public static final int dialog_success_getDataCards = 2131099768;
        public static final int dialog_success_login;
        public static final int dialog_success_refuse_recvExpress;
        public static final int dialog_success_refuse_signExpress;
        public static final int dialog_success_register = 2131099772;
        public static final int dialog_success_revoke_task;
        public static final int dialog_success_second_deliveryExpress;
        public static final int dialog_success_sign_express;
        public static final int dialog_success_taskExpress;
        public static final int dialog_success_tookExpress;
        public static final int dialog_success_updateCardInfo = 2131099778;
        public static final int dialog_success_updatePass;
        public static final int dialog_success_updatePhone = 2131099779;
        public static final int dialog_sure;
        public static final int dialog_sure_payment = 2131099780;
        public static final int dialog_title;
        public static final int dialog_title_select_pos_printer = 2131099781;
        public static final int dialog_toast_call_phone_now;
        public static final int dialog_toast_getCardBankNoMatchData;
        public static final int dialog_toast_null;
        public static final int dialog_toast_press_over_app;
        public static final int dialog_toast_reserve_success = 2131099785;
        public static final int dialog_toast_respInfoInput;
        public static final int dialog_toast_respLinkTypeInput = 2131100361;
        public static final int dialog_toast_respNameInput = 2131100362;
        public static final int dialog_toast_respTypeSelNotNull;
        public static final int dialog_toast_sel_pay_type = 2131099786;
        public static final int dialog_toast_sureStopTrade = 2131099787;
        public static final int dialog_toast_trade_cannot_exit;
        public static final int dialog_toast_trade_time_out = 2131099789;
        public static final int dialog_wait;
        public static final int dialog_wait_addCardInfo = 2131099791;
        public static final int dialog_wait_addExpress = 2131099792;
        public static final int dialog_wait_commitResponse;
        public static final int dialog_wait_commit_payment = 2131099794;
        public static final int dialog_wait_commit_recv;
        public static final int dialog_wait_foundPass;
        public static final int dialog_wait_getCardBank;
        public static final int dialog_wait_getDataCards = 2131099798;
        public static final int dialog_wait_getMsgNotify;
        public static final int dialog_wait_getMsgRead;
        public static final int dialog_wait_getNewVersion = 2131099801;
        public static final int dialog_wait_getPrinterPosData = 2131099802;
        public static final int dialog_wait_getUserInfo;
        public static final int dialog_wait_getincome_detail;
        public static final int dialog_wait_initpos = 2131099805;
        public static final int dialog_wait_loadExpress;
        public static final int dialog_wait_loadExpressDetail;
        public static final int dialog_wait_login;
        public static final int dialog_wait_loginOut;
        public static final int dialog_wait_operate_photo = 2131100364;
        public static final int dialog_wait_regist = 2131099810;
        public static final int dialog_wait_reserve_trade = 2131099811;
        public static final int dialog_wait_reverseTrade = 2131099812;
        public static final int dialog_wait_revokeExpress = 2131099813;
        public static final int dialog_wait_revoke_task;
        public static final int dialog_wait_searchWaybill = 2131099815;
        public static final int dialog_wait_sign_express;
        public static final int dialog_wait_submitRefuseRecv;
        public static final int dialog_wait_submitRefuseSign;
        public static final int dialog_wait_submitSecondDelivery;
        public static final int dialog_wait_submitUserInfo;
        public static final int dialog_wait_swipeOrInsertCard = 2131099821;
        public static final int dialog_wait_taskExpress;
        public static final int dialog_wait_tookExpress;
        public static final int dialog_wait_updateCardInfo = 2131099824;
        public static final int dialog_wait_updateHeader;
        public static final int dialog_wait_updatePhone = 2131099826;
        public static final int dialog_wait_updpass;
        /**
         * This is the smallest value shown in the middle band. do_emv_trade_fail and
         * do_emv_trade_success follow at 2131100187 and 2131100188, in name order.
         */
        public static final int disconnect = 2131100186;
        public static final int distance_fail;
        public static final int distance_wait;
        public static final int do_emv_trade_fail = 2131100187;
        public static final int do_emv_trade_success = 2131100188;
        public static final int downloader_format = 2131100366;
        public static final int emv_ksn = 2131100189;
        /**
         * The ten en_ names run without a gap, from 2131099829 here to en_stream_no at 2131099838,
         * one step per name. Inserting a name in this run between two literals would need a value
         * that is already taken.
         */
        public static final int en_amount = 2131099829;
        public static final int en_buisness_name = 2131099830;
        public static final int en_buisness_no = 2131099831;
        public static final int en_card_bank = 2131099832;
        public static final int en_card_no = 2131099833;
        public static final int en_date_time = 2131099834;
        public static final int en_devices_no = 2131099835;
        public static final int en_holder_copy = 2131099836;
        public static final int en_sing_name = 2131099837;
        public static final int en_stream_no = 2131099838;
        public static final int encrypted_track_1;
        public static final int encrypted_track_2;
        public static final int encrypted_track_3;
        public static final int encrypted_tracks;
        public static final int end_date = 2131099839;
        public static final int enter_amount = 2131100194;
        public static final int enter_pin = 2131100195;
        public static final int enter_store_tv = 2131099840;
        public static final int expiry_date;
        public static final int express_address = 2131099841;
        public static final int express_all = 2131099842;
        public static final int express_companys;
        public static final int express_create_time = 2131099844;
        public static final int express_fail_fail;
        public static final int express_fail_wait;
        public static final int express_item_secondDeliver_prompt = 2131100367;
        public static final int express_number = 2131100368;
        public static final int express_publishTime = 2131099847;
        public static final int express_receiver = 2131099848;
        public static final int express_send = 2131099849;
        public static final int express_sift = 2131100369;
        /**
         * The express_sift_ names fill 2131100370 through 2131100377 with no gaps, directly after
         * express_sift at 2131100369, since each longer name sorts after the shared prefix.
         */
        public static final int express_sift_all = 2131100370;
        public static final int express_sift_cancel = 2131100371;
        public static final int express_sift_notSubmit = 2131100372;
        public static final int express_sift_over = 2131100373;
        public static final int express_sift_refuseAccept = 2131100374;
        public static final int express_sift_refuseComplete = 2131100375;
        public static final int express_sift_waitReceive = 2131100376;
        public static final int express_sift_waitSend = 2131100377;
        public static final int express_waybill_no = 2131099850;
        public static final int express_waybill_no_none = 2131100378;
        public static final int favorable_fail;
        public static final int favorable_wait;
        public static final int file_upload_fail;
        public static final int file_upload_wait;
        public static final int firmware_version;
        public static final int format_id;
        public static final int freight_from = 2131100379;
        public static final int freight_to = 2131100380;
        public static final int gaptype = 2131099855;
        public static final int get_data_fail;
        public static final int get_data_wait;
        public static final int get_info = 2131100199;
        public static final int get_ksn = 2131100200;
        public static final int get_pin = 2131100201;
        public static final int get_pos_id = 2131100202;
        public static final int getting_info = 2131100203;
        public static final int getting_ksn = 2131100204;
        public static final int getting_pos_id = 2131100205;
        public static final int goods = 2131099858;
        /**
         * goods_Type at 2131100381 comes before goods_big at 2131100382 because uppercase 'T'
         * sorts before lowercase 'b'. Renaming by case alone can move a name to a different place
         * in the order.
         */
        public static final int goods_Type = 2131100381;
        public static final int goods_big = 2131100382;
        public static final int goods_info = 2131099859;
        public static final int goods_input_name;
        public static final int goods_little = 2131100383;
        public static final int goods_name = 2131100384;
        public static final int goods_photo = 2131100385;
        public static final int goods_remark = 2131099861;
        public static final int goods_select_type;
        public static final int goods_type_fail;
        public static final int goods_type_wait;
        public static final int goods_weight = 2131100386;
        public static final int goods_weight_hint = 2131100387;
        public static final int google_maps_key;
        public static final int handle_signLength_short;
        public static final int handle_sign_area = 2131099866;
        public static final int hardware_version;
        public static final int hello_blank_fragment = 2131099867;
        public static final int hello_world = 2131099868;
        public static final int history_date_all = 2131100389;
        public static final int history_paijian_count = 2131099869;
        public static final int history_search;
        public static final int history_search_all;
        public static final int history_shoujian_count = 2131099872;
        public static final int home_amountSearch = 2131100390;
        public static final int home_myExpress = 2131100391;
        public static final int home_orderSearch = 2131100392;
        public static final int home_scan_more_paijian = 2131099873;
        public static final int home_send = 2131100393;
        public static final int home_sigin_in;
        public static final int home_sigin_in_fail;
        public static final int home_sigin_in_seccess;
        public static final int home_sigin_in_wait;
        public static final int home_sigin_out;
        public static final int home_sigin_out_fail;
        public static final int home_sigin_out_seccess;
        public static final int home_sigin_out_wait;
        public static final int host_ip;
        public static final int icc_card_inserted;
        public static final int income_detail = 2131100394;
        public static final int income_detail_search = 2131100395;
        public static final int incorrect_pin = 2131100208;
        public static final int input_fail;
        public static final int input_invalid;
        public static final int input_order_no = 2131099884;
        public static final int input_pin = 2131100210;
        public static final int input_select_input = 2131100396;
        public static final int input_wait;
        public static final int insert_card = 2131100211;
        public static final int invalid_format;
        public static final int invalid_icc_data;
        /**
         * This field holds an int id, not a flag. Its value says nothing about whether debugging
         * is on; any such setting lives in whatever the id points to.
         */
        public static final int is_debug = 2131099886;
        public static final int is_not_available_phone_number;
        public static final int ksn;
        public static final int last_pin_try = 2131100215;
        public static final int launchText = 2131099887;
        public static final int launch_fail;
        public static final int launch_wait;
        public static final int login_account_hint = 2131100398;
        public static final int login_copyRight = 2131100399;
        public static final int login_for_info_fail;
        public static final int login_for_info_wait;
        public static final int login_forget_pass = 2131100400;
        public static final int login_input_newpwdnull;
        public static final int login_input_phone = 2131100402;
        public static final int login_input_phonenull = 2131100403;
        public static final int login_input_pwd = 2131100404;
        public static final int login_input_pwdnull;
        public static final int login_login = 2131100406;
        public static final int login_loginOut = 2131100407;
        public static final int login_password = 2131099892;
        public static final int login_password1 = 2131099893;
        public static final int login_register = 2131100408;
        public static final int login_remember_pass = 2131100409;
        public static final int login_username = 2131099894;
        public static final int mac_error;
        public static final int mag_head_fail = 2131100217;
        public static final int main_center = 2131099895;
        public static final int main_daipaijian = 2131099896;
        public static final int main_daishoujian = 2131099897;
        public static final int main_my_task = 2131099898;
        public static final int main_tool = 2131099899;
        public static final int masked_pan;
        public static final int member_recharge_fail;
        public static final int member_recharge_wait;
        public static final int missing_mandatory_data;
        public static final int money_unit;
        public static final int money_unit_sign;
        public static final int msg_ingo_tv = 2131099902;
        public static final int net_approve_fail = 2131100412;
        public static final int net_connect_fail;
        public static final int net_connect_timeout = 2131100414;
        public static final int net_socket_timeout;
        public static final int network_default_fail;
        public static final int network_default_wait;
        public static final int new_member = 2131099905;
        public static final int new_member_fail;
        public static final int new_member_wait;
        public static final int new_order_upload_fail;
        public static final int new_order_upload_wait;
        public static final int nfc_track2 = 2131100220;
        public static final int no_card_detected;
        public static final int no_device_detected;
        public static final int no_requst = 2131099910;
        public static final int noconnectprinter = 2131099911;
        public static final int not_accepted = 2131100223;
        public static final int nowisconnectingprinter;
        public static final int nowisprinting = 2131099913;
        public static final int ok;
        public static final int one_month = 2131099915;
        public static final int onedbarcodevalue = 2131099916;
        public static final int online_process_requested;
        public static final int online_required = 2131100225;
        public static final int order = 2131099917;
        public static final int order_fail_for_number;
        public static final int order_rep;
        public static final int order_wait_for_number;
        public static final int out_of_range;
        public static final int out_sotre_tv = 2131099921;
        public static final int output_fail;
        public static final int output_wait;
        public static final int parentPath = 2131099924;
        public static final int partial_track;
        public static final int pay_type_ji;
        public static final int pay_type_shou;
        public static final int pay_type_youhui = 2131099927;
        public static final int pay_type_yuejie = 2131099928;
        /**
         * In this run the highest-band values climb from 2131100416 to payment_treaty_name at
         * 2131100436. That gives 21 values across 22 names, because payment_secondDeliver belongs
         * to the lowest band.
         */
        public static final int payment_collection = 2131100416;
        public static final int payment_collection_account = 2131100417;
        public static final int payment_collection_amount = 2131100418;
        public static final int payment_collection_bank = 2131100419;
        public static final int payment_collection_cardNo = 2131100420;
        public static final int payment_collection_currency = 2131100421;
        public static final int payment_freight = 2131100422;
        public static final int payment_guranteeAmount = 2131100423;
        public static final int payment_guranteeAmount_hint = 2131100424;
        public static final int payment_gurantee_rate = 2131100425;
        public static final int payment_info = 2131100426;
        public static final int payment_postage = 2131100427;
        public static final int payment_poundage = 2131100428;
        public static final int payment_receivable = 2131100429;
        public static final int payment_receiver = 2131100430;
        /**
         * This name sorts between payment_receiver (2131100430) and payment_send (2131100431), yet
         * its value sits in the lowest band. The higher band moves straight from 430 to 431 around
         * it, so file order alone does not tell which band a value belongs to.
         */
        public static final int payment_secondDeliver = 2131099929;
        public static final int payment_send = 2131100431;
        public static final int payment_total = 2131100432;
        public static final int payment_treaty = 2131100433;
        public static final int payment_treaty_account = 2131100434;
        public static final int payment_treaty_card = 2131100435;
        public static final int payment_treaty_name = 2131100436;
        public static final int pic_selected = 2131100437;
        public static final int pin = 2131100228;
        public static final int pinBlock;
        public static final int pinKsn;
        /**
         * Four names in the middle band share this stem: pin at 2131100228, pin_ksn here at
         * 2131100231, and pinBlock and pinKsn between them, because 'B' and 'K' sort before '_'.
         * pinKsn and pin_ksn are separate entries with separate values, so a mistyped name still
         * compiles but refers to the other id.
         */
        public static final int pin_ksn = 2131100231;
        public static final int pin_ok = 2131100232;
        public static final int please_select_app;
        public static final int please_select_bt_name = 2131100234;
        public static final int pleaseconnectprinter = 2131099930;
        public static final int posId;
        public static final int power_off_icc = 2131100236;
        public static final int power_off_icc_failed;
        public static final int power_off_icc_success;
        /**
         * The nfc power entries step by one, from power_off_nfc at 2131100239 through
         * power_off_nfc_success at 2131100241 to power_on_icc at 2131100242. Icc and nfc names
         * interleave in one numbering because 'i' sorts before 'n'.
         */
        public static final int power_off_nfc = 2131100239;
        public static final int power_off_nfc_failed = 2131100240;
        public static final int power_off_nfc_success = 2131100241;
        public static final int power_on_icc = 2131100242;
        public static final int power_on_icc_failed;
        public static final int power_on_icc_success;
        public static final int power_on_nfc = 2131100245;
        public static final int power_on_nfc_failed = 2131100246;
        public static final int power_on_nfc_success = 2131100247;
        public static final int powering_off_icc;
        public static final int powering_on_icc;
        public static final int present_one_card = 2131100250;
        public static final int print2dbarcode = 2131099931;
        public static final int printbitmap = 2131099932;
        public static final int printdensity = 2131099933;
        public static final int printer;
        public static final int printfailed;
        public static final int printquality = 2131099936;
        public static final int printspeed = 2131099937;
        public static final int printsuccess;
        public static final int printtext = 2131099939;
        public static final int printtext1dbarcode = 2131099940;
        public static final int process_fail;
        public static final int process_wait;
        public static final int processing;
        public static final int processing_error = 2131100252;
        /**
         * This is an int id, not a URL. Code that needs the address has to look it up by this
         * number rather than use the field directly.
         */
        public static final int protocol_url = 2131099943;
        public static final int receiver_address = 2131100438;
        public static final int receiver_info = 2131100439;
        public static final int receiver_phone = 2131100440;
        public static final int receiver_uName = 2131100441;
        public static final int receiver_user_info = 2131099944;
        public static final int recharge_record = 2131099945;
        public static final int recharge_record_fail;
        public static final int recharge_record_wait;
        public static final int refer_payment_device = 2131100253;
        public static final int reg_getPhoneKeyToast;
        public static final int reg_inputCheckingError;
        public static final int reg_inputCompany = 2131100444;
        public static final int reg_inputIdError = 2131100445;
        public static final int reg_inputIdNotNull = 2131099948;
        public static final int reg_inputPhonenull;
        public static final int reg_inputPwdLength;
        public static final int reg_inputPwdNotChange = 2131100448;
        public static final int reg_inputPwdNotSame;
        public static final int reg_inputRealNameNotNull = 2131099949;
        public static final int reg_inputTureEmail = 2131100450;
        public static final int reg_inputTureMobile;
        public static final int reg_inputUsernamenull = 2131100452;
        public static final int reg_input_newpwdnull = 2131100453;
        public static final int reg_input_oldwpwdnull = 2131100454;
        public static final int reg_readProtocolAndAgree = 2131100455;
        public static final int reg_read_format = 2131100456;
        public static final int reg_waitNetSendKey;
        public static final int remark = 2131099950;
        public static final int remove_card;
        public static final int replied_connected;
        public static final int replied_failed;
        public static final int replied_success;
        public static final int request_code = 2131099951;
        public static final int request_data_to_server = 2131100258;
        public static final int request_terminal_time;
        public static final int resp_select_respType;
        public static final int response = 2131100260;
        public static final int reversal_data;
        public static final int romupgrade = 2131099952;
        public static final int saleslip_expressInfo = 2131099953;
        public static final int saleslip_linkType = 2131099954;
        public static final int saleslip_postCode = 2131099955;
        public static final int saleslip_receiverAddress = 2131099956;
        public static final int saleslip_receiverName = 2131099957;
        public static final int saleslip_senderAddress = 2131099958;
        public static final int saleslip_senderLink = 2131099959;
        public static final int saleslip_senderName = 2131099960;
        public static final int scanCode_parser_error = 2131100459;
        public static final int scanCode_parser_noCode = 2131100460;
        public static final int scanCode_parsing;
        /**
         * scanCode_text (2131100462) and scanCode_title (2131100463) are adjacent because "tex"
         * sorts before "tit". A name added between them would have no free value left in this
         * band.
         */
        public static final int scanCode_text = 2131100462;
        public static final int scanCode_title = 2131100463;
        public static final int scan_bt_device = 2131100262;
        public static final int scan_bt_pos_error;
        public static final int scan_more_fail = 2131099961;
        public static final int scan_more_wait = 2131099962;
        public static final int scan_no_number = 2131099963;
        public static final int search_btn = 2131099964;
        public static final int search_fail_end_start_time;
        public static final int search_income_fail_begin_time;
        public static final int search_income_fail_end_time;
        public static final int search_order = 2131099968;
        public static final int search_order_fail;
        public static final int search_order_hint;
        public static final int search_order_wait;
        public static final int search_select_begin_time;
        public static final int search_select_end_time;
        public static final int select_particularAddress = 2131100464;
        public static final int selectbondeddevice;
        public static final int send_address = 2131100465;
        public static final int send_apdu = 2131100264;
        public static final int send_info = 2131100466;
        public static final int send_name = 2131100467;
        public static final int send_to = 2131099975;
        public static final int send_user_info = 2131099976;
        public static final int sender_address = 2131100468;
        public static final int sender_info = 2131100469;
        public static final int sender_memo = 2131100470;
        public static final int sender_time = 2131100471;
        public static final int sending;
        public static final int serialport = 2131100266;
        /**
         * Like protocol_url, this field is an id number and carries no address text itself.
         */
        public static final int server_h5_url = 2131099977;
        public static final int server_url;
        public static final int service_code;
        public static final int set_amount = 2131100268;
        public static final int setgaptype = 2131099979;
        public static final int setprintdensity = 2131099980;
        public static final int setprintquality = 2131099981;
        public static final int setprintspeed = 2131099982;
        public static final int setting_aboutUs = 2131100472;
        public static final int setting_funIntroduce = 2131100473;
        public static final int setting_logOut = 2131100474;
        public static final int setting_msgNotify = 2131100475;
        public static final int setting_response = 2131100476;
        public static final int sign_name = 2131099983;
        public static final int sign_up_search = 2131100477;
        public static final int signture_toast = 2131099984;
        public static final int signture_toast_save_fail;
        public static final int skin = 2131099986;
        public static final int slide_exit = 2131099987;
        public static final int slide_history;
        public static final int slide_logout = 2131099989;
        public static final int slide_message_notify = 2131099990;
        public static final int slide_response = 2131099991;
        public static final int slide_sigin = 2131099992;
        public static final int slide_user_center = 2131099993;
        public static final int sm_clear_tv = 2131099994;
        public static final int sm_server_url;
        public static final int sm_tools_quick_tools_bottom_tv = 2131099996;
        public static final int sm_tools_title_tv = 2131099997;
        /**
         * The lowest band runs on past the decimal boundary: smsName 2131099998, stream_no
         * 2131099999, then textvalue 2131100000. A value's leading digits therefore do not show
         * its band; only the three ranges above do.
         */
        public static final int smsName = 2131099998;
        public static final int sms_getPhoneKeySuccess;
        public static final int sms_keySend = 2131100479;
        public static final int start_emv = 2131100269;
        public static final int starting;
        public static final int stream_no = 2131099999;
        /**
         * The field holds an id, not the characters its name lists. string_0_9a_zA_Z follows it at
         * 2131100481 because the longer name sorts after its own prefix.
         */
        public static final int string_0_9 = 2131100480;
        public static final int string_0_9a_zA_Z = 2131100481;
        public static final int supported_track = 2131100271;
        public static final int swipe_card = 2131100272;
        public static final int textvalue = 2131100000;
        public static final int this_month = 2131100001;
        public static final int three_month = 2131100002;
        public static final int time = 2131100003;
        public static final int time_to_sendAgain = 2131100482;
        /**
         * The title_activity_ entries form one unbroken run from 2131100004 to 2131100025. That is
         * 22 names for 22 consecutive values, and the run ends at the top of the lowest band.
         */
        public static final int title_activity_batch_get_order = 2131100004;
        public static final int title_activity_batch_get_order_camera = 2131100005;
        public static final int title_activity_batch_get_order_camera_deode = 2131100006;
        public static final int title_activity_connect_pay_device = 2131100007;
        public static final int title_activity_enter_store_device = 2131100008;
        public static final int title_activity_handler_sign = 2131100009;
        public static final int title_activity_history_express_two_team = 2131100010;
        public static final int title_activity_out_store_device = 2131100011;
        public static final int title_activity_out_upload_fail = 2131100012;
        public static final int title_activity_sales_slip = 2131100013;
        public static final int title_activity_search_sign_up_result_two_team = 2131100014;
        public static final int title_activity_show_photo_with_photo_view = 2131100015;
        public static final int title_activity_sm_upload_fail_record = 2131100016;
        public static final int title_activity_smtools_question_scan = 2131100017;
        public static final int title_activity_swiping_card_wait_operate = 2131100018;
        public static final int title_activity_user_center_operate_explain = 2131100019;
        public static final int title_activity_user_center_point_search = 2131100020;
        public static final int title_activity_user_center_search = 2131100021;
        public static final int title_activity_user_get_and_send_area_search = 2131100022;
        public static final int title_activity_user_not_return = 2131100023;
        public static final int title_activity_user_stop_goods = 2131100024;
        /**
         * This is the largest value in the lowest band. Its band's highest and lowest shown values
         * are 2131100025 and 2131099740.
         */
        public static final int title_activity_you_xin_net_phone = 2131100025;
    }
}
