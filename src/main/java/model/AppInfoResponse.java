/*
 * Gson model for an app info response holding one nested AppInfo object with the app's name,
 * package name and version name.
 */
package model;

import com.google.gson.annotations.SerializedName;

/*
应用信息响应类
 */
public class AppInfoResponse extends base.BaseModel {

    @SerializedName("")
    public AppInfo appInfo;


    public static class AppInfo {
        @SerializedName("")
        public String name;

        @SerializedName("")
        public String packageName;
        @SerializedName("")
        public String versionName;


    }
}
