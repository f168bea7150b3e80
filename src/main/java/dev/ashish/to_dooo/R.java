package dev.ashish.to_dooo;

public final class R {

    private R() {}

    public static final class drawable {

        private drawable() {}

        public static int add_circle_bg = 0x7f070002;
        public static int background = 0x7f070003;
        public static int ic_heart_filled = 0x7f07003c;
        public static int ic_heart_outline = 0x7f07003d;
        public static int ic_widget_add = 0x7f070041;
        public static int ic_widget_card = 0x7f070042;
        public static int launch_background = 0x7f070043;
        public static int widget_bg = 0x7f070051;
    }

    public static final class id {
        private id() {}

        public static int add_note_root = 0x7f080026;
        public static int card = 0x7f080037;
        public static int fav_icon = 0x7f08009c;
        public static int note_body = 0x7f0800af;
        public static int note_footer = 0x7f0800b0;
        public static int note_footer_name = 0x7f0800b1;
        public static int root = 0x7f0800bd;
        public static int username = 0x7f0800db;
    }

    public static final class layout {
        private layout() {}

        public static int add_note_widget = 0x7f0b0000;
        public static int note_widget = 0x7f0b0255;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0c0000;
        public static int ic_launcher_background = 0x7f0c0001;
        public static int ic_launcher_foreground = 0x7f0c0002;
        public static int ic_launcher_monochrome = 0x7f0c0003;
    }

    public static final class string {
        private string() {}

        public static int gcm_defaultSenderId = 0x7f0e0020;
        public static int google_api_key = 0x7f0e0024;
        public static int google_app_id = 0x7f0e0025;
        public static int google_crash_reporting_api_key = 0x7f0e0026;
        public static int google_storage_bucket = 0x7f0e0027;
        public static int project_id = 0x7f0e0028;
    }

    public static final class style {
        public static int LaunchTheme = 0x7f0f0020;
        public static int NormalTheme = 0x7f0f0021;

        private style() {}
    }

    public static final class xml {
        private xml() {}

        public static int add_note_widget_info = 0x7f110000;
        public static int note_widget_info = 0x7f110003;
    }
}
