package app.permission;

import android.app.Application;

/**
 * Watches the activity being recreated; currentToken is the token of that activity.
 */
public abstract class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentToken;
}
