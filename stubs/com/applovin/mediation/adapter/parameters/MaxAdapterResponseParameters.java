// Stand-in for AppLovin MAX's mediation-adapter API: what MAX asks an adapter to load or show.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public interface MaxAdapterResponseParameters {
    String getThirdPartyAdPlacementId();

    Bundle getCustomParameters();
}
