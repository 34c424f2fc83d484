/*
 * Plain fields that a JSON parser fills from the server's config, nested Data to PayConfig to
 * CountryControl, which lists web and Google Play products separately.
 */
package config;

import java.util.List;

/** The app config the server sends: the products sold in the user's country. */
public class AppConfig {
    public static class Data {
        public PayConfig payConfig;
    }

    public static class PayConfig {
        public CountryControl countryControl;
    }

    public static class CountryControl {
        public List<PayItem> webPayItems;
        public List<PayItem> googlePayItems;
    }

    /** A product; its url holds the Play product id. */
    public static class PayItem {
        public String url;
    }
}
