package com.ralsania.mode;

/**
 * android程序资源的ID
 * 
 */
public final class AppResourceIds {
	////////////////// 布局资源 ////////////////////////////////////////////
	public static final class LayoutIds {
		/**
		 * Every field here copies an id from this package's own R class, not android.R, so a
		 * resource renamed or deleted under res stops this file from compiling. The ids are
		 * regenerated on each build, so they must not be stored in preferences, databases or files
		 * and read back later. Ids in this group are layout files, passed to inflate or
		 * setContentView.
		 */
		public static final int app_msg = R.layout.app_msg;
		// 移动屏幕的实现
		public static final int slidemenu = R.layout.slidemenu;
		// drawer
		public static final int drawer_layout = R.layout.drawer_layout;
		// 历史时长选择
		public static final int publish_dialog = R.layout.publish_dialog;
		// ListView 相关的 布局 头部、底部、中部
		public static final int xlistview_header_new = R.layout.xlistview_header_new;
		/**
		 * These two header layouts are separate files. The ViewIds.xlistview_header_* ids name
		 * views inside a layout, and a lookup only succeeds in a header that declares that id.
		 */
		public static final int xlistview_header = R.layout.xlistview_header;
		public static final int xlistview_footer = R.layout.xlistview_footer;
		// 自定义布局
		public static final int custom = R.layout.custom;
		// 消息通知
		public static final int notify = R.layout.notify;
		// 两个XLIstView在一个Layout
		public static final int title_and_xlist_top = R.layout.title_and_xlist_top;
		// 地图
		public static final int map = R.layout.map;
		public static final int page_web = R.layout.page_web;
		//标题
		public static final int title = R.layout.title;
		public static final int basefragment = R.layout.basefragment;
		// 自定义标题栏布局
		public static final int header_layout = R.layout.header_layout;
		// 文本侧边栏
		public static final int item_text_line = R.layout.item_text_line;
		
		// 相册浏览
		public static final int list_album_gridview = R.layout.list_album_gridview;
		public static final int list_album_gridview_item = R.layout.list_album_gridview_item;
		public static final int photo_viewpage = R.layout.photo_viewpage;
		//对话框
		public static final int dialog_loading = R.layout.dialog_loading;
		public static final int fragment_activity = R.layout.fragment_activity;
	}

	///////////////// 消息资源 ////////////////////////////////////////////
	public static final class StringIds {
		/**
		 * These are string resource ids, not the text. The text comes from getString on a Context
		 * or Resources and is resolved for the current locale. host_ip and is_debug below are
		 * strings too, so a caller gets text and must parse it, for example "true" into a boolean.
		 * Changing either value means rebuilding, because it is packed into the APK.
		 */
		public static final int app_name = R.string.app_name;
		public static final int action_downloader = R.string.action_downloader;
		public static final int action_picture_gallery = R.string.action_picture_gallery;
		// 服务信息中用到的标签
		
		public static final int action_service_delete = R.string.action_service_delete;
		// 后台地址
		public static final int host_ip = R.string.host_ip;
		//是否调试模式
		public static final int is_debug = R.string.is_debug;
		public static final int login_input_pwd = R.string.login_input_pwd;
		public static final int login_register = R.string.login_register;
		// 修改密码所用的
		public static final int login_input_newpwdnull = R.string.login_input_newpwdnull;
		public static final int login_input_phone = R.string.login_input_phone;
		public static final int login_input_phonenull = R.string.login_input_phonenull;
		public static final int login_login = R.string.login_login;
		public static final int login_remember_pass = R.string.login_remember_pass;
		public static final int data = R.string.data;
		public static final int app_select = R.string.app_select;
		public static final int cache = R.string.cache;
		// 退出系统
		public static final int dialog_exit = R.string.dialog_exit;
		/** 此异常表示调用接口失败原因可能是请求非法,请求参数不正确。 */
		public static final int net_connect_fail = R.string.net_connect_fail;
		/** 请求时间过期 */
		public static final int net_socket_timeout = R.string.net_socket_timeout;
		public static final int net_approve_fail = R.string.net_approve_fail;
		/** 其它错误 */
		public static final int net_connect_timeout = R.string.net_connect_timeout;
		public static final int login_input_pwdnull = R.string.login_input_pwdnull;
		public static final int dialog_loginTimeOut = R.string.dialog_loginTimeOut;
		//打印时间
		public static final int dialog_printAgain = R.string.dialog_printAgain;
		public static final int dialog_connectAgain = R.string.dialog_connectAgain;
		public static final int dialog_sure = R.string.dialog_sure;
		public static final int dialog_cannel = R.string.dialog_cannel;
		public static final int dialog_setGetType = R.string.dialog_setGetType;
		public static final int dialog_revDone = R.string.dialog_revDone;
		public static final int dialog_over = R.string.dialog_over;
		public static final int reg_inputCompany = R.string.reg_inputCompany;
		public static final int reg_inputUsernamenull = R.string.reg_inputUsernamenull;
		public static final int reg_getPhoneKeyToast = R.string.reg_getPhoneKeyToast;
		//重设置时间
		public static final int time_to_sendAgain = R.string.time_to_sendAgain;
		public static final int reg_waitNetSendKey = R.string.reg_waitNetSendKey;
		//修改密码
		public static final int reg_input_oldwpwdnull = R.string.reg_input_oldwpwdnull;
		public static final int reg_input_newpwdnull = R.string.reg_input_newpwdnull;
		public static final int dialog_success_updatePass = R.string.dialog_success_updatePass;
		public static final int dialog_fail_updpass = R.string.dialog_fail_updpass;
		public static final int dialog_wait_updpass = R.string.dialog_wait_updpass;
		public static final int dialog_wait_operate_photo =R.string.dialog_wait_operate_photo;
		
		public static final int company = R.string.company;

		public static final int reg_inputCheckingError = R.string.reg_inputCheckingError;
		
		public static final int smsName = R.string.smsName;
		public static final int dbName = R.string.dbName;
		public static final int sms_keySend = R.string.sms_keySend;
		public static final int sms_getPhoneKeySuccess = R.string.sms_getPhoneKeySuccess;

		// 有些侠证信息
		public static final int reg_inputTureMobile = R.string.reg_inputTureMobile;
		public static final int reg_inputTureEmail = R.string.reg_inputTureEmail;
		public static final int reg_inputPhonenull = R.string.reg_inputPhonenull;
		public static final int reg_inputPwdLength = R.string.reg_inputPwdLength;
		public static final int reg_inputPwdNotChange = R.string.reg_inputPwdNotChange;
		public static final int reg_inputIdError = R.string.reg_inputIdError;
		public static final int reg_inputPwdNotSame = R.string.reg_inputPwdNotSame;
		// 对话框
		public static final int dialog_title = R.string.dialog_title;
		public static final int dialog_getGallery = R.string.dialog_getGallery;
		public static final int dialog_setting = R.string.dialog_setting;
		public static final int dialog_message_noNet = R.string.dialog_message_noNet;
		public static final int xlistview_header_hint_normal = R.string.xlistview_header_hint_normal;
		public static final int xlistview_header_hint_ready = R.string.xlistview_header_hint_ready;
		public static final int xlistview_header_hint_loading = R.string.xlistview_header_hint_loading;
		public static final int xlistview_header_hint_refreshing = R.string.xlistview_header_hint_refreshing;
		public static final int xlistview_header_last_time = R.string.xlistview_header_last_time;
		public static final int xlistview_footer_hint_normal = R.string.xlistview_footer_hint_normal;
		public static final int xlistview_footer_hint_ready = R.string.xlistview_footer_hint_ready;
		public static final int xlistview_footer_hint_loading = R.string.xlistview_footer_hint_loading;
		public static final int xlistview_footer_hint_info_null = R.string.xlistview_footer_hint_info_null;
		public static final int xlistview_footer_hint_info_over = R.string.xlistview_footer_hint_info_over;
		public static final int user_getPhoto_fail = R.string.user_getPhoto_fail;
		public static final int waybill_save = R.string.waybill_save;
		//保存位置
		public static final int parentPath = R.string.parentPath;
		//皮肤包名
		public static final int skin = R.string.skin;
		public static final int blockSizeSmall = R.string.blockSizeSmall;
		public static final int pic_selected = R.string.pic_selected;
		public static final int downloader_format = R.string.downloader_format;
	}

	/////////////////// 视图资源 ////////////////////////////////////////////
	public static final class ViewIds {
		public static final int fragment_left = R.id.fragment_left;
		public static final int fragment_right = R.id.fragment_right;
		/**
		 * The name matches LayoutIds.drawer_layout, but this is an R.id value and that one is an
		 * R.layout value, so they are different numbers. Passing this to inflate, or the layout id
		 * to findViewById, does not reach the intended resource.
		 */
		public static final int drawer_layout = R.id.drawer_layout;

		public static final int none = R.id.none;
		public static final int pop_layout = R.id.pop_layout;
		public static final int both = R.id.both;
		// 滑动控件
		public static final int slideMenu = R.id.slideMenu;
		public static final int mdActiveViewPosition = R.id.mdActiveViewPosition;
		public static final int mdContent = R.id.mdContent;
		public static final int mdMenu = R.id.mdMenu;
		public static final int md__drawer = R.id.md__drawer;
		public static final int md__content = R.id.md__content;
		public static final int md__menu = R.id.md__menu;
		//轮播控件  轮播控件实现图片的切换
		public static final int primaryMenu = R.id.primaryMenu;
		public static final int secondaryMenu = R.id.secondaryMenu;
		// 下拉刷新的图标
		public static final int dismiss = R.id.dismiss;
		public static final int reveal = R.id.reveal;
		// 主要的内容框
		public static final int content = R.id.content;
		// 布局控制
		public static final int floats = R.id.floats;
		// 布局控制
		public static final int integer = R.id.integer;
		//显示类型 -----没用过
		public static final int badge = R.id.badge;
		//地图
		public static final int map = R.id.map;
		//用于调用地图的时候里面显示的图
		public static final int snippet = R.id.snippet;
		// 消息通知
		public static final int notify_message = R.id.notify_message;
		public static final int notify_text = R.id.notify_text;
		public static final int notify_image = R.id.notify_image;
		public static final int notify_notify_layout = R.id.notify_notify_layout;
		// 文本
		public static final int text = R.id.text;
		// 相册
		public static final int photo_cover_view = R.id.photo_cover_view;
		public static final int photo_gridview = R.id.photo_gridview;
		public static final int photo_select = R.id.photo_select;
		public static final int photo_img_view = R.id.photo_img_view;
		// 竖向取图片
		public static final int btn_getFrom_gallery  = R.id.btn_getFrom_gallery;
		public static final int btn_getFrom_camera = R.id.btn_getFrom_camera;
		// 标题
		public static final int left = R.id.left;
		public static final int right = R.id.right;
		public static final int bottom = R.id.bottom;
		public static final int photo_view_pager = R.id.photo_view_pager;
		public static final int reg_linkWebView = R.id.reg_linkWebView;
		// Preference和CheckboxPreference共用的ID
		public static final int text1 = R.id.text1;
		// TabHost相关的ID
		public static final int title_bottom_line = R.id.title_bottom_line;
		public static final int ibLeft = R.id.ibLeft;
		public static final int tvLeft = R.id.tvLeft;
		public static final int ibRight = R.id.ibRight;
		public static final int tvRight = R.id.tvRight;
		public static final int rlTitle = R.id.rlTitle;
		public static final int tvTitle = R.id.tvTitle;
		public static final int btn_cancel = R.id.btn_cancel;
		
		public static final int dialog_view = R.id.dialog_view;
		
		// 标题栏
		public static final int title = R.id.title;
		public static final int title_id_left = R.id.title_id_left;
		public static final int title_id_center = R.id.title_id_center;
		public static final int title_id_right = R.id.title_id_right;
		
		/**用于ListView的下拉刷新*/
		public static final int xlistview_header_text = R.id.xlistview_header_text;
		public static final int xlistview_header_content = R.id.xlistview_header_content;
		public static final int xlistview_header_time = R.id.xlistview_header_time;
		public static final int xlistview_header_arrow = R.id.xlistview_header_arrow;
		public static final int xlistview_header_hint_textview = R.id.xlistview_header_hint_textview;
		public static final int xlistview_header_progressbar = R.id.xlistview_header_progressbar;
		
		public static final int xlistview_footer_content = R.id.xlistview_footer_content;
		public static final int xlistview_footer_hint_textview = R.id.xlistview_footer_hint_textview;
		public static final int xlistview_footer_progressbar = R.id.xlistview_footer_progressbar;
		public static final int fragment_center = R.id.fragment_center;
		public static final int tipTextView = R.id.tipTextView;
		public static final int img = R.id.img;
		public static final int title_and_xlist_top_text_tv = R.id.title_and_xlist_top_text_tv;
	}
	
	///////////////// 样式资源 ////////////////////////////////////////////
	public static final class StyleIds {
		/**
		 * The popup_btn_* styles have different names, so the resource system never picks one by
		 * screen size. Folder qualifiers only choose between resources that share the same name.
		 * Whichever id the caller passes is applied as it is.
		 */
		public static final int AnimBottom = R.style.AnimBottom;
		public static final int app_line = R.style.app_line;
		public static final int loadingDialog = R.style.loadingDialog;
		public static final int popup_btn = R.style.popup_btn;
		public static final int popup_btn_1280x720 = R.style.popup_btn_1280x720;
		public static final int popup_btn_800x480 = R.style.popup_btn_800x480;
		public static final int popup_btn_854x480 = R.style.popup_btn_854x480;
		public static final int popup_btn_960x540 = R.style.popup_btn_960x540;
		public static final int popup_btn_1920x1080 = R.style.popup_btn_1920x1080;
		public static final int popup_btn_1280x800 = R.style.popup_btn_1280x800;
		/**
		 * APP BASE THEME
		 */
		public static final int AppBaseTheme = R.style.AppBaseTheme;
		
		/**
		 * Application theme.
		 */
		public static final int AppTheme = R.style.AppTheme;
		public static final int title_text = R.style.title_text;

	}
	
	//////////////////////////// 颜色资源 /////////////////////////////////
	public static final class ColorIds {
		/**
		 * Color ids are not ARGB values. Passing one straight to setBackgroundColor or
		 * setTextColor paints whatever colour the id number happens to encode. The value has to be
		 * read through Resources.getColor or ContextCompat.getColor first. transparent and white
		 * here are this app's own colours, not android.R.color ones.
		 */
		public static final int transparent = R.color.transparent;
		
		public static final int white = R.color.white;
		//侧边栏默认的颜色
		public static final int md__defaultBackground = R.color.md__defaultBackground;
		
		//按钮普通下的显示的颜色一般用于Title中右边显示的普通颜色
		public static final int actionBar_btnNor = R.color.actionBar_btnNor;
		//按钮选中时候显示的颜色一般用于说Title中右边选中后的颜色
		public static final int actionBar_btnSel = R.color.actionBar_btnSel;
		//按钮标题的颜色用于显示把标题颜色
		public static final int actionBar_backColor = R.color.actionBar_backColor;
		
		public static final int alert = R.color.alert;
		public static final int aliceblue = R.color.aliceblue;
		public static final int antiquewhite = R.color.antiquewhite;
		public static final int aqua = R.color.aqua;
		public static final int aquamarine = R.color.aquamarine;
		public static final int azure = R.color.azure;
		public static final int back_layout_photo = R.color.back_layout_photo;
		public static final int back_view_photo = R.color.back_view_photo;
		public static final int background_color = R.color.background_color;
		public static final int beige = R.color.beige;
		public static final int bisque = R.color.bisque;
		public static final int black = R.color.black;
		public static final int blanchedalmond = R.color.blanchedalmond;
		public static final int blue = R.color.blue;
		public static final int blueviolet = R.color.blueviolet;
		public static final int brown = R.color.brown;
		public static final int burlywood = R.color.burlywood;
		public static final int cadetblue = R.color.cadetblue;
		public static final int chartreuse = R.color.chartreuse;
		public static final int chocolate = R.color.chocolate;
		public static final int colorStyle = R.color.colorStyle;
		public static final int colorStyleDisable = R.color.colorStyleDisable;
		public static final int colorStylePressed = R.color.colorStylePressed;
		public static final int confirm = R.color.confirm;
		public static final int coral = R.color.coral;
		public static final int cornflowerblue = R.color.cornflowerblue;
		public static final int cornsilk = R.color.cornsilk;
		public static final int crimson = R.color.crimson;
		public static final int cyan = R.color.cyan;
		public static final int darkblue = R.color.darkblue;
		public static final int darkcyan = R.color.darkcyan;
		public static final int darkgoldenrod = R.color.darkgoldenrod;
		public static final int darkgray = R.color.darkgray;
		public static final int darkgreen = R.color.darkgreen;
		/**
		 * darkgray and darkgrey, like the other gray/grey pairs, are separate resources, so
		 * editing one colour value does not change the other.
		 */
		public static final int darkgrey = R.color.darkgrey;
		public static final int darkkhaki = R.color.darkkhaki;
		public static final int darkmagenta = R.color.darkmagenta;
		public static final int darkolivegreen = R.color.darkolivegreen;
		public static final int darkorange = R.color.darkorange;
		public static final int darkorchid = R.color.darkorchid;
		public static final int darkred = R.color.darkred;
		public static final int darksalmon = R.color.darksalmon;
		public static final int darkseagreen = R.color.darkseagreen;
		public static final int darkslateblue = R.color.darkslateblue;
		public static final int darkslategray = R.color.darkslategray;
		public static final int darkslategrey = R.color.darkslategrey;
		public static final int darkturquoise = R.color.darkturquoise;
		public static final int darkviolet = R.color.darkviolet;
		public static final int deeppink = R.color.deeppink;
		public static final int deepskyblue = R.color.deepskyblue;
		public static final int dimgray = R.color.dimgray;
		public static final int dimgrey = R.color.dimgrey;
		public static final int dodgerblue = R.color.dodgerblue;
		public static final int firebrick = R.color.firebrick;
		public static final int floralwhite = R.color.floralwhite;
		public static final int forestgreen = R.color.forestgreen;
		public static final int fuchsia = R.color.fuchsia;
		
		public static final int gainsboro = R.color.gainsboro;
		public static final int ghostwhite = R.color.ghostwhite;
		public static final int gold = R.color.gold;
		public static final int goldenrod = R.color.goldenrod;
		public static final int gray = R.color.gray;
		/**正确提示用的*/
		public static final int green = R.color.green;
		public static final int greenyellow = R.color.greenyellow;
		public static final int grey = R.color.grey;
		//透明的颜色
		public static final int greytran = R.color.greytran;
		public static final int honeydew = R.color.honeydew;
		public static final int hotpink = R.color.hotpink;
		public static final int indianred = R.color.indianred;
		//靛蓝
		public static final int indigo = R.color.indigo;
		//信息的颜色用于显示普通等信息一般是蓝色为主  有时根据背景有所变化 一但处理好后不建议修改
		public static final int info = R.color.info;
		public static final int ivory = R.color.ivory;
		public static final int khaki = R.color.khaki;
		public static final int lavender = R.color.lavender;
		public static final int lavenderblush = R.color.lavenderblush;
		public static final int lawngreen = R.color.lawngreen;
		public static final int lemonchiffon = R.color.lemonchiffon;
		public static final int lightblue = R.color.lightblue;
		public static final int lightcoral = R.color.lightcoral;
		public static final int lightcyan = R.color.lightcyan;
		public static final int lightgoldenrodyellow = R.color.lightgoldenrodyellow;
		public static final int lightgray = R.color.lightgray;
		public static final int lightgreen = R.color.lightgreen;
		public static final int lightgrey = R.color.lightgrey;
		public static final int lightgrey1 = R.color.lightgrey1;
		public static final int lightpink = R.color.lightpink;
		public static final int lightsalmon = R.color.lightsalmon;
		public static final int lightseagreen = R.color.lightseagreen;
		public static final int lightskyblue = R.color.lightskyblue;
		public static final int lightslategray = R.color.lightslategray;
		public static final int lightslategrey = R.color.lightslategrey;
		public static final int lightsteelblue = R.color.lightsteelblue;
		public static final int lightyellow = R.color.lightyellow;
		public static final int lime = R.color.lime;
		public static final int limegreen = R.color.limegreen;
		public static final int linen = R.color.linen;
		public static final int magenta = R.color.magenta;
		public static final int maroon = R.color.maroon;
		public static final int mediumaquamarine = R.color.mediumaquamarine;
		public static final int mediumblue = R.color.mediumblue;
		public static final int mediumorchid = R.color.mediumorchid;
		public static final int mediumpurple = R.color.mediumpurple;
		public static final int mediumseagreen = R.color.mediumseagreen;
		public static final int mediumslateblue = R.color.mediumslateblue;
		public static final int mediumspringgreen = R.color.mediumspringgreen;
		public static final int mediumturquoise = R.color.mediumturquoise;
		public static final int mediumvioletred = R.color.mediumvioletred;
		public static final int midnightblue = R.color.midnightblue;
		public static final int mintcream = R.color.mintcream;
		public static final int mistyrose = R.color.mistyrose;
		public static final int moccasin = R.color.moccasin;
		public static final int navajowhite = R.color.navajowhite;
		public static final int navy = R.color.navy;
		public static final int new_line_bg = R.color.new_line_bg;
		public static final int new_title_background = R.color.new_title_background;
		public static final int oldlace = R.color.oldlace;
		public static final int olive = R.color.olive;
		public static final int olivedrab = R.color.olivedrab;
		public static final int orange = R.color.orange;
		public static final int orangered = R.color.orangered;
		public static final int orchid = R.color.orchid;
		public static final int order_word_bg_2 = R.color.order_word_bg_2;
		public static final int palegoldenrod = R.color.palegoldenrod;
		public static final int palegreen = R.color.palegreen;
		public static final int paleturquoise = R.color.paleturquoise;
		public static final int palevioletred = R.color.palevioletred;
		public static final int papayawhip = R.color.papayawhip;
		public static final int peachpuff = R.color.peachpuff;
		public static final int peru = R.color.peru;
		public static final int photo_btm_black = R.color.photo_btm_black;
		public static final int pink = R.color.pink;
		public static final int plum = R.color.plum;
		public static final int popup_back_normal = R.color.popup_back_normal;
		public static final int popup_back_pressed = R.color.popup_back_pressed;
		public static final int popup_text_color = R.color.popup_text_color;
		public static final int powderblue = R.color.powderblue;
		public static final int purple = R.color.purple;
		public static final int red = R.color.red;
		public static final int rosybrown = R.color.rosybrown;
		public static final int royalblue = R.color.royalblue;
		public static final int saddlebrown = R.color.saddlebrown;
		public static final int salmon = R.color.salmon;
		public static final int sandybrown = R.color.sandybrown;
		public static final int seagreen = R.color.seagreen;
		public static final int seashell = R.color.seashell;
		public static final int sienna = R.color.sienna;
		public static final int silver = R.color.silver;
		public static final int skyblue = R.color.skyblue;
		public static final int slateblue = R.color.slateblue;
		public static final int slategray = R.color.slategray;
		public static final int slategrey = R.color.slategrey;
		public static final int snow = R.color.snow;
		public static final int springgreen = R.color.springgreen;
		public static final int steelblue = R.color.steelblue;
		//中间是存成功就变化成蓝色的  在返回按钮一用上就会出现
		public static final int store_fail_blue = R.color.store_fail_blue;
		//tab底部下的combox选着时候的颜色
		public static final int tab_selected_bg = R.color.tab_selected_bg;
		public static final int tan = R.color.tan;
		public static final int teal = R.color.teal;
		public static final int text_color = R.color.text_color;
		public static final int thistle = R.color.thistle;
		public static final int title_text_color = R.color.title_text_color;
		public static final int tomato = R.color.tomato;
		
		public static final int turquoise = R.color.turquoise;
		
		public static final int violet = R.color.violet;
		public static final int wheat = R.color.wheat;
		public static final int whitesmoke = R.color.whitesmoke;
		public static final int yellow = R.color.yellow;

	}

	//////////////////////////// 可绘制资源 ////////////////////////////////
	public static final class DrawableIds {
		// 滑动屏幕的阴影
		public static final int slide_shawon = R.drawable.slide_shawon;
		/**
		 * Field names keep the spelling of their files, as in shap and shawon, because an
		 * R.drawable name must match its file name under res/drawable exactly. Renaming a file
		 * means renaming the field here as well.
		 */
		public static final int title_over_shap_sel = R.drawable.title_over_shap_sel;
		public static final int title_over_shap_nor = R.drawable.title_over_shap_nor;
		// 关于清楚的图
		public static final int qingchu = R.drawable.qingchu;
		public static final int notify_small_icon = R.drawable.notify_small_icon;
		public static final int notify_icon = R.drawable.notify_icon;
		
		//蓝色下面的提示的信息
		public static final int app_add = R.drawable.app_add;
		//false时候的图片
		public static final int app_back = R.drawable.app_back;
		public static final int app_btn_finish = R.drawable.app_btn_finish;
		public static final int app_btn_unfinish = R.drawable.app_btn_unfinish;
		//透明的图片
		public static final int trans = R.drawable.trans;
		// 背景图
		public static final int bg_device_list = R.drawable.bg_device_list;

		public static final int audio = R.drawable.audio;
		public static final int blue_bonded = R.drawable.blue_bonded;
		public static final int blue_nobond = R.drawable.blue_nobond;
		
		public static final int button_shap = R.drawable.button_shap;

		
		//没有数据的时候的默认图片
		public static final int default_pic = R.drawable.default_pic;
		//对话框的形状用于如点击中的对话框那样的提醒可以用
		public static final int dialog_shap = R.drawable.dialog_shap;
		
		public static final int ic_loading= R.drawable.ic_loading;
		public static final int ic_loading_2 = R.drawable.ic_loading_2;
		public static final int ic_loading_3 = R.drawable.ic_loading_3;
		public static final int icon_arrow_down = R.drawable.icon_arrow_down;
		
		public static final int custom_info_bubble  = R.drawable.custom_info_bubble;
		
		public static final int icon_progress = R.drawable.icon_progress;
		
		public static final int image_default_progress = R.drawable.image_default_progress;
		public static final int image_selected_icon = R.drawable.image_selected_icon;
		public static final int image_unselected_icon = R.drawable.image_unselected_icon;
		
		
		public static final int photo_select_selector = R.drawable.photo_select_selector;
		public static final int photo_selector = R.drawable.photo_selector;
		public static final int photo_selector_nor = R.drawable.photo_selector_nor;
		public static final int photo_selector_sel = R.drawable.photo_selector_sel;
		
		public static final int popup_btm_btn_normal = R.drawable.popup_btm_btn_normal;
		public static final int popup_btm_btn_press = R.drawable.popup_btm_btn_press;
		public static final int popup_btm_selector = R.drawable.popup_btm_selector;
		public static final int popup_btn_normal = R.drawable.popup_btn_normal;
		public static final int popup_btn_press = R.drawable.popup_btn_press;
		public static final int popup_btn_selector = R.drawable.popup_btn_selector;
		public static final int popup_top_btn_normal = R.drawable.popup_top_btn_normal;
		public static final int popup_top_btn_press = R.drawable.popup_top_btn_press;
		public static final int popup_top_selector = R.drawable.popup_top_selector;
		
		public static final int progress_bar = R.drawable.progress_bar;
		public static final int progressbar = R.drawable.progressbar;

		// 文字侧边栏
		public static final int selector_tab = R.drawable.selector_tab;

		public static final int switch_btn_bg_green = R.drawable.switch_btn_bg_green;
		public static final int switch_btn_bg_white = R.drawable.switch_btn_bg_white;
		public static final int switch_btn_normal = R.drawable.switch_btn_normal;
		public static final int switch_btn_pressed = R.drawable.switch_btn_pressed;
		
		
		public static final int shape_bg = R.drawable.shape_bg;
		public static final int wheel_bg = R.drawable.wheel_bg;
		public static final int wheel_val = R.drawable.wheel_val;
		public static final int xlistview_arrow = R.drawable.xlistview_arrow;
	}

	/**
	 * Enter and exit animations come as separate ids kept side by side (top_in/top_out,
	 * slide_left_in/slide_left_out). Activity.overridePendingTransition takes the entering
	 * animation first and the exiting one second. right_in has no right_out partner in this group.
	 */
	public static final class AnimIds {
		public static final int top_in = R.anim.top_in;
		public static final int top_out = R.anim.top_out;
		
		public static final int right_in = R.anim.right_in;
		
		public static final int bottom_in = R.anim.bottom_in;
		public static final int bottom_out = R.anim.bottom_out;
		
		public static final int head_in = R.anim.head_in;
		public static final int head_out = R.anim.head_out;

		
		public static final int totalxml = R.anim.totalxml;
		public static final int dialog_enter_anim = R.anim.dialog_enter_anim;
		public static final int dialog_exit_anim = R.anim.dialog_exit_anim;
		
		public static final int slide_left_in = R.anim.slide_left_in;
		public static final int slide_left_out = R.anim.slide_left_out;
		public static final int slide_right_in = R.anim.slide_right_in;
		public static final int slide_right_out = R.anim.slide_right_out;
		public static final int slide_top_in = R.anim.slide_top_in;
		public static final int slide_top_out = R.anim.slide_top_out;
		public static final int slide_bottom_in = R.anim.slide_bottom_in;
		public static final int slide_bottom_out = R.anim.slide_bottom_out;
		
		public static final int alpha = R.anim.alpha;
		public static final int alpha_out = R.anim.alpha_out;
		public static final int left_out = R.anim.left_out;
		public static final int load_anim = R.anim.load_anim;

	}

	///////////////// 属性资源 ////////////////////////////////////////////
	public static final class AttrIds {
		/**
		 * These are the attribute ids that the StyleableIds arrays are built from. A TypedArray is
		 * read by position in such an array, never by these ids. Renaming an attr in attrs.xml
		 * breaks the field here and every array entry that uses it.
		 */
		public static final int bmHeight = R.attr.bmHeight;
		public static final int bmWidth = R.attr.bmWidth;
		public static final int border_color = R.attr.border_color;
		public static final int border_overlay = R.attr.border_overlay;
		public static final int border_size = R.attr.border_size;
		public static final int border_width = R.attr.border_width;
		public static final int edgeSlide = R.attr.edgeSlide;
		public static final int edgeSlideWidth = R.attr.edgeSlideWidth;
		public static final int interpolator = R.attr.interpolator;
		public static final int layout_heightPercent = R.attr.layout_heightPercent;
		public static final int layout_marginBottomPercent = R.attr.layout_marginBottomPercent;
		public static final int layout_marginEndPercent = R.attr.layout_marginEndPercent;
		public static final int layout_marginLeftPercent = R.attr.layout_marginLeftPercent;
		public static final int layout_marginPercent = R.attr.layout_marginPercent;
		public static final int layout_marginRightPercent = R.attr.layout_marginRightPercent;
		public static final int layout_marginStartPercent = R.attr.layout_marginStartPercent;
		public static final int layout_marginTopPercent = R.attr.layout_marginTopPercent;
		public static final int layout_role = R.attr.layout_role;
		public static final int layout_widthPercent = R.attr.layout_widthPercent;
		public static final int mdActiveIndicator = R.attr.mdActiveIndicator;
		public static final int mdAllowIndicatorAnimation = R.attr.mdAllowIndicatorAnimation;
		public static final int mdContentBackground = R.attr.mdContentBackground;
		public static final int mdDropShadow = R.attr.mdDropShadow;
		public static final int mdDropShadowColor = R.attr.mdDropShadowColor;
		public static final int mdDropShadowEnabled = R.attr.mdDropShadowEnabled;
		public static final int mdDropShadowSize = R.attr.mdDropShadowSize;
		public static final int mdMaxAnimationDuration = R.attr.mdMaxAnimationDuration;
		public static final int mdMenuBackground = R.attr.mdMenuBackground;
		public static final int mdMenuSize = R.attr.mdMenuSize;
		public static final int mdTouchBezelSize = R.attr.mdTouchBezelSize;
		public static final int menuDrawerStyle = R.attr.menuDrawerStyle;
		public static final int pass = R.attr.pass;
		public static final int primaryShadowDrawable = R.attr.primaryShadowDrawable;
		public static final int primaryShadowWidth = R.attr.primaryShadowWidth;
		public static final int secondaryShadowDrawable = R.attr.secondaryShadowDrawable;
		public static final int secondaryShadowWidth = R.attr.secondaryShadowWidth;
		public static final int show_hint = R.attr.show_hint;
		public static final int slideDirection = R.attr.slideDirection;
		public static final int slideMenuStyle = R.attr.slideMenuStyle;
		public static final int swipeActionLeft = R.attr.swipeActionLeft;
		public static final int swipeActionRight = R.attr.swipeActionRight;
		public static final int swipeAnimationTime = R.attr.swipeAnimationTime;
		public static final int swipeBackView = R.attr.swipeBackView;
		public static final int swipeCloseAllItemsWhenMoveList = R.attr.swipeCloseAllItemsWhenMoveList;
		public static final int swipeFrontView = R.attr.swipeFrontView;
		public static final int swipeMode = R.attr.swipeMode;
		public static final int swipeOffsetLeft = R.attr.swipeOffsetLeft;
		public static final int swipeOffsetRight = R.attr.swipeOffsetRight;
		public static final int swipeOpenOnLongPress = R.attr.swipeOpenOnLongPress;
		public static final int textColor = R.attr.textColor;
		public static final int textSize = R.attr.textSize;
		public static final int title_Background = R.attr.title_Background;
		public static final int title_CenterTextSize = R.attr.title_CenterTextSize;
		public static final int title_LeftBackground = R.attr.title_LeftBackground;
		public static final int title_LeftText = R.attr.title_LeftText;
		public static final int title_LeftWidth = R.attr.title_LeftWidth;
		public static final int title_RightBackground = R.attr.title_RightBackground;
		public static final int title_RightText = R.attr.title_RightText;
		public static final int title_RightWidth = R.attr.title_RightWidth;
		public static final int title_TextColor = R.attr.title_TextColor;
		public static final int title_TextSize = R.attr.title_TextSize;
		public static final int title_custom_text = R.attr.title_custom_text;
		public static final int type = R.attr.type;
	}
	
	/**
	 * 自定义控件用到的属性资源 android中不存在
	 *
	 */
	public static final class StyleableIds {
		// 自定义圆形控件
		public static final int CircleImageView_border_width = 0;
		/**
		 * This class is kept by hand. Each Name_attr constant must equal the position of
		 * R.attr.attr inside array Name. For example, obtainStyledAttributes(set, CircleImageView)
		 * returns slot 1 for CircleImageView_border_color, which is R.attr.border_color. Inserting
		 * an attr in the middle of an array means renumbering every later index. A wrong index
		 * does not fail; it silently returns another attribute's value or the default.
		 */
		public static final int CircleImageView_border_color = 1;
		public static final int CircleImageView_border_overlay = 2;
		public static final int CircleImageView_border_size = 3;
		/**
		 * Four entries, indices 0 to 3, in the same order as the constants above.
		 */
		public static final int CircleImageView[] = {R.attr.border_width,R.attr.border_color,R.attr.border_overlay,R.attr.border_size};
		// 自封装的菜单相关属性
		public static final int MenuDrawer_mdContentBackground = 0;
		public static final int MenuDrawer_mdMenuBackground = 1;
		public static final int MenuDrawer_mdMenuSize = 2;
		public static final int MenuDrawer_mdActiveIndicator = 3;
		public static final int MenuDrawer_mdDropShadowEnabled = 4;
		public static final int MenuDrawer_mdDropShadowSize = 5;
		public static final int MenuDrawer_mdDropShadowColor = 6;
		public static final int MenuDrawer_mdDropShadow = 7;
		public static final int MenuDrawer_mdTouchBezelSize = 8;
		public static final int MenuDrawer_mdAllowIndicatorAnimation = 9;
		public static final int MenuDrawer_mdMaxAnimationDuration = 10;
		/**
		 * Eleven entries, indices 0 to 10. mdMaxAnimationDuration is last, at 10.
		 */
		public static final int MenuDrawer[] = {R.attr.mdContentBackground,R.attr.mdMenuBackground,R.attr.mdMenuSize,R.attr.mdActiveIndicator,
			R.attr.mdDropShadowEnabled,R.attr.mdDropShadowSize,R.attr.mdDropShadowColor,R.attr.mdDropShadow,R.attr.mdTouchBezelSize,
			R.attr.mdAllowIndicatorAnimation,R.attr.mdMaxAnimationDuration};
		// 自定义控件
		public static final int MyView_textColor = 0;
		public static final int MyView_textSize = 1;
		public static final int MyView_pass = 2;
		public static final int MyView_show_hint = 3;
		public static final int MyView_type = 4;
		/**
		 * Five entries, indices 0 to 4. textColor, textSize and type here are this app's R.attr
		 * entries, not android:textColor or android:textSize, so a layout must set them in the
		 * app's own namespace for this array to find them.
		 */
		public static final int MyView[] = {R.attr.textColor,R.attr.textSize,R.attr.pass,R.attr.show_hint,R.attr.type};
		// 自定义layout 设置的是百分比形式
		public static final int PercentLayout_Layout_layout_widthPercent = 0;
		public static final int PercentLayout_Layout_layout_heightPercent = 1;
		public static final int PercentLayout_Layout_layout_marginPercent = 2;
		public static final int PercentLayout_Layout_layout_marginLeftPercent = 3;
		public static final int PercentLayout_Layout_layout_marginTopPercent = 4;
		public static final int PercentLayout_Layout_layout_marginRightPercent = 5;
		public static final int PercentLayout_Layout_layout_marginBottomPercent = 6;
		public static final int PercentLayout_Layout_layout_marginStartPercent = 7;
		public static final int PercentLayout_Layout_layout_marginEndPercent = 8;
		/**
		 * Nine entries, indices 0 to 8, for example index 2 is layout_marginPercent.
		 */
		public static final int PercentLayout_Layout[] = {R.attr.layout_widthPercent,R.attr.layout_heightPercent,R.attr.layout_marginPercent,
			R.attr.layout_marginLeftPercent,R.attr.layout_marginTopPercent,R.attr.layout_marginRightPercent,R.attr.layout_marginBottomPercent,
			R.attr.layout_marginStartPercent,R.attr.layout_marginEndPercent};
		// 自定义的ListView 可以左右滑动
		public static final int SwipeListView_swipeOpenOnLongPress = 0;
		public static final int SwipeListView_swipeAnimationTime = 1;
		public static final int SwipeListView_swipeOffsetLeft = 2;
		public static final int SwipeListView_swipeOffsetRight = 3;
		public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
		public static final int SwipeListView_swipeFrontView = 5;
		public static final int SwipeListView_swipeBackView = 6;
		public static final int SwipeListView_swipeMode = 7;
		public static final int SwipeListView_swipeActionLeft = 8;
		public static final int SwipeListView_swipeActionRight = 9;
		/**
		 * Ten entries, indices 0 to 9. swipeOpenOnLongPress is at 0 and swipeActionRight is at 9.
		 */
		public static final int SwipeListView[] = {R.attr.swipeOpenOnLongPress,R.attr.swipeAnimationTime,R.attr.swipeOffsetLeft,
			R.attr.swipeOffsetRight,R.attr.swipeCloseAllItemsWhenMoveList,R.attr.swipeFrontView,R.attr.swipeBackView,R.attr.swipeMode,
			R.attr.swipeActionLeft,R.attr.swipeActionRight};
		//自定义开关
		public static final int SwitchButton_bmWidth = 0;
		public static final int SwitchButton_bmHeight = 1;
		/**
		 * Two entries: bmWidth at 0 and bmHeight at 1.
		 */
		public static final int SwitchButton[] = {R.attr.bmWidth,R.attr.bmHeight};
		//自定义标题栏
		public static final int CustomTitleBar_title_Background = 0;
		public static final int CustomTitleBar_title_custom_text = 1;
		public static final int CustomTitleBar_title_TextColor = 2;
		public static final int CustomTitleBar_title_CenterTextSize = 3;
		public static final int CustomTitleBar_title_TextSize = 4;
		public static final int CustomTitleBar_title_LeftText = 5;
		public static final int CustomTitleBar_title_LeftBackground = 6;
		public static final int CustomTitleBar_title_RightText = 7;
		public static final int CustomTitleBar_title_RightBackground= 8;
		public static final int CustomTitleBar_title_LeftWidth = 9;
		public static final int CustomTitleBar_title_RightWidth = 10;
		/**
		 * Indices 0 to 10 cover the R.attr entries in order. The literal entries after them take
		 * positions 11 to 15 and have no named index. A new named attr inserted before them moves
		 * them up by one.
		 */
		public static final int CustomTitleBar[] = {R.attr.title_Background,R.attr.title_custom_text,
			R.attr.title_TextColor,R.attr.title_CenterTextSize,R.attr.title_TextSize,R.attr.title_LeftText,
			R.attr.title_LeftBackground,R.attr.title_RightText,R.attr.title_RightBackground,
			R.attr.title_LeftWidth,R.attr.title_RightWidth,
			2130771990,2130771991,2130771992,2130771993,2130771994};
		// 侧边滑动菜单
		public static final int SlideMenu_primaryShadowWidth = 0;
		public static final int SlideMenu_secondaryShadowWidth = 1;
		public static final int SlideMenu_primaryShadowDrawable = 2;
		public static final int SlideMenu_secondaryShadowDrawable = 3;
		public static final int SlideMenu_edgeSlide = 4;
		public static final int SlideMenu_edgeSlideWidth = 5;
		public static final int SlideMenu_slideDirection = 6;
		public static final int SlideMenu_interpolator = 7;
		/**
		 * Eight entries, indices 0 to 7. slideDirection is at 6 and interpolator is at 7.
		 */
		public static final int SlideMenu[] = {R.attr.primaryShadowWidth,R.attr.secondaryShadowWidth,
			R.attr.primaryShadowDrawable,R.attr.secondaryShadowDrawable,R.attr.edgeSlide,R.attr.edgeSlideWidth,
			R.attr.slideDirection,R.attr.interpolator};
		/**
		 * This index belongs to the single-entry SlideMenu_Layout array, not to SlideMenu.
		 * Attributes must be obtained with the array their index was written for. Reading index 0
		 * against SlideMenu would return primaryShadowWidth instead of layout_role. In the same
		 * way, CircleImageView_border_width, MenuDrawer_mdContentBackground and the other 0
		 * indices each mean something only with their own array.
		 */
		public static final int SlideMenu_Layout_layout_role = 0;
		public static final int SlideMenu_Layout[] = {R.attr.layout_role};
	}
	
	/**
	 * Raw resources are opened as a byte stream with Resources.openRawResource. The R.raw name
	 * leaves out the file extension, so the file under res/raw must keep the base name office for
	 * this field to compile.
	 */
	public static final class OfficeResourceIds {
		//text文本的测试，不要乱删
		public static final int office = R.raw.office;
	}
}
