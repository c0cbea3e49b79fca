// Stand-in for JDK 8's com.sun.awt.AWTUtilities, which JDK 11 removed and Substance 7.3 still calls.
// It has only the members that Substance calls, handed on to java.awt.
package com.sun.awt;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Shape;
import java.awt.Window;

public final class AWTUtilities {

    public enum Translucency {
        /**
         * Only PERPIXEL_TRANSPARENT exists in this stub; the JDK 8 enum also has TRANSLUCENT and
         * PERPIXEL_TRANSLUCENT.
         */
        PERPIXEL_TRANSPARENT
    }

    public static boolean isTranslucencySupported(Translucency kind) {
        GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
        return device.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.valueOf(kind.name()));
    }

    public static void setWindowShape(Window window, Shape shape) {
        window.setShape(shape);
    }
}
