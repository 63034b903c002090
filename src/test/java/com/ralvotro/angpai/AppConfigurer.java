package com.ralvotro.angpai;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

import javax.inject.Inject;

/**
 * Robolectric's sandbox set-up, except that classes under kotlin.* are loaded in the sandbox too:
 * the app has classes of its own there (kotlin.jvm.internal.t_2 ...) that take the app's types.
 * Named in META-INF/services, so every test's runner uses it.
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
