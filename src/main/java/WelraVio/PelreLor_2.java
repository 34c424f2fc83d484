package WelraVio;

/** Preferences, time and HTTP under the name the tracker uses: {@link welveRa.obroNex_2}. */
class PelreLor_2 extends welveRa.obroNex_2 {
}
