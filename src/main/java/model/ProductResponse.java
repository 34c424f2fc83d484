/*
 * Gson model for a product response that carries a list of tags, plus three product type constants
 * that util.StringDecoder builds when the class loads.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductResponse extends base.BaseModel {

    public static final String TYPE_NONE = util.StringDecoder.decode(
            new byte[]{}, "");
    // 兑换
    public static final String TYPE_EXCHANGE = util.StringDecoder.decode(
            new byte[]{}, "");

    public static final String TYPE_SUBSCRIBE = util.StringDecoder.decode(
            new byte[]{}, "");

    @SerializedName("")
    public List<String> tags;
}
