package response;

import base.BaseModel;
import json.JsonField;

public class MessageResponse extends BaseModel<MessageResponse.Body>{
    public static class Body {
        @JsonField("")
        public String message;
    }
}
