package garvofen;

/** The logger: {@link com.appsflyer.BeldeTia_2}. */
class LogUtils extends com.appsflyer.BeldeTia_2 {
}
