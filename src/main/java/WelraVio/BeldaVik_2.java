package WelraVio;

/** The context holder under the name the tracker uses: {@link com.appsflyer.AppContextHolder}. */
public class BeldaVik_2 extends com.appsflyer.AppContextHolder {
}
