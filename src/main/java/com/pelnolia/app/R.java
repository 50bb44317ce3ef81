package com.pelnolia.app;

public final class R {
  private R() {}
  public static final class anim {
    private anim() {}
    public static int fade_in = 0x7f01001c;
    public static int fade_out = 0x7f01001d;
  }
  public static final class color {
    private color() {}
    public static int base = 0x7f050021;
    public static int blue = 0x7f050022;
    public static int bottom_nav_color = 0x7f050023;
    public static int colorBackground = 0x7f050036;
    public static int colorError = 0x7f050037;
    public static int colorOnBackground = 0x7f050038;
    public static int colorOnError = 0x7f050039;
    public static int colorOnPrimary = 0x7f05003a;
    public static int colorOnSecondary = 0x7f05003b;
    public static int colorOnSurface = 0x7f05003c;
    public static int colorPrimary = 0x7f05003d;
    public static int colorPrimaryVariant = 0x7f05003e;
    public static int colorSecondary = 0x7f05003f;
    public static int colorSecondaryVariant = 0x7f050040;
    public static int colorSurface = 0x7f050041;
    public static int crust = 0x7f05004d;
    public static int green = 0x7f05007c;
    public static int ic_launcher_background = 0x7f05007f;
    public static int lavender = 0x7f050080;
    public static int mantle = 0x7f050231;
    public static int mauve = 0x7f0502d6;
    public static int overlay0 = 0x7f050310;
    public static int peach = 0x7f050311;
    public static int red = 0x7f05031a;
    public static int subtext0 = 0x7f050321;
    public static int surface0 = 0x7f050322;
    public static int surface1 = 0x7f050323;
    public static int surface2 = 0x7f050324;
    public static int teal = 0x7f05032b;
    public static int text = 0x7f05032c;
    public static int yellow = 0x7f05032f;
  }
  public static final class drawable {
    private drawable() {}
    public static int bg_protocol_badge = 0x7f07007b;
    public static int bg_splash_gradient = 0x7f07007c;
    public static int ic_info = 0x7f0700a8;
    public static int ic_live = 0x7f0700aa;
    public static int ic_log = 0x7f0700ab;
    public static int ic_stats = 0x7f0700b4;
  }
  public static final class id {
    private id() {}
    public static int adView = 0x7f080046;
    public static int bottom_nav = 0x7f080061;
    public static int btnClearLog = 0x7f08006b;
    public static int btnRefresh = 0x7f08006c;
    public static int btnToggleMonitor = 0x7f08006d;
    public static int cardWifi = 0x7f080072;
    public static int chipAll = 0x7f08007e;
    public static int chipEstablished = 0x7f08007f;
    public static int chipGroup = 0x7f080080;
    public static int chipGroupLog = 0x7f080081;
    public static int chipListening = 0x7f080082;
    public static int chipLogAll = 0x7f080083;
    public static int chipLogTcp = 0x7f080084;
    public static int chipLogUdp = 0x7f080085;
    public static int chipTcp = 0x7f080086;
    public static int chipUdp = 0x7f080087;
    public static int fragment_container = 0x7f0800dc;
    public static int layoutTopDestinations = 0x7f080103;
    public static int nav_info = 0x7f080149;
    public static int nav_live = 0x7f08014a;
    public static int nav_log = 0x7f08014b;
    public static int nav_stats = 0x7f08014c;
    public static int recyclerConnections = 0x7f080188;
    public static int recyclerLog = 0x7f080189;
    public static int splashAppName = 0x7f0801ba;
    public static int splashBranding = 0x7f0801bb;
    public static int splashLogo = 0x7f0801bc;
    public static int splashTagline = 0x7f0801bd;
    public static int toolbar = 0x7f0801f6;
    public static int tvBandwidth = 0x7f080202;
    public static int tvBssid = 0x7f080203;
    public static int tvConnectionCount = 0x7f080204;
    public static int tvDns = 0x7f080205;
    public static int tvEmpty = 0x7f080206;
    public static int tvFrequency = 0x7f080207;
    public static int tvGateway = 0x7f080208;
    public static int tvIpv4 = 0x7f080209;
    public static int tvIpv6 = 0x7f08020a;
    public static int tvIsConnected = 0x7f08020b;
    public static int tvIsMetered = 0x7f08020c;
    public static int tvLinkSpeed = 0x7f08020d;
    public static int tvLocalPort = 0x7f08020e;
    public static int tvLogAddress = 0x7f08020f;
    public static int tvLogEmpty = 0x7f080210;
    public static int tvLogProtocol = 0x7f080211;
    public static int tvLogState = 0x7f080212;
    public static int tvLogTimestamp = 0x7f080213;
    public static int tvMobileData = 0x7f080214;
    public static int tvNetworkType = 0x7f080215;
    public static int tvProtocol = 0x7f080216;
    public static int tvRemoteAddress = 0x7f080217;
    public static int tvSessionReceived = 0x7f080218;
    public static int tvSessionSent = 0x7f080219;
    public static int tvSignalStrength = 0x7f08021a;
    public static int tvSsid = 0x7f08021b;
    public static int tvState = 0x7f08021c;
    public static int tvSubnet = 0x7f08021d;
    public static int tvTcpCount = 0x7f08021e;
    public static int tvTotalCount = 0x7f08021f;
    public static int tvTotalReceived = 0x7f080220;
    public static int tvTotalSent = 0x7f080221;
    public static int tvUdpCount = 0x7f080222;
    public static int tvWifiData = 0x7f080223;
    public static int usageBar = 0x7f080228;
    public static int webView = 0x7f080233;
  }
  public static final class layout {
    private layout() {}
    public static int activity_legal = 0x7f0b001c;
    public static int activity_main = 0x7f0b001d;
    public static int activity_splash = 0x7f0b001e;
    public static int fragment_info = 0x7f0b0032;
    public static int fragment_live = 0x7f0b0033;
    public static int fragment_log = 0x7f0b0034;
    public static int fragment_stats = 0x7f0b0035;
    public static int item_connection = 0x7f0b0038;
    public static int item_log = 0x7f0b0039;
  }
  public static final class menu {
    private menu() {}
    public static int bottom_nav_menu = 0x7f0d0000;
  }
  public static final class mipmap {
    private mipmap() {}
    public static int ic_launcher = 0x7f0e0000;
    public static int ic_launcher_foreground = 0x7f0e0001;
    public static int ic_launcher_round = 0x7f0e0002;
  }
  public static final class string {
    private string() {}
    public static int ad_banner_id = 0x7f10001b;
    public static int android10_notice = 0x7f10001c;
    public static int app_name = 0x7f10001e;
    public static int clear_log = 0x7f100030;
    public static int connection_breakdown = 0x7f100044;
    public static int connection_info = 0x7f100045;
    public static int connections_count = 0x7f100046;
    public static int filter_all = 0x7f100050;
    public static int filter_established = 0x7f100051;
    public static int filter_listening = 0x7f100052;
    public static int filter_tcp = 0x7f100053;
    public static int filter_udp = 0x7f100054;
    public static int gateway_dns = 0x7f100055;
    public static int ip_addresses = 0x7f100058;
    public static int mobile_data = 0x7f100080;
    public static int network_type = 0x7f1000c2;
    public static int no_connections = 0x7f1000c3;
    public static int no_log_entries = 0x7f1000c4;
    public static int privacy_policy = 0x7f1000d4;
    public static int refresh = 0x7f1000d5;
    public static int session_received = 0x7f1000e1;
    public static int session_sent = 0x7f1000e2;
    public static int start_monitoring = 0x7f1000e5;
    public static int stop_monitoring = 0x7f1000e7;
    public static int tab_info = 0x7f1000e8;
    public static int tab_live = 0x7f1000e9;
    public static int tab_log = 0x7f1000ea;
    public static int tab_stats = 0x7f1000eb;
    public static int terms_of_service = 0x7f1000ec;
    public static int top_destinations = 0x7f1000ed;
    public static int total_received = 0x7f1000ee;
    public static int total_sent = 0x7f1000ef;
    public static int wifi_data = 0x7f1000f1;
    public static int wifi_details = 0x7f1000f2;
  }
  public static final class style {
    private style() {}
    public static int Theme_PelnoLia = 0x7f110272;
    public static int Theme_PelnoLia_Splash = 0x7f110273;
    public static int Widget_PelnoLia_BottomNav = 0x7f11045e;
    public static int Widget_PelnoLia_Button = 0x7f11045f;
    public static int Widget_PelnoLia_Card = 0x7f110460;
    public static int Widget_PelnoLia_TextInput = 0x7f110461;
    public static int Widget_PelnoLia_Toolbar = 0x7f110462;
  }
  public static final class xml {
    private xml() {}
    public static int network_security_config = 0x7f130002;
  }
}
