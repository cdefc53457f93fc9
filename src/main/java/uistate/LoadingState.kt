package uistate

/** Whether a page shows its loading indicator, with the [hint] it shows; [type] tells which request is loading. */
data class LoadingState(
    val hint: String? = null,
    val isLoading: Boolean = false,
    val type: Int = 0
)
