/*
 * An http.Response that also records which command it answers; the command is set once in the
 * constructor.
 */
package result;

/** A server's answer to an action: the action (command) and the body. */
public class ApiResult extends http.Response {
    public final String command;

    public ApiResult(String command, int code, String body) {
        super(code, body);
        this.command = command;
    }
}
