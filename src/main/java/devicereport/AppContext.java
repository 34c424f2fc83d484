package devicereport;

/** The context holder: {@link com.appsflyer.AppContextHolder}. */
class AppContext extends com.appsflyer.AppContextHolder {
}
