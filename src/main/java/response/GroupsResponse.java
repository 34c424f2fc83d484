package response;

import base.BaseModel;
import json.JsonField;

import java.util.List;

public class GroupsResponse extends BaseModel<GroupsResponse.Body> {
    public static class Body {
        @JsonField("")
        public List<Group> groups;
    }
    
    public static class Group {
        @JsonField("")
        public int id;
        
        @JsonField("")
        public int position;
    }
}
