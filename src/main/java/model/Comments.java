/*
 * Specializes ApiResponse with Comment, whose only mapped field is a long timestamp.
 */
package model;

import api.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class Comments
    extends ApiResponse<Comments.Comment>
{
    public class Comment
    {
        @SerializedName("")
        public long timestamp;
    }
}
