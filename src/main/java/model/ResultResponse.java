package model;

public class ResultResponse extends base.BaseModel {
    @json.JsonKey("")
    public int code;

    @json.JsonKey("")
    public String message;

    @json.JsonKey("")
    public Object data;

}
