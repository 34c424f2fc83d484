package analytics;

/** The logged-in user: {@link WelraVio.URPleZI_garvofen_2}. */
class UserIds extends WelraVio.URPleZI_garvofen_2 {
}
