package ui.home2

/** What a Home flow delivers: a value ([Success.data], may be null when nothing is stored) or an error. */
sealed class HomeUiState {
    data class Success(val data: Any?) : HomeUiState()
    /**
     * message may be null. The sport card passes "no sport".
     */
    data class Error(val message: String?) : HomeUiState()
}
