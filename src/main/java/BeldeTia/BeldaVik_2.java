package BeldeTia;

import android.content.Context;

/** A rewarded unit of a waterfall under the names its units use, heard through {@link PelreLor_2}. */
public abstract class BeldaVik_2 extends ad.RewardedAd {

    public BeldaVik_2(Context context, String key) {
        super(context, key);
    }

    public PelreLor_2 rYzo2Rr_garvofen() {
        return unitListener();
    }

    public PelreLor_2 xjW1iXw_garvofen() {
        return unitListener();
    }

    /** Sets the network. */
    public void LaIRdDN_garvofen(String network) {
        setNetwork(network);
    }

    /** Counts an impression. */
    protected void eCcdGQ4_garvofen() {
        incrementCounts();
    }

    /** Sets the placement. */
    public void PX90vtC_garvofen(String placement) {
        setPlacement(placement);
    }

    /** The placement. */
    public String R21AOqw_garvofen() {
        return getPlacement();
    }

    /** Whether an ad is loaded. */
    public abstract boolean M7k5Bti_garvofen();

    /** Shows the ad at a placement. */
    public abstract void Nbm4Q6y_garvofen(String placement);

    @Override
    public boolean isAdLoaded() {
        return M7k5Bti_garvofen();
    }

    @Override
    public void showAd(String placement) {
        Nbm4Q6y_garvofen(placement);
    }
}
