package analytics;

/** The SDK's switch, {@link com.appsflyer.AppContextHolder#enabled}, as the tracker sets it. */
class Settings extends com.appsflyer.AppContextHolder {
}
