/*
 * Converts encoded sRGB channel values to linear light as a DoubleFunction, alongside separate
 * static helpers for composable content, main-dispatcher factory loading and severity naming.
 */
package app.compose;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import androidx.compose.runtime.SkippableUpdater;

public final class SrgbTransfer implements androidx.compose.ui.graphics.colorspace.DoubleFunction {

    public static void renderContent(int i, androidx.compose.runtime.internal.ComposableLambda content, SkippableUpdater value, androidx.compose.runtime.Composer composer, int key) {
        // The content runs before startReplaceableGroup(key) opens the group keyed by key.
        content.invoke(value, composer, i);
        composer.startReplaceableGroup(key);
    }

    // Encoded sRGB value to linear light, keeping the sign of the input.
    @Override
    public double invoke(double v) {
        // The constants are 1/1.055, 0.055/1.055 and 1/12.92 from the sRGB curve. Example: -0.5
        // gives -(0.526066^2.4) ≈ -0.214, and 0.02 gives 0.02 / 12.92 ≈ 0.00155.
        double m = Math.abs(v);
        if(m >= 0.04045) {
            return Math.copySign(Math.pow(0.9478672985781991 * m + 0.05213270142180095, 2.4), v);
        } else {
            return Math.copySign(m * 0.07739938080495357, v);
        }
    }

    public static Iterator loadServices(){
        try{
            kotlinx.coroutines.internal.MainDispatcherFactory[] array = new kotlinx.coroutines.internal.MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()};
            // Any failure while creating the factory is rethrown as a ServiceConfigurationError
            // that keeps the thrown cause.
            return Arrays.asList(array).iterator();
        }catch(Throwable th){
            throw new ServiceConfigurationError(th.getMessage(),th);
        }
    }

    public static String severityName(int i){
        // Only 1 maps to ERROR; every other value yields the literal text null.
        return i != 1 ? "null":"ERROR";
    }
}
