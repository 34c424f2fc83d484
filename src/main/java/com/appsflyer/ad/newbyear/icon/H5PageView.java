/*
 * Builds a vertical ad page from AdData: a coloured header with a close button and title, and a
 * WebView below it that loads adData.url. When adData.type matches one value, the header also gets
 * a progress bar, a countdown label and a clickable area. A CountDownTimer fills the bar and sets
 * rewardGranted when it finishes. Reward, rewarded-click and close events go to a single
 * H5PageListener, which its controller sets and clears.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.android.game.R;

import decoder.StringDecoder;

public class H5PageView extends LinearLayout {


    private TextView countdownText;
    private ProgressBar progressBar;
    private WebView webView;

    private AdData adData;

    private CountDownTimer countDownTimer;
    private boolean rewardGranted = false;

    /**
     * This constructor builds no child views and leaves adData null, so restart on such an
     * instance would fail at adData.duration.
     */
    public H5PageView(Context context) {
        super(context);
    }

    public H5PageView(Context context, AdData adData) {
        super(context);
        this.adData = adData;
        init(context);
    }

    /**
     * buildLayout must run before the WebView is added: it reads adData.type, and the LinearLayout
     * stacks children in the order they are added. Because of that order, the fixed-height header
     * sits on top and the MATCH_PARENT WebView fills the rest of the height.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        this.buildLayout(context);
        LayoutParams lp = new LayoutParams(-1, -1);
        webView = new WebView(context);
        addView(webView, lp);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Any exception while building or starting the intent is caught, and the URL then
                // falls through to the default handling.
                try {
                    String url = request.getUrl().toString();
                    // URLs with one of these prefixes are handed to an external app
                    if (!TextUtils.isEmpty(url) && (url.startsWith(StringDecoder.decode(new byte[]{}, "")) || url.startsWith(StringDecoder.decode(new byte[]{}, "")) || url.startsWith(StringDecoder.decode(new byte[]{}, "")))) {
                        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                        // Returning true tells the WebView that this URL has been handled, so it
                        // does not load the URL itself.
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.loadUrl(adData.url);
        webView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Back first moves back through the WebView history. Only when there is
                    // nothing to go back to does it close the page.
                    if (i == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    } else if (i == KeyEvent.KEYCODE_BACK) {
                        onClose();
                    }
                }
                // Returning false after onClose lets the back event keep going to the other key
                // handlers.
                return false;
            }
        });
    }


    private void buildLayout(Context context) {
        // The header is 153 dp tall when there is room for the progress row and 63 dp otherwise.
        // dp converts these values to pixels.
        int height = 0;
        if (TextUtils.equals(adData.type, StringDecoder.decode(new byte[]{}, ""))) {
            height = dp(context, 153);
        } else {
            height = dp(context, 63);
        }
        LayoutParams layoutParams = new LayoutParams(-1, height);
        RelativeLayout topLayout = new RelativeLayout(context);
        topLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, "")));
        addView(topLayout, layoutParams);


        RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 10 is ALIGN_PARENT_TOP and rule 9 is ALIGN_PARENT_LEFT; -1 is RelativeLayout.TRUE.
        // Together they pin the close icon to the top-left corner.
        closeLayoutParams.addRule(10, -1);
        closeLayoutParams.addRule(9, -1);
        closeLayoutParams.leftMargin = dp(context, 10);
        closeLayoutParams.topMargin = dp(context, 10);
        ImageView closeImage = new ImageView(context);
        closeImage.setImageResource(R.drawable.newdominotop1);
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
        topLayout.addView(closeImage, closeLayoutParams);


        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 14 is CENTER_HORIZONTAL. A rule added without an anchor defaults to TRUE.
        titleLayoutParams.addRule(14);
        titleLayoutParams.topMargin = dp(context, 15);
        TextView titleText = new TextView(context);
        titleText.setText(StringDecoder.decode(new byte[]{}, ""));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // -1 is the colour int 0xFFFFFFFF, which is opaque white.
        titleText.setTextColor(-1);
        titleText.setGravity(Gravity.CENTER);
        topLayout.addView(titleText, titleLayoutParams);

        // Reward pages get a progress bar that fills up while the countdown runs
        if (TextUtils.equals(adData.type, StringDecoder.decode(new byte[]{}, ""))) {
            RelativeLayout.LayoutParams progressBarLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
            progressBarLayoutParams.topMargin = dp(context, 60);
            ConstraintLayout constraintLayout = new ConstraintLayout(context);
            topLayout.addView(constraintLayout, progressBarLayoutParams);
            // Taps here only count once the countdown has finished, and restart turns them off
            // again.
            constraintLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (rewardGranted) {
                        onRewardedClick();
                    }
                }
            });

            ConstraintLayout.LayoutParams iconLayoutParams = new ConstraintLayout.LayoutParams(-2, -2);
            iconLayoutParams.topToTop = 0;
            iconLayoutParams.rightToRight = 0;
            iconLayoutParams.rightMargin = dp(context, 10);
            ImageView iconImage = new ImageView(context);
            iconImage.setId(View.generateViewId());
            iconImage.setImageResource(R.drawable.newdominotop3);
            constraintLayout.addView(iconImage, iconLayoutParams);

            // A width of 0 with both left and right constraints stretches the bar between the
            // parent's left edge and the icon's left edge.
            ConstraintLayout.LayoutParams progressLayoutParams = new ConstraintLayout.LayoutParams(0, dp(context, 15));
            progressLayoutParams.leftMargin = dp(context, 40);
            progressLayoutParams.rightMargin = dp(context, 10);
            progressLayoutParams.topToTop = iconImage.getId();
            progressLayoutParams.bottomToBottom = iconImage.getId();
            progressLayoutParams.rightToLeft = iconImage.getId();
            progressLayoutParams.leftToLeft = 0;
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setId(View.generateViewId());
            // The bar measures milliseconds. With duration 15, the maximum is 15000. For zero or
            // negative durations the bar keeps its default maximum and no timer runs.
            if (adData.duration > 0) {
                progressBar.setMax((int) (adData.duration * 1000));
            }
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.newdominoprogress1, null));
            constraintLayout.addView(progressBar, progressLayoutParams);

            ConstraintLayout.LayoutParams countLayoutParams = new ConstraintLayout.LayoutParams(-2, -2);
            countLayoutParams.leftToLeft = progressBar.getId();
            countLayoutParams.rightToRight = progressBar.getId();
            countLayoutParams.topToBottom = progressBar.getId();
            countLayoutParams.topMargin = dp(context, 10);
            countdownText = new TextView(context);
            countdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            countdownText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            countdownText.setTextColor(-1);
            countdownText.setText(StringDecoder.decode(new byte[]{}, "") + adData.duration + StringDecoder.decode(new byte[]{}, ""));
            constraintLayout.addView(countdownText, countLayoutParams);
            // The timer starts while the view is still being built. If the controller never calls
            // show, the countdown still runs from construction.
            startTimer();
        }

    }

    /**
     * Rounds to the nearest pixel. For example, with density 2.75, 153 dp gives 420.75 + 0.5 =
     * 421.25, which becomes 421.
     */
    private int dp(Context context, int i) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (i * scale + 0.5f);
    }

    /**
     * Resets the reward flag and label and starts a fresh countdown. This works for any type with
     * a positive duration, so the null checks cover the bar and label that exist only on the
     * progress layout.
     */
    public void restart() {
        rewardGranted = false;
        cancelTimer();
        if (countdownText != null) {
            countdownText.setText(StringDecoder.decode(new byte[]{}, "") + adData.duration + StringDecoder.decode(new byte[]{}, ""));
        }
        startTimer();
    }

    private void startTimer() {
        if (adData.duration > 0) {
            // The timer ticks every 50 ms over duration seconds.
            countDownTimer = new CountDownTimer(adData.duration * 1000, 50) {
                @Override
                public void onTick(long timeRemaining) {
                    // Progress is the elapsed time in milliseconds. With duration 15 and 9000 ms
                    // remaining, the bar is set to 6000 out of 15000.
                    int pro = (int) (adData.duration * 1000 - timeRemaining);
                    if (progressBar != null) {
                        progressBar.setProgress(pro);
                    }
                }

                @Override
                public void onFinish() {
                    if (countdownText != null) {
                        countdownText.setText(StringDecoder.decode(new byte[]{}, ""));
                    }
                    if (progressBar != null) {
                        // The last tick can come up to 50 ms before the end, so the bar is forced
                        // to full here.
                        progressBar.setProgress(progressBar.getMax());
                    }
                    rewardGranted = true;
                    onReward();
                }
            }.start();
        }
    }

    /**
     * This field is package-private so the controller can clear it on removal; after that, events
     * from this view go nowhere.
     */
    H5PageListener listener;

    public void setH5Listener(H5PageListener h5Listener) {
        this.listener = h5Listener;
    }

    private void onReward() {
        if (listener != null) {
            listener.onReward();
        }
    }

    private void onClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    private void onRewardedClick() {
        if (listener != null) {
            listener.onRewardedClick();
        }
    }

    public interface H5PageListener {
        void onRewardedClick();

        void onClose();

        void onReward();
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Setting the field to null lets repeated cancels and the restart that follows work
            // without errors.
            countDownTimer = null;
        }
    }
}
