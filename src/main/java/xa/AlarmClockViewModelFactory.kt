/*
 * Builds an AlarmClockViewModel around the given repository; any other class it is asked for
 * raises IllegalArgumentException.
 */
package xa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AlarmClockViewModelFactory(private val repository: AlarmClockRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of AlarmClockViewModel.
        if (modelClass.isAssignableFrom(AlarmClockViewModel::class.java)) {
            return AlarmClockViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
