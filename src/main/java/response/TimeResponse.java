package response;

import base.BaseModel;
import json.JsonField;

public class TimeResponse extends BaseModel<TimeResponse.Body> {
    public static class Body {
        @JsonField("")
        public int time;
    }
}
