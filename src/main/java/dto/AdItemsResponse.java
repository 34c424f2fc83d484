/*
 * A JSON-mapped reply with a code, a message and a list of records. Each record reuses
 * AdListResponse.AdItem as its category and keeps its timestamps as strings.
 */
package dto;

import java.util.List;

/** The ad server's records of the user's ads. */
public class AdItemsResponse {
    public long code;
    public String message;
    public List<AdRecord> data;

    public static class AdRecord {
        public int id;
        public AdListResponse.AdItem category;
        public String createdAt;
        public String updatedAt;
        public int status;
        public Detail detail;
    }

    public static class Detail {
        public String url;
    }
}
