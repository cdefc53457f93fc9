/*
 * Wraps one activity in a public final field that the constructor sets once and nothing changes
 * afterwards; the field may hold null.
 */
package com.dalribex.mebikeapp.base;

import android.app.Activity;

/**
 * Java holder of the activity a model posts its requests against. Declared in Java so that the field
 * keeps a platform type: ApiRequester's callers may hand in a missing activity (ActivityHolder type 1)
 * while the Kotlin models read it as a plain Activity.
 */
public class ActivityReference {

    public final Activity activity;

    public ActivityReference(Activity activity) {
        this.activity = activity;
    }
}
