package com.pack.oem.courier;

/**
 * Resource identifiers of the application.
 */
public final class ResourceIds {

    /**
     * String identifiers, one per member. Member names are sorted alphabetically but their values
     * are not. For example, add_member is 2131099677 while the next name, add_member_fail, carries
     * no value here and addresses_add jumps to 2131100304. Neighbouring names therefore say
     * nothing about neighbouring values.
     */
    public final static class StringIds {

        /**
         * A field with a literal initializer is a compile-time constant, and javac copies its
         * value into every class that reads it. A changed value here only reaches those classes
         * once they are recompiled.
         */
        public static final int acpt_order = 2131099670;

        /**
         * A field without an initializer is not a constant expression. It cannot serve as a switch
         * case label or an annotation value, and callers read it at run time instead of having it
         * copied in.
         */
        public static final int action_downloader;

        public static final int action_picture_gallery;

        public static final int action_pushmsg_notify;

        public static final int action_service_delete;

        public static final int action_service_start = 2131099675;

        public static final int action_settings = 2131099676;

        public static final int add_member = 2131099677;

        public static final int add_member_fail;

        public static final int add_member_wait;

        /**
         * The addresses_ entries run one apart from 2131100304 to 2131100310. The series continues
         * into app_back at 2131100311 and on through app_update at 2131100335, so no other member
         * may reuse a value in that range.
         */
        public static final int addresses_add = 2131100304;

        public static final int addresses_add_receiver = 2131100305;

        public static final int addresses_add_sender = 2131100306;

        public static final int addresses_over = 2131100307;

        public static final int addresses_receiver = 2131100308;

        public static final int addresses_send = 2131100309;

        public static final int addresses_setDefaultAddress = 2131100310;

        /**
         * The values in this series also step by one: advice_process is 2131100133 and amount_ok
         * is 2131100134. Gaps in the series, such as 2131100135 and 2131100136, belong to no
         * member shown with a literal.
         */
        public static final int advice_process = 2131100133;

        public static final int alread_connect_out_tv = 2131099680;

        public static final int alread_connect_tv = 2131099681;

        public static final int amount = 2131099682;

        public static final int amount_ok = 2131100134;

        public static final int apdu_failed;

        public static final int apdu_result;

        /**
         * From app_back at 2131100311 to app_update at 2131100335, each app_ entry with a literal
         * is one above the previous literal. app_edit, app_mq_account and app_name carry no
         * literal, so the gaps near them stay unused by literals.
         */
        public static final int app_back = 2131100311;

        public static final int app_card_bank = 2131100312;

        public static final int app_card_lastNo = 2131100313;

        public static final int app_clear = 2131099683;

        public static final int app_delete = 2131100314;

        public static final int app_edit;

        public static final int app_exit = 2131100315;

        public static final int app_input_account = 2131100316;

        public static final int app_input_id = 2131100317;

        public static final int app_input_linkType = 2131100318;

        public static final int app_input_newpass = 2131100319;

        public static final int app_input_pass = 2131100320;

        public static final int app_input_phone = 2131100321;

        public static final int app_input_repass = 2131100322;

        public static final int app_input_response = 2131100323;

        public static final int app_input_smsCode = 2131100324;

        public static final int app_input_uname = 2131100325;

        public static final int app_input_userName = 2131100326;

        public static final int app_linkArea = 2131100327;

        public static final int app_linkMan = 2131100328;

        public static final int app_linkType = 2131100329;

        public static final int app_mq_account;

        public static final int app_name;

        public static final int app_particular = 2131100330;

        public static final int app_select = 2131100331;

        public static final int app_select_addressArea = 2131100332;

        public static final int app_select_addressParcular = 2131100333;

        public static final int app_send = 2131100334;

        public static final int app_update = 2131100335;

        public static final int app_version = 2131100137;

        public static final int approved = 2131100138;

        public static final int atr;

        public static final int atr_length;

        public static final int audio = 2131100141;

        public static final int bad_swipe;

        public static final int batch_again_tv = 2131099687;

        public static final int batch_data;

        public static final int battery_critically_low = 2131100144;

        public static final int battery_level;

        public static final int battery_low = 2131100146;

        public static final int begin_date = 2131099688;

        public static final int bitmappreview = 2131099689;

        public static final int blockSizeSmall;

        public static final int bluetooth = 2131100147;

        public static final int bootloader_version;

        public static final int buisness_name = 2131099690;

        public static final int buisness_no = 2131099691;

        public static final int bypass = 2131100149;

        public static final int cache = 2131099692;

        public static final int call_your_bank = 2131100150;

        public static final int cancel;

        public static final int cancel_or_enter = 2131100151;

        public static final int capk_failed = 2131100152;

        public static final int card_bank = 2131099694;

        public static final int card_bank_toast_input_key = 2131099695;

        public static final int card_blocked_or_no_evm_apps;

        public static final int card_cardName = 2131100337;

        public static final int card_cardNo = 2131100338;

        public static final int card_data = 2131100154;

        public static final int card_error = 2131100155;

        public static final int card_inserted;

        public static final int card_no = 2131099696;

        public static final int card_no_response;

        public static final int card_not_supported;

        public static final int card_selectBank = 2131100339;

        public static final int card_swiped;

        public static final int card_swiped_track2_only = 2131100160;

        public static final int cardholder_name;

        public static final int cashback_amount = 2131100162;

        public static final int cashback_not_supported;

        public static final int charge;

        public static final int check_card = 2131100165;

        public static final int check_for_courier_fail;

        public static final int check_for_courier_wait;

        public static final int check_order_status_fail;

        public static final int check_order_status_wait;

        public static final int check_record_fail;

        public static final int check_record_wait;

        public static final int chinesecolon;

        public static final int clear_log = 2131100166;

        public static final int cmd_timeout;

        public static final int come = 2131099704;

        public static final int comm_error;

        public static final int command_not_available;

        /**
         * These entries hold the lowest values in StringIds, climbing by one from 2131099648
         * through common_signin_button_text_long at 2131099664. They continue into crop__cancel at
         * 2131099665, so they form one block below every other string id.
         */
        public static final int common_google_play_services_enable_button = 2131099648;

        public static final int common_google_play_services_enable_text = 2131099649;

        public static final int common_google_play_services_enable_title = 2131099650;

        public static final int common_google_play_services_install_button = 2131099651;

        public static final int common_google_play_services_install_text = 2131099652;

        public static final int common_google_play_services_install_title = 2131099653;

        public static final int common_google_play_services_notification_ticker = 2131099654;

        public static final int common_google_play_services_unknown_issue = 2131099655;

        public static final int common_google_play_services_unsupported_text = 2131099656;

        public static final int common_google_play_services_update_button = 2131099657;

        public static final int common_google_play_services_update_text = 2131099658;

        public static final int common_google_play_services_update_title = 2131099659;

        public static final int common_google_play_services_updating_text = 2131099660;

        public static final int common_google_play_services_wear_update_text = 2131099661;

        public static final int common_open_on_phone = 2131099662;

        public static final int common_signin_button_text = 2131099663;

        public static final int common_signin_button_text_long = 2131099664;

        public static final int company;

        public static final int complete = 2131099705;

        public static final int confirm = 2131100170;

        public static final int confirm_amount = 2131100171;

        public static final int connecting_bt_pos;

        public static final int connectprinterfailed;

        public static final int connectprintersuccess;

        public static final int contact_phone = 2131100341;

        public static final int continue_add_member = 2131099708;

        public static final int cose_select_pay_type = 2131099709;

        public static final int cost_detail = 2131099710;

        public static final int cost_for_account_fail;

        public static final int cost_for_account_wait;

        public static final int cost_for_collection_fail;

        public static final int cost_for_collection_wait;

        public static final int cost_for_sign_info_fail;

        public static final int cost_for_sign_info_wait;

        public static final int cost_input_income_info;

        public static final int cost_input_secondDeliver = 2131099718;

        public static final int cost_input_yuejie_account = 2131099719;

        public static final int crc_error;

        /**
         * The crop__ entries continue that block, 2131099665 to 2131099669. acpt_order follows at
         * 2131099670, so inserting a value here would collide with the next block.
         */
        public static final int crop__cancel = 2131099665;

        public static final int crop__done = 2131099666;

        public static final int crop__pick_error = 2131099667;

        public static final int crop__saving = 2131099668;

        public static final int crop__wait = 2131099669;

        public static final int data = 2131099720;

        public static final int data_exchange = 2131100174;

        public static final int data_exchange_failed = 2131100175;

        public static final int data_length = 2131100176;

        public static final int data_received = 2131100177;

        public static final int date_time = 2131099721;

        /**
         * dbName holds the int id of a string, not a name. The text itself has to be looked up
         * through this id.
         */
        public static final int dbName = 2131100342;

        public static final int decline = 2131100178;

        public static final int declined = 2131100179;

        public static final int delete_fail;

        public static final int delete_wait;

        public static final int device_busy;

        public static final int device_no_response;

        public static final int device_off = 2131100182;

        public static final int device_plugged;

        public static final int device_reset;

        public static final int device_unplugged;

        public static final int devices_no = 2131099724;

        public static final int dialog_cannel;

        public static final int dialog_connectAgain = 2131100344;

        public static final int dialog_exit = 2131100345;

        public static final int dialog_fail;

        public static final int dialog_fail_addCardInfo = 2131099726;

        public static final int dialog_fail_addExpress = 2131099727;

        public static final int dialog_fail_commitResponse;

        public static final int dialog_fail_commit_payment = 2131099729;

        public static final int dialog_fail_commit_recv;

        public static final int dialog_fail_foundPass;

        public static final int dialog_fail_getCardBank;

        public static final int dialog_fail_getDataCards = 2131099733;

        public static final int dialog_fail_getMsgNotify;

        public static final int dialog_fail_getMsgReadFail;

        public static final int dialog_fail_getNewVersion = 2131099736;

        public static final int dialog_fail_getPrinterPosData = 2131099737;

        public static final int dialog_fail_getUserInfo;

        public static final int dialog_fail_getincome_detail;

    }

    /**
     * Style identifiers. Every member's value is exactly one above the member declared before it,
     * from ActionSheetDialogAnimation at 2131558400 to waybill_titleLayout_text_960x540 at
     * 2131558650. That makes 251 members and 251 distinct values with no gap. Members set in the
     * static block fill their slots in this sequence too.
     */
    public final static class StyleResources {

        public static final int ActionSheetDialogAnimation = 2131558400;

        /**
         * Assigned in the static block, not here. Its value 2131558401 sits between
         * ActionSheetDialogAnimation at 2131558400 and AlertDialog at 2131558402.
         */
        public static final int ActionSheetDialogStyle;

        public static final int AlertDialog = 2131558402;

        /**
         * Assigned in the static block. Its value 2131558403 sits between AlertDialog at
         * 2131558402 and AppBaseTheme at 2131558404.
         */
        public static final int AnimBottom;

        public static final int AppBaseTheme = 2131558404;

        public static final int AppTheme = 2131558405;

        public static final int Crop = 2131558406;

        public static final int Crop_ActionButton = 2131558407;

        public static final int Crop_ActionButtonText = 2131558408;

        public static final int Crop_ActionButtonText_Cancel = 2131558409;

        public static final int Crop_ActionButtonText_Done = 2131558410;

        public static final int Crop_DoneCancelBar = 2131558411;

        public static final int MyDialogStyle = 2131558412;

        /**
         * Assigned in the static block. Its value 2131558413 sits between MyDialogStyle at
         * 2131558412 and Waybill_PopupWindow at 2131558414.
         */
        public static final int Theme_Transparent;

        public static final int Waybill_PopupWindow = 2131558414;

        /**
         * Names sort by character code, so every capitalized name comes before every lowercase
         * one. Waybill_PopupWindow at 2131558414 is followed by address_item_editText at
         * 2131558415.
         */
        public static final int address_item_editText = 2131558415;

        /**
         * A base style and its six size variants take seven consecutive values, here 2131558415 to
         * 2131558421. The suffixes sort as text, not by size, so 1920x1080 comes before 800x480.
         * The same seven-slot pattern repeats for each base name that has variants.
         */
        public static final int address_item_editText_1280x720 = 2131558416;

        public static final int address_item_editText_1280x800 = 2131558417;

        public static final int address_item_editText_1920x1080 = 2131558418;

        public static final int address_item_editText_800x480 = 2131558419;

        public static final int address_item_editText_854x480 = 2131558420;

        public static final int address_item_editText_960x540 = 2131558421;

        public static final int amu_Bubble_TextAppearance_Dark = 2131558422;

        public static final int amu_Bubble_TextAppearance_Light = 2131558423;

        public static final int amu_ClusterIcon_TextAppearance = 2131558424;

        /**
         * app_Item has no size variants and takes the single value 2131558425. app_Item_text then
         * starts its own seven-value group at 2131558426.
         */
        public static final int app_Item = 2131558425;

        public static final int app_Item_text = 2131558426;

        public static final int app_Item_text_1280x720 = 2131558427;

        public static final int app_Item_text_1280x800 = 2131558428;

        public static final int app_Item_text_1920x1080 = 2131558429;

        public static final int app_Item_text_800x480 = 2131558430;

        public static final int app_Item_text_854x480 = 2131558431;

        public static final int app_Item_text_960x540 = 2131558432;

        public static final int app_checkbox_style = 2131558433;

        public static final int app_checkbox_style_1280x720 = 2131558434;

        public static final int app_checkbox_style_1280x800 = 2131558435;

        public static final int app_checkbox_style_1920x1080 = 2131558436;

        public static final int app_checkbox_style_800x480 = 2131558437;

        public static final int app_checkbox_style_854x480 = 2131558438;

        public static final int app_checkbox_style_960x540 = 2131558439;

        public static final int app_edit_style = 2131558440;

        public static final int app_edit_style_1280x720 = 2131558441;

        public static final int app_edit_style_1280x800 = 2131558442;

        public static final int app_edit_style_1920x1080 = 2131558443;

        public static final int app_edit_style_800x480 = 2131558444;

        public static final int app_edit_style_854x480 = 2131558445;

        public static final int app_edit_style_960x540 = 2131558446;

        /**
         * app_line is a lone entry at 2131558447. app_line_border and app_line_line each take a
         * full group of seven after it, and app_line_vertical closes the run at 2131558462.
         */
        public static final int app_line = 2131558447;

        public static final int app_line_border = 2131558448;

        public static final int app_line_border_1280x720 = 2131558449;

        public static final int app_line_border_1280x800 = 2131558450;

        public static final int app_line_border_1920x1080 = 2131558451;

        public static final int app_line_border_800x480 = 2131558452;

        public static final int app_line_border_854x480 = 2131558453;

        public static final int app_line_border_960x540 = 2131558454;

        public static final int app_line_line = 2131558455;

        public static final int app_line_line_1280x720 = 2131558456;

        public static final int app_line_line_1280x800 = 2131558457;

        public static final int app_line_line_1920x1080 = 2131558458;

        public static final int app_line_line_800x480 = 2131558459;

        public static final int app_line_line_854x480 = 2131558460;

        public static final int app_line_line_960x540 = 2131558461;

        public static final int app_line_vertical = 2131558462;

        public static final int app_prew_Item = 2131558463;

        public static final int app_prew_Item_1280x720 = 2131558464;

        public static final int app_prew_Item_1280x800 = 2131558465;

        public static final int app_prew_Item_1920x1080 = 2131558466;

        public static final int app_prew_Item_800x480 = 2131558467;

        public static final int app_prew_Item_854x480 = 2131558468;

        public static final int app_prew_Item_960x540 = 2131558469;

        public static final int app_radiobtn_Item = 2131558470;

        public static final int app_radiobtn_Item_1280x720 = 2131558471;

        public static final int app_radiobtn_Item_1280x800 = 2131558472;

        public static final int app_radiobtn_Item_1920x1080 = 2131558473;

        public static final int app_radiobtn_Item_800x480 = 2131558474;

        public static final int app_radiobtn_Item_854x480 = 2131558475;

        public static final int app_radiobtn_Item_960x540 = 2131558476;

        public static final int app_text_style = 2131558477;

        public static final int app_text_style_1280x720 = 2131558478;

        public static final int app_text_style_1280x800 = 2131558479;

        public static final int app_text_style_1920x1080 = 2131558480;

        public static final int app_text_style_800x480 = 2131558481;

        public static final int app_text_style_854x480 = 2131558482;

        public static final int app_text_style_960x540 = 2131558483;

        public static final int banma_order_search_item_style = 2131558484;

        public static final int bord_edit_text = 2131558485;

        public static final int bord_edit_text_1280x720 = 2131558486;

        public static final int bord_edit_text_1280x800 = 2131558487;

        public static final int bord_edit_text_1920x1080 = 2131558488;

        public static final int bord_edit_text_800x480 = 2131558489;

        public static final int bord_edit_text_854x480 = 2131558490;

        public static final int bord_edit_text_960x540 = 2131558491;

        public static final int express_Item_image = 2131558492;

        public static final int express_Item_image_1280x720 = 2131558493;

        public static final int express_Item_image_1280x800 = 2131558494;

        public static final int express_Item_image_1920x1080 = 2131558495;

        public static final int express_Item_image_800x480 = 2131558496;

        public static final int express_Item_image_854x480 = 2131558497;

        public static final int express_Item_image_960x540 = 2131558498;

        public static final int express_Item_text = 2131558499;

        public static final int express_Item_text_1280x720 = 2131558500;

        public static final int express_Item_text_1280x800 = 2131558501;

        public static final int express_Item_text_1920x1080 = 2131558502;

        public static final int express_Item_text_800x480 = 2131558503;

        public static final int express_Item_text_854x480 = 2131558504;

        public static final int express_Item_text_960x540 = 2131558505;

        public static final int get_code_tv = 2131558506;

        public static final int home_Item_barge = 2131558507;

        public static final int home_Item_barge_1280x720 = 2131558508;

        public static final int home_Item_barge_1280x800 = 2131558509;

        public static final int home_Item_barge_1920x1080 = 2131558510;

        public static final int home_Item_barge_800x480 = 2131558511;

        public static final int home_Item_barge_854x480 = 2131558512;

        public static final int home_Item_barge_960x540 = 2131558513;

        public static final int home_Item_img = 2131558514;

        public static final int home_Item_img_1280x720 = 2131558515;

        public static final int home_Item_img_1280x800 = 2131558516;

        public static final int home_Item_img_1920x1080 = 2131558517;

        public static final int home_Item_img_800x480 = 2131558518;

        public static final int home_Item_img_854x480 = 2131558519;

        public static final int home_Item_img_960x540 = 2131558520;

        public static final int image_girht = 2131558521;

        public static final int justify_Item_text = 2131558522;

        public static final int justify_Item_text_1280x720 = 2131558523;

        public static final int justify_Item_text_1280x800 = 2131558524;

        public static final int justify_Item_text_1920x1080 = 2131558525;

        public static final int justify_Item_text_800x480 = 2131558526;

        public static final int justify_Item_text_854x480 = 2131558527;

        public static final int justify_Item_text_960x540 = 2131558528;

        /**
         * Assigned in the static block. Its value 2131558529 sits between
         * justify_Item_text_960x540 at 2131558528 and main_Group_Item at 2131558530.
         */
        public static final int loadingDialog;

        public static final int main_Group_Item = 2131558530;

        public static final int main_Group_Item_1280x720 = 2131558531;

        public static final int main_Group_Item_1280x800 = 2131558532;

        public static final int main_Group_Item_1920x1080 = 2131558533;

        public static final int main_Group_Item_800x480 = 2131558534;

        public static final int main_Group_Item_854x480 = 2131558535;

        public static final int main_Group_Item_960x540 = 2131558536;

        public static final int my_task_top = 2131558537;

        public static final int my_task_word_style = 2131558538;

        public static final int new_bg = 2131558539;

        public static final int order_check_style = 2131558540;

        /**
         * Assigned in the static block. Its value 2131558541 sits between order_check_style at
         * 2131558540 and popWindow_new at 2131558542.
         */
        public static final int popWindow;

        public static final int popWindow_new = 2131558542;

        public static final int popup_btn = 2131558543;

        public static final int popup_btn_1280x720 = 2131558544;

        public static final int popup_btn_1280x800 = 2131558545;

        public static final int popup_btn_1920x1080 = 2131558546;

        public static final int popup_btn_800x480 = 2131558547;

        public static final int popup_btn_854x480 = 2131558548;

        public static final int popup_btn_960x540 = 2131558549;

        public static final int resp_edit_text = 2131558550;

        public static final int resp_edit_text_1280x720 = 2131558551;

        public static final int resp_edit_text_1280x800 = 2131558552;

        public static final int resp_edit_text_1920x1080 = 2131558553;

        public static final int resp_edit_text_800x480 = 2131558554;

        public static final int resp_edit_text_854x480 = 2131558555;

        public static final int resp_edit_text_960x540 = 2131558556;

        public static final int sales_slip_ritht_txt = 2131558557;

        public static final int saleslip_style_info = 2131558558;

        public static final int saleslip_style_info_1280x720 = 2131558559;

        public static final int saleslip_style_info_1280x800 = 2131558560;

        public static final int saleslip_style_info_1920x1080 = 2131558561;

        public static final int saleslip_style_info_800x480 = 2131558562;

        public static final int saleslip_style_info_854x480 = 2131558563;

        public static final int saleslip_style_info_960x540 = 2131558564;

        public static final int saleslip_style_text = 2131558565;

        public static final int saleslip_style_text_1280x720 = 2131558566;

        public static final int saleslip_style_text_1280x800 = 2131558567;

        public static final int saleslip_style_text_1920x1080 = 2131558568;

        public static final int saleslip_style_text_800x480 = 2131558569;

        public static final int saleslip_style_text_854x480 = 2131558570;

        public static final int saleslip_style_text_960x540 = 2131558571;

        public static final int select_type_text = 2131558572;

        public static final int slideMenu_Item = 2131558573;

        public static final int slideMenu_Item_1280x720 = 2131558574;

        public static final int slideMenu_Item_1280x800 = 2131558575;

        public static final int slideMenu_Item_1920x1080 = 2131558576;

        public static final int slideMenu_Item_800x480 = 2131558577;

        public static final int slideMenu_Item_854x480 = 2131558578;

        public static final int slideMenu_Item_960x540 = 2131558579;

        public static final int store_manager_blue_tv = 2131558580;

        public static final int store_manager_enter_button_tv = 2131558581;

        public static final int store_manager_enter_edit = 2131558582;

        public static final int store_manager_white_tv = 2131558583;

        public static final int text_for_need_red = 2131558584;

        public static final int text_for_notify = 2131558585;

        public static final int text_normal_yx = 2131558586;

        public static final int textview_for_relation = 2131558587;

        public static final int title_text = 2131558588;

        public static final int updPhone_edit_text = 2131558589;

        public static final int updPhone_edit_text_1280x720 = 2131558590;

        public static final int updPhone_edit_text_1280x800 = 2131558591;

        public static final int updPhone_edit_text_1920x1080 = 2131558592;

        public static final int updPhone_edit_text_800x480 = 2131558593;

        public static final int updPhone_edit_text_854x480 = 2131558594;

        public static final int updPhone_edit_text_960x540 = 2131558595;

        public static final int user_Item = 2131558596;

        public static final int user_Item_1280x720 = 2131558597;

        public static final int user_Item_1280x800 = 2131558598;

        public static final int user_Item_1920x1080 = 2131558599;

        public static final int user_Item_800x480 = 2131558600;

        public static final int user_Item_854x480 = 2131558601;

        public static final int user_Item_960x540 = 2131558602;

        public static final int user_Item_text = 2131558603;

        public static final int user_Item_text_1280x720 = 2131558604;

        public static final int user_Item_text_1280x800 = 2131558605;

        public static final int user_Item_text_1920x1080 = 2131558606;

        public static final int user_Item_text_800x480 = 2131558607;

        public static final int user_Item_text_854x480 = 2131558608;

        public static final int user_Item_text_960x540 = 2131558609;

        public static final int user_Item_update = 2131558610;

        public static final int user_Item_update_1280x720 = 2131558611;

        public static final int user_Item_update_1280x800 = 2131558612;

        public static final int user_Item_update_1920x1080 = 2131558613;

        public static final int user_Item_update_800x480 = 2131558614;

        public static final int user_Item_update_854x480 = 2131558615;

        public static final int user_Item_update_960x540 = 2131558616;

        public static final int user_text_item = 2131558617;

        public static final int waybill_editText = 2131558618;

        public static final int waybill_editText_1280x720 = 2131558619;

        public static final int waybill_editText_1280x800 = 2131558620;

        public static final int waybill_editText_1920x1080 = 2131558621;

        public static final int waybill_editText_800x480 = 2131558622;

        public static final int waybill_editText_854x480 = 2131558623;

        public static final int waybill_editText_960x540 = 2131558624;

        public static final int waybill_onekey_edittext = 2131558625;

        public static final int waybill_onekey_edittext_right = 2131558626;

        public static final int waybill_onekey_textview = 2131558627;

        public static final int waybill_read_only = 2131558628;

        public static final int waybill_read_right_only = 2131558629;

        public static final int waybill_titleLayout = 2131558630;

        public static final int waybill_titleLayout_1280x720 = 2131558631;

        public static final int waybill_titleLayout_1280x800 = 2131558632;

        public static final int waybill_titleLayout_1920x1080 = 2131558633;

        public static final int waybill_titleLayout_800x480 = 2131558634;

        public static final int waybill_titleLayout_854x480 = 2131558635;

        public static final int waybill_titleLayout_960x540 = 2131558636;

        public static final int waybill_titleLayout_img = 2131558637;

        public static final int waybill_titleLayout_img_1280x720 = 2131558638;

        public static final int waybill_titleLayout_img_1280x800 = 2131558639;

        public static final int waybill_titleLayout_img_1920x1080 = 2131558640;

        public static final int waybill_titleLayout_img_800x480 = 2131558641;

        public static final int waybill_titleLayout_img_854x480 = 2131558642;

        public static final int waybill_titleLayout_img_960x540 = 2131558643;

        public static final int waybill_titleLayout_text = 2131558644;

        public static final int waybill_titleLayout_text_1280x720 = 2131558645;

        public static final int waybill_titleLayout_text_1280x800 = 2131558646;

        public static final int waybill_titleLayout_text_1920x1080 = 2131558647;

        public static final int waybill_titleLayout_text_800x480 = 2131558648;

        public static final int waybill_titleLayout_text_854x480 = 2131558649;

        public static final int waybill_titleLayout_text_960x540 = 2131558650;

        static {
            // Each blank final above gets its value here, once, when StyleResources is first
            // initialized. Java rejects a second assignment and also rejects leaving one
            // unassigned. Reading any of these fields triggers that initialization; reading a
            // literal-initialized field does not, because its value is already copied into the
            // reader.
            ActionSheetDialogStyle = 2131558401;
            // This fills slot 2131558403 between AlertDialog and AppBaseTheme. A different value
            // would leave a gap there and could clash with another member.
            AnimBottom = 2131558403;
            // This fills slot 2131558413 between MyDialogStyle and Waybill_PopupWindow.
            Theme_Transparent = 2131558413;
            // This fills slot 2131558529 between justify_Item_text_960x540 and main_Group_Item.
            loadingDialog = 2131558529;
            // This fills slot 2131558541 between order_check_style and popWindow_new, which
            // completes the unbroken run from 2131558400 to 2131558650.
            popWindow = 2131558541;
        }

    }
}
