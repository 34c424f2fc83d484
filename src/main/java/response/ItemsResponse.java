package response;

import base.BaseModel;
import json.JsonField;

public class ItemsResponse extends BaseModel<ItemsResponse.Item> {
    public static class Item {
        @JsonField("")
        public String type;
        
        @JsonField("")
        public String label;
        
        @JsonField("")
        public int order;
        
        @JsonField("")
        public int status;
    }
}
