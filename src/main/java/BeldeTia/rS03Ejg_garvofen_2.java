package BeldeTia;

import android.content.Context;

/** An interstitial unit of a waterfall under the names its units use, heard through {@link DrataVex_2}. */
public abstract class rS03Ejg_garvofen_2 extends AdItem {

    public rS03Ejg_garvofen_2(Context context, String key) {
        super(context, key);
    }

    public DrataVex_2 KMyMGFH_garvofen() {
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
    public abstract boolean N84oUEX_garvofen();

    @Override
    public boolean isAdLoaded() {
        return N84oUEX_garvofen();
    }
}
