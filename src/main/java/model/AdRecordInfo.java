/*
 * Plain data holder for an ad record: ids, a type, two timestamps kept as strings, a label and a
 * URL.
 */
package model;

/** An ad record as the game gets it. */
public class AdRecordInfo {
    public static class Payload {
        public int id;
        public int slotId;
        public String type;
        public String createdAt;
        public String updatedAt;
        public String label;
        public String url;
    }
}
