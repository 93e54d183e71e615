package com.pack.oem.courier;

/**
 * Holds constants only. It is final, so it cannot be subclassed.
 */
public final class ResourceIds {

    // Styleable attribute arrays and the indices of their entries
    public static final class Styleable {
        /**
         * Each entry is one larger than the one before it, so the array stays in ascending order.
         * border_width at index 0 selects 2130771971, and border_color at index 1 selects
         * 2130771972.
         */
        public static final int[] CircleImageView = new int[]{2130771971, 2130771972, 2130771973, 2130771974};
        /**
         * Every index constant must stay below the length of the array named by its prefix. Here
         * that limit is 4, so valid values are 0 to 3.
         */
        public static final int CircleImageView_border_color = 1;
        public static final int CircleImageView_border_overlay = 2;
        public static final int CircleImageView_border_size = 3;
        public static final int CircleImageView_border_width = 0;
        /**
         * The values continue from where CircleImageView ends (2130771974 then 2130771975), so no
         * two arrays here hold the same entry.
         */
        public static final int[] CropImageView = new int[]{2130771975, 2130771976, 2130771977, 2130771978};
        public static final int CropImageView_highlightColor = 0;
        public static final int CropImageView_showCircle = 2;
        public static final int CropImageView_showHandles = 3;
        public static final int CropImageView_showThirds = 1;
        public static final int[] CustomTitleBar = new int[]{2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994};
        /**
         * Index constants are listed by name, not by position: title is 12 while title_Background
         * is 0. Each value from 0 to 15 is used exactly once. A new attribute therefore needs both
         * a new array entry and the next unused index, and two constants must never share an
         * index.
         */
        public static final int CustomTitleBar_title = 12;
        public static final int CustomTitleBar_titleBackground = 11;
        public static final int CustomTitleBar_titleTextSize = 13;
        public static final int CustomTitleBar_title_Background = 0;
        public static final int CustomTitleBar_title_CenterTextSize = 3;
        public static final int CustomTitleBar_title_LeftBackground = 6;
        public static final int CustomTitleBar_title_LeftId = 14;
        public static final int CustomTitleBar_title_LeftText = 5;
        public static final int CustomTitleBar_title_LeftWidth = 9;
        public static final int CustomTitleBar_title_RightBackground = 8;
        public static final int CustomTitleBar_title_RightId = 15;
        public static final int CustomTitleBar_title_RightText = 7;
        public static final int CustomTitleBar_title_RightWidth = 10;
        public static final int CustomTitleBar_title_TextColor = 2;
        public static final int CustomTitleBar_title_TextSize = 4;
        public static final int CustomTitleBar_title_custom_text = 1;
        /**
         * Twelve entries. The FlexboxLayout_ constants without the Layout_ part cover indices 0 to
         * 11 with no gaps, and maxLine takes the last slot.
         */
        public static final int[] FlexboxLayout = new int[]{2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006};
        /**
         * FlexboxLayout_Layout is a separate ten-entry array, not the twelve-entry FlexboxLayout
         * above. The FlexboxLayout_Layout_* indices below point into this array even though they
         * share the FlexboxLayout_ prefix, so layout_order at 0 is not the same slot as
         * flexDirection at 0.
         */
        public static final int[] FlexboxLayout_Layout = new int[]{2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016};
        public static final int FlexboxLayout_Layout_layout_alignSelf = 4;
        public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 3;
        public static final int FlexboxLayout_Layout_layout_flexGrow = 1;
        public static final int FlexboxLayout_Layout_layout_flexShrink = 2;
        public static final int FlexboxLayout_Layout_layout_maxHeight = 8;
        public static final int FlexboxLayout_Layout_layout_maxWidth = 7;
        public static final int FlexboxLayout_Layout_layout_minHeight = 6;
        public static final int FlexboxLayout_Layout_layout_minWidth = 5;
        public static final int FlexboxLayout_Layout_layout_order = 0;
        public static final int FlexboxLayout_Layout_layout_wrapBefore = 9;
        public static final int FlexboxLayout_alignContent = 4;
        public static final int FlexboxLayout_alignItems = 3;
        public static final int FlexboxLayout_dividerDrawable = 5;
        public static final int FlexboxLayout_dividerDrawableHorizontal = 6;
        public static final int FlexboxLayout_dividerDrawableVertical = 7;
        public static final int FlexboxLayout_flexDirection = 0;
        public static final int FlexboxLayout_flexWrap = 1;
        public static final int FlexboxLayout_justifyContent = 2;
        public static final int FlexboxLayout_maxLine = 11;
        public static final int FlexboxLayout_showDivider = 8;
        public static final int FlexboxLayout_showDividerHorizontal = 9;
        public static final int FlexboxLayout_showDividerVertical = 10;
        public static final int[] LoadingImageView = new int[]{2130772017, 2130772018, 2130772019};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /**
         * Twenty-three entries, indexed 0 through 22 by the MapAttrs_ constants. The bounds pairs
         * take the last four slots, with south-west at 19 and 20 before north-east at 21 and 22.
         */
        public static final int[] MapAttrs = new int[]{2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042};
        public static final int MapAttrs_ambientEnabled = 16;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraMaxZoomPreference = 18;
        public static final int MapAttrs_cameraMinZoomPreference = 17;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 21;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 22;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 19;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 20;
        public static final int MapAttrs_liteMode = 6;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 7;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 8;
        public static final int MapAttrs_uiScrollGestures = 9;
        public static final int MapAttrs_uiTiltGestures = 10;
        public static final int MapAttrs_uiZoomControls = 11;
        public static final int MapAttrs_uiZoomGestures = 12;
        public static final int MapAttrs_useViewLifecycle = 13;
        public static final int MapAttrs_zOrderOnTop = 14;
        public static final int[] MenuDrawer = new int[]{2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053};
        public static final int MenuDrawer_mdActiveIndicator = 3;
        public static final int MenuDrawer_mdAllowIndicatorAnimation = 9;
        public static final int MenuDrawer_mdContentBackground = 0;
        public static final int MenuDrawer_mdDropShadow = 7;
        public static final int MenuDrawer_mdDropShadowColor = 6;
        public static final int MenuDrawer_mdDropShadowEnabled = 4;
        public static final int MenuDrawer_mdDropShadowSize = 5;
        public static final int MenuDrawer_mdMaxAnimationDuration = 10;
        public static final int MenuDrawer_mdMenuBackground = 1;
        public static final int MenuDrawer_mdMenuSize = 2;
        public static final int MenuDrawer_mdTouchBezelSize = 8;
        public static final int[] MyRadioButton = new int[]{2130772054, 2130772055};
        public static final int MyRadioButton_drawableTopHeight = 1;
        public static final int MyRadioButton_drawableTopWidth = 0;
        public static final int[] MyView = new int[]{2130772056, 2130772057, 2130772058, 2130772059, 2130772060};
        public static final int MyView_pass = 2;
        public static final int MyView_show_hint = 3;
        public static final int MyView_textColor = 0;
        public static final int MyView_textSize = 1;
        public static final int MyView_type = 4;
        /**
         * Nine entries with no PercentLayout array of the same bare name here. The
         * PercentLayout_Layout_* constants run from widthPercent at 0 to marginEndPercent at 8.
         */
        public static final int[] PercentLayout_Layout = new int[]{2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069};
        public static final int PercentLayout_Layout_layout_heightPercent = 1;
        public static final int PercentLayout_Layout_layout_marginBottomPercent = 6;
        public static final int PercentLayout_Layout_layout_marginEndPercent = 8;
        public static final int PercentLayout_Layout_layout_marginLeftPercent = 3;
        public static final int PercentLayout_Layout_layout_marginPercent = 2;
        public static final int PercentLayout_Layout_layout_marginRightPercent = 5;
        public static final int PercentLayout_Layout_layout_marginStartPercent = 7;
        public static final int PercentLayout_Layout_layout_marginTopPercent = 4;
        public static final int PercentLayout_Layout_layout_widthPercent = 0;
        public static final int[] SignInButton = new int[]{2130772070, 2130772071, 2130772072};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] SlideMenu = new int[]{2130772073, 2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080};
        /**
         * SlideMenu_Layout_layout_role indexes this one-entry array, not SlideMenu. Its value 0
         * does not refer to SlideMenu_primaryShadowWidth.
         */
        public static final int[] SlideMenu_Layout = new int[]{2130772081};
        public static final int SlideMenu_Layout_layout_role = 0;
        public static final int SlideMenu_edgeSlide = 4;
        public static final int SlideMenu_edgeSlideWidth = 5;
        public static final int SlideMenu_interpolator = 7;
        public static final int SlideMenu_primaryShadowDrawable = 2;
        public static final int SlideMenu_primaryShadowWidth = 0;
        public static final int SlideMenu_secondaryShadowDrawable = 3;
        public static final int SlideMenu_secondaryShadowWidth = 1;
        public static final int SlideMenu_slideDirection = 6;
        /**
         * This is a single-entry array, as is swipeListItemView, so its only index constant is 0.
         */
        public static final int[] SlidingMenu = new int[]{2130772082};
        public static final int SlidingMenu_rightPadding = 0;
        public static final int[] SwipeListView = new int[]{2130772083, 2130772084, 2130772085, 2130772086, 2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 2130772092};
        public static final int SwipeListView_swipeActionLeft = 8;
        public static final int SwipeListView_swipeActionRight = 9;
        public static final int SwipeListView_swipeAnimationTime = 1;
        public static final int SwipeListView_swipeBackView = 6;
        public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
        public static final int SwipeListView_swipeFrontView = 5;
        public static final int SwipeListView_swipeMode = 7;
        public static final int SwipeListView_swipeOffsetLeft = 2;
        public static final int SwipeListView_swipeOffsetRight = 3;
        public static final int SwipeListView_swipeOpenOnLongPress = 0;
        public static final int[] SwitchButton = new int[]{2130772093, 2130772094};
        public static final int SwitchButton_bmHeight = 1;
        public static final int SwitchButton_bmWidth = 0;
        public static final int[] TextViewPlus = new int[]{2130772095, 2130772096, 2130772097, 2130772098, 2130772099, 2130772100, 2130772101, 2130772102};
        public static final int TextViewPlus_bottom_height = 6;
        public static final int TextViewPlus_bottom_width = 7;
        public static final int TextViewPlus_left_height = 0;
        public static final int TextViewPlus_left_width = 1;
        public static final int TextViewPlus_right_height = 2;
        public static final int TextViewPlus_right_width = 3;
        public static final int TextViewPlus_top_height = 4;
        public static final int TextViewPlus_top_width = 5;
        /**
         * The lower-case name is kept as it stands. Its indices follow the same rule as the
         * others: border_thickness 0, border_inside_color 1, border_outside_color 2.
         */
        public static final int[] roundedimageview = new int[]{2130772103, 2130772104, 2130772105};
        public static final int roundedimageview_border_inside_color = 1;
        public static final int roundedimageview_border_outside_color = 2;
        public static final int roundedimageview_border_thickness = 0;
        public static final int[] swipeListItemView = new int[]{2130772106};
        public static final int swipeListItemView_RightBackWidth = 0;
    }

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
    
		/**
		 * Unlike the fields given a value here, this one and every other field declared without an
		 * initializer is not a constant expression. It cannot be used as a switch case label or
		 * annotation value, and it is read at run time rather than copied into the classes that
		 * use it.
		 */
		public static final int try_another_interface;
		
		
		/**
		 * Declaration order does not follow the numbers. This field is 2131100489, while the
		 * title_addresses field two lines below is 2131100483. Never compute a neighbouring ID by
		 * adding or subtracting from one of these; always refer to the field by name.
		 */
		public static final int title_cards = 2131100489; 

		public static final int title_addresses = 2131100483; 


		public static final int title_my_account = 2131100494; 

		public static final int title_near = 2131100495;
		public static final int title_response = 2131100496;
		public static final int title_refuseRecv;
		public static final int title_refuseSign;
		public static final int title_scanCode;

		public static final int title_freightSearch = 2131100491; // 运费查询 

		public static final int title_home = 2131100492;
		public static final int title_waybill = 2131100501;
		public static final int title_forget_pass = 2131100490;
		public static final int title_userCenter = 2131100500;
		public static final int title_update_phone; // 修改手机 
		public static final int title_setting = 2131100497;
		public static final int title_msgNotify = 2131100493; // 消息通知 
		public static final int title_waybillScan = 2131100502;
		public static final int title_waybillSearch = 2131100503;
		public static final int title_update_pass; // 修改密码 
		/**
		 * These three title IDs sit in the 21311000xx range, while most title_ fields are
		 * 21311004xx. Grouping by name prefix says nothing about where an ID falls numerically.
		 */
		public static final int title_second_delivery = 2131100032; //二次配送
		public static final int title_saleslip = 2131100030; //小票回单
		public static final int title_signture = 2131100033; //获取签名
		public static final int title_submit = 2131100034;
		/**
		 * The four address titles run from 2131100484 to 2131100487, listed from highest to
		 * lowest. Keep each field paired with its own number when reordering, or the screen shows
		 * the wrong title.
		 */
		public static final int title_addresses_lookSend = 2131100487;
		public static final int title_addresses_lookReceiver = 2131100486;
		public static final int title_addresses_addSend = 2131100485;
		public static final int title_addresses_addReceiver = 2131100484;

		public static final int title_cardAdd = 2131100488;
		public static final int title_card_bank_find = 2131100026;
		public static final int title_protocol = 2131100027;
		public static final int zero_values;

		public static final int tlv_list = 2131100273;
		public static final int toast_amount_not_available = 2131100035;
		public static final int toast_cardBankKeyNotNull;
		public static final int toast_cardBankNotNull = 2131100037;
		public static final int toast_dataHasNoLastPage;

		public static final int toast_dataHasNoNextPage;
		public static final int toast_express_cannot_delpic;
		public static final int toast_input_cardpass = 2131100041;
		public static final int toast_input_cardpass_length = 2131100042;
		public static final int toast_input_npay_postage;
		public static final int toast_is_not_available = 2131100044;
		public static final int toast_net_url_error;
		public static final int toast_order_no_error;
		public static final int toast_sel_pay_type = 2131100047;
		public static final int toast_sendTime_invalid = 2131100504;
		public static final int toast_sure_cancel_printer = 2131100048;
		public static final int toast_sure_cancel_submitTrade = 2131100049;
		public static final int toast_trade_demotionNotAllow = 2131100050;
		public static final int toast_trade_parseCardInfo = 2131100051;
		public static final int toast_trade_swipeCardWait = 2131100052;
		public static final int toast_update_new_version = 2131100053;
		public static final int tool_paijian_fail;
		public static final int tool_paijian_wait;
		public static final int total = 2131100056;
		public static final int total_money = 2131100057;
		public static final int track_1_length;
		public static final int track_1_supported;
		public static final int track_2_length;
		public static final int track_2_supported;
		public static final int track_3_length;
		public static final int track_3_supported;
		/**
		 * track_ksn and trackksn on the next line are separate fields. Only track_ksn carries a
		 * value here, so swapping one name for the other changes which text is looked up.
		 */
		public static final int track_ksn = 2131100280;
		public static final int trackksn;
		public static final int trade_init_pos_success = 2131100058;
		public static final int trade_init_shengben = 2131100059;
		public static final int trade_print_bill = 2131100060;
		public static final int trade_wait_initlocalpos = 2131100061;
		public static final int transaction_app_fail;
		public static final int transaction_approved = 2131100283;
		public static final int transaction_cancel;
		public static final int transaction_capk_fail;
		public static final int transaction_declined;
		public static final int transaction_device_error;
		public static final int transaction_log;
		public static final int transaction_not_icc;
		public static final int transaction_result;
		public static final int transaction_terminated;
		public static final int try_again = 2131100292;
		public static final int turns_fail;
		public static final int turns_get_company_fail;
		public static final int turns_get_company_wait;
		public static final int turns_wait;
		public static final int twodbarcodevalue = 2131100066;
		public static final int type = 2131100067;

		/**
		 * uid, usb and wait are short, generic names that share this class with the longer
		 * prefixed ones. Search for the exact field name before renaming, since a loose text
		 * search will match many unrelated places.
		 */
		public static final int uid;
		public static final int unenablebluetooth;
		public static final int unknown = 2131100294;
		public static final int unknown_error;
		public static final int unsupportedbluetooth;
		public static final int updPass_input_code = 2131100071;
		public static final int updPass_input_newPass = 2131100072;
		public static final int updPass_input_oldPass = 2131100073;
		public static final int updPass_input_reNewPass = 2131100074;
		public static final int updPass_phone_phone = 2131100075;
		public static final int updPass_phone_phone_fail;
		public static final int updPass_phone_phone_success;
		public static final int updPass_phone_phone_wait;
		public static final int updPass_phone_pwd = 2131100079;
		public static final int upd_phone_newPhone = 2131100505;
		public static final int upd_phone_pass = 2131100506;
		public static final int upd_phone_smsCode = 2131100507;
		public static final int update = 2131100296;
		public static final int update_data_fail;
		public static final int update_data_wait;
		public static final int update_order_fail;
		public static final int update_order_wait;
		public static final int upload_fail_tv = 2131100084;
		public static final int usb;
		public static final int use_chip_reader = 2131100298;
		public static final int use_mag_stripe = 2131100299;
		public static final int user_address_format = 2131100508;
		public static final int user_area_gone_tv = 2131100085;
		public static final int user_card_format = 2131100509;
		public static final int user_coupon = 2131100510;
		public static final int user_expressCompany = 2131100086;
		public static final int user_express_receiveNum;
		public static final int user_express_sendNum;
		public static final int user_getPhoto_fail = 2131100511;
		public static final int user_idCode = 2131100089;
		public static final int user_integral = 2131100512;
		public static final int user_jingripaijian = 2131100090;
		public static final int user_jinrishoujian = 2131100091;
		public static final int user_operate_explain = 2131100092;
		public static final int user_paijian = 2131100093;
		public static final int user_pass = 2131100094;
		public static final int user_phone = 2131100095;
		public static final int user_search_area = 2131100096;
		public static final int user_search_not_up_order = 2131100097;
		public static final int user_search_point = 2131100098;
		public static final int user_search_stop = 2131100099;
		public static final int user_search_top_title_tv = 2131100100;
		public static final int user_search_tv = 2131100101;
		public static final int user_shoujian = 2131100102;
		public static final int user_uname = 2131100103;
		public static final int wait;
		public static final int wait_info = 2131100104;
		public static final int waitconnectingprinter = 2131100105;
		public static final int waiting_for_card;
		public static final int waybill_express_cancel = 2131100106;
		public static final int waybill_express_sure = 2131100107;
		public static final int waybill_onekey_send = 2131100108;
		public static final int waybill_payment = 2131100109;
		public static final int waybill_recv = 2131100110;
		public static final int waybill_recvRefuse = 2131100111;
		public static final int waybill_save = 2131100513;
		public static final int waybill_search = 2131100514;
		public static final int waybill_search_result = 2131100515;
		public static final int waybill_secondDeliver = 2131100112;
		public static final int waybill_selectCompany = 2131100516;
		public static final int waybill_send_add_waybill_no = 2131100113;
		public static final int waybill_sign = 2131100114;
		public static final int waybill_signRefuse = 2131100115;
		public static final int waybill_status_cancel;
		public static final int waybill_status_over;
		public static final int waybill_status_refuseRecv;
		public static final int waybill_status_refuseSign;
		public static final int waybill_status_sended;
		public static final int waybill_status_statuError;
		public static final int waybill_task_took = 2131100122;
		public static final int waybill_took;
		public static final int waybill_took_print_pos = 2131100124;
		public static final int waybill_took_print_waybill = 2131100125;
		public static final int waybill_waitSend = 2131100126;
		public static final int waybill_waybillNo = 2131100517;
		public static final int weixin_pay_info_fail = 2131100127;
		public static final int weixin_pay_info_wait = 2131100128;

		public static final int weixin_status_info_fail;
		public static final int weixin_status_info_wait;
		public static final int welcome = 2131100302;
		public static final int word_and_number = 2131100131;
		public static final int write_in_empty = 2131100132;
		/**
		 * Like xunfei_app_id below, this is the ID of a string entry, not the application
		 * identifier itself. The text has to be fetched through the resource lookup before it is
		 * passed anywhere that expects the real ID.
		 */
		public static final int wx_app_id;
		/**
		 * The xlistview footer and header hints take consecutive IDs, from 2131100519 to
		 * 2131100528. Code should still name each hint field rather than rely on that run staying
		 * contiguous.
		 */
		public static final int xlistview_footer_hint_info_null = 2131100519;
		public static final int xlistview_footer_hint_info_over = 2131100520;
		public static final int xlistview_footer_hint_loading = 2131100521;
		public static final int xlistview_footer_hint_normal = 2131100522;
		public static final int xlistview_footer_hint_ready = 2131100523;
		public static final int xlistview_header_hint_loading = 2131100524;
		public static final int xlistview_header_hint_normal = 2131100525;
		public static final int xlistview_header_hint_ready = 2131100526;
		public static final int xlistview_header_hint_refreshing = 2131100527;
		public static final int xlistview_header_last_time = 2131100528;
		public static final int xunfei_app_id = 2131100529;
	
		/**
		 * Fields are kept in alphabetical order, but their values are not. The numbers jump
		 * between two separate ranges (compare action_downloader, 2131099671, with apdu_failed,
		 * 2131100135), so no id here can be reached by adding an offset to a neighbour's value.
		 */

		/**
		 * Each blank final above must be assigned exactly once in this block; leaving one out or
		 * assigning it twice is a compile error. The assignments follow the same alphabetical
		 * order as the declarations, which keeps a skipped or doubled line easy to spot.
		 */
		static
		{
			action_downloader = 2131099671;
			action_picture_gallery = 2131099672;
			action_pushmsg_notify = 2131099673;
			action_service_delete = 2131099674;
			add_member_fail = 2131099678;
			add_member_wait = 2131099679;
			apdu_failed = 2131100135;
			apdu_result = 2131100136;
			app_edit = 2131099684;
			app_mq_account = 2131099685;
			app_name = 2131099686;
			atr = 2131100139;
			atr_length = 2131100140;
			bad_swipe = 2131100142;
			batch_data = 2131100143;
			battery_level = 2131100145;
			blockSizeSmall = 2131100336;
			bootloader_version = 2131100148;
			cancel = 2131099693;
			card_blocked_or_no_evm_apps = 2131100153;
			card_inserted = 2131100156;
			card_no_response = 2131100157;
			card_not_supported = 2131100158;
			card_swiped = 2131100159;
			cardholder_name = 2131100161;
			cashback_not_supported = 2131100163;
			charge = 2131100164;
			check_for_courier_fail = 2131099697;
			check_for_courier_wait = 2131099698;
			check_order_status_fail = 2131099699;
			check_order_status_wait = 2131099700;
			check_record_fail = 2131099701;
			check_record_wait = 2131099702;
			chinesecolon = 2131099703;
			cmd_timeout = 2131100167;
			comm_error = 2131100168;
			command_not_available = 2131100169;
			company = 2131100340;
			connecting_bt_pos = 2131100172;
			connectprinterfailed = 2131099706;
			connectprintersuccess = 2131099707;
			cost_for_account_fail = 2131099711;
			cost_for_account_wait = 2131099712;
			cost_for_collection_fail = 2131099713;
			cost_for_collection_wait = 2131099714;
			cost_for_sign_info_fail = 2131099715;
			cost_for_sign_info_wait = 2131099716;
			cost_input_income_info = 2131099717;
			crc_error = 2131100173;
			delete_fail = 2131099722;
			delete_wait = 2131099723;
			device_busy = 2131100180;
			device_no_response = 2131100181;
			device_plugged = 2131100183;
			device_reset = 2131100184;
			device_unplugged = 2131100185;
			dialog_cannel = 2131100343;
			dialog_fail = 2131099725;
			dialog_fail_commitResponse = 2131099728;
			dialog_fail_commit_recv = 2131099730;
			dialog_fail_foundPass = 2131099731;
			dialog_fail_getCardBank = 2131099732;
			dialog_fail_getMsgNotify = 2131099734;
			dialog_fail_getMsgReadFail = 2131099735;
			dialog_fail_getUserInfo = 2131099738;
			dialog_fail_getincome_detail = 2131099739;
			dialog_fail_loadExpress = 2131099741;
			dialog_fail_login = 2131099742;
			dialog_fail_loginOut = 2131099743;
			dialog_fail_revoke_task = 2131099746;
			dialog_fail_sign_express = 2131099748;
			dialog_fail_submitRefuseRecv = 2131099749;
			dialog_fail_submitRefuseSign = 2131099750;
			dialog_fail_submitSecondDelivery = 2131099751;
			dialog_fail_taskExpress = 2131099752;
			dialog_fail_tookExpress = 2131099753;
			dialog_fail_updateHeader = 2131099755;
			dialog_fail_updpass = 2131100346;
			dialog_input_waybillNo = 2131099758;
			dialog_message_noNet = 2131100350;
			dialog_over = 2131100351;
			dialog_printAgain = 2131100352;
			dialog_success = 2131099760;
			dialog_success_commitResponse = 2131099765;
			dialog_success_commit_recv = 2131099766;
			dialog_success_foundPass = 2131099767;
			dialog_success_login = 2131099769;
			dialog_success_refuse_recvExpress = 2131099770;
			dialog_success_refuse_signExpress = 2131099771;
			dialog_success_revoke_task = 2131099773;
			dialog_success_second_deliveryExpress = 2131099774;
			dialog_success_sign_express = 2131099775;
			dialog_success_taskExpress = 2131099776;
			dialog_success_tookExpress = 2131099777;
			dialog_success_updatePass = 2131100356;
			dialog_sure = 2131100357;
			dialog_title = 2131100358;
			dialog_toast_call_phone_now = 2131100359;
			dialog_toast_getCardBankNoMatchData = 2131099782;
			dialog_toast_null = 2131099783;
			dialog_toast_press_over_app = 2131099784;
			dialog_toast_respInfoInput = 2131100360;
			dialog_toast_respTypeSelNotNull = 2131100363;
			dialog_toast_trade_cannot_exit = 2131099788;
			dialog_wait = 2131099790;
			dialog_wait_commitResponse = 2131099793;
			dialog_wait_commit_recv = 2131099795;
			dialog_wait_foundPass = 2131099796;
			dialog_wait_getCardBank = 2131099797;
			dialog_wait_getMsgNotify = 2131099799;
			dialog_wait_getMsgRead = 2131099800;
			dialog_wait_getUserInfo = 2131099803;
			dialog_wait_getincome_detail = 2131099804;
			dialog_wait_loadExpress = 2131099806;
			dialog_wait_loadExpressDetail = 2131099807;
			dialog_wait_login = 2131099808;
			dialog_wait_loginOut = 2131099809;
			dialog_wait_revoke_task = 2131099814;
			dialog_wait_sign_express = 2131099816;
			dialog_wait_submitRefuseRecv = 2131099817;
			dialog_wait_submitRefuseSign = 2131099818;
			dialog_wait_submitSecondDelivery = 2131099819;
			dialog_wait_submitUserInfo = 2131099820;
			dialog_wait_taskExpress = 2131099822;
			dialog_wait_tookExpress = 2131099823;
			dialog_wait_updateHeader = 2131099825;
			dialog_wait_updpass = 2131100365;
			distance_fail = 2131099827;
			distance_wait = 2131099828;
			encrypted_track_1 = 2131100190;
			encrypted_track_2 = 2131100191;
			encrypted_track_3 = 2131100192;
			encrypted_tracks = 2131100193;
			expiry_date = 2131100196;
			express_companys = 2131099843;
			express_fail_fail = 2131099845;
			express_fail_wait = 2131099846;
			favorable_fail = 2131099851;
			favorable_wait = 2131099852;
			file_upload_fail = 2131099853;
			file_upload_wait = 2131099854;
			firmware_version = 2131100197;
			format_id = 2131100198;
			get_data_fail = 2131099856;
			get_data_wait = 2131099857;
			goods_input_name = 2131099860;
			goods_select_type = 2131099862;
			goods_type_fail = 2131099863;
			goods_type_wait = 2131099864;
			google_maps_key = 2131100388;
			handle_signLength_short = 2131099865;
			hardware_version = 2131100206;
			history_search = 2131099870;
			history_search_all = 2131099871;
			home_sigin_in = 2131099874;
			home_sigin_in_fail = 2131099875;
			home_sigin_in_seccess = 2131099876;
			home_sigin_in_wait = 2131099877;
			home_sigin_out = 2131099878;
			home_sigin_out_fail = 2131099879;
			home_sigin_out_seccess = 2131099880;
			home_sigin_out_wait = 2131099881;
			host_ip = 2131099882;
			icc_card_inserted = 2131100207;
			input_fail = 2131099883;
			input_invalid = 2131100209;
			input_wait = 2131099885;
			invalid_format = 2131100212;
			invalid_icc_data = 2131100213;
			is_not_available_phone_number = 2131100397;
			ksn = 2131100214;
			launch_fail = 2131099888;
			launch_wait = 2131099889;
			login_for_info_fail = 2131099890;
			login_for_info_wait = 2131099891;
			login_input_newpwdnull = 2131100401;
			login_input_pwdnull = 2131100405;
			mac_error = 2131100216;
			masked_pan = 2131100218;
			member_recharge_fail = 2131099900;
			member_recharge_wait = 2131099901;
			missing_mandatory_data = 2131100219;
			money_unit = 2131100410;
			money_unit_sign = 2131100411;
			net_connect_fail = 2131100413;
			net_socket_timeout = 2131100415;
			network_default_fail = 2131099903;
			network_default_wait = 2131099904;
			new_member_fail = 2131099906;
			new_member_wait = 2131099907;
			new_order_upload_fail = 2131099908;
			new_order_upload_wait = 2131099909;
			no_card_detected = 2131100221;
			no_device_detected = 2131100222;
			nowisconnectingprinter = 2131099912;
			ok = 2131099914;
			online_process_requested = 2131100224;
			order_fail_for_number = 2131099918;
			order_rep = 2131099919;
			order_wait_for_number = 2131099920;
			out_of_range = 2131100226;
			output_fail = 2131099922;
			output_wait = 2131099923;
			partial_track = 2131100227;
			pay_type_ji = 2131099925;
			pay_type_shou = 2131099926;
			pinBlock = 2131100229;
			pinKsn = 2131100230;
			please_select_app = 2131100233;
			posId = 2131100235;
			power_off_icc_failed = 2131100237;
			power_off_icc_success = 2131100238;
			power_on_icc_failed = 2131100243;
			power_on_icc_success = 2131100244;
			powering_off_icc = 2131100248;
			powering_on_icc = 2131100249;
			printer = 2131099934;
			printfailed = 2131099935;
			printsuccess = 2131099938;
			process_fail = 2131099941;
			process_wait = 2131099942;
			processing = 2131100251;
			recharge_record_fail = 2131099946;
			recharge_record_wait = 2131099947;
			reg_getPhoneKeyToast = 2131100442;
			reg_inputCheckingError = 2131100443;
			reg_inputPhonenull = 2131100446;
			reg_inputPwdLength = 2131100447;
			reg_inputPwdNotSame = 2131100449;
			reg_inputTureMobile = 2131100451;
			reg_waitNetSendKey = 2131100457;
			remove_card = 2131100254;
			replied_connected = 2131100255;
			replied_failed = 2131100256;
			replied_success = 2131100257;
			request_terminal_time = 2131100259;
			resp_select_respType = 2131100458;
			reversal_data = 2131100261;
			scanCode_parsing = 2131100461;
			scan_bt_pos_error = 2131100263;
			search_fail_end_start_time = 2131099965;
			search_income_fail_begin_time = 2131099966;
			search_income_fail_end_time = 2131099967;
			search_order_fail = 2131099969;
			search_order_hint = 2131099970;
			search_order_wait = 2131099971;
			search_select_begin_time = 2131099972;
			search_select_end_time = 2131099973;
			selectbondeddevice = 2131099974;
			sending = 2131100265;
			server_url = 2131099978;
			service_code = 2131100267;
			signture_toast_save_fail = 2131099985;
			slide_history = 2131099988;
			sm_server_url = 2131099995;
			sms_getPhoneKeySuccess = 2131100478;
			starting = 2131100270;
			title_refuseRecv = 2131100028;
			title_refuseSign = 2131100029;
			title_scanCode = 2131100031;
			title_update_pass = 2131100498;
			title_update_phone = 2131100499;
			toast_cardBankKeyNotNull = 2131100036;
			toast_dataHasNoLastPage = 2131100038;
			toast_dataHasNoNextPage = 2131100039;
			toast_express_cannot_delpic = 2131100040;
			toast_input_npay_postage = 2131100043;
			toast_net_url_error = 2131100045;
			toast_order_no_error = 2131100046;
			tool_paijian_fail = 2131100054;
			tool_paijian_wait = 2131100055;
			track_1_length = 2131100274;
			track_1_supported = 2131100275;
			track_2_length = 2131100276;
			track_2_supported = 2131100277;
			track_3_length = 2131100278;
			track_3_supported = 2131100279;
			trackksn = 2131100281;
			transaction_app_fail = 2131100282;
			transaction_cancel = 2131100284;
			transaction_capk_fail = 2131100285;
			transaction_declined = 2131100286;
			transaction_device_error = 2131100287;
			transaction_log = 2131100288;
			transaction_not_icc = 2131100289;
			transaction_result = 2131100290;
			transaction_terminated = 2131100291;
			try_another_interface = 2131100293;
			turns_fail = 2131100062;
			turns_get_company_fail = 2131100063;
			turns_get_company_wait = 2131100064;
			turns_wait = 2131100065;
			uid = 2131100068;
			unenablebluetooth = 2131100069;
			unknown_error = 2131100295;
			unsupportedbluetooth = 2131100070;
			updPass_phone_phone_fail = 2131100076;
			updPass_phone_phone_success = 2131100077;
			updPass_phone_phone_wait = 2131100078;
			update_data_fail = 2131100080;
			update_data_wait = 2131100081;
			update_order_fail = 2131100082;
			update_order_wait = 2131100083;
			usb = 2131100297;
			user_express_receiveNum = 2131100087;
			user_express_sendNum = 2131100088;
			wait = 2131100300;
			waiting_for_card = 2131100301;
			waybill_status_cancel = 2131100116;
			waybill_status_over = 2131100117;
			waybill_status_refuseRecv = 2131100118;
			waybill_status_refuseSign = 2131100119;
			waybill_status_sended = 2131100120;
			waybill_status_statuError = 2131100121;
			waybill_took = 2131100123;
			weixin_status_info_fail = 2131100129;
			weixin_status_info_wait = 2131100130;
			wx_app_id = 2131100518;
			zero_values = 2131100303;
		}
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

	/**
	 * Identifiers for the raw resources. This holder mixes two kinds of field. Those with an
	 * initializer, such as eng, office and the number_ digits, are compile-time constants and get
	 * inlined into any class that reads them, so a change to one of those values has no effect
	 * there until the reading classes are recompiled. The rest are blank finals set in the static
	 * block below and read at run time.
	 */
	public static final class MiscIds
	{
		public static final int	app_jiedan4;
		public static final int	app_saomiao_paijian5;
		public static final int	beep;
		public static final int	beep_1;
		public static final int	cancle_order;
		public static final int	daiqujianrenwu;
		public static final int	dingdanbucunzai;
		public static final int	eng					= 2131034119;
		public static final int	in_house;
		public static final int	message_tip;
		public static final int	new_my_task;
		public static final int	new_my_task_old		= 2131034123;
		public static final int	new_task;
		public static final int	not_dispatch_take;
		/**
		 * The ten digit ids are consecutive, so number_n equals number_0 + n for n from 0 to 9;
		 * for example number_7 is 2131034126 + 7 = 2131034133. Any code that builds a digit's id
		 * by offset relies on this run staying unbroken and in this order.
		 */
		public static final int	number_0			= 2131034126;
		public static final int	number_1			= 2131034127;
		public static final int	number_2			= 2131034128;
		public static final int	number_3			= 2131034129;
		public static final int	number_4			= 2131034130;
		public static final int	number_5			= 2131034131;
		public static final int	number_6			= 2131034132;
		public static final int	number_7			= 2131034133;
		public static final int	number_8			= 2131034134;
		public static final int	number_9			= 2131034135;
		public static final int	office				= 2131034136;
		public static final int	order_chaoshi;
		public static final int	order_did_not_pay;
		public static final int	order_message;
		public static final int	out_house;
		public static final int	tip_chuku_success	= 2131034141;
		public static final int	tip_shangjia_success	= 2131034142;
		public static final int	tuisong_fenpei		= 2131034143;
		public static final int	tuisong_qujian1;
		public static final int	wentijian;

		/**
		 * Together with the initialized fields above, these values form one gapless run in
		 * declaration order, from 2131034112 for app_jiedan4 to 2131034145 for wentijian. Each
		 * blank final in this holder must be assigned here exactly once.
		 */
		static
		{
			app_jiedan4 = 2131034112;
			app_saomiao_paijian5 = 2131034113;
			beep = 2131034114;
			beep_1 = 2131034115;
			cancle_order = 2131034116;
			daiqujianrenwu = 2131034117;
			dingdanbucunzai = 2131034118;
			in_house = 2131034120;
			message_tip = 2131034121;
			new_my_task = 2131034122;
			new_task = 2131034124;
			not_dispatch_take = 2131034125;
			order_chaoshi = 2131034137;
			order_did_not_pay = 2131034138;
			order_message = 2131034139;
			out_house = 2131034140;
			tuisong_qujian1 = 2131034144;
			wentijian = 2131034145;
		}
	}

	/**
	 * Layout identifiers. Where a value is given, it matches the field's position in the list,
	 * each entry one above the entry before it. For example, activity_enter_store_device
	 * (2130903045) sits four entries after activity_batch_get_order_camera (2130903041), and
	 * activity_main (2130903048) sits three after that. Fields with an initializer are
	 * compile-time constants inlined into the classes that read them; the others are blank finals.
	 */
	public static final class Layout2
	{
		public static final int	activity_batch_get_order_camera				= 2130903041;
		public static final int	activity_enter_store_device					= 2130903045;
		public static final int	activity_main								= 2130903048;
		public static final int	activity_out_store_device					= 2130903050;
		public static final int	activity_smtools_question_scan				= 2130903058;
		public static final int	amount_dialog								= 2130903075;
		public static final int	amu_info_window								= 2130903076;
		public static final int	amu_text_bubble								= 2130903077;
		public static final int	amu_webview									= 2130903078;
		public static final int	app_msg										= 2130903079;
		public static final int	application_dialog							= 2130903080;
		public static final int	audio_activity_main							= 2130903081;
		public static final int	banma_chuku_layout							= 2130903082;
		public static final int	banma_express_company_item_layout			= 2130903083;
		public static final int	banma_launch								= 2130903084;
		public static final int	banma_main									= 2130903085;
		public static final int	banma_main_baqiang							= 2130903086;
		public static final int	banma_order_search_item						= 2130903088;
		public static final int	banma_ruku_layout							= 2130903089;
		public static final int	banma_search_order							= 2130903090;
		public static final int	basefragment								= 2130903091;
		public static final int	batch_camera_scan							= 2130903092;
		public static final int	batch_camera_titel							= 2130903093;
		public static final int	bitmap_item									= 2130903096;
		public static final int	camera_scan									= 2130903098;
		public static final int	camera_scan_title							= 2130903099;
		public static final int	capture										= 2130903100;
		public static final int	capture_new									= 2130903101;
		public static final int	city_holo_layout							= 2130903106;
		public static final int	cod_pay_card_dialog							= 2130903107;
	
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
        // These ids stand in Id2 with their numbers; Id gives them the same values.
        static {
            add_member = Id2.add_member;
            address = Id2.address;
            address_city = Id2.address_city;
            address_county = Id2.address_county;
            address_province = Id2.address_province;
            addresses_sender_selParticular = Id2.addresses_sender_selParticular;
        }
    }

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
        public static final int always = 2131427351;
        /**
         * amu_text has the lowest value among the assigned constants here. auto_focus, decode,
         * decode_failed, decode_succeeded, encode_failed, encode_succeeded, launch_product_query
         * and the md constants continue the run up to 2131427341 (md__menu).
         */
        public static final int amu_text = 2131427328;
        /**
         * approvedButton (2131428348) and declinedButton (2131428349) are adjacent, and
         * bypassButton (2131428329) sits nearby. Any switch that tells them apart needs the values
         * to stay distinct, or the duplicate case labels will not compile.
         */
        public static final int approvedButton = 2131428348;
        public static final int area_result_not = 2131428559;
        public static final int audioAmountEditText = 2131427617;
        public static final int audioDoTradeBtn = 2131427616;
        public static final int audioStatusEditText = 2131427618;
        public static final int auto = 2131427373;
        public static final int auto_focus = 2131427329;
        public static final int badge = 2131427777;
        public static final int baseline = 2131427367;
        public static final int batch_upload_again_e = 2131427470;
        public static final int batch_upload_again_o = 2131427506;
        public static final int beginning = 2131427369;
        public static final int beizhu = 2131428105;
        public static final int boajia_cost = 2131427430;
        public static final int boajia_cost_r = 2131427434;
        public static final int both = 2131427393;
        public static final int bottom_total_ly = 2131427469;
        public static final int btList = 2131428372;
        /**
         * btn3 and btn4 are consecutive (2131428401 and 2131428402), but that does not extend to
         * other numbered buttons. btnScan1 is 2131427620 and btnScan2 is 2131427669, 49 apart.
         */
        public static final int btn3 = 2131428401;
        public static final int btn4 = 2131428402;
        public static final int btnCompany = 2131427660;
        public static final int btnEdit = 2131427649;
        public static final int btnHuoJia = 2131427622;
        public static final int btnRec = 2131427656;
        public static final int btnReminder = 2131427650;
        public static final int btnReset = 2131427624;
        public static final int btnScan1 = 2131427620;
        public static final int btnScan2 = 2131427669;
        public static final int btnScanPhone = 2131427664;
        public static final int btnSure = 2131427623;
        public static final int btnTest = 2131427670;
        public static final int btnWeiHao = 2131427667;
        public static final int btn_done = 2131427776;
        public static final int bypassButton = 2131428329;
        public static final int camera_right_shuru = 2131427699;
        public static final int capture_bottom = 2131427681;
        public static final int capture_container = 2131427672;
        public static final int capture_crop_view = 2131427481;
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
        public static final int card_bank_bottom = 2131427706;
        public static final int cashbackAmountEditText = 2131427610;
        public static final int center = 2131427361;
        public static final int changing = 2131427352;
        public static final int checkBox = 2131427647;
        public static final int city_name = 2131427719;
        public static final int column = 2131427354;
        public static final int column_reverse = 2131427355;
        public static final int company_checkbtn = 2131428039;
        public static final int company_text = 2131428040;
        public static final int cost_notify_tv = 2131427425;
        /**
         * cost_notify_tv12 is not a successor of cost_notify_tv1. Its value is 2131427438 against
         * 2131427435 for cost_notify_tv1, with cost_right_tv1 (2131427436) in between.
         */
        public static final int cost_notify_tv1 = 2131427435;
        public static final int cost_notify_tv12 = 2131427438;
        public static final int cost_right_tv = 2131427426;
        public static final int cost_right_tv1 = 2131427436;
        public static final int costtv1 = 2131428720;
        public static final int count_textView01 = 2131427762;
        public static final int count_textView02 = 2131427769;
        public static final int crop_image = 2131427773;
        public static final int dark = 2131427386;
        public static final int declinedButton = 2131428349;
        /**
         * decode, decode_failed and decode_succeeded are 2131427330, 2131427331 and 2131427332.
         * Because they are consecutive, a comparison such as value >= decode && value <=
         * decode_succeeded covers exactly these three among the values given here.
         */
        public static final int decode = 2131427330;
        public static final int decode_failed = 2131427331;
        public static final int decode_succeeded = 2131427332;
        public static final int dialog_pay_sure = 2131427795;
        public static final int dialog_pic_back = 2131427798;
        public static final int dialog_pic_delete = 2131427799;
        public static final int dialog_pic_last = 2131427796;
        public static final int dialog_pic_next = 2131427800;
        public static final int dialog_pic_showImg = 2131427797;
        public static final int dialog_sendDay = 2131427819;
        public static final int dialog_sendHour = 2131427820;
        public static final int dialog_view = 2131427790;
        public static final int dismiss = 2131427394;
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
        public static final int goods_photo_rl = 2131427956;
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
		public static final int order_detail_pop_cancel = 2131428267;
		public static final int order_detail_pop_daipai;
		public static final int order_detail_pop_daishou;
		public static final int order_detail_pop_printer;
		public static final int order_detail_pop_refuse_pai;
		public static final int order_detail_pop_refuse_shou = 2131428268;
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
		public static final int order_huoqu = 2131427880;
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
		public static final int show_pay_info_sure = 2131428457;
		public static final int show_pay_npay;
		public static final int show_pay_spay;
		public static final int show_pay_ypay;
		public static final int show_print_cancel;
		public static final int show_print_container;
		public static final int show_print_rl = 2131428458;
		public static final int show_print_sure = 2131428460;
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
		public static final int title_id_left = 2131427347;
		public static final int title_id_right = 2131427348;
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
	
        /**
         * A field with no initializer is not a compile-time constant. It cannot be used as a
         * switch case label, and its value is read from this class at run time instead of being
         * copied into the code that reads it.
         */
        public static final int tvZhiLiu;
        public static final int tv_batch_peizai;
        /**
         * A field with a literal initializer is a compile-time constant. Java copies its value
         * into every class that reads it, so changing the number here takes effect elsewhere only
         * after those classes are recompiled. Such fields can be used as switch case labels.
         */
        public static final int tv_cost                           = 2131428597;
        public static final int tv_device_name;
        public static final int tv_good                           = 2131428592;
        public static final int tv_macaddress;
        public static final int tv_paijian_hint;
        public static final int tv_param                          = 2131428324;
        public static final int tv_shoujian_hint;
        public static final int tv_title;
        public static final int tv_title1                         = 2131428444;
        public static final int tv_title2                         = 2131428447;
        public static final int two                               = 2131428410;
        public static final int txv2                              = 2131427568;
        public static final int type_top_tv;
        public static final int u1                                = 2131427511;
        public static final int up_courier_name;
        public static final int updPass_newPassWord;
        public static final int updPass_passWord;
        public static final int updPass_rePassWord;
        public static final int updPass_sure;
        public static final int updPass_sure_phone_number;
        public static final int update_phone_code;
        public static final int update_phone_code_et;
        public static final int update_phone_phone;
        public static final int upload_fail_show_tv;
        public static final int upload_fail_tv;
        public static final int upload_fail_tv_linear;
        public static final int user_background;
        public static final int user_bluetooth;
        public static final int user_center_back;
        public static final int user_center_edit;
        public static final int user_center_logout;
        public static final int user_center_money;
        public static final int user_center_registe               = 2131428815;
        public static final int user_center_saomiao               = 2131428813;
        public static final int user_center_sign;
        public static final int user_center_xinjian               = 2131428811;
        public static final int user_churukuliebiao               = 2131428817;
        public static final int user_churukutongji                = 2131428818;
        public static final int user_commpany                     = 2131428577;
        public static final int user_commpany_tv;
        public static final int user_dangrichurukutongji          = 2131428819;
        public static final int user_expressCompanyLayout         = 2131428537;
        public static final int user_express_receiveNum;
        public static final int user_express_sendNum;
        public static final int user_fuwuchongzhi                 = 2131428820;
        public static final int user_header;
        public static final int user_headerLayout                 = 2131428531;
        public static final int user_header_rl;
        public static final int user_heimingdan                   = 2131428821;
        public static final int user_history;
        public static final int user_income;
        public static final int user_item_expressCompany;
        public static final int user_item_idCode;
        public static final int user_item_name;
        public static final int user_item_pass_update;
        public static final int user_item_phone;
        public static final int user_msg;
        public static final int user_my_evaluate;
        public static final int user_my_feedback;
        public static final int user_name;
        public static final int user_operate;
        public static final int user_paijian_tv;
        public static final int user_phone;
        public static final int user_search;
        public static final int user_shoujian_tv;
        public static final int user_sigin_tv;
        /**
         * These five ids are not evenly spaced. The step from 2131428535 to 2131428538 is 3, and
         * every later step is 2. Do not compute one of them from another by adding a fixed offset.
         */
        public static final int user_textView01                   = 2131428535;
        public static final int user_textView02                   = 2131428538;
        public static final int user_textView03                   = 2131428540;
        public static final int user_textView04                   = 2131428542;
        public static final int user_textView05                   = 2131428544;
        public static final int user_update_luyou;
        public static final int user_update_password;
        public static final int user_yue_tv;
        public static final int user_zhineng_kefu;
        public static final int view;
        public static final int view1                             = 2131427767;
        public static final int viewBottom;
        public static final int viewContactWrap                   = 2131428667;
        public static final int viewEvaluateWrap;
        public static final int viewJi;
        public static final int viewJiFang;
        public static final int viewLeft                          = 2131427641;
        public static final int viewRight                         = 2131427642;
        public static final int viewSep;
        public static final int viewShou;
        public static final int viewShouFang;
        public static final int viewStation;
        /**
         * viewTop, viewLeft and viewRight hold 2131427640, 2131427641 and 2131427642. This order
         * is the reverse of how the names are listed, so a value's position in this file tells
         * nothing about its size.
         */
        public static final int viewTop                           = 2131427640;
        public static final int viewWrap;
        public static final int viewWrapYueJieOrHuiYuan;
        public static final int viewpager;
        public static final int way;
        public static final int waybill_all_page_cod;
        public static final int waybill_all_page_cost_rl;
        public static final int waybill_all_page_good_rl;
        public static final int waybill_all_page_good_size;
        public static final int waybill_all_page_good_type;
        public static final int waybill_all_page_insure;
        public static final int waybill_all_page_time_type;
        public static final int waybill_btnJieDan;
        /**
         * waybill_btn_accept (2131428666) is listed before waybill_btn_layout (2131428664) and
         * waybill_btn_refuse (2131428665) even though its value is the largest of the three.
         */
        public static final int waybill_btn_accept                = 2131428666;
        public static final int waybill_btn_layout                = 2131428664;
        public static final int waybill_btn_refuse                = 2131428665;
        public static final int waybill_center;
        public static final int waybill_collectionLayout;
        public static final int waybill_cost;
        public static final int waybill_cost_batch;
        public static final int waybill_goodsLayout               = 2131428620;
        public static final int waybill_goodsTitle                = 2131428619;
        public static final int waybill_info_edit;
        public static final int waybill_info_sure;
        public static final int waybill_num;
        public static final int waybill_onekey_goods              = 2131428718;
        public static final int waybill_onekey_send;
        public static final int waybill_payLayout;
        public static final int waybill_pay_style;
        public static final int waybill_pay_style_who;
        public static final int waybill_pay_type_rl = 2131427405;
        public static final int waybill_pay_type_rl1              = 2131427397;
        public static final int waybill_pay_who;
        public static final int waybill_pay_who_daofu;
        public static final int waybill_pay_who_jifu;
        public static final int waybill_pay_who_rl                = 2131428722;
        public static final int waybill_payment = 2131428663;
        public static final int waybill_paymentLayout             = 2131428629;
        public static final int waybill_paymentTitle              = 2131428628;
        public static final int waybill_payment_batch;
        public static final int waybill_printer_btn = 2131428786;
        public static final int waybill_pro_info                  = 2131428773;
        public static final int waybill_receiverLayout            = 2131428610;
        public static final int waybill_receiverTitle             = 2131428609;
        public static final int waybill_recvAcceptBtn = 2131428785;
        public static final int waybill_recvRefuseBtn = 2131428784;
        public static final int waybill_requireLayout;
        public static final int waybill_sendLayout                = 2131428601;
        public static final int waybill_sendTitle                 = 2131428600;
        public static final int waybill_send_time;
        public static final int waybill_signAcceptBtn;
        public static final int waybill_signLayout;
        public static final int waybill_signRefuseBtn;
        public static final int waybill_title_showIext            = 2131427349;
        public static final int waybill_title_showImg             = 2131427350;
        public static final int waybill_took_accept               = 2131428787;
        public static final int waybill_took_refuse               = 2131428788;
        public static final int waybill_treatyLayout;
        public static final int webview;
        public static final int wechat_check;
        public static final int weixin;
        public static final int weixin_cancel;
        public static final int weixin_sure;
        public static final int wide                              = 2131427385;
        public static final int window                            = 2131427614;
        public static final int word1                             = 2131428791;
        public static final int word2                             = 2131428793;
        /**
         * Every literal value in this class is distinct. A new value must also differ from all the
         * others, or a lookup by number cannot tell the two names apart.
         */
        public static final int wrap                              = 2131427359;
        public static final int wrap_reverse                      = 2131427360;
        public static final int write_layout;
        public static final int wvPopwin                          = 2131428125;
        public static final int xListView;
        public static final int xianjin;
        /**
         * The footer ids run 2131428797 to 2131428799 with no gaps. The header ids (2131428801,
         * 2131428802, 2131428804, 2131428805) skip 2131428803, so no value in that range can be
         * assumed to belong to a listed name.
         */
        public static final int xlistview_footer_content          = 2131428797;
        public static final int xlistview_footer_hint_textview    = 2131428798;
        public static final int xlistview_footer_progressbar      = 2131428799;
        public static final int xlistview_header_arrow            = 2131428804;
        public static final int xlistview_header_content;
        public static final int xlistview_header_hint_textview    = 2131428802;
        public static final int xlistview_header_progressbar      = 2131428805;
        public static final int xlistview_header_text             = 2131428801;
        public static final int xlistview_header_time;
        public static final int yonghuhao_et_batch;
        public static final int yuejie;
        public static final int yuejie_batch;
    

        /**
         * Each field in this first run is static final with a literal initializer, which makes it
         * a compile-time constant. javac copies such values into every class that reads them, so a
         * changed number here takes effect elsewhere only after those classes are recompiled too.
         * These fields may also appear as switch case labels and in annotation values.
         */
        public static final int add_member = 2131427575;
        public static final int address = 2131427834;
        public static final int address_city = 2131427782;
        public static final int address_county = 2131427783;
        public static final int address_province = 2131427781;
        public static final int addresses_sender_selParticular = 2131428607;
        public static final int again = 2131428467;
        public static final int amountEditText = 2131427503;
        public static final int amount_sales_slip = 2131427523;
        public static final int apduBtn = 2131427993;
        public static final int apduEditText = 2131427994;
        public static final int appList = 2131427615;
        public static final int arae_main_fragment = 2131427570;
        public static final int area = 2131427839;
        public static final int area_1 = 2131427840;
        public static final int area_gone_layout = 2131428556;
        public static final int area_name = 2131428546;
        public static final int area_name_result = 2131428555;
        public static final int area_result_normal = 2131428547;
        public static final int area_show_layout = 2131428557;
        public static final int back = 2131428502;
        public static final int back_sign = 2131427525;
        public static final int batch_capture_listview = 2131427455;
        public static final int batch_get_order = 2131427980;
        public static final int batch_ll = 2131428438;
        public static final int batch_re = 2131427508;
        public static final int batch_sure_complete = 2131427679;
        public static final int batch_top_money_num = 2131427451;
        public static final int batch_top_pay_type = 2131427450;
        public static final int batch_top_who = 2131427449;
        public static final int batch_upload_again = 2131428495;
        public static final int batch_wechat_pay = 2131427410;
        public static final int beizhu_linear = 2131428104;
        public static final int beizhu_tv = 2131428106;
        public static final int boajia_et_batch = 2131427431;
        public static final int boajia_rate_tv_batch = 2131427433;
        public static final int botto_line = 2131428561;
        public static final int bottom = 2131428204;
        public static final int bottom_btn = 2131428439;
        public static final int bottom_line = 2131427472;
        public static final int bottom_ll = 2131427454;
        public static final int botton_tip_tv = 2131428507;
        public static final int box_big = 2131427924;
        public static final int box_middle = 2131427923;
        public static final int box_min_small = 2131427921;
        public static final int box_more_big = 2131427925;
        public static final int box_sheng_xian = 2131427926;
        public static final int box_small = 2131427922;
        public static final int box_wash = 2131427927;
        public static final int btn = 2131427691;
        public static final int btn1 = 2131428227;
        public static final int btn2 = 2131428228;
        public static final int btnBT = 2131427500;
        public static final int btnCode = 2131428350;
        public static final int btnCuiKuan = 2131428071;
        public static final int btnNavi = 2131428365;
        public static final int btnNext = 2131427718;
        public static final int btnTuKu = 2131428333;
        public static final int btnXiangJi = 2131428332;
        public static final int btn_cancel = 2131427775;
        public static final int btn_getFrom_camera = 2131428338;
        public static final int btn_getFrom_gallery = 2131428337;
        public static final int btn_printer = 2131428133;
        public static final int buisness_name = 2131427513;
        public static final int buisness_no = 2131427515;
        public static final int call_tv = 2131428336;
        public static final int camera_bottom_fail = 2131427680;
        public static final int camera_bottom_rep = 2131427696;
        public static final int camera_bottom_sure = 2131427697;
        public static final int camera_courier = 2131427695;
        public static final int camera_right_qiehuan = 2131427683;
        public static final int can_send = 2131428558;
        public static final int cancel = 2131427968;
        public static final int cancelButton = 2131427613;
        public static final int capture_listview = 2131427698;
        public static final int capture_toast = 2131427678;
        public static final int car = 2131427713;
        public static final int card = 2131427712;
        public static final int card_bank = 2131427519;
        public static final int card_bank_back = 2131427707;
        public static final int card_bank_find = 2131427704;
        public static final int card_bank_key = 2131427705;
        public static final int card_bank_lastPage = 2131427709;
        public static final int card_bank_listView = 2131427711;
        public static final int card_bank_nextPage = 2131427710;
        public static final int card_bank_pageNo = 2131427708;
        public static final int card_no = 2131427520;
        public static final int cash_batch = 2131427411;
        public static final int cash_check = 2131427598;
        public static final int category = 2131428309;
        public static final int cod_cash = 2131427723;
        public static final int collection = 2131428752;
        public static final int collection_card_sel = 2131427737;
        public static final int collection_ll = 2131428751;
        public static final int commit = 2131427453;
        public static final int company = 2131428453;
        public static final int complete = 2131427603;
        public static final int confirmButton = 2131427609;
        public static final int connect_linear = 2131427535;
        public static final int container = 2131427549;
        public static final int content = 2131427390;
        public static final int context_info = 2131428510;
        public static final int continue_add_member = 2131428216;
        public static final int cost_baojia_feilv = 2131427747;
        public static final int cost_pay_type = 2131427725;
        public static final int cost_pay_type_tv = 2131427726;
        public static final int cost_save = 2131427761;
        public static final int cost_select_kaihuhang = 2131427735;
        public static final int costtv = 2131427424;
        public static final int count_number_add = 2131428265;
        public static final int count_number_reduce = 2131428263;
        public static final int count_number_text = 2131428264;
        public static final int count_weight_add = 2131427765;
        public static final int count_weight_add2 = 2131427772;
        public static final int count_weight_reduce = 2131427763;
        public static final int count_weight_reduce2 = 2131427770;
        public static final int count_weight_text = 2131427764;
        public static final int count_weight_text2 = 2131427771;
        public static final int courier_batch_top_linear = 2131427448;
        public static final int courier_name = 2131427507;
        public static final int courier_search_et = 2131427565;
        public static final int courier_search_im = 2131427564;
        public static final int create_time = 2131428116;
        public static final int cursor = 2131428167;
        public static final int daishou_company_name = 2131427443;
        public static final int daishou_et_batch = 2131427437;
        public static final int daishou_im = 2131428311;
        public static final int daishou_layout = 2131428014;
        public static final int daishou_money = 2131428319;
        public static final int daishou_pay_money = 2131428015;
        public static final int daishou_pay_type_im = 2131428016;
        public static final int date = 2131428480;
        public static final int date_time = 2131427522;
        public static final int day_add_up = 2131427456;
        public static final int day_number = 2131427528;
        public static final int delete = 2131427963;
        public static final int detail_order_num = 2131428010;
        public static final int device = 2131427626;
        public static final int device_et = 2131427452;
        public static final int device_linear = 2131427475;
        public static final int device_list = 2131427461;
        public static final int device_name = 2131428508;
        public static final int devices_no = 2131427517;
        public static final int dialog_cancel = 2131427801;
        public static final int dialog_pay_amount = 2131427794;
        public static final int dialog_pay_type_sel = 2131427793;
        public static final int dialog_select_courier_listview = 2131427812;
        public static final int dialog_select_courier_sure = 2131427813;
        public static final int dialog_show_cancel = 2131427803;
        public static final int dialog_show_printer_sure = 2131427804;
        public static final int dialog_show_sure = 2131427805;
        public static final int dialog_sure = 2131427802;
        public static final int dialog_waybill_no_scan = 2131427809;
        public static final int dialog_waybill_no_text = 2131427808;
        public static final int disconnect = 2131427502;
        public static final int discover_device = 2131427460;
        public static final int distance = 2131428205;
        public static final int distance_addr = 2131428692;
        public static final int et = 2131427462;

        static {
            // The names from here on get their numbers inside a static initializer instead of at
            // their declarations. A field assigned this way is never a compile-time constant,
            // whatever its modifiers. So none of these names can be used as a switch case label or
            // annotation value. Reading one also forces class initialization of Id2 at run time.
            // Every assignment in this block stores a literal and reads no other field, so their
            // order carries no meaning and lines can be moved or sorted freely. One rule does
            // apply: a static final field can be assigned only once and must be assigned before
            // the block ends, so a name must appear here exactly once.
            doTradeButton = 2131427501;
            dot_address = 2131427838;
            dot_phone = 2131427837;
            dragGridView = 2131427989;
            edit_cancel = 2131427788;
            edit_phone = 2131427787;
            edit_sure = 2131427789;
            etCode = 2131428351;
            etEmail = 2131427876;
            etIDCard = 2131428353;
            etNum = 2131427619;
            etOrderPrefix = 2131428032;
            etPass = 2131427990;
            etPhone = 2131427657;
            etPostalCode1 = 2131428702;
            etPostalCode2 = 2131428707;
            etRealName = 2131428352;
            etRec1 = 2131428676;
            etRec2 = 2131428694;
            etVolume = 2131427940;
            etWeight = 2131428493;
            express_all = 2131427855;
            express_all_nodata = 2131427858;
            express_all_nodata_my = 2131427859;
            express_all_sign = 2131427857;
            express_all_top = 2131427847;
            express_cost_tv = 2131428654;
            express_fail_code = 2131427863;
            express_fail_item_number = 2131427869;
            express_fail_item_reason = 2131427870;
            express_fail_listview = 2131427865;
            express_fail_sure = 2131427864;
            express_goods_tv = 2131428653;
            express_goods_type = 2131428714;
            express_receiver = 2131428173;
            express_receiver_text = 2131428174;
            express_send = 2131428171;
            express_send_text = 2131428172;
            express_task = 2131428169;
            express_task_time = 2131428107;
            express_task_type = 2131428108;
            express_top = 2131427850;
            fail_detail_et = 2131427867;
            file_upload = 2131427882;
            file_upload_order = 2131427881;
            file_upload_scan = 2131427879;
            file_upload_summit = 2131427883;
            flexboxLayout = 2131427877;
            forget_code = 2131427895;
            forget_for_code = 2131427894;
            forget_id = 2131427892;
            forget_new_pwd = 2131427898;
            forget_next = 2131427896;
            forget_one = 2131427891;
            forget_phone = 2131427893;
            forget_pwd = 2131427897;
            forget_sure = 2131427899;
            fragment_center = 2131427671;
            fragment_xlistView = 2131427920;
            get_code = 2131427928;
            get_or_send_im = 2131428009;
            get_order_area = 2131427558;
            get_send_area_address = 2131428550;
            get_send_area_search_bu = 2131428552;
            get_success_re = 2131428501;
            get_waybill_time = 2131428011;
            goods_container = 2131427951;
            goods_huidan = 2131427953;
            goods_im1 = 2131427959;
            goods_im2 = 2131427960;
            goods_im3 = 2131427961;
            goods_name = 2131427942;
            goods_name_red = 2131427941;
            goods_number = 2131427944;
            goods_number_rl = 2131427947;
            goods_number_tv = 2131427950;
            goods_photo_add = 2131428626;
            goods_remark = 2131427955;
            goods_save = 2131427962;
            goods_time_type = 2131428739;
            goods_time_type_ll = 2131428737;
            goods_type = 2131428736;
            goods_type_ll = 2131428735;
            goods_type_red = 2131427936;
            goods_type_rl = 2131427935;
            goods_type_tv = 2131427937;
            goods_weight = 2131428744;
            goods_weight_ll = 2131428743;
            goods_weight_red = 2131427766;
            goodstv = 2131427415;
            gridview = 2131427602;
            gridview_item_content = 2131427964;
            handle_backButton = 2131427488;
            handle_image = 2131427487;
            handle_linear = 2131427477;
            handle_retryButton = 2131427489;
            handle_retryImage = 2131428796;
            handle_send = 2131427479;
            handle_sign_by_list = 2131428794;
            handle_sureButton = 2131427490;
            handle_toast = 2131428795;
            has_daishou_money = 2131428317;
            has_daishou_pay_type_im = 2131428318;
            has_daishou_relativeLayout = 2131428316;
            history_detail_xlistview = 2131427492;
            history_express_search = 2131427871;
            history_total = 2131427848;
            history_type_tv = 2131428060;
            huiyuan = 2131428389;
            huiyuan_batch = 2131427413;
            ibCheck = 2131428824;
            ibChoose = 2131428072;
            ibDown = 2131428367;
            ibLeft = 2131427970;
            ibRight = 2131427973;
            ibScan = 2131427811;
            ibUp = 2131428366;
            ib_scan = 2131428823;
            icCard = 2131428734;
            icTv = 2131428711;
            ic_et = 2131428713;
            icon = 2131428121;
            icon1 = 2131428122;
            idCard_ll = 2131428733;
            id_content = 2131427534;
            img = 2131427791;
            income_detail_total = 2131428008;
            income_detail_total_money = 2131428005;
            income_detail_xlistview = 2131427999;
            input = 2131427966;
            input_member_info = 2131428017;
            input_member_info_order = 2131428018;
            input_member_more = 2131428020;
            input_month_info_edit = 2131428026;
            input_month_info_pwd = 2131428019;
            input_month_info_receviable = 2131428021;
            input_month_info_shifu = 2131428022;
            input_month_info_sure = 2131428024;
            input_month_info_yue = 2131428023;
            input_order_contanier = 2131427701;
            input_order_et = 2131427702;
            input_order_sure = 2131427703;
            io_add_item_name = 2131428037;
            io_add_item_order = 2131428035;
            io_add_item_time = 2131428036;
            io_record_item_container = 2131428038;
            io_record_item_number = 2131427997;
            io_record_item_scan = 2131427998;
            io_record_item_time = 2131427996;
            istrans = 2131427540;
            itemExpressDriveSortCode = 2131428080;
            item_door_time = 2131428084;
            item_express_address = 2131428075;
            item_express_all = 2131428062;
            item_express_door_time = 2131428109;
            item_express_first_addr = 2131428074;
            item_express_icon_second = 2131428082;
            item_express_money = 2131428069;
            item_express_nav_addr = 2131428067;
            item_express_pay_cod = 2131428079;
            item_express_pay_type = 2131428078;
            item_express_phone = 2131428066;
            item_express_second_addr = 2131428077;
            item_express_second_address = 2131428103;
            item_express_second_zidan = 2131428120;
            item_express_sms = 2131428065;
            item_history_order = 2131428061;
            item_history_pay_type = 2131428070;
            item_history_phone = 2131428054;
            item_history_time = 2131428087;
            item_image = 2131427572;
            item_iv_icon = 2131427693;
            item_linear = 2131428369;
            item_msg = 2131428114;
            item_msg_title = 2131428115;
            item_text = 2131427573;
            item_tv_lable = 2131427694;
            iv = 2131427716;
            iv1 = 2131428218;
            iv2 = 2131428219;
            iv3 = 2131428220;
            ivAdd = 2131427878;
            ivHead = 2131428775;
            ivLeft = 2131427715;
            ivOrderType = 2131428089;
            ivRevName = 2131428683;
            ivSendName = 2131428670;
            ivStar1 = 2131428235;
            ivStar2 = 2131428236;
            ivStar3 = 2131428237;
            ivStar4 = 2131428238;
            ivStar5 = 2131428239;
            ivTransferOrder = 2131428088;
            ivVoice1 = 2131428677;
            jifang_batch = 2131427403;
            launch_edit = 2131428134;
            launch_next = 2131428135;
            left_cricle_im = 2131427646;
            line = 2131427458;
            listView = 2131427505;
            list_record = 2131427509;
            list_sign_check = 2131427529;
            ll = 2131428226;
            llDriver = 2131427686;
            llNextStation = 2131427688;
            llRec1 = 2131428675;
            llRec2 = 2131428693;
            llVolume = 2131427938;
            llVolumeWeight = 2131427768;
            llWeight = 2131428492;
            ll_1 = 2131428443;
            ll_2 = 2131428446;
            ll_door = 2131428083;
            ll_shoujian = 2131428564;
            ll_volume = 2131428770;
            ll_wangdianyue = 2131428569;
            login_copyRight = 2131428154;
            login_forget_pass = 2131428152;
            login_login = 2131428153;
            login_passWord = 2131428151;
            login_userName = 2131428148;
            login_version = 2131428157;
            lv_indicator_BTPOS = 2131427499;
            m_record_content = 2131428163;
            m_record_input = 2131428160;
            m_record_listview = 2131428164;
            m_record_nodata = 2131428165;
            m_record_output = 2131428161;
            m_record_radiogroup = 2131428159;
            main_camera = 2131427638;
            main_left_name = 2131428198;
            main_order_time = 2131427854;
            main_order_type = 2131427852;
            main_radio_center = 2131427533;
            main_radio_my_task = 2131428187;
            main_radio_task = 2131428177;
            main_radio_tool = 2131427532;
            main_radiogroup = 2131427633;
            main_task_toatl = 2131427861;
            main_total_bottom_bg = 2131427860;
            map = 2131427874;
            mapView = 2131428364;
            matching_addr_detail = 2131428208;
            matching_name = 2131428206;
            matching_phone = 2131428207;
            member_success = 2131428209;
            member_success_contact = 2131428213;
            member_success_money = 2131428211;
            member_success_name = 2131428212;
            member_success_note = 2131428215;
            member_success_order = 2131428210;
            member_success_phone = 2131428214;
            messageTextView = 2131427608;
            message_box = 2131427445;
            midlle_tv = 2131427721;
            money = 2131428315;
            money_linearlayout = 2131428314;
            month_no = 2131428452;
            month_search = 2131427417;
            msg = 2131428466;
            msg_item_img = 2131428111;
            msg_item_info = 2131428113;
            msg_item_readedImg = 2131428110;
            msg_item_search = 2131428112;
            msg_line = 2131428225;
            msg_rl = 2131428407;
            myTransferOrder = 2131428514;
            my_account_exit = 2131428232;
            my_account_phoe = 2131428229;
            my_account_phone = 2131428230;
            my_account_pwd = 2131428231;
            my_edit_fragment = 2131428233;
            my_task_content = 2131428247;
            my_task_group = 2131428243;
            my_task_group_all = 2131428245;
            my_task_group_rev = 2131428244;
            my_task_group_send = 2131428246;
            my_task_top_right = 2131428240;
            my_task_top_right_tv = 2131428241;
            name = 2131427833;
            need_message = 2131427444;
            new_cost_detail_account = 2131428251;
            new_cost_detail_cod = 2131428250;
            new_cost_detail_company = 2131428252;
            new_cost_detail_insure = 2131428248;
            new_cost_detail_insure_fee = 2131428249;
            new_cost_detail_sure = 2131428253;
            new_member_add = 2131428254;
            new_member_contact = 2131427592;
            new_member_money = 2131427580;
            new_member_name = 2131427589;
            new_member_note = 2131427597;
            new_member_order = 2131427577;
            new_member_phone = 2131427594;
            new_member_pwd = 2131427588;
            new_member_sure = 2131427601;
            new_member_type = 2131427584;
            new_member_type_rl = 2131427581;
            next = 2131427627;
            no_send_rl = 2131428411;
            nodata = 2131427604;
            normal_grid = 2131428548;
            not_order = 2131427554;
            not_send = 2131428560;
            not_up_xlistview = 2131428562;
            note_info = 2131428741;
            nothing = 2131427544;
            notify_image = 2131428260;
            notify_message = 2131428262;
            notify_text = 2131428261;
            number = 2131427845;
            number_input_edit = 2131427476;
            number_input_edit_handle = 2131427478;
            number_list = 2131427483;
            ok_button = 2131427822;
            order = 2131427684;
            order_company_ll = 2131428742;
            order_detail_pop_bottom_tv = 2131428273;
            order_detail_pop_daipai = 2131428269;
            order_detail_pop_daishou = 2131428266;
            order_detail_pop_printer = 2131428272;
            order_detail_pop_refuse_pai = 2131428270;
            order_detail_pop_second = 2131428271;
            order_et = 2131428517;
            order_face_barcode = 2131428279;
            order_face_bottom = 2131428296;
            order_face_cod = 2131428292;
            order_face_goods = 2131428286;
            order_face_goods_detail = 2131428287;
            order_face_goods_detail2 = 2131428289;
            order_face_month = 2131428291;
            order_face_name = 2131428277;
            order_face_pay_type = 2131428288;
            order_face_phone = 2131428278;
            order_face_postage = 2131428293;
            order_face_pountage = 2131428294;
            order_face_print_time = 2131428285;
            order_face_rev_addr = 2131428280;
            order_face_rev_address = 2131428284;
            order_face_rev_info = 2131428283;
            order_face_send_address = 2131428282;
            order_face_send_info = 2131428281;
            order_face_shixiao = 2131428290;
            order_face_sign = 2131428298;
            order_face_top = 2131428275;
            order_face_total = 2131428295;
            order_face_tv = 2131428274;
            order_ll = 2131428732;
            order_note_type_ll = 2131428740;
            order_scan = 2131428516;
            other = 2131428468;
            out_name = 2131428491;
            out_order_et = 2131428521;
            out_order_scan = 2131428520;
            outlook_rl = 2131428409;
            pay = 2131428760;
            pay_huiyuan = 2131428764;
            pay_huiyuan_ll = 2131428763;
            pay_ll = 2131428759;
            pay_money = 2131428012;
            pay_style_tv_detail = 2131428730;
            pay_type = 2131428762;
            pay_type_im = 2131428013;
            pay_type_linear = 2131428387;
            pay_type_ll = 2131428761;
            payment_collection = 2131427727;
            payment_collection_amount = 2131427732;
            payment_collection_bank = 2131427738;
            payment_collection_card = 2131427734;
            payment_collection_poundage = 2131427730;
            payment_freightReceiver = 2131428632;
            payment_freightSend = 2131428631;
            payment_freightTreaty = 2131428633;
            payment_guranteeAmount = 2131427746;
            payment_guranteeNumber_layout = 2131428646;
            payment_postage = 2131427752;
            payment_poundage = 2131427749;
            payment_receivable = 2131427760;
            payment_secondDeliver = 2131427755;
            payment_total = 2131427757;
            payment_treaty_name = 2131427743;
            payment_treaty_real_name = 2131427742;
            people = 2131427835;
            people_phone = 2131427836;
            phone = 2131427625;
            photo_view = 2131427530;
            pop_checkbox = 2131428186;
            pop_create_time = 2131428182;
            pop_layout = 2131427779;
            pop_multiple = 2131428185;
            pop_second = 2131428184;
            pop_time = 2131428181;
            pop_type = 2131428183;
            position = 2131428339;
            postage = 2131428746;
            postage_ll = 2131428745;
            poundage = 2131428750;
            poundage_ll = 2131428749;
            powerOffIccBtn = 2131427992;
            powerOnIccBtn = 2131427991;
            print = 2131428503;
            print_1 = 2131428504;
            print_2 = 2131428505;
            print_3 = 2131428506;
            pro_info = 2131428774;
            pro_info_ll = 2131428772;
            radioGroup = 2131428497;
            rb1 = 2131428383;
            rb2 = 2131428384;
            rb3 = 2131428385;
            rb4 = 2131428386;
            rbEnter = 2131428498;
            rbOut = 2131427635;
            rece_addr_tishi = 2131428686;
            rece_address_tishi = 2131428687;
            rece_name_tishi = 2131428682;
            rece_phone_tishi = 2131428684;
            receiver = 2131428754;
            receiver_addr = 2131428689;
            receiver_address = 2131428618;
            receiver_address_city = 2131428708;
            receiver_address_province = 2131428709;
            receiver_address_rl = 2131428685;
            receiver_ll = 2131428753;
            receiver_name = 2131428613;
            receiver_phone = 2131428615;
            recharge_record_item_member = 2131428345;
            recharge_record_item_money = 2131428344;
            recharge_record_item_position = 2131428342;
            recharge_record_item_time = 2131428346;
            recharge_record_listview = 2131428341;
            record_line = 2131428162;
            recv_time = 2131428766;
            recv_time_ll = 2131428765;
            reg_getPhoneKey = 2131427889;
            reg_linkWebView = 2131428323;
            reg_passWord = 2131427885;
            reg_rePassWord = 2131427886;
            reg_reg = 2131427890;
            reg_smsCode = 2131427888;
            reg_userName = 2131427884;
            remove_camera = 2131428530;
            resp_commit = 2131428363;
            resp_inputResp = 2131428361;
            resp_input_phone = 2131428360;
            resp_input_userName = 2131428358;
            resp_respType = 2131428356;
            resp_response = 2131428362;
            result_layout = 2131428553;
            result_list = 2131427569;
            rev = 2131427600;
            rev_addr_location = 2131428688;
            rg = 2131428382;
            right = 2131427389;
            right_1 = 2131428064;
            right_2 = 2131428068;
            right_camera = 2131428488;
            right_device = 2131428490;
            right_handle = 2131428489;
            right_layout = 2131428313;
            rlBatchPay = 2131427494;
            rlBleConnect = 2131427918;
            rlRight = 2131428063;
            rlShiXiao = 2131427419;
            rlTitle = 2131427969;
            rule = 2131428340;
            sale = 2131428756;
            sale_ll = 2131428755;
            scan_code = 2131427566;
            scan_code_item_del = 2131428371;
            scan_code_item_order = 2131428370;
            scan_code_shanguang = 2131427644;
            scan_linear = 2131428325;
            scrollView = 2131428033;
            search = 2131427548;
            search_chufa = 2131427561;
            search_code_scan = 2131428394;
            search_courier = 2131427552;
            search_income_begin = 2131428378;
            search_income_begin_rl = 2131428377;
            search_income_end = 2131428380;
            search_income_end_rl = 2131428379;
            search_income_month = 2131428373;
            search_income_one = 2131428374;
            search_income_status = 2131428381;
            search_income_summit = 2131428392;
            search_income_three = 2131428375;
            search_income_three_month = 2131428376;
            search_order_btn = 2131428395;
            search_order_et = 2131427539;
            search_order_listview = 2131428393;
            search_point = 2131427550;
            search_result_name = 2131428523;
            search_result_phone = 2131428525;
            search_result_work_number = 2131428524;
            search_scan_code = 2131427538;
            search_sign_month = 2131428398;
            search_sign_month_tv = 2131428399;
            search_sign_sure = 2131428400;
            search_sign_year = 2131428396;
            search_sign_year_tv = 2131428397;
            search_stop = 2131427556;
            search_time = 2131427849;
            search_waybill_payment = 2131427542;
            search_xieyi = 2131427559;
            second_delivery_cause = 2131428322;
            second_title = 2131427821;
            select_address_cancel = 2131428403;
            select_address_sure = 2131428404;
            select_address_title = 2131428405;
            select_courier_item_name = 2131428406;
            select_courier_rl = 2131427868;
            select_good_type_cancel = 2131428413;
            select_good_type_container = 2131428415;
            select_good_type_title = 2131428414;
            select_item_tv = 2131428416;
            select_layout = 2131428549;
            select_role_c = 2131427814;
            select_role_c_im = 2131427815;
            select_role_m = 2131427816;
            select_role_m_im = 2131427817;
            select_time = 2131427853;
            select_time_bottom_tv = 2131428418;
            select_time_listview = 2131428417;
            select_time_tv0 = 2131428419;
            select_time_tv1 = 2131428420;
            select_time_tv2 = 2131428421;
            select_time_tv3 = 2131428422;
            select_time_tv4 = 2131428423;
            select_type = 2131427851;
            select_type_listview = 2131428425;
            select_type_tv0 = 2131428426;
            select_type_tv1 = 2131428427;
            select_type_tv2 = 2131428428;
            select_type_tv3 = 2131428429;
            select_type_tv4 = 2131428430;
            select_type_tv5 = 2131428431;
            select_type_tv6 = 2131428432;
            select_type_tv7 = 2131428433;
            select_type_tv8 = 2131428434;
            select_type_tv9 = 2131428435;
            sendPhone = 2131428136;
            send_addr = 2131427831;
            send_addr_location = 2131427830;
            send_addr_tishi = 2131427827;
            send_addr_tv_tishi = 2131427829;
            send_address = 2131427828;
            send_address_city = 2131428703;
            send_address_province = 2131428704;
            send_address_rl = 2131427826;
            send_idcard = 2131428673;
            send_idcard_tishi = 2131428671;
            send_name = 2131428604;
            send_name_tishi = 2131428669;
            send_phone = 2131428606;
            send_phone_tishi = 2131428674;
            send_time = 2131428769;
            send_time_ll = 2131428767;
            sevPhone = 2131428137;
            shishou = 2131428758;
            shishou_ll = 2131428757;
            shoufang_batch = 2131427404;
            show_month_info = 2131428029;
            show_month_info_rl = 2131428028;
            show_month_more = 2131428027;
            show_month_phone = 2131428031;
            show_month_title = 2131428025;
            show_pay_npay = 2131428454;
            show_pay_spay = 2131428455;
            show_pay_ypay = 2131428456;
            show_print_cancel = 2131428459;
            show_print_container = 2131428461;
            show_sign_dialog_cancel = 2131428465;
            show_sign_dialog_container = 2131428464;
            show_weixin_url = 2131428451;
            sign_out_time = 2131428481;
            sign_pic = 2131427524;
            sign_relative = 2131427510;
            sign_time = 2131428482;
            sign_up_date = 2131428474;
            sign_up_hours = 2131428475;
            sign_up_in = 2131428471;
            sign_up_item_status = 2131428479;
            sign_up_item_time = 2131428478;
            sign_up_listview = 2131428477;
            sign_up_nodata = 2131428476;
            sign_up_time = 2131428472;
            sign_up_top = 2131428470;
            sign_up_top_search = 2131428473;
            slideMenu = 2131428483;
            slide_address = 2131428189;
            slide_exit = 2131428196;
            slide_history = 2131428191;
            slide_logout = 2131428195;
            slide_msgNotify = 2131428192;
            slide_msgNotifyCount = 2131427915;
            slide_response = 2131428193;
            slide_sigin = 2131428194;
            slide_userCenter = 2131428190;
            slide_userHead = 2131428188;
            sm_batch_top = 2131427674;
            sm_ques_linear = 2131427866;
            sm_tool_radiogroup = 2131427531;
            star_and_end_time = 2131427527;
            status = 2131427685;
            statusEditText = 2131427504;
            staus_im = 2131427844;
            stop_webview = 2131427571;
            stream_no = 2131427521;
            sub_name = 2131427832;
            sub_order_auto_add = 2131427945;
            sub_order_edit = 2131428500;
            sub_order_scan = 2131427946;
            support_value = 2131428748;
            support_value_ll = 2131428747;
            sure = 2131427967;
            sure_select = 2131427818;
            swiping_card = 2131427722;
            swiping_card_linear = 2131427536;
            tab_content = 2131427631;
            tablet_view = 2131427485;
            task_item_acpt = 2131428100;
            task_item_distance = 2131428101;
            text = 2131427382;
            text1 = 2131428123;
            this_num = 2131427457;
            this_reset = 2131427471;
            time = 2131427846;
            time_ll = 2131428085;
            time_tv = 2131428312;
            time_type_rl = 2131427931;
            time_type_tv = 2131427934;
            title = 2131427447;
            title_center = 2131427682;
            // The title_id_* entries hold the smallest numbers in the table, 2131427346 to
            // 2131427348. No code here depends on their order among themselves.
            title_id_center = 2131427346;
            title_left = 2131427629;
            title_map = 2131428202;
            title_more = 2131428201;
            title_search = 2131428200;
            title_slide = 2131428199;
            title_tv = 2131427720;
            tool_add_member = 2131427982;
            tool_chucang = 2131427901;
            tool_fenjian = 2131427906;
            tool_new_member = 2131427984;
            tool_new_shoujian = 2131427979;
            tool_new_sign = 2131427978;
            tool_paijian = 2131427976;
            tool_paijian_upload = 2131427986;
            tool_questions_order = 2131427903;
            tool_rucang = 2131427900;
            tool_search_order = 2131427904;
            tool_shoujian = 2131427975;
            tool_shoujian_upload = 2131427985;
            tool_zhiliu = 2131427981;
            tool_zhuanjian = 2131427905;
            top_cash = 2131428006;
            top_city_area_linear = 2131428554;
            top_layout = 2131428004;
            top_line = 2131427474;
            top_linear_history = 2131428304;
            top_logo = 2131428145;
            top_time_tv = 2131428305;
            total = 2131428440;
            total_c = 2131428441;
            trans_info_list = 2131427543;
            trans_text = 2131427541;
            trans_time = 2131428511;
            transferedToMme = 2131428515;
            turn_company_rl = 2131428518;
            turns_company = 2131428519;
            turns_sure = 2131428522;
            tv = 2131427491;
            tv0 = 2131427576;
            tv1 = 2131427399;
            tv2 = 2131427582;
            tv3 = 2131427583;
            tv4 = 2131427408;
            tvAccept = 2131428512;
            tvAddress = 2131427606;
            tvAll = 2131427496;
            tvBlueTooth = 2131428496;
            tvCancel = 2131427495;
            tvClear1 = 2131428679;
            tvClear2 = 2131428697;
            tvClearWeight = 2131428494;
            tvComfirm = 2131427862;
            tvCompanyName = 2131428776;
            tvCourier = 2131428303;
            tvDDD = 2131427639;
            tvDel = 2131427607;
            tvDriver = 2131427687;
            tvEmptyHint = 2131427724;
            tvEnter1 = 2131428680;
            tvEnter2 = 2131428698;
            tvFinish = 2131427825;
            tvGuiJi = 2131428118;
            tvHintNoData = 2131427493;
            tvIsSpellCar = 2131427933;
            tvJiFang = 2131428779;
            tvLeft = 2131427971;
            tvLog = 2131428034;
            tvLuYou = 2131428586;
            tvMoney = 2131427717;
            tvName = 2131427605;
            tvNextStation = 2131427689;
            tvNote = 2131428302;
            tvOrder = 2131428777;
            tvOrderStatus = 2131428117;
            tvOrderTimeHint = 2131428102;
            tvRec1 = 2131428678;
            tvRec2 = 2131428696;
            tvRefuse = 2131428513;
            tvRegiste = 2131428156;
            tvResult = 2131427824;
            tvRight = 2131427972;
            tvSearch = 2131427545;
            tvSelectAll = 2131427875;
            tvShiXiao = 2131427422;
            tvShouFang = 2131428781;
            tvStation = 2131427652;
            tvStationName = 2131428300;
            tvStationNo = 2131428299;
            tvSure = 2131427497;
            tvTime = 2131428217;
            tvTimeType = 2131428301;
            tvTitle = 2131427810;
            tvTitleYueJieOrHuiYuan = 2131427416;
            tvTotalCMoney = 2131428442;
            tvTuoJiWu = 2131428782;
            tvType = 2131428738;
            tvUseCar = 2131427929;
            tvVolume = 2131428771;
            tvWeiZhi = 2131428119;
            tvYueJieOrHuiYuan = 2131427418;
            tvZhiLiu = 2131428086;
            tv_batch_peizai = 2131428326;
            tv_device_name = 2131428334;
            tv_macaddress = 2131428335;
            tv_paijian_hint = 2131428567;
            tv_shoujian_hint = 2131428565;
            tv_title = 2131428463;
            type_top_tv = 2131427786;
            up_courier_name = 2131428320;
            updPass_newPassWord = 2131428256;
            updPass_passWord = 2131428255;
            updPass_rePassWord = 2131428257;
            updPass_sure = 2131428258;
            updPass_sure_phone_number = 2131428529;
            update_phone_code = 2131428527;
            update_phone_code_et = 2131428528;
            update_phone_phone = 2131428526;
            upload_fail_show_tv = 2131427467;
            upload_fail_tv = 2131427468;
            upload_fail_tv_linear = 2131427465;
            user_background = 2131428532;
            user_bluetooth = 2131428583;
            user_center_back = 2131428563;
            user_center_edit = 2131428573;
            user_center_logout = 2131427919;
            user_center_money = 2131428576;
            user_center_sign = 2131428571;
            user_commpany_tv = 2131428579;
            user_express_receiveNum = 2131428534;
            user_express_sendNum = 2131428533;
            user_header = 2131427908;
            user_header_rl = 2131427907;
            user_history = 2131427912;
            user_income = 2131428574;
            user_item_expressCompany = 2131428539;
            user_item_idCode = 2131428543;
            user_item_name = 2131428536;
            user_item_pass_update = 2131428545;
            user_item_phone = 2131428541;
            user_msg = 2131427913;
            user_my_evaluate = 2131428588;
            user_my_feedback = 2131428589;
            user_name = 2131427910;
            user_operate = 2131428582;
            user_paijian_tv = 2131428568;
            user_phone = 2131427911;
            user_search = 2131428580;
            user_shoujian_tv = 2131428566;
            user_sigin_tv = 2131428572;
            user_update_luyou = 2131428585;
            user_update_password = 2131427916;
            user_yue_tv = 2131428570;
            user_zhineng_kefu = 2131428587;
            view = 2131427714;
            viewBottom = 2131427643;
            viewEvaluateWrap = 2131428234;
            viewJi = 2131428790;
            viewJiFang = 2131428778;
            viewSep = 2131427930;
            viewShou = 2131428792;
            viewShouFang = 2131428780;
            viewStation = 2131428354;
            viewWrap = 2131427645;
            viewWrapYueJieOrHuiYuan = 2131427414;
            viewpager = 2131427965;
            way = 2131428449;
            waybill_all_page_cod = 2131428599;
            waybill_all_page_cost_rl = 2131428596;
            waybill_all_page_good_rl = 2131428591;
            waybill_all_page_good_size = 2131428594;
            waybill_all_page_good_type = 2131428593;
            waybill_all_page_insure = 2131428598;
            waybill_all_page_time_type = 2131428595;
            waybill_btnJieDan = 2131428731;
            waybill_center = 2131428224;
            waybill_collectionLayout = 2131427728;
            waybill_cost = 2131428719;
            waybill_cost_batch = 2131427427;
            waybill_info_edit = 2131428789;
            waybill_info_sure = 2131428699;
            waybill_num = 2131428310;
            waybill_onekey_send = 2131428166;
            waybill_payLayout = 2131428662;
            waybill_pay_style = 2131427409;
            waybill_pay_style_who = 2131427402;
            waybill_pay_who = 2131428725;
            waybill_pay_who_daofu = 2131428727;
            waybill_pay_who_jifu = 2131428726;
            waybill_payment_batch = 2131427446;
            waybill_requireLayout = 2131428655;
            waybill_send_time = 2131428768;
            waybill_signAcceptBtn = 2131428661;
            waybill_signLayout = 2131428659;
            waybill_signRefuseBtn = 2131428660;
            waybill_treatyLayout = 2131427739;
            webview = 2131427546;
            wechat_check = 2131427599;
            weixin = 2131428391;
            weixin_cancel = 2131428450;
            weixin_sure = 2131428469;
            write_layout = 2131427484;
            xListView = 2131427690;
            xianjin = 2131428388;
            // This holds the largest number in the table, 2131428803 one line below. It is still
            // under Integer.MAX_VALUE (2147483647) by 16054844. So plain int arithmetic on these
            // values, such as adding a small offset, cannot overflow unless that offset is at
            // least that large.
            xlistview_header_content = 2131428800;
            xlistview_header_time = 2131428803;
            yonghuhao_et_batch = 2131427439;
            yuejie = 2131428390;
            yuejie_batch = 2131427412;
        }
    }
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
        public static final int add_member_pay_type_check_selector=0x7f020004;
        public static final int already_get=0x7f020005;
        public static final int amu_bubble_mask=0x7f02000a;
        public static final int amu_bubble_shadow=0x7f02000b;
        /**
         * Its value, 0x7f020283, is far above its alphabetical neighbours (app_add is 0x7f02000c).
         * Field order here follows the names, not the numbers, so a value cannot be predicted from
         * where a field sits.
         */
        public static final int animation_alpha=0x7f020283;
        public static final int app_add=0x7f02000c;
        public static final int app_btn_finish=0x7f02000e;
        public static final int app_btn_unfinish=0x7f02000f;
        public static final int app_card_sel=0x7f020010;
        public static final int app_clear=0x7f020011;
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
        public static final int btn_submit=0x7f02006e;
        public static final int btn_update_green=0x7f020070;
        public static final int btn_update_waybill_no=0x7f020071;
        public static final int btn_user_doupdate=0x7f020072;
        public static final int button_shap=0x7f020073;
        public static final int camera_right_input_press=0x7f020076;
        public static final int camera_right_tool=0x7f020077;
        public static final int camera_right_tool_press=0x7f020079;
        public static final int carry_monery_code_photo=0x7f02007e;
        /**
         * carry_money_1 and carry_money_2 are 0x7f02007f and 0x7f020080. carry_money_photo_1 and
         * carry_money_photo_2 are 0x7f020083 and 0x7f020084. Each pair is adjacent, but the pairs
         * are not adjacent to each other.
         */
        public static final int carry_money_1=0x7f02007f;
        public static final int carry_money_2=0x7f020080;
        public static final int carry_money_photo_1=0x7f020083;
        public static final int carry_money_photo_2=0x7f020084;
        public static final int chajian=0x7f020085;
        public static final int chajian1=0x7f020086;
        public static final int check_bg_nor=0x7f020087;
        public static final int check_bg_selected=0x7f020088;
        public static final int check_button_bg=0x7f020089;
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
        public static final int default_header=0x7f0200be;
        public static final int default_pic=0x7f0200bf;
        public static final int detail_wexin=0x7f0200c6;
        public static final int device_item_check=0x7f0200c8;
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
        public static final int evaluate_bg_normal=0x7f0200f1;
        public static final int evaluate_bg_selected=0x7f0200f2;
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
        public static final int goods_photo_press=0x7f020111;
        public static final int guide=0x7f020112;
        public static final int history_img_phone_nor=0x7f020117;
        public static final int history_img_phone_sel=0x7f020118;
        public static final int history_phone_selector=0x7f020119;
        public static final int hor_div_10dp=0x7f02011b;
        public static final int ic_beizhu=0x7f02011c;
        public static final int ic_chuku=0x7f02011d;
        public static final int ic_chuku_2=0x7f02011e;
        public static final int ic_dianhua=0x7f020120;
        public static final int ic_dianhua_2=0x7f020121;
        public static final int ic_dianhua_3=0x7f020122;
        public static final int ic_fenjian=0x7f020123;
        public static final int ic_fenjian1=0x7f020124;
        public static final int ic_gongsidianhua=0x7f020125;
        public static final int ic_gongsimingcheng=0x7f020126;
        public static final int ic_headphones_on=0x7f020127;
        public static final int ic_kehu=0x7f020129;
        public static final int ic_kehu_2=0x7f02012a;
        public static final int ic_kuaidi=0x7f02012b;
        public static final int ic_launcher=0x7f02012c;
        public static final int ic_loading=0x7f02012d;
        public static final int ic_loading_2=0x7f02012e;
        public static final int ic_loading_3=0x7f02012f;
        public static final int ic_locate=0x7f020130;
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
        public static final int ic_yonghuming=0x7f02013d;
        public static final int icon_arrow_down=0x7f02013e;
        public static final int icon_camera=0x7f02013f;
        public static final int icon_company=0x7f020140;
        public static final int icon_handle_write_area=0x7f020141;
        public static final int icon_pass_pin=0x7f020142;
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
        public static final int jpush_ic_richpush_actionbar_back=0x7f02015c;
        public static final int jpush_ic_richpush_actionbar_divider=0x7f02015d;
        public static final int jpush_richpush_btn_selector=0x7f02015e;
        public static final int jpush_richpush_progressbar=0x7f02015f;
        public static final int launch=0x7f020161;
        public static final int launch_btn_bg=0x7f020162;
        public static final int launch_edit_bg=0x7f020163;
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
        public static final int login_btn=0x7f020171;
        public static final int login_login_nor=0x7f020172;
        public static final int login_login_sel=0x7f020173;
        public static final int login_logo=0x7f020174;
        public static final int login_pass=0x7f020175;
        public static final int login_reg_nor=0x7f020176;
        public static final int login_reg_sel=0x7f020177;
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
        public static final int new_bg_unpressed=0x7f0201a2;
        public static final int new_btn_gray_nor=0x7f0201a3;
        public static final int new_btn_gray_sel=0x7f0201a4;
        public static final int new_btn_nor=0x7f0201a5;
        public static final int new_btn_oranger_press=0x7f0201a6;
        public static final int new_btn_sel=0x7f0201a8;
        public static final int new_print_btn_pressed=0x7f0201aa;
        public static final int new_print_btn_unenable=0x7f0201ab;
        public static final int new_print_btn_unpressed=0x7f0201ac;
        public static final int no_send_trade=0x7f0201ae;
        public static final int nothing=0x7f0201af;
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
        public static final int order_phone=0x7f0201c6;
        public static final int order_scan=0x7f0201c7;
        public static final int order_uncheck=0x7f0201c8;
        public static final int order_word_bg_2=0x7f0201ca;
        public static final int order_word_bg_4=0x7f0201cc;
        public static final int order_word_bg_5=0x7f0201cd;
        public static final int order_word_bg_cod=0x7f0201ce;
        public static final int outlook_trade=0x7f0201d1;
        public static final int page_includer_nor=0x7f0201d2;
        public static final int page_includer_sel=0x7f0201d3;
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
	
        /**
         * Every field is a static final int set from a literal, so it is a compile-time constant.
         * Java copies its value into each class that reads it. Changing a number here has no
         * effect on those classes until they are recompiled, so these values must be changed in
         * step with the resources they identify.
         */
        public static final int crop__bar_height = 2131296256;
        /**
         * From here to the end, the ids rise by exactly one per field, in the same order as the
         * names. For example, app_prew_width_800x480 is 2131296396 and app_prew_width_960x540 is
         * 2131296398. A value inserted or dropped in the middle breaks this run. Any code that
         * turns an id back into a name by counting from 2131296396 would then read the wrong
         * field.
         */
        public static final int app_prew_width_800x480 = 2131296396;
        public static final int app_prew_width_854x480 = 2131296397;
        public static final int app_prew_width_960x540 = 2131296398;
        /**
         * For most names the unsuffixed base comes first, then six variants: 1280x720, 1280x800,
         * 1920x1080, 800x480, 854x480 and 960x540. That is seven ids per name. This name runs from
         * 2131296399 to 2131296405, a span of 6.
         */
        public static final int app_switch_height = 2131296399;
        public static final int app_switch_height_1280x720 = 2131296400;
        public static final int app_switch_height_1280x800 = 2131296401;
        public static final int app_switch_height_1920x1080 = 2131296402;
        public static final int app_switch_height_800x480 = 2131296403;
        public static final int app_switch_height_854x480 = 2131296404;
        public static final int app_switch_height_960x540 = 2131296405;
        public static final int app_uiSwitch_height = 2131296406;
        public static final int app_uiSwitch_height_1280x720 = 2131296407;
        public static final int app_uiSwitch_height_1280x800 = 2131296408;
        public static final int app_uiSwitch_height_1920x1080 = 2131296409;
        public static final int app_uiSwitch_height_800x480 = 2131296410;
        public static final int app_uiSwitch_height_854x480 = 2131296411;
        public static final int app_uiSwitch_height_960x540 = 2131296412;
        public static final int app_uiSwitch_width = 2131296413;
        public static final int app_uiSwitch_width_1280x720 = 2131296414;
        public static final int app_uiSwitch_width_1280x800 = 2131296415;
        public static final int app_uiSwitch_width_1920x1080 = 2131296416;
        public static final int app_uiSwitch_width_800x480 = 2131296417;
        public static final int app_uiSwitch_width_854x480 = 2131296418;
        public static final int app_uiSwitch_width_960x540 = 2131296419;
        public static final int app_waybill_itemHeight = 2131296420;
        public static final int app_waybill_itemHeight_1280x720 = 2131296421;
        public static final int app_waybill_itemHeight_1280x800 = 2131296422;
        public static final int app_waybill_itemHeight_1920x1080 = 2131296423;
        public static final int app_waybill_itemHeight_800x480 = 2131296424;
        public static final int app_waybill_itemHeight_854x480 = 2131296425;
        public static final int app_waybill_itemHeight_960x540 = 2131296426;
        public static final int app_window_btn_height = 2131296427;
        public static final int app_window_btn_height_1280x720 = 2131296428;
        public static final int app_window_btn_height_1280x800 = 2131296429;
        public static final int app_window_btn_height_1920x1080 = 2131296430;
        public static final int app_window_btn_height_800x480 = 2131296431;
        public static final int app_window_btn_height_854x480 = 2131296432;
        public static final int app_window_btn_height_960x540 = 2131296433;
        public static final int bar_icon_size = 2131296434;
        public static final int bar_icon_size_1280x720 = 2131296435;
        public static final int bar_icon_size_1280x800 = 2131296436;
        public static final int bar_icon_size_1920x1080 = 2131296437;
        public static final int bar_icon_size_800x480 = 2131296438;
        public static final int bar_icon_size_854x480 = 2131296439;
        public static final int bar_icon_size_960x540 = 2131296440;
        public static final int bar_item_height = 2131296441;
        public static final int bar_item_height_1280x720 = 2131296442;
        public static final int bar_item_height_1280x800 = 2131296443;
        public static final int bar_item_height_1920x1080 = 2131296444;
        public static final int bar_item_height_800x480 = 2131296445;
        public static final int bar_item_height_854x480 = 2131296446;
        public static final int bar_item_height_960x540 = 2131296447;
        public static final int card_item_height = 2131296448;
        public static final int card_item_height_1280x720 = 2131296449;
        public static final int card_item_height_1280x800 = 2131296450;
        public static final int card_item_height_1920x1080 = 2131296451;
        public static final int card_item_height_800x480 = 2131296452;
        public static final int card_item_height_854x480 = 2131296453;
        public static final int card_item_height_960x540 = 2131296454;
        public static final int card_item_imgSize = 2131296455;
        public static final int card_item_imgSize_1280x720 = 2131296456;
        public static final int card_item_imgSize_1280x800 = 2131296457;
        public static final int card_item_imgSize_1920x1080 = 2131296458;
        public static final int card_item_imgSize_800x480 = 2131296459;
        public static final int card_item_imgSize_854x480 = 2131296460;
        public static final int card_item_imgSize_960x540 = 2131296461;
        public static final int card_item_margin = 2131296462;
        public static final int card_item_margin_1280x720 = 2131296463;
        public static final int card_item_margin_1280x800 = 2131296464;
        public static final int card_item_margin_1920x1080 = 2131296465;
        public static final int card_item_margin_800x480 = 2131296466;
        public static final int card_item_margin_854x480 = 2131296467;
        public static final int card_item_margin_960x540 = 2131296468;
        /**
         * The count_ groups are in the same single run of ids as the other layouts.
         * count_layoutBtnWidth starts at 2131296469, one more than card_item_margin_960x540 at
         * 2131296468.
         */
        public static final int count_layoutBtnWidth = 2131296469;
        public static final int count_layoutBtnWidth_1280x720 = 2131296470;
        public static final int count_layoutBtnWidth_1280x800 = 2131296471;
        public static final int count_layoutBtnWidth_1920x1080 = 2131296472;
        public static final int count_layoutBtnWidth_800x480 = 2131296473;
        public static final int count_layoutBtnWidth_854x480 = 2131296474;
        public static final int count_layoutBtnWidth_960x540 = 2131296475;
        public static final int count_layoutWidth = 2131296476;
        public static final int count_layoutWidth_1280x720 = 2131296477;
        public static final int count_layoutWidth_1280x800 = 2131296478;
        public static final int count_layoutWidth_1920x1080 = 2131296479;
        public static final int count_layoutWidth_800x480 = 2131296480;
        public static final int count_layoutWidth_854x480 = 2131296481;
        public static final int count_layoutWidth_960x540 = 2131296482;
        /**
         * Names keep their mixed case, as in dialog_date_Width and dialog_load_Height. Code that
         * looks fields up by name has to use the exact case, because Java field names are
         * case-sensitive.
         */
        public static final int dialog_date_Width = 2131296483;
        public static final int dialog_date_Width_1280x720 = 2131296484;
        public static final int dialog_date_Width_1280x800 = 2131296485;
        public static final int dialog_date_Width_1920x1080 = 2131296486;
        public static final int dialog_date_Width_800x480 = 2131296487;
        public static final int dialog_date_Width_854x480 = 2131296488;
        public static final int dialog_date_Width_960x540 = 2131296489;
        public static final int dialog_freight_padding = 2131296490;
        public static final int dialog_freight_padding_1280x720 = 2131296491;
        public static final int dialog_freight_padding_1280x800 = 2131296492;
        public static final int dialog_freight_padding_1920x1080 = 2131296493;
        public static final int dialog_freight_padding_800x480 = 2131296494;
        public static final int dialog_freight_padding_854x480 = 2131296495;
        public static final int dialog_freight_padding_960x540 = 2131296496;
        public static final int dialog_load_Height = 2131296497;
        public static final int dialog_load_Height_1280x720 = 2131296498;
        public static final int dialog_load_Height_1280x800 = 2131296499;
        /**
         * The dialog_load groups are the only ones with a 1794x1080 variant. That gives them eight
         * ids each instead of seven, from 2131296497 to 2131296504 for this group. Code that lists
         * the screen sizes per name has to allow this extra size for the dialog_load names only.
         */
        public static final int dialog_load_Height_1794x1080 = 2131296500;
        public static final int dialog_load_Height_1920x1080 = 2131296501;
        public static final int dialog_load_Height_800x480 = 2131296502;
        public static final int dialog_load_Height_854x480 = 2131296503;
        public static final int dialog_load_Height_960x540 = 2131296504;
        public static final int dialog_load_Width = 2131296505;
        public static final int dialog_load_Width_1280x720 = 2131296506;
        public static final int dialog_load_Width_1280x800 = 2131296507;
        public static final int dialog_load_Width_1794x1080 = 2131296508;
        public static final int dialog_load_Width_1920x1080 = 2131296509;
        public static final int dialog_load_Width_800x480 = 2131296510;
        public static final int dialog_load_Width_854x480 = 2131296511;
        public static final int dialog_load_Width_960x540 = 2131296512;
        public static final int dialog_load_padd = 2131296513;
        public static final int dialog_load_padd_1280x720 = 2131296514;
        public static final int dialog_load_padd_1280x800 = 2131296515;
        public static final int dialog_load_padd_1794x1080 = 2131296516;
        public static final int dialog_load_padd_1920x1080 = 2131296517;
        public static final int dialog_load_padd_800x480 = 2131296518;
        public static final int dialog_load_padd_854x480 = 2131296519;
        public static final int dialog_load_padd_960x540 = 2131296520;
        public static final int dialog_load_probarWidth = 2131296521;
        public static final int dialog_load_probarWidth_1280x720 = 2131296522;
        public static final int dialog_load_probarWidth_1280x800 = 2131296523;
        public static final int dialog_load_probarWidth_1794x1080 = 2131296524;
        public static final int dialog_load_probarWidth_1920x1080 = 2131296525;
        public static final int dialog_load_probarWidth_800x480 = 2131296526;
        public static final int dialog_load_probarWidth_854x480 = 2131296527;
        public static final int dialog_load_probarWidth_960x540 = 2131296528;
        public static final int dialog_pic_drawpaddingLeft = 2131296529;
        public static final int dialog_pic_drawpaddingLeft_1280x720 = 2131296530;
        public static final int dialog_pic_drawpaddingLeft_1280x800 = 2131296531;
        public static final int dialog_pic_drawpaddingLeft_1920x1080 = 2131296532;
        public static final int dialog_pic_drawpaddingLeft_800x480 = 2131296533;
        public static final int dialog_pic_drawpaddingLeft_854x480 = 2131296534;
        public static final int dialog_pic_drawpaddingLeft_960x540 = 2131296535;
        public static final int dialog_pic_drawpaddingOffset = 2131296536;
        public static final int dialog_pic_drawpaddingOffset_1280x720 = 2131296537;
        public static final int dialog_pic_drawpaddingOffset_1280x800 = 2131296538;
        public static final int dialog_pic_drawpaddingOffset_1920x1080 = 2131296539;
        public static final int dialog_pic_drawpaddingOffset_800x480 = 2131296540;
        public static final int dialog_pic_drawpaddingOffset_854x480 = 2131296541;
        public static final int dialog_pic_drawpaddingOffset_960x540 = 2131296542;
        public static final int dialog_pic_height = 2131296543;
        public static final int dialog_pic_height_1280x720 = 2131296544;
        public static final int dialog_pic_height_1280x800 = 2131296545;
        public static final int dialog_pic_height_1920x1080 = 2131296546;
        public static final int dialog_pic_height_800x480 = 2131296547;
        public static final int dialog_pic_height_854x480 = 2131296548;
        public static final int dialog_pic_height_960x540 = 2131296549;
        public static final int dialog_pic_size = 2131296550;
        public static final int dialog_pic_size_1280x720 = 2131296551;
        public static final int dialog_pic_size_1280x800 = 2131296552;
        public static final int dialog_pic_size_1920x1080 = 2131296553;
        public static final int dialog_pic_size_800x480 = 2131296554;
        public static final int dialog_pic_size_854x480 = 2131296555;
        public static final int dialog_pic_size_960x540 = 2131296556;
        public static final int express_item_centerMargin = 2131296557;
        public static final int express_item_centerMargin_1280x720 = 2131296558;
        public static final int express_item_centerMargin_1280x800 = 2131296559;
        public static final int express_item_centerMargin_1920x1080 = 2131296560;
        public static final int express_item_centerMargin_800x480 = 2131296561;
        public static final int express_item_centerMargin_854x480 = 2131296562;
        public static final int express_item_centerMargin_960x540 = 2131296563;
        public static final int express_item_height = 2131296564;
        public static final int express_item_height_1280x720 = 2131296565;
        public static final int express_item_height_1280x800 = 2131296566;
        public static final int express_item_height_1920x1080 = 2131296567;
        public static final int express_item_height_800x480 = 2131296568;
        public static final int express_item_height_854x480 = 2131296569;
        public static final int express_item_height_960x540 = 2131296570;
        public static final int express_item_imgSize = 2131296571;
        public static final int express_item_imgSize_1280x720 = 2131296572;
        public static final int express_item_imgSize_1280x800 = 2131296573;
        public static final int express_item_imgSize_1920x1080 = 2131296574;
        public static final int express_item_imgSize_800x480 = 2131296575;
        public static final int express_item_imgSize_854x480 = 2131296576;
        public static final int express_item_imgSize_960x540 = 2131296577;
        public static final int express_item_padding = 2131296578;
        public static final int express_item_padding_1280x720 = 2131296579;
        public static final int express_item_padding_1280x800 = 2131296580;
        public static final int express_item_padding_1920x1080 = 2131296581;
        public static final int express_item_padding_800x480 = 2131296582;
        public static final int express_item_padding_854x480 = 2131296583;
        public static final int express_item_padding_960x540 = 2131296584;
        public static final int express_item_textHeight = 2131296585;
        public static final int express_item_textHeight_1280x720 = 2131296586;
        public static final int express_item_textHeight_1280x800 = 2131296587;
        public static final int express_item_textHeight_1920x1080 = 2131296588;
        public static final int express_item_textHeight_800x480 = 2131296589;
        public static final int express_item_textHeight_854x480 = 2131296590;
        public static final int express_item_textHeight_960x540 = 2131296591;
        public static final int express_item_width = 2131296592;
        public static final int express_item_width_1280x720 = 2131296593;
        public static final int express_item_width_1280x800 = 2131296594;
        public static final int express_item_width_1920x1080 = 2131296595;
        public static final int express_item_width_800x480 = 2131296596;
        public static final int express_item_width_854x480 = 2131296597;
        public static final int express_item_width_960x540 = 2131296598;
        /**
         * handle_bottomHeight, handle_buttonWidth, handle_centerTextSize, handle_margin and
         * handle_marginTop each have one id and no screen-size variants. Only handle_paintSize
         * below has the full set of six. A lookup for a suffixed handle name other than
         * handle_paintSize finds no field.
         */
        public static final int handle_bottomHeight = 2131296599;
        public static final int handle_buttonWidth = 2131296600;
        public static final int handle_centerTextSize = 2131296601;
        public static final int handle_margin = 2131296602;
        public static final int handle_marginTop = 2131296603;
        public static final int handle_paintSize = 2131296604;
        public static final int handle_paintSize_1280x720 = 2131296605;
        public static final int handle_paintSize_1280x800 = 2131296606;
        public static final int handle_paintSize_1920x1080 = 2131296607;
        public static final int handle_paintSize_800x480 = 2131296608;
        public static final int handle_paintSize_854x480 = 2131296609;
        public static final int handle_paintSize_960x540 = 2131296610;
        public static final int header_topHeight = 2131296611;
        public static final int header_topHeight_1280x720 = 2131296612;
        public static final int header_topHeight_1280x800 = 2131296613;
        public static final int header_topHeight_1920x1080 = 2131296614;
        public static final int header_topHeight_800x480 = 2131296615;
        public static final int header_topHeight_854x480 = 2131296616;
        public static final int header_topHeight_960x540 = 2131296617;
        /**
         * The name home_item_bargeSize is spelled exactly this way for the base and all six
         * variants. Any name built from parts has to use the same spelling to find these fields.
         */
        public static final int home_item_bargeSize = 2131296618;
        public static final int home_item_bargeSize_1280x720 = 2131296619;
        public static final int home_item_bargeSize_1280x800 = 2131296620;
        public static final int home_item_bargeSize_1920x1080 = 2131296621;
        public static final int home_item_bargeSize_800x480 = 2131296622;
        public static final int home_item_bargeSize_854x480 = 2131296623;
        public static final int home_item_bargeSize_960x540 = 2131296624;
        public static final int home_item_imgWidth = 2131296625;
        public static final int home_item_imgWidth_1280x720 = 2131296626;
        public static final int home_item_imgWidth_1280x800 = 2131296627;
        public static final int home_item_imgWidth_1920x1080 = 2131296628;
        public static final int home_item_imgWidth_800x480 = 2131296629;
        public static final int home_item_imgWidth_854x480 = 2131296630;
        public static final int home_item_imgWidth_960x540 = 2131296631;
        public static final int item_express_dashGap = 2131296632;
        public static final int item_express_dashGap_1280x720 = 2131296633;
        public static final int item_express_dashGap_1280x800 = 2131296634;
        public static final int item_express_dashGap_1920x1080 = 2131296635;
        public static final int item_express_dashGap_800x480 = 2131296636;
        public static final int item_express_dashGap_854x480 = 2131296637;
        public static final int item_express_dashGap_960x540 = 2131296638;
        public static final int item_express_dashWidth = 2131296639;
        public static final int item_express_dashWidth_1280x720 = 2131296640;
        public static final int item_express_dashWidth_1280x800 = 2131296641;
        public static final int item_express_dashWidth_1920x1080 = 2131296642;
        public static final int item_express_dashWidth_800x480 = 2131296643;
        public static final int item_express_dashWidth_854x480 = 2131296644;
        public static final int item_express_dashWidth_960x540 = 2131296645;
        public static final int item_express_height = 2131296646;
        public static final int item_express_height_1280x720 = 2131296647;
        public static final int item_express_height_1280x800 = 2131296648;
        public static final int item_express_height_1920x1080 = 2131296649;
        public static final int item_express_height_800x480 = 2131296650;
        public static final int item_express_height_854x480 = 2131296651;
        public static final int item_express_height_960x540 = 2131296652;
        public static final int item_express_imageSize = 2131296653;
        public static final int item_express_imageSize_1280x720 = 2131296654;
        public static final int item_express_imageSize_1280x800 = 2131296655;
        public static final int item_express_imageSize_1920x1080 = 2131296656;
        public static final int item_express_imageSize_800x480 = 2131296657;
        public static final int item_express_imageSize_854x480 = 2131296658;
        public static final int item_express_imageSize_960x540 = 2131296659;
        public static final int item_express_lineHeight = 2131296660;
        public static final int item_express_lineHeight_1280x720 = 2131296661;
        public static final int item_express_lineHeight_1280x800 = 2131296662;
        public static final int item_express_lineHeight_1920x1080 = 2131296663;
        public static final int item_express_lineHeight_800x480 = 2131296664;
        public static final int item_express_lineHeight_854x480 = 2131296665;
        public static final int item_express_lineHeight_960x540 = 2131296666;
        /**
         * Here the order is item_express_margin, then all the item_express_marginTop ids, and only
         * then the item_express_margin variants. The names are sorted as plain text: "margin"
         * comes before "marginTop", which comes before "margin_1280x720", because 'T' sorts before
         * '_'. As a result, the variants of item_express_margin are not next to its base. Its base
         * is 2131296667 and its first variant is 2131296675, eight ids later.
         */
        public static final int item_express_margin = 2131296667;
        /**
         * item_express_marginTop holds 2131296668 to 2131296674. These seven ids lie between
         * item_express_margin and that field's own variants.
         */
        public static final int item_express_marginTop = 2131296668;
        public static final int item_express_marginTop_1280x720 = 2131296669;
        public static final int item_express_marginTop_1280x800 = 2131296670;
        public static final int item_express_marginTop_1920x1080 = 2131296671;
        public static final int item_express_marginTop_800x480 = 2131296672;
        public static final int item_express_marginTop_854x480 = 2131296673;
        public static final int item_express_marginTop_960x540 = 2131296674;
        /**
         * The variants of item_express_margin resume here at 2131296675, after the marginTop block
         * ends at 2131296674.
         */
        public static final int item_express_margin_1280x720 = 2131296675;
        public static final int item_express_margin_1280x800 = 2131296676;
        public static final int item_express_margin_1920x1080 = 2131296677;
        public static final int item_express_margin_800x480 = 2131296678;
        public static final int item_express_margin_854x480 = 2131296679;
        public static final int item_express_margin_960x540 = 2131296680;
        /**
         * item_express_name_width sorts after item_express_margin_960x540 because "n" comes after
         * "m". The id run continues without a gap, 2131296680 then 2131296681.
         */
        public static final int item_express_name_width = 2131296681;
        public static final int item_express_name_width_1280x720 = 2131296682;
        public static final int item_express_name_width_1280x800 = 2131296683;
        public static final int item_express_name_width_1920x1080 = 2131296684;
        public static final int item_express_name_width_800x480 = 2131296685;
        public static final int item_express_name_width_854x480 = 2131296686;
        public static final int item_express_name_width_960x540 = 2131296687;
        public static final int item_express_padding = 2131296688;
        public static final int item_express_padding_1280x720 = 2131296689;
        public static final int item_express_padding_1280x800 = 2131296690;
        public static final int item_express_padding_1920x1080 = 2131296691;
        public static final int item_express_padding_800x480 = 2131296692;
        public static final int item_express_padding_854x480 = 2131296693;
        public static final int item_express_padding_960x540 = 2131296694;
        public static final int item_express_sp_height = 2131296695;
        public static final int item_express_sp_height_1280x720 = 2131296696;
        public static final int item_express_sp_height_1280x800 = 2131296697;
        public static final int item_express_sp_height_1920x1080 = 2131296698;
        public static final int item_express_sp_height_800x480 = 2131296699;
        public static final int item_express_sp_height_854x480 = 2131296700;
        public static final int item_express_sp_height_960x540 = 2131296701;
        public static final int item_express_timeHeight = 2131296702;
        public static final int item_express_timeHeight_1280x720 = 2131296703;
        public static final int item_express_timeHeight_1280x800 = 2131296704;
        public static final int item_express_timeHeight_1920x1080 = 2131296705;
        public static final int item_express_timeHeight_800x480 = 2131296706;
        public static final int item_express_timeHeight_854x480 = 2131296707;
        public static final int item_express_timeHeight_960x540 = 2131296708;
        public static final int login_header_height = 2131296709;
        public static final int login_header_height_1280x720 = 2131296710;
        public static final int login_header_height_1280x800 = 2131296711;
        public static final int login_header_height_1920x1080 = 2131296712;
        public static final int login_header_height_800x480 = 2131296713;
        public static final int login_header_height_854x480 = 2131296714;
        public static final int login_header_height_960x540 = 2131296715;
        public static final int login_imageSize = 2131296716;
        public static final int login_imageSize_1280x720 = 2131296717;
        public static final int login_imageSize_1280x800 = 2131296718;
        public static final int login_imageSize_1920x1080 = 2131296719;
        public static final int login_imageSize_800x480 = 2131296720;
        public static final int login_imageSize_854x480 = 2131296721;
        public static final int login_imageSize_960x540 = 2131296722;
        public static final int login_img_width = 2131296723;
        public static final int login_img_width_1280x720 = 2131296724;
        public static final int login_img_width_1280x800 = 2131296725;
        public static final int login_img_width_1920x1080 = 2131296726;
        public static final int login_img_width_800x480 = 2131296727;
        public static final int login_img_width_854x480 = 2131296728;
        public static final int login_img_width_960x540 = 2131296729;
        public static final int login_paddTop = 2131296730;
        public static final int login_paddTop_1280x720 = 2131296731;
        public static final int login_paddTop_1280x800 = 2131296732;
        public static final int login_paddTop_1920x1080 = 2131296733;
        public static final int login_paddTop_800x480 = 2131296734;
        public static final int login_paddTop_854x480 = 2131296735;
        public static final int login_paddTop_960x540 = 2131296736;
        public static final int login_padding = 2131296737;
        public static final int login_padding_1280x720 = 2131296738;
        public static final int login_padding_1280x800 = 2131296739;
        public static final int login_padding_1920x1080 = 2131296740;
        public static final int login_padding_800x480 = 2131296741;
        public static final int login_padding_854x480 = 2131296742;
        public static final int login_padding_960x540 = 2131296743;
        /**
         * main_bottom_height and main_bottom_imgheight each have the full seven ids. Note the
         * lowercase "h" in imgheight, unlike imgSize and imgWidth elsewhere. Name-based lookups
         * must match it as written.
         */
        public static final int main_bottom_height = 2131296744;
        public static final int main_bottom_height_1280x720 = 2131296745;
        public static final int main_bottom_height_1280x800 = 2131296746;
        public static final int main_bottom_height_1920x1080 = 2131296747;
        public static final int main_bottom_height_800x480 = 2131296748;
        public static final int main_bottom_height_854x480 = 2131296749;
        public static final int main_bottom_height_960x540 = 2131296750;
        public static final int main_bottom_imgheight = 2131296751;
        public static final int main_bottom_imgheight_1280x720 = 2131296752;
        public static final int main_bottom_imgheight_1280x800 = 2131296753;
        public static final int main_bottom_imgheight_1920x1080 = 2131296754;
        public static final int main_bottom_imgheight_800x480 = 2131296755;
        public static final int main_bottom_imgheight_854x480 = 2131296756;
        public static final int main_bottom_imgheight_960x540 = 2131296757;
        /**
         * main_title_imgSize is the last group in this class. It declares only the base and the
         * 1280x720, 1280x800 and 1920x1080 sizes, ending at 2131296761. A lookup for
         * main_title_imgSize with the 800x480, 854x480 or 960x540 suffix finds no field here.
         */
        public static final int main_title_imgSize = 2131296758;
        public static final int main_title_imgSize_1280x720 = 2131296759;
        public static final int main_title_imgSize_1280x800 = 2131296760;
        public static final int main_title_imgSize_1920x1080 = 2131296761;
    
    /**
     * The values rise by exactly one per line in ASCII order of the names. They start here at
     * 2131296762 and end at 2131297127 on the last line. 2131297127 − 2131296762 = 365, so there
     * are 366 constants and no value repeats. Each ID therefore maps back to exactly one name. If
     * the pattern is kept, a name inserted mid-list pushes every later value up by one.
     */
    public static final int main_title_imgSize_800x480 = 2131296762;
    public static final int main_title_imgSize_854x480 = 2131296763;
    public static final int main_title_imgSize_960x540 = 2131296764;
    /**
     * Within a group the unsuffixed name comes first. The size-suffixed variants follow in string
     * order, not numeric order: 1280x720, 1280x800, 1920x1080, 800x480, 854x480, 960x540. For
     * example, main_title_marginLeftRight is 2131296765 and its 960x540 variant is 2131296771, six
     * above it. A group of seven names uses seven consecutive values.
     */
    public static final int main_title_marginLeftRight = 2131296765;
    public static final int main_title_marginLeftRight_1280x720 = 2131296766;
    public static final int main_title_marginLeftRight_1280x800 = 2131296767;
    public static final int main_title_marginLeftRight_1920x1080 = 2131296768;
    public static final int main_title_marginLeftRight_800x480 = 2131296769;
    public static final int main_title_marginLeftRight_854x480 = 2131296770;
    public static final int main_title_marginLeftRight_960x540 = 2131296771;
    public static final int msg_info_Width = 2131296772;
    public static final int msg_info_Width_1280x720 = 2131296773;
    public static final int msg_info_Width_1280x800 = 2131296774;
    public static final int msg_info_Width_1920x1080 = 2131296775;
    public static final int msg_info_Width_800x480 = 2131296776;
    public static final int msg_info_Width_854x480 = 2131296777;
    public static final int msg_info_Width_960x540 = 2131296778;
    public static final int notify_imageSize = 2131296779;
    public static final int notify_imageSize_1280x720 = 2131296780;
    public static final int notify_imageSize_1280x800 = 2131296781;
    public static final int notify_imageSize_1920x1080 = 2131296782;
    public static final int notify_imageSize_800x480 = 2131296783;
    public static final int notify_imageSize_854x480 = 2131296784;
    public static final int notify_imageSize_960x540 = 2131296785;
    public static final int notify_marginLeftRight = 2131296786;
    public static final int notify_marginLeftRight_1280x720 = 2131296787;
    public static final int notify_marginLeftRight_1280x800 = 2131296788;
    public static final int notify_marginLeftRight_1920x1080 = 2131296789;
    public static final int notify_marginLeftRight_800x480 = 2131296790;
    public static final int notify_marginLeftRight_854x480 = 2131296791;
    public static final int notify_marginLeftRight_960x540 = 2131296792;
    public static final int notify_padding = 2131296793;
    public static final int notify_padding_1280x720 = 2131296794;
    public static final int notify_padding_1280x800 = 2131296795;
    public static final int notify_padding_1920x1080 = 2131296796;
    public static final int notify_padding_800x480 = 2131296797;
    public static final int notify_padding_854x480 = 2131296798;
    public static final int notify_padding_960x540 = 2131296799;
    public static final int pass_update_margin = 2131296800;
    public static final int pass_update_margin_1280x720 = 2131296801;
    public static final int pass_update_margin_1280x800 = 2131296802;
    public static final int pass_update_margin_1920x1080 = 2131296803;
    public static final int pass_update_margin_800x480 = 2131296804;
    public static final int pass_update_margin_854x480 = 2131296805;
    public static final int pass_update_margin_960x540 = 2131296806;
    public static final int pic_select_btn_size = 2131296807;
    public static final int pic_select_btn_size_1280x720 = 2131296808;
    public static final int pic_select_btn_size_1280x800 = 2131296809;
    /**
     * Only some groups carry a 1794x1080 variant, for instance the pic_select, popup and screen
     * text-size groups, screen_width, slideMenu_width and several title groups. Code that picks a
     * constant by suffix cannot assume every group has one. In string order it sits between
     * 1280x800 and 1920x1080, so groups with it span eight values instead of seven.
     */
    public static final int pic_select_btn_size_1794x1080 = 2131296810;
    public static final int pic_select_btn_size_1920x1080 = 2131296811;
    public static final int pic_select_btn_size_800x480 = 2131296812;
    public static final int pic_select_btn_size_854x480 = 2131296813;
    public static final int pic_select_btn_size_960x540 = 2131296814;
    public static final int pic_select_photo_height = 2131296815;
    public static final int pic_select_photo_height_1280x720 = 2131296816;
    public static final int pic_select_photo_height_1280x800 = 2131296817;
    public static final int pic_select_photo_height_1794x1080 = 2131296818;
    public static final int pic_select_photo_height_1920x1080 = 2131296819;
    public static final int pic_select_photo_height_800x480 = 2131296820;
    public static final int pic_select_photo_height_854x480 = 2131296821;
    public static final int pic_select_photo_height_960x540 = 2131296822;
    public static final int popup_btn_height = 2131296823;
    public static final int popup_btn_height_1280x720 = 2131296824;
    public static final int popup_btn_height_1280x800 = 2131296825;
    public static final int popup_btn_height_1794x1080 = 2131296826;
    public static final int popup_btn_height_1920x1080 = 2131296827;
    public static final int popup_btn_height_800x480 = 2131296828;
    public static final int popup_btn_height_854x480 = 2131296829;
    public static final int popup_btn_height_960x540 = 2131296830;
    public static final int popup_height = 2131296831;
    public static final int popup_height_1280x720 = 2131296832;
    public static final int popup_height_1280x800 = 2131296833;
    public static final int popup_height_1794x1080 = 2131296834;
    public static final int popup_height_1920x1080 = 2131296835;
    public static final int popup_height_800x480 = 2131296836;
    public static final int popup_height_854x480 = 2131296837;
    public static final int popup_height_960x540 = 2131296838;
    public static final int popup_margin = 2131296839;
    public static final int popup_margin_1280x720 = 2131296840;
    public static final int popup_margin_1280x800 = 2131296841;
    public static final int popup_margin_1794x1080 = 2131296842;
    public static final int popup_margin_1920x1080 = 2131296843;
    public static final int popup_margin_800x480 = 2131296844;
    public static final int popup_margin_854x480 = 2131296845;
    public static final int popup_margin_960x540 = 2131296846;
    public static final int popup_radius = 2131296847;
    public static final int popup_radius_1280x720 = 2131296848;
    public static final int popup_radius_1280x800 = 2131296849;
    public static final int popup_radius_1794x1080 = 2131296850;
    public static final int popup_radius_1920x1080 = 2131296851;
    public static final int popup_radius_800x480 = 2131296852;
    public static final int popup_radius_854x480 = 2131296853;
    public static final int popup_radius_960x540 = 2131296854;
    public static final int popup_textSize = 2131296855;
    public static final int popup_textSize_1280x720 = 2131296856;
    public static final int popup_textSize_1280x800 = 2131296857;
    public static final int popup_textSize_1794x1080 = 2131296858;
    public static final int popup_textSize_1920x1080 = 2131296859;
    public static final int popup_textSize_800x480 = 2131296860;
    public static final int popup_textSize_854x480 = 2131296861;
    public static final int popup_textSize_960x540 = 2131296862;
    /**
     * reg_edit_radius and the reg_ groups after it have no 1794x1080 variant. So each spans seven
     * values, for example 2131296863 through 2131296869 here.
     */
    public static final int reg_edit_radius = 2131296863;
    public static final int reg_edit_radius_1280x720 = 2131296864;
    public static final int reg_edit_radius_1280x800 = 2131296865;
    public static final int reg_edit_radius_1920x1080 = 2131296866;
    public static final int reg_edit_radius_800x480 = 2131296867;
    public static final int reg_edit_radius_854x480 = 2131296868;
    public static final int reg_edit_radius_960x540 = 2131296869;
    public static final int reg_marginTop = 2131296870;
    public static final int reg_marginTop_1280x720 = 2131296871;
    public static final int reg_marginTop_1280x800 = 2131296872;
    public static final int reg_marginTop_1920x1080 = 2131296873;
    public static final int reg_marginTop_800x480 = 2131296874;
    public static final int reg_marginTop_854x480 = 2131296875;
    public static final int reg_marginTop_960x540 = 2131296876;
    public static final int reg_smsCodeWidth = 2131296877;
    public static final int reg_smsCodeWidth_1280x720 = 2131296878;
    public static final int reg_smsCodeWidth_1280x800 = 2131296879;
    public static final int reg_smsCodeWidth_1920x1080 = 2131296880;
    public static final int reg_smsCodeWidth_800x480 = 2131296881;
    public static final int reg_smsCodeWidth_854x480 = 2131296882;
    public static final int reg_smsCodeWidth_960x540 = 2131296883;
    /**
     * resp_respLayout_Height precedes response_marginTop because '_' sorts below 'o'. Its group of
     * seven ends at 2131296890, and response_marginTop starts at 2131296891.
     */
    public static final int resp_respLayout_Height = 2131296884;
    public static final int resp_respLayout_Height_1280x720 = 2131296885;
    public static final int resp_respLayout_Height_1280x800 = 2131296886;
    public static final int resp_respLayout_Height_1920x1080 = 2131296887;
    public static final int resp_respLayout_Height_800x480 = 2131296888;
    public static final int resp_respLayout_Height_854x480 = 2131296889;
    public static final int resp_respLayout_Height_960x540 = 2131296890;
    public static final int response_marginTop = 2131296891;
    public static final int response_marginTop_1280x720 = 2131296892;
    public static final int response_marginTop_1280x800 = 2131296893;
    public static final int response_marginTop_1920x1080 = 2131296894;
    public static final int response_marginTop_800x480 = 2131296895;
    public static final int response_marginTop_854x480 = 2131296896;
    public static final int response_marginTop_960x540 = 2131296897;
    public static final int saleslip_centerMargin = 2131296898;
    public static final int saleslip_centerMargin_1280x720 = 2131296899;
    public static final int saleslip_centerMargin_1280x800 = 2131296900;
    public static final int saleslip_centerMargin_1920x1080 = 2131296901;
    public static final int saleslip_centerMargin_800x480 = 2131296902;
    public static final int saleslip_centerMargin_854x480 = 2131296903;
    public static final int saleslip_centerMargin_960x540 = 2131296904;
    public static final int saleslip_codeHeight = 2131296905;
    public static final int saleslip_codeHeight_1280x720 = 2131296906;
    public static final int saleslip_codeHeight_1280x800 = 2131296907;
    public static final int saleslip_codeHeight_1920x1080 = 2131296908;
    public static final int saleslip_codeHeight_800x480 = 2131296909;
    public static final int saleslip_codeHeight_854x480 = 2131296910;
    public static final int saleslip_codeHeight_960x540 = 2131296911;
    public static final int saleslip_codeWidth = 2131296912;
    public static final int saleslip_codeWidth_1280x720 = 2131296913;
    public static final int saleslip_codeWidth_1280x800 = 2131296914;
    public static final int saleslip_codeWidth_1920x1080 = 2131296915;
    public static final int saleslip_codeWidth_800x480 = 2131296916;
    public static final int saleslip_codeWidth_854x480 = 2131296917;
    public static final int saleslip_codeWidth_960x540 = 2131296918;
    public static final int saleslip_itemHeight = 2131296919;
    public static final int saleslip_itemHeight_1280x720 = 2131296920;
    public static final int saleslip_itemHeight_1280x800 = 2131296921;
    public static final int saleslip_itemHeight_1920x1080 = 2131296922;
    public static final int saleslip_itemHeight_800x480 = 2131296923;
    public static final int saleslip_itemHeight_854x480 = 2131296924;
    public static final int saleslip_itemHeight_960x540 = 2131296925;
    public static final int saleslip_itemMarginTop = 2131296926;
    public static final int saleslip_itemMarginTop_1280x720 = 2131296927;
    public static final int saleslip_itemMarginTop_1280x800 = 2131296928;
    public static final int saleslip_itemMarginTop_1920x1080 = 2131296929;
    public static final int saleslip_itemMarginTop_800x480 = 2131296930;
    public static final int saleslip_itemMarginTop_854x480 = 2131296931;
    public static final int saleslip_itemMarginTop_960x540 = 2131296932;
    public static final int saleslip_textWidth = 2131296933;
    public static final int saleslip_textWidth_1280x720 = 2131296934;
    public static final int saleslip_textWidth_1280x800 = 2131296935;
    public static final int saleslip_textWidth_1920x1080 = 2131296936;
    public static final int saleslip_textWidth_800x480 = 2131296937;
    public static final int saleslip_textWidth_854x480 = 2131296938;
    public static final int saleslip_textWidth_960x540 = 2131296939;
    public static final int scan_centerHeight = 2131296940;
    public static final int scan_centerHeight_1280x720 = 2131296941;
    public static final int scan_centerHeight_1280x800 = 2131296942;
    public static final int scan_centerHeight_1920x1080 = 2131296943;
    public static final int scan_centerHeight_800x480 = 2131296944;
    public static final int scan_centerHeight_854x480 = 2131296945;
    public static final int scan_centerHeight_960x540 = 2131296946;
    public static final int scan_centerWidth = 2131296947;
    public static final int scan_centerWidth_1280x720 = 2131296948;
    public static final int scan_centerWidth_1280x800 = 2131296949;
    public static final int scan_centerWidth_1920x1080 = 2131296950;
    public static final int scan_centerWidth_800x480 = 2131296951;
    public static final int scan_centerWidth_854x480 = 2131296952;
    public static final int scan_centerWidth_960x540 = 2131296953;
    public static final int scan_marginTop = 2131296954;
    public static final int scan_marginTop_1280x720 = 2131296955;
    public static final int scan_marginTop_1280x800 = 2131296956;
    public static final int scan_marginTop_1920x1080 = 2131296957;
    public static final int scan_marginTop_800x480 = 2131296958;
    public static final int scan_marginTop_854x480 = 2131296959;
    public static final int scan_marginTop_960x540 = 2131296960;
    /**
     * Uppercase letters sort below lowercase, so screen_STextSize (2131296961) comes before
     * screen_mTextSize (2131296969). Its eight variants fill 2131296961 through 2131296968.
     */
    public static final int screen_STextSize = 2131296961;
    public static final int screen_STextSize_1280x720 = 2131296962;
    public static final int screen_STextSize_1280x800 = 2131296963;
    public static final int screen_STextSize_1794x1080 = 2131296964;
    public static final int screen_STextSize_1920x1080 = 2131296965;
    public static final int screen_STextSize_800x480 = 2131296966;
    public static final int screen_STextSize_854x480 = 2131296967;
    public static final int screen_STextSize_960x540 = 2131296968;
    public static final int screen_mTextSize = 2131296969;
    public static final int screen_mTextSize_1280x720 = 2131296970;
    public static final int screen_mTextSize_1280x800 = 2131296971;
    public static final int screen_mTextSize_1794x1080 = 2131296972;
    public static final int screen_mTextSize_1920x1080 = 2131296973;
    public static final int screen_mTextSize_800x480 = 2131296974;
    public static final int screen_mTextSize_854x480 = 2131296975;
    public static final int screen_mTextSize_960x540 = 2131296976;
    public static final int screen_width = 2131296977;
    public static final int screen_width_1280x720 = 2131296978;
    public static final int screen_width_1280x800 = 2131296979;
    public static final int screen_width_1794x1080 = 2131296980;
    public static final int screen_width_1920x1080 = 2131296981;
    /**
     * screen_width is the only group with a 480x320 variant. It lands after 1920x1080 and before
     * 800x480 because the character '4' sorts below '8'. That is also why it takes 2131296982 and
     * moves the 800x480 entry to 2131296983.
     */
    public static final int screen_width_480x320 = 2131296982;
    public static final int screen_width_800x480 = 2131296983;
    public static final int screen_width_854x480 = 2131296984;
    public static final int screen_width_960x540 = 2131296985;
    public static final int screen_xTextSize = 2131296986;
    public static final int screen_xTextSize_1280x720 = 2131296987;
    public static final int screen_xTextSize_1280x800 = 2131296988;
    public static final int screen_xTextSize_1794x1080 = 2131296989;
    public static final int screen_xTextSize_1920x1080 = 2131296990;
    public static final int screen_xTextSize_800x480 = 2131296991;
    public static final int screen_xTextSize_854x480 = 2131296992;
    public static final int screen_xTextSize_960x540 = 2131296993;
    public static final int screen_xxTextSize = 2131296994;
    public static final int screen_xxTextSize_1280x720 = 2131296995;
    public static final int screen_xxTextSize_1280x800 = 2131296996;
    public static final int screen_xxTextSize_1794x1080 = 2131296997;
    public static final int screen_xxTextSize_1920x1080 = 2131296998;
    public static final int screen_xxTextSize_800x480 = 2131296999;
    public static final int screen_xxTextSize_854x480 = 2131297000;
    public static final int screen_xxTextSize_960x540 = 2131297001;
    /**
     * screent_textSize follows every screen_ name because '_' (0x5F) sorts below 't'. Its base
     * value 2131297002 is therefore one above screen_xxTextSize_960x540 (2131297001).
     */
    public static final int screent_textSize = 2131297002;
    public static final int screent_textSize_1280x720 = 2131297003;
    public static final int screent_textSize_1280x800 = 2131297004;
    public static final int screent_textSize_1794x1080 = 2131297005;
    public static final int screent_textSize_1920x1080 = 2131297006;
    public static final int screent_textSize_800x480 = 2131297007;
    public static final int screent_textSize_854x480 = 2131297008;
    public static final int screent_textSize_960x540 = 2131297009;
    public static final int setting_item_height = 2131297010;
    public static final int setting_item_height_1280x720 = 2131297011;
    public static final int setting_item_height_1280x800 = 2131297012;
    public static final int setting_item_height_1920x1080 = 2131297013;
    public static final int setting_item_height_800x480 = 2131297014;
    public static final int setting_item_height_854x480 = 2131297015;
    public static final int setting_item_height_960x540 = 2131297016;
    public static final int sift_item_text_width = 2131297017;
    public static final int sift_item_text_width_1280x720 = 2131297018;
    public static final int sift_item_text_width_1280x800 = 2131297019;
    public static final int sift_item_text_width_1920x1080 = 2131297020;
    public static final int sift_item_text_width_800x480 = 2131297021;
    public static final int sift_item_text_width_854x480 = 2131297022;
    public static final int sift_item_text_width_960x540 = 2131297023;
    /**
     * slideMenu_ImgSize precedes slideMenu_itemHeight for the same reason, because 'I' sorts below
     * 'i'. Its group fills 2131297024 through 2131297030.
     */
    public static final int slideMenu_ImgSize = 2131297024;
    public static final int slideMenu_ImgSize_1280x720 = 2131297025;
    public static final int slideMenu_ImgSize_1280x800 = 2131297026;
    public static final int slideMenu_ImgSize_1920x1080 = 2131297027;
    public static final int slideMenu_ImgSize_800x480 = 2131297028;
    public static final int slideMenu_ImgSize_854x480 = 2131297029;
    public static final int slideMenu_ImgSize_960x540 = 2131297030;
    public static final int slideMenu_itemHeight = 2131297031;
    public static final int slideMenu_itemHeight_1280x720 = 2131297032;
    public static final int slideMenu_itemHeight_1280x800 = 2131297033;
    public static final int slideMenu_itemHeight_1920x1080 = 2131297034;
    public static final int slideMenu_itemHeight_800x480 = 2131297035;
    public static final int slideMenu_itemHeight_854x480 = 2131297036;
    public static final int slideMenu_itemHeight_960x540 = 2131297037;
    public static final int slideMenu_leftWidth = 2131297038;
    public static final int slideMenu_leftWidth_1280x720 = 2131297039;
    public static final int slideMenu_leftWidth_1280x800 = 2131297040;
    public static final int slideMenu_leftWidth_1920x1080 = 2131297041;
    public static final int slideMenu_leftWidth_800x480 = 2131297042;
    public static final int slideMenu_leftWidth_854x480 = 2131297043;
    public static final int slideMenu_leftWidth_960x540 = 2131297044;
    public static final int slideMenu_padd = 2131297045;
    public static final int slideMenu_padd_1280x720 = 2131297046;
    public static final int slideMenu_padd_1280x800 = 2131297047;
    public static final int slideMenu_padd_1920x1080 = 2131297048;
    public static final int slideMenu_padd_800x480 = 2131297049;
    public static final int slideMenu_padd_854x480 = 2131297050;
    public static final int slideMenu_padd_960x540 = 2131297051;
    /**
     * slideMenu_width is the only slideMenu_ group with a 1794x1080 variant. It spans eight
     * values, 2131297052 through 2131297059, while the other slideMenu_ groups span seven.
     */
    public static final int slideMenu_width = 2131297052;
    public static final int slideMenu_width_1280x720 = 2131297053;
    public static final int slideMenu_width_1280x800 = 2131297054;
    public static final int slideMenu_width_1794x1080 = 2131297055;
    public static final int slideMenu_width_1920x1080 = 2131297056;
    public static final int slideMenu_width_800x480 = 2131297057;
    public static final int slideMenu_width_854x480 = 2131297058;
    public static final int slideMenu_width_960x540 = 2131297059;
    public static final int title_backleftHeight = 2131297060;
    public static final int title_backleftHeight_1280x720 = 2131297061;
    public static final int title_backleftHeight_1280x800 = 2131297062;
    public static final int title_backleftHeight_1794x1080 = 2131297063;
    public static final int title_backleftHeight_1920x1080 = 2131297064;
    public static final int title_backleftHeight_800x480 = 2131297065;
    public static final int title_backleftHeight_854x480 = 2131297066;
    public static final int title_backleftHeight_960x540 = 2131297067;
    public static final int title_backleftWidth = 2131297068;
    public static final int title_backleftWidth_1280x720 = 2131297069;
    public static final int title_backleftWidth_1280x800 = 2131297070;
    public static final int title_backleftWidth_1794x1080 = 2131297071;
    public static final int title_backleftWidth_1920x1080 = 2131297072;
    public static final int title_backleftWidth_800x480 = 2131297073;
    public static final int title_backleftWidth_854x480 = 2131297074;
    public static final int title_backleftWidth_960x540 = 2131297075;
    /**
     * title_ctTextSize and title_textCtSize are separate groups with separate values, 2131297076
     * and 2131297122. Swapping one name for the other changes which dimension a caller gets
     * without any compile error.
     */
    public static final int title_ctTextSize = 2131297076;
    public static final int title_ctTextSize_1280x720 = 2131297077;
    public static final int title_ctTextSize_1280x800 = 2131297078;
    public static final int title_ctTextSize_1920x1080 = 2131297079;
    public static final int title_ctTextSize_800x480 = 2131297080;
    public static final int title_ctTextSize_854x480 = 2131297081;
    public static final int title_ctTextSize_960x540 = 2131297082;
    public static final int title_enTextWidth = 2131297083;
    public static final int title_enTextWidth_1280x720 = 2131297084;
    public static final int title_enTextWidth_1280x800 = 2131297085;
    public static final int title_enTextWidth_1794x1080 = 2131297086;
    public static final int title_enTextWidth_1920x1080 = 2131297087;
    public static final int title_enTextWidth_800x480 = 2131297088;
    public static final int title_enTextWidth_854x480 = 2131297089;
    public static final int title_enTextWidth_960x540 = 2131297090;
    public static final int title_height = 2131297091;
    public static final int title_height_1280x720 = 2131297092;
    public static final int title_height_1280x800 = 2131297093;
    public static final int title_height_1794x1080 = 2131297094;
    public static final int title_height_1920x1080 = 2131297095;
    public static final int title_height_800x480 = 2131297096;
    public static final int title_height_854x480 = 2131297097;
    public static final int title_height_960x540 = 2131297098;
    public static final int title_itemSize = 2131297099;
    public static final int title_itemSize_1280x720 = 2131297100;
    public static final int title_itemSize_1280x800 = 2131297101;
    public static final int title_itemSize_1920x1080 = 2131297102;
    public static final int title_itemSize_800x480 = 2131297103;
    public static final int title_itemSize_854x480 = 2131297104;
    public static final int title_itemSize_960x540 = 2131297105;
    public static final int title_padd = 2131297106;
    public static final int title_padd_1280x720 = 2131297107;
    public static final int title_padd_1280x800 = 2131297108;
    public static final int title_padd_1794x1080 = 2131297109;
    public static final int title_padd_1920x1080 = 2131297110;
    public static final int title_padd_800x480 = 2131297111;
    public static final int title_padd_854x480 = 2131297112;
    public static final int title_padd_960x540 = 2131297113;
    public static final int title_paddingLeftRight = 2131297114;
    public static final int title_paddingLeftRight_1280x720 = 2131297115;
    public static final int title_paddingLeftRight_1280x800 = 2131297116;
    public static final int title_paddingLeftRight_1794x1080 = 2131297117;
    public static final int title_paddingLeftRight_1920x1080 = 2131297118;
    public static final int title_paddingLeftRight_800x480 = 2131297119;
    public static final int title_paddingLeftRight_854x480 = 2131297120;
    public static final int title_paddingLeftRight_960x540 = 2131297121;
    public static final int title_textCtSize = 2131297122;
    public static final int title_textCtSize_1280x720 = 2131297123;
    public static final int title_textCtSize_1280x800 = 2131297124;
    public static final int title_textCtSize_1794x1080 = 2131297125;
    public static final int title_textCtSize_1920x1080 = 2131297126;
    public static final int title_textCtSize_800x480 = 2131297127;
  

           /**
            * handle_paintSize stands apart from the run that starts at title_textCtSize_854x480.
            * It sits 524 below that run's first value.
            */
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
       }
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
