package com.ralvotro.angpai;

import javax.inject.Inject;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Robolectric leaves kotlin.* to the JVM's class loader, but the app keeps shrunk helpers of its
 * own under kotlin.* (kotlin.jvm.internal.t_2, ...) that use its classes: they must load in the
 * sandbox beside them, or the app's classes load twice (LinkageError).
 */
public class AppConfigurer extends AndroidConfigurer {
    @Inject
    public AppConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        super.configure(builder, interceptors);
        builder.packagesToNotAcquire.remove("kotlin.");
    }
}
