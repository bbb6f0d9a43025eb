/*
 * Reads and writes flags in the private "status_app" preferences file. Night mode is read and
 * written here; the SOUND flag is written here but read by QuoteAdapter straight from prefs. Both
 * setters commit synchronously, so the value is stored when they return.
 */
package app.quotes;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs {

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public AppPrefs(Context context) {
        this.prefs = context.getSharedPreferences("status_app", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }
    public final Boolean getNightMode() {
        return this.prefs.getBoolean("NightMode", false);
    }
    public final void setSound(Boolean sound) {
        SharedPreferences.Editor editor = this.editor;
        editor.putBoolean("SOUND", sound);
        editor.commit();
    }
    public final void setNightMode(Boolean nightmode) {
        SharedPreferences.Editor nightEditor = this.prefs.edit();
        nightEditor.putBoolean("NightMode", nightmode);
        nightEditor.commit();
    }

}
