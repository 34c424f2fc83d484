package response;

import base.BaseModel;
import json.JsonField;

import java.util.List;

public class SectionsResponse extends BaseModel<SectionsResponse.Body> {
    public static class Body {
        @JsonField("")
        public List<Section> sections;
    
        @JsonField("")
        public int status;
    }
    
    public static class Section {
    
        @JsonField("")
        public int id;
    
        @JsonField("")
        public List<Tag> tags;
        
        @JsonField("")
        public Catalog.Range range;
    }
    
    public static class Tag {
        @JsonField("")
        public String key;
        
        @JsonField("")
        public String value;
        
        @JsonField("")
        public String name;
    }
}
