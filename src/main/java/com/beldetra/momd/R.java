package com.beldetra.momd;

public final class R {
    public static final class anim {
        public static final int in_from_right=0x7f040000;
        public static final int out_to_left=0x7f040001;
        
        public static final int slide_in_left=0x7f040002;
        
        public static final int slide_out_right=0x7f040003;
    }
    public static final class attr {
        public static final int centered=0x7f010013;
/** 页面滚动是圆饼按钮的填充颜色。 
 */
        public static final int fillColor=0x7f010017;
/** 未选中的页面颜色。 
 */
        public static final int pageColor=0x7f010018;
/** 小圆的半径大小。 
 */
        public static final int radius=0x7f010019;
        public static final int snap=0x7f01001a;
        public static final int strokeColor=0x7f01001b;
        public static final int strokeWidth=0x7f010015;
/** 选中页面的颜色。 
 */
        public static final int selectedColor=0x7f010014;
        public static final int gapWidth=0x7f01001d;
        public static final int lineWidth=0x7f01001c;
        public static final int unselectedColor=0x7f010016;
        public static final int clipPadding=0x7f01001e;
/** 默认页脚线的颜色。 
 */
        public static final int footerColor=0x7f01001f;
        public static final int footerLineHeight=0x7f010020;
        public static final int linePosition=0x7f010025;
/** 页脚指示线高度。 
 */
        public static final int footerIndicatorHeight=0x7f010022;
/** 页脚指示符风格。三角形或下划线。可选参数。
 */
        public static final int footerIndicatorStyle=0x7f010021;
        public static final int footerIndicatorUnderlinePadding=0x7f010023;
        public static final int footerPadding=0x7f010024;
/** 当选中页面是粗体。
 */
        public static final int selectedBold=0x7f010026;
/** 整型值，确定选项卡文本填充。 
 */
        public static final int titlePadding=0x7f010027;
        public static final int topPadding=0x7f010028;
        public static final int fadeLength=0x7f01002b;
/**  布尔值，如果设置为true，则视图在出现后几秒钟淡出。
 */
        public static final int fades=0x7f010029;
/** 在每次触摸/选择事件后，淡出前的等待时间。 
 */
        public static final int fadeDelay=0x7f01002a;
        public static final int vpiCirclePageIndicatorStyle=0x7f01000d;
        public static final int vpiIconPageIndicatorStyle=0x7f01000e;
        public static final int vpiLinePageIndicatorStyle=0x7f01000f;
        public static final int vpiTabPageIndicatorStyle=0x7f010011;
        public static final int vpiTitlePageIndicatorStyle=0x7f010010;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f010012;

        /**<p><code>true</code> if this is an indeterminate progress bar.</p>
@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_progressIndeterminate
         */
        public static final int matProg_progressIndeterminate=0x7f010000;
        /**<p>The color of the progress ring.</p>
@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_barColor
         */
        public static final int matProg_barColor=0x7f010001;
        /**<p>The color of an optional ring shown below the actual progress.</p>
@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_rimColor
         */
        public static final int matProg_rimColor=0x7f010002;
        /**<p>The width of the ring.</p>
@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_rimWidth
         */
        public static final int matProg_rimWidth=0x7f010003;
        /**<p>The speed the progress spinner spins at.</p>
@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_spinSpeed
         */
        public static final int matProg_spinSpeed=0x7f010004;
        /**<p>The phase offset of the spinner, in milliseconds.</p>
@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_barSpinCycleTime
         */
        public static final int matProg_barSpinCycleTime=0x7f010005;
        /**<p>Sets the radius of the spinner, in pixels.</p>
@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_circleRadius
         */
        public static final int matProg_circleRadius=0x7f010006;
        /**<p>Set the radius of the inner circle (the rest being taken up by the ring)</p>
@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_fillRadius
         */
        public static final int matProg_fillRadius=0x7f010007;
        /**<p>Set the weight of the spinner</p>
@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_barWidth
         */
        public static final int matProg_barWidth=0x7f010008;
        /**<p>Sets the progress indicator to a linear indicator.</p>
@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_linearProgress
         */
        public static final int matProg_linearProgress=0x7f010009;
        
       //UniversalVideoView
        /**<p><code>true</code> if Fixed X,Y size needed.</p>
@attr ref com.beldetra.momd.R.styleable#UniversalVideoView_uvv_fitXY
         */
        public static final int uvv_fitXY=0x7f01000b;
        /**<p><code>true</code> if device auto rotation enabled.</p>
@attr ref com.beldetra.momd.R.styleable#UniversalVideoView_uvv_autoRotation
         */
        public static final int uvv_autoRotation=0x7f01000c;
        
        //UniversalVideoController
        /**<p><code>true</code> if the video may be scaled.</p>
@attr ref com.beldetra.momd.R.styleable#UniversalMediaController_uvv_scalable
         */
        public static final int uvv_scalable=0x7f01000a;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f090000;
        public static final int default_circle_indicator_snap=0x7f090001;
        public static final int default_line_indicator_centered=0x7f090002;
        public static final int default_title_indicator_selected_bold=0x7f090003;
        public static final int default_underline_indicator_fades=0x7f090004;
    }
    public static final class color {
        public static final int Topfontcolor=0x7f050012;
        public static final int act_bg=0x7f050007;
        public static final int app_gray=0x7f050039;
        public static final int background_tab_pressed=0x7f05000e;
        public static final int black=0x7f050005;
        public static final int blue=0x7f050002;
        public static final int cart_black_999999=0x7f050047;
        public static final int chuli=0x7f050034;
        public static final int color_accent=0x7f05001b;
        public static final int color_blake=0x7f05003f;
        
        public static final int color_blake1=0x7f050040;
        
        public static final int color_blue_txt=0x7f050030;
        public static final int color_boder_gray=0x7f050026;
        public static final int color_btn_orange_normal=0x7f050027;
        public static final int color_btn_orange_pressed=0x7f050028;
        public static final int color_button_boder = 0x7f050020;
        public static final int color_button_focus=0x7f05001e;
        
        public static final int color_button_normal=0x7f05001f;
        public static final int color_control_normal=0x7f05001c;
        
        public static final int color_driver_gray_cc=0x7f05002e;
        
        public static final int color_food=0x7f050029;
        public static final int color_goods=0x7f05002a;
        public static final int color_gray=0x7f05002d;
        public static final int color_gray_boder=0x7f050025;
        public static final int color_gray_txt=0x7f05002f;
        public static final int color_green=0x7f05003b;
        public static final int color_green_emp=0x7f050045;
        public static final int color_jiage=0x7f05003e;
        public static final int color_login_bg=0x7f050021;
        public static final int color_main_green=0x7f050038;
        public static final int color_orange=0x7f050023;
        public static final int color_page_bg=0x7f050022;
        public static final int color_primary=0x7f05003d;
        public static final int color_primary1=0x7f050018;
         
        public static final int color_primary_dark=0x7f05001a;
        public static final int color_red_txt=0x7f050031;
        public static final int color_room=0x7f05002b;
        public static final int color_room1=0x7f05002c;
        public static final int color_text_gray_64=0x7f050019;
        public static final int color_text_gray_96=0x7f05001d;
        public static final int color_tickt=0x7f050043;
        public static final int color_trans=0x7f05003c;
        public static final int color_white=0x7f050024;
        public static final int color_yellow_emp=0x7f050046;
        public static final int default_circle_indicator_fill_color=0x7f050050;
        public static final int default_circle_indicator_page_color=0x7f050051;
        public static final int default_circle_indicator_stroke_color=0x7f050052;
        public static final int default_line_indicator_selected_color=0x7f050053;
        public static final int default_line_indicator_unselected_color=0x7f050054;
        public static final int default_title_indicator_footer_color=0x7f050055;
        public static final int default_title_indicator_selected_color=0x7f050056;
        public static final int default_title_indicator_text_color=0x7f050057;
        public static final int default_underline_indicator_selected_color=0x7f050058;
        public static final int details_text=0x7f050006;
        public static final int divider_color=0x7f05000d;
        public static final int gray=0x7f05000b;
        public static final int gray_border=0x7f050042;
        public static final int gray_white=0x7f050041;
        public static final int jiages=0x7f050044;
        public static final int line=0x7f050009;
        public static final int line_color=0x7f050004;
        public static final int map_button_text=0x7f05000a;
        public static final int map_detail_text=0x7f050008;
        
        public static final int my_red=0x7f050033;
        
        public static final int new_foods=0x7f050036;
        public static final int new_foods1=0x7f050035;
        
        public static final int new_room=0x7f050037;
        
        public static final int orange=0x7f050001;
        
        public static final int right_bg=0x7f050032;
        
        public static final int track_bg=0x7f05000f;
        public static final int track_text=0x7f050010;
        
        public static final int transparent=0x7f050003;
        
        public static final int txt_red=0x7f050011;
        public static final int uvv_black=0x7f050014;
       
        public static final int uvv_gray=0x7f050013;
       
        public static final int uvv_green=0x7f050017;
        public static final int uvv_light_gray=0x7f050015;
        
        public static final int uvv_titlebar_bg=0x7f050016;
        public static final int vpi__background_holo_dark=0x7f050048;
        public static final int vpi__background_holo_light=0x7f050049;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f05004c;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f05004d;
        public static final int vpi__bright_foreground_holo_dark=0x7f05004a;
        public static final int vpi__bright_foreground_holo_light=0x7f05004b;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f05004e;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f05004f;
        
        public static final int vpi__dark_theme=0x7f050059;
        
        public static final int white=0x7f050000;
        
        public static final int xiajia=0x7f05003a;
        
        public static final int yellow=0x7f05000c;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int default_circle_indicator_radius=0x7f060002;
        public static final int default_circle_indicator_stroke_width=0x7f060003;
        public static final int default_line_indicator_gap_width=0x7f060005;
        public static final int default_line_indicator_line_width=0x7f060004;
        public static final int default_line_indicator_stroke_width=0x7f060006;
        public static final int default_title_indicator_clip_padding=0x7f060007;
        public static final int default_title_indicator_footer_indicator_height=0x7f060009;
       
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f06000a;
        public static final int default_title_indicator_footer_line_height=0x7f060008;
       
        public static final int default_title_indicator_footer_padding=0x7f06000b;
        public static final int default_title_indicator_text_size=0x7f06000c;
        public static final int default_title_indicator_title_padding=0x7f06000d;
        public static final int default_title_indicator_top_padding=0x7f06000e;
    }
    public static final class drawable {
        public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020000;
        public static final int abc_ic_search_api_mtrl_alpha=0x7f020001;
        public static final int assisant=0x7f020002;
        public static final int assisant_chose=0x7f020003;
        
        public static final int audio1_l=0x7f020004;
        public static final int audio2_l=0x7f020005;
        public static final int audio3_l=0x7f020006;
        
        public static final int audio_list_l=0x7f020007;
       
        public static final int back=0x7f020008;
        public static final int background_tab=0x7f020009;
        
        public static final int bg=0x7f02000a;
        
        public static final int box_toggler_b=0x7f02000b;
        
        public static final int chose_city=0x7f02000c;
        
        public static final int common_sure=0x7f02000d;
        
        public static final int custom_tab_indicator=0x7f02000e;
        public static final int custom_tab_indicator_divider=0x7f02000f;
        
        public static final int default_pic=0x7f020010;
        public static final int delete_press=0x7f020011;
       
        public static final int drawer_shadow=0x7f020012;
        
        public static final int edtfoc=0x7f020013;
        public static final int edtnofoc=0x7f020014;
       
        public static final int goods_default=0x7f020015;
        
        public static final int home_search_disable=0x7f020016;
        public static final int home_set=0x7f020017;
       
        public static final int homepage_bell=0x7f020018;
       
        public static final int ic_launcher=0x7f020019;
       
        public static final int ico_search=0x7f02001a;
        public static final int icon158=0x7f02001b;
        public static final int item_assisant_bg=0x7f02001c;
       
        public static final int item_info_hall_bg=0x7f02001d;
        
        public static final int item_tool_bg=0x7f02001e;
        
        public static final int item_track_bg=0x7f02001f;
        
        public static final int loadicon_1=0x7f020020;
        public static final int loadicon_2=0x7f020021;
        public static final int loadicon_3=0x7f020022;
        public static final int loadicon_4=0x7f020023;
        
        public static final int loading_1_center=0x7f020024;
       
        public static final int loading_2_center=0x7f020025;
        public static final int loading_3_center=0x7f020026;
        public static final int loading_4_center=0x7f020027;
       
        public static final int menu=0x7f020028;
        
        public static final int menu_chose=0x7f020029;
        
        public static final int page_loading_anim=0x7f02002a;
       
        public static final int radio_background=0x7f02002b;
        
        public static final int radio_checked_background=0x7f02002c;
       
        public static final int search=0x7f02002d;
       
        public static final int search_chose=0x7f02002e;
        
        public static final int search_input_del=0x7f02002f;
       
        public static final int selector_order_manager_btn=0x7f020030;
        public static final int shape_button_white_bg_focus=0x7f020031;
        public static final int small_rating_bar=0x7f020032;
        
        public static final int star_small_normal=0x7f020033;
       
        public static final int star_small_selected=0x7f020034;
       
        public static final int textcolor=0x7f020035;
        public static final int tool=0x7f020036;
        public static final int tool_chose=0x7f020037;
        
        public static final int track=0x7f020038;
       
        public static final int track_chose=0x7f020039;
       
        public static final int uvv_back_btn=0x7f02003a;
        
        public static final int uvv_common_ic_loading_icon=0x7f02003b;
        
        public static final int uvv_itv_player_play=0x7f02003c;
       
        public static final int uvv_on_error=0x7f02003d;
       
        public static final int uvv_play_vb_bg=0x7f02003e;
        public static final int uvv_play_vb_bg_progress=0x7f02003f;
        public static final int uvv_player_player_btn=0x7f020040;
        
        public static final int uvv_player_scale_btn=0x7f020041;
       
        public static final int uvv_progress_rotate=0x7f020042;
        
        public static final int uvv_seek_dot=0x7f020043;
        
        public static final int uvv_star_play_progress_seek=0x7f020044;
        
        public static final int uvv_star_zoom_in=0x7f020045;
        
        public static final int uvv_stop_btn=0x7f020046;
        
        public static final int uvv_volume_btn=0x7f020047;
        
        public static final int vicon=0x7f020048;
       
        public static final int vpi__tab_indicator=0x7f020049;
       
        public static final int vpi__tab_selected_focused_holo=0x7f02004a;
        public static final int vpi__tab_selected_holo=0x7f02004b;
       
        public static final int vpi__tab_selected_pressed_holo=0x7f02004c;
        public static final int vpi__tab_unselected_focused_holo=0x7f02004d;
       
        public static final int vpi__tab_unselected_holo=0x7f02004e;
       
        public static final int vpi__tab_unselected_pressed_holo=0x7f02004f;
    }
    public static final class id {
        public static final int action_settings=0x7f0c0054;
        public static final int activityLayout=0x7f0c0015;
        
        public static final int ad_container_layout=0x7f0c000b;
        
        public static final int add_data=0x7f0c004a;
        
        public static final int back_btn=0x7f0c003b;
        
        public static final int back_home=0x7f0c0006;
       
        public static final int back_iv=0x7f0c0044;
        
        public static final int background=0x7f0c0051;
        
        public static final int bannerContainer=0x7f0c000c;
       
        public static final int bottom=0x7f0c0003;
       
        public static final int bottom_bar=0x7f0c0011;
       
        public static final int bottom_layout=0x7f0c0032;
        
        public static final int cancel=0x7f0c0018;
       
        public static final int cancel_btn=0x7f0c002c;
       
        public static final int car_managment=0x7f0c001e;
        
        public static final int center_play_btn=0x7f0c003d;
        
        public static final int city_choose=0x7f0c001d;
       
        public static final int cons=0x7f0c0025;
       
        public static final int container=0x7f0c000f;
      
        public static final int contents=0x7f0c0028;
       
        public static final int control_layout=0x7f0c003e;
       
        public static final int delet_item=0x7f0c0048;
       
        public static final int delet_item1=0x7f0c0049;
       
        public static final int delet_item2=0x7f0c004b;
        
        public static final int dialog_content_tv=0x7f0c002b;
        
        public static final int duration=0x7f0c0043;
        
        public static final int error_layout=0x7f0c0039;
        
        public static final int error_text=0x7f0c0036;
       
        public static final int fragment_viwepager=0x7f0c0021;
       
        public static final int goods_managment=0x7f0c001f;
        
        public static final int goods_track_rbn=0x7f0c0013;
      
        public static final int hall_info_titlebar=0x7f0c000e;
        
        public static final int has_played=0x7f0c0041;
       
        public static final int images=0x7f0c0026;
       
        public static final int img=0x7f0c004d;
        
        public static final int indicator=0x7f0c0020;
       
        public static final int info=0x7f0c004e;
       
        public static final int info2=0x7f0c004f;
      
        public static final int info_hall_rbn=0x7f0c0012;
        
        public static final int introduction1=0x7f0c0033;
        
        public static final int introduction2=0x7f0c0034;
       
        public static final int introduction3=0x7f0c0035;
        
        public static final int item_load_more_icon_finish=0x7f0c0024;
       
        public static final int item_load_more_icon_loading=0x7f0c0023;
        
        public static final int iv_headview_goback=0x7f0c001b;
        
        public static final int iv_right_view=0x7f0c001c;
        
        public static final int jump_search=0x7f0c0008;
        
        public static final int lin2=0x7f0c0005;
        
        public static final int lin_control=0x7f0c004c;
        
        public static final int lin_name=0x7f0c0007;
        
        public static final int list_page=0x7f0c0019;
        
        public static final int load_more_ll=0x7f0c0022;
        
        public static final int loading=0x7f0c000d;
        
        public static final int loading_layout=0x7f0c0038;
        
        public static final int loading_text=0x7f0c0037;
        
        public static final int main_refresh_layout_tourst=0x7f0c0009;
        
        public static final int media_controller=0x7f0c0030;
       
        public static final int my_list_view_tourst=0x7f0c000a;
        
        public static final int names=0x7f0c0027;
        
        public static final int none=0x7f0c0000;
        
        public static final int progress=0x7f0c0053;
       
        public static final int scale_button=0x7f0c0040;
       
        public static final int score=0x7f0c0029;
        public static final int scrols=0x7f0c0031;
        public static final int search=0x7f0c0016;
       
        public static final int searchDel=0x7f0c0017;
       
        public static final int search_rbn=0x7f0c0014;
        public static final int secondaryProgress=0x7f0c0052;
        public static final int seekbar=0x7f0c0042;
       
        public static final int submit_btn=0x7f0c002d;
       
        public static final int time=0x7f0c0050;
       
        public static final int tishi=0x7f0c002a;
       
        public static final int title=0x7f0c003c;
       
        public static final int title_part=0x7f0c003a;
       
        public static final int title_tv=0x7f0c0045;
       
        public static final int title_tv1=0x7f0c0046;
       
        public static final int toolbar_right_btn=0x7f0c0047;
     
        public static final int top=0x7f0c0004;
       
        public static final int triangle=0x7f0c0001;
      
        public static final int turn_button=0x7f0c003f;
      
        public static final int tv_headview_content=0x7f0c001a;
       
        public static final int underline=0x7f0c0002;
       
        public static final int vPager=0x7f0c0010;
        public static final int videoView=0x7f0c002f;
       
        public static final int video_layout=0x7f0c002e;
    }
    public static final class integer {
        public static final int default_circle_indicator_orientation=0x7f0a0000;
        public static final int default_title_indicator_footer_indicator_style=0x7f0a0001;
        public static final int default_title_indicator_line_position=0x7f0a0002;
        public static final int default_underline_indicator_fade_delay=0x7f0a0003;
        public static final int default_underline_indicator_fade_length=0x7f0a0004;
    }
    public static final class layout {
        public static final int activity_employee_main=0x7f030000;
        
        public static final int activity_employee_main_fram=0x7f030001;
        
        public static final int activity_employee_xilie_test=0x7f030002;
       
        public static final int activity_main=0x7f030003;
        public static final int activity_search=0x7f030004;

        public static final int afragment_layout=0x7f030005;
        public static final int common_titlebar_view=0x7f030006;

        public static final int fragment_main=0x7f030007;
        
        public static final int frm_loading_layout=0x7f030008;
        
        public static final int hallinfo_layout=0x7f030009;
        
        public static final int item_food_hotel_load_more=0x7f03000a;
        public static final int item_food_hotel_load_more2=0x7f03000b;
        public static final int item_food_hotel_load_more3=0x7f03000c;
        
        public static final int item_layout_message_info=0x7f03000d;
        
        public static final int item_layout_message_info2=0x7f03000e;
        
        public static final int item_layout_message_info3=0x7f03000f;
        
        public static final int item_layout_message_info_xilie=0x7f030010;
        
        /**  底部弹出列表框 
         */
        public static final int layout_bottom_dialog=0x7f030011;
       
        public static final int mediaplay_details=0x7f030012;
        
        public static final int uvv_on_error_layout=0x7f030013;
       
        public static final int uvv_on_loading_layout=0x7f030014;
       
        public static final int uvv_player_controller=0x7f030015;
        
        public static final int view_toolbar=0x7f030016;
        
        public static final int vlist_layout=0x7f030017;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
       
        public static final int action_settings=0x7f070002;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070001;
    }
    public static final class style {
       
        public static final int AppBaseTheme=0x7f080000;
       
        public static final int AppTheme=0x7f080001;
       
        public static final int AppTheme_LinearLayout=0x7f080009;
       
        public static final int AppTheme_TextView=0x7f080008;
       
        public static final int CustomDialog=0x7f080007;
        public static final int CustomProgressDialog=0x7f080006;
        public static final int CustomTabPageIndicator=0x7f08000d;
       
        public static final int CustomTabPageIndicator_Text=0x7f08000e;
       
        public static final int MenuStyl=0x7f080003;
       
        public static final int StyledIndicators=0x7f08000c;
        public static final int TextAppearance_TabPageIndicator=0x7f080012;
        public static final int Theme_PageIndicatorDefaults=0x7f08000f;
        public static final int Universal_Widget_ProgressBar=0x7f080005;
        public static final int Widget=0x7f080010;
        public static final int Widget_IconPageIndicator=0x7f080013;
        public static final int Widget_TabPageIndicator=0x7f080011;
        public static final int common_dlg_style=0x7f080002;
        public static final int roomRatingBar=0x7f080004;
        public static final int store_manager_tv=0x7f08000a;
        public static final int view_pager_rb=0x7f08000b;
    }
    public static final class styleable {
        /** Attributes that can be used with a CirclePageIndicator.
           @see #CirclePageIndicator_android_background
           @see #CirclePageIndicator_android_orientation
           @see #CirclePageIndicator_centered
           @see #CirclePageIndicator_fillColor
           @see #CirclePageIndicator_pageColor
           @see #CirclePageIndicator_radius
           @see #CirclePageIndicator_snap
           @see #CirclePageIndicator_strokeColor
           @see #CirclePageIndicator_strokeWidth
         */
        public static final int[] CirclePageIndicator = {
                0x010100c4, 0x010100d4, 0x7f010013, 0x7f010015, 
                0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 
                0x7f01001b
        };
        /**
      <p>This symbol is the offset where the {@link android.R.attr#background}
      attribute's value can be found in the {@link #CirclePageIndicator} array.


      <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:]<i>type</i>:<i>name</i></code>".
      @attr name android:background
      */
        public static final int CirclePageIndicator_android_background = 1;
        /**
         <p>This symbol is the offset where the {@link android.R.attr#orientation}
         attribute's value can be found in the {@link #CirclePageIndicator} array.


         <p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>horizontal</code></td><td>0</td><td></td></tr>
<tr><td><code>vertical</code></td><td>1</td><td></td></tr>
</table>

         @attr name android:orientation
         */
        public static final int CirclePageIndicator_android_orientation = 0;
        /**
      <p>Determines if the indicator will always be centered, used by ViewPager only.

@attr ref com.beldetra.momd.R.styleable#CirclePageIndicator_centered
      */
        public static final int CirclePageIndicator_centered = 2;
        /**
      <p>Paint fill color for the indicators of each tab.

@attr ref com.beldetra.momd.R.styleable#CirclePageIndicator_fillColor
      */
        public static final int CirclePageIndicator_fillColor = 4;
        /**
      <p>Paint color for unselected indicators
@attr ref com.beldetra.momd.R.styleable#CirclePageIndicator_pageColor
      */
        public static final int CirclePageIndicator_pageColor = 5;
        /**
      <p>Radius of the circle.

@attr ref com.beldetra.momd.R.styleable#CirclePageIndicator_radius
      */
        public static final int CirclePageIndicator_radius = 6;
        /**
      <p>Set to true to make the indicator snap to the center of the page
 only when scrolling ends.

@attr ref com.beldetra.momd.R.styleable#CirclePageIndicator_snap
      */
        public static final int CirclePageIndicator_snap = 7;
        /**
      <p>Paint color for the outline around the indicator.

@attr ref com.beldetra.momd.R.styleable#CirclePageIndicator_strokeColor
      */
        public static final int CirclePageIndicator_strokeColor = 8;
        /**
      <p>Stroke width of the circle around the indicator.

@attr ref com.beldetra.momd.R.styleable#CirclePageIndicator_strokeWidth
      */
        public static final int CirclePageIndicator_strokeWidth = 3;
        /** Attributes that can be used with a LinePageIndicator.
           @see #LinePageIndicator_android_background
           @see #LinePageIndicator_centered
           @see #LinePageIndicator_gapWidth
           @see #LinePageIndicator_lineWidth
           @see #LinePageIndicator_selectedColor
           @see #LinePageIndicator_strokeWidth
           @see #LinePageIndicator_unselectedColor
         */
        public static final int[] LinePageIndicator = {
                0x010100d4, 0x7f010013, 0x7f010014, 0x7f010015, 
                0x7f010016, 0x7f01001c, 0x7f01001d
        };
        /**
      <p>This symbol is the offset where the {@link android.R.attr#background}
      attribute's value can be found in the {@link #LinePageIndicator} array.


      <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:]<i>type</i>:<i>name</i></code>".
      @attr name android:background
      */
        public static final int LinePageIndicator_android_background = 0;
        /**
      <p>Determines if the indicator will always be centered, used by ViewPager only.

@attr ref com.beldetra.momd.R.styleable#LinePageIndicator_centered
      */
        public static final int LinePageIndicator_centered = 1;
        /**

@attr ref com.beldetra.momd.R.styleable#LinePageIndicator_selectedColor
      */
        public static final int LinePageIndicator_selectedColor = 2;
        /**
      <p>Stroke width of the line around the indicator.

@attr ref com.beldetra.momd.R.styleable#LinePageIndicator_strokeWidth
      */
        public static final int LinePageIndicator_strokeWidth = 3;
        /**

@attr ref com.beldetra.momd.R.styleable#LinePageIndicator_unselectedColor
      */
        public static final int LinePageIndicator_unselectedColor = 4;
        /**
      <p>Width of the each line indicator.

@attr ref com.beldetra.momd.R.styleable#LinePageIndicator_lineWidth
      */
        public static final int LinePageIndicator_lineWidth = 5;
        /**
      <p>Gap width between each line indicator.

@attr ref com.beldetra.momd.R.styleable#LinePageIndicator_gapWidth
      */
        public static final int LinePageIndicator_gapWidth = 6;
        /** Attributes that can be used with a ProgressWheel.
      @see #ProgressWheel_matProg_barColor
      @see #ProgressWheel_matProg_barSpinCycleTime
      @see #ProgressWheel_matProg_barWidth
      @see #ProgressWheel_matProg_circleRadius
      @see #ProgressWheel_matProg_fillRadius
      @see #ProgressWheel_matProg_linearProgress
      @see #ProgressWheel_matProg_progressIndeterminate
      @see #ProgressWheel_matProg_rimColor
      @see #ProgressWheel_matProg_rimWidth
      @see #ProgressWheel_matProg_spinSpeed
    */
        public static final int[] ProgressWheel = {
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
                0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 
                0x7f010008, 0x7f010009
        };


        /**

@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_barColor
    */
        public static final int ProgressWheel_matProg_barColor = 1;
        /**

@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_barSpinCycleTime
    */
        public static final int ProgressWheel_matProg_barSpinCycleTime = 5;
        /**

@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_barWidth
    */
        public static final int ProgressWheel_matProg_barWidth = 8;
        /**

@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_circleRadius
    */
        public static final int ProgressWheel_matProg_circleRadius = 6;
        /**

@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_fillRadius
    */
        public static final int ProgressWheel_matProg_fillRadius = 7;
        /**

@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_linearProgress
    */
        public static final int ProgressWheel_matProg_linearProgress = 9;
        /**

@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_progressIndeterminate
    */
        public static final int ProgressWheel_matProg_progressIndeterminate = 0;
        /**

@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_rimColor
    */
        public static final int ProgressWheel_matProg_rimColor = 2;
        /**

@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_rimWidth
    */
        public static final int ProgressWheel_matProg_rimWidth = 3;
        /**

@attr ref com.beldetra.momd.R.styleable#ProgressWheel_matProg_spinSpeed
    */
        public static final int ProgressWheel_matProg_spinSpeed = 4;
        /** Attributes that can be used with a TitlePageIndicator.
           @see #TitlePageIndicator_android_background
           @see #TitlePageIndicator_android_textColor
           @see #TitlePageIndicator_android_textSize
           @see #TitlePageIndicator_clipPadding
           @see #TitlePageIndicator_footerColor
           @see #TitlePageIndicator_footerIndicatorHeight
           @see #TitlePageIndicator_footerIndicatorStyle
           @see #TitlePageIndicator_footerIndicatorUnderlinePadding
           @see #TitlePageIndicator_footerLineHeight
           @see #TitlePageIndicator_footerPadding
           @see #TitlePageIndicator_linePosition
           @see #TitlePageIndicator_selectedBold
           @see #TitlePageIndicator_selectedColor
           @see #TitlePageIndicator_titlePadding
           @see #TitlePageIndicator_topPadding
         */
        public static final int[] TitlePageIndicator = {
                0x01010095, 0x01010098, 0x010100d4, 0x7f010014, 
                0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 
                0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 
                0x7f010026, 0x7f010027, 0x7f010028
        };
        /**
      <p>This symbol is the offset where the {@link android.R.attr#textSize}
      attribute's value can be found in the {@link #TitlePageIndicator} array.


      <p>Must be a dimension value, which is a floating point number appended with a
unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
      @attr name android:textSize
      */
        public static final int TitlePageIndicator_android_textSize = 0;
        /**
      <p>This symbol is the offset where the {@link android.R.attr#textColor}
      attribute's value can be found in the {@link #TitlePageIndicator} array.


      <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
"<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
      @attr name android:textColor
      */
        public static final int TitlePageIndicator_android_textColor = 1;
        /**
      <p>This symbol is the offset where the {@link android.R.attr#background}
      attribute's value can be found in the {@link #TitlePageIndicator} array.


      <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:]<i>type</i>:<i>name</i></code>".
      @attr name android:background
      */
        public static final int TitlePageIndicator_android_background = 2;
        /**

@attr ref com.beldetra.momd.R.styleable#TitlePageIndicator_selectedColor
    */
        public static final int TitlePageIndicator_selectedColor = 3;
        /**

@attr ref com.beldetra.momd.R.styleable#TitlePageIndicator_clipPadding
    */
        public static final int TitlePageIndicator_clipPadding = 4;
        /**

@attr ref com.beldetra.momd.R.styleable#TitlePageIndicator_footerColor
    */
        public static final int TitlePageIndicator_footerColor = 5;
        /**

@attr ref com.beldetra.momd.R.styleable#TitlePageIndicator_footerLineHeight
    */
        public static final int TitlePageIndicator_footerLineHeight = 6;
        /**

@attr ref com.beldetra.momd.R.styleable#TitlePageIndicator_footerIndicatorStyle
    */
        public static final int TitlePageIndicator_footerIndicatorStyle = 7;
        /**

@attr ref com.beldetra.momd.R.styleable#TitlePageIndicator_footerIndicatorHeight
    */
        public static final int TitlePageIndicator_footerIndicatorHeight = 8;
        /**

@attr ref com.beldetra.momd.R.styleable#TitlePageIndicator_footerIndicatorUnderlinePadding
    */
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
        /**

@attr ref com.beldetra.momd.R.styleable#TitlePageIndicator_footerPadding
    */
        public static final int TitlePageIndicator_footerPadding = 10;
        /**

@attr ref com.beldetra.momd.R.styleable#TitlePageIndicator_linePosition
    */
        public static final int TitlePageIndicator_linePosition = 11;
        /**

@attr ref com.beldetra.momd.R.styleable#TitlePageIndicator_selectedBold
    */
        public static final int TitlePageIndicator_selectedBold = 12;
        /**

@attr ref com.beldetra.momd.R.styleable#TitlePageIndicator_titlePadding
    */
        public static final int TitlePageIndicator_titlePadding = 13;
        /**

@attr ref com.beldetra.momd.R.styleable#TitlePageIndicator_topPadding
    */
        public static final int TitlePageIndicator_topPadding = 14;
        /** Attributes that can be used with a UnderlinePageIndicator.
           @see #UnderlinePageIndicator_android_background
           @see #UnderlinePageIndicator_fadeDelay
           @see #UnderlinePageIndicator_fadeLength
           @see #UnderlinePageIndicator_fades
           @see #UnderlinePageIndicator_selectedColor
         */
        public static final int[] UnderlinePageIndicator = {
                0x010100d4, 0x7f010014, 0x7f010029, 0x7f01002a, 
                0x7f01002b
        };
        /**
      <p>This symbol is the offset where the {@link android.R.attr#background}
      attribute's value can be found in the {@link #UnderlinePageIndicator} array.


      <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:]<i>type</i>:<i>name</i></code>".
      @attr name android:background
      */
        public static final int UnderlinePageIndicator_android_background = 0;
        /**

@attr ref com.beldetra.momd.R.styleable#UnderlinePageIndicator_selectedColor
      */
        public static final int UnderlinePageIndicator_selectedColor = 1;
        /**
      <p>布尔值，如果设置为true，则视图在出现后几秒钟淡出。

@attr ref com.beldetra.momd.R.styleable#UnderlinePageIndicator_fades
      */
        public static final int UnderlinePageIndicator_fades = 2;
        /**
      <p>在每次触摸/选择事件后，淡出前的等待时间。

@attr ref com.beldetra.momd.R.styleable#UnderlinePageIndicator_fadeDelay
      */
        public static final int UnderlinePageIndicator_fadeDelay = 3;
        /**

@attr ref com.beldetra.momd.R.styleable#UnderlinePageIndicator_fadeLength
      */
        public static final int UnderlinePageIndicator_fadeLength = 4;
        
        public static final int[] UniversalMediaController={
                0x7f01000a
        };
        public static final int UniversalMediaController_uvv_scalable=0;
        
        public static final int[] UniversalVideoView={
                0x7f01000b,0x7f01000c
        };
        public static final int UniversalVideoView_uvv_fitXY=0;
        public static final int UniversalVideoView_uvv_autoRotation=1;
        
        /** Attributes that can be used with a ViewPagerIndicator.
      @see #ViewPagerIndicator_vpiCirclePageIndicatorStyle
      @see #ViewPagerIndicator_vpiIconPageIndicatorStyle
      @see #ViewPagerIndicator_vpiLinePageIndicatorStyle
      @see #ViewPagerIndicator_vpiTabPageIndicatorStyle
      @see #ViewPagerIndicator_vpiTitlePageIndicatorStyle
      @see #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle
    */
        public static final int[] ViewPagerIndicator = {
                0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 
                0x7f010011, 0x7f010012
        };


        /**

@attr ref com.beldetra.momd.R.styleable#ViewPagerIndicator_vpiCirclePageIndicatorStyle
    */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        /**

@attr ref com.beldetra.momd.R.styleable#ViewPagerIndicator_vpiIconPageIndicatorStyle
    */
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
        /**

@attr ref com.beldetra.momd.R.styleable#ViewPagerIndicator_vpiLinePageIndicatorStyle
    */
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
        /**

@attr ref com.beldetra.momd.R.styleable#ViewPagerIndicator_vpiTabPageIndicatorStyle
    */
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
        /**

@attr ref com.beldetra.momd.R.styleable#ViewPagerIndicator_vpiTitlePageIndicatorStyle
    */
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
        /**

@attr ref com.beldetra.momd.R.styleable#ViewPagerIndicator_vpiUnderlinePageIndicatorStyle
    */
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
    }
}
