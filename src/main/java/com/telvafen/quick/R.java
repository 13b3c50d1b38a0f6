package com.telvafen.quick;

public final class R {

    public static final class drawable {
        public static final int qk_game_load01 = 0x7f010000;
        public static final int qk_game_load02 = 0x7f010001;
        public static final int qk_game_load03 = 0x7f010002;
        public static final int qk_game_load04 = 0x7f010003;
        public static final int qk_game_load05 = 0x7f010004;
        public static final int qk_game_load06 = 0x7f010005;
        public static final int qk_game_load07 = 0x7f010006;
        public static final int qk_game_load08 = 0x7f010007;
        public static final int qk_game_loadbg = 0x7f010008;
        public static final int qk_game_loading = 0x7f010009;
    }

    public static final class id {
        public static final int button = 0x7f020000;
        public static final int qk_img_loading = 0x7f020001;
        public static final int thinking_analytics_tag_view_fragment_name = 0x7f020002;
        public static final int thinking_analytics_tag_view_id = 0x7f020003;
        public static final int thinking_analytics_tag_view_ignored = 0x7f020004;
        public static final int thinking_analytics_tag_view_onclick_timestamp = 0x7f020005;
        public static final int thinking_analytics_tag_view_properties = 0x7f020006;
        public static final int thinking_analytics_tag_view_value = 0x7f020007;
        public static final int webView = 0x7f020008;
    }

    public static final class layout {
        public static final int activity_web = 0x7f030000;
        public static final int qk_game_view_loading = 0x7f030001;
    }

    public static final class mipmap {
        public static final int app_icon = 0x7f040000;
        public static final int app_icon_round = 0x7f040001;
    }

    public static final class string {
        public static final int app_name = 0x7f050000;
    }

    public static final class style {
        public static final int BaseUnityTheme = 0x7f060000;
        public static final int UnityThemeSelector = 0x7f060001;
        public static final int UnityThemeSelector_Translucent = 0x7f060002;
        public static final int qk_game_style_loading = 0x7f060003;
    }

    public static final class xml {
        public static final int filepaths = 0x7f070000;
    }
}
