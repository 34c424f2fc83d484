package response;

import base.BaseModel;
import json.JsonField;

import java.util.List;
import java.util.Map;

public class Catalog extends BaseModel<Schedule.Body> {
    
    public static class Links {
        
        @JsonField("")
        public List<Link> inbound;
        
        @JsonField("")
        public List<Link> outbound;
        
    }
    
    public static class Link {
        
        @JsonField("")
        public String name;
        
        @JsonField("")
        public String url;
        
    }
    
    public static class SnapshotWrapper {
        
        @JsonField("")
        public Snapshot snapshot = null;
    
        @JsonField("")
        public String token = null;
        
    }
    
    public class Snapshot {
        
        @JsonField("")
        public Links links;
        
        @JsonField("")
        public Factor factor;
        
        @JsonField("")
        public Map<String, Map<String, String>> labels = null;
        
        @JsonField("")
        public Map<String, Object> meta = null;
        
        @JsonField("")
        public Map<String, Object> config = null;
        
        @JsonField("")
        public Map<String, Object> flags = null;
        
        @JsonField("")
        public Map<String, Object> overrides = null;
        
        @JsonField("")
        public Map<String, Object> extras;
        
        @JsonField("")
        public Map<String, Range> rangesByKey;
    
        @JsonField("")
        public Map<String, List<Entry>> byDate;
    
        @JsonField("")
        public Map<String, List<Option>> optionsByName;
    
        @JsonField("")
        public Map<String, List<Option>> optionsByType;
    
        @JsonField("")
        public Map<String, List<Option>> optionsByCategory;
    
        @JsonField("")
        public String version;
        
    }
    
    public class Option {
        
        @JsonField("")
        public String title;
        
        @JsonField("")
        public int code;
    
        @JsonField("")
        public int index;
        
    }
    
    public class Factor {
        
        @JsonField("")
        public float value = 0.0f;
        
    }
    
    public class Range {
        
        @JsonField("")
        public int duration;
    
        @JsonField("")
        public long timestamp;
        
    }
    
    public class Entry {
        
        @JsonField("")
        public String title;
    
        @JsonField("")
        public int code;
    
        @JsonField("")
        public int size;
    
    }
    
}
