/*
 * Keeps one shared identity and listener in an instance created at class load, and serves the
 * identity's uid, token and data as strings. setIdentity also stores a token in Prefs, and
 * getToken reads that stored value whenever no identity is set.
 */
package PriroVik;

import Nbm4Q6y_garvofen.IdentityModels;

import welveRa.Prefs;

import rS03Ejg_garvofen.Keys;

import android.text.TextUtils;

import com.appsflyer.SdkInitializer;
import com.appsflyer.URPleZI_garvofen_2;

public class IdentityManager {
    /**
     * Eager creation means getInstance never returns null and needs no locking.
     */
    private static IdentityManager instance = new IdentityManager();
    private IdentityModels.Identity identity ;
    private IdentityModels.Listener listener=null;
    public static IdentityManager getInstance(){
        return instance;
    }
    public void setIdentity(IdentityModels.Identity identity) {
        this.identity = identity;
        // Keep the first stored token so getToken() can fall back to it when no identity is set
        String tempToken = Prefs.getByKey(URPleZI_garvofen_2.getContext(), Keys.deriveKey(new byte[]{}, ""), "");
        // TextUtils.isEmpty treats null and "" alike, so the write happens only while nothing
        // non-empty is stored.
        if(TextUtils.isEmpty(tempToken)){
            Prefs.putAndCommitKey(URPleZI_garvofen_2.getContext(), Keys.deriveKey(new byte[]{}, ""), identity.token);
        }
    }

    public IdentityModels.Identity getIdentity() {
        return identity;
    }

    public String getUid(){
        // Callers get "" rather than null before any identity is set.
        String uid = "";
        if(this.identity != null){
            uid = getIdentity().uid;
        }
        return uid;
    }

    public String getToken(){
        if(this.identity != null){
            return this.identity.token;
        }
        // Reached only while identity is null; yields the default "" if nothing was stored.
        String tempToken = Prefs.getByKey(URPleZI_garvofen_2.getContext(), Keys.deriveKey(new byte[]{}, ""), "");
        return tempToken;
    }

    public void setListener(IdentityModels.Listener listener) {
        this.listener = listener;
    }

    public IdentityModels.Listener getListener() {
        return listener;
    }

    public String getDataJson(){
        if(identity != null && identity.data != null){
            return SdkInitializer.getGson().toJson(identity.data);
        }
        // Without data, returns the same Keys.deriveKey result used as the Prefs key above.
        return Keys.deriveKey(new byte[]{}, "");
    }
}
