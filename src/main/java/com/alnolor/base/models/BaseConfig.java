/*
 * Plain holder for the parsed config: ad unit ids per network under key, and the banner's first
 * network under ads_network_new. Gson fills the private fields by reflection, so renaming a field
 * breaks its match with the JSON.
 */
package com.alnolor.base.models;

/**
 * The library's config, read with Gson from res/raw/base_config.json; the fields keep the JSON
 * names.
 */
public class BaseConfig {
    private Key key;
    private AdsNetwork ads_network_new;

    public Key getKey() {
        return key;
    }

    public AdsNetwork getAds_network_new() {
        return ads_network_new;
    }

    /**
     * A network absent from the JSON leaves its getter returning null.
     */
    public static class Key {
        private AdsKey admob;
        private AdsKey facebook;

        public AdsKey getAdmob() {
            return admob;
        }

        public AdsKey getFacebook() {
            return facebook;
        }
    }

    public static class AdsKey {
        private String banner_native;

        public String getBanner_native() {
            return banner_native;
        }
    }

    /**
     * banner is "admob" to try AdMob first; any other value tries Facebook first.
     */
    public static class AdsNetwork {
        private String banner;

        public String getBanner() {
            return banner;
        }
    }
}
