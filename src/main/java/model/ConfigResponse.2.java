package model;

public class ConfigResponse extends base.BaseModel {

    @json.JsonKey("")
    public Config config;

    public static class Config {
        @json.JsonKey("")
        public String value;
    }

}
