package LkA1fxG_garvofen;

/** The game socket under the name the ZendeRo stack uses: {@link websocket.SocketConnection}. */
public interface W6S4rre_garvofen_2 extends websocket.SocketConnection {
}
