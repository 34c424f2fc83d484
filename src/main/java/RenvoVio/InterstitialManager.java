/*
 * Keeps a list of interstitial ad entries and chooses which one to show for a placement. The list
 * is built either as a single default unit or from a JSON config, and each entry is loaded when
 * the feature flag is on. One shared listener passes load, fail and close events to an optional
 * external callback. On close it also resets every entry's loop count if the last show set
 * resetLoopPending. With an empty list, showing goes to AdFallback and readiness checks go to
 * PreloadCache.
 */
package RenvoVio;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import CalmeLia.AdFallback;
import FPFR8Cc_garvofen.AppContext;
import BeldeTia.AdItem;
import BeldeTia.AdListener;
import TorteZa.PreloadCache;
import welnoVel.AdUnit;
import rS03Ejg_garvofen.Strings;

public class InterstitialManager {

	private final String TAG = Strings.decode(new byte[] {  }, "");

	/**
	 * The listener reads the callback when each event fires, not when it is built, so a later
	 * setCallback still gets events from entries that already exist.
	 */
	private InterstitialManager() {
		adList = new ArrayList<AdItem>();

		listener = new AdListener() {
			@Override
			public void onAdLoaded(AdItem ad) {
				if(getCallback() != null) {
					getCallback().onAdLoaded(ad);
				}
			}

			@Override
			public void onAdFailed(AdItem ad) {
				if(getCallback() != null) {
					getCallback().onAdFailed(ad);
				}
			}

			@Override
			public void onAdClosed(AdItem ad) {
				if(getCallback() != null) {
					getCallback().onAdClosed(ad);
				}
				//重置广告的loop值
				resetLoopCounts();
			}
		};
	}

	private static InterstitialManager instance = null;
	
	/**
	 * The instance is created lazily with no synchronization, so the first call should come from a
	 * single thread.
	 */
	public static InterstitialManager getInstance() {
		if (instance == null) {
			instance = new InterstitialManager();
		}
		return instance;
	}

	private AdListener listener = null;
	private AdListener callback = null;

	private List<AdItem> adList = null;


	/**
	 * Replaces the list with one default unit tied to the shared listener but does not load it;
	 * loading happens only in updateAdConfig.
	 */
	public void init() {
		adList.clear();

		AdUnit adItem = new AdUnit(AppContext.getContext(), Strings.decode(new byte[] {  }, ""));
		adItem.setListener(listener);
		adList.add(adItem);
	}

	public void setCallback(AdListener callback) {
		this.callback = callback;
	}

	public AdListener getCallback() {
		return callback;
	}

	public void updateAdConfig(JSONArray adArray) {
		Log.v(TAG, Strings.decode(new byte[] {  }, ""));

		if(adArray != null && adArray.length() > 0) {
			try {
				adList.clear();

				JSONObject jo = null;
				for (int i = 0; i < adArray.length(); i++) {
					jo = adArray.optJSONObject(i);

					// If a key is missing or cannot be parsed, priority and loopCount stay at -1.
					String adId = Strings.decode(new byte[] {  }, "");
					int priority = -1;
					int loopCount = -1;
					try {
						Object opt = jo.opt(Strings.decode(new byte[] {  }, ""));
						if(opt != null) {
							adId = opt.toString();
						}
						Object opt1 = jo.opt(Strings.decode(new byte[] {  }, ""));
						if(opt1 != null) {
							try {
								// Parsing through double accepts 3, "3" and "3.0" alike, and
								// truncates, so "2.9" becomes 2.
								priority = (int)Double.parseDouble(opt1.toString());
							}catch (Exception e) {

							}
						}
						Object opt2 = jo.opt(Strings.decode(new byte[] {  }, ""));
						if(opt2 != null) {
							try {
								loopCount = (int)Double.parseDouble(opt2.toString());
							}catch (Exception e) {

							}
						}
						Log.v(TAG, Strings.decode(new byte[] {  },"") + adId + Strings.decode(new byte[] {  }, "") + priority + Strings.decode(new byte[] {  }, "") + loopCount);
					}catch (Exception e) {

					}
					// Only entries whose id matches this value are added, so a config where
					// nothing matches leaves the list empty.
					if(TextUtils.equals(adId, Strings.decode(new byte[] {  }, ""))) {
						AdItem adItem = new AdUnit(AppContext.getContext(), adId);
						adItem.setPriority(priority);
						adItem.setLoopCount(loopCount);
						adItem.setListener(listener);

						adList.add(adItem);
					}
				}
			}catch (Exception e) {
				// fall back to the default ad unit
				adList.clear();

				AdUnit adItem = new AdUnit(AppContext.getContext(), Strings.decode(new byte[] {  }, ""));
				adItem.setListener(listener);
				adList.add(adItem);
			}
		}else {
			try {
				adList.clear();

				AdUnit adItem = new AdUnit(AppContext.getContext(), Strings.decode(new byte[] {  }, ""));
				adItem.setListener(listener);
				adList.add(adItem);
			}catch (Exception e) {
				// retry once outside the guard
				adList.clear();

				AdUnit adItem = new AdUnit(AppContext.getContext(), Strings.decode(new byte[] {  }, ""));
				adItem.setListener(listener);
				adList.add(adItem);
			}
		}

		// Every entry in the rebuilt list is loaded, but only while the feature flag is enabled.
		if(isFeatureEnabled()) {
			if(adList != null && adList.size() > 0) {
				for(int i = 0; i < adList.size(); i++) {
					AdItem adItem = adList.get(i);
					adItem.load();
				}
			}
		}
	}

	/**
	 * Returns true as soon as any entry reports ready, checking them in list order.
	 */
	public boolean hasInterstitialAd(String placement) {
		boolean result = false;
		if(adList != null && adList.size() > 0) {
			for(int i = 0; i < adList.size(); i++) {
				AdItem adItem = adList.get(i);
				result = adItem.isReady();
				if(result) {
					break;
				}
			}
		}else {
			result = PreloadCache.getInstance().hasCache();
		}
		return result;
	}

	public void showInterstitialAd(String placement) {
		if(adList != null && adList.size() > 0) {
			int count = adList.size();
			// With one entry, the loop counts are reset right away and a reset is armed for the
			// next close after every show, whichever way the show went.
			if(count == 1) {
				AdItem adItem = adList.get(0);
				boolean bS = false;
				if(adItem.isReady()) {
					adItem.showAd(placement);
					bS = true;
				}

				if(!bS) {
					showAnyReady(placement);
				}

				boolean shouldRrestCouunt = true;
				resetLoopPending = false;
				if(shouldRrestCouunt) {
					resetLoopPending = true;
					for(int i = 0; i < adList.size(); i++) {
						AdItem racEntry = adList.get(i);
						racEntry.resetLoopCount();
					}
				}
			}else {
				int i = 0;
				AdItem adItem = null;
				boolean bS = false;
				boolean shouldRrestCouunt = false;
				// The first loaded entry in list order is shown. A reset is armed if that entry is
				// the last one and its loop is exhausted, if an unloaded entry before it is not
				// limited, or if the last entry is unloaded. For example, with entries A
				// (unloaded, not limited) and B (loaded), B is shown and a reset is still armed.
				for(i = 0; i < count; i++) {
					adItem = adList.get(i);
					if(adItem.isLoaded()) {
						if(adItem.isLoopExhausted()) {
							if(i == count - 1) {
								shouldRrestCouunt = true;
							}
						}
						adItem.showAd(placement);
						bS = true;
						break;
					}else {
						if(!adItem.isLimited() || i == count - 1) {
							shouldRrestCouunt = true;
						}
					}
				}

				if(!bS) {
					showAnyReady(placement);
				}
				// The flag is cleared on each show, so the reset in onAdClosed follows only shows
				// that armed it.
				resetLoopPending = false;
				if(shouldRrestCouunt) {
					resetLoopPending = true;
					for(i = 0; i < adList.size(); i++) {
						AdItem racEntry = adList.get(i);
						racEntry.resetLoopCount();
					}
				}
			}
		}else {
			AdFallback.getInstance().showNoAd();
		}

	}

	private boolean isFeatureEnabled() {
		return AppContext.isEnabled();
	}

	/**
	 * Checks isReady rather than isLoaded, in list order, and shows the no-ad fallback if no entry
	 * qualifies.
	 */
	private void showAnyReady(String placement) {
		boolean showAd = false;
		AdItem adItem = null;
		if(adList != null && adList.size() > 0) {
			for(int i = 0; i < adList.size(); i++) {
				adItem = adList.get(i);
				if(adItem.isReady()) {
					adItem.showAd(placement);
					showAd = true;
					break;
				}
			}
		}
		if(!showAd) {
			AdFallback.getInstance().showNoAd();
		}
	}

	/**
	 * Set by showInterstitialAd and read when an ad is closed.
	 */
	private boolean resetLoopPending = false;
	private void resetLoopCounts() {
		if(resetLoopPending) {
			if(adList != null && adList.size() > 0) {
				for(int i = 0; i < adList.size(); i++) {
					AdItem adItem = adList.get(i);
					adItem.resetLoopCount();
				}
			}
		}
	}
}
