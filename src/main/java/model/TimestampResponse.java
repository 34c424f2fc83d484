package model;

public class TimestampResponse extends base.BaseModel {

    @json.JsonKey("")
    public long timestamp;
}
