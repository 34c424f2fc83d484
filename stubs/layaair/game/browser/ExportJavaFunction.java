// Stand-in for the LayaAir engine's bridge to the game's script (layaair.game.browser), called members
// only: it keeps each answer handed back to the script where a test can read it.
package layaair.game.browser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExportJavaFunction {
    /** One answer to the script: the callback it asked with, the method name and the value. */
    public static class Answer {
        public final Object callbackId;
        public final String method;
        public final Object value;

        Answer(Object callbackId, String method, Object value) {
            this.callbackId = callbackId;
            this.method = method;
            this.value = value;
        }
    }

    public static final List<Answer> answers = new CopyOnWriteArrayList<>();

    public static void CallBackToJS(Object callbackId, String method, Object value) {
        // Only records the answer; the real LayaAir call passes the value back to the script's
        // callback.
        answers.add(new Answer(callbackId, method, value));
    }
}
