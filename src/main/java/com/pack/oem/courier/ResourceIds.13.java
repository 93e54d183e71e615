package com.pack.oem.courier;

// Dimension resource id constants for the app, bar, card, dialog, express, handle, header,
// home, item, login and main layouts, with their per-screen-size variants.
public final class ResourceIds {

    /**
     * The entries follow one pattern. A base name holds one dimension id, and the same name with a
     * screen-size suffix such as _1280x720 holds the id for that screen size. Code that picks a
     * variant by building or matching this suffix relies on every suffix listed here being spelled
     * exactly the same way.
     */
    public static final class Dimen {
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
    }
}
