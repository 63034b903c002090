package com.gardevan.live;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int live_close_danmu = 2131232462;
        public static final int live_full_screen = 2131232463;
        public static final int live_icon_load = 2131232464;
        public static final int live_normal_screen = 2131232465;
        public static final int live_play_bottom_seek_progress = 2131232466;
        public static final int live_play_bottom_seek_thumb = 2131232467;
        public static final int live_share = 2131232468;
        public static final int live_start_danmu = 2131232469;
        public static final int live_view_loading = 2131232470;
        public static final int bg_chat_dm = 2131231245;
        public static final int bg_chat_dm_v = 2131231246;
        public static final int icon_live_pause = 2131231928;
        public static final int icon_live_play = 2131231929;
        public static final int icon_live_play_again = 2131231930;
        public static final int icon_live_play_back = 2131231931;
        public static final int icon_live_play_close = 2131231932;
        public static final int icon_live_play_dis = 2131231933;
        public static final int icon_live_play_dm = 2131231934;
        public static final int icon_live_play_goods = 2131231937;
        public static final int icon_live_play_head = 2131231938;
        public static final int icon_live_play_more = 2131231939;
        public static final int icon_live_play_pause = 2131231940;
        public static final int icon_live_play_screen = 2131231941;
        public static final int icon_red_guan = 2131232254;
        public static final int icon_red_kai = 2131232255;
        public static final int icon_redalm_bk = 2131232258;
        public static final int icon_redalm_guang = 2131232259;
        public static final int icon_redalm_jiao = 2131232260;
        public static final int icon_redalm_jiaoz = 2131232261;
        public static final int icon_redalm_top = 2131232262;
        public static final int icon_redalm_yun = 2131232263;
        public static final int img_red_packet_boom_1 = 2131232455;
        public static final int img_red_packet_boom_2 = 2131232456;
        public static final int img_red_packet_boom_3 = 2131232457;
        public static final int img_red_packet_boom_4 = 2131232458;
        public static final int img_red_packet_boom_5 = 2131232459;
        public static final int red_boom = 2131232665;

        private drawable() {
        }
    }

    public static final class id {
        public static final int live_fm = 2131363115;
        public static final int nlive_but_control = 2131363472;
        public static final int nlive_cover = 2131363473;
        public static final int nlive_danmak = 2131363474;
        public static final int nlive_display = 2131363475;
        public static final int nlive_loading = 2131363476;
        public static final int nlive_play = 2131363477;
        public static final int nlive_playbut = 2131363478;
        public static final int nlive_screen = 2131363479;
        public static final int nlive_seek = 2131363480;
        public static final int nlive_time1 = 2131363481;
        public static final int nlive_time2 = 2131363482;
        public static final int nlive_video = 2131363483;
        public static final int ll_play_back = 2131363180;
        public static final int redView = 2131364146;
        public static final int red_redalm_guang = 2131364148;
        public static final int sim_danmak_view = 2131364400;

        private id() {
        }
    }

    public static final class layout {
        public static final int layout_live_danmak = 2131559636;
        public static final int layout_live_exo = 2131559637;
        public static final int layout_live_new = 2131559638;
        public static final int layout_live_play = 2131559639;
        public static final int view_play_redyu = 2131560176;

        private layout() {
        }
    }
}
