package com.SyraTec;

public final class R {
  private R() {}

  public static final class array {
    public static final int Culmination = 2130903040;
    public static final int Transit = 2130903041;
    public static final int TypeCalculation = 2130903042;
    public static final int androidcolors = 2130903043;

    private array() {}
  }

  public static final class color {
    public static final int black = 2131099681;
    public static final int blue = 2131099682;
    public static final int colorAccent = 2131099695;
    public static final int colorPrimary = 2131099696;
    public static final int colorPrimaryDark = 2131099697;
    public static final int darkblue = 2131099709;
    public static final int darkgray = 2131099710;
    public static final int darkgreen = 2131099711;
    public static final int darkorange = 2131099712;
    public static final int darkpurple = 2131099713;
    public static final int darkred = 2131099714;
    public static final int green = 2131099761;
    public static final int ic_launcher_background = 2131099764;
    public static final int orange = 2131100391;
    public static final int purple = 2131100400;
    public static final int red = 2131100401;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 2131165265;
    public static final int activity_vertical_margin = 2131165266;
    public static final int fab_margin = 2131165330;
    public static final int nav_header_height = 2131165959;
    public static final int nav_header_vertical_spacing = 2131165960;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ic_action_ancient = 2131230876;
    public static final int ic_action_exmeridian = 2131230877;
    public static final int ic_action_moon = 2131230878;
    public static final int ic_action_noon = 2131230879;
    public static final int ic_action_polaris = 2131230880;
    public static final int ic_launcher_background = 2131230885;
    public static final int ic_launcher_foreground = 2131230886;
    public static final int ic_menu_camera = 2131230890;
    public static final int ic_menu_gallery = 2131230891;
    public static final int ic_menu_manage = 2131230892;
    public static final int ic_menu_send = 2131230893;
    public static final int ic_menu_share = 2131230894;
    public static final int ic_menu_slideshow = 2131230895;
    public static final int ic_menu_sun_dark = 2131230896;
    public static final int ic_menu_sun_exmeridian = 2131230897;
    public static final int ic_menu_sun_noon = 2131230898;
    public static final int navigational_algorithms = 2131230964;
    public static final int side_nav_bar = 2131230977;

    private drawable() {}
  }

  public static final class id {
    public static final int BD = 2131296257;
    public static final int BL_Dialog_button = 2131296258;
    public static final int BM = 2131296259;
    public static final int B_tw = 2131296262;
    public static final int CalculateBLsight = 2131296264;
    public static final int GNSS_fix_button = 2131296266;
    public static final int HSD = 2131296267;
    public static final int HSM = 2131296268;
    public static final int HsRef = 2131296269;
    public static final int Hs_tw = 2131296270;
    public static final int IC = 2131296271;
    public static final int LD = 2131296272;
    public static final int LM = 2131296273;
    public static final int L_tw = 2131296274;
    public static final int Limb = 2131296275;
    public static final int P_tw = 2131296278;
    public static final int T_tw = 2131296286;
    public static final int TableRow01 = 2131296287;
    public static final int TableRow02 = 2131296288;
    public static final int TableRow03 = 2131296289;
    public static final int TableRow04 = 2131296290;
    public static final int TableRow05 = 2131296291;
    public static final int TableRow06 = 2131296292;
    public static final int TableRow07 = 2131296293;
    public static final int TableRow08 = 2131296294;
    public static final int TableRow100 = 2131296295;
    public static final int TableRow101 = 2131296296;
    public static final int TextView01 = 2131296297;
    public static final int TextView02 = 2131296298;
    public static final int TextView04 = 2131296299;
    public static final int TextView05 = 2131296300;
    public static final int TextView07 = 2131296301;
    public static final int TextView08 = 2131296302;
    public static final int TextView09 = 2131296303;
    public static final int TextView10 = 2131296304;
    public static final int TextView100 = 2131296305;
    public static final int TextView101 = 2131296306;
    public static final int TextView11 = 2131296307;
    public static final int TextView51 = 2131296308;
    public static final int UT1_tw = 2131296309;
    public static final int amPm = 2131296374;
    public static final int body_tw = 2131296392;
    public static final int buttonWeb = 2131296399;
    public static final int buttonWeb_paper = 2131296400;
    public static final int culmination = 2131296435;
    public static final int date_tw = 2131296442;
    public static final int drawer_layout = 2131296470;
    public static final int editText2 = 2131296477;
    public static final int fab = 2131296488;
    public static final int hEye = 2131296515;
    public static final int heye_tw = 2131296517;
    public static final int hour = 2131296523;
    public static final int ic_tw = 2131296525;
    public static final int imageView = 2131296533;
    public static final int imageView1 = 2131296534;
    public static final int limb_tw = 2131296551;
    public static final int map = 2131296558;
    public static final int menu_GoogleMaps_set_position = 2131296584;
    public static final int menu_location = 2131296585;
    public static final int minute = 2131296589;
    public static final int nav_about = 2131296621;
    public static final int nav_example_1 = 2131296622;
    public static final int nav_example_2 = 2131296623;
    public static final int nav_example_3 = 2131296624;
    public static final int nav_example_4 = 2131296625;
    public static final int nav_example_5 = 2131296626;
    public static final int nav_help = 2131296627;
    public static final int nav_view = 2131296628;
    public static final int pressure = 2131296682;
    public static final int ref_tw = 2131296688;
    public static final int scroller = 2131296708;
    public static final int seconds = 2131296719;
    public static final int spinnerTypeCalculation = 2131296740;
    public static final int tableRow1 = 2131296763;
    public static final int tableRow10 = 2131296764;
    public static final int tableRow12 = 2131296765;
    public static final int tableRow2 = 2131296766;
    public static final int tableRow3 = 2131296767;
    public static final int tableRow4 = 2131296768;
    public static final int tableRow5 = 2131296769;
    public static final int tableRow6 = 2131296770;
    public static final int tableRow7 = 2131296771;
    public static final int tableRow8 = 2131296772;
    public static final int tableRow9 = 2131296773;
    public static final int temperature = 2131296787;
    public static final int textView = 2131296796;
    public static final int textView1 = 2131296797;
    public static final int textView10 = 2131296798;
    public static final int textView11 = 2131296799;
    public static final int textView12 = 2131296800;
    public static final int textView13 = 2131296801;
    public static final int textView2 = 2131296802;
    public static final int textView3 = 2131296803;
    public static final int textView4 = 2131296804;
    public static final int textView5 = 2131296805;
    public static final int textView50 = 2131296806;
    public static final int textView52 = 2131296807;
    public static final int textView53 = 2131296808;
    public static final int textView6 = 2131296809;
    public static final int textView7 = 2131296810;
    public static final int textView8 = 2131296811;
    public static final int textView9 = 2131296812;
    public static final int textViewCopyright = 2131296813;
    public static final int textViewPaper = 2131296814;
    public static final int timePicker = 2131296825;
    public static final int toggleButtonEW = 2131296830;
    public static final int toggleButtonNS = 2131296831;
    public static final int toolbar = 2131296832;
    public static final int transit = 2131296836;

    private id() {}
  }

  public static final class layout {
    public static final int about = 2131492892;
    public static final int activity_main = 2131492893;
    public static final int activity_maps = 2131492894;
    public static final int app_bar_main = 2131492895;
    public static final int content_main = 2131492896;
    public static final int nasr = 2131492964;
    public static final int nasr_cbk = 2131492965;
    public static final int nav_header_main = 2131492966;
    public static final int observation_hs_inputdata = 2131492973;
    public static final int observation_param_inputdata = 2131492974;
    public static final int position_inputdata = 2131492975;
    public static final int time_picker_dialog = 2131492980;
    public static final int time_picker_widget = 2131492981;

    private layout() {}
  }

  public static final class menu {
    public static final int activity_main_drawer = 2131623936;
    public static final int menu_main = 2131623937;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131689472;
    public static final int ic_launcher_foreground = 2131689473;
    public static final int ic_launcher_round = 2131689474;

    private mipmap() {}
  }

  public static final class string {
    public static final int Culmination_prompt = 2131820544;
    public static final int GoogleMaps_set_position = 2131820545;
    public static final int Transit_prompt = 2131820546;
    public static final int TypeCalculation_prompt = 2131820547;
    public static final int about = 2131820575;
    public static final int action_settings = 2131820576;
    public static final int app_name = 2131820578;
    public static final int cancel = 2131820586;
    public static final int data = 2131820609;
    public static final int example = 2131820612;
    public static final int google_maps_key = 2131820616;
    public static final int help = 2131820617;
    public static final int location = 2131820621;
    public static final int menu_about = 2131820660;
    public static final int menu_e1 = 2131820661;
    public static final int menu_e2 = 2131820662;
    public static final int menu_e3 = 2131820663;
    public static final int menu_e4 = 2131820664;
    public static final int menu_e5 = 2131820665;
    public static final int menu_help = 2131820666;
    public static final int nav_header_desc = 2131820729;
    public static final int nav_header_subtitle = 2131820730;
    public static final int nav_header_title = 2131820731;
    public static final int navigation_drawer_close = 2131820732;
    public static final int navigation_drawer_open = 2131820733;
    public static final int nuevo = 2131820734;
    public static final int observation = 2131820735;
    public static final int setPosition = 2131820745;
    public static final int time_set = 2131820749;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 2131886091;
    public static final int AppTheme_AppBarOverlay = 2131886092;
    public static final int AppTheme_NoActionBar = 2131886093;
    public static final int AppTheme_PopupOverlay = 2131886094;

    private style() {}
  }
}
