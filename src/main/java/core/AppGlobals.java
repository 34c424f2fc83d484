package core;

/** The context holder: {@link com.appsflyer.AppContextHolder}. */
public class AppGlobals extends com.appsflyer.AppContextHolder {
}
