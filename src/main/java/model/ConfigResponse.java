package model;

import java.util.Map;

public class ConfigResponse extends response.BaseResponse<ConfigResponse.Data> {

	public static class Data {
		@json.JsonName("")
		public String tag;
		@json.JsonName("")
		public ExtraInfo extraInfo;
		@json.JsonName("")
		public int priority;
		@json.JsonName("")
		public int level;
		@json.JsonName("")
		public int limit;
		@json.JsonName("")
		public int mode;
		@json.JsonName("")
		public int status;
		@json.JsonName("")
		public int interval;
		@json.JsonName("")
		public int delay;
		@json.JsonName("")
		public boolean ready;
		@json.JsonName("")
		public model.Options.Item optionsItem;
		@json.JsonName("")
		public String name;
		@json.JsonName("")
		public String link;
		@json.JsonName("")
		public String title;
		@json.JsonName("")
		public String description;
		@json.JsonName("")
		public String version;
		@json.JsonName("")
		public String icon;
		@json.JsonName("")
		public String note = null;
		@json.JsonName("")
		public String packageName;
		@json.JsonName("")
		public String channel;
		@json.JsonName("")
		public String message;


		@json.JsonName("")
		public float ratio;
		@json.JsonName("")
		public Settings.Detail settingsDetail = null;

		@json.JsonName("")
		public Map<String, Object> extras;

		@json.JsonName("")
		public DownloadInfo downloadInfo;

		@json.JsonName("")
		public Object content;

		@json.JsonName("")
		public Object payload;

		@json.JsonName("")
		public Object attachment;
	}

	public static class ExtraInfo {
		@json.JsonName("")
		public int count;
		@json.JsonName("")
		public int type;
		@json.JsonName("")
		public String label;
		@json.JsonName("")
		public String value;


	}

	public static class DownloadInfo {
		@json.JsonName("")
		public String version;
		@json.JsonName("")
		public boolean enabled;
		@json.JsonName("")
		public boolean forced;
		@json.JsonName("")
		public String title;
		@json.JsonName("")
		public String description;
		@json.JsonName("")
		public boolean silent;
		@json.JsonName("")
		public String md5;
		@json.JsonName("")
		public String url;


	}
}
