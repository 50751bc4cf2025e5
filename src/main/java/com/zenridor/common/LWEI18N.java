package com.zenridor.common;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.openide.util.NbBundle;

/**
 * Texts of the module, read from Bundle.properties of this package for the current locale.
 */
public class LWEI18N {

    private static LWEI18N instance = null;
    private final ResourceBundle bundle = NbBundle.getBundle(LWEI18N.class);

    private LWEI18N() {
    }

    public static synchronized LWEI18N getInstance() {
        if (instance == null) {
            instance = new LWEI18N();
        }
        return instance;
    }

    /**
     * Returns the text for the key, or defaultValue when the bundle has no such key.
     */
    public String getProperty(String key, String defaultValue) {
        try {
            return bundle.getString(key);
        } catch (MissingResourceException ex) {
            return defaultValue;
        }
    }
}
