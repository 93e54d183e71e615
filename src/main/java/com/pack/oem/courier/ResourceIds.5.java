package com.pack.oem.courier;

// Nested holders of resource identifiers for strings, raw resources and layouts.
public final class ResourceIds
{

	/**
	 * String identifiers. Every field here is a blank final, so its value is fixed only when the
	 * static block below runs on first use of the class. None of them is a compile-time constant,
	 * so none can serve as a switch case label. Callers read the value at run time instead of
	 * having it copied in when they are compiled.
	 */
	public static final class StringIds
	{
		/**
		 * Fields are kept in alphabetical order, but their values are not. The numbers jump
		 * between two separate ranges (compare action_downloader, 2131099671, with apdu_failed,
		 * 2131100135), so no id here can be reached by adding an offset to a neighbour's value.
		 */
		public static final int	action_downloader;
		public static final int	action_picture_gallery;
		public static final int	action_pushmsg_notify;
		public static final int	action_service_delete;
		public static final int	add_member_fail;
		public static final int	add_member_wait;
		public static final int	apdu_failed;
		public static final int	apdu_result;
		public static final int	app_edit;
		public static final int	app_mq_account;
		public static final int	app_name;
		public static final int	atr;
		public static final int	atr_length;
		public static final int	bad_swipe;
		public static final int	batch_data;
		public static final int	battery_level;
		public static final int	blockSizeSmall;
		public static final int	bootloader_version;
		public static final int	cancel;
		public static final int	card_blocked_or_no_evm_apps;
		public static final int	card_inserted;
		public static final int	card_no_response;
		public static final int	card_not_supported;
		public static final int	card_swiped;
		public static final int	cardholder_name;
		public static final int	cashback_not_supported;
		public static final int	charge;
		public static final int	check_for_courier_fail;
		public static final int	check_for_courier_wait;
		public static final int	check_order_status_fail;
		public static final int	check_order_status_wait;
		public static final int	check_record_fail;
		public static final int	check_record_wait;
		public static final int	chinesecolon;
		public static final int	cmd_timeout;
		public static final int	comm_error;
		public static final int	command_not_available;
		public static final int	company;
		public static final int	connecting_bt_pos;
		public static final int	connectprinterfailed;
		public static final int	connectprintersuccess;
		public static final int	cost_for_account_fail;
		public static final int	cost_for_account_wait;
		public static final int	cost_for_collection_fail;
		public static final int	cost_for_collection_wait;
		public static final int	cost_for_sign_info_fail;
		public static final int	cost_for_sign_info_wait;
		public static final int	cost_input_income_info;
		public static final int	crc_error;
		public static final int	delete_fail;
		public static final int	delete_wait;
		public static final int	device_busy;
		public static final int	device_no_response;
		public static final int	device_plugged;
		public static final int	device_reset;
		public static final int	device_unplugged;
		public static final int	dialog_cannel;
		public static final int	dialog_fail;
		public static final int	dialog_fail_commitResponse;
		public static final int	dialog_fail_commit_recv;
		public static final int	dialog_fail_foundPass;
		public static final int	dialog_fail_getCardBank;
		public static final int	dialog_fail_getMsgNotify;
		public static final int	dialog_fail_getMsgReadFail;
		public static final int	dialog_fail_getUserInfo;
		public static final int	dialog_fail_getincome_detail;
		public static final int	dialog_fail_loadExpress;
		public static final int	dialog_fail_login;
		public static final int	dialog_fail_loginOut;
		public static final int	dialog_fail_revoke_task;
		public static final int	dialog_fail_sign_express;
		public static final int	dialog_fail_submitRefuseRecv;
		public static final int	dialog_fail_submitRefuseSign;
		public static final int	dialog_fail_submitSecondDelivery;
		public static final int	dialog_fail_taskExpress;
		public static final int	dialog_fail_tookExpress;
		public static final int	dialog_fail_updateHeader;
		public static final int	dialog_fail_updpass;
		public static final int	dialog_input_waybillNo;
		public static final int	dialog_message_noNet;
		public static final int	dialog_over;
		public static final int	dialog_printAgain;
		public static final int	dialog_success;
		public static final int	dialog_success_commitResponse;
		public static final int	dialog_success_commit_recv;
		public static final int	dialog_success_foundPass;
		public static final int	dialog_success_login;
		public static final int	dialog_success_refuse_recvExpress;
		public static final int	dialog_success_refuse_signExpress;
		public static final int	dialog_success_revoke_task;
		public static final int	dialog_success_second_deliveryExpress;
		public static final int	dialog_success_sign_express;
		public static final int	dialog_success_taskExpress;
		public static final int	dialog_success_tookExpress;
		public static final int	dialog_success_updatePass;
		public static final int	dialog_sure;
		public static final int	dialog_title;
		public static final int	dialog_toast_call_phone_now;
		public static final int	dialog_toast_getCardBankNoMatchData;
		public static final int	dialog_toast_null;
		public static final int	dialog_toast_press_over_app;
		public static final int	dialog_toast_respInfoInput;
		public static final int	dialog_toast_respTypeSelNotNull;
		public static final int	dialog_toast_trade_cannot_exit;
		public static final int	dialog_wait;
		public static final int	dialog_wait_commitResponse;
		public static final int	dialog_wait_commit_recv;
		public static final int	dialog_wait_foundPass;
		public static final int	dialog_wait_getCardBank;
		public static final int	dialog_wait_getMsgNotify;
		public static final int	dialog_wait_getMsgRead;
		public static final int	dialog_wait_getUserInfo;
		public static final int	dialog_wait_getincome_detail;
		public static final int	dialog_wait_loadExpress;
		public static final int	dialog_wait_loadExpressDetail;
		public static final int	dialog_wait_login;
		public static final int	dialog_wait_loginOut;
		public static final int	dialog_wait_revoke_task;
		public static final int	dialog_wait_sign_express;
		public static final int	dialog_wait_submitRefuseRecv;
		public static final int	dialog_wait_submitRefuseSign;
		public static final int	dialog_wait_submitSecondDelivery;
		public static final int	dialog_wait_updpass;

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
		public static final int	activity_batch_get_order;
		public static final int	activity_batch_get_order_camera				= 2130903041;
		public static final int	activity_batch_get_order_device;
		public static final int	activity_connect_pay_device;
		public static final int	activity_edit_text_show;
		public static final int	activity_enter_store_device					= 2130903045;
		public static final int	activity_handler_sign;
		public static final int	activity_history_express_two_team;
		public static final int	activity_main								= 2130903048;
		public static final int	activity_out_line_punishment;
		public static final int	activity_out_store_device					= 2130903050;
		public static final int	activity_out_upload_fail;
		public static final int	activity_sales_slip;
		public static final int	activity_search_sign_up_result_two_team;
		public static final int	activity_show_photo_with_photo_view;
		public static final int	activity_sm_tools;
		public static final int	activity_sm_tools_baqiang;
		public static final int	activity_sm_upload_fail_record;
		public static final int	activity_smtools_question_scan				= 2130903058;
		public static final int	activity_swiping_card_wait_operate;
		public static final int	activity_tools_search_order;
		public static final int	activity_unreceive_express_layout;
		public static final int	activity_user_center_operate_explain;
		public static final int	activity_user_center_point_search;
		public static final int	activity_user_center_search;
		public static final int	activity_user_center_search_baqiang;
		public static final int	activity_user_center_search_courier;
		public static final int	activity_user_get_and_send_area_search;
		public static final int	activity_user_stop_goods;
		public static final int	activity_you_xin_net_phone;
		public static final int	add_grid_item;
		public static final int	add_member;
		public static final int	add_tools;
		public static final int	address_contact_item_layout;
		public static final int	alert_dialog;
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
		public static final int	banma_ocr_layout;
		public static final int	banma_order_search_item						= 2130903088;
		public static final int	banma_ruku_layout							= 2130903089;
		public static final int	banma_search_order							= 2130903090;
		public static final int	basefragment								= 2130903091;
		public static final int	batch_camera_scan							= 2130903092;
		public static final int	batch_camera_titel							= 2130903093;
		public static final int	batch_order_item;
		public static final int	batch_pei_zai_layout;
		public static final int	bitmap_item									= 2130903096;
		public static final int	bt_qpos_item;
		public static final int	camera_scan									= 2130903098;
		public static final int	camera_scan_title							= 2130903099;
		public static final int	capture										= 2130903100;
		public static final int	capture_new									= 2130903101;
		public static final int	card_bank_find_page;
		public static final int	carry_money;
		public static final int	check_out_item;
		public static final int	check_out_layout;
		public static final int	city_holo_layout							= 2130903106;
		public static final int	cod_pay_card_dialog							= 2130903107;
	}

}
