package com.evtato.ps.screens;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about_image=0x7f020000;
        public static final int background=0x7f020001;
        public static final int date_header_splitter=0x7f020002;
        public static final int date_splitter=0x7f020003;
        public static final int horizontal_splitter=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int notokm=0x7f020006;
        public static final int ok=0x7f020007;
        public static final int okm=0x7f020008;
        public static final int skipm=0x7f020009;
        public static final int statistic_abscissa=0x7f02000a;
        public static final int statistic_gradient=0x7f02000b;
        public static final int statistic_ordinate=0x7f02000c;
    }
    public static final class id {
        public static final int BannerView=0x7f08001c;
        public static final int about_cancel=0x7f080002;
        public static final int about_image=0x7f080000;
        public static final int about_scroll=0x7f080001;
        public static final int activities_header_1=0x7f080004;
        public static final int activities_header_hidden=0x7f080005;
        public static final int all_table_view=0x7f080008;
        public static final int all_table_view_header=0x7f080003;
        public static final int back_to_main=0x7f080025;
        public static final int cancel_activity=0x7f080014;
        public static final int choose_activities_discard=0x7f080012;
        public static final int choose_activities_for_statistic=0x7f080026;
        public static final int choose_activities_header_1=0x7f08000d;
        public static final int choose_activities_header_2=0x7f08000e;
        public static final int choose_activities_submit=0x7f080011;
        public static final int choose_table_view=0x7f080010;
        public static final int choose_table_view_header=0x7f08000c;
        public static final int current_month=0x7f08001a;
        public static final int help_cancel=0x7f080016;
        public static final int help_content=0x7f080018;
        public static final int help_image=0x7f080015;
        public static final int help_scroll=0x7f080017;
        public static final int hide_activities=0x7f08000a;
        public static final int hide_activities_discard=0x7f08000b;
        public static final int main_menu_about=0x7f080023;
        public static final int main_menu_add_activity=0x7f080020;
        public static final int main_menu_help=0x7f080024;
        public static final int main_menu_show_all_activities=0x7f080021;
        public static final int main_menu_statistic_screen=0x7f080022;
        public static final int save_activity=0x7f080013;
        public static final int scroll_view=0x7f08001d;
        public static final int scroll_view_all=0x7f080007;
        public static final int scroll_view_choose=0x7f08000f;
        public static final int statisticView=0x7f08001f;
        public static final int statistic_menu_help=0x7f080027;
        public static final int table_header=0x7f08001b;
        public static final int table_line=0x7f080006;
        public static final int table_line_2=0x7f080009;
        public static final int table_view=0x7f080019;
        public static final int tasks_table=0x7f08001e;
    }
    public static final class layout {
        public static final int about_dialog=0x7f030000;
        public static final int all_activities=0x7f030001;
        public static final int choose_activities=0x7f030002;
        public static final int edit_activity=0x7f030003;
        public static final int edit_screen=0x7f030004;
        public static final int help_dialog=0x7f030005;
        public static final int main=0x7f030006;
        public static final int statistic=0x7f030007;
    }
    public static final class menu {
        public static final int main_screen=0x7f070000;
        public static final int statistic_screen=0x7f070001;
    }
    public static final class string {
        public static final int about=0x7f06001e;
        public static final int about_content=0x7f060020;
        public static final int about_title=0x7f06001f;
        public static final int active=0x7f06000d;
        public static final int activities=0x7f060008;
        public static final int activity_create_fail=0x7f060010;
        public static final int activity_edited=0x7f060012;
        public static final int activity_name=0x7f060007;
        public static final int activity_saved=0x7f060011;
        public static final int add_activity=0x7f060002;
        public static final int app_name=0x7f060001;
        public static final int back_to_main=0x7f060016;
        public static final int cancel=0x7f060005;
        public static final int choose_stat=0x7f060015;
        public static final int conf_deletion=0x7f060018;
        public static final int delete_act=0x7f060017;
        public static final int delete_warning=0x7f060019;
        public static final int description=0x7f060009;
        public static final int header_activity=0x7f060000;
        public static final int helpToast=0x7f060026;
        public static final int help_content_main=0x7f060022;
        public static final int help_content_statistic=0x7f060024;
        public static final int help_title_main=0x7f060021;
        public static final int help_title_statistic=0x7f060023;
        public static final int hidden=0x7f06000c;
        public static final int priority=0x7f06000a;
        public static final int save=0x7f060006;
        public static final int save_markers=0x7f060003;
        public static final int schedule=0x7f060025;
        public static final int service_started=0x7f06001a;
        public static final int service_stopped=0x7f06001b;
        public static final int show=0x7f060014;
        public static final int show_all=0x7f060013;
        public static final int show_in_statistic=0x7f06000e;
        public static final int start_date=0x7f06000b;
        public static final int statistic_date=0x7f06001c;
        public static final int statistic_screen=0x7f060004;
        public static final int statistic_value=0x7f06001d;
        public static final int validation_failed=0x7f06000f;
    }
    public static final class style {
        public static final int current_day=0x7f050004;
        public static final int current_weekday=0x7f050006;
        public static final int current_workday=0x7f050005;
        public static final int day=0x7f050000;
        public static final int month=0x7f050007;
        public static final int not_current_day=0x7f050001;
        public static final int task_description=0x7f050009;
        public static final int task_name=0x7f050008;
        public static final int weekday=0x7f050003;
        public static final int workday=0x7f050002;
    }
    public static final class xml {
        public static final int activity_prefs=0x7f040000;
    }
}
