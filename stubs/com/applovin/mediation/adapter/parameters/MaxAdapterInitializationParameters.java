// Stand-in for AppLovin MAX's mediation-adapter API: what MAX starts an adapter with.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public interface MaxAdapterInitializationParameters {
    Bundle getServerParameters();
}
