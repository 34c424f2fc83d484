/*
 * Wraps the OkSpin ad SDK in one shared object that loads, shows and removes icon views and opens
 * interactive ads for named placements. A host calls init(Application, appId) first: it starts the
 * SDK, registers one SDK listener, and sets the initialized flag only when the SDK reports
 * success. Until then, loadIcon and showIconView return without doing anything. Each SDK event is
 * routed to one of two DrataVex_2 callbacks, depending on whether its placement was registered
 * through setPlacement or addPlacements. Icon views live in one transparent full-screen
 * FrameLayout in the Activity passed to init(Activity), cached per placement. Clicks, interactive
 * opens and GSpace opens are also reported to AdTracker through logAd.
 */
package TorteZa;

import analytics.AdTracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.spin.ok.gp.OkSpin;
import com.spin.ok.gp.utils.Error;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Every method works on instance state: the flags, the placement set, the listeners and the view
 * cache. So all calls should go through the single object returned by getInstance.
 */
public class SpinManager {
  /**
   * Log tag used by every Log.v and logV call in this class.
   */
  private static String TAG = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
  /**
   * Created on the first getInstance call and reused after that.
   */
  private static SpinManager instance = null;
  /**
   * Stays false until init(Application, appId) passes the app-id check, so logV prints nothing
   * before then.
   */
  private boolean debug = false;

  private SpinManager() {
  }

  /**
   * The null check and the assignment have no lock, so creation assumes calls come from one
   * thread.
   */
  public static SpinManager getInstance() {
    if (instance == null) {
      instance = new SpinManager();
    }

    return instance;
  }

  /**
   * Verbose log, only printed when the app is debuggable
   * @param tag log tag
   * @param message message to print
   */
  private void logV(String tag, String message) {
    if (debug)
      Log.v(tag, message);
  }

  /**
   * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10 dp at density
   * 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
   */
  private int dip2px(Context context, float dpValue) {
    float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
  }

  private boolean isDebuggable(Context context) {
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  /**
   * Returns true only when an active network exists, is available, and some network is connected.
   * Any exception is printed and gives false.
   */
  private static boolean isNetworkAvailable(Context context) {
    try {
      ConnectivityManager connectivity = (ConnectivityManager) context
        .getSystemService(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
      if (connectivity == null) {
        return false;
      } else {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null) {
          return false;
        }

        if (!info.isAvailable())
          return false;

        // From Lollipop on, each network is checked and VPN networks are skipped. So a connected
        // VPN alone does not count; another network must be in the CONNECTED state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          Network[] networks = connectivity.getAllNetworks();
          for (Network n : networks) {
            NetworkInfo netInfo = connectivity.getNetworkInfo(n);
            if (netInfo != null && netInfo.getType() != ConnectivityManager.TYPE_VPN && netInfo.getState().equals(NetworkInfo.State.CONNECTED))
              return true;
          }
        } else {
          // Before Lollipop, any entry that reports isConnected is enough, with no VPN filter.
          NetworkInfo[] info1 = connectivity.getAllNetworkInfo();
          if (info1 == null) {
            return false;
          }
          for (int i = 0; i < info1.length; ++i) {
            if (info1[i].isConnected()) {
              return true;
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Set only by init(Activity). When it is null, showIconView returns before touching the
   * container.
   */
  private Activity mActivity = null;

  private Activity getActivity() {
    return mActivity;
  }

  /**
   * 尝试获取 UID 并设置给 SDK
   * 获取可用 UID 后设置给 SDK 并标记为已经设置，只会设置一次
   */
  private boolean userIdSet = false;

  /**
   * May run many times, but setUserId happens at most once. An empty uid leaves userIdSet false,
   * so later calls from init, loadIcon, showIconView and isInteractiveReady try again.
   */
  private void applyUserId() {
    if (userIdSet)
      return;
    String uid = AdTracker.getUid();
    if (!TextUtils.isEmpty(uid)) {
      OkSpin.setUserId(uid);
      userIdSet = true;
    }
  }

  /**
   * Becomes true only inside the onInitSuccess callback, not when init returns. Calls to loadIcon
   * or showIconView made before that callback are dropped.
   */
  private boolean initialized = false;

  /**
   * Initializes OkSpin with the given app id
   *
   * @param application Application
   * @param appId       OkSpin app id
   */
  public void init(Application application, String appId) {
    // An empty app id, or one equal to the DrataVex string, is logged and rejected before any SDK
    // call. In that case debug is not updated either.
    if (TextUtils.isEmpty(appId) || TextUtils.equals(appId, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""))) {
      Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
      return;
    }
    debug = isDebuggable(application);
    // 检查当前SDK是否已经初始化，如果没有初始化才进行初始化操作
    if (!OkSpin.isInit()) {
      // If the SDK already reports it is initialized, no SDK listener is installed here and this
      // instance's initialized flag is left unchanged.
      OkSpin.initSDK(appId);

      OkSpin.setListener(new OkSpin.SpinListener() {
        @Override
        public void onInitSuccess() {
          Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
          // The flag is set before the host callback runs, so the callback can call loadIcon or
          // showIconView right away.
          initialized = true;
          if (listener != null) {
            listener.onInitSuccess();
          }
        }

        @Override
        public void onInitFailed(Error error) {
          Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + error.getMsg());
          if (listener != null) {
            listener.onInitFailed(error);
          }
        }

        @Override
        public void onIconReady(String placementId) {
          Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + placementId);
          // isUnknownPlacement is true for placements that were never added. Those events go to
          // the listener field, while placements added by setPlacement or addPlacements go to
          // defaultListener. The same split repeats in the callbacks below.
          if (isUnknownPlacement(placementId)) {
            if (listener != null) {
              listener.onIconReady(placementId);
            }
          } else {
            if (defaultListener != null) {
              defaultListener.onIconReady(placementId);
            }
          }
        }

        @Override
        public void onIconLoadFailed(String placementId, Error error) {
          Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + error.getMsg() + placementId);
          if (isUnknownPlacement(placementId)) {
            if (listener != null) {
              listener.onIconLoadFailed(placementId, error);
            }
          } else {
            if (defaultListener != null) {
              defaultListener.onIconLoadFailed(placementId, error);
            }
          }
        }

        @Override
        public void onIconShowFailed(String placementId, Error error) {
          Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + error.getMsg() + placementId);
          if (isUnknownPlacement(placementId)) {
            if (listener != null) {
              listener.onIconShowFailed(placementId, error);
            }
          } else {
            if (defaultListener != null) {
              defaultListener.onIconShowFailed(placementId, error);
            }
          }
        }

        @Override
        public void onIconClick(String placementId) {
          Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
          rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
          String adType;
          // adType follows the same registered/unregistered split as the callback routing, so the
          // logged format tells the two groups apart.
          if (isUnknownPlacement(placementId)) {
            adType = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
            if (listener != null) {
              listener.onIconClick(placementId);
            }
          } else {
            adType = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
            if (defaultListener != null) {
              defaultListener.onIconClick(placementId);
            }
          }
          // Reports the click with price 0 and empty source and creative ids. The placement id is
          // passed both as the placement and as the final ad id.
          logAd(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), adType, placementId,
                  rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                  0, "", "", rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), placementId);
        }

        @Override
        public void onInteractiveOpen(String placementId) {
          logV(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
          rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
          String adType;
          if (isUnknownPlacement(placementId)) {
            adType = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
            if (listener != null) {
              listener.onInteractiveOpen(placementId);
            }
          } else {
            adType = rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "");
            if (defaultListener != null) {
              defaultListener.onInteractiveOpen(placementId);
            }
          }
          logAd(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), adType, placementId,
                  rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                  0, "", "", rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), placementId);
        }

        @Override
        public void onInteractiveOpenFailed(String placementId, Error error) {
          logV(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
          if (isUnknownPlacement(placementId)) {
            if (listener != null) {
              listener.onInteractiveOpenFailed(placementId, error);
            }
          } else {
            if (defaultListener != null) {
              defaultListener.onInteractiveOpenFailed(placementId, error);
            }
          }
        }

        @Override
        public void onInteractiveClose(String placementId) {
          if (isUnknownPlacement(placementId)) {
            if (listener != null) {
              listener.onInteractiveClose(placementId);
            }
          } else {
            if (defaultListener != null) {
              defaultListener.onInteractiveClose(placementId);
            }
          }
        }

        @Override
        public void onUserInteraction(String placementId, String s) {

        }

        @Override
        public void onOfferWallOpen(String placementId) {

        }

        @Override
        public void onOfferWallClose(String placementId) {

        }

        @Override
        public void onOfferWallOpenFailed(String placementId, Error error) {

        }

        @Override
        public void onGSpaceOpen(String placementId) {
          // Unlike the other callbacks, this one ignores the placement split and always goes to
          // the listener field, as an icon-ready event.
          if (listener != null) {
            listener.onIconReady(placementId);
          }
          logAd(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), placementId,
                  rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""),
                  0, "", "", rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), placementId);
        }

        @Override
        public void onGSpaceOpenFailed(String placementId, Error error) {

        }

        @Override
        public void onGSpaceClose(String placementId) {

        }
      });
    }

    // Runs even when the SDK was already initialized, so a uid that becomes available between init
    // calls still gets applied.
    applyUserId();
  }

  /**
   * Sets the activity that hosts the icon views
   *
   * @param activity activity
   */
  public void init(Activity activity) {
    // Switching to a different Activity drops the cached container and icon views, so the next
    // showIconView builds them again in the new Activity. Views already added to the old Activity
    // are not detached here.
    if (activity != mActivity) {
      container = null;
      iconViews.clear();
    }
    mActivity = activity;
  }

  /**
   * Existing ad placement uniquely identifies.
   *
   * @param placement ad placement uniquely identifies
   */
  private String placement = "";
  private Set<String> placements = new HashSet<>();

  public SpinManager setPlacement(String placement) {
    Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + placement);
    // Empty values and the DrataVex sentinel are ignored and leave the current placement
    // unchanged. The method still returns this so calls can be chained.
    if (TextUtils.isEmpty(placement) || TextUtils.equals(rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""), placement)) {
      return this;
    }
    // The value becomes the target of checkInteractiveReady and openCurrentInteractive, and joins
    // the registered set used for callback routing.
    this.placement = placement;
    placements.add(placement);
    return this;
  }

  /**
   * Only extends the registered set and does not change the current placement. Null or empty input
   * is a no-op.
   */
  public void addPlacements(Set<String> placements) {
    if (placements == null || placements.isEmpty())
      return;
    this.placements.addAll(placements);
  }

  /**
   * Keyed by placement; adding the same placement again replaces the earlier callback.
   */
  private Map<String, DrataVex_2> listeners = new HashMap<>();

  private void addListener(String placement, DrataVex_2 listener) {
    listeners.put(placement, listener);
  }

  /**
   * Receives SDK events for placements in the registered set.
   */
  private DrataVex_2 defaultListener = null;

  public void setDefaultListener(DrataVex_2 listener) {
    defaultListener = listener;
  }

  /**
   * Receives SDK events for placements outside the registered set, plus init results and GSpace
   * opens.
   */
  private DrataVex_2 listener = null;

  public void setListener(DrataVex_2 listener) {
    this.listener = listener;
  }

  /**
   * Load the icon of this placement once the SDK is initialized
   *
   * @param placement ad placement uniquely identifies
   */
  public void loadIcon(String placement) {
    if (!initialized) {
      return;
    }
    Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + placement);
    applyUserId();
    OkSpin.loadIcon(placement);
  }

  /**
   * 检测该广告位是否填充
   *
   * @param placement ad placement uniquely identifies
   * @return 是否填充
   */

  public boolean isIconReady(String placement) {
    // Asks the SDK directly, with no check of the initialized flag.
    boolean ready = OkSpin.isIconReady(placement);
    Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + placement + " " + ready);
    return ready;
  }

  /**
   * Show OkSpin Icon View
   *
   * @param placement existing ad placement uniquely identifies
   * @param width     icon view width
   * @param height    icon view height
   * @param x         x pos
   * @param y         y pos
   */
  private FrameLayout container = null;

  /**
   * Caches the view returned by OkSpin.showIcon per placement, so a repeated show reuses it
   * instead of asking the SDK again.
   */
  private Map<String, View> iconViews = new HashMap<>();

  public void showIconView(String placement, int width, int height, int x, int y) {
    if (!initialized) {
      return;
    }
    applyUserId();
    Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + placement + " " + width + " " + height + " " + x + " " + y);

    try {
      if (getActivity() == null) {
        // 未设置Activity，也就是没有执行 init(Activity)
        return;
      }
      // The container is created once per Activity, fills the content area with a transparent
      // background, and holds every icon view.
      if (container == null) {
        container = new FrameLayout(getActivity());
        container.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mActivity.addContentView(container, lp);
      }

      View iconView = iconViews.get(placement);

      // A null result from the SDK is not cached, so the next call asks again.
      if (iconView == null) {
        iconView = OkSpin.showIcon(placement);
        if (iconView != null)
          iconViews.put(placement, iconView);
      }

      if (iconView != null) {
        // An icon that is already attached is only moved. The width and height of later calls are
        // ignored, because layout params are set only on the first add.
        if (iconView.getParent() != null) {
          iconView.setX(x);
          iconView.setY(y);
        } else {
          // For example, showIconView(p, 120, 120, 30, 400) adds a 120x120 view whose top-left
          // corner sits at (30, 400) inside the container. The values are passed as given, without
          // dip2px conversion.
          FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
          iconView.setX(x);
          iconView.setY(y);
          container.addView(iconView, lp);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Remove OkSpin Icon View
   *
   * @param placement ad placement uniquely identifies
   */
  public void removeIconView(String placement) {
    Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + placement);
    try {
      // The entry is removed from the cache even when the view is not attached. The view is
      // detached from whatever parent it has, not only from the container.
      View iconView = iconViews.remove(placement);
      if (iconView != null && iconView.getParent() != null) {
        ViewGroup parent = (ViewGroup) iconView.getParent();
        parent.removeView(iconView);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Tries to apply the user id before querying, unlike checkInteractiveReady.
   */
  public boolean isInteractiveReady(String placement) {
    applyUserId();
    return OkSpin.isInteractiveReady(placement);
  }

  /**
   * 打开该广告位的互动广告，并尝试打开 GSpace
   *
   * @param placement ad placement uniquely identifies
   */
  public void openInteractive(String placement) {
    // The two SDK calls use separate try blocks, so an exception from openInteractive does not
    // stop openGSpace from being attempted.
    try {
      OkSpin.openInteractive(placement);
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      OkSpin.openGSpace(placement);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Check whether the current placement is ready
   * set placement with `setPlacement(placement)` first
   *
   * @return true, ready
   */
  public boolean checkInteractiveReady() {
    try {
      // Uses the current placement field, which stays "" until setPlacement accepts a value.
      boolean ready = OkSpin.isInteractiveReady(placement);
      Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + placement + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + ready);
      return ready;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Open the interactive ad of the current placement
   * set placement with `setPlacement(placement)` first
   */
  public void openCurrentInteractive() {
    try {
      Log.v(TAG, rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, "") + placement + rS03Ejg_garvofen.rS03Ejg_garvofen_2.DrataVex(new byte[]{}, ""));
      OkSpin.openInteractive(placement);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Forwards all ten arguments to AdTracker.logAd in the same order.
   */
  private void logAd(String type, String format, String plm, String reqId, String reqName, double price, String sourceId, String creativeId, String ritId, String adid) {
    AdTracker.logAd(type, format, plm, reqId, reqName, price, sourceId, creativeId, ritId, adid);
  }

  /**
   * True when the placement is not in the registered set. The name reads as the opposite of how
   * the callbacks use it to pick a listener.
   */
  private boolean isUnknownPlacement(String placement) {
    return !placements.contains(placement);
  }
}
