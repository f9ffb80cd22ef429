/*
 * Supplies the settings store as a Kotlin Function0 through the single INSTANCE. Each invoke asks
 * MMKV for the store with id SETTING using App's context, so MMKV must already be initialized when
 * it is first called.
 */
package com.selrabex.jimbo2023.app.ui.setting;

import com.selrabex.jimbo2023.app.App;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;

/** Gives the MMKV store that holds the settings, the one with id "SETTING". */
public final class SettingsStorageProvider implements Function0<MMKV> {
    public static final SettingsStorageProvider INSTANCE = new SettingsStorageProvider();

    private SettingsStorageProvider() {
    }

    @Override
    public final MMKV invoke() {
        return MMKV.mmkvWithID(App.getAppContext(), "SETTING");
    }
}
