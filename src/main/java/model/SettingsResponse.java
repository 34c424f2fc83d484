package model;

import java.util.List;

public class SettingsResponse extends base.BaseModel {

    @json.JsonKey("")

    public String appKey;

    @json.JsonKey("")
    public String sdkKey;

    @json.JsonKey("")
    public boolean enabled;

    // ad
    @json.JsonKey("")
    public Ad ad;

    @json.JsonKey("")
    public String url;

    // bid地址
    @json.JsonKey("")
    public String bidUrl;

    @json.JsonKey("")
    public String type;

    // 版本
    @json.JsonKey("")
    public int version = 0;

    // 重试次数
    @json.JsonKey("")
    public int retryCount;

    @json.JsonKey("")
    public String defaultValue = util.StringDecoder.decode(
            new byte[]{}, "");

    @json.JsonKey("")
    public String fallback = util.StringDecoder.decode(
            new byte[]{}, "");

    // 区域
    @json.JsonKey("")
    public String region;

    @json.JsonKey("")
    public String format;

    // Ad
    public static class Ad {
        // 广告ID
        @json.JsonKey("")
        public String id;

        // 广告url
        @json.JsonKey("")
        public String url;

        @json.JsonKey("")
        public String type;

        @json.JsonKey("")
        public String format;
    }

    @json.JsonKey("")
    public Device deviceInfo;

    @json.JsonKey("")
    public long timestamp;

    public static class Device {

        // 设备品牌名
        @json.JsonKey("")
        public String brand;

        @json.JsonKey("")
        public String manufacturer;

        // 设备型号
        @json.JsonKey("")
        public String model;

        // os版本号
        @json.JsonKey("")
        public String osVersion;

        // 系统语言
        @json.JsonKey("")
        public String lang;

        // 设备操作系统
        @json.JsonKey("")
        public String os;

        // 网络情况
        @json.JsonKey("")
        public String network;

        // 屏幕宽度
        @json.JsonKey("")
        public int screenWidth;

        // 屏幕高度
        @json.JsonKey("")
        public int screenHeight;

        // android支持的ABI架构
        @json.JsonKey("")
        public List<String> supportedAbis;

        @json.JsonKey("")
        public int apiLevel;

    }

}
