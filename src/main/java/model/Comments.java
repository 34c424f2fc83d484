package model;

import api.ApiResponse;
import json.JsonKey;

public class Comments
    extends ApiResponse<Comments.Comment>
{
    public class Comment
    {
        @JsonKey ("")
        public long timestamp;
    }
}
