/*
 * Pairs an Activity with an optional name as a value object: two entries are equal only when both
 * names and both activities are equal, and hashCode combines the same two fields so equal entries
 * hash alike.
 */
package app.activity.stack

import android.app.Activity

class ActivityStackEntry(activity: Activity, name: String?) {
    val name: String? = name
    val activity: Activity = activity

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityStackEntry) return false
        if (name != other.name) return false
        if (activity != other.activity) return false
        return true
    }

    override fun hashCode(): Int {
        // name may be null here; a null name contributes 0 to the hash.
        return (name?.hashCode() ?: 0) * 31 + activity.hashCode()
    }

    override fun toString(): String {
        return "ActivityStackResponse(name=$name, activity=$activity)"
    }
}
