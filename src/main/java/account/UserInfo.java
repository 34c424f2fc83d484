package account;

/** The logged-in user under its readable name: {@link WelraVio.URPleZI_garvofen_2}. */
public class UserInfo extends WelraVio.URPleZI_garvofen_2 {
}
