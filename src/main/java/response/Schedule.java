/*
 * Models a schedule response whose Body holds one Slot with a list of Choice options. Slot.merge
 * folds a remote slot into the local one and takes only the remote values that differ from their
 * unset markers; it can also take the enabled flag from raw JSON. Choice checks its validity
 * against ServerTimeSync's server time. It compares by id alone, which makes it usable in sets and
 * in list lookups.
 */
package response;

import android.text.TextUtils;

import base.BaseModel;
import VellaZa.ServerTimeSync;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Schedule extends BaseModel<Schedule.Body> {
    public class Body {
        
        @SerializedName("")
        public Slot slot;
    
        
    }
    
    public class Slot {
        
        @SerializedName("")
        public List<Choice> options;
    
        /**
         * Integer.MIN_VALUE marks an unset priority, and merge skips remote priorities equal to
         * it.
         */
        @SerializedName("")
        public int priority = Integer.MIN_VALUE;
    
        @SerializedName("")
        public float weight = 0.0f;
        
        @SerializedName("")
        public boolean enabled;
    
        @SerializedName("")
        public String title;
        
        /**
         * A negative limit counts as unset, and merge copies only remote limits of 0.0f or more.
         */
        @SerializedName("")
        public float limit = -1.0f;
        
        
        /**
         * Overwrites fields in place and only reads from remote. Example: a local priority of 5
         * and weight of 2.0, merged with a remote priority of Integer.MIN_VALUE and weight of 0.5,
         * keeps priority 5 and sets weight to 0.5.
         */
        public void merge(Slot remote, JSONObject json) {
            
            List<Choice> remoteOptions = remote.options;
            if (remoteOptions != null) {
                options = remoteOptions;
            }
            if (remote.priority != Integer.MIN_VALUE) {
                priority = remote.priority;
            }
            if (remote.weight != 0.0f) {
                weight = remote.weight;
            }
            
            // When JSON is given, its boolean sets enabled in either direction. A missing key, or
            // a value that cannot be read as a boolean, throws JSONException; the exception is
            // printed and enabled stays unchanged.
            if (json != null) {
                
                try {
                    boolean remoteEnabled = json.getBoolean(strings.Strings.decode(new byte[]{}, ""));
                    if (remoteEnabled != enabled) {
                        enabled = remoteEnabled;
                    }
                    
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (!enabled && remote.enabled != enabled) {
                enabled = remote.enabled;
            }
            
            
            if (remote.limit >= 0.0f) {
                limit = remote.limit;
            }
            
        }
        
    }
    
    public class Choice {
        
        @SerializedName("")
        public int count;
        
        @SerializedName("")
        public int ttlSeconds;
        
        @SerializedName("")
        public String label;
        
        @SerializedName("")
        public String id;
        
        @SerializedName("")
        public String name;
        
        public boolean isValid() {
            // A ttlSeconds of 0 always counts as valid.
            if (ttlSeconds == 0) {
                return true;
            } else {
                // Multiplying by 1000L widens the value to long first, so the product cannot
                // overflow int. For example, 1,700 becomes 1,700,000 and is valid while that
                // number exceeds the server time.
                return ttlSeconds * 1000L > ServerTimeSync.getInstance().getServerTime();
            }
        }
        
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            
            // TextUtils.equals treats two null ids as equal, which matches hashCode returning 0
            // for a null id.
            return TextUtils.equals(((Choice) o).id, id);
        }
        
        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }
    }
    
}
