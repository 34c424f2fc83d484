package LkA1fxG_garvofen;

import okhttp3.Response;

/** The upgrade answer under the name the ZendeRo stack uses: {@link websocket.HandshakeResponse}. */
public class elVB8Hy_garvofen_2 extends websocket.HandshakeResponse {
    public elVB8Hy_garvofen_2(Response response) {
        super(response);
    }
}
