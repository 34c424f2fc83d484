/*
 * Gson model for a settings response. It holds keys, an enabled flag, endpoint URLs, type, version
 * and retry settings, default and fallback strings, region and format. It also holds a nested Ad
 * description, a nested Device description and a timestamp. Fields missing from the JSON keep
 * their Java defaults or initializers.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingsResponse extends base.BaseModel {

    @SerializedName("")

    public String appKey;

    @SerializedName("")
    public String sdkKey;

    /**
     * A primitive flag, so it reads as false when the response leaves it out.
     */
    @SerializedName("")
    public boolean enabled;

    // ad
    @SerializedName("")
    public Ad ad;

    @SerializedName("")
    public String url;

    // bid地址
    @SerializedName("")
    public String bidUrl;

    @SerializedName("")
    public String type;

    // 版本
    @SerializedName("")
    public int version = 0;

    // 重试次数
    @SerializedName("")
    public int retryCount;

    /**
     * defaultValue and fallback start as decoded strings and keep those values when the JSON
     * leaves them out, because Gson writes only the fields it finds.
     */
    @SerializedName("")
    public String defaultValue = util.StringDecoder.decode(
            new byte[]{}, "");

    @SerializedName("")
    public String fallback = util.StringDecoder.decode(
            new byte[]{}, "");

    // 区域
    @SerializedName("")
    public String region;

    @SerializedName("")
    public String format;

    // Ad
    public static class Ad {
        // 广告ID
        @SerializedName("")
        public String id;

        // 广告url
        @SerializedName("")
        public String url;

        @SerializedName("")
        public String type;

        @SerializedName("")
        public String format;
    }

    /**
     * Null when the response has no device object, so readers must check it before use.
     */
    @SerializedName("")
    public Device deviceInfo;

    @SerializedName("")
    public long timestamp;

    /**
     * Device description with brand, manufacturer, model, OS, language, network, screen size,
     * supported ABIs and API level.
     */
    public static class Device {

        // 设备品牌名
        @SerializedName("")
        public String brand;

        @SerializedName("")
        public String manufacturer;

        // 设备型号
        @SerializedName("")
        public String model;

        // os版本号
        @SerializedName("")
        public String osVersion;

        // 系统语言
        @SerializedName("")
        public String lang;

        // 设备操作系统
        @SerializedName("")
        public String os;

        // 网络情况
        @SerializedName("")
        public String network;

        // 屏幕宽度
        @SerializedName("")
        public int screenWidth;

        // 屏幕高度
        @SerializedName("")
        public int screenHeight;

        // android支持的ABI架构
        @SerializedName("")
        public List<String> supportedAbis;

        /**
         * Missing numeric fields such as apiLevel, screenWidth and screenHeight read as zero.
         */
        @SerializedName("")
        public int apiLevel;

    }

}
