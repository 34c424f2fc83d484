package WelraVio;

/** Preferences, time and HTTP under the name the tracker uses: {@link welveRa.AppUtils}. */
class PelreLor_2 extends welveRa.AppUtils {
}
