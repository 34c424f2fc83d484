/*
 * Once the game has started, GameStart sets the static URPleZI_garvofen_2.enabled flag and then
 * publishes BradaRix.DrataVex_2.ulJH4Uj_garvofen on the shared event bus with no payload.
 */
package welveRa;

import com.appsflyer.URPleZI_garvofen_2;

/** Started once the game has started: the socket may now connect, and the connection is checked. */
public class GameStart {
    private static final GameStart INSTANCE = new GameStart();

    public static GameStart getInstance() {
        return INSTANCE;
    }

    /**
     * The flag is set before the event is published, so any subscriber that reacts to the event
     * already sees it enabled.
     */
    public void onGameStarted() {
        URPleZI_garvofen_2.enabled = true;
        BradaRix.EventBus.getInstance().publish(BradaRix.DrataVex_2.ulJH4Uj_garvofen, null);
    }
}
