package com.pack.oem.courier;

/**
 * Every member is a static final int with a constant initializer, so javac copies the value into
 * each class that reads it. A changed value here does not reach callers that were compiled earlier
 * until they are recompiled as well.
 */
public final class ResourceIds {

  /** Dimension resource IDs. */
  public static final class Dimen {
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
  }
}
