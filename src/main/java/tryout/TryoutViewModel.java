/*
 * Holds the tryout screen's state as LiveData fields that the activity observes or reads, such as
 * items, which LoadTryoutsAction pushes into the adapter.
 */
package tryout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Multiple;

import java.util.List;

public final class TryoutViewModel extends ViewModel {
    /**
     * None of these fields has an initial value, so getValue returns null until something posts or
     * sets one.
     */
    public final MutableLiveData<List<Multiple>> items = new MutableLiveData<>();
    public final MutableLiveData<Boolean> status = new MutableLiveData<>();
    public final MutableLiveData<Object> event = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<Boolean> installed = new MutableLiveData<>();
}
