/*
 * Two-state display flag that switches a page between its loading view and its content.
 */
package com.velnono.base.viewmodel

/** What a page shows: the loading state or its content. */
enum class ViewStatus {
    LOADING,
    SHOW_CONTENT
}
