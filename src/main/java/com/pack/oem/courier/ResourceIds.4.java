package com.pack.oem.courier;

/**
 * 工程资源ID类
 *
 */
public final class ResourceIds {
	
	/**
	 * Holds the int IDs of the project's string resources, one field per string. Fields with a
	 * literal value are compile-time constants, so the compiler copies the number into every class
	 * that reads them. Changing a value here only reaches classes that are recompiled against this
	 * one.
	 */
	public static final class StringIds {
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
	}
}
