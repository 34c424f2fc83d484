/*
 * A single shared instance holds a set of names that isAllowed checks by exact membership. The
 * other permission checks return fixed answers whatever their arguments, and stripMarker is a
 * static text helper.
 */
package allowlist;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import decoding.StringDecoder;

public class AllowList {

    private static final int LEVEL_ONE = 1;
    private static final int LEVEL_TWO = 2;
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and returns this same
     * object on every call.
     */
    private static final AllowList INSTANCE = new AllowList();

    private final Set<String> allowed;

    private AllowList() {
        allowed = new HashSet<String>();
    }

    public static String stripMarker(String code) {
        // String.replace removes every occurrence of the decoded string, not just the first; a
        // null code throws NullPointerException.
        return code.replace(StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static AllowList getInstance() {
        return INSTANCE;
    }

    public boolean allowCode(String code, int level) {
        return true;
    }

    public boolean isAllowed(String name) { return allowed.contains(name); }

    public boolean allowPair(String codeA, String codeB) {
        return true;
    }

    public boolean allowNamePair(String nameA, String nameB) {
        return true;
    }

    public boolean allowMap(String key, Map<String, Object> map) {
        return true;
    }

    public boolean isEnabled() {
        return false;
    }
}
