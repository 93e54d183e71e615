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
}
