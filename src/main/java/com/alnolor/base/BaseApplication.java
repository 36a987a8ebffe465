/*
 * Starts the Settings store, then reads res/raw/base_config.json once in onCreate into a field
 * that ad code reads through getBaseConfig. The purchase check also goes through Settings, keyed
 * by the app's package name. Anything that calls getBaseConfig before onCreate has run gets null.
 */
package com.alnolor.base;

import android.app.Application;

import com.alnolor.base.models.BaseConfig;
import com.alnolor.base.utils.Settings;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The Application that an app using this library extends or names in its manifest: BannerNative
 * casts the application context to it.
 */
public class BaseApplication extends Application {
    private BaseConfig baseConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        Settings.initialize(this);
        try (Reader reader = new InputStreamReader(getResources().openRawResource(R.raw.base_config), StandardCharsets.UTF_8)) {
            baseConfig = new Gson().fromJson(reader, BaseConfig.class);
        } catch (IOException e) {
            // An unreadable resource stops startup rather than leaving baseConfig null.
            throw new IllegalStateException(e);
        }
    }

    public BaseConfig getBaseConfig() {
        return baseConfig;
    }

    /**
     * True once Settings.setPurchase has stored the app's own product, its package name, as bought.
     */
    public boolean isPurchase() {
        return Settings.isPurChase(getPackageName());
    }
}
