/*
 * Application used by Robolectric: before the normal start, it clears the static preferences cache
 * in welveRa.AppUtils, so each test reads preferences from the file as a fresh install would.
 */
package com.android.game;

import java.lang.reflect.Field;

/**
 * Robolectric's application for the tests: each test is a fresh install, so the SDK layer's cached
 * preferences of the test before are dropped before the start runs.
 */
public class TestGameApplication extends GameApplication {
    @Override
    public void onCreate() {
        // The cache must be cleared before super.onCreate, or the start would reuse the
        // preferences of the test before.
        dropCachedPreferences();
        super.onCreate();
    }

    /** What a restart does to the preferences: they are read again from their file. */
    static void dropCachedPreferences() {
        try {
            Field preferences = welveRa.AppUtils.class.getDeclaredField("preferences");
            preferences.setAccessible(true);
            // The field is static, so the target passed is null; setting it to null forces a read
            // from the file next time.
            preferences.set(null, null);
        } catch (ReflectiveOperationException e) {
            // If the field cannot be found, the test fails here instead of going on with the old
            // cache.
            throw new AssertionError(e);
        }
    }
}
