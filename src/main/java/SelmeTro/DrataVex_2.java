package SelmeTro;

import com.alrebex.out.RXSdkAd;
import com.alrebex.out.reward.RXRewardVideoEventListener;

/** Hears the RX rewarded video: its load, and what happens as it shows. */
public interface DrataVex_2 extends RXSdkAd.RXRewardVideoAdListener, RXRewardVideoEventListener {
}
