package com.lanmetor.courier;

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
	 * Drawable ids for setImageResource, setBackgroundResource or Resources.getDrawable. Selector
	 * and shape entries resolve to drawables whose look depends on view state. Their
	 * _nor/_sel/_pressed partners are separate ids, and changing one does not change the selector
	 * that references it.
	 */
	public final static class Drawable2{
		public static final int actionbar_bg_selector=R.drawable.actionbar_bg_selector;
		public static final int actionbar_item_normal=R.drawable.actionbar_item_normal;
		public static final int actionbar_item_pressed=R.drawable.actionbar_item_pressed;
		public static final int app_add=R.drawable.app_add;
		/**
		 * Drawable id. Strings.app_back has the same name and points to a string resource, so the
		 * two are not interchangeable.
		 */
		public static final int app_back=R.drawable.app_back;
		public static final int app_btn_finish=R.drawable.app_btn_finish;
		public static final int app_btn_unfinish=R.drawable.app_btn_unfinish;
		public static final int app_clear=R.drawable.app_clear;
		public static final int app_move_left=R.drawable.app_move_left;
		public static final int app_move_right=R.drawable.app_move_right;
		public static final int app_pic_back=R.drawable.app_pic_back;
		public static final int app_pic_delete=R.drawable.app_pic_delete;
		public static final int app_save=R.drawable.app_save;
		public static final int audio=R.drawable.audio;
		public static final int bg_barge=R.drawable.bg_barge;
		public static final int bg_btn_blues=R.drawable.bg_btn_blues;
		public static final int bg_btn_radius_accept=R.drawable.bg_btn_radius_accept;
		public static final int bg_btn_radius_blue=R.drawable.bg_btn_radius_blue;
		public static final int bg_btn_radius_grey=R.drawable.bg_btn_radius_grey;
		public static final int bg_btn_radius_refuse=R.drawable.bg_btn_radius_refuse;
		public static final int bg_device_list=R.drawable.bg_device_list;
		public static final int bg_dialog_pic=R.drawable.bg_dialog_pic;
		public static final int bg_edit_line=R.drawable.bg_edit_line;
		public static final int bg_edit_white=R.drawable.bg_edit_white;
		public static final int bg_edittext=R.drawable.bg_edittext;
		public static final int bg_func_item=R.drawable.bg_func_item;
		public static final int bg_header=R.drawable.bg_header;
		public static final int bg_header_grey=R.drawable.bg_header_grey;
		public static final int bg_item_select_nor=R.drawable.bg_item_select_nor;
		public static final int bg_resp_layout=R.drawable.bg_resp_layout;
		public static final int bg_scan_border=R.drawable.bg_scan_border;
		public static final int bg_title=R.drawable.bg_title;
		public static final int bg_waybill_item=R.drawable.bg_waybill_item;
		public static final int blue_bonded=R.drawable.blue_bonded;
		public static final int blue_nobond=R.drawable.blue_nobond;
		public static final int btn_commit=R.drawable.btn_commit;
		public static final int btn_next=R.drawable.btn_next;
		public static final int btn_over=R.drawable.btn_over;
		public static final int btn_reg=R.drawable.btn_reg;
		public static final int btn_see=R.drawable.btn_see;
		public static final int btn_submit=R.drawable.btn_submit;
		public static final int btn_update=R.drawable.btn_update;
		public static final int btn_update_green=R.drawable.btn_update_green;
		public static final int button_shap=R.drawable.button_shap;
		/**
		 * The left-hand name repeats the resource name so both can be found with one search. A
		 * left-hand rename changes what callers compile against but leaves the resource alone.
		 */
		public static final int camera_right_input = R.drawable.camera_right_input;
		public static final int camera_right_tool = R.drawable.camera_right_tool ;
		public static final int checkbox_nor=R.drawable.checkbox_nor;
		public static final int checkbox_sel=R.drawable.checkbox_sel;
		public static final int checkbox_selector=R.drawable.checkbox_selector;
		public static final int company_over=R.drawable.company_over;
		public static final int cursor_color = R.drawable.cursor_color;
		public static final int custom_info_bubble=R.drawable.custom_info_bubble;
		public static final int default_header=R.drawable.default_header;
		public static final int default_pic=R.drawable.default_pic;
		public static final int dialog_shap=R.drawable.dialog_shap;
		public static final int edittext_corner_bg=R.drawable.edittext_corner_bg;
		public static final int ic_loading = R.drawable.ic_loading ;
		public static final int ic_loading_2 = R.drawable.ic_loading_2 ;
		public static final int ic_loading_3 = R.drawable.ic_loading_3 ;
		public static final int icon_arrow_down=R.drawable.icon_arrow_down;
		public static final int icon_progress=R.drawable.icon_progress;
		public static final int image_default_progress=R.drawable.image_default_progress;
		public static final int image_selected_icon=R.drawable.image_selected_icon;
		public static final int image_unselected_icon=R.drawable.image_unselected_icon;
		public static final int login_btn=R.drawable.login_btn;
		public static final int login_login_nor=R.drawable.login_login_nor;
		public static final int login_login_sel=R.drawable.login_login_sel;
		public static final int login_pass=R.drawable.login_pass;
		public static final int login_reg_nor=R.drawable.login_reg_nor;
		public static final int login_reg_sel=R.drawable.login_reg_sel;
		public static final int login_shadow_line=R.drawable.login_shadow_line;
		public static final int main_search = R.drawable.main_search ;
		public static final int mask = R.drawable.mask ;
		public static final int msg_express_nor=R.drawable.msg_express_nor;
		public static final int msg_express_sel=R.drawable.msg_express_sel;
		public static final int msg_express_selector=R.drawable.msg_express_selector;
		public static final int msg_other_new_selector=R.drawable.msg_other_new_selector;
		public static final int msg_other_nor=R.drawable.msg_other_nor;
		public static final int msg_other_nor_new=R.drawable.msg_other_nor_new;
		public static final int msg_other_sel=R.drawable.msg_other_sel;
		public static final int msg_other_selector=R.drawable.msg_other_selector;
		public static final int new_bg_oranger_unenable = R.drawable.new_bg_oranger_unenable;
		/**
		 * Drawable id. Color2.new_bg_pressed, new_bg_unenable and new_bg_unpressed share these
		 * names but are color ids. Passing the color one to a drawable setter loads a different
		 * resource type.
		 */
		public static final int new_bg_pressed = R.drawable.new_bg_pressed;
		public static final int new_bg_unenable = R.drawable.new_bg_unenable;
		public static final int new_bg_unpressed = R.drawable.new_bg_unpressed;
		public static final int new_btn_oranger_press = R.drawable.new_btn_oranger_press;
		public static final int new_btn_selector = R.drawable.new_btn_selector;
		public static final int notify_icon=R.drawable.notify_icon;
		public static final int notify_small_icon=R.drawable.notify_small_icon;
		public static final int operate_add=R.drawable.operate_add;
		public static final int operate_reduce=R.drawable.operate_reduce ;
		public static final int page_includer_nor=R.drawable.page_includer_nor;
		public static final int page_includer_sel=R.drawable.page_includer_sel;
		public static final int photo_select_selector=R.drawable.photo_select_selector;
		public static final int photo_selector=R.drawable.photo_selector;
		public static final int photo_selector_nor=R.drawable.photo_selector_nor;
		public static final int photo_selector_sel=R.drawable.photo_selector_sel;
		public static final int popup_btm_btn_normal=R.drawable.popup_btm_btn_normal;
		public static final int popup_btm_btn_press=R.drawable.popup_btm_btn_press;
		public static final int popup_btm_selector=R.drawable.popup_btm_selector;
		public static final int popup_btn_normal=R.drawable.popup_btn_normal;
		public static final int popup_btn_press=R.drawable.popup_btn_press;
		public static final int popup_btn_selector=R.drawable.popup_btn_selector;
		public static final int popup_top_btn_normal=R.drawable.popup_top_btn_normal;
		public static final int popup_top_btn_press=R.drawable.popup_top_btn_press;
		public static final int popup_top_selector=R.drawable.popup_top_selector;
		public static final int progress_bar=R.drawable.progress_bar;
		public static final int progressbar=R.drawable.progressbar;
		/**
		 * Kept exactly as the resource is named. The alias must spell the resource name the same
		 * way, or it no longer compiles.
		 */
		public static final int qingchu=R.drawable.qingchu;
		public static final int qrcode_scan_line=R.drawable.qrcode_scan_line;
		public static final int radio_company_nor=R.drawable.radio_company_nor;
		public static final int radio_company_sel=R.drawable.radio_company_sel;
		public static final int radio_nor=R.drawable.radio_nor;
		public static final int radio_sel=R.drawable.radio_sel;
		public static final int radio_selector=R.drawable.radio_selector;
		public static final int reg_bg_choose_company=R.drawable.reg_bg_choose_company;
		public static final int reg_icon_key=R.drawable.reg_icon_key;
		public static final int reg_icon_pass=R.drawable.reg_icon_pass;
		public static final int reg_icon_phone=R.drawable.reg_icon_phone;
		public static final int reg_setpic=R.drawable.reg_setpic;
		public static final int resp_icon_phone=R.drawable.resp_icon_phone;
		public static final int resp_icon_uname=R.drawable.resp_icon_uname;
		public static final int resp_icon_writepad=R.drawable.resp_icon_writepad;
		public static final int scan_btn_nor=R.drawable.scan_btn_nor;
		public static final int scan_btn_sel=R.drawable.scan_btn_sel;
		public static final int scan_btn_selector=R.drawable.scan_btn_selector;
		public static final int scan_code_edit = R.drawable.scan_code_edit ;
		public static final int scan_right = R.drawable.scan_right ;
		public static final int selector_tab=R.drawable.selector_tab;
		public static final int shadow=R.drawable.shadow;
		public static final int shape_bg = R.drawable.shape_bg ;
		public static final int signture_icon=R.drawable.signture_icon;
		public static final int slide_shawon = R.drawable.slide_shawon ;
		public static final int status_close=R.drawable.status_close;
		public static final int status_open=R.drawable.status_open;
		public static final int switch_btn_bg_green=R.drawable.switch_btn_bg_green;
		public static final int switch_btn_bg_white=R.drawable.switch_btn_bg_white;
		public static final int switch_btn_normal=R.drawable.switch_btn_normal;
		public static final int switch_btn_pressed=R.drawable.switch_btn_pressed;
		public static final int switch_ic=R.drawable.switch_ic;
		public static final int switch_log_selector=R.drawable.switch_log_selector;
		public static final int switch_off=R.drawable.switch_off;
		public static final int switch_on=R.drawable.switch_on;
		public static final int switch_reg_selector=R.drawable.switch_reg_selector;
		public static final int text_selector=R.drawable.text_selector;
		public static final int title_over_shap_nor=R.drawable.title_over_shap_nor;
		public static final int title_over_shap_sel=R.drawable.title_over_shap_sel;
		public static final int trans = R.drawable.trans ;
		public static final int upd_icon_msg=R.drawable.upd_icon_msg;
		public static final int upd_icon_new=R.drawable.upd_icon_new;
		public static final int upd_icon_pass=R.drawable.upd_icon_pass;
		public static final int upd_phone_send=R.drawable.upd_phone_send;
		public static final int user_icon_address=R.drawable.user_icon_address;
		public static final int user_icon_card=R.drawable.user_icon_card;
		public static final int user_icon_msg_dot=R.drawable.user_icon_msg_dot;
		public static final int user_icon_msg=R.drawable.user_icon_msg;
		public static final int user_icon_name=R.drawable.user_icon_name;
		public static final int user_icon_phone=R.drawable.user_icon_phone;
		public static final int wheel_bg=R.drawable.wheel_bg;
		public static final int wheel_bg_holo = R.drawable.wheel_bg_holo;
		public static final int wheel_val=R.drawable.wheel_val;
		public static final int wheel_val_holo = R.drawable.wheel_val_holo;
		public static final int xlistview_arrow=R.drawable.xlistview_arrow;
	}
	
	/**
	 * Layout ids for setContentView or LayoutInflater.inflate. Inflating one only builds the
	 * views. The matching Id2 constants find children inside the inflated tree, and findViewById
	 * returns null when the id is not in that tree.
	 */
	public final static class Layout2 {
		public static final int app_msg = R.layout.app_msg;
		public static final int basefragment = R.layout.basefragment;
		public static final int batch_camera_scan = R.layout.batch_camera_scan;
		public static final int batch_camera_titel = R.layout.batch_camera_titel;
		public static final int camera_scan = R.layout.camera_scan;
		public static final int camera_scan_title = R.layout.camera_scan_title;
		public static final int capture = R.layout.capture;
		public static final int capture_new = R.layout.capture_new;
		public static final int city_holo_layout = R.layout.city_holo_layout;
		public static final int peizai_camera_scan = R.layout.peizai_camera_scan;
		public static final int count = R.layout.count;
		public static final int custom = R.layout.custom;
		public static final int dialog_address_select = R.layout.dialog_address_select;
		public static final int dialog_company = R.layout.dialog_company;
		public static final int dialog_loading = R.layout.dialog_loading;
		public static final int dialog_pic_show = R.layout.dialog_pic_show;
		public static final int dialog_response = R.layout.dialog_response;
		public static final int dialog_sendtime_select = R.layout.dialog_sendtime_select;
		public static final int dialog_time_select = R.layout.dialog_time_select;
		/**
		 * Layout id. Id2.drawer_layout has the same name but is a view id, so it cannot be
		 * inflated, and this one cannot be looked up with findViewById.
		 */
		public static final int drawer_layout = R.layout.drawer_layout;
		public static final int enter_title_layout = R.layout.enter_title_layout;
		public static final int fragment_activity = R.layout.fragment_activity;
		public static final int header_layout = R.layout.header_layout;
		public static final int item_company = R.layout.item_company;
		public static final int item_text_line = R.layout.item_text_line;
		public static final int layout_notify = R.layout.layout_notify;
		public static final int list_album_gridview = R.layout.list_album_gridview;
		public static final int list_album_gridview_item = R.layout.list_album_gridview_item;
		/**
		 * Layout id. Id2.map is the view id of the same name.
		 */
		public static final int map = R.layout.map;
		public static final int notify = R.layout.notify;
		public static final int page_msg_detail = R.layout.page_msg_detail;
		public static final int page_web = R.layout.page_web;
		public static final int peizai_title_layout = R.layout.peizai_title_layout;
		public static final int photo_viewpage = R.layout.photo_viewpage;
		public static final int publish_dialog = R.layout.publish_dialog;
		/**
		 * Layout id. Id2.response_type and Array2.response_type are separate resources with
		 * separate ids.
		 */
		public static final int response = R.layout.response;
		public static final int send_scan = R.layout.send_scan;
		public static final int slidemenu = R.layout.slidemenu;
		public static final int store_camera_scan = R.layout.store_camera_scan;
		public static final int store_camera_scan_bluetooth = R.layout.store_camera_scan_bluetooth;
		public static final int sub_number_scan = R.layout.sub_number_scan;
		/**
		 * Layout id. Id2.title is a view id and cannot stand in for it.
		 */
		public static final int title = R.layout.title;
		public static final int title_and_xlist_top = R.layout.title_and_xlist_top;
		public static final int waybill = R.layout.waybill;
		public static final int xlistview_footer = R.layout.xlistview_footer;
		public static final int xlistview_header = R.layout.xlistview_header;
		public static final int xlistview_header_new = R.layout.xlistview_header_new;
	}
	
	/**
	 * View ids for findViewById and for comparing against View.getId in click handlers. An id can
	 * appear in several layouts, so a lookup only finds the view in whichever layout is currently
	 * inflated. A view id that no inflated layout declares yields null from findViewById.
	 */
	public final static class Id2 {
		public static final int address_city = R.id.address_city;
		public static final int address_county = R.id.address_county;
		public static final int address_province = R.id.address_province;
		public static final int address_sel_sure = R.id.address_sel_sure;
		public static final int badge = R.id.badge;
		public static final int batch_capture_listview = R.id.batch_capture_listview;
		public static final int batch_ll = R.id.batch_ll;
		public static final int batch_sure_complete = R.id.batch_sure_complete;
		public static final int batch_top_money_num = R.id.batch_top_money_num;
		public static final int batch_top_pay_type = R.id.batch_top_pay_type;
		public static final int batch_top_who = R.id.batch_top_who;
		public static final int batch_upload_again = R.id.batch_upload_again;
		/**
		 * Generic names such as both, bottom, left, middle, none, right and floats are still
		 * view-id resources. Every layout that declares one receives the same int, so matching on
		 * it cannot tell those layouts apart.
		 */
		public static final int both = R.id.both;
		public static final int bottom = R.id.bottom;
		public static final int bottom_btn = R.id.bottom_btn;
		public static final int bottom_line = R.id.bottom_line;
		public static final int bottom_ll = R.id.bottom_ll;
		public static final int bottom_total_ly = R.id.bottom_total_ly;
		public static final int btn_cancel = R.id.btn_cancel;
		public static final int btn_getFrom_camera = R.id.btn_getFrom_camera;
		public static final int btn_getFrom_gallery = R.id.btn_getFrom_gallery;
		public static final int camera_bottom_fail = R.id.camera_bottom_fail;
		public static final int camera_bottom_rep = R.id.camera_bottom_rep;
		public static final int camera_bottom_sure = R.id.camera_bottom_sure;
		public static final int camera_courier = R.id.camera_courier;
		public static final int camera_right_qiehuan = R.id.camera_right_qiehuan;
		public static final int camera_right_shuru = R.id.camera_right_shuru;
		public static final int capture_bottom = R.id.capture_bottom;
		public static final int capture_container = R.id.capture_container;
		public static final int capture_crop_view = R.id.capture_crop_view;
		public static final int capture_listview = R.id.capture_listview;
		public static final int capture_mask_bottom = R.id.capture_mask_bottom;
		public static final int capture_mask_left = R.id.capture_mask_left;
		public static final int capture_mask_right = R.id.capture_mask_right;
		public static final int capture_mask_top = R.id.capture_mask_top;
		public static final int capture_preview = R.id.capture_preview;
		public static final int capture_scan_line = R.id.capture_scan_line;
		public static final int capture_submmit = R.id.capture_submmit;
		public static final int capture_toast = R.id.capture_toast;
		public static final int city_name = R.id.city_name;
		public static final int commit = R.id.commit;
		public static final int company_checkbtn = R.id.company_checkbtn;
		public static final int company_text = R.id.company_text;
		public static final int content = R.id.content;
		public static final int count_textView01 = R.id.count_textView01;
		public static final int count_weight_add = R.id.count_weight_add;
		public static final int count_weight_reduce = R.id.count_weight_reduce;
		public static final int count_weight_text = R.id.count_weight_text;
		public static final int courier_batch_top_linear = R.id.courier_batch_top_linear;
		public static final int courier_name = R.id.courier_name;
		public static final int day_add_up = R.id.day_add_up;
		public static final int device_linear = R.id.device_linear;
		public static final int dialog_pic_back = R.id.dialog_pic_back;
		public static final int dialog_pic_delete = R.id.dialog_pic_delete;
		public static final int dialog_pic_last = R.id.dialog_pic_last;
		public static final int dialog_pic_next = R.id.dialog_pic_next;
		public static final int dialog_pic_showImg = R.id.dialog_pic_showImg;
		public static final int dialog_sendDay = R.id.dialog_sendDay;
		public static final int dialog_sendHour = R.id.dialog_sendHour;
		public static final int dialog_view = R.id.dialog_view;
		public static final int dismiss = R.id.dismiss;
		/**
		 * View id. Layout2.drawer_layout shares the name but is a layout id, so the two ints
		 * differ and cannot be swapped.
		 */
		public static final int drawer_layout = R.id.drawer_layout;
		public static final int etWeight = R.id.etWeight;
		public static final int express_company = R.id.express_company;
		public static final int express_company_selSure = R.id.express_company_selSure;
		public static final int floats = R.id.floats;
		public static final int fragment_center = R.id.fragment_center;
		public static final int fragment_left = R.id.fragment_left;
		public static final int fragment_right = R.id.fragment_right;
		public static final int handle_linear = R.id.handle_linear;
		public static final int handle_send = R.id.handle_send;
		public static final int ibLeft = R.id.ibLeft;
		public static final int ibRight = R.id.ibRight;
		public static final int img = R.id.img;
		public static final int input_order_contanier = R.id.input_order_contanier;
		public static final int input_order_et = R.id.input_order_et;
		public static final int input_order_sure = R.id.input_order_sure;
		public static final int integer = R.id.integer;
		public static final int left = R.id.left;
		public static final int llDriver = R.id.llDriver;
		public static final int llNextStation = R.id.llNextStation;
		public static final int llWeight = R.id.llWeight;
		/**
		 * View id. Layout2.map is the layout of the same name.
		 */
		public static final int map = R.id.map;
		public static final int mdActiveViewPosition = R.id.mdActiveViewPosition;
		public static final int mdContent = R.id.mdContent;
		public static final int mdMenu = R.id.mdMenu;
		public static final int md__content = R.id.md__content;
		public static final int md__drawer = R.id.md__drawer;
		public static final int md__menu = R.id.md__menu;
		public static final int middle = R.id.middle;
		public static final int none = R.id.none;
		public static final int notify_image = R.id.notify_image;
		public static final int notify_message = R.id.notify_message;
		public static final int notify_notify_layout = R.id.notify_notify_layout;
		public static final int notify_text = R.id.notify_text;
		public static final int number_input_edit = R.id.number_input_edit;
		public static final int number_input_edit_handle = R.id.number_input_edit_handle;
		public static final int number_list = R.id.number_list;
		public static final int out_name = R.id.out_name;
		public static final int photo_cover_view = R.id.photo_cover_view;
		public static final int photo_gridview = R.id.photo_gridview;
		public static final int photo_img_view = R.id.photo_img_view;
		public static final int photo_select = R.id.photo_select;
		public static final int photo_view_pager = R.id.photo_view_pager;
		public static final int pop_layout = R.id.pop_layout;
		public static final int primaryMenu = R.id.primaryMenu;
		public static final int reg_linkWebView = R.id.reg_linkWebView;
		public static final int resp_commit = R.id.resp_commit;
		public static final int resp_inputResp = R.id.resp_inputResp;
		public static final int resp_input_phone = R.id.resp_input_phone;
		public static final int resp_input_userName = R.id.resp_input_userName;
		public static final int resp_respType = R.id.resp_respType;
		public static final int resp_response = R.id.resp_response;
		public static final int resp_textview01 = R.id.resp_textview01;
		public static final int resp_textview02 = R.id.resp_textview02;
		public static final int response_sel_sure = R.id.response_sel_sure;
		/**
		 * View id. Array2.response_type is an array resource under the same name.
		 */
		public static final int response_type = R.id.response_type;
		public static final int reveal = R.id.reveal;
		public static final int right = R.id.right;
		public static final int rlTitle = R.id.rlTitle;
		public static final int scan_code_shanguang = R.id.scan_code_shanguang;
		public static final int scan_linear = R.id.scan_linear;
		public static final int secondaryMenu = R.id.secondaryMenu;
		public static final int slideMenu = R.id.slideMenu;
		public static final int sm_batch_top = R.id.sm_batch_top;
		public static final int snippet = R.id.snippet;
		public static final int text = R.id.text;
		public static final int text1 = R.id.text1;
		public static final int this_num = R.id.this_num;
		public static final int this_reset = R.id.this_reset;
		public static final int tipTextView = R.id.tipTextView;
		/**
		 * View id. Layout2.title is a layout, and Styleable.CustomTitleBar_title is an attribute
		 * index. All three are unrelated ints.
		 */
		public static final int title = R.id.title;
		public static final int title_and_xlist_top_text_tv = R.id.title_and_xlist_top_text_tv;
		public static final int title_bottom_line = R.id.title_bottom_line;
		public static final int title_center = R.id.title_center;
		public static final int title_id_center = R.id.title_id_center;
		public static final int title_id_left = R.id.title_id_left;
		public static final int title_id_right = R.id.title_id_right;
		public static final int title_left = R.id.title_left;
		public static final int total = R.id.total;
		public static final int total_c = R.id.total_c;
		public static final int tv = R.id.tv;
		public static final int tvBlueTooth = R.id.tvBlueTooth;
		public static final int tvClearWeight = R.id.tvClearWeight;
		public static final int tvDriver = R.id.tvDriver;
		public static final int tvLeft = R.id.tvLeft;
		public static final int tvNextStation = R.id.tvNextStation;
		public static final int tvRight = R.id.tvRight;
		public static final int tvTitle = R.id.tvTitle;
		public static final int tvTotalCMoney = R.id.tvTotalCMoney;
		public static final int tv_batch_peizai = R.id.tv_batch_peizai;
		public static final int upload_fail_show_tv = R.id.upload_fail_show_tv;
		public static final int upload_fail_tv = R.id.upload_fail_tv;
		public static final int upload_fail_tv_linear = R.id.upload_fail_tv_linear;
		public static final int waybill_center = R.id.waybill_center;
		public static final int waybill_title_showIext = R.id.waybill_title_showIext;
		public static final int waybill_title_showImg = R.id.waybill_title_showImg;
		public static final int xlistview_footer_content = R.id.xlistview_footer_content;
		public static final int xlistview_footer_hint_textview = R.id.xlistview_footer_hint_textview;
		public static final int xlistview_footer_progressbar = R.id.xlistview_footer_progressbar;
		public static final int xlistview_header_arrow = R.id.xlistview_header_arrow;
		public static final int xlistview_header_content = R.id.xlistview_header_content;
		public static final int xlistview_header_hint_textview = R.id.xlistview_header_hint_textview;
		public static final int xlistview_header_progressbar = R.id.xlistview_header_progressbar;
		public static final int xlistview_header_text = R.id.xlistview_header_text;
		public static final int xlistview_header_time = R.id.xlistview_header_time;
	}
	
	/**
	 * Color ids, not ARGB values. Resolve them with Resources.getColor or an equivalent before
	 * passing to setTextColor, setBackgroundColor or Paint.setColor. Handing the id straight to
	 * those methods gets the id number read as a color. Names that look like aliases of each
	 * other, such as gray and grey or darkgray and darkgrey, are separate resources with separate
	 * ids. Comparing ids tells nothing about whether the colors match.
	 */
	public final static class Color2 {

		public static final int actionBar_backColor=R.color.actionBar_backColor;
		public static final int actionBar_btnNor=R.color.actionBar_btnNor;
		public static final int actionBar_btnSel=R.color.actionBar_btnSel;
		public static final int alert=R.color.alert;
		public static final int aliceblue=R.color.aliceblue;
		public static final int antiquewhite=R.color.antiquewhite;
		public static final int app_btnTextColor=R.color.app_btnTextColor;
		public static final int app_textColor=R.color.app_textColor;
		public static final int aqua=R.color.aqua;
		public static final int aquamarine=R.color.aquamarine;
		public static final int azure=R.color.azure;
		public static final int back_layout_photo=R.color.back_layout_photo;
		public static final int back_view_photo=R.color.back_view_photo;
		public static final int background_color=R.color.background_color;
		public static final int beige=R.color.beige;
		public static final int bg_btn_accept_color=R.color.bg_btn_accept_color;
		public static final int bg_btn_blue_color=R.color.bg_btn_blue_color;
		public static final int bg_btn_refuse_color=R.color.bg_btn_refuse_color;
		public static final int bg_page_default=R.color.bg_page_default;
		public static final int bisque=R.color.bisque;
		public static final int black=R.color.black;
		public static final int blanchedalmond=R.color.blanchedalmond;
		public static final int blue=R.color.blue;
		public static final int blueviolet=R.color.blueviolet;
		public static final int brown=R.color.brown;
		public static final int burlywood=R.color.burlywood;
		public static final int cadetblue=R.color.cadetblue;
		public static final int chartreuse=R.color.chartreuse;
		public static final int chocolate=R.color.chocolate;
		public static final int colorStyle=R.color.colorStyle;
		public static final int colorStyleDisable=R.color.colorStyleDisable;
		public static final int colorStylePressed=R.color.colorStylePressed;
		public static final int confirm=R.color.confirm;
		public static final int coral=R.color.coral;
		public static final int cornflowerblue=R.color.cornflowerblue;
		public static final int cornsilk=R.color.cornsilk;
		public static final int crimson=R.color.crimson;
		public static final int cyan=R.color.cyan;
		public static final int darkblue=R.color.darkblue;
		public static final int darkcyan=R.color.darkcyan;
		public static final int darkgoldenrod=R.color.darkgoldenrod;
		public static final int darkgray=R.color.darkgray;
		public static final int darkgreen=R.color.darkgreen;
		public static final int darkgrey=R.color.darkgrey;
		public static final int darkkhaki=R.color.darkkhaki;
		public static final int darkmagenta=R.color.darkmagenta;
		public static final int darkolivegreen=R.color.darkolivegreen;
		public static final int darkorange=R.color.darkorange;
		public static final int darkorchid=R.color.darkorchid;
		public static final int darkred=R.color.darkred;
		public static final int darksalmon=R.color.darksalmon;
		public static final int darkseagreen=R.color.darkseagreen;
		public static final int darkslateblue=R.color.darkslateblue;
		public static final int darkslategray=R.color.darkslategray;
		public static final int darkslategrey=R.color.darkslategrey;
		public static final int darkturquoise=R.color.darkturquoise;
		public static final int darkviolet=R.color.darkviolet;
		public static final int deeppink=R.color.deeppink;
		public static final int deepskyblue=R.color.deepskyblue;
		public static final int dimgray=R.color.dimgray;
		public static final int dimgrey=R.color.dimgrey;
		public static final int dodgerblue=R.color.dodgerblue;
		public static final int firebrick=R.color.firebrick;
		public static final int floralwhite=R.color.floralwhite;
		public static final int forestgreen=R.color.forestgreen;
		public static final int fuchsia=R.color.fuchsia;
		public static final int gainsboro=R.color.gainsboro;
		public static final int ghostwhite=R.color.ghostwhite;
		public static final int gold=R.color.gold;
		public static final int goldenrod=R.color.goldenrod;
		public static final int gray=R.color.gray;
		public static final int green=R.color.green;
		public static final int greenyellow=R.color.greenyellow;
		public static final int grey=R.color.grey;
		public static final int greytran=R.color.greytran;
		public static final int honeydew=R.color.honeydew;
		public static final int hotpink=R.color.hotpink;
		public static final int indianred=R.color.indianred;
		public static final int indigo=R.color.indigo;
		public static final int info=R.color.info;
		public static final int ivory=R.color.ivory;
		public static final int khaki=R.color.khaki;
		public static final int lavender=R.color.lavender;
		public static final int lavenderblush=R.color.lavenderblush;
		public static final int lawngreen=R.color.lawngreen;
		public static final int lemonchiffon=R.color.lemonchiffon;
		public static final int lightblue=R.color.lightblue;
		public static final int lightcoral=R.color.lightcoral;
		public static final int lightcyan=R.color.lightcyan;
		public static final int lightgoldenrodyellow=R.color.lightgoldenrodyellow;
		public static final int lightgray=R.color.lightgray;
		public static final int lightgreen=R.color.lightgreen;
		public static final int lightgrey=R.color.lightgrey;
		public static final int lightgrey1=R.color.lightgrey1;
		public static final int lightpink=R.color.lightpink;
		public static final int lightsalmon=R.color.lightsalmon;
		public static final int lightseagreen=R.color.lightseagreen;
		public static final int lightskyblue=R.color.lightskyblue;
		public static final int lightslategray=R.color.lightslategray;
		public static final int lightslategrey=R.color.lightslategrey;
		public static final int lightsteelblue=R.color.lightsteelblue;
		public static final int lightyellow=R.color.lightyellow;
		public static final int lime=R.color.lime;
		public static final int limegreen=R.color.limegreen;
		public static final int linen=R.color.linen;
		public static final int magenta=R.color.magenta;
		public static final int maroon=R.color.maroon;
		public static final int md__defaultBackground=R.color.md__defaultBackground;
		public static final int mediumaquamarine=R.color.mediumaquamarine;
		public static final int mediumblue=R.color.mediumblue;
		public static final int mediumorchid=R.color.mediumorchid;
		public static final int mediumpurple=R.color.mediumpurple;
		public static final int mediumseagreen=R.color.mediumseagreen;
		public static final int mediumslateblue=R.color.mediumslateblue;
		public static final int mediumspringgreen=R.color.mediumspringgreen;
		public static final int mediumturquoise=R.color.mediumturquoise;
		public static final int mediumvioletred=R.color.mediumvioletred;
		public static final int midnightblue=R.color.midnightblue;
		public static final int mintcream=R.color.mintcream;
		public static final int mistyrose=R.color.mistyrose;
		public static final int moccasin=R.color.moccasin;
		public static final int navajowhite=R.color.navajowhite;
		public static final int navy=R.color.navy;
		public static final int new_background=R.color.new_background;
		/**
		 * Color id. Drawable2.new_bg_pressed and its siblings share these names but are drawable
		 * ids.
		 */
		public static final int new_bg_pressed=R.color.new_bg_pressed;
		public static final int new_bg_unenable=R.color.new_bg_unenable;
		public static final int new_bg_unpressed=R.color.new_bg_unpressed;
		public static final int new_line_bg=R.color.new_line_bg;
		public static final int new_title_background=R.color.new_title_background;
		public static final int oldlace=R.color.oldlace;
		public static final int olive=R.color.olive;
		public static final int olivedrab=R.color.olivedrab;
		public static final int orage_bg_default=R.color.orage_bg_default;
		public static final int orage_bg_pressed=R.color.orage_bg_pressed;
		public static final int orage_bg_unenable=R.color.orage_bg_unenable;
		public static final int orange=R.color.orange;
		public static final int orangered=R.color.orangered;
		public static final int orchid=R.color.orchid;
		public static final int order_word_bg_2=R.color.order_word_bg_2;
		public static final int palegoldenrod=R.color.palegoldenrod;
		public static final int palegreen=R.color.palegreen;
		public static final int paleturquoise=R.color.paleturquoise;
		public static final int palevioletred=R.color.palevioletred;
		public static final int papayawhip=R.color.papayawhip;
		public static final int peachpuff=R.color.peachpuff;
		public static final int peru=R.color.peru;
		public static final int photo_btm_black=R.color.photo_btm_black;
		public static final int pink=R.color.pink;
		public static final int plum=R.color.plum;
		public static final int popup_back_normal=R.color.popup_back_normal;

		public static final int popup_back_pressed=R.color.popup_back_pressed;
		public static final int popup_text_color=R.color.popup_text_color;
		public static final int possible_result_points=R.color.possible_result_points;
		public static final int powderblue=R.color.powderblue;
		public static final int purple=R.color.purple;
		public static final int red=R.color.red;
		public static final int result_image_border=R.color.result_image_border;
		public static final int result_minor_text=R.color.result_minor_text;
		public static final int result_points=R.color.result_points;
		public static final int result_text=R.color.result_text;
		public static final int result_view=R.color.result_view;
		public static final int rosybrown=R.color.rosybrown;
		public static final int royalblue=R.color.royalblue;
		public static final int saddlebrown=R.color.saddlebrown;
		public static final int salmon=R.color.salmon;
		public static final int sandybrown=R.color.sandybrown;
		public static final int seagreen=R.color.seagreen;
		public static final int seashell=R.color.seashell;
		public static final int sienna=R.color.sienna;
		public static final int silver=R.color.silver;
		public static final int skyblue=R.color.skyblue;
		public static final int slateblue=R.color.slateblue;
		public static final int slategray=R.color.slategray;
		public static final int slategrey=R.color.slategrey;
		public static final int snow=R.color.snow;
		public static final int springgreen=R.color.springgreen;
		public static final int steelblue=R.color.steelblue;
		public static final int store_fail_blue=R.color.store_fail_blue;
		public static final int tab_selected_bg=R.color.tab_selected_bg;
		public static final int tan=R.color.tan;
		public static final int teal=R.color.teal;
		public static final int text_black=R.color.text_black;
		public static final int text_color=R.color.text_color;
		public static final int thistle=R.color.thistle;
		public static final int title_text_color=R.color.title_text_color;
		public static final int tomato=R.color.tomato;
		/**
		 * Resource id of a color, not the color value. It differs from Color.TRANSPARENT and from
		 * 0. Passing 0 as a resource id to setBackgroundResource clears the background instead of
		 * loading this color.
		 */
		public static final int transparent=R.color.transparent;
		public static final int turquoise=R.color.turquoise;
		public static final int upd_phone_editColor=R.color.upd_phone_editColor;
		public static final int viewfinder_frame=R.color.viewfinder_frame;
		public static final int viewfinder_laser=R.color.viewfinder_laser;
		public static final int viewfinder_mask=R.color.viewfinder_mask;
		public static final int violet=R.color.violet;
		public static final int wheat=R.color.wheat;
		public static final int white=R.color.white;
		public static final int whitesmoke=R.color.whitesmoke;
		public static final int yellow=R.color.yellow;
	}
	
	/**
	 * Raw resource ids, referenced without any file extension. Open them with
	 * Resources.openRawResource or pass them to a player that accepts a resource id. Each open
	 * yields a new stream, and the caller owns and closes it.
	 */
	public final static class Raw {
		public static final int beep=R.raw.beep;
		public static final int in_house = R.raw.in_house ;
		public static final int office=R.raw.office;
		public static final int order_message=R.raw.order_message;
		public static final int out_house=R.raw.out_house;
	}

	/**
	 * Array resource ids. Read each one with the Resources getter that matches its declared
	 * element type. The entry count and order come from the resource file, so code indexing into a
	 * result depends on that file staying aligned with it.
	 */
	public final static class Array2{
		public static final int array_getPhoto=R.array.array_getPhoto;
		public static final int express_refuse_recv_cause = R.array.express_refuse_recv_cause ;
		public static final int express_refuse_sign_cause = R.array.express_refuse_sign_cause ;
		public static final int goodType = R.array.goodType ;
		public static final int orderStatus = R.array.orderStatus ; 
		public static final int payment_entries = R.array.payment_entries ;
		public static final int payment_sendTime = R.array.payment_sendTime ;
		public static final int payType = R.array.payType ;
		/**
		 * Array id. Id2.response_type is a view id with the same name.
		 */
		public static final int response_type = R.array.response_type ;
	}
	/**
	 * String resource ids. Pass them to getString, setText(int) or Toast.makeText. Putting one
	 * into string concatenation inserts the id number, not the text. Entries ending in _format
	 * take arguments through getString(id, args...), and the argument count must match the
	 * placeholders in the resource.
	 */
	public final static class Strings {
        public static final int action_downloader=R.string.action_downloader;
        public static final int action_picture_gallery = R.string.action_picture_gallery;
        public static final int action_service_delete = R.string.action_service_delete ;
        public static final int addresses_add = R.string.addresses_add;
        public static final int addresses_add_receiver =R.string.addresses_add_receiver;
        public static final int addresses_add_sender = R.string.addresses_add_sender;
        public static final int addresses_over = R.string.addresses_over;
        public static final int addresses_receiver =R.string.addresses_receiver;
        public static final int addresses_send = R.string.addresses_send;
        public static final int addresses_setDefaultAddress=R.string.addresses_setDefaultAddress;
        /**
         * String id. Drawable2.app_back has the same name and is a drawable.
         */
        public static final int app_back = R.string.app_back;
        public static final int app_card_bank = R.string.app_card_bank;
        public static final int app_card_lastNo = R.string.app_card_lastNo;
        public static final int app_delete = R.string.app_delete;
        public static final int app_exit = R.string.app_exit;
        public static final int app_input_account =R.string.app_input_account;
        public static final int app_input_id = R.string.app_input_id;
        public static final int app_input_linkType = R.string.app_input_linkType;
        public static final int app_input_newpass = R.string.app_input_newpass;
        public static final int app_input_pass = R.string.app_input_pass;
        public static final int app_input_phone = R.string.app_input_phone;
        public static final int app_input_repass = R.string.app_input_repass;
        public static final int app_input_response = R.string.app_input_response;
        public static final int app_input_smsCode = R.string.app_input_smsCode;
        public static final int app_input_uname = R.string.app_input_uname;
        public static final int app_input_userName = R.string.app_input_userName;
        public static final int app_linkArea = R.string.app_linkArea;
        public static final int app_linkMan = R.string.app_linkMan;
        public static final int app_linkType = R.string.app_linkType;
        public static final int app_name = R.string.app_name;
        public static final int app_particular =R.string.app_particular;
        public static final int app_select =R.string.app_select;
        public static final int app_select_addressArea = R.string.app_select_addressArea;
        public static final int app_select_addressParcular =R.string.app_select_addressParcular;
        public static final int app_send =R.string.app_send;
        public static final int app_update = R.string.app_update;
        public static final int cache = R.string.cache;
        public static final int card_cardName = R.string.card_cardName;
        public static final int card_cardNo = R.string.card_cardNo;
        public static final int card_selectBank = R.string.card_selectBank;
        public static final int company =R.string.company;
        public static final int contact_phone = R.string.contact_phone;
        public static final int data = R.string.data;
        /**
         * dbName, host_ip, is_debug, parentPath and similar settings are string resources here.
         * The constant is only the id. Reading it always gives a String, so an is_debug check or a
         * numeric use needs an explicit parse of the returned text. Changing the value is a
         * resource edit, not a code edit.
         */
        public static final int dbName = R.string.dbName;
        public static final int dialog_cannel = R.string.dialog_cannel;
        public static final int dialog_connectAgain = R.string.dialog_connectAgain;
        public static final int dialog_exit = R.string.dialog_exit;
        public static final int dialog_fail_updpass = R.string.dialog_fail_updpass;
        public static final int dialog_freight_toast = R.string.dialog_freight_toast;
        public static final int dialog_getGallery = R.string.dialog_getGallery;
        public static final int dialog_loginTimeOut = R.string.dialog_loginTimeOut;
        public static final int dialog_message_noNet = R.string.dialog_message_noNet;
        public static final int dialog_over = R.string.dialog_over;
        public static final int dialog_printAgain = R.string.dialog_printAgain;
        public static final int dialog_revDone = R.string.dialog_revDone;
        public static final int dialog_setGetType = R.string.dialog_setGetType;
        public static final int dialog_setting = R.string.dialog_setting;
        public static final int dialog_success_updatePass = R.string.dialog_success_updatePass;
        public static final int dialog_sure = R.string.dialog_sure;
        public static final int dialog_title = R.string.dialog_title;
        public static final int dialog_toast_call_phone_now = R.string.dialog_toast_call_phone_now;
        public static final int dialog_toast_respInfoInput = R.string.dialog_toast_respInfoInput;
        public static final int dialog_toast_respLinkTypeInput = R.string.dialog_toast_respLinkTypeInput;
        public static final int dialog_toast_respNameInput = R.string.dialog_toast_respNameInput;
        public static final int dialog_toast_respTypeSelNotNull = R.string.dialog_toast_respTypeSelNotNull;
        public static final int dialog_wait_operate_photo = R.string.dialog_wait_operate_photo;
        public static final int dialog_wait_updpass = R.string.dialog_wait_updpass;
        public static final int downloader_format = R.string.downloader_format;
        public static final int express_item_secondDeliver_prompt = R.string.express_item_secondDeliver_prompt;
        public static final int express_number = R.string.express_number;
        public static final int express_receiver = R.string.express_receiver;
        public static final int express_send = R.string.express_send;
        public static final int express_sift =R.string.express_sift;
        public static final int express_sift_all = R.string.express_sift_all;
        public static final int express_sift_cancel = R.string.express_sift_cancel;
        public static final int express_sift_notSubmit = R.string.express_sift_notSubmit;
        public static final int express_sift_over = R.string.express_sift_over;
        public static final int express_sift_refuseAccept = R.string.express_sift_refuseAccept;
        public static final int express_sift_refuseComplete = R.string.express_sift_refuseComplete;
        public static final int express_sift_waitReceive = R.string.express_sift_waitReceive;
        public static final int express_sift_waitSend = R.string.express_sift_waitSend;
        public static final int express_waybill_no_none = R.string.express_waybill_no_none;
        public static final int freight_from = R.string.freight_from;
        public static final int freight_to = R.string.freight_to;
        public static final int goods_Type = R.string.goods_Type;
        public static final int goods_big = R.string.goods_big;
        public static final int goods_info =R.string.goods_info;
        public static final int goods_little =R.string.goods_little;
        public static final int goods_name = R.string.goods_name;
        public static final int goods_photo = R.string.goods_photo;
        public static final int goods_weight = R.string.goods_weight;
        public static final int goods_weight_hint = R.string.goods_weight_hint;
        public static final int history_date_all = R.string.history_date_all;
        public static final int home_amountSearch = R.string.home_amountSearch;
        public static final int home_myExpress = R.string.home_myExpress;
        public static final int home_orderSearch = R.string.home_orderSearch;
        public static final int home_send = R.string.home_send;
        /**
         * The host value comes from the string resource at run time, so every caller that reads it
         * gets the same text for a given resource configuration.
         */
        public static final int host_ip = R.string.host_ip;
        public static final int income_detail = R.string.income_detail;
        public static final int income_detail_search = R.string.income_detail_search;
        public static final int input_select_input = R.string.input_select_input;
        /**
         * A string resource like the others here. getString returns text, and a boolean test needs
         * parsing of that text.
         */
        public static final int is_debug = R.string.is_debug ;
        public static final int is_not_available_phone_number= R.string.is_not_available_phone_number;
        public static final int login_account_hint = R.string.login_account_hint;
        public static final int login_copyRight = R.string.login_copyRight;
        public static final int login_forget_pass = R.string.login_forget_pass;
        public static final int login_input_newpwdnull = R.string.login_input_newpwdnull;
        public static final int login_input_phone =R.string.login_input_phone;
        public static final int login_input_phonenull =R.string.login_input_phonenull;
        public static final int login_input_pwd = R.string.login_input_pwd;
        public static final int login_input_pwdnull = R.string.login_input_pwdnull;
        public static final int login_login = R.string.login_login;
        public static final int login_loginOut = R.string.login_loginOut;
        public static final int login_register =R.string.login_register;
        public static final int login_remember_pass = R.string.login_remember_pass;
        public static final int net_approve_fail = R.string.net_approve_fail;
        public static final int net_connect_fail = R.string.net_connect_fail;
        public static final int net_connect_timeout = R.string.net_connect_timeout;
        public static final int net_socket_timeout = R.string.net_socket_timeout;
        public static final int parentPath = R.string.parentPath;
        public static final int payment_collection = R.string.payment_collection;
        public static final int payment_collection_account = R.string.payment_collection_account;
        public static final int payment_collection_amount = R.string.payment_collection_amount;
        public static final int payment_collection_bank = R.string.payment_collection_bank;
        public static final int payment_collection_cardNo = R.string.payment_collection_cardNo;
        public static final int payment_collection_currency = R.string.payment_collection_currency;
        public static final int payment_freight = R.string.payment_freight;
        public static final int payment_guranteeAmount = R.string.payment_guranteeAmount;
        public static final int payment_guranteeAmount_hint = R.string.payment_guranteeAmount_hint;
        public static final int payment_gurantee_rate = R.string.payment_gurantee_rate;
        public static final int payment_info =R.string.payment_info;
        public static final int payment_postage = R.string.payment_postage;
        public static final int payment_poundage = R.string.payment_poundage;
        public static final int payment_receivable = R.string.payment_receivable;
        public static final int payment_receiver = R.string.payment_receiver;
        public static final int payment_secondDeliver = R.string.payment_secondDeliver;
        public static final int payment_send = R.string.payment_send;
        public static final int payment_total = R.string.payment_total;
        public static final int payment_treaty = R.string.payment_treaty;
        public static final int payment_treaty_account= R.string.payment_treaty_account;
        public static final int payment_treaty_card =R.string.payment_treaty_card;
        public static final int payment_treaty_name =R.string.payment_treaty_name;
        public static final int pic_selected = R.string.pic_selected;
        public static final int receiver_address = R.string.receiver_address;
        public static final int receiver_info =R.string.receiver_info;
        public static final int receiver_phone = R.string.receiver_phone;
        public static final int receiver_uName = R.string.receiver_uName;
        public static final int reg_getPhoneKeyToast = R.string.reg_getPhoneKeyToast;
        public static final int reg_inputCheckingError =R.string.reg_inputCheckingError;
        public static final int reg_inputCompany = R.string.reg_inputCompany;
        public static final int reg_inputIdError = R.string.reg_inputIdError;
        public static final int reg_inputPhonenull = R.string.reg_inputPhonenull;
        public static final int reg_inputPwdLength = R.string.reg_inputPwdLength;
        public static final int reg_inputPwdNotChange = R.string.reg_inputPwdNotChange;
        public static final int reg_inputPwdNotSame = R.string.reg_inputPwdNotSame;
        public static final int reg_inputTureEmail = R.string.reg_inputTureEmail;
        public static final int reg_inputTureMobile =R.string.reg_inputTureMobile;
        public static final int reg_inputUsernamenull = R.string.reg_inputUsernamenull;
        public static final int reg_input_newpwdnull = R.string.reg_input_newpwdnull;
        public static final int reg_input_oldwpwdnull = R.string.reg_input_oldwpwdnull;
        public static final int reg_readProtocolAndAgree =R.string.reg_readProtocolAndAgree;
        public static final int reg_read_format = R.string.reg_read_format;
        public static final int reg_waitNetSendKey = R.string.reg_waitNetSendKey;
        public static final int resp_select_respType = R.string.resp_select_respType;
        public static final int scanCode_parser_error = R.string.scanCode_parser_error ;
        public static final int scanCode_parser_noCode = R.string.scanCode_parser_noCode ;
        public static final int scanCode_parsing = R.string.scanCode_parsing ;
        public static final int scanCode_text = R.string.scanCode_text ;
        public static final int scanCode_title = R.string.scanCode_title ;
        public static final int select_particularAddress = R.string.select_particularAddress;
        public static final int send_address = R.string.send_address;
        public static final int send_info = R.string.send_info;
        public static final int send_name = R.string.send_name;
        public static final int sender_address = R.string.sender_address;
        public static final int sender_info = R.string.sender_info;
        public static final int sender_memo =R.string.sender_memo;
        public static final int sender_time = R.string.sender_time;
        public static final int setting_aboutUs = R.string.setting_aboutUs;
        public static final int setting_funIntroduce =R.string.setting_funIntroduce;
        public static final int setting_logOut =R.string.setting_logOut;
        public static final int setting_msgNotify = R.string.setting_msgNotify;
        public static final int setting_response =R.string.setting_response;
        public static final int sign_up_search = R.string.sign_up_search;
        public static final int skin = R.string.skin;
        public static final int smsName = R.string.smsName;
        public static final int sms_getPhoneKeySuccess = R.string.sms_getPhoneKeySuccess;
        public static final int sms_keySend = R.string.sms_keySend;
        public static final int time_to_sendAgain = R.string.time_to_sendAgain;
        public static final int title_addresses = R.string.title_addresses;
        public static final int title_addresses_addReceiver = R.string.title_addresses_addReceiver;
        public static final int title_addresses_addSend = R.string.title_addresses_addSend;
        public static final int title_addresses_lookReceiver =R.string.title_addresses_lookReceiver;
        public static final int title_addresses_lookSend =R.string.title_addresses_lookSend;
        public static final int title_cardAdd = R.string.title_cardAdd;
        public static final int title_cards = R.string.title_cards;
        public static final int title_forget_pass = R.string.title_forget_pass;
        public static final int title_freightSearch = R.string.title_freightSearch;
        public static final int title_home = R.string.title_home;
        public static final int title_msgNotify = R.string.title_msgNotify;
        public static final int title_my_account =R.string.title_my_account;
        public static final int title_near = R.string.title_near;
        public static final int title_response = R.string.title_response;
        public static final int title_setting = R.string.title_setting;
        public static final int title_update_pass =R.string.title_update_pass;
        public static final int title_update_phone =R.string.title_update_phone;
        public static final int title_userCenter = R.string.title_userCenter;
        public static final int title_waybill =R.string.title_waybill;
        public static final int title_waybillScan = R.string.title_waybillScan;
        public static final int title_waybillSearch = R.string.title_waybillSearch;
        public static final int toast_sendTime_invalid = R.string.toast_sendTime_invalid;
        public static final int upd_phone_newPhone = R.string.upd_phone_newPhone;
        public static final int upd_phone_pass = R.string.upd_phone_pass;
        public static final int upd_phone_smsCode =R.string.upd_phone_smsCode;
        public static final int user_address_format = R.string.user_address_format;
        public static final int user_card_format =R.string.user_card_format;
        public static final int user_coupon =R.string.user_coupon;
        public static final int user_getPhoto_fail = R.string.user_getPhoto_fail;
        public static final int user_integral =R.string.user_integral;
        public static final int waybill_save =R.string.waybill_save;
        public static final int waybill_search =R.string.waybill_search;
        public static final int waybill_search_result = R.string.waybill_search_result;
        public static final int waybill_secondDeliver =R.string.waybill_secondDeliver;
        public static final int waybill_selectCompany =R.string.waybill_selectCompany;
        public static final int waybill_waybillNo =R.string.waybill_waybillNo;
        public static final int xlistview_footer_hint_info_null = R.string.xlistview_footer_hint_info_null;
        public static final int xlistview_footer_hint_info_over = R.string.xlistview_footer_hint_info_over;
        public static final int xlistview_footer_hint_loading =R.string.xlistview_footer_hint_loading;
        public static final int xlistview_footer_hint_normal = R.string.xlistview_footer_hint_normal;
        public static final int xlistview_footer_hint_ready = R.string.xlistview_footer_hint_ready;
        public static final int xlistview_header_hint_loading = R.string.xlistview_header_hint_loading;
        public static final int xlistview_header_hint_normal =R.string.xlistview_header_hint_normal;
        public static final int xlistview_header_hint_ready = R.string.xlistview_header_hint_ready;
        public static final int xlistview_header_hint_refreshing = R.string.xlistview_header_hint_refreshing;
        public static final int xlistview_header_last_time =R.string.xlistview_header_last_time;
        /**
         * Declared as a string resource, so reading it gives text. Any numeric use has to parse
         * it.
         */
        public static final int blockSizeSmall=R.string.blockSizeSmall;
	};

	/**
	 * Style and theme ids for setTheme, dialog or window constructors, or view styling. The
	 * suffixed entries, such as _1280x720 or _960x540, are separate styles, each with its own id.
	 * Code that picks one by suffix needs every suffix it can ask for to be present in both the
	 * resources and this list. Adding a new suffixed style to only some groups leaves the other
	 * groups without that variant.
	 */
	public final static class Style {
		public static final int AnimBottom=R.style.AnimBottom;
		/**
		 * setTheme takes effect only when called before the content view is created. Passing one
		 * of these later does not restyle views that already exist.
		 */
		public static final int AppBaseTheme=R.style.AppBaseTheme;
		public static final int AppTheme=R.style.AppTheme;
		public static final int address_item_editText=R.style.address_item_editText;
		public static final int address_item_editText_1280x720=R.style.address_item_editText_1280x720;
		public static final int address_item_editText_1280x800=R.style.address_item_editText_1280x800;
		public static final int address_item_editText_1920x1080=R.style.address_item_editText_1920x1080;
		public static final int address_item_editText_800x480=R.style.address_item_editText_800x480;
		public static final int address_item_editText_854x480=R.style.address_item_editText_854x480;
		public static final int address_item_editText_960x540=R.style.address_item_editText_960x540;
		public static final int app_Item=R.style.app_Item;
		public static final int app_Item_text=R.style.app_Item_text;
		public static final int app_Item_text_1280x720=R.style.app_Item_text_1280x720;
		public static final int app_Item_text_1280x800=R.style.app_Item_text_1280x800;
		public static final int app_Item_text_1920x1080=R.style.app_Item_text_1920x1080;
		public static final int app_Item_text_800x480=R.style.app_Item_text_800x480;
		public static final int app_Item_text_854x480=R.style.app_Item_text_854x480;
		public static final int app_Item_text_960x540=R.style.app_Item_text_960x540;
		public static final int app_checkbox_style=R.style.app_checkbox_style;
		public static final int app_checkbox_style_1280x720=R.style.app_checkbox_style_1280x720;
		public static final int app_checkbox_style_1280x800=R.style.app_checkbox_style_1280x800;
		public static final int app_checkbox_style_1920x1080=R.style.app_checkbox_style_1920x1080;
		public static final int app_checkbox_style_800x480=R.style.app_checkbox_style_800x480;
		public static final int app_checkbox_style_854x480=R.style.app_checkbox_style_854x480;
		public static final int app_checkbox_style_960x540=R.style.app_checkbox_style_960x540;
		public static final int app_edit_style=R.style.app_edit_style;
		public static final int app_edit_style_1280x720=R.style.app_edit_style_1280x720;
		public static final int app_edit_style_1280x800=R.style.app_edit_style_1280x800;
		public static final int app_edit_style_1920x1080=R.style.app_edit_style_1920x1080;
		public static final int app_edit_style_800x480=R.style.app_edit_style_800x480;
		public static final int app_edit_style_854x480=R.style.app_edit_style_854x480;
		public static final int app_edit_style_960x540=R.style.app_edit_style_960x540;
		public static final int app_line=R.style.app_line;
		public static final int app_line_vertical=R.style.app_line_vertical;
		public static final int app_prew_Item=R.style.app_prew_Item;
		public static final int app_prew_Item_1280x720=R.style.app_prew_Item_1280x720;
		public static final int app_prew_Item_1280x800=R.style.app_prew_Item_1280x800;
		public static final int app_prew_Item_1920x1080=R.style.app_prew_Item_1920x1080;
		public static final int app_prew_Item_800x480=R.style.app_prew_Item_800x480;
		public static final int app_prew_Item_854x480=R.style.app_prew_Item_854x480;
		public static final int app_prew_Item_960x540=R.style.app_prew_Item_960x540;
		public static final int app_radiobtn_Item=R.style.app_radiobtn_Item;
		public static final int app_radiobtn_Item_1280x720=R.style.app_radiobtn_Item_1280x720;
		public static final int app_radiobtn_Item_1280x800=R.style.app_radiobtn_Item_1280x800;
		public static final int app_radiobtn_Item_1920x1080=R.style.app_radiobtn_Item_1920x1080;
		public static final int app_radiobtn_Item_800x480=R.style.app_radiobtn_Item_800x480;
		public static final int app_radiobtn_Item_854x480=R.style.app_radiobtn_Item_854x480;
		public static final int app_radiobtn_Item_960x540=R.style.app_radiobtn_Item_960x540;
		public static final int app_text_style=R.style.app_text_style;
		public static final int app_text_style_1280x720=R.style.app_text_style_1280x720;
		public static final int app_text_style_1280x800=R.style.app_text_style_1280x800;
		public static final int app_text_style_1920x1080=R.style.app_text_style_1920x1080;
		public static final int app_text_style_800x480=R.style.app_text_style_800x480;
		public static final int app_text_style_854x480=R.style.app_text_style_854x480;
		public static final int app_text_style_960x540=R.style.app_text_style_960x540;
		public static final int justify_Item_text=R.style.justify_Item_text;
		public static final int justify_Item_text_1280x720=R.style.justify_Item_text_1280x720;
		public static final int justify_Item_text_1280x800=R.style.justify_Item_text_1280x800;
		public static final int justify_Item_text_1920x1080=R.style.justify_Item_text_1920x1080;
		public static final int justify_Item_text_800x480=R.style.justify_Item_text_800x480;
		public static final int justify_Item_text_854x480=R.style.justify_Item_text_854x480;
		public static final int justify_Item_text_960x540=R.style.justify_Item_text_960x540;
		/**
		 * Style id for a dialog theme. It is passed where a theme id is expected, not applied to a
		 * single view.
		 */
		public static final int loadingDialog=R.style.loadingDialog;
		public static final int popup_btn=R.style.popup_btn;
		public static final int popup_btn_1280x720=R.style.popup_btn_1280x720;
		public static final int popup_btn_1280x800=R.style.popup_btn_1280x800;
		public static final int popup_btn_1920x1080=R.style.popup_btn_1920x1080;
		public static final int popup_btn_800x480=R.style.popup_btn_800x480;
		public static final int popup_btn_854x480=R.style.popup_btn_854x480;
		public static final int popup_btn_960x540=R.style.popup_btn_960x540;
		public static final int resp_edit_text=R.style.resp_edit_text;
		public static final int resp_edit_text_1280x720=R.style.resp_edit_text_1280x720;
		public static final int resp_edit_text_1280x800=R.style.resp_edit_text_1280x800;
		public static final int resp_edit_text_1920x1080=R.style.resp_edit_text_1920x1080;
		public static final int resp_edit_text_800x480=R.style.resp_edit_text_800x480;
		public static final int resp_edit_text_854x480=R.style.resp_edit_text_854x480;
		public static final int resp_edit_text_960x540=R.style.resp_edit_text_960x540;
		public static final int store_manager_blue_tv=R.style.store_manager_blue_tv;
		public static final int store_manager_enter_button_tv=R.style.store_manager_enter_button_tv;
		public static final int store_manager_enter_edit=R.style.store_manager_enter_edit;
		public static final int store_manager_white_tv=R.style.store_manager_white_tv;
		public static final int title_text=R.style.title_text;
		public static final int updPhone_edit_text=R.style.updPhone_edit_text;
		public static final int updPhone_edit_text_1280x720=R.style.updPhone_edit_text_1280x720;
		public static final int updPhone_edit_text_1280x800=R.style.updPhone_edit_text_1280x800;
		public static final int updPhone_edit_text_1920x1080=R.style.updPhone_edit_text_1920x1080;
		public static final int updPhone_edit_text_800x480=R.style.updPhone_edit_text_800x480;
		public static final int updPhone_edit_text_854x480=R.style.updPhone_edit_text_854x480;
		public static final int updPhone_edit_text_960x540=R.style.updPhone_edit_text_960x540;
		/**
		 * Capitalised like the resource entry. The alias name must keep the same case, because
		 * resource names are case-sensitive in R.
		 */
		public static final int Waybill_PopupWindow=R.style.Waybill_PopupWindow;
		public static final int waybill_editText=R.style.waybill_editText;
		public static final int waybill_editText_1280x720=R.style.waybill_editText_1280x720;
		public static final int waybill_editText_1280x800=R.style.waybill_editText_1280x800;
		public static final int waybill_editText_1920x1080=R.style.waybill_editText_1920x1080;
		public static final int waybill_editText_800x480=R.style.waybill_editText_800x480;
		public static final int waybill_editText_854x480=R.style.waybill_editText_854x480;
		public static final int waybill_editText_960x540=R.style.waybill_editText_960x540;
		public static final int waybill_titleLayout=R.style.waybill_titleLayout;
		public static final int waybill_titleLayout_1280x720=R.style.waybill_titleLayout_1280x720;
		public static final int waybill_titleLayout_1280x800=R.style.waybill_titleLayout_1280x800;
		public static final int waybill_titleLayout_1920x1080=R.style.waybill_titleLayout_1920x1080;
		public static final int waybill_titleLayout_800x480=R.style.waybill_titleLayout_800x480;
		public static final int waybill_titleLayout_854x480=R.style.waybill_titleLayout_854x480;
		public static final int waybill_titleLayout_960x540=R.style.waybill_titleLayout_960x540;
		public static final int waybill_titleLayout_img=R.style.waybill_titleLayout_img;
		public static final int waybill_titleLayout_img_1280x720=R.style.waybill_titleLayout_img_1280x720;
		public static final int waybill_titleLayout_img_1280x800=R.style.waybill_titleLayout_img_1280x800;
		public static final int waybill_titleLayout_img_1920x1080=R.style.waybill_titleLayout_img_1920x1080;
		public static final int waybill_titleLayout_img_800x480=R.style.waybill_titleLayout_img_800x480;
		public static final int waybill_titleLayout_img_854x480=R.style.waybill_titleLayout_img_854x480;
		public static final int waybill_titleLayout_img_960x540=R.style.waybill_titleLayout_img_960x540;
		public static final int waybill_titleLayout_text=R.style.waybill_titleLayout_text;
		public static final int waybill_titleLayout_text_1280x720=R.style.waybill_titleLayout_text_1280x720;
		public static final int waybill_titleLayout_text_1280x800=R.style.waybill_titleLayout_text_1280x800;
		public static final int waybill_titleLayout_text_1920x1080=R.style.waybill_titleLayout_text_1920x1080;
		public static final int waybill_titleLayout_text_800x480=R.style.waybill_titleLayout_text_800x480;
		public static final int waybill_titleLayout_text_854x480=R.style.waybill_titleLayout_text_854x480;
		public static final int waybill_titleLayout_text_960x540=R.style.waybill_titleLayout_text_960x540;
	};

	/**
	 * Attribute arrays and index constants for custom views. Each int[] is handed to
	 * obtainStyledAttributes, and the int constants below it are positions inside that same array.
	 * A constant from one group therefore reads the wrong attribute, or goes out of range, when
	 * used on a TypedArray obtained with a different group's array. The TypedArray returned has
	 * one slot per entry of the array passed in, and it must be recycled after reading.
	 */
	public final static class Styleable {
		  // custom styleable attrs
		  public static final int[] CircleImageView = R.styleable.CircleImageView;
		  /**
		   * Index into CircleImageView only. It is not an attribute resource id and cannot be
		   * passed where an attr id is expected.
		   */
		  public static final int CircleImageView_border_width = R.styleable.CircleImageView_border_width;
		  public static final int CircleImageView_border_color = R.styleable.CircleImageView_border_color;
		  public static final int CircleImageView_border_overlay = R.styleable.CircleImageView_border_overlay;
		  public static final int CircleImageView_border_size = R.styleable.CircleImageView_border_size;
		  
		  /**
		   * Array for the custom title bar view. Every CustomTitleBar_ index below is valid only
		   * against a TypedArray obtained with this array.
		   */
		  public static final int[] CustomTitleBar = R.styleable.CustomTitleBar;
		  public static final int CustomTitleBar_title_custom_text = R.styleable.CustomTitleBar_title_custom_text;
		  public static final int CustomTitleBar_title_Background = R.styleable.CustomTitleBar_title_Background;
		  public static final int CustomTitleBar_title_TextColor = R.styleable.CustomTitleBar_title_TextColor;
		  public static final int CustomTitleBar_title_CenterTextSize = R.styleable.CustomTitleBar_title_CenterTextSize;
		  public static final int CustomTitleBar_title_TextSize = R.styleable.CustomTitleBar_title_TextSize;
		  public static final int CustomTitleBar_title_LeftText = R.styleable.CustomTitleBar_title_LeftText;
		  public static final int CustomTitleBar_title_LeftBackground = R.styleable.CustomTitleBar_title_LeftBackground;
		  public static final int CustomTitleBar_title_RightText = R.styleable.CustomTitleBar_title_RightText;
		  public static final int CustomTitleBar_title_RightBackground = R.styleable.CustomTitleBar_title_RightBackground;
		  public static final int CustomTitleBar_title_LeftWidth = R.styleable.CustomTitleBar_title_LeftWidth;
		  public static final int CustomTitleBar_title_RightWidth = R.styleable.CustomTitleBar_title_RightWidth;
		  public static final int CustomTitleBar_titleBackground = R.styleable.CustomTitleBar_titleBackground;
		  /**
		   * Index into the CustomTitleBar TypedArray. It shares a name with Id2.title and
		   * Layout2.title but is a position within that array, not a resource id.
		   */
		  public static final int CustomTitleBar_title = R.styleable.CustomTitleBar_title;
		  public static final int CustomTitleBar_titleTextSize = R.styleable.CustomTitleBar_titleTextSize;
		  public static final int CustomTitleBar_title_LeftId = R.styleable.CustomTitleBar_title_LeftId;
		  public static final int CustomTitleBar_title_RightId = R.styleable.CustomTitleBar_title_RightId;
		  
		  /**
		   * Starts with a lower-case letter because the declare-styleable does. The alias and the
		   * generated field must keep the same spelling.
		   */
		  public static final int[] swipeListItemView = R.styleable.swipeListItemView;
		  public static final int swipeListItemView_RightBackWidth  = R.styleable.swipeListItemView_RightBackWidth;
		  
		  /**
		   * Attribute array for the drawer. Its index constants are read from the drawer's
		   * TypedArray. The md-prefixed view ids in Id2 are a separate resource type and cannot be
		   * used as indices here.
		   */
		  public static final int[] MenuDrawer = R.styleable.MenuDrawer;
		  public static final int MenuDrawer_mdContentBackground = R.styleable.MenuDrawer_mdContentBackground;
		  public static final int MenuDrawer_mdMenuBackground = R.styleable.MenuDrawer_mdMenuBackground;
		  public static final int MenuDrawer_mdMenuSize = R.styleable.MenuDrawer_mdMenuSize;
		  public static final int MenuDrawer_mdActiveIndicator = R.styleable.MenuDrawer_mdActiveIndicator;
		  public static final int MenuDrawer_mdDropShadowEnabled = R.styleable.MenuDrawer_mdDropShadowEnabled;
		  public static final int MenuDrawer_mdDropShadowSize = R.styleable.MenuDrawer_mdDropShadowSize;
		  public static final int MenuDrawer_mdDropShadowColor = R.styleable.MenuDrawer_mdDropShadowColor;
		  public static final int MenuDrawer_mdDropShadow = R.styleable.MenuDrawer_mdDropShadow;
		  public static final int MenuDrawer_mdTouchBezelSize = R.styleable.MenuDrawer_mdTouchBezelSize;
		  public static final int MenuDrawer_mdAllowIndicatorAnimation = R.styleable.MenuDrawer_mdAllowIndicatorAnimation;
		  public static final int MenuDrawer_mdMaxAnimationDuration = R.styleable.MenuDrawer_mdMaxAnimationDuration;
		  
		  /**
		   * Indices below apply only to a TypedArray built from this MyView array.
		   */
		  public static final int[] MyView = R.styleable.MyView;
		  public static final int MyView_textColor = R.styleable.MyView_textColor;
		  public static final int MyView_textSize = R.styleable.MyView_textSize;
		  public static final int MyView_pass = R.styleable.MyView_pass;
		  public static final int MyView_show_hint = R.styleable.MyView_show_hint;
		  public static final int MyView_type = R.styleable.MyView_type;
		  
		  /**
		   * Layout-parameter attributes. They are read from the attribute set of a child view
		   * inside the layout, so the TypedArray is obtained from the child's attributes with this
		   * array, not from the parent's.
		   */
		  public static final int[] PercentLayout_Layout = R.styleable.PercentLayout_Layout;
		  public static final int PercentLayout_Layout_layout_widthPercent = R.styleable.PercentLayout_Layout_layout_widthPercent;
		  public static final int PercentLayout_Layout_layout_heightPercent = R.styleable.PercentLayout_Layout_layout_heightPercent;
		  public static final int PercentLayout_Layout_layout_marginPercent = R.styleable.PercentLayout_Layout_layout_marginPercent;
		  public static final int PercentLayout_Layout_layout_marginLeftPercent = R.styleable.PercentLayout_Layout_layout_marginLeftPercent;
		  public static final int PercentLayout_Layout_layout_marginRightPercent = R.styleable.PercentLayout_Layout_layout_marginRightPercent;
		  public static final int PercentLayout_Layout_layout_marginTopPercent = R.styleable.PercentLayout_Layout_layout_marginTopPercent;
		  public static final int PercentLayout_Layout_layout_marginBottomPercent = R.styleable.PercentLayout_Layout_layout_marginBottomPercent;
		  public static final int PercentLayout_Layout_layout_marginStartPercent = R.styleable.PercentLayout_Layout_layout_marginStartPercent;
		  public static final int PercentLayout_Layout_layout_marginEndPercent = R.styleable.PercentLayout_Layout_layout_marginEndPercent;
		  
		  /**
		   * Attributes read from the SlideMenu view itself. The layout_role index below belongs to
		   * the separate SlideMenu_Layout array and cannot be used with this one.
		   */
		  public static final int[] SlideMenu = R.styleable.SlideMenu;
		  public static final int SlideMenu_primaryShadowWidth = R.styleable.SlideMenu_primaryShadowWidth;
		  public static final int SlideMenu_secondaryShadowWidth = R.styleable.SlideMenu_secondaryShadowWidth;
		  public static final int SlideMenu_primaryShadowDrawable = R.styleable.SlideMenu_primaryShadowDrawable;
		  public static final int SlideMenu_secondaryShadowDrawable = R.styleable.SlideMenu_secondaryShadowDrawable;
		  public static final int SlideMenu_edgeSlide = R.styleable.SlideMenu_edgeSlide;
		  public static final int SlideMenu_edgeSlideWidth = R.styleable.SlideMenu_edgeSlideWidth;
		  public static final int SlideMenu_slideDirection = R.styleable.SlideMenu_slideDirection;
		  public static final int SlideMenu_interpolator = R.styleable.SlideMenu_interpolator;
		  
		  /**
		   * Read from each child's attributes within the SlideMenu. It is a different array from
		   * SlideMenu above, so its index 0 means layout_role, not the first SlideMenu attribute.
		   */
		  public static final int[] SlideMenu_Layout = R.styleable.SlideMenu_Layout;
		  public static final int SlideMenu_Layout_layout_role = R.styleable.SlideMenu_Layout_layout_role;
		  
		  /**
		   * Indices valid only against a TypedArray obtained with SwipeListView. swipeListItemView
		   * above is a different array despite the similar name.
		   */
		  public static final int[] SwipeListView = R.styleable.SwipeListView;
		  public static final int SwipeListView_swipeOpenOnLongPress = R.styleable.SwipeListView_swipeOpenOnLongPress;
		  public static final int SwipeListView_swipeAnimationTime = R.styleable.SwipeListView_swipeAnimationTime;
		  public static final int SwipeListView_swipeOffsetLeft = R.styleable.SwipeListView_swipeOffsetLeft;
		  public static final int SwipeListView_swipeOffsetRight = R.styleable.SwipeListView_swipeOffsetRight;
		  public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = R.styleable.SwipeListView_swipeCloseAllItemsWhenMoveList;
		  public static final int SwipeListView_swipeFrontView = R.styleable.SwipeListView_swipeFrontView;
		  public static final int SwipeListView_swipeBackView = R.styleable.SwipeListView_swipeBackView;
		  public static final int SwipeListView_swipeMode = R.styleable.SwipeListView_swipeMode;
		  public static final int SwipeListView_swipeActionLeft = R.styleable.SwipeListView_swipeActionLeft;
		  public static final int SwipeListView_swipeActionRight = R.styleable.SwipeListView_swipeActionRight;
		  
		  /**
		   * Only two index constants are exposed for this array. Any other attribute in the
		   * declare-styleable has to be reached through R.styleable directly.
		   */
		  public static final int[] SwitchButton = R.styleable.SwitchButton;
		  public static final int SwitchButton_bmWidth = R.styleable.SwitchButton_bmWidth;
		  public static final int SwitchButton_bmHeight = R.styleable.SwitchButton_bmHeight;
	}
	
}
