package model;

public class IdResponse extends base.BaseModel {

    @json.JsonKey("")
    public long id;
}
