/*
 * Adapts generic list items to fun bottom items. BaseItem passes each model to bindItem, which
 * casts it and hands it to bind, where subclasses find their views. onRelease is an empty hook
 * that subclasses override to clean up.
 */
package evtefen;

import android.view.View;

import binding.BaseItem;

import com.ikeyboard.theme.cool.girl.style.R;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;

/**
 * Base for fun bottom items. bindItem casts its argument, so every item must be a FunModel.
 */
public abstract class FunBottomItem extends BaseItem implements View.OnClickListener {

    /**
     * Final, so subclasses customise bind and cannot skip the cast.
     */
    @Override
    public final void bindItem(Object item) {
        bind((FunModel) item);
    }

    /**
     * By default, this object is set as the click handler of the image.
     */
    public void bind(FunModel item) {
        query.id(R.id.fun_bottom_image).clicked(this);
    }

    @Override
    public void onRelease() {
    }
}
