/*
 * Reads settings from the private preferences file named after the package. Any code that opens
 * that same file name, as ProviderFindFileTest does, sees and changes these values.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in its SharedPreferences.
 */
public class ClsSharedPreference {
    private final SharedPreferences preferences;

    public ClsSharedPreference(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Whether media may be stored on the SD card; false until it is set.
     */
    public boolean isSdAccess() {
        return preferences.getBoolean("sd_access", false);
    }
}
