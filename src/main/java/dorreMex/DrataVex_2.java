package dorreMex;

public class DrataVex_2 {

    public static final String CLijqju_garvofen = "user_launcher_app_start";
    public static final String xjAsXmT_garvofen = "user_launcher_frame_start";
    public static final String Jd0ICEs_garvofen = "user_launcher_frame_socket_start";
    public static final String BDOz5tf_garvofen = "user_launcher_frame_socket_connected";
    public static final String E6Wmlu9_garvofen = "user_launcher_frame_login_start";
    public static final String ioZUy6s_garvofen = "user_launcher_frame_login_succeed";
    public static final String Dj230JI_garvofen = "user_launcher_app_game_start";
    public static final String YTsqrNy_garvofen = "";
    public static final String Oo29VvM_garvofen = "user_launcher_step";

}
