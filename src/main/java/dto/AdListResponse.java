/*
 * A JSON-mapped reply whose data holds the slot items, each with an id, a title, free-form extra
 * text and a numeric type.
 */
package dto;

import java.util.List;

/** The ad server's list of ad slots. */
public class AdListResponse {
    public long code;
    public String message;
    public Data data;

    public static class Data {
        public List<AdItem> items;
    }

    public static class AdItem {
        public int id;
        public String title;
        public String extra;
        public int type;
    }
}
