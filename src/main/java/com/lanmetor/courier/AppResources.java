/*
 * Re-exports integer resource ids from com.pack.oem.courier.ResourceIds inside
 * com.lanmetor.courier, grouped into nine static nested classes by resource kind. Fields copy the
 * field of the same name from a ResourceIds nested class: Drawable2, Layout2, Color2, Array2 and
 * Styleable read the ResourceIds class of the same name, Raw reads MiscIds, Strings reads
 * StringIds and Style reads StyleResources. No methods run and no field is ever reassigned, so
 * values are fixed when a nested class is initialized, or at the caller's compile time for
 * constants. Callers write AppResources.Kind.name, and the nested class they name decides which
 * ResourceIds source is read.
 */
package com.lanmetor.courier;

import com.pack.oem.courier.ResourceIds;

/**
 * Static aliases for the resource ids that the build generates in R. R is not imported, so it
 * resolves to com.lanmetor.courier.R, and moving this class to another package breaks every line. Each
 * right-hand name must match a resource that exists when this compiles. Deleting or renaming a
 * resource without editing its line here stops the build. Every value is an int id handed out by
 * the resource system, not the resource itself. It has to go through Context or Resources, or a
 * method that takes a resource id, before it means anything. The same name under two nested
 * classes gives two unrelated ids, so the class name picked at the call site decides what is
 * loaded.
 */
public final class AppResources {
	/**
	 * Drawable2 takes its values from ResourceIds.Drawable2, one field per name, each spelled
	 * exactly like its source field. As a static nested class it is a class of its own. Using one
	 * of its non-constant fields initializes Drawable2 and the ResourceIds class it reads, but not
	 * AppResources or any sibling group. A new entry needs a field in ResourceIds.Drawable2 and a
	 * matching line here. If the source field is removed, the line here fails to compile instead
	 * of keeping a stale value.
	 */
	public final static class Drawable2{
		/**
		 * Whether this field is a compile-time constant depends only on
		 * ResourceIds.Drawable2.actionbar_bg_selector. If that is a constant variable, so is this
		 * one: callers get the number inlined when they compile and may use it as a switch case
		 * label, and a later change in ResourceIds reaches them only after they are recompiled. If
		 * it is not, the value is copied once, when Drawable2 is initialized, and callers load it
		 * from the field. The same rule applies to every other int field in these nested classes.
		 */
		public static final int actionbar_bg_selector=ResourceIds.Drawable2.actionbar_bg_selector;
		public static final int actionbar_item_normal=ResourceIds.Drawable2.actionbar_item_normal;
		public static final int actionbar_item_pressed=ResourceIds.Drawable2.actionbar_item_pressed;
		public static final int app_add=ResourceIds.Drawable2.app_add;
		/**
		 * app_back is read from ResourceIds.Drawable2 here. Strings.app_back has the same name but
		 * is read from ResourceIds.StringIds, so the two are separate fields. Dropping the
		 * Drawable2 qualifier in favour of Strings compiles just as well and hands a different id
		 * to the caller.
		 */
		public static final int app_back=ResourceIds.Drawable2.app_back;
		public static final int app_btn_finish=ResourceIds.Drawable2.app_btn_finish;
		public static final int app_btn_unfinish=ResourceIds.Drawable2.app_btn_unfinish;
		public static final int app_clear=ResourceIds.Drawable2.app_clear;
		public static final int app_move_left=ResourceIds.Drawable2.app_move_left;
		public static final int app_move_right=ResourceIds.Drawable2.app_move_right;
		public static final int app_pic_back=ResourceIds.Drawable2.app_pic_back;
		public static final int app_pic_delete=ResourceIds.Drawable2.app_pic_delete;
		public static final int app_save=ResourceIds.Drawable2.app_save;
		public static final int audio=ResourceIds.Drawable2.audio;
		public static final int bg_barge=ResourceIds.Drawable2.bg_barge;
		public static final int bg_btn_blues=ResourceIds.Drawable2.bg_btn_blues;
		public static final int bg_btn_radius_accept=ResourceIds.Drawable2.bg_btn_radius_accept;
		public static final int bg_btn_radius_blue=ResourceIds.Drawable2.bg_btn_radius_blue;
		public static final int bg_btn_radius_grey=ResourceIds.Drawable2.bg_btn_radius_grey;
		public static final int bg_btn_radius_refuse=ResourceIds.Drawable2.bg_btn_radius_refuse;
		public static final int bg_device_list=ResourceIds.Drawable2.bg_device_list;
		public static final int bg_dialog_pic=ResourceIds.Drawable2.bg_dialog_pic;
		public static final int bg_edit_line=ResourceIds.Drawable2.bg_edit_line;
		public static final int bg_edit_white=ResourceIds.Drawable2.bg_edit_white;
		public static final int bg_edittext=ResourceIds.Drawable2.bg_edittext;
		public static final int bg_func_item=ResourceIds.Drawable2.bg_func_item;
		public static final int bg_header=ResourceIds.Drawable2.bg_header;
		public static final int bg_header_grey=ResourceIds.Drawable2.bg_header_grey;
		public static final int bg_item_select_nor=ResourceIds.Drawable2.bg_item_select_nor;
		public static final int bg_resp_layout=ResourceIds.Drawable2.bg_resp_layout;
		public static final int bg_scan_border=ResourceIds.Drawable2.bg_scan_border;
		public static final int bg_title=ResourceIds.Drawable2.bg_title;
		public static final int bg_waybill_item=ResourceIds.Drawable2.bg_waybill_item;
		public static final int blue_bonded=ResourceIds.Drawable2.blue_bonded;
		public static final int blue_nobond=ResourceIds.Drawable2.blue_nobond;
		public static final int btn_commit=ResourceIds.Drawable2.btn_commit;
		public static final int btn_next=ResourceIds.Drawable2.btn_next;
		public static final int btn_over=ResourceIds.Drawable2.btn_over;
		public static final int btn_reg=ResourceIds.Drawable2.btn_reg;
		public static final int btn_see=ResourceIds.Drawable2.btn_see;
		public static final int btn_submit=ResourceIds.Drawable2.btn_submit;
		public static final int btn_update=ResourceIds.Drawable2.btn_update;
		public static final int btn_update_green=ResourceIds.Drawable2.btn_update_green;
		public static final int button_shap=ResourceIds.Drawable2.button_shap;
		public static final int camera_right_input = ResourceIds.Drawable2.camera_right_input;
		public static final int camera_right_tool = ResourceIds.Drawable2.camera_right_tool ;
		public static final int checkbox_nor=ResourceIds.Drawable2.checkbox_nor;
		public static final int checkbox_sel=ResourceIds.Drawable2.checkbox_sel;
		/**
		 * checkbox_nor, checkbox_sel and checkbox_selector are three independent copies, each from
		 * its own ResourceIds.Drawable2 field. Nothing in this class ties the selector to the
		 * other two, so removing or renaming one leaves the other two lines compiling and
		 * unchanged.
		 */
		public static final int checkbox_selector=ResourceIds.Drawable2.checkbox_selector;
		public static final int company_over=ResourceIds.Drawable2.company_over;
		public static final int cursor_color = ResourceIds.Drawable2.cursor_color;
		public static final int custom_info_bubble=ResourceIds.Drawable2.custom_info_bubble;
		public static final int default_header=ResourceIds.Drawable2.default_header;
		public static final int default_pic=ResourceIds.Drawable2.default_pic;
		public static final int dialog_shap=ResourceIds.Drawable2.dialog_shap;
		public static final int edittext_corner_bg=ResourceIds.Drawable2.edittext_corner_bg;
		public static final int ic_loading = ResourceIds.Drawable2.ic_loading ;
		public static final int ic_loading_2 = ResourceIds.Drawable2.ic_loading_2 ;
		public static final int ic_loading_3 = ResourceIds.Drawable2.ic_loading_3 ;
		public static final int icon_arrow_down=ResourceIds.Drawable2.icon_arrow_down;
		public static final int icon_progress=ResourceIds.Drawable2.icon_progress;
		public static final int image_default_progress=ResourceIds.Drawable2.image_default_progress;
		public static final int image_selected_icon=ResourceIds.Drawable2.image_selected_icon;
		public static final int image_unselected_icon=ResourceIds.Drawable2.image_unselected_icon;
		public static final int login_btn=ResourceIds.Drawable2.login_btn;
		public static final int login_login_nor=ResourceIds.Drawable2.login_login_nor;
		public static final int login_login_sel=ResourceIds.Drawable2.login_login_sel;
		public static final int login_pass=ResourceIds.Drawable2.login_pass;
		public static final int login_reg_nor=ResourceIds.Drawable2.login_reg_nor;
		public static final int login_reg_sel=ResourceIds.Drawable2.login_reg_sel;
		public static final int login_shadow_line=ResourceIds.Drawable2.login_shadow_line;
		public static final int main_search = ResourceIds.Drawable2.main_search ;
		public static final int mask = ResourceIds.Drawable2.mask ;
		public static final int msg_express_nor=ResourceIds.Drawable2.msg_express_nor;
		public static final int msg_express_sel=ResourceIds.Drawable2.msg_express_sel;
		public static final int msg_express_selector=ResourceIds.Drawable2.msg_express_selector;
		public static final int msg_other_new_selector=ResourceIds.Drawable2.msg_other_new_selector;
		public static final int msg_other_nor=ResourceIds.Drawable2.msg_other_nor;
		public static final int msg_other_nor_new=ResourceIds.Drawable2.msg_other_nor_new;
		public static final int msg_other_sel=ResourceIds.Drawable2.msg_other_sel;
		public static final int msg_other_selector=ResourceIds.Drawable2.msg_other_selector;
		public static final int new_bg_oranger_unenable = ResourceIds.Drawable2.new_bg_oranger_unenable;
		/**
		 * new_bg_pressed, new_bg_unenable and new_bg_unpressed also appear in Color2, where they
		 * are read from ResourceIds.Color2. The fields here come only from ResourceIds.Drawable2,
		 * so the two sets can be edited apart, and the class named at the call site picks which
		 * set is used.
		 */
		public static final int new_bg_pressed = ResourceIds.Drawable2.new_bg_pressed;
		public static final int new_bg_unenable = ResourceIds.Drawable2.new_bg_unenable;
		public static final int new_bg_unpressed = ResourceIds.Drawable2.new_bg_unpressed;
		public static final int new_btn_oranger_press = ResourceIds.Drawable2.new_btn_oranger_press;
		public static final int new_btn_selector = ResourceIds.Drawable2.new_btn_selector;
		public static final int notify_icon=ResourceIds.Drawable2.notify_icon;
		public static final int notify_small_icon=ResourceIds.Drawable2.notify_small_icon;
		public static final int operate_add=ResourceIds.Drawable2.operate_add;
		public static final int operate_reduce=ResourceIds.Drawable2.operate_reduce ;
		public static final int page_includer_nor=ResourceIds.Drawable2.page_includer_nor;
		public static final int page_includer_sel=ResourceIds.Drawable2.page_includer_sel;
		public static final int photo_select_selector=ResourceIds.Drawable2.photo_select_selector;
		public static final int photo_selector=ResourceIds.Drawable2.photo_selector;
		public static final int photo_selector_nor=ResourceIds.Drawable2.photo_selector_nor;
		public static final int photo_selector_sel=ResourceIds.Drawable2.photo_selector_sel;
		public static final int popup_btm_btn_normal=ResourceIds.Drawable2.popup_btm_btn_normal;
		public static final int popup_btm_btn_press=ResourceIds.Drawable2.popup_btm_btn_press;
		public static final int popup_btm_selector=ResourceIds.Drawable2.popup_btm_selector;
		public static final int popup_btn_normal=ResourceIds.Drawable2.popup_btn_normal;
		public static final int popup_btn_press=ResourceIds.Drawable2.popup_btn_press;
		public static final int popup_btn_selector=ResourceIds.Drawable2.popup_btn_selector;
		public static final int popup_top_btn_normal=ResourceIds.Drawable2.popup_top_btn_normal;
		public static final int popup_top_btn_press=ResourceIds.Drawable2.popup_top_btn_press;
		public static final int popup_top_selector=ResourceIds.Drawable2.popup_top_selector;
		public static final int progress_bar=ResourceIds.Drawable2.progress_bar;
		public static final int progressbar=ResourceIds.Drawable2.progressbar;
		public static final int qingchu=ResourceIds.Drawable2.qingchu;
		public static final int qrcode_scan_line=ResourceIds.Drawable2.qrcode_scan_line;
		public static final int radio_company_nor=ResourceIds.Drawable2.radio_company_nor;
		public static final int radio_company_sel=ResourceIds.Drawable2.radio_company_sel;
		public static final int radio_nor=ResourceIds.Drawable2.radio_nor;
		public static final int radio_sel=ResourceIds.Drawable2.radio_sel;
		public static final int radio_selector=ResourceIds.Drawable2.radio_selector;
		public static final int reg_bg_choose_company=ResourceIds.Drawable2.reg_bg_choose_company;
		public static final int reg_icon_key=ResourceIds.Drawable2.reg_icon_key;
		public static final int reg_icon_pass=ResourceIds.Drawable2.reg_icon_pass;
		public static final int reg_icon_phone=ResourceIds.Drawable2.reg_icon_phone;
		public static final int reg_setpic=ResourceIds.Drawable2.reg_setpic;
		public static final int resp_icon_phone=ResourceIds.Drawable2.resp_icon_phone;
		public static final int resp_icon_uname=ResourceIds.Drawable2.resp_icon_uname;
		public static final int resp_icon_writepad=ResourceIds.Drawable2.resp_icon_writepad;
		/**
		 * scan_btn_nor, scan_btn_sel and scan_btn_selector follow the same nor, sel, selector
		 * pattern as the checkbox, msg and photo groups. Each line is a separate copy with no
		 * check that the three still exist together in ResourceIds.Drawable2; a missing one shows
		 * up only as a compile error on its own line.
		 */
		public static final int scan_btn_nor=ResourceIds.Drawable2.scan_btn_nor;
		public static final int scan_btn_sel=ResourceIds.Drawable2.scan_btn_sel;
		public static final int scan_btn_selector=ResourceIds.Drawable2.scan_btn_selector;
		public static final int scan_code_edit = ResourceIds.Drawable2.scan_code_edit ;
		public static final int scan_right = ResourceIds.Drawable2.scan_right ;
		public static final int selector_tab=ResourceIds.Drawable2.selector_tab;
		public static final int shadow=ResourceIds.Drawable2.shadow;
		public static final int shape_bg = ResourceIds.Drawable2.shape_bg ;
		public static final int signture_icon=ResourceIds.Drawable2.signture_icon;
		public static final int slide_shawon = ResourceIds.Drawable2.slide_shawon ;
		public static final int status_close=ResourceIds.Drawable2.status_close;
		public static final int status_open=ResourceIds.Drawable2.status_open;
		public static final int switch_btn_bg_green=ResourceIds.Drawable2.switch_btn_bg_green;
		public static final int switch_btn_bg_white=ResourceIds.Drawable2.switch_btn_bg_white;
		public static final int switch_btn_normal=ResourceIds.Drawable2.switch_btn_normal;
		public static final int switch_btn_pressed=ResourceIds.Drawable2.switch_btn_pressed;
		public static final int switch_ic=ResourceIds.Drawable2.switch_ic;
		public static final int switch_log_selector=ResourceIds.Drawable2.switch_log_selector;
		public static final int switch_off=ResourceIds.Drawable2.switch_off;
		public static final int switch_on=ResourceIds.Drawable2.switch_on;
		public static final int switch_reg_selector=ResourceIds.Drawable2.switch_reg_selector;
		public static final int text_selector=ResourceIds.Drawable2.text_selector;
		public static final int title_over_shap_nor=ResourceIds.Drawable2.title_over_shap_nor;
		public static final int title_over_shap_sel=ResourceIds.Drawable2.title_over_shap_sel;
		public static final int trans = ResourceIds.Drawable2.trans ;
		public static final int upd_icon_msg=ResourceIds.Drawable2.upd_icon_msg;
		public static final int upd_icon_new=ResourceIds.Drawable2.upd_icon_new;
		public static final int upd_icon_pass=ResourceIds.Drawable2.upd_icon_pass;
		public static final int upd_phone_send=ResourceIds.Drawable2.upd_phone_send;
		public static final int user_icon_address=ResourceIds.Drawable2.user_icon_address;
		public static final int user_icon_card=ResourceIds.Drawable2.user_icon_card;
		/**
		 * user_icon_msg_dot comes before user_icon_msg, out of alphabetical order. Java
		 * initializes static fields in textual order, but no initializer in this class reads
		 * another field of the same class. Each line reads only ResourceIds, so reordering or
		 * sorting these lines changes no value.
		 */
		public static final int user_icon_msg_dot=ResourceIds.Drawable2.user_icon_msg_dot;
		public static final int user_icon_msg=ResourceIds.Drawable2.user_icon_msg;
		public static final int user_icon_name=ResourceIds.Drawable2.user_icon_name;
		public static final int user_icon_phone=ResourceIds.Drawable2.user_icon_phone;
		public static final int wheel_bg=ResourceIds.Drawable2.wheel_bg;
		public static final int wheel_bg_holo = ResourceIds.Drawable2.wheel_bg_holo;
		public static final int wheel_val=ResourceIds.Drawable2.wheel_val;
		public static final int wheel_val_holo = ResourceIds.Drawable2.wheel_val_holo;
		public static final int xlistview_arrow=ResourceIds.Drawable2.xlistview_arrow;
	}
	
	/**
	 * Layout2 copies ids from ResourceIds.Layout2 in the same one-line-per-name form as Drawable2.
	 * It is initialized separately from the other groups, so using a Layout2 field never triggers
	 * Drawable2 or Id2 initialization, unless the field is a compile-time constant, in which case
	 * no class initialization happens at all.
	 */
	public final static class Layout2 {
		public static final int app_msg = ResourceIds.Layout2.app_msg;
		public static final int basefragment = ResourceIds.Layout2.basefragment;
		public static final int batch_camera_scan = ResourceIds.Layout2.batch_camera_scan;
		public static final int batch_camera_titel = ResourceIds.Layout2.batch_camera_titel;
		public static final int camera_scan = ResourceIds.Layout2.camera_scan;
		public static final int camera_scan_title = ResourceIds.Layout2.camera_scan_title;
		public static final int capture = ResourceIds.Layout2.capture;
		public static final int capture_new = ResourceIds.Layout2.capture_new;
		public static final int city_holo_layout = ResourceIds.Layout2.city_holo_layout;
		public static final int peizai_camera_scan = ResourceIds.Layout2.peizai_camera_scan;
		/**
		 * count is an ordinary field copied from ResourceIds.Layout2.count, like its neighbours.
		 * It is not the number of entries in Layout2 and is not computed from the other fields.
		 */
		public static final int count = ResourceIds.Layout2.count;
		public static final int custom = ResourceIds.Layout2.custom;
		public static final int dialog_address_select = ResourceIds.Layout2.dialog_address_select;
		public static final int dialog_company = ResourceIds.Layout2.dialog_company;
		public static final int dialog_loading = ResourceIds.Layout2.dialog_loading;
		public static final int dialog_pic_show = ResourceIds.Layout2.dialog_pic_show;
		public static final int dialog_response = ResourceIds.Layout2.dialog_response;
		public static final int dialog_sendtime_select = ResourceIds.Layout2.dialog_sendtime_select;
		public static final int dialog_time_select = ResourceIds.Layout2.dialog_time_select;
		/**
		 * drawer_layout also exists in Id2, read there from ResourceIds.Id2.drawer_layout. The
		 * field here reads ResourceIds.Layout2.drawer_layout. Both compile wherever an int is
		 * expected, so swapping the qualifier gives no compile error and passes the other id.
		 */
		public static final int drawer_layout = ResourceIds.Layout2.drawer_layout;
		public static final int enter_title_layout = ResourceIds.Layout2.enter_title_layout;
		public static final int fragment_activity = ResourceIds.Layout2.fragment_activity;
		public static final int header_layout = ResourceIds.Layout2.header_layout;
		public static final int item_company = ResourceIds.Layout2.item_company;
		public static final int item_text_line = ResourceIds.Layout2.item_text_line;
		public static final int layout_notify = ResourceIds.Layout2.layout_notify;
		public static final int list_album_gridview = ResourceIds.Layout2.list_album_gridview;
		public static final int list_album_gridview_item = ResourceIds.Layout2.list_album_gridview_item;
		/**
		 * Id2.map shares this name but is read from ResourceIds.Id2.map. Qualified with Layout2,
		 * the value comes from ResourceIds.Layout2.map. The compiler cannot tell a layout id from
		 * a view id here, because both are plain int fields.
		 */
		public static final int map = ResourceIds.Layout2.map;
		public static final int notify = ResourceIds.Layout2.notify;
		public static final int page_msg_detail = ResourceIds.Layout2.page_msg_detail;
		public static final int page_web = ResourceIds.Layout2.page_web;
		public static final int peizai_title_layout = ResourceIds.Layout2.peizai_title_layout;
		public static final int photo_viewpage = ResourceIds.Layout2.photo_viewpage;
		public static final int publish_dialog = ResourceIds.Layout2.publish_dialog;
		public static final int response = ResourceIds.Layout2.response;
		public static final int send_scan = ResourceIds.Layout2.send_scan;
		public static final int slidemenu = ResourceIds.Layout2.slidemenu;
		public static final int store_camera_scan = ResourceIds.Layout2.store_camera_scan;
		public static final int store_camera_scan_bluetooth = ResourceIds.Layout2.store_camera_scan_bluetooth;
		public static final int sub_number_scan = ResourceIds.Layout2.sub_number_scan;
		/**
		 * title appears three times in related form: Layout2.title here from
		 * ResourceIds.Layout2.title, Id2.title from ResourceIds.Id2.title, and
		 * Styleable.CustomTitleBar_title from ResourceIds.Styleable. Each is a separate int, and
		 * only the qualifying class picks among them.
		 */
		public static final int title = ResourceIds.Layout2.title;
		public static final int title_and_xlist_top = ResourceIds.Layout2.title_and_xlist_top;
		public static final int waybill = ResourceIds.Layout2.waybill;
		public static final int xlistview_footer = ResourceIds.Layout2.xlistview_footer;
		public static final int xlistview_header = ResourceIds.Layout2.xlistview_header;
		public static final int xlistview_header_new = ResourceIds.Layout2.xlistview_header_new;
	}
	
	/**
	 * Id2 holds view ids copied from ResourceIds, in the same form as the other groups. With about
	 * one hundred and sixty fields it is the largest group. As with every other group, its class
	 * initializer reads each source field once, and after that the values never change.
	 */
	public final static class Id2 {
		public static final int address_city = ResourceIds.Id2.address_city;
		public static final int address_county = ResourceIds.Id2.address_county;
		public static final int address_province = ResourceIds.Id2.address_province;
		public static final int address_sel_sure = ResourceIds.Id.address_sel_sure;
		public static final int badge = ResourceIds.Id2.badge;
		public static final int batch_capture_listview = ResourceIds.Id2.batch_capture_listview;
		public static final int batch_ll = ResourceIds.Id2.batch_ll;
		public static final int batch_sure_complete = ResourceIds.Id2.batch_sure_complete;
		public static final int batch_top_money_num = ResourceIds.Id2.batch_top_money_num;
		public static final int batch_top_pay_type = ResourceIds.Id2.batch_top_pay_type;
		public static final int batch_top_who = ResourceIds.Id2.batch_top_who;
		public static final int batch_upload_again = ResourceIds.Id2.batch_upload_again;
		/**
		 * both, bottom, left, middle, right and none are plain int fields like the rest of Id2,
		 * each copied from the ResourceIds.Id2 field of the same name. They are not an enumeration
		 * and carry no order or relation among themselves here.
		 */
		public static final int both = ResourceIds.Id2.both;
		public static final int bottom = ResourceIds.Id2.bottom;
		public static final int bottom_btn = ResourceIds.Id2.bottom_btn;
		public static final int bottom_line = ResourceIds.Id2.bottom_line;
		public static final int bottom_ll = ResourceIds.Id2.bottom_ll;
		public static final int bottom_total_ly = ResourceIds.Id2.bottom_total_ly;
		public static final int btn_cancel = ResourceIds.Id2.btn_cancel;
		public static final int btn_getFrom_camera = ResourceIds.Id2.btn_getFrom_camera;
		public static final int btn_getFrom_gallery = ResourceIds.Id2.btn_getFrom_gallery;
		public static final int camera_bottom_fail = ResourceIds.Id2.camera_bottom_fail;
		public static final int camera_bottom_rep = ResourceIds.Id2.camera_bottom_rep;
		public static final int camera_bottom_sure = ResourceIds.Id2.camera_bottom_sure;
		public static final int camera_courier = ResourceIds.Id2.camera_courier;
		public static final int camera_right_qiehuan = ResourceIds.Id2.camera_right_qiehuan;
		public static final int camera_right_shuru = ResourceIds.Id2.camera_right_shuru;
		public static final int capture_bottom = ResourceIds.Id2.capture_bottom;
		public static final int capture_container = ResourceIds.Id2.capture_container;
		public static final int capture_crop_view = ResourceIds.Id2.capture_crop_view;
		public static final int capture_listview = ResourceIds.Id2.capture_listview;
		public static final int capture_mask_bottom = ResourceIds.Id2.capture_mask_bottom;
		public static final int capture_mask_left = ResourceIds.Id2.capture_mask_left;
		public static final int capture_mask_right = ResourceIds.Id2.capture_mask_right;
		public static final int capture_mask_top = ResourceIds.Id2.capture_mask_top;
		public static final int capture_preview = ResourceIds.Id2.capture_preview;
		public static final int capture_scan_line = ResourceIds.Id2.capture_scan_line;
		public static final int capture_submmit = ResourceIds.Id2.capture_submmit;
		public static final int capture_toast = ResourceIds.Id2.capture_toast;
		public static final int city_name = ResourceIds.Id2.city_name;
		public static final int commit = ResourceIds.Id2.commit;
		public static final int company_checkbtn = ResourceIds.Id2.company_checkbtn;
		public static final int company_text = ResourceIds.Id2.company_text;
		public static final int content = ResourceIds.Id2.content;
		public static final int count_textView01 = ResourceIds.Id2.count_textView01;
		public static final int count_weight_add = ResourceIds.Id2.count_weight_add;
		public static final int count_weight_reduce = ResourceIds.Id2.count_weight_reduce;
		public static final int count_weight_text = ResourceIds.Id2.count_weight_text;
		public static final int courier_batch_top_linear = ResourceIds.Id2.courier_batch_top_linear;
		public static final int courier_name = ResourceIds.Id2.courier_name;
		public static final int day_add_up = ResourceIds.Id2.day_add_up;
		public static final int device_linear = ResourceIds.Id2.device_linear;
		public static final int dialog_pic_back = ResourceIds.Id2.dialog_pic_back;
		public static final int dialog_pic_delete = ResourceIds.Id2.dialog_pic_delete;
		public static final int dialog_pic_last = ResourceIds.Id2.dialog_pic_last;
		public static final int dialog_pic_next = ResourceIds.Id2.dialog_pic_next;
		public static final int dialog_pic_showImg = ResourceIds.Id2.dialog_pic_showImg;
		public static final int dialog_sendDay = ResourceIds.Id2.dialog_sendDay;
		public static final int dialog_sendHour = ResourceIds.Id2.dialog_sendHour;
		public static final int dialog_view = ResourceIds.Id2.dialog_view;
		public static final int dismiss = ResourceIds.Id2.dismiss;
		public static final int drawer_layout = ResourceIds.Id2.drawer_layout;
		public static final int etWeight = ResourceIds.Id2.etWeight;
		public static final int express_company = ResourceIds.Id2.express_company;
		public static final int express_company_selSure = ResourceIds.Id2.express_company_selSure;
		/**
		 * floats and integer, at 311, are field names only. Both are int copies from
		 * ResourceIds.Id2 and have nothing to do with Java number types.
		 */
		public static final int floats = ResourceIds.Id2.floats;
		public static final int fragment_center = ResourceIds.Id2.fragment_center;
		public static final int fragment_left = ResourceIds.Id2.fragment_left;
		public static final int fragment_right = ResourceIds.Id2.fragment_right;
		public static final int handle_linear = ResourceIds.Id2.handle_linear;
		public static final int handle_send = ResourceIds.Id2.handle_send;
		public static final int ibLeft = ResourceIds.Id2.ibLeft;
		public static final int ibRight = ResourceIds.Id2.ibRight;
		public static final int img = ResourceIds.Id2.img;
		public static final int input_order_contanier = ResourceIds.Id2.input_order_contanier;
		public static final int input_order_et = ResourceIds.Id2.input_order_et;
		public static final int input_order_sure = ResourceIds.Id2.input_order_sure;
		public static final int integer = ResourceIds.Id2.integer;
		public static final int left = ResourceIds.Id2.left;
		public static final int llDriver = ResourceIds.Id2.llDriver;
		public static final int llNextStation = ResourceIds.Id2.llNextStation;
		public static final int llWeight = ResourceIds.Id2.llWeight;
		public static final int map = ResourceIds.Id2.map;
		public static final int mdActiveViewPosition = ResourceIds.Id2.mdActiveViewPosition;
		public static final int mdContent = ResourceIds.Id2.mdContent;
		public static final int mdMenu = ResourceIds.Id2.mdMenu;
		/**
		 * md__content, with two underscores, and mdContent, at 318, are different identifiers read
		 * from different ResourceIds.Id2 fields. The same holds for md__menu against mdMenu, and
		 * md__drawer has no single-word twin. Misspelling one as the other still compiles and
		 * selects the other id.
		 */
		public static final int md__content = ResourceIds.Id2.md__content;
		public static final int md__drawer = ResourceIds.Id2.md__drawer;
		public static final int md__menu = ResourceIds.Id2.md__menu;
		public static final int middle = ResourceIds.Id2.middle;
		public static final int none = ResourceIds.Id2.none;
		public static final int notify_image = ResourceIds.Id2.notify_image;
		public static final int notify_message = ResourceIds.Id2.notify_message;
		public static final int notify_notify_layout = ResourceIds.Id2.notify_notify_layout;
		public static final int notify_text = ResourceIds.Id2.notify_text;
		public static final int number_input_edit = ResourceIds.Id2.number_input_edit;
		public static final int number_input_edit_handle = ResourceIds.Id2.number_input_edit_handle;
		public static final int number_list = ResourceIds.Id2.number_list;
		public static final int out_name = ResourceIds.Id2.out_name;
		public static final int photo_cover_view = ResourceIds.Id2.photo_cover_view;
		public static final int photo_gridview = ResourceIds.Id2.photo_gridview;
		public static final int photo_img_view = ResourceIds.Id2.photo_img_view;
		public static final int photo_select = ResourceIds.Id2.photo_select;
		public static final int photo_view_pager = ResourceIds.Id2.photo_view_pager;
		public static final int pop_layout = ResourceIds.Id2.pop_layout;
		public static final int primaryMenu = ResourceIds.Id2.primaryMenu;
		public static final int reg_linkWebView = ResourceIds.Id2.reg_linkWebView;
		public static final int resp_commit = ResourceIds.Id2.resp_commit;
		public static final int resp_inputResp = ResourceIds.Id2.resp_inputResp;
		public static final int resp_input_phone = ResourceIds.Id2.resp_input_phone;
		public static final int resp_input_userName = ResourceIds.Id2.resp_input_userName;
		public static final int resp_respType = ResourceIds.Id2.resp_respType;
		public static final int resp_response = ResourceIds.Id2.resp_response;
		public static final int resp_textview01 = ResourceIds.Id2.resp_textview01;
		public static final int resp_textview02 = ResourceIds.Id2.resp_textview02;
		public static final int response_sel_sure = ResourceIds.Id2.response_sel_sure;
		/**
		 * Array2.response_type has the same name but is read from ResourceIds.Array2. The field
		 * here reads ResourceIds.Id2. Both are plain ints, so the qualifier at the call site is
		 * the only thing deciding which one is used.
		 */
		public static final int response_type = ResourceIds.Id2.response_type;
		public static final int reveal = ResourceIds.Id2.reveal;
		public static final int right = ResourceIds.Id2.right;
		public static final int rlTitle = ResourceIds.Id2.rlTitle;
		public static final int scan_code_shanguang = ResourceIds.Id2.scan_code_shanguang;
		public static final int scan_linear = ResourceIds.Id2.scan_linear;
		public static final int secondaryMenu = ResourceIds.Id2.secondaryMenu;
		public static final int slideMenu = ResourceIds.Id2.slideMenu;
		public static final int sm_batch_top = ResourceIds.Id2.sm_batch_top;
		public static final int snippet = ResourceIds.Id2.snippet;
		public static final int text = ResourceIds.Id2.text;
		public static final int text1 = ResourceIds.Id2.text1;
		public static final int this_num = ResourceIds.Id2.this_num;
		public static final int this_reset = ResourceIds.Id2.this_reset;
		public static final int tipTextView = ResourceIds.Id2.tipTextView;
		/**
		 * Besides Layout2.title, Id2 itself has title_center, title_id_center, title_left,
		 * title_id_left and title_id_right, each a separate copy. Similar names give no link
		 * between them, so changing one does not change the others.
		 */
		public static final int title = ResourceIds.Id2.title;
		public static final int title_and_xlist_top_text_tv = ResourceIds.Id2.title_and_xlist_top_text_tv;
		public static final int title_bottom_line = ResourceIds.Id2.title_bottom_line;
		public static final int title_center = ResourceIds.Id2.title_center;
		public static final int title_id_center = ResourceIds.Id2.title_id_center;
		public static final int title_id_left = ResourceIds.Id2.title_id_left;
		public static final int title_id_right = ResourceIds.Id2.title_id_right;
		public static final int title_left = ResourceIds.Id2.title_left;
		public static final int total = ResourceIds.Id2.total;
		public static final int total_c = ResourceIds.Id2.total_c;
		public static final int tv = ResourceIds.Id2.tv;
		public static final int tvBlueTooth = ResourceIds.Id2.tvBlueTooth;
		public static final int tvClearWeight = ResourceIds.Id2.tvClearWeight;
		public static final int tvDriver = ResourceIds.Id2.tvDriver;
		public static final int tvLeft = ResourceIds.Id2.tvLeft;
		public static final int tvNextStation = ResourceIds.Id2.tvNextStation;
		public static final int tvRight = ResourceIds.Id2.tvRight;
		public static final int tvTitle = ResourceIds.Id2.tvTitle;
		public static final int tvTotalCMoney = ResourceIds.Id2.tvTotalCMoney;
		public static final int tv_batch_peizai = ResourceIds.Id2.tv_batch_peizai;
		public static final int upload_fail_show_tv = ResourceIds.Id2.upload_fail_show_tv;
		public static final int upload_fail_tv = ResourceIds.Id2.upload_fail_tv;
		public static final int upload_fail_tv_linear = ResourceIds.Id2.upload_fail_tv_linear;
		/**
		 * waybill_center, waybill_title_showIext and waybill_title_showImg are copied from
		 * ResourceIds.Id2 under exactly these spellings. The names on both sides must stay
		 * identical character for character, including case, or this line stops compiling.
		 */
		public static final int waybill_center = ResourceIds.Id2.waybill_center;
		public static final int waybill_title_showIext = ResourceIds.Id2.waybill_title_showIext;
		public static final int waybill_title_showImg = ResourceIds.Id2.waybill_title_showImg;
		/**
		 * The xlistview_footer_ and xlistview_header_ ids, down to the end of Id2, are separate
		 * copies like every other line. Layout2 also has xlistview_footer, xlistview_header and
		 * xlistview_header_new, and Strings has xlistview_ hint texts. Those are fields of other
		 * groups with their own sources.
		 */
		public static final int xlistview_footer_content = ResourceIds.Id2.xlistview_footer_content;
		public static final int xlistview_footer_hint_textview = ResourceIds.Id2.xlistview_footer_hint_textview;
		public static final int xlistview_footer_progressbar = ResourceIds.Id2.xlistview_footer_progressbar;
		public static final int xlistview_header_arrow = ResourceIds.Id2.xlistview_header_arrow;
		public static final int xlistview_header_content = ResourceIds.Id2.xlistview_header_content;
		public static final int xlistview_header_hint_textview = ResourceIds.Id2.xlistview_header_hint_textview;
		public static final int xlistview_header_progressbar = ResourceIds.Id2.xlistview_header_progressbar;
		public static final int xlistview_header_text = ResourceIds.Id2.xlistview_header_text;
		public static final int xlistview_header_time = ResourceIds.Id2.xlistview_header_time;
	}
	
	/**
	 * Color2 copies color resource ids from ResourceIds.Color2. Besides a block of app-specific
	 * names, it holds a long alphabetical run of named colors, from aliceblue to yellow. The empty
	 * line after the class header, and the one before popup_back_pressed further down, have no
	 * effect.
	 */
	public final static class Color2 {

		public static final int actionBar_backColor=ResourceIds.Color2.actionBar_backColor;
		public static final int actionBar_btnNor=ResourceIds.Color2.actionBar_btnNor;
		public static final int actionBar_btnSel=ResourceIds.Color2.actionBar_btnSel;
		public static final int alert=ResourceIds.Color2.alert;
		public static final int aliceblue=ResourceIds.Color2.aliceblue;
		public static final int antiquewhite=ResourceIds.Color2.antiquewhite;
		public static final int app_btnTextColor=ResourceIds.Color2.app_btnTextColor;
		public static final int app_textColor=ResourceIds.Color2.app_textColor;
		public static final int aqua=ResourceIds.Color2.aqua;
		public static final int aquamarine=ResourceIds.Color2.aquamarine;
		public static final int azure=ResourceIds.Color2.azure;
		public static final int back_layout_photo=ResourceIds.Color2.back_layout_photo;
		public static final int back_view_photo=ResourceIds.Color2.back_view_photo;
		public static final int background_color=ResourceIds.Color2.background_color;
		public static final int beige=ResourceIds.Color2.beige;
		public static final int bg_btn_accept_color=ResourceIds.Color2.bg_btn_accept_color;
		public static final int bg_btn_blue_color=ResourceIds.Color2.bg_btn_blue_color;
		public static final int bg_btn_refuse_color=ResourceIds.Color2.bg_btn_refuse_color;
		public static final int bg_page_default=ResourceIds.Color2.bg_page_default;
		public static final int bisque=ResourceIds.Color2.bisque;
		public static final int black=ResourceIds.Color2.black;
		public static final int blanchedalmond=ResourceIds.Color2.blanchedalmond;
		public static final int blue=ResourceIds.Color2.blue;
		public static final int blueviolet=ResourceIds.Color2.blueviolet;
		public static final int brown=ResourceIds.Color2.brown;
		public static final int burlywood=ResourceIds.Color2.burlywood;
		public static final int cadetblue=ResourceIds.Color2.cadetblue;
		public static final int chartreuse=ResourceIds.Color2.chartreuse;
		public static final int chocolate=ResourceIds.Color2.chocolate;
		public static final int colorStyle=ResourceIds.Color2.colorStyle;
		public static final int colorStyleDisable=ResourceIds.Color2.colorStyleDisable;
		public static final int colorStylePressed=ResourceIds.Color2.colorStylePressed;
		public static final int confirm=ResourceIds.Color2.confirm;
		public static final int coral=ResourceIds.Color2.coral;
		public static final int cornflowerblue=ResourceIds.Color2.cornflowerblue;
		public static final int cornsilk=ResourceIds.Color2.cornsilk;
		public static final int crimson=ResourceIds.Color2.crimson;
		public static final int cyan=ResourceIds.Color2.cyan;
		public static final int darkblue=ResourceIds.Color2.darkblue;
		public static final int darkcyan=ResourceIds.Color2.darkcyan;
		public static final int darkgoldenrod=ResourceIds.Color2.darkgoldenrod;
		/**
		 * darkgray and darkgrey are two fields with two sources in ResourceIds.Color2, as are
		 * dimgray and dimgrey, gray and grey, lightgray and lightgrey, and the slategray and
		 * slategrey pairs. Nothing in this class makes either spelling follow the other.
		 */
		public static final int darkgray=ResourceIds.Color2.darkgray;
		public static final int darkgreen=ResourceIds.Color2.darkgreen;
		public static final int darkgrey=ResourceIds.Color2.darkgrey;
		public static final int darkkhaki=ResourceIds.Color2.darkkhaki;
		public static final int darkmagenta=ResourceIds.Color2.darkmagenta;
		public static final int darkolivegreen=ResourceIds.Color2.darkolivegreen;
		public static final int darkorange=ResourceIds.Color2.darkorange;
		public static final int darkorchid=ResourceIds.Color2.darkorchid;
		public static final int darkred=ResourceIds.Color2.darkred;
		public static final int darksalmon=ResourceIds.Color2.darksalmon;
		public static final int darkseagreen=ResourceIds.Color2.darkseagreen;
		public static final int darkslateblue=ResourceIds.Color2.darkslateblue;
		public static final int darkslategray=ResourceIds.Color2.darkslategray;
		public static final int darkslategrey=ResourceIds.Color2.darkslategrey;
		public static final int darkturquoise=ResourceIds.Color2.darkturquoise;
		public static final int darkviolet=ResourceIds.Color2.darkviolet;
		public static final int deeppink=ResourceIds.Color2.deeppink;
		public static final int deepskyblue=ResourceIds.Color2.deepskyblue;
		public static final int dimgray=ResourceIds.Color2.dimgray;
		public static final int dimgrey=ResourceIds.Color2.dimgrey;
		public static final int dodgerblue=ResourceIds.Color2.dodgerblue;
		public static final int firebrick=ResourceIds.Color2.firebrick;
		public static final int floralwhite=ResourceIds.Color2.floralwhite;
		public static final int forestgreen=ResourceIds.Color2.forestgreen;
		public static final int fuchsia=ResourceIds.Color2.fuchsia;
		public static final int gainsboro=ResourceIds.Color2.gainsboro;
		public static final int ghostwhite=ResourceIds.Color2.ghostwhite;
		public static final int gold=ResourceIds.Color2.gold;
		public static final int goldenrod=ResourceIds.Color2.goldenrod;
		public static final int gray=ResourceIds.Color2.gray;
		public static final int green=ResourceIds.Color2.green;
		public static final int greenyellow=ResourceIds.Color2.greenyellow;
		public static final int grey=ResourceIds.Color2.grey;
		public static final int greytran=ResourceIds.Color2.greytran;
		public static final int honeydew=ResourceIds.Color2.honeydew;
		public static final int hotpink=ResourceIds.Color2.hotpink;
		public static final int indianred=ResourceIds.Color2.indianred;
		public static final int indigo=ResourceIds.Color2.indigo;
		public static final int info=ResourceIds.Color2.info;
		public static final int ivory=ResourceIds.Color2.ivory;
		public static final int khaki=ResourceIds.Color2.khaki;
		public static final int lavender=ResourceIds.Color2.lavender;
		public static final int lavenderblush=ResourceIds.Color2.lavenderblush;
		public static final int lawngreen=ResourceIds.Color2.lawngreen;
		public static final int lemonchiffon=ResourceIds.Color2.lemonchiffon;
		public static final int lightblue=ResourceIds.Color2.lightblue;
		public static final int lightcoral=ResourceIds.Color2.lightcoral;
		public static final int lightcyan=ResourceIds.Color2.lightcyan;
		public static final int lightgoldenrodyellow=ResourceIds.Color2.lightgoldenrodyellow;
		public static final int lightgray=ResourceIds.Color2.lightgray;
		public static final int lightgreen=ResourceIds.Color2.lightgreen;
		public static final int lightgrey=ResourceIds.Color2.lightgrey;
		/**
		 * lightgrey1 is a field of its own next to lightgrey, copied from
		 * ResourceIds.Color2.lightgrey1. The trailing digit is part of the name, not an index into
		 * a set.
		 */
		public static final int lightgrey1=ResourceIds.Color2.lightgrey1;
		public static final int lightpink=ResourceIds.Color2.lightpink;
		public static final int lightsalmon=ResourceIds.Color2.lightsalmon;
		public static final int lightseagreen=ResourceIds.Color2.lightseagreen;
		public static final int lightskyblue=ResourceIds.Color2.lightskyblue;
		public static final int lightslategray=ResourceIds.Color2.lightslategray;
		public static final int lightslategrey=ResourceIds.Color2.lightslategrey;
		public static final int lightsteelblue=ResourceIds.Color2.lightsteelblue;
		public static final int lightyellow=ResourceIds.Color2.lightyellow;
		public static final int lime=ResourceIds.Color2.lime;
		public static final int limegreen=ResourceIds.Color2.limegreen;
		public static final int linen=ResourceIds.Color2.linen;
		public static final int magenta=ResourceIds.Color2.magenta;
		public static final int maroon=ResourceIds.Color2.maroon;
		/**
		 * md__defaultBackground, with two underscores, is read from ResourceIds.Color2 under that
		 * exact spelling. It is independent of the md__ and md-prefixed ids in Id2.
		 */
		public static final int md__defaultBackground=ResourceIds.Color2.md__defaultBackground;
		public static final int mediumaquamarine=ResourceIds.Color2.mediumaquamarine;
		public static final int mediumblue=ResourceIds.Color2.mediumblue;
		public static final int mediumorchid=ResourceIds.Color2.mediumorchid;
		public static final int mediumpurple=ResourceIds.Color2.mediumpurple;
		public static final int mediumseagreen=ResourceIds.Color2.mediumseagreen;
		public static final int mediumslateblue=ResourceIds.Color2.mediumslateblue;
		public static final int mediumspringgreen=ResourceIds.Color2.mediumspringgreen;
		public static final int mediumturquoise=ResourceIds.Color2.mediumturquoise;
		public static final int mediumvioletred=ResourceIds.Color2.mediumvioletred;
		public static final int midnightblue=ResourceIds.Color2.midnightblue;
		public static final int mintcream=ResourceIds.Color2.mintcream;
		public static final int mistyrose=ResourceIds.Color2.mistyrose;
		public static final int moccasin=ResourceIds.Color2.moccasin;
		public static final int navajowhite=ResourceIds.Color2.navajowhite;
		public static final int navy=ResourceIds.Color2.navy;
		public static final int new_background=ResourceIds.Color2.new_background;
		/**
		 * new_bg_pressed, new_bg_unenable and new_bg_unpressed here read ResourceIds.Color2, while
		 * the Drawable2 fields of the same names read ResourceIds.Drawable2. The qualifying class
		 * decides whether a color id or a drawable id reaches the caller.
		 */
		public static final int new_bg_pressed=ResourceIds.Color2.new_bg_pressed;
		public static final int new_bg_unenable=ResourceIds.Color2.new_bg_unenable;
		public static final int new_bg_unpressed=ResourceIds.Color2.new_bg_unpressed;
		public static final int new_line_bg=ResourceIds.Color2.new_line_bg;
		public static final int new_title_background=ResourceIds.Color2.new_title_background;
		public static final int oldlace=ResourceIds.Color2.oldlace;
		public static final int olive=ResourceIds.Color2.olive;
		public static final int olivedrab=ResourceIds.Color2.olivedrab;
		/**
		 * orage_bg_default, orage_bg_pressed and orage_bg_unenable are separate from orange at
		 * 539. Each is read from its own ResourceIds.Color2 field under exactly this spelling.
		 */
		public static final int orage_bg_default=ResourceIds.Color2.orage_bg_default;
		public static final int orage_bg_pressed=ResourceIds.Color2.orage_bg_pressed;
		public static final int orage_bg_unenable=ResourceIds.Color2.orage_bg_unenable;
		public static final int orange=ResourceIds.Color2.orange;
		public static final int orangered=ResourceIds.Color2.orangered;
		public static final int orchid=ResourceIds.Color2.orchid;
		public static final int order_word_bg_2=ResourceIds.Color2.order_word_bg_2;
		public static final int palegoldenrod=ResourceIds.Color2.palegoldenrod;
		public static final int palegreen=ResourceIds.Color2.palegreen;
		public static final int paleturquoise=ResourceIds.Color2.paleturquoise;
		public static final int palevioletred=ResourceIds.Color2.palevioletred;
		public static final int papayawhip=ResourceIds.Color2.papayawhip;
		public static final int peachpuff=ResourceIds.Color2.peachpuff;
		public static final int peru=ResourceIds.Color2.peru;
		public static final int photo_btm_black=ResourceIds.Color2.photo_btm_black;
		public static final int pink=ResourceIds.Color2.pink;
		public static final int plum=ResourceIds.Color2.plum;
		public static final int popup_back_normal=ResourceIds.Color2.popup_back_normal;

		public static final int popup_back_pressed=ResourceIds.Color2.popup_back_pressed;
		public static final int popup_text_color=ResourceIds.Color2.popup_text_color;
		/**
		 * possible_result_points and the result_ fields are copied like any other color id. The
		 * viewfinder_frame, viewfinder_laser and viewfinder_mask fields below them are also plain
		 * copies, and nothing here groups them or checks that they are defined together.
		 */
		public static final int possible_result_points=ResourceIds.Color2.possible_result_points;
		public static final int powderblue=ResourceIds.Color2.powderblue;
		public static final int purple=ResourceIds.Color2.purple;
		public static final int red=ResourceIds.Color2.red;
		public static final int result_image_border=ResourceIds.Color2.result_image_border;
		public static final int result_minor_text=ResourceIds.Color2.result_minor_text;
		public static final int result_points=ResourceIds.Color2.result_points;
		public static final int result_text=ResourceIds.Color2.result_text;
		public static final int result_view=ResourceIds.Color2.result_view;
		public static final int rosybrown=ResourceIds.Color2.rosybrown;
		public static final int royalblue=ResourceIds.Color2.royalblue;
		public static final int saddlebrown=ResourceIds.Color2.saddlebrown;
		public static final int salmon=ResourceIds.Color2.salmon;
		public static final int sandybrown=ResourceIds.Color2.sandybrown;
		public static final int seagreen=ResourceIds.Color2.seagreen;
		public static final int seashell=ResourceIds.Color2.seashell;
		public static final int sienna=ResourceIds.Color2.sienna;
		public static final int silver=ResourceIds.Color2.silver;
		public static final int skyblue=ResourceIds.Color2.skyblue;
		public static final int slateblue=ResourceIds.Color2.slateblue;
		public static final int slategray=ResourceIds.Color2.slategray;
		public static final int slategrey=ResourceIds.Color2.slategrey;
		public static final int snow=ResourceIds.Color2.snow;
		public static final int springgreen=ResourceIds.Color2.springgreen;
		public static final int steelblue=ResourceIds.Color2.steelblue;
		public static final int store_fail_blue=ResourceIds.Color2.store_fail_blue;
		public static final int tab_selected_bg=ResourceIds.Color2.tab_selected_bg;
		public static final int tan=ResourceIds.Color2.tan;
		public static final int teal=ResourceIds.Color2.teal;
		public static final int text_black=ResourceIds.Color2.text_black;
		public static final int text_color=ResourceIds.Color2.text_color;
		public static final int thistle=ResourceIds.Color2.thistle;
		public static final int title_text_color=ResourceIds.Color2.title_text_color;
		public static final int tomato=ResourceIds.Color2.tomato;
		public static final int transparent=ResourceIds.Color2.transparent;
		public static final int turquoise=ResourceIds.Color2.turquoise;
		public static final int upd_phone_editColor=ResourceIds.Color2.upd_phone_editColor;
		public static final int viewfinder_frame=ResourceIds.Color2.viewfinder_frame;
		public static final int viewfinder_laser=ResourceIds.Color2.viewfinder_laser;
		public static final int viewfinder_mask=ResourceIds.Color2.viewfinder_mask;
		public static final int violet=ResourceIds.Color2.violet;
		public static final int wheat=ResourceIds.Color2.wheat;
		public static final int white=ResourceIds.Color2.white;
		public static final int whitesmoke=ResourceIds.Color2.whitesmoke;
		public static final int yellow=ResourceIds.Color2.yellow;
	}
	
	/**
	 * Raw keeps a name without the 2 suffix, and its source is ResourceIds.MiscIds, not a
	 * ResourceIds class called Raw. To trace or rename one of these five fields, look in MiscIds.
	 * A matching field must stay there for each line to compile.
	 */
	public final static class Raw {
		/**
		 * beep, in_house, office, order_message and out_house are copied one by one from
		 * ResourceIds.MiscIds. As with the other groups, Raw is initialized only when one of its
		 * non-constant fields is first used.
		 */
		public static final int beep=ResourceIds.MiscIds.beep;
		public static final int in_house = ResourceIds.MiscIds.in_house ;
		public static final int office=ResourceIds.MiscIds.office;
		public static final int order_message=ResourceIds.MiscIds.order_message;
		public static final int out_house=ResourceIds.MiscIds.out_house;
	}

	/**
	 * Array2 copies ids from ResourceIds.Array2. Each field is a single int, not a Java array,
	 * despite the group name. Styleable is the only group here that declares int[] fields.
	 */
	public final static class Array2{
		public static final int array_getPhoto=ResourceIds.Array2.array_getPhoto;
		public static final int express_refuse_recv_cause = ResourceIds.Array2.express_refuse_recv_cause ;
		public static final int express_refuse_sign_cause = ResourceIds.Array2.express_refuse_sign_cause ;
		public static final int goodType = ResourceIds.Array2.goodType ;
		/**
		 * The space before the semicolon and the trailing space on this line do not affect the
		 * field.
		 */
		public static final int orderStatus = ResourceIds.Array2.orderStatus ; 
		public static final int payment_entries = ResourceIds.Array2.payment_entries ;
		public static final int payment_sendTime = ResourceIds.Array2.payment_sendTime ;
		public static final int payType = ResourceIds.Array2.payType ;
		/**
		 * response_type here reads ResourceIds.Array2. Id2.response_type reads ResourceIds.Id2.
		 * Code that fills a view with the entries uses both, each from its own group, and mixing
		 * up the two qualifiers still compiles.
		 */
		public static final int response_type = ResourceIds.Array2.response_type ;
	}
	/**
	 * Strings copies ids from ResourceIds.StringIds, a source name that differs from the group
	 * name. Its fields are indented with spaces, while the other groups use tabs. The closing
	 * brace of Strings is followed by a semicolon, which Java accepts as an empty declaration
	 * inside AppResources and which has no effect.
	 */
	public final static class Strings {
        public static final int action_downloader=ResourceIds.StringIds.action_downloader;
        public static final int action_picture_gallery = ResourceIds.StringIds.action_picture_gallery;
        public static final int action_service_delete = ResourceIds.StringIds.action_service_delete ;
        public static final int addresses_add = ResourceIds.StringIds.addresses_add;
        public static final int addresses_add_receiver =ResourceIds.StringIds.addresses_add_receiver;
        public static final int addresses_add_sender = ResourceIds.StringIds.addresses_add_sender;
        public static final int addresses_over = ResourceIds.StringIds.addresses_over;
        public static final int addresses_receiver =ResourceIds.StringIds.addresses_receiver;
        public static final int addresses_send = ResourceIds.StringIds.addresses_send;
        public static final int addresses_setDefaultAddress=ResourceIds.StringIds.addresses_setDefaultAddress;
        /**
         * app_back here reads ResourceIds.StringIds.app_back. Drawable2.app_back reads
         * ResourceIds.Drawable2.app_back. The two share a name and nothing else.
         */
        public static final int app_back = ResourceIds.StringIds.app_back;
        public static final int app_card_bank = ResourceIds.StringIds.app_card_bank;
        public static final int app_card_lastNo = ResourceIds.StringIds.app_card_lastNo;
        public static final int app_delete = ResourceIds.StringIds.app_delete;
        public static final int app_exit = ResourceIds.StringIds.app_exit;
        public static final int app_input_account =ResourceIds.StringIds.app_input_account;
        public static final int app_input_id = ResourceIds.StringIds.app_input_id;
        public static final int app_input_linkType = ResourceIds.StringIds.app_input_linkType;
        public static final int app_input_newpass = ResourceIds.StringIds.app_input_newpass;
        public static final int app_input_pass = ResourceIds.StringIds.app_input_pass;
        public static final int app_input_phone = ResourceIds.StringIds.app_input_phone;
        public static final int app_input_repass = ResourceIds.StringIds.app_input_repass;
        public static final int app_input_response = ResourceIds.StringIds.app_input_response;
        public static final int app_input_smsCode = ResourceIds.StringIds.app_input_smsCode;
        public static final int app_input_uname = ResourceIds.StringIds.app_input_uname;
        public static final int app_input_userName = ResourceIds.StringIds.app_input_userName;
        public static final int app_linkArea = ResourceIds.StringIds.app_linkArea;
        public static final int app_linkMan = ResourceIds.StringIds.app_linkMan;
        public static final int app_linkType = ResourceIds.StringIds.app_linkType;
        public static final int app_name = ResourceIds.StringIds.app_name;
        public static final int app_particular =ResourceIds.StringIds.app_particular;
        public static final int app_select =ResourceIds.StringIds.app_select;
        public static final int app_select_addressArea = ResourceIds.StringIds.app_select_addressArea;
        public static final int app_select_addressParcular =ResourceIds.StringIds.app_select_addressParcular;
        public static final int app_send =ResourceIds.StringIds.app_send;
        public static final int app_update = ResourceIds.StringIds.app_update;
        /**
         * cache, data, dbName, host_ip and parentPath are string ids copied like the display texts
         * around them. The field holds only the id, so the configured text is obtained by
         * resolving the id at run time, and editing that text does not touch this line.
         */
        public static final int cache = ResourceIds.StringIds.cache;
        public static final int card_cardName = ResourceIds.StringIds.card_cardName;
        public static final int card_cardNo = ResourceIds.StringIds.card_cardNo;
        public static final int card_selectBank = ResourceIds.StringIds.card_selectBank;
        public static final int company =ResourceIds.StringIds.company;
        public static final int contact_phone = ResourceIds.StringIds.contact_phone;
        public static final int data = ResourceIds.StringIds.data;
        public static final int dbName = ResourceIds.StringIds.dbName;
        public static final int dialog_cannel = ResourceIds.StringIds.dialog_cannel;
        public static final int dialog_connectAgain = ResourceIds.StringIds.dialog_connectAgain;
        public static final int dialog_exit = ResourceIds.StringIds.dialog_exit;
        public static final int dialog_fail_updpass = ResourceIds.StringIds.dialog_fail_updpass;
        public static final int dialog_freight_toast = ResourceIds.StringIds.dialog_freight_toast;
        public static final int dialog_getGallery = ResourceIds.StringIds.dialog_getGallery;
        public static final int dialog_loginTimeOut = ResourceIds.StringIds.dialog_loginTimeOut;
        public static final int dialog_message_noNet = ResourceIds.StringIds.dialog_message_noNet;
        public static final int dialog_over = ResourceIds.StringIds.dialog_over;
        public static final int dialog_printAgain = ResourceIds.StringIds.dialog_printAgain;
        public static final int dialog_revDone = ResourceIds.StringIds.dialog_revDone;
        public static final int dialog_setGetType = ResourceIds.StringIds.dialog_setGetType;
        public static final int dialog_setting = ResourceIds.StringIds.dialog_setting;
        public static final int dialog_success_updatePass = ResourceIds.StringIds.dialog_success_updatePass;
        public static final int dialog_sure = ResourceIds.StringIds.dialog_sure;
        public static final int dialog_title = ResourceIds.StringIds.dialog_title;
        public static final int dialog_toast_call_phone_now = ResourceIds.StringIds.dialog_toast_call_phone_now;
        public static final int dialog_toast_respInfoInput = ResourceIds.StringIds.dialog_toast_respInfoInput;
        public static final int dialog_toast_respLinkTypeInput = ResourceIds.StringIds.dialog_toast_respLinkTypeInput;
        public static final int dialog_toast_respNameInput = ResourceIds.StringIds.dialog_toast_respNameInput;
        public static final int dialog_toast_respTypeSelNotNull = ResourceIds.StringIds.dialog_toast_respTypeSelNotNull;
        public static final int dialog_wait_operate_photo = ResourceIds.StringIds.dialog_wait_operate_photo;
        public static final int dialog_wait_updpass = ResourceIds.StringIds.dialog_wait_updpass;
        /**
         * downloader_format, reg_read_format, user_address_format and user_card_format are plain
         * int copies like every other line. This class does no formatting and holds none of the
         * placeholders the texts may contain.
         */
        public static final int downloader_format = ResourceIds.StringIds.downloader_format;
        public static final int express_item_secondDeliver_prompt = ResourceIds.StringIds.express_item_secondDeliver_prompt;
        public static final int express_number = ResourceIds.StringIds.express_number;
        public static final int express_receiver = ResourceIds.StringIds.express_receiver;
        public static final int express_send = ResourceIds.StringIds.express_send;
        public static final int express_sift =ResourceIds.StringIds.express_sift;
        public static final int express_sift_all = ResourceIds.StringIds.express_sift_all;
        public static final int express_sift_cancel = ResourceIds.StringIds.express_sift_cancel;
        public static final int express_sift_notSubmit = ResourceIds.StringIds.express_sift_notSubmit;
        public static final int express_sift_over = ResourceIds.StringIds.express_sift_over;
        public static final int express_sift_refuseAccept = ResourceIds.StringIds.express_sift_refuseAccept;
        public static final int express_sift_refuseComplete = ResourceIds.StringIds.express_sift_refuseComplete;
        public static final int express_sift_waitReceive = ResourceIds.StringIds.express_sift_waitReceive;
        public static final int express_sift_waitSend = ResourceIds.StringIds.express_sift_waitSend;
        public static final int express_waybill_no_none = ResourceIds.StringIds.express_waybill_no_none;
        public static final int freight_from = ResourceIds.StringIds.freight_from;
        public static final int freight_to = ResourceIds.StringIds.freight_to;
        public static final int goods_Type = ResourceIds.StringIds.goods_Type;
        public static final int goods_big = ResourceIds.StringIds.goods_big;
        public static final int goods_info =ResourceIds.StringIds.goods_info;
        public static final int goods_little =ResourceIds.StringIds.goods_little;
        public static final int goods_name = ResourceIds.StringIds.goods_name;
        public static final int goods_photo = ResourceIds.StringIds.goods_photo;
        public static final int goods_weight = ResourceIds.StringIds.goods_weight;
        public static final int goods_weight_hint = ResourceIds.StringIds.goods_weight_hint;
        public static final int history_date_all = ResourceIds.StringIds.history_date_all;
        public static final int home_amountSearch = ResourceIds.StringIds.home_amountSearch;
        public static final int home_myExpress = ResourceIds.StringIds.home_myExpress;
        public static final int home_orderSearch = ResourceIds.StringIds.home_orderSearch;
        public static final int home_send = ResourceIds.StringIds.home_send;
        public static final int host_ip = ResourceIds.StringIds.host_ip;
        public static final int income_detail = ResourceIds.StringIds.income_detail;
        public static final int income_detail_search = ResourceIds.StringIds.income_detail_search;
        public static final int input_select_input = ResourceIds.StringIds.input_select_input;
        /**
         * is_debug is an int id copied from ResourceIds.StringIds, not a boolean flag. Its truth
         * has to come from the string it identifies, and comparing the int itself says nothing
         * about that setting.
         */
        public static final int is_debug = ResourceIds.StringIds.is_debug ;
        /**
         * Unlike most neighbours, this line has no space before the equals sign. The spacing does
         * not matter, and the field is copied from
         * ResourceIds.StringIds.is_not_available_phone_number like the rest.
         */
        public static final int is_not_available_phone_number= ResourceIds.StringIds.is_not_available_phone_number;
        public static final int login_account_hint = ResourceIds.StringIds.login_account_hint;
        public static final int login_copyRight = ResourceIds.StringIds.login_copyRight;
        public static final int login_forget_pass = ResourceIds.StringIds.login_forget_pass;
        public static final int login_input_newpwdnull = ResourceIds.StringIds.login_input_newpwdnull;
        public static final int login_input_phone =ResourceIds.StringIds.login_input_phone;
        public static final int login_input_phonenull =ResourceIds.StringIds.login_input_phonenull;
        public static final int login_input_pwd = ResourceIds.StringIds.login_input_pwd;
        public static final int login_input_pwdnull = ResourceIds.StringIds.login_input_pwdnull;
        public static final int login_login = ResourceIds.StringIds.login_login;
        public static final int login_loginOut = ResourceIds.StringIds.login_loginOut;
        public static final int login_register =ResourceIds.StringIds.login_register;
        public static final int login_remember_pass = ResourceIds.StringIds.login_remember_pass;
        public static final int net_approve_fail = ResourceIds.StringIds.net_approve_fail;
        public static final int net_connect_fail = ResourceIds.StringIds.net_connect_fail;
        public static final int net_connect_timeout = ResourceIds.StringIds.net_connect_timeout;
        public static final int net_socket_timeout = ResourceIds.StringIds.net_socket_timeout;
        public static final int parentPath = ResourceIds.StringIds.parentPath;
        public static final int payment_collection = ResourceIds.StringIds.payment_collection;
        public static final int payment_collection_account = ResourceIds.StringIds.payment_collection_account;
        public static final int payment_collection_amount = ResourceIds.StringIds.payment_collection_amount;
        public static final int payment_collection_bank = ResourceIds.StringIds.payment_collection_bank;
        public static final int payment_collection_cardNo = ResourceIds.StringIds.payment_collection_cardNo;
        public static final int payment_collection_currency = ResourceIds.StringIds.payment_collection_currency;
        public static final int payment_freight = ResourceIds.StringIds.payment_freight;
        public static final int payment_guranteeAmount = ResourceIds.StringIds.payment_guranteeAmount;
        public static final int payment_guranteeAmount_hint = ResourceIds.StringIds.payment_guranteeAmount_hint;
        public static final int payment_gurantee_rate = ResourceIds.StringIds.payment_gurantee_rate;
        public static final int payment_info =ResourceIds.StringIds.payment_info;
        public static final int payment_postage = ResourceIds.StringIds.payment_postage;
        public static final int payment_poundage = ResourceIds.StringIds.payment_poundage;
        public static final int payment_receivable = ResourceIds.StringIds.payment_receivable;
        public static final int payment_receiver = ResourceIds.StringIds.payment_receiver;
        public static final int payment_secondDeliver = ResourceIds.StringIds.payment_secondDeliver;
        public static final int payment_send = ResourceIds.StringIds.payment_send;
        public static final int payment_total = ResourceIds.StringIds.payment_total;
        public static final int payment_treaty = ResourceIds.StringIds.payment_treaty;
        public static final int payment_treaty_account= ResourceIds.StringIds.payment_treaty_account;
        public static final int payment_treaty_card =ResourceIds.StringIds.payment_treaty_card;
        public static final int payment_treaty_name =ResourceIds.StringIds.payment_treaty_name;
        public static final int pic_selected = ResourceIds.StringIds.pic_selected;
        public static final int receiver_address = ResourceIds.StringIds.receiver_address;
        public static final int receiver_info =ResourceIds.StringIds.receiver_info;
        public static final int receiver_phone = ResourceIds.StringIds.receiver_phone;
        public static final int receiver_uName = ResourceIds.StringIds.receiver_uName;
        public static final int reg_getPhoneKeyToast = ResourceIds.StringIds.reg_getPhoneKeyToast;
        public static final int reg_inputCheckingError =ResourceIds.StringIds.reg_inputCheckingError;
        public static final int reg_inputCompany = ResourceIds.StringIds.reg_inputCompany;
        public static final int reg_inputIdError = ResourceIds.StringIds.reg_inputIdError;
        public static final int reg_inputPhonenull = ResourceIds.StringIds.reg_inputPhonenull;
        public static final int reg_inputPwdLength = ResourceIds.StringIds.reg_inputPwdLength;
        public static final int reg_inputPwdNotChange = ResourceIds.StringIds.reg_inputPwdNotChange;
        public static final int reg_inputPwdNotSame = ResourceIds.StringIds.reg_inputPwdNotSame;
        public static final int reg_inputTureEmail = ResourceIds.StringIds.reg_inputTureEmail;
        public static final int reg_inputTureMobile =ResourceIds.StringIds.reg_inputTureMobile;
        public static final int reg_inputUsernamenull = ResourceIds.StringIds.reg_inputUsernamenull;
        public static final int reg_input_newpwdnull = ResourceIds.StringIds.reg_input_newpwdnull;
        public static final int reg_input_oldwpwdnull = ResourceIds.StringIds.reg_input_oldwpwdnull;
        public static final int reg_readProtocolAndAgree =ResourceIds.StringIds.reg_readProtocolAndAgree;
        public static final int reg_read_format = ResourceIds.StringIds.reg_read_format;
        public static final int reg_waitNetSendKey = ResourceIds.StringIds.reg_waitNetSendKey;
        public static final int resp_select_respType = ResourceIds.StringIds.resp_select_respType;
        public static final int scanCode_parser_error = ResourceIds.StringIds.scanCode_parser_error ;
        public static final int scanCode_parser_noCode = ResourceIds.StringIds.scanCode_parser_noCode ;
        public static final int scanCode_parsing = ResourceIds.StringIds.scanCode_parsing ;
        public static final int scanCode_text = ResourceIds.StringIds.scanCode_text ;
        public static final int scanCode_title = ResourceIds.StringIds.scanCode_title ;
        public static final int select_particularAddress = ResourceIds.StringIds.select_particularAddress;
        public static final int send_address = ResourceIds.StringIds.send_address;
        public static final int send_info = ResourceIds.StringIds.send_info;
        public static final int send_name = ResourceIds.StringIds.send_name;
        public static final int sender_address = ResourceIds.StringIds.sender_address;
        public static final int sender_info = ResourceIds.StringIds.sender_info;
        public static final int sender_memo =ResourceIds.StringIds.sender_memo;
        public static final int sender_time = ResourceIds.StringIds.sender_time;
        public static final int setting_aboutUs = ResourceIds.StringIds.setting_aboutUs;
        public static final int setting_funIntroduce =ResourceIds.StringIds.setting_funIntroduce;
        public static final int setting_logOut =ResourceIds.StringIds.setting_logOut;
        public static final int setting_msgNotify = ResourceIds.StringIds.setting_msgNotify;
        public static final int setting_response =ResourceIds.StringIds.setting_response;
        public static final int sign_up_search = ResourceIds.StringIds.sign_up_search;
        public static final int skin = ResourceIds.StringIds.skin;
        public static final int smsName = ResourceIds.StringIds.smsName;
        public static final int sms_getPhoneKeySuccess = ResourceIds.StringIds.sms_getPhoneKeySuccess;
        public static final int sms_keySend = ResourceIds.StringIds.sms_keySend;
        public static final int time_to_sendAgain = ResourceIds.StringIds.time_to_sendAgain;
        public static final int title_addresses = ResourceIds.StringIds.title_addresses;
        public static final int title_addresses_addReceiver = ResourceIds.StringIds.title_addresses_addReceiver;
        public static final int title_addresses_addSend = ResourceIds.StringIds.title_addresses_addSend;
        public static final int title_addresses_lookReceiver =ResourceIds.StringIds.title_addresses_lookReceiver;
        public static final int title_addresses_lookSend =ResourceIds.StringIds.title_addresses_lookSend;
        public static final int title_cardAdd = ResourceIds.StringIds.title_cardAdd;
        public static final int title_cards = ResourceIds.StringIds.title_cards;
        public static final int title_forget_pass = ResourceIds.StringIds.title_forget_pass;
        public static final int title_freightSearch = ResourceIds.StringIds.title_freightSearch;
        public static final int title_home = ResourceIds.StringIds.title_home;
        public static final int title_msgNotify = ResourceIds.StringIds.title_msgNotify;
        public static final int title_my_account =ResourceIds.StringIds.title_my_account;
        public static final int title_near = ResourceIds.StringIds.title_near;
        public static final int title_response = ResourceIds.StringIds.title_response;
        public static final int title_setting = ResourceIds.StringIds.title_setting;
        public static final int title_update_pass =ResourceIds.StringIds.title_update_pass;
        public static final int title_update_phone =ResourceIds.StringIds.title_update_phone;
        public static final int title_userCenter = ResourceIds.StringIds.title_userCenter;
        public static final int title_waybill =ResourceIds.StringIds.title_waybill;
        public static final int title_waybillScan = ResourceIds.StringIds.title_waybillScan;
        public static final int title_waybillSearch = ResourceIds.StringIds.title_waybillSearch;
        public static final int toast_sendTime_invalid = ResourceIds.StringIds.toast_sendTime_invalid;
        public static final int upd_phone_newPhone = ResourceIds.StringIds.upd_phone_newPhone;
        public static final int upd_phone_pass = ResourceIds.StringIds.upd_phone_pass;
        public static final int upd_phone_smsCode =ResourceIds.StringIds.upd_phone_smsCode;
        public static final int user_address_format = ResourceIds.StringIds.user_address_format;
        public static final int user_card_format =ResourceIds.StringIds.user_card_format;
        public static final int user_coupon =ResourceIds.StringIds.user_coupon;
        public static final int user_getPhoto_fail = ResourceIds.StringIds.user_getPhoto_fail;
        public static final int user_integral =ResourceIds.StringIds.user_integral;
        public static final int waybill_save =ResourceIds.StringIds.waybill_save;
        public static final int waybill_search =ResourceIds.StringIds.waybill_search;
        public static final int waybill_search_result = ResourceIds.StringIds.waybill_search_result;
        public static final int waybill_secondDeliver =ResourceIds.StringIds.waybill_secondDeliver;
        public static final int waybill_selectCompany =ResourceIds.StringIds.waybill_selectCompany;
        public static final int waybill_waybillNo =ResourceIds.StringIds.waybill_waybillNo;
        public static final int xlistview_footer_hint_info_null = ResourceIds.StringIds.xlistview_footer_hint_info_null;
        public static final int xlistview_footer_hint_info_over = ResourceIds.StringIds.xlistview_footer_hint_info_over;
        public static final int xlistview_footer_hint_loading =ResourceIds.StringIds.xlistview_footer_hint_loading;
        public static final int xlistview_footer_hint_normal = ResourceIds.StringIds.xlistview_footer_hint_normal;
        public static final int xlistview_footer_hint_ready = ResourceIds.StringIds.xlistview_footer_hint_ready;
        public static final int xlistview_header_hint_loading = ResourceIds.StringIds.xlistview_header_hint_loading;
        public static final int xlistview_header_hint_normal =ResourceIds.StringIds.xlistview_header_hint_normal;
        public static final int xlistview_header_hint_ready = ResourceIds.StringIds.xlistview_header_hint_ready;
        public static final int xlistview_header_hint_refreshing = ResourceIds.StringIds.xlistview_header_hint_refreshing;
        public static final int xlistview_header_last_time =ResourceIds.StringIds.xlistview_header_last_time;
        /**
         * blockSizeSmall is out of alphabetical order at the end of Strings. Each initializer
         * reads only ResourceIds.StringIds, so its position does not change its value or any other
         * field's value.
         */
        public static final int blockSizeSmall=ResourceIds.StringIds.blockSizeSmall;
	};

	/**
	 * Style copies style ids from ResourceIds.StyleResources, again a source whose name differs
	 * from the group name. Like Strings, the class is followed by a semicolon that Java treats as
	 * an empty declaration.
	 */
	public final static class Style {
		/**
		 * AnimBottom, AppBaseTheme and AppTheme keep their capitalized names from
		 * ResourceIds.StyleResources. Java names are case-sensitive, so the spelling here must
		 * match the source exactly.
		 */
		public static final int AnimBottom=ResourceIds.StyleResources.AnimBottom;
		public static final int AppBaseTheme=ResourceIds.StyleResources.AppBaseTheme;
		public static final int AppTheme=ResourceIds.StyleResources.AppTheme;
		/**
		 * The fields ending in sizes such as _1280x720 or _800x480 are separate copies next to the
		 * base name. Nothing in this class chooses among them by screen size. Code that wants the
		 * variant for a given display has to pick the field itself, and adding a new size means
		 * adding a line to every group that should have one.
		 */
		public static final int address_item_editText=ResourceIds.StyleResources.address_item_editText;
		public static final int address_item_editText_1280x720=ResourceIds.StyleResources.address_item_editText_1280x720;
		public static final int address_item_editText_1280x800=ResourceIds.StyleResources.address_item_editText_1280x800;
		public static final int address_item_editText_1920x1080=ResourceIds.StyleResources.address_item_editText_1920x1080;
		public static final int address_item_editText_800x480=ResourceIds.StyleResources.address_item_editText_800x480;
		public static final int address_item_editText_854x480=ResourceIds.StyleResources.address_item_editText_854x480;
		public static final int address_item_editText_960x540=ResourceIds.StyleResources.address_item_editText_960x540;
		public static final int app_Item=ResourceIds.StyleResources.app_Item;
		public static final int app_Item_text=ResourceIds.StyleResources.app_Item_text;
		public static final int app_Item_text_1280x720=ResourceIds.StyleResources.app_Item_text_1280x720;
		public static final int app_Item_text_1280x800=ResourceIds.StyleResources.app_Item_text_1280x800;
		public static final int app_Item_text_1920x1080=ResourceIds.StyleResources.app_Item_text_1920x1080;
		public static final int app_Item_text_800x480=ResourceIds.StyleResources.app_Item_text_800x480;
		public static final int app_Item_text_854x480=ResourceIds.StyleResources.app_Item_text_854x480;
		public static final int app_Item_text_960x540=ResourceIds.StyleResources.app_Item_text_960x540;
		public static final int app_checkbox_style=ResourceIds.StyleResources.app_checkbox_style;
		public static final int app_checkbox_style_1280x720=ResourceIds.StyleResources.app_checkbox_style_1280x720;
		public static final int app_checkbox_style_1280x800=ResourceIds.StyleResources.app_checkbox_style_1280x800;
		public static final int app_checkbox_style_1920x1080=ResourceIds.StyleResources.app_checkbox_style_1920x1080;
		public static final int app_checkbox_style_800x480=ResourceIds.StyleResources.app_checkbox_style_800x480;
		public static final int app_checkbox_style_854x480=ResourceIds.StyleResources.app_checkbox_style_854x480;
		public static final int app_checkbox_style_960x540=ResourceIds.StyleResources.app_checkbox_style_960x540;
		public static final int app_edit_style=ResourceIds.StyleResources.app_edit_style;
		public static final int app_edit_style_1280x720=ResourceIds.StyleResources.app_edit_style_1280x720;
		public static final int app_edit_style_1280x800=ResourceIds.StyleResources.app_edit_style_1280x800;
		public static final int app_edit_style_1920x1080=ResourceIds.StyleResources.app_edit_style_1920x1080;
		public static final int app_edit_style_800x480=ResourceIds.StyleResources.app_edit_style_800x480;
		public static final int app_edit_style_854x480=ResourceIds.StyleResources.app_edit_style_854x480;
		public static final int app_edit_style_960x540=ResourceIds.StyleResources.app_edit_style_960x540;
		/**
		 * app_line and app_line_vertical, like loadingDialog, title_text and the store_manager_
		 * fields, have no size-suffixed siblings. They give the same id whatever screen the caller
		 * runs on.
		 */
		public static final int app_line=ResourceIds.StyleResources.app_line;
		public static final int app_line_vertical=ResourceIds.StyleResources.app_line_vertical;
		public static final int app_prew_Item=ResourceIds.StyleResources.app_prew_Item;
		public static final int app_prew_Item_1280x720=ResourceIds.StyleResources.app_prew_Item_1280x720;
		public static final int app_prew_Item_1280x800=ResourceIds.StyleResources.app_prew_Item_1280x800;
		public static final int app_prew_Item_1920x1080=ResourceIds.StyleResources.app_prew_Item_1920x1080;
		public static final int app_prew_Item_800x480=ResourceIds.StyleResources.app_prew_Item_800x480;
		public static final int app_prew_Item_854x480=ResourceIds.StyleResources.app_prew_Item_854x480;
		public static final int app_prew_Item_960x540=ResourceIds.StyleResources.app_prew_Item_960x540;
		public static final int app_radiobtn_Item=ResourceIds.StyleResources.app_radiobtn_Item;
		public static final int app_radiobtn_Item_1280x720=ResourceIds.StyleResources.app_radiobtn_Item_1280x720;
		public static final int app_radiobtn_Item_1280x800=ResourceIds.StyleResources.app_radiobtn_Item_1280x800;
		public static final int app_radiobtn_Item_1920x1080=ResourceIds.StyleResources.app_radiobtn_Item_1920x1080;
		public static final int app_radiobtn_Item_800x480=ResourceIds.StyleResources.app_radiobtn_Item_800x480;
		public static final int app_radiobtn_Item_854x480=ResourceIds.StyleResources.app_radiobtn_Item_854x480;
		public static final int app_radiobtn_Item_960x540=ResourceIds.StyleResources.app_radiobtn_Item_960x540;
		public static final int app_text_style=ResourceIds.StyleResources.app_text_style;
		public static final int app_text_style_1280x720=ResourceIds.StyleResources.app_text_style_1280x720;
		public static final int app_text_style_1280x800=ResourceIds.StyleResources.app_text_style_1280x800;
		public static final int app_text_style_1920x1080=ResourceIds.StyleResources.app_text_style_1920x1080;
		public static final int app_text_style_800x480=ResourceIds.StyleResources.app_text_style_800x480;
		public static final int app_text_style_854x480=ResourceIds.StyleResources.app_text_style_854x480;
		public static final int app_text_style_960x540=ResourceIds.StyleResources.app_text_style_960x540;
		/**
		 * justify_Item_text and its six size variants follow the pattern of app_Item_text above.
		 * Each of the seven is read from its own ResourceIds.StyleResources field, so dropping one
		 * size leaves the others intact.
		 */
		public static final int justify_Item_text=ResourceIds.StyleResources.justify_Item_text;
		public static final int justify_Item_text_1280x720=ResourceIds.StyleResources.justify_Item_text_1280x720;
		public static final int justify_Item_text_1280x800=ResourceIds.StyleResources.justify_Item_text_1280x800;
		public static final int justify_Item_text_1920x1080=ResourceIds.StyleResources.justify_Item_text_1920x1080;
		public static final int justify_Item_text_800x480=ResourceIds.StyleResources.justify_Item_text_800x480;
		public static final int justify_Item_text_854x480=ResourceIds.StyleResources.justify_Item_text_854x480;
		public static final int justify_Item_text_960x540=ResourceIds.StyleResources.justify_Item_text_960x540;
		public static final int loadingDialog=ResourceIds.StyleResources.loadingDialog;
		public static final int popup_btn=ResourceIds.StyleResources.popup_btn;
		public static final int popup_btn_1280x720=ResourceIds.StyleResources.popup_btn_1280x720;
		public static final int popup_btn_1280x800=ResourceIds.StyleResources.popup_btn_1280x800;
		public static final int popup_btn_1920x1080=ResourceIds.StyleResources.popup_btn_1920x1080;
		public static final int popup_btn_800x480=ResourceIds.StyleResources.popup_btn_800x480;
		public static final int popup_btn_854x480=ResourceIds.StyleResources.popup_btn_854x480;
		public static final int popup_btn_960x540=ResourceIds.StyleResources.popup_btn_960x540;
		public static final int resp_edit_text=ResourceIds.StyleResources.resp_edit_text;
		public static final int resp_edit_text_1280x720=ResourceIds.StyleResources.resp_edit_text_1280x720;
		public static final int resp_edit_text_1280x800=ResourceIds.StyleResources.resp_edit_text_1280x800;
		public static final int resp_edit_text_1920x1080=ResourceIds.StyleResources.resp_edit_text_1920x1080;
		public static final int resp_edit_text_800x480=ResourceIds.StyleResources.resp_edit_text_800x480;
		public static final int resp_edit_text_854x480=ResourceIds.StyleResources.resp_edit_text_854x480;
		public static final int resp_edit_text_960x540=ResourceIds.StyleResources.resp_edit_text_960x540;
		/**
		 * The four store_manager_ styles are plain copies with no size variants, placed
		 * alphabetically among the suffixed groups. Their order here has no effect on their
		 * values.
		 */
		public static final int store_manager_blue_tv=ResourceIds.StyleResources.store_manager_blue_tv;
		public static final int store_manager_enter_button_tv=ResourceIds.StyleResources.store_manager_enter_button_tv;
		public static final int store_manager_enter_edit=ResourceIds.StyleResources.store_manager_enter_edit;
		public static final int store_manager_white_tv=ResourceIds.StyleResources.store_manager_white_tv;
		/**
		 * title_text has no size variants. It is separate from Id2.title, Layout2.title and the
		 * CustomTitleBar attributes in Styleable, each of which has its own source.
		 */
		public static final int title_text=ResourceIds.StyleResources.title_text;
		public static final int updPhone_edit_text=ResourceIds.StyleResources.updPhone_edit_text;
		public static final int updPhone_edit_text_1280x720=ResourceIds.StyleResources.updPhone_edit_text_1280x720;
		public static final int updPhone_edit_text_1280x800=ResourceIds.StyleResources.updPhone_edit_text_1280x800;
		public static final int updPhone_edit_text_1920x1080=ResourceIds.StyleResources.updPhone_edit_text_1920x1080;
		public static final int updPhone_edit_text_800x480=ResourceIds.StyleResources.updPhone_edit_text_800x480;
		public static final int updPhone_edit_text_854x480=ResourceIds.StyleResources.updPhone_edit_text_854x480;
		public static final int updPhone_edit_text_960x540=ResourceIds.StyleResources.updPhone_edit_text_960x540;
		/**
		 * Waybill_PopupWindow starts with a capital W, and waybill_editText and the
		 * waybill_titleLayout groups after it start with a lower-case w. They are distinct
		 * identifiers, each matching its own ResourceIds.StyleResources field.
		 */
		public static final int Waybill_PopupWindow=ResourceIds.StyleResources.Waybill_PopupWindow;
		public static final int waybill_editText=ResourceIds.StyleResources.waybill_editText;
		public static final int waybill_editText_1280x720=ResourceIds.StyleResources.waybill_editText_1280x720;
		public static final int waybill_editText_1280x800=ResourceIds.StyleResources.waybill_editText_1280x800;
		public static final int waybill_editText_1920x1080=ResourceIds.StyleResources.waybill_editText_1920x1080;
		public static final int waybill_editText_800x480=ResourceIds.StyleResources.waybill_editText_800x480;
		public static final int waybill_editText_854x480=ResourceIds.StyleResources.waybill_editText_854x480;
		public static final int waybill_editText_960x540=ResourceIds.StyleResources.waybill_editText_960x540;
		/**
		 * waybill_titleLayout, waybill_titleLayout_img and waybill_titleLayout_text each come in a
		 * base form plus six sizes. Names such as waybill_titleLayout_img_1280x720 are complete
		 * field names and are not built from parts, so a caller cannot join a prefix and a size at
		 * run time to reach them.
		 */
		public static final int waybill_titleLayout=ResourceIds.StyleResources.waybill_titleLayout;
		public static final int waybill_titleLayout_1280x720=ResourceIds.StyleResources.waybill_titleLayout_1280x720;
		public static final int waybill_titleLayout_1280x800=ResourceIds.StyleResources.waybill_titleLayout_1280x800;
		public static final int waybill_titleLayout_1920x1080=ResourceIds.StyleResources.waybill_titleLayout_1920x1080;
		public static final int waybill_titleLayout_800x480=ResourceIds.StyleResources.waybill_titleLayout_800x480;
		public static final int waybill_titleLayout_854x480=ResourceIds.StyleResources.waybill_titleLayout_854x480;
		public static final int waybill_titleLayout_960x540=ResourceIds.StyleResources.waybill_titleLayout_960x540;
		public static final int waybill_titleLayout_img=ResourceIds.StyleResources.waybill_titleLayout_img;
		public static final int waybill_titleLayout_img_1280x720=ResourceIds.StyleResources.waybill_titleLayout_img_1280x720;
		public static final int waybill_titleLayout_img_1280x800=ResourceIds.StyleResources.waybill_titleLayout_img_1280x800;
		public static final int waybill_titleLayout_img_1920x1080=ResourceIds.StyleResources.waybill_titleLayout_img_1920x1080;
		public static final int waybill_titleLayout_img_800x480=ResourceIds.StyleResources.waybill_titleLayout_img_800x480;
		public static final int waybill_titleLayout_img_854x480=ResourceIds.StyleResources.waybill_titleLayout_img_854x480;
		public static final int waybill_titleLayout_img_960x540=ResourceIds.StyleResources.waybill_titleLayout_img_960x540;
		public static final int waybill_titleLayout_text=ResourceIds.StyleResources.waybill_titleLayout_text;
		public static final int waybill_titleLayout_text_1280x720=ResourceIds.StyleResources.waybill_titleLayout_text_1280x720;
		public static final int waybill_titleLayout_text_1280x800=ResourceIds.StyleResources.waybill_titleLayout_text_1280x800;
		public static final int waybill_titleLayout_text_1920x1080=ResourceIds.StyleResources.waybill_titleLayout_text_1920x1080;
		public static final int waybill_titleLayout_text_800x480=ResourceIds.StyleResources.waybill_titleLayout_text_800x480;
		public static final int waybill_titleLayout_text_854x480=ResourceIds.StyleResources.waybill_titleLayout_text_854x480;
		public static final int waybill_titleLayout_text_960x540=ResourceIds.StyleResources.waybill_titleLayout_text_960x540;
	};

	/**
	 * Styleable mixes two kinds of fields: int[] fields named after a group, such as
	 * CircleImageView, and int fields whose names add an underscore and an attribute to that group
	 * name. Each is copied from ResourceIds.Styleable under the same name. Only the declared type
	 * tells an array field from an int field.
	 */
	public final static class Styleable {
		  // custom styleable attrs
		  public static final int[] CircleImageView = ResourceIds.Styleable.CircleImageView;
		  /**
		   * CircleImageView_border_width and the three border_ fields after it are ints copied
		   * from ResourceIds.Styleable. Nothing here checks that each value is a valid position in
		   * the CircleImageView array; that agreement rests on ResourceIds.
		   */
		  public static final int CircleImageView_border_width = ResourceIds.Styleable.CircleImageView_border_width;
		  public static final int CircleImageView_border_color = ResourceIds.Styleable.CircleImageView_border_color;
		  public static final int CircleImageView_border_overlay = ResourceIds.Styleable.CircleImageView_border_overlay;
		  public static final int CircleImageView_border_size = ResourceIds.Styleable.CircleImageView_border_size;
		  
		  /**
		   * CustomTitleBar is followed by sixteen int fields with its prefix. Some differ only
		   * slightly, such as CustomTitleBar_title and CustomTitleBar_title_custom_text, or
		   * CustomTitleBar_titleBackground and CustomTitleBar_title_Background. Each comes from
		   * its own ResourceIds.Styleable field, and a near miss in the name still compiles and
		   * selects the other value.
		   */
		  public static final int[] CustomTitleBar = ResourceIds.Styleable.CustomTitleBar;
		  public static final int CustomTitleBar_title_custom_text = ResourceIds.Styleable.CustomTitleBar_title_custom_text;
		  public static final int CustomTitleBar_title_Background = ResourceIds.Styleable.CustomTitleBar_title_Background;
		  public static final int CustomTitleBar_title_TextColor = ResourceIds.Styleable.CustomTitleBar_title_TextColor;
		  public static final int CustomTitleBar_title_CenterTextSize = ResourceIds.Styleable.CustomTitleBar_title_CenterTextSize;
		  public static final int CustomTitleBar_title_TextSize = ResourceIds.Styleable.CustomTitleBar_title_TextSize;
		  public static final int CustomTitleBar_title_LeftText = ResourceIds.Styleable.CustomTitleBar_title_LeftText;
		  public static final int CustomTitleBar_title_LeftBackground = ResourceIds.Styleable.CustomTitleBar_title_LeftBackground;
		  public static final int CustomTitleBar_title_RightText = ResourceIds.Styleable.CustomTitleBar_title_RightText;
		  public static final int CustomTitleBar_title_RightBackground = ResourceIds.Styleable.CustomTitleBar_title_RightBackground;
		  public static final int CustomTitleBar_title_LeftWidth = ResourceIds.Styleable.CustomTitleBar_title_LeftWidth;
		  public static final int CustomTitleBar_title_RightWidth = ResourceIds.Styleable.CustomTitleBar_title_RightWidth;
		  /**
		   * CustomTitleBar_titleBackground and CustomTitleBar_titleTextSize lack the underscore
		   * after title, unlike CustomTitleBar_title_Background and CustomTitleBar_title_TextSize
		   * above. The two spellings are separate fields with separate values.
		   */
		  public static final int CustomTitleBar_titleBackground = ResourceIds.Styleable.CustomTitleBar_titleBackground;
		  public static final int CustomTitleBar_title = ResourceIds.Styleable.CustomTitleBar_title;
		  public static final int CustomTitleBar_titleTextSize = ResourceIds.Styleable.CustomTitleBar_titleTextSize;
		  /**
		   * CustomTitleBar_title_LeftId and CustomTitleBar_title_RightId are attribute fields in
		   * Styleable. Id2 has no fields of these names, so they are not view ids.
		   */
		  public static final int CustomTitleBar_title_LeftId = ResourceIds.Styleable.CustomTitleBar_title_LeftId;
		  public static final int CustomTitleBar_title_RightId = ResourceIds.Styleable.CustomTitleBar_title_RightId;
		  
		  /**
		   * swipeListItemView starts in lower case and has a single attribute field,
		   * swipeListItemView_RightBackWidth. SwipeListView, further down, is a different array
		   * with its own ten attributes, and the two groups share no fields.
		   */
		  public static final int[] swipeListItemView = ResourceIds.Styleable.swipeListItemView;
		  public static final int swipeListItemView_RightBackWidth  = ResourceIds.Styleable.swipeListItemView_RightBackWidth;
		  
		  /**
		   * MenuDrawer is followed by eleven int fields with its prefix, each copied from
		   * ResourceIds.Styleable. Their order here does not need to match the order of elements
		   * in the MenuDrawer array, since each value is read by name and not by position.
		   */
		  public static final int[] MenuDrawer = ResourceIds.Styleable.MenuDrawer;
		  public static final int MenuDrawer_mdContentBackground = ResourceIds.Styleable.MenuDrawer_mdContentBackground;
		  public static final int MenuDrawer_mdMenuBackground = ResourceIds.Styleable.MenuDrawer_mdMenuBackground;
		  public static final int MenuDrawer_mdMenuSize = ResourceIds.Styleable.MenuDrawer_mdMenuSize;
		  public static final int MenuDrawer_mdActiveIndicator = ResourceIds.Styleable.MenuDrawer_mdActiveIndicator;
		  public static final int MenuDrawer_mdDropShadowEnabled = ResourceIds.Styleable.MenuDrawer_mdDropShadowEnabled;
		  public static final int MenuDrawer_mdDropShadowSize = ResourceIds.Styleable.MenuDrawer_mdDropShadowSize;
		  public static final int MenuDrawer_mdDropShadowColor = ResourceIds.Styleable.MenuDrawer_mdDropShadowColor;
		  public static final int MenuDrawer_mdDropShadow = ResourceIds.Styleable.MenuDrawer_mdDropShadow;
		  public static final int MenuDrawer_mdTouchBezelSize = ResourceIds.Styleable.MenuDrawer_mdTouchBezelSize;
		  public static final int MenuDrawer_mdAllowIndicatorAnimation = ResourceIds.Styleable.MenuDrawer_mdAllowIndicatorAnimation;
		  public static final int MenuDrawer_mdMaxAnimationDuration = ResourceIds.Styleable.MenuDrawer_mdMaxAnimationDuration;
		  
		  /**
		   * MyView and its five attribute fields follow the same pattern: one shared array
		   * reference and ints copied by name, with no check here that the ints fall inside the
		   * array's length.
		   */
		  public static final int[] MyView = ResourceIds.Styleable.MyView;
		  public static final int MyView_textColor = ResourceIds.Styleable.MyView_textColor;
		  public static final int MyView_textSize = ResourceIds.Styleable.MyView_textSize;
		  public static final int MyView_pass = ResourceIds.Styleable.MyView_pass;
		  public static final int MyView_show_hint = ResourceIds.Styleable.MyView_show_hint;
		  public static final int MyView_type = ResourceIds.Styleable.MyView_type;
		  
		  /**
		   * PercentLayout_Layout is an int[], while the nine names that extend it, such as
		   * PercentLayout_Layout_layout_widthPercent, are ints. Only the declared type marks the
		   * group array, since the name prefix alone reads the same.
		   */
		  public static final int[] PercentLayout_Layout = ResourceIds.Styleable.PercentLayout_Layout;
		  public static final int PercentLayout_Layout_layout_widthPercent = ResourceIds.Styleable.PercentLayout_Layout_layout_widthPercent;
		  public static final int PercentLayout_Layout_layout_heightPercent = ResourceIds.Styleable.PercentLayout_Layout_layout_heightPercent;
		  public static final int PercentLayout_Layout_layout_marginPercent = ResourceIds.Styleable.PercentLayout_Layout_layout_marginPercent;
		  public static final int PercentLayout_Layout_layout_marginLeftPercent = ResourceIds.Styleable.PercentLayout_Layout_layout_marginLeftPercent;
		  public static final int PercentLayout_Layout_layout_marginRightPercent = ResourceIds.Styleable.PercentLayout_Layout_layout_marginRightPercent;
		  public static final int PercentLayout_Layout_layout_marginTopPercent = ResourceIds.Styleable.PercentLayout_Layout_layout_marginTopPercent;
		  public static final int PercentLayout_Layout_layout_marginBottomPercent = ResourceIds.Styleable.PercentLayout_Layout_layout_marginBottomPercent;
		  public static final int PercentLayout_Layout_layout_marginStartPercent = ResourceIds.Styleable.PercentLayout_Layout_layout_marginStartPercent;
		  public static final int PercentLayout_Layout_layout_marginEndPercent = ResourceIds.Styleable.PercentLayout_Layout_layout_marginEndPercent;
		  
		  /**
		   * SlideMenu is followed by eight int fields with the SlideMenu_ prefix.
		   * SlideMenu_Layout, at 1052, shares that prefix but is an int[] of its own, with one
		   * attribute, SlideMenu_Layout_layout_role.
		   */
		  public static final int[] SlideMenu = ResourceIds.Styleable.SlideMenu;
		  public static final int SlideMenu_primaryShadowWidth = ResourceIds.Styleable.SlideMenu_primaryShadowWidth;
		  public static final int SlideMenu_secondaryShadowWidth = ResourceIds.Styleable.SlideMenu_secondaryShadowWidth;
		  public static final int SlideMenu_primaryShadowDrawable = ResourceIds.Styleable.SlideMenu_primaryShadowDrawable;
		  public static final int SlideMenu_secondaryShadowDrawable = ResourceIds.Styleable.SlideMenu_secondaryShadowDrawable;
		  public static final int SlideMenu_edgeSlide = ResourceIds.Styleable.SlideMenu_edgeSlide;
		  public static final int SlideMenu_edgeSlideWidth = ResourceIds.Styleable.SlideMenu_edgeSlideWidth;
		  public static final int SlideMenu_slideDirection = ResourceIds.Styleable.SlideMenu_slideDirection;
		  public static final int SlideMenu_interpolator = ResourceIds.Styleable.SlideMenu_interpolator;
		  
		  /**
		   * SlideMenu_Layout is a separate array from SlideMenu. SlideMenu_Layout_layout_role
		   * belongs to this array's group and not to SlideMenu's eight fields, even though every
		   * one of those names starts with SlideMenu_.
		   */
		  public static final int[] SlideMenu_Layout = ResourceIds.Styleable.SlideMenu_Layout;
		  public static final int SlideMenu_Layout_layout_role = ResourceIds.Styleable.SlideMenu_Layout_layout_role;
		  
		  /**
		   * SwipeListView is followed by ten int fields with its prefix, each copied from
		   * ResourceIds.Styleable. The array reference is shared with ResourceIds in the same way
		   * as the other int[] fields here.
		   */
		  public static final int[] SwipeListView = ResourceIds.Styleable.SwipeListView;
		  public static final int SwipeListView_swipeOpenOnLongPress = ResourceIds.Styleable.SwipeListView_swipeOpenOnLongPress;
		  public static final int SwipeListView_swipeAnimationTime = ResourceIds.Styleable.SwipeListView_swipeAnimationTime;
		  public static final int SwipeListView_swipeOffsetLeft = ResourceIds.Styleable.SwipeListView_swipeOffsetLeft;
		  public static final int SwipeListView_swipeOffsetRight = ResourceIds.Styleable.SwipeListView_swipeOffsetRight;
		  public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = ResourceIds.Styleable.SwipeListView_swipeCloseAllItemsWhenMoveList;
		  public static final int SwipeListView_swipeFrontView = ResourceIds.Styleable.SwipeListView_swipeFrontView;
		  public static final int SwipeListView_swipeBackView = ResourceIds.Styleable.SwipeListView_swipeBackView;
		  public static final int SwipeListView_swipeMode = ResourceIds.Styleable.SwipeListView_swipeMode;
		  public static final int SwipeListView_swipeActionLeft = ResourceIds.Styleable.SwipeListView_swipeActionLeft;
		  public static final int SwipeListView_swipeActionRight = ResourceIds.Styleable.SwipeListView_swipeActionRight;
		  
		  /**
		   * SwitchButton has two attribute fields, SwitchButton_bmWidth and SwitchButton_bmHeight.
		   * Both are plain int copies, and the SwitchButton array field refers to the same array
		   * object as ResourceIds.Styleable.SwitchButton.
		   */
		  public static final int[] SwitchButton = ResourceIds.Styleable.SwitchButton;
		  public static final int SwitchButton_bmWidth = ResourceIds.Styleable.SwitchButton_bmWidth;
		  public static final int SwitchButton_bmHeight = ResourceIds.Styleable.SwitchButton_bmHeight;
	}
	
}
