package com.zy.advert.ironsrc;

public final class R {
    public static final class attr {
        public static final int font = 2130968787;
        public static final int fontProviderAuthority = 2130968789;
        public static final int fontProviderCerts = 2130968790;
        public static final int fontProviderFetchStrategy = 2130968791;
        public static final int fontProviderFetchTimeout = 2130968792;
        public static final int fontProviderPackage = 2130968793;
        public static final int fontProviderQuery = 2130968794;
        public static final int fontStyle = 2130968795;
        public static final int fontWeight = 2130968797;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099755;
        public static final int notification_icon_bg_color = 2131099756;
        public static final int notification_material_background_media_default_color = 2131099757;
        public static final int primary_text_default_material_dark = 2131099762;
        public static final int ripple_material_light = 2131099767;
        public static final int secondary_text_default_material_dark = 2131099768;
        public static final int secondary_text_default_material_light = 2131099769;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165262;
        public static final int compat_button_inset_vertical_material = 2131165263;
        public static final int compat_button_padding_horizontal_material = 2131165264;
        public static final int compat_button_padding_vertical_material = 2131165265;
        public static final int compat_control_corner_material = 2131165266;
        public static final int notification_action_icon_size = 2131165380;
        public static final int notification_action_text_size = 2131165381;
        public static final int notification_big_circle_margin = 2131165382;
        public static final int notification_content_margin_start = 2131165383;
        public static final int notification_large_icon_height = 2131165384;
        public static final int notification_large_icon_width = 2131165385;
        public static final int notification_main_column_padding_top = 2131165386;
        public static final int notification_media_narrow_margin = 2131165387;
        public static final int notification_right_icon_size = 2131165388;
        public static final int notification_right_side_padding_top = 2131165389;
        public static final int notification_small_icon_background_padding = 2131165390;
        public static final int notification_small_icon_size_as_large = 2131165391;
        public static final int notification_subtext_size = 2131165392;
        public static final int notification_top_pad = 2131165393;
        public static final int notification_top_pad_large_text = 2131165394;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230830;
        public static final int notification_bg = 2131230831;
        public static final int notification_bg_low = 2131230832;
        public static final int notification_bg_low_normal = 2131230833;
        public static final int notification_bg_low_pressed = 2131230834;
        public static final int notification_bg_normal = 2131230835;
        public static final int notification_bg_normal_pressed = 2131230836;
        public static final int notification_icon_background = 2131230837;
        public static final int notification_template_icon_bg = 2131230838;
        public static final int notification_template_icon_low_bg = 2131230839;
        public static final int notification_tile_bg = 2131230840;
        public static final int notify_panel_notification_icon_bg = 2131230841;
    }

    public static final class id {
        public static final int action0 = 2131296266;
        public static final int action_container = 2131296274;
        public static final int action_divider = 2131296276;
        public static final int action_image = 2131296277;
        public static final int action_text = 2131296283;
        public static final int actions = 2131296284;
        public static final int async = 2131296291;
        public static final int auto = 2131296292;
        public static final int blocking = 2131296294;
        public static final int cancel_action = 2131296298;
        public static final int chronometer = 2131296303;
        public static final int end_padder = 2131296327;
        public static final int forever = 2131296338;
        public static final int icon = 2131296357;
        public static final int icon_group = 2131296358;
        public static final int info = 2131296361;
        public static final int italic = 2131296362;
        public static final int line1 = 2131296370;
        public static final int line3 = 2131296371;
        public static final int media_actions = 2131296381;
        public static final int none = 2131296390;
        public static final int normal = 2131296391;
        public static final int notification_background = 2131296392;
        public static final int notification_main_column = 2131296393;
        public static final int notification_main_column_container = 2131296394;
        public static final int right_icon = 2131296407;
        public static final int right_side = 2131296408;
        public static final int status_bar_latest_event_content = 2131296446;
        public static final int text = 2131296454;
        public static final int text2 = 2131296455;
        public static final int time = 2131296464;
        public static final int title = 2131296465;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361800;
        public static final int status_bar_notification_info_maxnum = 2131361807;
    }

    public static final class layout {
        public static final int notification_action = 2131492910;
        public static final int notification_action_tombstone = 2131492911;
        public static final int notification_media_action = 2131492912;
        public static final int notification_media_cancel_action = 2131492913;
        public static final int notification_template_big_media = 2131492914;
        public static final int notification_template_big_media_custom = 2131492915;
        public static final int notification_template_big_media_narrow = 2131492916;
        public static final int notification_template_big_media_narrow_custom = 2131492917;
        public static final int notification_template_custom_big = 2131492918;
        public static final int notification_template_icon_group = 2131492919;
        public static final int notification_template_lines_media = 2131492920;
        public static final int notification_template_media = 2131492921;
        public static final int notification_template_media_custom = 2131492922;
        public static final int notification_template_part_chronometer = 2131492923;
        public static final int notification_template_part_time = 2131492924;
    }

    public static final class string {
        public static final int app_name = 2131689511;
        public static final int common_google_play_services_unknown_issue = 2131689520;
        public static final int status_bar_notification_info_overflow = 2131689555;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755287;
        public static final int TextAppearance_Compat_Notification_Info = 2131755288;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755289;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755290;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755291;
        public static final int TextAppearance_Compat_Notification_Media = 2131755292;
        public static final int TextAppearance_Compat_Notification_Time = 2131755293;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755294;
        public static final int TextAppearance_Compat_Notification_Title = 2131755295;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755296;
        public static final int Widget_Compat_NotificationActionContainer = 2131755468;
        public static final int Widget_Compat_NotificationActionText = 2131755469;
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = new int[]{2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968787, 2130968795, 2130968796, 2130968797, 2130969060};
    }
}
