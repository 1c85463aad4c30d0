package com.norsadex;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int moreapps_normalcolor=0x7f040004;
        public static final int moreapps_onhovercolor=0x7f040005;
        public static final int normal_grey_color=0x7f040002;
        public static final int normalcolor=0x7f040000;
        public static final int onhover_blue_color=0x7f040003;
        public static final int onhovercolor=0x7f040001;
        public static final int readstory_normalcolor=0x7f040006;
    }
    public static final class drawable {
        public static final int advance_arrow=0x7f020000;
        public static final int holo_light_hover_effect=0x7f020001;
        public static final int hover_effect=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int ic_launcher_bus=0x7f020004;
        public static final int ic_launcher_flight=0x7f020005;
        public static final int ic_launcher_mobile=0x7f020006;
        public static final int ic_launcher_movie=0x7f020007;
        public static final int ic_launcher_train=0x7f020008;
        public static final int left_arrow=0x7f020009;
        public static final int moreapps_container_round_corners=0x7f02000a;
        public static final int moreapps_hover_effect=0x7f02000b;
        public static final int right_arrow=0x7f02000c;
        public static final int title_bar_bg=0x7f02000d;
    }
    public static final class id {
        public static final int admob_view_main=0x7f080005;
        public static final int gridvw_image=0x7f080013;
        public static final int gridvw_main=0x7f080012;
        public static final int gridvw_txt=0x7f080014;
        public static final int imgvw_go_back_icon=0x7f080002;
        public static final int imgvw_title_bar_app_icon_main=0x7f080010;
        public static final int imgvw_title_bar_app_icon_sd=0x7f080003;
        public static final int listview_main=0x7f080006;
        public static final int ll_pbar_loading_webpage_status_wrapper=0x7f08000b;
        public static final int menu_settings=0x7f080016;
        public static final int pbar_loading_webpage=0x7f08000c;
        public static final int rl_goback_news=0x7f080001;
        public static final int rl_more_apps_container=0x7f080007;
        public static final int rl_more_apps_txt_click=0x7f080009;
        public static final int rl_more_apps_txt_container=0x7f080008;
        public static final int rl_title_bar_main=0x7f08000f;
        public static final int rl_title_bar_news=0x7f080000;
        public static final int txtvw_item_title=0x7f080015;
        public static final int txtvw_loading_webpage=0x7f08000d;
        public static final int txtvw_more_apps=0x7f08000a;
        public static final int txtvw_title_bar_link=0x7f080004;
        public static final int txtvw_title_bar_text_main=0x7f080011;
        public static final int webview_show_news=0x7f08000e;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_open_link=0x7f030001;
        public static final int all_info_mainactivity=0x7f030002;
        public static final int gridvw_item=0x7f030003;
        public static final int listview_item=0x7f030004;
    }
    public static final class menu {
        public static final int activity_bus=0x7f070000;
        public static final int activity_flight=0x7f070001;
        public static final int activity_main=0x7f070002;
        public static final int activity_movies=0x7f070003;
        public static final int activity_open_link=0x7f070004;
        public static final int activity_train=0x7f070005;
        public static final int all_info_mainactivity=0x7f070006;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050003;
        public static final int menu_settings=0x7f050001;
        public static final int title_activity_all_info_=0x7f050004;
        public static final int title_activity_open_link=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int title_bar_imgvw_icon_style=0x7f060002;
    }
}
