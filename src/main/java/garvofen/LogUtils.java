package garvofen;

/** The logger: {@link com.appsflyer.SdkLog}. */
class LogUtils extends com.appsflyer.SdkLog {
}
