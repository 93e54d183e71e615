/*
 * Gathers Android resource IDs into named int constants, split into nested classes by resource
 * kind: layouts, strings, view IDs, styles, colors, drawables, animations, attributes, styleable
 * attribute tables and one miscellaneous entry. Most groups copy each value from the like-named
 * field of a nested class of ResourceIds, while AttrIds and StyleableIds read from R.attr instead.
 * There are no methods and no changing state, so callers only read a field and pass it to
 * whichever Android call takes that kind of ID. StyleableIds is the one group with internal
 * structure: each int array comes with index constants, and every index must equal the position of
 * its attribute in that array.
 */
package com.ralsania.mode;

import com.pack.oem.courier.ResourceIds;

/**
 * android程序资源的ID
 * 
 */
public final class AppResourceIds {
	////////////////// 布局资源 ////////////////////////////////////////////
	public static final class LayoutIds {
		/**
		 * LayoutIds copies layout resource IDs from ResourceIds.Layout2 under the same names, for
		 * calls such as setContentView or LayoutInflater.inflate. A layout ID is not a view ID, so
		 * LayoutIds.drawer_layout and ViewIds.drawer_layout come from different source classes and
		 * can hold different values even though the names match.
		 */
		public static final int app_msg = ResourceIds.Layout2.app_msg;
		// 移动屏幕的实现
		public static final int slidemenu = ResourceIds.Layout2.slidemenu;
		// drawer
		public static final int drawer_layout = ResourceIds.Layout2.drawer_layout;
		// 历史时长选择
		public static final int publish_dialog = ResourceIds.Layout2.publish_dialog;
		// ListView 相关的 布局 头部、底部、中部
		public static final int xlistview_header_new = ResourceIds.Layout2.xlistview_header_new;
		/**
		 * Both header layouts and the footer below are kept as separate IDs. The view IDs inside
		 * these layouts are the xlistview_header_* and xlistview_footer_* constants in ViewIds,
		 * and their hint texts are the xlistview_* entries in StringIds, so a change to one of
		 * these layouts may also need matching changes in those groups.
		 */
		public static final int xlistview_header = ResourceIds.Layout2.xlistview_header;
		public static final int xlistview_footer = ResourceIds.Layout2.xlistview_footer;
		// 自定义布局
		public static final int custom = ResourceIds.Layout2.custom;
		// 消息通知
		public static final int notify = ResourceIds.Layout2.notify;
		// 两个XLIstView在一个Layout
		public static final int title_and_xlist_top = ResourceIds.Layout2.title_and_xlist_top;
		// 地图
		public static final int map = ResourceIds.Layout2.map;
		/**
		 * page_web is a layout ID like the rest. Any web view inside it is reached through a
		 * ViewIds constant, such as reg_linkWebView, that the layout XML declares.
		 */
		public static final int page_web = ResourceIds.Layout2.page_web;
		//标题
		public static final int title = ResourceIds.Layout2.title;
		/**
		 * basefragment and fragment_activity are plain layout IDs. A fragment or activity that
		 * inflates them finds its child views through the ViewIds constants, such as
		 * fragment_left, fragment_center and fragment_right.
		 */
		public static final int basefragment = ResourceIds.Layout2.basefragment;
		// 自定义标题栏布局
		public static final int header_layout = ResourceIds.Layout2.header_layout;
		// 文本侧边栏
		public static final int item_text_line = ResourceIds.Layout2.item_text_line;
		
		// 相册浏览
		public static final int list_album_gridview = ResourceIds.Layout2.list_album_gridview;
		/**
		 * The album layouts pair with the photo_* view IDs in ViewIds: list_album_gridview for the
		 * grid and list_album_gridview_item for each cell. photo_viewpage is the separate layout
		 * that holds the photo_view_pager view.
		 */
		public static final int list_album_gridview_item = ResourceIds.Layout2.list_album_gridview_item;
		public static final int photo_viewpage = ResourceIds.Layout2.photo_viewpage;
		//对话框
		public static final int dialog_loading = ResourceIds.Layout2.dialog_loading;
		/**
		 * fragment_activity is the last layout entry. A new layout must be added both to
		 * ResourceIds.Layout2 and here, because each field reads the same-named source field and
		 * the class will not compile if that field is missing.
		 */
		public static final int fragment_activity = ResourceIds.Layout2.fragment_activity;
	}

	///////////////// 消息资源 ////////////////////////////////////////////
	public static final class StringIds {
		/**
		 * StringIds holds string resource IDs copied from ResourceIds.StringIds. Each field is an
		 * int handle, not text: the text comes from resolving it, for example with
		 * context.getString(StringIds.app_name), so the displayed words can vary by locale with no
		 * change to this class.
		 */
		public static final int app_name = ResourceIds.StringIds.app_name;
		public static final int action_downloader = ResourceIds.StringIds.action_downloader;
		public static final int action_picture_gallery = ResourceIds.StringIds.action_picture_gallery;
		// 服务信息中用到的标签
		
		public static final int action_service_delete = ResourceIds.StringIds.action_service_delete;
		// 后台地址
		public static final int host_ip = ResourceIds.StringIds.host_ip;
		//是否调试模式
		public static final int is_debug = ResourceIds.StringIds.is_debug;
		/**
		 * The login_* group holds the prompts and labels for the login screen. The entries ending
		 * in null are the messages shown when a required field is empty.
		 */
		public static final int login_input_pwd = ResourceIds.StringIds.login_input_pwd;
		public static final int login_register = ResourceIds.StringIds.login_register;
		// 修改密码所用的
		public static final int login_input_newpwdnull = ResourceIds.StringIds.login_input_newpwdnull;
		/**
		 * login_input_phone and login_input_phonenull form a prompt and empty-input pair, like
		 * login_input_pwd and login_input_pwdnull further down. Keep both members of a pair when
		 * changing one.
		 */
		public static final int login_input_phone = ResourceIds.StringIds.login_input_phone;
		public static final int login_input_phonenull = ResourceIds.StringIds.login_input_phonenull;
		public static final int login_login = ResourceIds.StringIds.login_login;
		public static final int login_remember_pass = ResourceIds.StringIds.login_remember_pass;
		/**
		 * data, app_select and cache are string IDs whose text depends on the resource files.
		 * Nothing in this class gives them a meaning beyond their names.
		 */
		public static final int data = ResourceIds.StringIds.data;
		public static final int app_select = ResourceIds.StringIds.app_select;
		public static final int cache = ResourceIds.StringIds.cache;
		// 退出系统
		public static final int dialog_exit = ResourceIds.StringIds.dialog_exit;
		/** 此异常表示调用接口失败原因可能是请求非法,请求参数不正确。 */
		public static final int net_connect_fail = ResourceIds.StringIds.net_connect_fail;
		/** 请求时间过期 */
		public static final int net_socket_timeout = ResourceIds.StringIds.net_socket_timeout;
		/**
		 * net_approve_fail sits among the other net_* failure messages. Which message is shown for
		 * which failure is decided by the calling code, not by this class.
		 */
		public static final int net_approve_fail = ResourceIds.StringIds.net_approve_fail;
		/** 其它错误 */
		public static final int net_connect_timeout = ResourceIds.StringIds.net_connect_timeout;
		/**
		 * login_input_pwdnull completes the password pair started by login_input_pwd.
		 * dialog_loginTimeOut is the first of a run of dialog_* messages.
		 */
		public static final int login_input_pwdnull = ResourceIds.StringIds.login_input_pwdnull;
		public static final int dialog_loginTimeOut = ResourceIds.StringIds.dialog_loginTimeOut;
		//打印时间
		public static final int dialog_printAgain = ResourceIds.StringIds.dialog_printAgain;
		/**
		 * The dialog_* entries from here to dialog_over are separate messages for dialogs.
		 * dialog_cannel is the actual field name, and it must match the source field name exactly.
		 */
		public static final int dialog_connectAgain = ResourceIds.StringIds.dialog_connectAgain;
		public static final int dialog_sure = ResourceIds.StringIds.dialog_sure;
		public static final int dialog_cannel = ResourceIds.StringIds.dialog_cannel;
		public static final int dialog_setGetType = ResourceIds.StringIds.dialog_setGetType;
		public static final int dialog_revDone = ResourceIds.StringIds.dialog_revDone;
		public static final int dialog_over = ResourceIds.StringIds.dialog_over;
		/**
		 * The reg_* entries are registration messages. reg_getPhoneKeyToast and the sms_* entries
		 * below cover the verification-code step.
		 */
		public static final int reg_inputCompany = ResourceIds.StringIds.reg_inputCompany;
		public static final int reg_inputUsernamenull = ResourceIds.StringIds.reg_inputUsernamenull;
		public static final int reg_getPhoneKeyToast = ResourceIds.StringIds.reg_getPhoneKeyToast;
		//重设置时间
		public static final int time_to_sendAgain = ResourceIds.StringIds.time_to_sendAgain;
		/**
		 * reg_waitNetSendKey belongs with time_to_sendAgain just above it. Both are text IDs, and
		 * any countdown or retry timing lives in the calling code.
		 */
		public static final int reg_waitNetSendKey = ResourceIds.StringIds.reg_waitNetSendKey;
		//修改密码
		public static final int reg_input_oldwpwdnull = ResourceIds.StringIds.reg_input_oldwpwdnull;
		/**
		 * reg_input_oldwpwdnull and reg_input_newpwdnull cover empty old and new password fields
		 * when changing a password. The dialog_*updpass entries after them cover success, failure
		 * and waiting.
		 */
		public static final int reg_input_newpwdnull = ResourceIds.StringIds.reg_input_newpwdnull;
		public static final int dialog_success_updatePass = ResourceIds.StringIds.dialog_success_updatePass;
		public static final int dialog_fail_updpass = ResourceIds.StringIds.dialog_fail_updpass;
		public static final int dialog_wait_updpass = ResourceIds.StringIds.dialog_wait_updpass;
		/**
		 * dialog_wait_operate_photo is the waiting message while a photo is being handled. It is
		 * still a string ID, resolved to text by the dialog code.
		 */
		public static final int dialog_wait_operate_photo =ResourceIds.StringIds.dialog_wait_operate_photo;
		
		/**
		 * company is a string ID. It is separate from reg_inputCompany, which is the registration
		 * prompt.
		 */
		public static final int company = ResourceIds.StringIds.company;

		/**
		 * reg_inputCheckingError is a validation message in the reg_* family, alongside the checks
		 * listed further down.
		 */
		public static final int reg_inputCheckingError = ResourceIds.StringIds.reg_inputCheckingError;
		
		/**
		 * smsName and dbName are string resource IDs as well. Code that needs the real name must
		 * resolve them with getString first, because the int here is only the handle.
		 */
		public static final int smsName = ResourceIds.StringIds.smsName;
		public static final int dbName = ResourceIds.StringIds.dbName;
		public static final int sms_keySend = ResourceIds.StringIds.sms_keySend;
		/**
		 * sms_keySend and sms_getPhoneKeySuccess are the messages around sending a verification
		 * code.
		 */
		public static final int sms_getPhoneKeySuccess = ResourceIds.StringIds.sms_getPhoneKeySuccess;

		// 有些侠证信息
		public static final int reg_inputTureMobile = ResourceIds.StringIds.reg_inputTureMobile;
		/**
		 * The reg_input* messages from here to reg_inputPwdNotSame report individual validation
		 * failures: mobile number, email, empty phone, password length, unchanged password, ID and
		 * mismatched passwords. Each one is picked by the validating code.
		 */
		public static final int reg_inputTureEmail = ResourceIds.StringIds.reg_inputTureEmail;
		public static final int reg_inputPhonenull = ResourceIds.StringIds.reg_inputPhonenull;
		public static final int reg_inputPwdLength = ResourceIds.StringIds.reg_inputPwdLength;
		public static final int reg_inputPwdNotChange = ResourceIds.StringIds.reg_inputPwdNotChange;
		public static final int reg_inputIdError = ResourceIds.StringIds.reg_inputIdError;
		public static final int reg_inputPwdNotSame = ResourceIds.StringIds.reg_inputPwdNotSame;
		// 对话框
		public static final int dialog_title = ResourceIds.StringIds.dialog_title;
		/**
		 * dialog_getGallery, dialog_setting and dialog_message_noNet follow dialog_title in the
		 * same dialog group.
		 */
		public static final int dialog_getGallery = ResourceIds.StringIds.dialog_getGallery;
		public static final int dialog_setting = ResourceIds.StringIds.dialog_setting;
		public static final int dialog_message_noNet = ResourceIds.StringIds.dialog_message_noNet;
		/**
		 * The xlistview_header_hint_* entries give the pull-down header one text for each of its
		 * states: normal, ready, loading and refreshing. xlistview_header_last_time is a separate
		 * entry that follows them.
		 */
		public static final int xlistview_header_hint_normal = ResourceIds.StringIds.xlistview_header_hint_normal;
		public static final int xlistview_header_hint_ready = ResourceIds.StringIds.xlistview_header_hint_ready;
		public static final int xlistview_header_hint_loading = ResourceIds.StringIds.xlistview_header_hint_loading;
		public static final int xlistview_header_hint_refreshing = ResourceIds.StringIds.xlistview_header_hint_refreshing;
		public static final int xlistview_header_last_time = ResourceIds.StringIds.xlistview_header_last_time;
		/**
		 * The footer has its own hints for normal, ready and loading, plus two info entries for
		 * the null and over cases. These are text IDs shown by the xlistview_footer_hint_textview
		 * view.
		 */
		public static final int xlistview_footer_hint_normal = ResourceIds.StringIds.xlistview_footer_hint_normal;
		public static final int xlistview_footer_hint_ready = ResourceIds.StringIds.xlistview_footer_hint_ready;
		public static final int xlistview_footer_hint_loading = ResourceIds.StringIds.xlistview_footer_hint_loading;
		public static final int xlistview_footer_hint_info_null = ResourceIds.StringIds.xlistview_footer_hint_info_null;
		public static final int xlistview_footer_hint_info_over = ResourceIds.StringIds.xlistview_footer_hint_info_over;
		/**
		 * user_getPhoto_fail and waybill_save are separate message IDs that sit at the end of the
		 * feature strings.
		 */
		public static final int user_getPhoto_fail = ResourceIds.StringIds.user_getPhoto_fail;
		public static final int waybill_save = ResourceIds.StringIds.waybill_save;
		//保存位置
		public static final int parentPath = ResourceIds.StringIds.parentPath;
		//皮肤包名
		public static final int skin = ResourceIds.StringIds.skin;
		/**
		 * blockSizeSmall, pic_selected and downloader_format are string resources even where the
		 * name suggests a number or a format. The caller reads them as text and decides what to do
		 * with them.
		 */
		public static final int blockSizeSmall = ResourceIds.StringIds.blockSizeSmall;
		public static final int pic_selected = ResourceIds.StringIds.pic_selected;
		public static final int downloader_format = ResourceIds.StringIds.downloader_format;
	}

	/////////////////// 视图资源 ////////////////////////////////////////////
	public static final class ViewIds {
		/**
		 * ViewIds copies android:id values from ResourceIds.Id2 for use with findViewById. The
		 * names drawer_layout, title and map also appear in LayoutIds, but those fields come from
		 * a different source class, so the two kinds must not be swapped.
		 */
		public static final int fragment_left = ResourceIds.Id2.fragment_left;
		public static final int fragment_right = ResourceIds.Id2.fragment_right;
		public static final int drawer_layout = ResourceIds.Id2.drawer_layout;

		/**
		 * none and both are ordinary ID values taken from Id2 like every other field here. This
		 * class gives them no mode or flag meaning.
		 */
		public static final int none = ResourceIds.Id2.none;
		public static final int pop_layout = ResourceIds.Id2.pop_layout;
		public static final int both = ResourceIds.Id2.both;
		// 滑动控件
		public static final int slideMenu = ResourceIds.Id2.slideMenu;
		/**
		 * mdActiveViewPosition, mdContent and mdMenu, and the double-underscore md__drawer,
		 * md__content and md__menu, are six distinct fields in Id2. Names that differ only by
		 * underscores refer to different IDs.
		 */
		public static final int mdActiveViewPosition = ResourceIds.Id2.mdActiveViewPosition;
		public static final int mdContent = ResourceIds.Id2.mdContent;
		public static final int mdMenu = ResourceIds.Id2.mdMenu;
		public static final int md__drawer = ResourceIds.Id2.md__drawer;
		public static final int md__content = ResourceIds.Id2.md__content;
		public static final int md__menu = ResourceIds.Id2.md__menu;
		//轮播控件  轮播控件实现图片的切换
		public static final int primaryMenu = ResourceIds.Id2.primaryMenu;
		/**
		 * secondaryMenu pairs with primaryMenu above it. Both are view IDs, separate from the
		 * primary and secondary shadow attributes in the SlideMenu styleable.
		 */
		public static final int secondaryMenu = ResourceIds.Id2.secondaryMenu;
		// 下拉刷新的图标
		public static final int dismiss = ResourceIds.Id2.dismiss;
		/**
		 * dismiss and reveal are adjacent view IDs. floats, integer and badge after them are also
		 * just IDs, whatever their names suggest.
		 */
		public static final int reveal = ResourceIds.Id2.reveal;
		// 主要的内容框
		public static final int content = ResourceIds.Id2.content;
		// 布局控制
		public static final int floats = ResourceIds.Id2.floats;
		// 布局控制
		public static final int integer = ResourceIds.Id2.integer;
		//显示类型 -----没用过
		public static final int badge = ResourceIds.Id2.badge;
		//地图
		public static final int map = ResourceIds.Id2.map;
		//用于调用地图的时候里面显示的图
		public static final int snippet = ResourceIds.Id2.snippet;
		// 消息通知
		public static final int notify_message = ResourceIds.Id2.notify_message;
		/**
		 * The notify_* view IDs are the children looked up inside LayoutIds.notify when a
		 * notification view is built.
		 */
		public static final int notify_text = ResourceIds.Id2.notify_text;
		public static final int notify_image = ResourceIds.Id2.notify_image;
		public static final int notify_notify_layout = ResourceIds.Id2.notify_notify_layout;
		// 文本
		public static final int text = ResourceIds.Id2.text;
		// 相册
		public static final int photo_cover_view = ResourceIds.Id2.photo_cover_view;
		/**
		 * photo_gridview, photo_select and photo_img_view, together with photo_cover_view, are the
		 * views found in the album layouts. photo_view_pager, further down, belongs to
		 * LayoutIds.photo_viewpage.
		 */
		public static final int photo_gridview = ResourceIds.Id2.photo_gridview;
		public static final int photo_select = ResourceIds.Id2.photo_select;
		public static final int photo_img_view = ResourceIds.Id2.photo_img_view;
		// 竖向取图片
		public static final int btn_getFrom_gallery  = ResourceIds.Id2.btn_getFrom_gallery;
		/**
		 * btn_getFrom_camera is the second button of the pick-an-image choice, next to
		 * btn_getFrom_gallery. A click handler tells the two apart by comparing the clicked view's
		 * ID with these constants.
		 */
		public static final int btn_getFrom_camera = ResourceIds.Id2.btn_getFrom_camera;
		// 标题
		public static final int left = ResourceIds.Id2.left;
		/**
		 * left, right and bottom come after the title comment but are general view IDs. The left
		 * and right title slots with a fixed layout use title_id_left, title_id_center and
		 * title_id_right below.
		 */
		public static final int right = ResourceIds.Id2.right;
		public static final int bottom = ResourceIds.Id2.bottom;
		public static final int photo_view_pager = ResourceIds.Id2.photo_view_pager;
		/**
		 * reg_linkWebView is the view ID for the web view used during registration, found inside
		 * whichever layout declares it.
		 */
		public static final int reg_linkWebView = ResourceIds.Id2.reg_linkWebView;
		// Preference和CheckboxPreference共用的ID
		public static final int text1 = ResourceIds.Id2.text1;
		// TabHost相关的ID
		public static final int title_bottom_line = ResourceIds.Id2.title_bottom_line;
		/**
		 * ibLeft, tvLeft, ibRight, tvRight, rlTitle and tvTitle form one title-bar set of IDs,
		 * separate from the title_id_* set. A lookup only succeeds for the set that the inflated
		 * layout XML actually declares.
		 */
		public static final int ibLeft = ResourceIds.Id2.ibLeft;
		public static final int tvLeft = ResourceIds.Id2.tvLeft;
		public static final int ibRight = ResourceIds.Id2.ibRight;
		public static final int tvRight = ResourceIds.Id2.tvRight;
		public static final int rlTitle = ResourceIds.Id2.rlTitle;
		public static final int tvTitle = ResourceIds.Id2.tvTitle;
		/**
		 * btn_cancel and dialog_view are used inside dialogs. findViewById must be called on the
		 * dialog's own view, or it returns null.
		 */
		public static final int btn_cancel = ResourceIds.Id2.btn_cancel;
		
		public static final int dialog_view = ResourceIds.Id2.dialog_view;
		
		// 标题栏
		public static final int title = ResourceIds.Id2.title;
		/**
		 * title_id_left, title_id_center and title_id_right are the three title slots. The title
		 * field just above is a separate ID that shares its name with LayoutIds.title.
		 */
		public static final int title_id_left = ResourceIds.Id2.title_id_left;
		public static final int title_id_center = ResourceIds.Id2.title_id_center;
		public static final int title_id_right = ResourceIds.Id2.title_id_right;
		
		/**用于ListView的下拉刷新*/
		public static final int xlistview_header_text = ResourceIds.Id2.xlistview_header_text;
		/**
		 * The xlistview_header_* IDs are the parts of the pull-down header: content, text, time,
		 * arrow, hint text and progress bar. The hint text view shows the xlistview_header_hint_*
		 * strings, and the arrow can show DrawableIds.xlistview_arrow.
		 */
		public static final int xlistview_header_content = ResourceIds.Id2.xlistview_header_content;
		public static final int xlistview_header_time = ResourceIds.Id2.xlistview_header_time;
		public static final int xlistview_header_arrow = ResourceIds.Id2.xlistview_header_arrow;
		public static final int xlistview_header_hint_textview = ResourceIds.Id2.xlistview_header_hint_textview;
		public static final int xlistview_header_progressbar = ResourceIds.Id2.xlistview_header_progressbar;
		
		/**
		 * The footer IDs mirror the header's: content, hint text view and progress bar, with no
		 * arrow or time view.
		 */
		public static final int xlistview_footer_content = ResourceIds.Id2.xlistview_footer_content;
		public static final int xlistview_footer_hint_textview = ResourceIds.Id2.xlistview_footer_hint_textview;
		public static final int xlistview_footer_progressbar = ResourceIds.Id2.xlistview_footer_progressbar;
		/**
		 * fragment_center completes the container set with fragment_left and fragment_right near
		 * the top of this class.
		 */
		public static final int fragment_center = ResourceIds.Id2.fragment_center;
		public static final int tipTextView = ResourceIds.Id2.tipTextView;
		public static final int img = ResourceIds.Id2.img;
		/**
		 * title_and_xlist_top_text_tv is the text view inside LayoutIds.title_and_xlist_top.
		 */
		public static final int title_and_xlist_top_text_tv = ResourceIds.Id2.title_and_xlist_top_text_tv;
	}
	
	///////////////// 样式资源 ////////////////////////////////////////////
	public static final class StyleIds {
		/**
		 * StyleIds copies style resource IDs from ResourceIds.StyleResources. A style ID is passed
		 * wherever Android takes a style or theme, for example a Dialog constructor or a window's
		 * animation style.
		 */
		public static final int AnimBottom = ResourceIds.StyleResources.AnimBottom;
		public static final int app_line = ResourceIds.StyleResources.app_line;
		public static final int loadingDialog = ResourceIds.StyleResources.loadingDialog;
		public static final int popup_btn = ResourceIds.StyleResources.popup_btn;
		/**
		 * popup_btn and its six resolution-suffixed variants are separate style IDs. This class
		 * does not choose one by screen size, so any choice based on the display is left to the
		 * caller.
		 */
		public static final int popup_btn_1280x720 = ResourceIds.StyleResources.popup_btn_1280x720;
		public static final int popup_btn_800x480 = ResourceIds.StyleResources.popup_btn_800x480;
		public static final int popup_btn_854x480 = ResourceIds.StyleResources.popup_btn_854x480;
		public static final int popup_btn_960x540 = ResourceIds.StyleResources.popup_btn_960x540;
		public static final int popup_btn_1920x1080 = ResourceIds.StyleResources.popup_btn_1920x1080;
		public static final int popup_btn_1280x800 = ResourceIds.StyleResources.popup_btn_1280x800;
		/**
		 * APP BASE THEME
		 */
		public static final int AppBaseTheme = ResourceIds.StyleResources.AppBaseTheme;
		
		/**
		 * Application theme.
		 */
		public static final int AppTheme = ResourceIds.StyleResources.AppTheme;
		/**
		 * title_text is the last style entry. AppBaseTheme and AppTheme above it are theme IDs in
		 * the same StyleResources source.
		 */
		public static final int title_text = ResourceIds.StyleResources.title_text;

	}
	
	//////////////////////////// 颜色资源 /////////////////////////////////
	public static final class ColorIds {
		/**
		 * ColorIds copies color resource IDs from ResourceIds.Color2. The int is an ID, not an
		 * ARGB value, so it has to be resolved with getResources().getColor(id) or
		 * ContextCompat.getColor before it is passed to setTextColor or setBackgroundColor, which
		 * expect a color value.
		 */
		public static final int transparent = ResourceIds.Color2.transparent;
		
		/**
		 * white stays next to transparent as a basic color. The entries that follow mix
		 * app-specific colors with named web colors.
		 */
		public static final int white = ResourceIds.Color2.white;
		//侧边栏默认的颜色
		public static final int md__defaultBackground = ResourceIds.Color2.md__defaultBackground;
		
		//按钮普通下的显示的颜色一般用于Title中右边显示的普通颜色
		public static final int actionBar_btnNor = ResourceIds.Color2.actionBar_btnNor;
		//按钮选中时候显示的颜色一般用于说Title中右边选中后的颜色
		public static final int actionBar_btnSel = ResourceIds.Color2.actionBar_btnSel;
		//按钮标题的颜色用于显示把标题颜色
		public static final int actionBar_backColor = ResourceIds.Color2.actionBar_backColor;
		
		/**
		 * From alert onward the list runs alphabetically, interleaving app-specific names such as
		 * back_layout_photo, background_color and colorStyle with named colors. Keeping that order
		 * makes a duplicate name easy to spot before the compiler rejects it.
		 */
		public static final int alert = ResourceIds.Color2.alert;
		public static final int aliceblue = ResourceIds.Color2.aliceblue;
		public static final int antiquewhite = ResourceIds.Color2.antiquewhite;
		public static final int aqua = ResourceIds.Color2.aqua;
		public static final int aquamarine = ResourceIds.Color2.aquamarine;
		public static final int azure = ResourceIds.Color2.azure;
		public static final int back_layout_photo = ResourceIds.Color2.back_layout_photo;
		public static final int back_view_photo = ResourceIds.Color2.back_view_photo;
		public static final int background_color = ResourceIds.Color2.background_color;
		public static final int beige = ResourceIds.Color2.beige;
		public static final int bisque = ResourceIds.Color2.bisque;
		public static final int black = ResourceIds.Color2.black;
		public static final int blanchedalmond = ResourceIds.Color2.blanchedalmond;
		public static final int blue = ResourceIds.Color2.blue;
		public static final int blueviolet = ResourceIds.Color2.blueviolet;
		public static final int brown = ResourceIds.Color2.brown;
		public static final int burlywood = ResourceIds.Color2.burlywood;
		public static final int cadetblue = ResourceIds.Color2.cadetblue;
		public static final int chartreuse = ResourceIds.Color2.chartreuse;
		public static final int chocolate = ResourceIds.Color2.chocolate;
		/**
		 * colorStyle, colorStyleDisable and colorStylePressed hold the normal, disabled and
		 * pressed variants of one color, for views that switch color by state.
		 */
		public static final int colorStyle = ResourceIds.Color2.colorStyle;
		public static final int colorStyleDisable = ResourceIds.Color2.colorStyleDisable;
		public static final int colorStylePressed = ResourceIds.Color2.colorStylePressed;
		public static final int confirm = ResourceIds.Color2.confirm;
		public static final int coral = ResourceIds.Color2.coral;
		public static final int cornflowerblue = ResourceIds.Color2.cornflowerblue;
		public static final int cornsilk = ResourceIds.Color2.cornsilk;
		public static final int crimson = ResourceIds.Color2.crimson;
		public static final int cyan = ResourceIds.Color2.cyan;
		public static final int darkblue = ResourceIds.Color2.darkblue;
		public static final int darkcyan = ResourceIds.Color2.darkcyan;
		public static final int darkgoldenrod = ResourceIds.Color2.darkgoldenrod;
		public static final int darkgray = ResourceIds.Color2.darkgray;
		public static final int darkgreen = ResourceIds.Color2.darkgreen;
		/**
		 * darkgrey and darkgray are separate fields, each copied from its own Color2 field. The
		 * same holds for the other gray and grey spellings.
		 */
		public static final int darkgrey = ResourceIds.Color2.darkgrey;
		public static final int darkkhaki = ResourceIds.Color2.darkkhaki;
		public static final int darkmagenta = ResourceIds.Color2.darkmagenta;
		public static final int darkolivegreen = ResourceIds.Color2.darkolivegreen;
		public static final int darkorange = ResourceIds.Color2.darkorange;
		public static final int darkorchid = ResourceIds.Color2.darkorchid;
		public static final int darkred = ResourceIds.Color2.darkred;
		public static final int darksalmon = ResourceIds.Color2.darksalmon;
		public static final int darkseagreen = ResourceIds.Color2.darkseagreen;
		public static final int darkslateblue = ResourceIds.Color2.darkslateblue;
		public static final int darkslategray = ResourceIds.Color2.darkslategray;
		public static final int darkslategrey = ResourceIds.Color2.darkslategrey;
		public static final int darkturquoise = ResourceIds.Color2.darkturquoise;
		public static final int darkviolet = ResourceIds.Color2.darkviolet;
		public static final int deeppink = ResourceIds.Color2.deeppink;
		public static final int deepskyblue = ResourceIds.Color2.deepskyblue;
		public static final int dimgray = ResourceIds.Color2.dimgray;
		public static final int dimgrey = ResourceIds.Color2.dimgrey;
		public static final int dodgerblue = ResourceIds.Color2.dodgerblue;
		public static final int firebrick = ResourceIds.Color2.firebrick;
		public static final int floralwhite = ResourceIds.Color2.floralwhite;
		public static final int forestgreen = ResourceIds.Color2.forestgreen;
		/**
		 * fuchsia ends the first alphabetical run. gainsboro starts the next one, with the same
		 * kind of copying.
		 */
		public static final int fuchsia = ResourceIds.Color2.fuchsia;
		
		public static final int gainsboro = ResourceIds.Color2.gainsboro;
		public static final int ghostwhite = ResourceIds.Color2.ghostwhite;
		public static final int gold = ResourceIds.Color2.gold;
		public static final int goldenrod = ResourceIds.Color2.goldenrod;
		public static final int gray = ResourceIds.Color2.gray;
		/**正确提示用的*/
		public static final int green = ResourceIds.Color2.green;
		/**
		 * greenyellow, grey and the greytran entry that follows keep the alphabetical order around
		 * green.
		 */
		public static final int greenyellow = ResourceIds.Color2.greenyellow;
		public static final int grey = ResourceIds.Color2.grey;
		//透明的颜色
		public static final int greytran = ResourceIds.Color2.greytran;
		public static final int honeydew = ResourceIds.Color2.honeydew;
		public static final int hotpink = ResourceIds.Color2.hotpink;
		public static final int indianred = ResourceIds.Color2.indianred;
		//靛蓝
		public static final int indigo = ResourceIds.Color2.indigo;
		//信息的颜色用于显示普通等信息一般是蓝色为主  有时根据背景有所变化 一但处理好后不建议修改
		public static final int info = ResourceIds.Color2.info;
		/**
		 * ivory through lightyellow continue the named colors. lightgrey1 is a field of its own
		 * and not an alias of lightgrey.
		 */
		public static final int ivory = ResourceIds.Color2.ivory;
		public static final int khaki = ResourceIds.Color2.khaki;
		public static final int lavender = ResourceIds.Color2.lavender;
		public static final int lavenderblush = ResourceIds.Color2.lavenderblush;
		public static final int lawngreen = ResourceIds.Color2.lawngreen;
		public static final int lemonchiffon = ResourceIds.Color2.lemonchiffon;
		public static final int lightblue = ResourceIds.Color2.lightblue;
		public static final int lightcoral = ResourceIds.Color2.lightcoral;
		public static final int lightcyan = ResourceIds.Color2.lightcyan;
		public static final int lightgoldenrodyellow = ResourceIds.Color2.lightgoldenrodyellow;
		public static final int lightgray = ResourceIds.Color2.lightgray;
		public static final int lightgreen = ResourceIds.Color2.lightgreen;
		public static final int lightgrey = ResourceIds.Color2.lightgrey;
		/**
		 * lightgrey1 is copied from Color2.lightgrey1. Removing either lightgrey field breaks only
		 * the code that uses that exact name.
		 */
		public static final int lightgrey1 = ResourceIds.Color2.lightgrey1;
		public static final int lightpink = ResourceIds.Color2.lightpink;
		public static final int lightsalmon = ResourceIds.Color2.lightsalmon;
		public static final int lightseagreen = ResourceIds.Color2.lightseagreen;
		public static final int lightskyblue = ResourceIds.Color2.lightskyblue;
		public static final int lightslategray = ResourceIds.Color2.lightslategray;
		public static final int lightslategrey = ResourceIds.Color2.lightslategrey;
		public static final int lightsteelblue = ResourceIds.Color2.lightsteelblue;
		public static final int lightyellow = ResourceIds.Color2.lightyellow;
		public static final int lime = ResourceIds.Color2.lime;
		public static final int limegreen = ResourceIds.Color2.limegreen;
		public static final int linen = ResourceIds.Color2.linen;
		public static final int magenta = ResourceIds.Color2.magenta;
		public static final int maroon = ResourceIds.Color2.maroon;
		public static final int mediumaquamarine = ResourceIds.Color2.mediumaquamarine;
		public static final int mediumblue = ResourceIds.Color2.mediumblue;
		public static final int mediumorchid = ResourceIds.Color2.mediumorchid;
		public static final int mediumpurple = ResourceIds.Color2.mediumpurple;
		public static final int mediumseagreen = ResourceIds.Color2.mediumseagreen;
		public static final int mediumslateblue = ResourceIds.Color2.mediumslateblue;
		public static final int mediumspringgreen = ResourceIds.Color2.mediumspringgreen;
		public static final int mediumturquoise = ResourceIds.Color2.mediumturquoise;
		public static final int mediumvioletred = ResourceIds.Color2.mediumvioletred;
		public static final int midnightblue = ResourceIds.Color2.midnightblue;
		public static final int mintcream = ResourceIds.Color2.mintcream;
		public static final int mistyrose = ResourceIds.Color2.mistyrose;
		public static final int moccasin = ResourceIds.Color2.moccasin;
		public static final int navajowhite = ResourceIds.Color2.navajowhite;
		public static final int navy = ResourceIds.Color2.navy;
		/**
		 * new_line_bg and new_title_background are app colors placed alphabetically among the
		 * named colors.
		 */
		public static final int new_line_bg = ResourceIds.Color2.new_line_bg;
		public static final int new_title_background = ResourceIds.Color2.new_title_background;
		public static final int oldlace = ResourceIds.Color2.oldlace;
		public static final int olive = ResourceIds.Color2.olive;
		public static final int olivedrab = ResourceIds.Color2.olivedrab;
		public static final int orange = ResourceIds.Color2.orange;
		public static final int orangered = ResourceIds.Color2.orangered;
		public static final int orchid = ResourceIds.Color2.orchid;
		/**
		 * order_word_bg_2 is another app-specific color in the alphabetical run.
		 */
		public static final int order_word_bg_2 = ResourceIds.Color2.order_word_bg_2;
		public static final int palegoldenrod = ResourceIds.Color2.palegoldenrod;
		public static final int palegreen = ResourceIds.Color2.palegreen;
		public static final int paleturquoise = ResourceIds.Color2.paleturquoise;
		public static final int palevioletred = ResourceIds.Color2.palevioletred;
		public static final int papayawhip = ResourceIds.Color2.papayawhip;
		public static final int peachpuff = ResourceIds.Color2.peachpuff;
		public static final int peru = ResourceIds.Color2.peru;
		/**
		 * photo_btm_black pairs with back_layout_photo and back_view_photo as colors for the photo
		 * screens.
		 */
		public static final int photo_btm_black = ResourceIds.Color2.photo_btm_black;
		public static final int pink = ResourceIds.Color2.pink;
		public static final int plum = ResourceIds.Color2.plum;
		/**
		 * popup_back_normal, popup_back_pressed and popup_text_color give the normal and pressed
		 * backgrounds and the text color for popups.
		 */
		public static final int popup_back_normal = ResourceIds.Color2.popup_back_normal;
		public static final int popup_back_pressed = ResourceIds.Color2.popup_back_pressed;
		public static final int popup_text_color = ResourceIds.Color2.popup_text_color;
		public static final int powderblue = ResourceIds.Color2.powderblue;
		public static final int purple = ResourceIds.Color2.purple;
		public static final int red = ResourceIds.Color2.red;
		public static final int rosybrown = ResourceIds.Color2.rosybrown;
		public static final int royalblue = ResourceIds.Color2.royalblue;
		public static final int saddlebrown = ResourceIds.Color2.saddlebrown;
		public static final int salmon = ResourceIds.Color2.salmon;
		public static final int sandybrown = ResourceIds.Color2.sandybrown;
		public static final int seagreen = ResourceIds.Color2.seagreen;
		public static final int seashell = ResourceIds.Color2.seashell;
		public static final int sienna = ResourceIds.Color2.sienna;
		public static final int silver = ResourceIds.Color2.silver;
		public static final int skyblue = ResourceIds.Color2.skyblue;
		public static final int slateblue = ResourceIds.Color2.slateblue;
		public static final int slategray = ResourceIds.Color2.slategray;
		public static final int slategrey = ResourceIds.Color2.slategrey;
		public static final int snow = ResourceIds.Color2.snow;
		public static final int springgreen = ResourceIds.Color2.springgreen;
		public static final int steelblue = ResourceIds.Color2.steelblue;
		//中间是存成功就变化成蓝色的  在返回按钮一用上就会出现
		public static final int store_fail_blue = ResourceIds.Color2.store_fail_blue;
		//tab底部下的combox选着时候的颜色
		public static final int tab_selected_bg = ResourceIds.Color2.tab_selected_bg;
		/**
		 * tan and teal continue the named colors after the store_fail_blue and tab_selected_bg
		 * entries.
		 */
		public static final int tan = ResourceIds.Color2.tan;
		public static final int teal = ResourceIds.Color2.teal;
		/**
		 * text_color and title_text_color are app-level text colors, listed among the named colors
		 * in alphabetical order.
		 */
		public static final int text_color = ResourceIds.Color2.text_color;
		public static final int thistle = ResourceIds.Color2.thistle;
		public static final int title_text_color = ResourceIds.Color2.title_text_color;
		public static final int tomato = ResourceIds.Color2.tomato;
		
		public static final int turquoise = ResourceIds.Color2.turquoise;
		
		public static final int violet = ResourceIds.Color2.violet;
		public static final int wheat = ResourceIds.Color2.wheat;
		public static final int whitesmoke = ResourceIds.Color2.whitesmoke;
		/**
		 * yellow ends ColorIds. A new color needs a same-named field in Color2 before it can be
		 * added here.
		 */
		public static final int yellow = ResourceIds.Color2.yellow;

	}

	//////////////////////////// 可绘制资源 ////////////////////////////////
	public static final class DrawableIds {
		// 滑动屏幕的阴影
		public static final int slide_shawon = ResourceIds.Drawable2.slide_shawon;
		/**
		 * title_over_shap_sel and title_over_shap_nor are the selected and normal drawables of one
		 * pair. The shap spelling is part of the field names and must match Drawable2.
		 */
		public static final int title_over_shap_sel = ResourceIds.Drawable2.title_over_shap_sel;
		public static final int title_over_shap_nor = ResourceIds.Drawable2.title_over_shap_nor;
		// 关于清楚的图
		public static final int qingchu = ResourceIds.Drawable2.qingchu;
		/**
		 * notify_small_icon and notify_icon are the two notification images. A notification
		 * builder's small icon is a drawable resource ID like these.
		 */
		public static final int notify_small_icon = ResourceIds.Drawable2.notify_small_icon;
		public static final int notify_icon = ResourceIds.Drawable2.notify_icon;
		
		//蓝色下面的提示的信息
		public static final int app_add = ResourceIds.Drawable2.app_add;
		//false时候的图片
		public static final int app_back = ResourceIds.Drawable2.app_back;
		/**
		 * app_btn_finish and app_btn_unfinish are the two drawables for a button's finished and
		 * unfinished states.
		 */
		public static final int app_btn_finish = ResourceIds.Drawable2.app_btn_finish;
		public static final int app_btn_unfinish = ResourceIds.Drawable2.app_btn_unfinish;
		//透明的图片
		public static final int trans = ResourceIds.Drawable2.trans;
		// 背景图
		public static final int bg_device_list = ResourceIds.Drawable2.bg_device_list;

		/**
		 * audio, blue_bonded and blue_nobond are plain drawable IDs, with the two blue_* entries
		 * forming a pair.
		 */
		public static final int audio = ResourceIds.Drawable2.audio;
		public static final int blue_bonded = ResourceIds.Drawable2.blue_bonded;
		public static final int blue_nobond = ResourceIds.Drawable2.blue_nobond;
		
		/**
		 * button_shap is a drawable like dialog_shap below it. Shape drawables go through the same
		 * DrawableIds constants as images do.
		 */
		public static final int button_shap = ResourceIds.Drawable2.button_shap;

		
		//没有数据的时候的默认图片
		public static final int default_pic = ResourceIds.Drawable2.default_pic;
		//对话框的形状用于如点击中的对话框那样的提醒可以用
		public static final int dialog_shap = ResourceIds.Drawable2.dialog_shap;
		
		/**
		 * ic_loading, ic_loading_2 and ic_loading_3 are three separate drawables. Nothing in this
		 * class puts them in a sequence.
		 */
		public static final int ic_loading= ResourceIds.Drawable2.ic_loading;
		public static final int ic_loading_2 = ResourceIds.Drawable2.ic_loading_2;
		public static final int ic_loading_3 = ResourceIds.Drawable2.ic_loading_3;
		/**
		 * icon_arrow_down is a separate drawable from xlistview_arrow at the end of this class.
		 */
		public static final int icon_arrow_down = ResourceIds.Drawable2.icon_arrow_down;
		
		/**
		 * custom_info_bubble is a drawable ID like the rest, even though its name differs from its
		 * neighbors.
		 */
		public static final int custom_info_bubble  = ResourceIds.Drawable2.custom_info_bubble;
		
		/**
		 * icon_progress and image_default_progress are distinct drawables, as are progress_bar and
		 * progressbar further down.
		 */
		public static final int icon_progress = ResourceIds.Drawable2.icon_progress;
		
		public static final int image_default_progress = ResourceIds.Drawable2.image_default_progress;
		/**
		 * image_selected_icon and image_unselected_icon are the two selection-state images.
		 */
		public static final int image_selected_icon = ResourceIds.Drawable2.image_selected_icon;
		public static final int image_unselected_icon = ResourceIds.Drawable2.image_unselected_icon;
		
		
		/**
		 * photo_select_selector, photo_selector, photo_selector_nor and photo_selector_sel are
		 * four distinct drawable IDs for the photo grid.
		 */
		public static final int photo_select_selector = ResourceIds.Drawable2.photo_select_selector;
		public static final int photo_selector = ResourceIds.Drawable2.photo_selector;
		public static final int photo_selector_nor = ResourceIds.Drawable2.photo_selector_nor;
		public static final int photo_selector_sel = ResourceIds.Drawable2.photo_selector_sel;
		
		/**
		 * The popup drawables come in top, bottom and middle groups, each with a normal image, a
		 * press image and a selector entry. All nine are separate IDs.
		 */
		public static final int popup_btm_btn_normal = ResourceIds.Drawable2.popup_btm_btn_normal;
		public static final int popup_btm_btn_press = ResourceIds.Drawable2.popup_btm_btn_press;
		public static final int popup_btm_selector = ResourceIds.Drawable2.popup_btm_selector;
		public static final int popup_btn_normal = ResourceIds.Drawable2.popup_btn_normal;
		public static final int popup_btn_press = ResourceIds.Drawable2.popup_btn_press;
		public static final int popup_btn_selector = ResourceIds.Drawable2.popup_btn_selector;
		public static final int popup_top_btn_normal = ResourceIds.Drawable2.popup_top_btn_normal;
		public static final int popup_top_btn_press = ResourceIds.Drawable2.popup_top_btn_press;
		public static final int popup_top_selector = ResourceIds.Drawable2.popup_top_selector;
		
		/**
		 * progress_bar and progressbar are two different fields that differ only by an underscore.
		 */
		public static final int progress_bar = ResourceIds.Drawable2.progress_bar;
		public static final int progressbar = ResourceIds.Drawable2.progressbar;

		// 文字侧边栏
		public static final int selector_tab = ResourceIds.Drawable2.selector_tab;

		/**
		 * switch_btn_bg_green, switch_btn_bg_white, switch_btn_normal and switch_btn_pressed are
		 * the switch drawables, sized by the SwitchButton bmWidth and bmHeight attributes.
		 */
		public static final int switch_btn_bg_green = ResourceIds.Drawable2.switch_btn_bg_green;
		public static final int switch_btn_bg_white = ResourceIds.Drawable2.switch_btn_bg_white;
		public static final int switch_btn_normal = ResourceIds.Drawable2.switch_btn_normal;
		public static final int switch_btn_pressed = ResourceIds.Drawable2.switch_btn_pressed;
		
		
		/**
		 * shape_bg, wheel_bg and wheel_val are drawable IDs. The two wheel_* entries are used
		 * together.
		 */
		public static final int shape_bg = ResourceIds.Drawable2.shape_bg;
		public static final int wheel_bg = ResourceIds.Drawable2.wheel_bg;
		public static final int wheel_val = ResourceIds.Drawable2.wheel_val;
		/**
		 * xlistview_arrow ends DrawableIds.
		 */
		public static final int xlistview_arrow = ResourceIds.Drawable2.xlistview_arrow;
	}

	/**
	 * AnimIds copies animation resource IDs from ResourceIds.Anim. Matching _in and _out pairs can
	 * be passed together as enter and exit animations, for example
	 * overridePendingTransition(AnimIds.slide_left_in, AnimIds.slide_left_out).
	 */
	public static final class AnimIds {
		public static final int top_in = ResourceIds.Anim.top_in;
		public static final int top_out = ResourceIds.Anim.top_out;
		
		/**
		 * right_in is listed here on its own. left_out is further down, and the slide_* set has a
		 * full in and out pair for each of its four directions.
		 */
		public static final int right_in = ResourceIds.Anim.right_in;
		
		public static final int bottom_in = ResourceIds.Anim.bottom_in;
		public static final int bottom_out = ResourceIds.Anim.bottom_out;
		
		/**
		 * head_in and head_out are another enter and exit pair.
		 */
		public static final int head_in = ResourceIds.Anim.head_in;
		public static final int head_out = ResourceIds.Anim.head_out;

		
		/**
		 * totalxml is an animation ID. dialog_enter_anim and dialog_exit_anim can also be
		 * referenced from a window animation style, next to AnimBottom in StyleIds.
		 */
		public static final int totalxml = ResourceIds.Anim.totalxml;
		public static final int dialog_enter_anim = ResourceIds.Anim.dialog_enter_anim;
		public static final int dialog_exit_anim = ResourceIds.Anim.dialog_exit_anim;
		
		/**
		 * The eight slide_* entries cover the in and out animation for left, right, top and
		 * bottom.
		 */
		public static final int slide_left_in = ResourceIds.Anim.slide_left_in;
		public static final int slide_left_out = ResourceIds.Anim.slide_left_out;
		public static final int slide_right_in = ResourceIds.Anim.slide_right_in;
		public static final int slide_right_out = ResourceIds.Anim.slide_right_out;
		public static final int slide_top_in = ResourceIds.Anim.slide_top_in;
		public static final int slide_top_out = ResourceIds.Anim.slide_top_out;
		public static final int slide_bottom_in = ResourceIds.Anim.slide_bottom_in;
		public static final int slide_bottom_out = ResourceIds.Anim.slide_bottom_out;
		
		/**
		 * alpha and alpha_out are a pair. left_out and load_anim are single entries.
		 */
		public static final int alpha = ResourceIds.Anim.alpha;
		public static final int alpha_out = ResourceIds.Anim.alpha_out;
		public static final int left_out = ResourceIds.Anim.left_out;
		public static final int load_anim = ResourceIds.Anim.load_anim;

	}

	///////////////// 属性资源 ////////////////////////////////////////////
	public static final class AttrIds {
		/**
		 * AttrIds reads its values straight from R.attr, not through ResourceIds. Each array in
		 * StyleableIds is built from these same R.attr fields, so each array element equals one of
		 * these constants.
		 */
		public static final int bmHeight = R.attr.bmHeight;
		public static final int bmWidth = R.attr.bmWidth;
		public static final int border_color = R.attr.border_color;
		public static final int border_overlay = R.attr.border_overlay;
		public static final int border_size = R.attr.border_size;
		public static final int border_width = R.attr.border_width;
		/**
		 * edgeSlide and edgeSlideWidth are the entries at positions 4 and 5 of the SlideMenu
		 * array.
		 */
		public static final int edgeSlide = R.attr.edgeSlide;
		public static final int edgeSlideWidth = R.attr.edgeSlideWidth;
		public static final int interpolator = R.attr.interpolator;
		/**
		 * The layout_*Percent attributes make up the nine-entry PercentLayout_Layout array, listed
		 * here alphabetically rather than in array order.
		 */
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
		/**
		 * The md* attributes make up the eleven-entry MenuDrawer array. Their alphabetical order
		 * here differs from the array order, so the order of this list does not give indices.
		 */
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
		/**
		 * menuDrawerStyle and slideMenuStyle are listed here but do not appear in any StyleableIds
		 * array.
		 */
		public static final int menuDrawerStyle = R.attr.menuDrawerStyle;
		public static final int pass = R.attr.pass;
		public static final int primaryShadowDrawable = R.attr.primaryShadowDrawable;
		public static final int primaryShadowWidth = R.attr.primaryShadowWidth;
		public static final int secondaryShadowDrawable = R.attr.secondaryShadowDrawable;
		public static final int secondaryShadowWidth = R.attr.secondaryShadowWidth;
		public static final int show_hint = R.attr.show_hint;
		public static final int slideDirection = R.attr.slideDirection;
		public static final int slideMenuStyle = R.attr.slideMenuStyle;
		/**
		 * The swipe* attributes make up the ten-entry SwipeListView array.
		 */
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
		/**
		 * textColor and textSize are positions 0 and 1 of the MyView array. pass, show_hint and
		 * type fill positions 2 to 4.
		 */
		public static final int textColor = R.attr.textColor;
		public static final int textSize = R.attr.textSize;
		/**
		 * The title_* attributes make up the first eleven entries of the CustomTitleBar array.
		 */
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
		/**
		 * type is position 4 of the MyView array and the last entry of AttrIds.
		 */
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
		 * Each index constant gives a position in the array declared after it. A TypedArray from
		 * obtainStyledAttributes(set, CircleImageView) returns values in that same order, so
		 * getColor(CircleImageView_border_color, def) reads border_color at position 1.
		 */
		public static final int CircleImageView_border_color = 1;
		public static final int CircleImageView_border_overlay = 2;
		public static final int CircleImageView_border_size = 3;
		/**
		 * int CircleImageView[] is the C-style form of int[] CircleImageView. final fixes only the
		 * reference, so every caller that reads the field uses this one array instance.
		 */
		public static final int CircleImageView[] = {R.attr.border_width,R.attr.border_color,R.attr.border_overlay,R.attr.border_size};
		// 自封装的菜单相关属性
		public static final int MenuDrawer_mdContentBackground = 0;
		/**
		 * Worked example: MenuDrawer_mdDropShadowSize is 5, and counting MenuDrawer from 0 gives
		 * mdContentBackground, mdMenuBackground, mdMenuSize, mdActiveIndicator,
		 * mdDropShadowEnabled and then mdDropShadowSize at position 5, so the two agree.
		 */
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
		 * To add an attribute, append it here and add a constant equal to its new position, 11.
		 * Inserting in the middle shifts every later element, and every index constant after the
		 * insertion point must be moved by one along with it.
		 */
		public static final int MenuDrawer[] = {R.attr.mdContentBackground,R.attr.mdMenuBackground,R.attr.mdMenuSize,R.attr.mdActiveIndicator,
			R.attr.mdDropShadowEnabled,R.attr.mdDropShadowSize,R.attr.mdDropShadowColor,R.attr.mdDropShadow,R.attr.mdTouchBezelSize,
			R.attr.mdAllowIndicatorAnimation,R.attr.mdMaxAnimationDuration};
		// 自定义控件
		public static final int MyView_textColor = 0;
		/**
		 * MyView lists textColor, textSize, pass, show_hint and type at positions 0 to 4, the same
		 * values as these constants.
		 */
		public static final int MyView_textSize = 1;
		public static final int MyView_pass = 2;
		public static final int MyView_show_hint = 3;
		public static final int MyView_type = 4;
		/**
		 * The MyView array has five elements, so valid indices are 0 to 4. An index outside that
		 * range used on the resulting TypedArray falls outside its length.
		 */
		public static final int MyView[] = {R.attr.textColor,R.attr.textSize,R.attr.pass,R.attr.show_hint,R.attr.type};
		// 自定义layout 设置的是百分比形式
		public static final int PercentLayout_Layout_layout_widthPercent = 0;
		/**
		 * The PercentLayout_Layout indices follow the array order: width 0, height 1, margin 2,
		 * then left, top, right, bottom, start and end at 3 to 8.
		 */
		public static final int PercentLayout_Layout_layout_heightPercent = 1;
		public static final int PercentLayout_Layout_layout_marginPercent = 2;
		public static final int PercentLayout_Layout_layout_marginLeftPercent = 3;
		public static final int PercentLayout_Layout_layout_marginTopPercent = 4;
		public static final int PercentLayout_Layout_layout_marginRightPercent = 5;
		public static final int PercentLayout_Layout_layout_marginBottomPercent = 6;
		public static final int PercentLayout_Layout_layout_marginStartPercent = 7;
		public static final int PercentLayout_Layout_layout_marginEndPercent = 8;
		public static final int PercentLayout_Layout[] = {R.attr.layout_widthPercent,R.attr.layout_heightPercent,R.attr.layout_marginPercent,
			R.attr.layout_marginLeftPercent,R.attr.layout_marginTopPercent,R.attr.layout_marginRightPercent,R.attr.layout_marginBottomPercent,
			R.attr.layout_marginStartPercent,R.attr.layout_marginEndPercent};
		// 自定义的ListView 可以左右滑动
		public static final int SwipeListView_swipeOpenOnLongPress = 0;
		/**
		 * The SwipeListView indices run from swipeOpenOnLongPress at 0 to swipeActionRight at 9,
		 * matching the order of the array.
		 */
		public static final int SwipeListView_swipeAnimationTime = 1;
		public static final int SwipeListView_swipeOffsetLeft = 2;
		public static final int SwipeListView_swipeOffsetRight = 3;
		public static final int SwipeListView_swipeCloseAllItemsWhenMoveList = 4;
		public static final int SwipeListView_swipeFrontView = 5;
		public static final int SwipeListView_swipeBackView = 6;
		public static final int SwipeListView_swipeMode = 7;
		public static final int SwipeListView_swipeActionLeft = 8;
		public static final int SwipeListView_swipeActionRight = 9;
		public static final int SwipeListView[] = {R.attr.swipeOpenOnLongPress,R.attr.swipeAnimationTime,R.attr.swipeOffsetLeft,
			R.attr.swipeOffsetRight,R.attr.swipeCloseAllItemsWhenMoveList,R.attr.swipeFrontView,R.attr.swipeBackView,R.attr.swipeMode,
			R.attr.swipeActionLeft,R.attr.swipeActionRight};
		//自定义开关
		public static final int SwitchButton_bmWidth = 0;
		/**
		 * SwitchButton has two elements, bmWidth at 0 and bmHeight at 1.
		 */
		public static final int SwitchButton_bmHeight = 1;
		public static final int SwitchButton[] = {R.attr.bmWidth,R.attr.bmHeight};
		//自定义标题栏
		public static final int CustomTitleBar_title_Background = 0;
		/**
		 * The CustomTitleBar indices 0 to 10 follow the array: title_Background,
		 * title_custom_text, title_TextColor, title_CenterTextSize, title_TextSize,
		 * title_LeftText, title_LeftBackground, title_RightText, title_RightBackground,
		 * title_LeftWidth and title_RightWidth.
		 */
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
		 * The array has sixteen elements: the eleven R.attr entries covered by the indices above,
		 * then five literal ints at positions 11 to 15 that have no index constant in this class.
		 * Reading those five through a TypedArray means using the raw positions.
		 */
		public static final int CustomTitleBar[] = {R.attr.title_Background,R.attr.title_custom_text,
			R.attr.title_TextColor,R.attr.title_CenterTextSize,R.attr.title_TextSize,R.attr.title_LeftText,
			R.attr.title_LeftBackground,R.attr.title_RightText,R.attr.title_RightBackground,
			R.attr.title_LeftWidth,R.attr.title_RightWidth,
			2130771990,2130771991,2130771992,2130771993,2130771994};
		// 侧边滑动菜单
		public static final int SlideMenu_primaryShadowWidth = 0;
		/**
		 * The SlideMenu indices run from primaryShadowWidth at 0 to interpolator at 7, in array
		 * order. Both shadow widths come before both shadow drawables.
		 */
		public static final int SlideMenu_secondaryShadowWidth = 1;
		public static final int SlideMenu_primaryShadowDrawable = 2;
		public static final int SlideMenu_secondaryShadowDrawable = 3;
		public static final int SlideMenu_edgeSlide = 4;
		public static final int SlideMenu_edgeSlideWidth = 5;
		public static final int SlideMenu_slideDirection = 6;
		public static final int SlideMenu_interpolator = 7;
		public static final int SlideMenu[] = {R.attr.primaryShadowWidth,R.attr.secondaryShadowWidth,
			R.attr.primaryShadowDrawable,R.attr.secondaryShadowDrawable,R.attr.edgeSlide,R.attr.edgeSlideWidth,
			R.attr.slideDirection,R.attr.interpolator};
		/**
		 * SlideMenu_Layout is a one-element table whose only index, 0, reads layout_role.
		 */
		public static final int SlideMenu_Layout_layout_role = 0;
		public static final int SlideMenu_Layout[] = {R.attr.layout_role};
	}
	
	/**
	 * OfficeResourceIds holds one ID copied from ResourceIds.MiscIds. Because the source is
	 * MiscIds, the class name does not fix what kind of resource the value is.
	 */
	public static final class OfficeResourceIds {
		//text文本的测试，不要乱删
		public static final int office = ResourceIds.MiscIds.office;
	}
}
