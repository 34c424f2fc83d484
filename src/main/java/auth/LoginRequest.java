/*
 * A socket request that carries the user id and the device id.
 */
package auth;

/** Logs in to the game socket by user and device. */
public class LoginRequest extends protocol.Request {
    public String uid;
    public String deviceId;
}
