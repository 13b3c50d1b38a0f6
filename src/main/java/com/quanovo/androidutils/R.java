package com.quanovo.androidutils;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int button = 2130837504;
        public static final int webView = 2130837512;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_web = 2130903040;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131034112;
    }

    public static final class style {
        private style() {
        }

        public static final int BaseUnityTheme = 2131099648;
        public static final int UnityThemeSelector = 2131099649;
        public static final int UnityThemeSelector_Translucent = 2131099650;
    }
}
