// Stand-in for the Roulax (RX) ad SDK (com.alrebex): the offer cache; it keeps which offers were shown.
package com.alrebex.cache.database.repository;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OfferSplashRepository {
    public static final List<String> shownOffers = new CopyOnWriteArrayList<>();

    public static void onOfferShown(String offerId, String unitId) {
        shownOffers.add(unitId + "/" + offerId);
    }
}
