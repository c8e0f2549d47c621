/*
 * Returns a DrinkRemindViewModel on the given repository for whatever modelClass is requested,
 * cast unchecked to T.
 */
package app.remind

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds DrinkRemindViewModel on its repository. */
class DrinkRemindViewModelFactory(private val repository: DrinkRemindRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DrinkRemindViewModel(repository) as T
}
