package com.ralvotro.angpai;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Robolectric's sandbox set-up (found through META-INF/services), with the app's own classes that
 * the shrinker left under kotlin.* (kotlin.jvm.internal.t_2, g_2, h_2) loaded in the sandbox like the
 * rest of the app. Robolectric leaves kotlin.* to the JVM's loader, where t_2 would meet a second
 * copy of the app's types (a LinkageError on IGood as soon as a goods row binds).
 */
public class AppAndroidConfigurer extends AndroidConfigurer {

    public AppAndroidConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        super.configure(builder, interceptors);
        builder.packagesToNotAcquire.remove("kotlin.");
    }
}
