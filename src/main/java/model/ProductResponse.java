package model;

import java.util.List;

public class ProductResponse extends base.BaseModel {

    public static final String TYPE_NONE = util.StringDecoder.decode(
            new byte[]{}, "");
    // 兑换
    public static final String TYPE_EXCHANGE = util.StringDecoder.decode(
            new byte[]{}, "");

    public static final String TYPE_SUBSCRIBE = util.StringDecoder.decode(
            new byte[]{}, "");

    @json.JsonKey("")
    public List<String> tags;
}
