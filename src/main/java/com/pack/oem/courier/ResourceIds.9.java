package com.pack.oem.courier;

/**
 * Holds int id constants only inside a nested class, so nothing here needs an instance. Code reads
 * the values as ResourceIds.Id2.name.
 */
public final class ResourceIds {

    /**
     * Fields are listed in ASCII order of their names, not in order of value. Uppercase sorts
     * before '_', and '_' sorts before lowercase, so tvZhiLiu comes before tv_batch_peizai. Keep
     * that order when adding a name so each entry can be found by name.
     */
    public static final class Id2 {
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
        public static final int waybill_pay_type_rl;
        public static final int waybill_pay_type_rl1              = 2131427397;
        public static final int waybill_pay_who;
        public static final int waybill_pay_who_daofu;
        public static final int waybill_pay_who_jifu;
        public static final int waybill_pay_who_rl                = 2131428722;
        public static final int waybill_payment;
        public static final int waybill_paymentLayout             = 2131428629;
        public static final int waybill_paymentTitle              = 2131428628;
        public static final int waybill_payment_batch;
        public static final int waybill_printer_btn;
        public static final int waybill_pro_info                  = 2131428773;
        public static final int waybill_receiverLayout            = 2131428610;
        public static final int waybill_receiverTitle             = 2131428609;
        public static final int waybill_recvAcceptBtn;
        public static final int waybill_recvRefuseBtn;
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
    }
}
