package account;

/** Whether the user counts as online for the tracker: {@link WelraVio.CalmeLia_2}. */
public class AccountState {
    public static void setOnline(boolean online) {
        WelraVio.CalmeLia_2.BeldaVik(online);
    }
}
