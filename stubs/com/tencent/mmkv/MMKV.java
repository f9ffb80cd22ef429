// Stand-in for MMKV (com.tencent:mmkv), not the real library: its native part cannot load on the JVM.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/** One store per id, kept in the app's SharedPreferences file of that name. */
public final class MMKV {
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Needs no initialize call here, unlike MMKV, which throws when mmkvWithID precedes
     * MMKV.initialize.
     */
    public static MMKV mmkvWithID(Context context, String id) {
        return new MMKV(context.getSharedPreferences(id, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, Set<String> value) {
        return prefs.edit().putStringSet(key, value).commit();
    }
}
