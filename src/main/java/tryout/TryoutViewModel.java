package tryout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Multiple;

import java.util.List;

/** The try-out screen's state. */
public final class TryoutViewModel extends ViewModel {
    public final MutableLiveData<List<Multiple>> items = new MutableLiveData<>();
    /** Whether this keyboard is enabled and picked. */
    public final MutableLiveData<Boolean> status = new MutableLiveData<>();
    public final MutableLiveData<Object> event = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    /** Whether the theme to try was found and applied. */
    public final MutableLiveData<Boolean> installed = new MutableLiveData<>();
}
