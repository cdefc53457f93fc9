// Stand-in for the GeTui push SDK (com.igexin.sdk), which is not served. It keeps the push and
// intent service classes and the bound alias; there is no push server, so nothing is delivered.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context context;

    private Class<?> pushServiceClass;

    private Class<?> intentServiceClass;

    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushServiceClass) {
        this.context = context.getApplicationContext();
        this.pushServiceClass = pushServiceClass;
    }

    public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
        this.context = context.getApplicationContext();
        this.intentServiceClass = intentServiceClass;
    }

    public boolean bindAlias(Context context, String alias) {
        if (this.context == null || alias == null || alias.isEmpty()) {
            return false;
        }
        this.alias = alias;
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (alias == null || !alias.equals(this.alias)) {
            return false;
        }
        this.alias = null;
        return true;
    }

    public String getAlias() {
        return alias;
    }
}
