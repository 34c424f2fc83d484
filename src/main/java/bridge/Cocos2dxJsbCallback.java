/*
 * Forwards SDK events to the game's JavaScript through the Cocos2d-x bridge. Each event override
 * picks a decoded method name and hands a string argument to callJs. That argument is the raw
 * value, a stringified boolean, an empty string, or a list serialized to JSON. callJs reads the
 * SdkManager singleton for the initialized flag, the engine version, the configured target and the
 * activity. It prefixes the call via resolveJsTarget and posts evaluation to the GL thread.
 */
package bridge;

import core.SdkManager;
import core.EventCallback;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkInitializer;
import com.appsflyer.ProductInfo;
import com.appsflyer.OrderInfo;
import com.appsflyer.TimedItem;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Cocos2dxJsbCallback extends EventCallback {

	/**
	 * Prefix used when the engine version is not 1 and no JS target is configured.
	 */
	private final String defaultTarget = util.StringDecoder.decode(new byte[]{}, "");
	/**
	 * Prefix used whenever the engine version is 1, even if a JS target is configured.
	 */
	private final String legacyTarget = util.StringDecoder.decode(new byte[]{}, "");

	// Script prefix: fixed one for engine version 1, else the configured one, else the default.
	private String resolveJsTarget() {
		String jsb_host;
		if (SdkManager.getInstance().getEngineVersion() == 1) {
			jsb_host = legacyTarget;
		} else if (!TextUtils.isEmpty(SdkManager.getInstance().getJsTarget())){
			jsb_host = SdkManager.getInstance().getJsTarget();
		} else {
			jsb_host = defaultTarget;
		}
		return jsb_host;
	}
	@Override
	protected boolean callJs(String jsMtd, String jsArg) {
		// Events arriving before initialization are logged and dropped, not queued, and the caller
		// gets false.
		if (!SdkManager.getInstance().initialized) {
			Log.e(util.StringDecoder.decode(new byte[]{}, ""), util.StringDecoder.decode(new byte[]{}, ""));
			return false;
		}
		// jsArg is inserted verbatim between decoded separators, so callers must pass text that is
		// already valid at that spot in the script.
		final String script = resolveJsTarget() + util.StringDecoder.decode(new byte[]{}, "") + jsMtd + util.StringDecoder.decode(new byte[]{}, "") + jsArg + util.StringDecoder.decode(new byte[]{}, "");
		// A null activity also fails instanceof, so callJs returns false without evaluating
		// anything.
		if (SdkManager.getInstance().getActivity() instanceof Cocos2dxActivity) {
			((Cocos2dxActivity)SdkManager.getInstance().getActivity()).runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxJavascriptJavaBridge.evalString(script);
				}
			});
			// True only means the script was queued on the GL thread, not that it ran or
			// succeeded.
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onInitSuccess() {
		callJs(util.StringDecoder.decode(new byte[]{}, ""), util.StringDecoder.decode(new byte[]{}, ""));
	}

	@Override
	public void onInitFailed(String value) {
		// String concatenation turns a null value into the four-character text null instead of
		// failing.
		callJs(util.StringDecoder.decode(new byte[]{}, ""), "" + value);
	}

	@Override
	public boolean onStateChanged(boolean state) {
		// The boolean becomes the text true or false, and the return value passes callJs's result
		// through.
		return callJs(util.StringDecoder.decode(new byte[]{}, ""), "" + state);
	}

	@Override
	public boolean onMessage(String value) { return callJs(util.StringDecoder.decode(new byte[]{}, ""), value);}

	@Override
	public void onRewardedVideoAdLoaded(String value) {
		callJs(util.StringDecoder.decode(new byte[]{}, ""), value);
	}

	@Override
	public void onRewardedVideoAdShown(String value) {
		callJs(util.StringDecoder.decode(new byte[]{}, ""), value);
	}

	@Override
	public void onRewardedVideoAdRewarded(String value) {
		callJs(util.StringDecoder.decode(new byte[]{}, ""), value);
	}

	@Override
	public void onRewardedVideoAdClosed(String value) {
		callJs(util.StringDecoder.decode(new byte[]{}, ""), value);
	}

	@Override
	public void onInterstitialAdShown(String value) {
		callJs(util.StringDecoder.decode(new byte[]{}, ""), value);
	}

	@Override
	public void onInterstitialAdClicked(String value) {
		callJs(util.StringDecoder.decode(new byte[]{}, ""), value);
	}

	@Override
	public void onInterstitialAdClosed(String value) {
		callJs(util.StringDecoder.decode(new byte[]{}, ""), value);
	}

	@Override
	public void onBannerLoaded(String value) {
		// The banner events send an empty argument and ignore value.
		callJs(util.StringDecoder.decode(new byte[]{}, ""), "");
	}

	@Override
	public void onBannerClicked(String value) {
		callJs(util.StringDecoder.decode(new byte[]{}, ""), "");
	}

	@Override
	public void onBannerClosed(String value) {
		callJs(util.StringDecoder.decode(new byte[]{}, ""), "");
	}

	@Override
	public boolean onItemsLoaded(List<ProductInfo> items) {
		// The list is serialized with the shared Gson instance, so a null list is sent as the text
		// null and an empty list as [].
		return callJs(util.StringDecoder.decode(new byte[]{}, ""), SdkInitializer.getGson().toJson(items));
	}

	@Override
	public boolean onRecordsLoaded(List<OrderInfo> items) {
		return callJs(util.StringDecoder.decode(new byte[]{}, ""), SdkInitializer.getGson().toJson(items));
	}

	@Override
	public boolean onItemsUpdated(List<ProductInfo> items) {
		return callJs(util.StringDecoder.decode(new byte[]{}, ""), SdkInitializer.getGson().toJson(items));
	}

	@Override
	public boolean onEntriesLoaded(List<TimedItem> items) {
		return callJs(util.StringDecoder.decode(new byte[]{}, ""), SdkInitializer.getGson().toJson(items));
	}

	@Override
	public boolean onResult(String value) {
		return callJs(util.StringDecoder.decode(new byte[]{}, ""), value);
	}

	@Override
	public boolean shouldShowAd(String value) {
		return callJs(util.StringDecoder.decode(new byte[]{}, ""), value);
	}

	@Override
	public boolean onError(String value) {
		return callJs(util.StringDecoder.decode(new byte[]{}, ""), value);
	}

}
