/*
 * Gson model for a configuration response, typed through BaseResponse so its payload deserializes
 * as Data. Gson fills each field reflectively by the name in its @SerializedName annotation, and
 * keys absent from the JSON leave Java defaults: 0, false or null. Nested static classes map
 * nested JSON objects.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ConfigResponse extends response.BaseResponse<ConfigResponse.Data> {

	/**
	 * config sits on the response itself, alongside the payload and outside Data.
	 */
	@SerializedName("")
	public Config config;

	public static class Config {
		@SerializedName("")
		public String value;
	}

	public static class Data {
		@SerializedName("")
		public String tag;
		@SerializedName("")
		public ExtraInfo extraInfo;
		@SerializedName("")
		public int priority;
		@SerializedName("")
		public int level;
		@SerializedName("")
		public int limit;
		@SerializedName("")
		public int mode;
		@SerializedName("")
		public int status;
		@SerializedName("")
		public int interval;
		@SerializedName("")
		public int delay;
		@SerializedName("")
		public boolean ready;
		@SerializedName("")
		public model.Options.Item optionsItem;
		@SerializedName("")
		public String name;
		@SerializedName("")
		public String link;
		@SerializedName("")
		public String title;
		@SerializedName("")
		public String description;
		@SerializedName("")
		public String version;
		@SerializedName("")
		public String icon;
		/**
		 * The explicit null matches the default, and Gson replaces it only when the key is
		 * present.
		 */
		@SerializedName("")
		public String note = null;
		@SerializedName("")
		public String packageName;
		@SerializedName("")
		public String channel;
		@SerializedName("")
		public String message;


		@SerializedName("")
		public float ratio;
		@SerializedName("")
		public Settings.Detail settingsDetail = null;

		/**
		 * With Gson's default handling, JSON numbers here arrive as Double and nested objects as
		 * maps.
		 */
		@SerializedName("")
		public Map<String, Object> extras;

		@SerializedName("")
		public DownloadInfo downloadInfo;

		/**
		 * The Object-typed fields accept any JSON shape, so readers must check the runtime type
		 * before casting.
		 */
		@SerializedName("")
		public Object content;

		@SerializedName("")
		public Object payload;

		@SerializedName("")
		public Object attachment;
	}

	public static class ExtraInfo {
		@SerializedName("")
		public int count;
		@SerializedName("")
		public int type;
		@SerializedName("")
		public String label;
		@SerializedName("")
		public String value;


	}

	/**
	 * The boolean flags default to false when their keys are absent, so a missing flag reads as
	 * off.
	 */
	public static class DownloadInfo {
		@SerializedName("")
		public String version;
		@SerializedName("")
		public boolean enabled;
		@SerializedName("")
		public boolean forced;
		@SerializedName("")
		public String title;
		@SerializedName("")
		public String description;
		@SerializedName("")
		public boolean silent;
		@SerializedName("")
		public String md5;
		@SerializedName("")
		public String url;


	}
}
