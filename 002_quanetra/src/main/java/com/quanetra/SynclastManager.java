package com.quanetra;

import val.gp2x.GP2x;

/**
    This is a class for managing all our global needs.
 */
public class SynclastManager {
    /** Prefix to be added to all property keys */
    private static final String PROPERTY_PREFIX="Synclast-";

    private static Environment config=null;
    private static final String VERSION="0.2";

    private SynclastManager() { }

    public static void init(Environment config) {
        SynclastManager.config=config;
    }

    /**
     * Get's a property's value using the specified property name.
     * Will check Application Properties
     */

    public static String getProperty(String key) {
        // Before init there is no config, so every property reads as null.
        return config==null? null: config.getAppProperty(PROPERTY_PREFIX+key);
    }

    /**
     * Returns the GP2x device of the current Environment.
     */
    public static GP2x getGP2x() {
      // Unlike getProperty this is not guarded, so calling it before init throws a
      // NullPointerException.
      return config.getGP2x();
    }

    public static String getAPIVersion() {
        return VERSION;
    }
}
