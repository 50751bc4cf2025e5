package com.zenridor.common;

import javax.swing.Icon;

import org.openide.util.ImageUtilities;

/**
 * Icons shipped in the images folder of this package.
 */
public class LWEImageUtils {

    private static final String IMAGES = "com/zenridor/common/images/";

    /**
     * Returns the image name.format, or defaultImage when the module has no such image.
     */
    public static Icon getCompanyScaleIcon(String name, String format, String defaultImage) {
        Icon icon = ImageUtilities.loadImageIcon(IMAGES + name + "." + format, false);
        if (icon == null) {
            icon = ImageUtilities.loadImageIcon(IMAGES + defaultImage, false);
        }
        return icon;
    }
}
