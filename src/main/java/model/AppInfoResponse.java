package model;

/*
应用信息响应类
 */
public class AppInfoResponse extends base.BaseModel {

    @json.JsonKey("")
    public AppInfo appInfo;


    public static class AppInfo {
        @json.JsonKey("")
        public String name;

        @json.JsonKey("")
        public String packageName;
        @json.JsonKey("")
        public String versionName;


    }
}
