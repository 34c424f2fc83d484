/*
 * Maps a sections response whose Body lists sections plus a status. Each section has an id, a list
 * of key, value and name tags, and a range that reuses Catalog.Range with its duration and
 * timestamp.
 */
package response;

import base.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionsResponse extends BaseModel<SectionsResponse.Body> {
    public static class Body {
        @SerializedName("")
        public List<Section> sections;
    
        @SerializedName("")
        public int status;
    }
    
    public static class Section {
    
        @SerializedName("")
        public int id;
    
        @SerializedName("")
        public List<Tag> tags;
        
        @SerializedName("")
        public Catalog.Range range;
    }
    
    /**
     * Keeps a key, a value and a name as three independent strings.
     */
    public static class Tag {
        @SerializedName("")
        public String key;
        
        @SerializedName("")
        public String value;
        
        @SerializedName("")
        public String name;
    }
}
