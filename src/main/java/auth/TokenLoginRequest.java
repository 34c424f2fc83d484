/*
 * A socket request that carries the user id and its login token.
 */
package auth;

/** Logs in to the game socket with the user's token. */
public class TokenLoginRequest extends protocol.Request {
    public String uid;
    public String token;
}
