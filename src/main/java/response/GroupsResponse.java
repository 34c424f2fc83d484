/*
 * Maps a groups response in which BaseModel takes Body, whose list holds groups that each carry an
 * integer id and position.
 */
package response;

import base.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupsResponse extends BaseModel<GroupsResponse.Body> {
    public static class Body {
        @SerializedName("")
        public List<Group> groups;
    }
    
    public static class Group {
        @SerializedName("")
        public int id;
        
        @SerializedName("")
        public int position;
    }
}
