/*
 * Holds a fixed list of nine keyword strings and four status queries that return constant values.
 * containsKeyword checks a string from the helper for each keyword in list order and stops at the
 * first match.
 */
package symeNix;

import java.util.ArrayList;
import java.util.List;

public class ListFilter {
    private static final String TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, "");
    /**
     * Filled by the static block below, which runs before INSTANCE is built because static
     * initializers run in textual order.
     */
    private static final List<String> KEYWORDS = new ArrayList<>();
    static {
        KEYWORDS.add(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""));
        KEYWORDS.add(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""));
        KEYWORDS.add(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""));
        KEYWORDS.add(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""));
        KEYWORDS.add(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""));
        KEYWORDS.add(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""));
        KEYWORDS.add(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""));
        KEYWORDS.add(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""));
        KEYWORDS.add(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, ""));
    }

    private static final ListFilter INSTANCE = new ListFilter();

    public static ListFilter getInstance() {
        return INSTANCE;
    }

    private ListFilter() {
        // private constructor
    }

    private boolean containsKeyword() {
        // Returns on the first keyword found; an empty list would give false.
        for (String kw : KEYWORDS) {
            if (rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[] {}, "").contains(kw)) {
                return true;
            }
        }
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isAllowed() {
        return true;
    }

    /**
     * Returns false on every call, whatever the keyword list holds.
     */
    public boolean isBlocked() {
        return false;
    }

    public boolean isActive() {
        return true;
    }
}
