/*
 * Constant event names for the launcher's start-up steps, in order from app start, through frame
 * start, socket start and connect and login start and success, to game start, plus one general
 * step name.
 */
package dorreMex;

public class LauncherEvents {

    public static final String USER_LAUNCHER_APP_START = "user_launcher_app_start";
    public static final String USER_LAUNCHER_FRAME_START = "user_launcher_frame_start";
    public static final String USER_LAUNCHER_FRAME_SOCKET_START = "user_launcher_frame_socket_start";
    public static final String USER_LAUNCHER_FRAME_SOCKET_CONNECTED = "user_launcher_frame_socket_connected";
    public static final String USER_LAUNCHER_FRAME_LOGIN_START = "user_launcher_frame_login_start";
    public static final String USER_LAUNCHER_FRAME_LOGIN_SUCCEED = "user_launcher_frame_login_succeed";
    public static final String USER_LAUNCHER_APP_GAME_START = "user_launcher_app_game_start";
    public static final String YTsqrNy_garvofen = "";
    public static final String USER_LAUNCHER_STEP = "user_launcher_step";

}
