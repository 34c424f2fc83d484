package response;

import base.BaseModel;
import json.JsonField;

public class ItemStatusResponse extends BaseModel<ItemStatusResponse.Body> {
    public static class Body {
        @JsonField("")
        public int status;
        
        @JsonField("")
        public Schedule.Choice choice;
    }
}
