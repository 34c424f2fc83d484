/*
 * Declares Gson-mapped classes for a catalog response: a snapshot holding links, a factor, nested
 * label maps, loosely typed maps, ranges, per-key entry lists and options grouped three ways, plus
 * a wrapper that pairs a snapshot with a token. Catalog extends BaseModel with Schedule.Body as
 * its type argument. Its nested types are also used from other responses; SectionsResponse reuses
 * Catalog.Range.
 */
package response;

import base.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Catalog extends BaseModel<Schedule.Body> {
    
    /**
     * Holds two separate lists, inbound and outbound. Neither has an initializer, so either one
     * stays null when it is never assigned.
     */
    public static class Links {
        
        @SerializedName("")
        public List<Link> inbound;
        
        @SerializedName("")
        public List<Link> outbound;
        
    }
    
    public static class Link {
        
        @SerializedName("")
        public String name;
        
        @SerializedName("")
        public String url;
        
    }
    
    /**
     * Both fields start as null, so an absent snapshot or token reads as null rather than as an
     * empty value.
     */
    public static class SnapshotWrapper {
        
        @SerializedName("")
        public Snapshot snapshot = null;
    
        @SerializedName("")
        public String token = null;
        
    }
    
    public class Snapshot {
        
        @SerializedName("")
        public Links links;
        
        @SerializedName("")
        public Factor factor;
        
        /**
         * Two-level string map, in which each outer key leads to its own inner key-to-text map.
         */
        @SerializedName("")
        public Map<String, Map<String, String>> labels = null;
        
        /**
         * meta, config, flags, overrides and extras keep untyped values. Gson fills Object values
         * with maps, lists, strings, Double numbers or booleans, so callers must cast them.
         */
        @SerializedName("")
        public Map<String, Object> meta = null;
        
        @SerializedName("")
        public Map<String, Object> config = null;
        
        @SerializedName("")
        public Map<String, Object> flags = null;
        
        @SerializedName("")
        public Map<String, Object> overrides = null;
        
        @SerializedName("")
        public Map<String, Object> extras;
        
        @SerializedName("")
        public Map<String, Range> rangesByKey;
    
        @SerializedName("")
        public Map<String, List<Entry>> byDate;
    
        /**
         * The same Option type appears in three maps, and each map groups option lists under its
         * own string keys.
         */
        @SerializedName("")
        public Map<String, List<Option>> optionsByName;
    
        @SerializedName("")
        public Map<String, List<Option>> optionsByType;
    
        @SerializedName("")
        public Map<String, List<Option>> optionsByCategory;
    
        @SerializedName("")
        public String version;
        
    }
    
    public class Option {
        
        @SerializedName("")
        public String title;
        
        @SerializedName("")
        public int code;
    
        @SerializedName("")
        public int index;
        
    }
    
    public class Factor {
        
        @SerializedName("")
        public float value = 0.0f;
        
    }
    
    public class Range {
        
        @SerializedName("")
        public int duration;
    
        @SerializedName("")
        public long timestamp;
        
    }
    
    public class Entry {
        
        @SerializedName("")
        public String title;
    
        @SerializedName("")
        public int code;
    
        @SerializedName("")
        public int size;
    
    }
    
}
