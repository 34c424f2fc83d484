/*
 * Draws a clickable-size ad tile: an image loaded with Glide from adData.imageUrl, plus an
 * optional one-line black title on top of it. The image is centred according to whether the width
 * or height given by the caller is larger. For a tall tile, the title is raised so that it sits on
 * the bottom edge of the square image area. If adData is null, nothing is drawn.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import decoder.StringDecoder;

public class Icon extends RelativeLayout {

    private AdData adData;
    /**
     * These are the sizes passed in by the caller, not measured ones. Only their comparison and
     * difference are used, for centring and the title margin.
     */
    private int width;
    private int height;

    public Icon(Context context) {
        super(context);

    }

    public Icon(Context context, AdData adData, int width, int height) {
        super(context);
        this.adData = adData;
        this.width = width;
        this.height = height;
        buildViews(context);
    }

    private void buildViews(Context context) {
        if (adData != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            if (width > height) {
                layoutParams.addRule(CENTER_HORIZONTAL);
            } else if (width < height) {
                layoutParams.addRule(CENTER_VERTICAL);
            } else {
                layoutParams.addRule(CENTER_IN_PARENT);
            }
            ImageView icon = new ImageView(context);
            icon.setId(generateViewId());
            // When the URL is empty, no image load is started and the view stays blank, but it is
            // still added so the title can anchor to it.
            if (!TextUtils.isEmpty(adData.imageUrl)) {
                Glide.with(context).load(adData.imageUrl)
                        .into(icon);
            }
            addView(icon, layoutParams);
            if (!TextUtils.isEmpty(adData.title)) {
                RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
                titleLayoutParams.addRule(ALIGN_BOTTOM, icon.getId());
                titleLayoutParams.addRule(CENTER_HORIZONTAL);
                // Keep the title on the image when it is letterboxed vertically
                if (width < height) {
                    // Example: width 200 and height 300 give (300 - 200) / 2 = 50, which moves the
                    // title up by 50 px from the bottom of the tile.
                    titleLayoutParams.bottomMargin = (height - width) / 2;
                }
                TextView titleTv = new TextView(context);
                titleTv.setSingleLine(true);
                // TextUtils.TruncateAt.valueOf needs the decoded text to match an enum constant
                // name exactly. Otherwise it throws IllegalArgumentException, and the title is
                // never added.
                titleTv.setEllipsize(TextUtils.TruncateAt.valueOf(StringDecoder.decode(new byte[]{}, "")));
                titleTv.setTextColor(Color.BLACK);
                titleTv.setText(adData.title);
                addView(titleTv, titleLayoutParams);
            }
        }
    }
}
