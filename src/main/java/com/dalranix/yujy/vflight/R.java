package com.dalranix.yujy.vflight;

public final class R {
    public static final class array {
        public static final int main_list=0x7f040000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int about_author=0x7f06001c;
        public static final int about_content=0x7f06001e;
        public static final int about_disclaimer=0x7f06001d;
        public static final int about_lv=0x7f060000;
        public static final int about_title=0x7f06001a;
        public static final int about_version=0x7f06001b;
        public static final int adview_about=0x7f060001;
        public static final int adview_main=0x7f06003d;
        public static final int adview_phone=0x7f060005;
        public static final int adview_status=0x7f060012;
        public static final int adview_terminal=0x7f060042;
        public static final int adview_time=0x7f060019;
        public static final int adview_weather=0x7f06004b;
        public static final int airport_phone_btn=0x7f060003;
        public static final int airport_phone_et=0x7f060002;
        public static final int airport_phone_list_tv=0x7f06001f;
        public static final int airport_phone_lv=0x7f060004;
        public static final int btn=0x7f06003f;
        public static final int et=0x7f06003e;
        public static final int flight_status_btn_fromto=0x7f06000f;
        public static final int flight_status_btn_no=0x7f060009;
        public static final int flight_status_et_from=0x7f06000d;
        public static final int flight_status_et_no=0x7f060008;
        public static final int flight_status_et_to=0x7f06000e;
        public static final int flight_status_fromto_tv_actual_landing=0x7f06002f;
        public static final int flight_status_fromto_tv_actual_takeoff=0x7f06002e;
        public static final int flight_status_fromto_tv_arrival=0x7f060031;
        public static final int flight_status_fromto_tv_departure=0x7f060030;
        public static final int flight_status_fromto_tv_estimated_landing=0x7f06002d;
        public static final int flight_status_fromto_tv_estimated_takeoff=0x7f06002c;
        public static final int flight_status_fromto_tv_flight=0x7f06002a;
        public static final int flight_status_fromto_tv_status=0x7f06002b;
        public static final int flight_status_linearLayout1=0x7f060007;
        public static final int flight_status_linearLayout2=0x7f06000c;
        public static final int flight_status_lv_fromto=0x7f060011;
        public static final int flight_status_lv_no=0x7f06000b;
        public static final int flight_status_no_tv_actual_landing=0x7f060027;
        public static final int flight_status_no_tv_actual_takeoff=0x7f060026;
        public static final int flight_status_no_tv_arrival=0x7f060029;
        public static final int flight_status_no_tv_departure=0x7f060028;
        public static final int flight_status_no_tv_estimated_landing=0x7f060025;
        public static final int flight_status_no_tv_flight=0x7f060020;
        public static final int flight_status_no_tv_from=0x7f060022;
        public static final int flight_status_no_tv_status=0x7f060021;
        public static final int flight_status_no_tv_to=0x7f060023;
        public static final int flight_status_tv_estimated_takeoff=0x7f060024;
        public static final int flight_status_tv_fromto_title=0x7f060010;
        public static final int flight_status_tv_no_title=0x7f06000a;
        public static final int flight_time_btn=0x7f060016;
        public static final int flight_time_et_from=0x7f060014;
        public static final int flight_time_et_to=0x7f060015;
        public static final int flight_time_lv=0x7f060018;
        public static final int flight_time_tv_expire=0x7f060036;
        public static final int flight_time_tv_landing=0x7f060035;
        public static final int flight_time_tv_no=0x7f060032;
        public static final int flight_time_tv_schudle=0x7f060033;
        public static final int flight_time_tv_takeoff=0x7f060034;
        public static final int flight_time_tv_title=0x7f060017;
        public static final int frameLayout1=0x7f060006;
        public static final int linearLayout1=0x7f060013;
        public static final int lly1=0x7f060043;
        public static final int lv=0x7f060041;
        public static final int main_lview=0x7f06003c;
        public static final int terminal_title=0x7f060040;
        public static final int terminal_tv_dst=0x7f060039;
        public static final int terminal_tv_fn=0x7f060037;
        public static final int terminal_tv_org=0x7f060038;
        public static final int terminal_tv_type=0x7f06003a;
        public static final int text1=0x7f06003b;
        public static final int tv_aftertom=0x7f06004a;
        public static final int tv_current=0x7f060044;
        public static final int tv_delay=0x7f060047;
        public static final int tv_farsight=0x7f060046;
        public static final int tv_tempure=0x7f060045;
        public static final int tv_today=0x7f060048;
        public static final int tv_tomorrow=0x7f060049;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int airport_phone=0x7f030001;
        public static final int flight_status=0x7f030002;
        public static final int flight_time=0x7f030003;
        public static final int listabout=0x7f030004;
        public static final int listairport_phone=0x7f030005;
        public static final int listfilght_status_no=0x7f030006;
        public static final int listflight_status_fromto=0x7f030007;
        public static final int listflight_time=0x7f030008;
        public static final int listterminal=0x7f030009;
        public static final int listview=0x7f03000a;
        public static final int main=0x7f03000b;
        public static final int terminal=0x7f03000c;
        public static final int weather=0x7f03000d;
    }
    public static final class string {
        public static final int about=0x7f050000;
        public static final int about_author=0x7f05000b;
        public static final int about_content=0x7f05000d;
        public static final int about_disclaimer=0x7f05000c;
        public static final int about_title=0x7f050009;
        public static final int about_version=0x7f05000a;
        public static final int airport_phone=0x7f050007;
        public static final int airport_status=0x7f050006;
        public static final int app_name=0x7f050001;
        public static final int flight_status=0x7f050003;
        public static final int flight_time=0x7f050005;
        public static final int terminal=0x7f050002;
        public static final int url=0x7f050008;
        public static final int weather=0x7f050004;
    }
}
