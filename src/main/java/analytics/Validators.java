/*
 * Decides whether an event may be sent by asking the shared AllowList, either for a whole map or
 * for one name and value. Holder keeps a single instance, created when Holder is first used.
 */
package analytics;

import java.util.Map;

import allowlist.AllowList;

/** Which events may be sent: {@link AllowList}. */
class Validators {
    static class Holder {
        private static final Validators INSTANCE = new Validators();

        static Validators getInstance() {
            return INSTANCE;
        }
    }

    boolean isValidMap(String event, Map<String, Object> map) {
        return AllowList.getInstance().allowMap(event, map);
    }

    boolean isValidPair(String name, String value) {
        return AllowList.getInstance().allowPair(name, value);
    }
}
