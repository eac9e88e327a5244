/*
 * Builds the fun board popup: a bottom bar with one button per FunModel.FunType plus a delete
 * item, a control that closes the board, and a container showing the first type. Every created
 * item is kept in a list so onDestroy can release each one before the base clears its view.
 */
package overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.bralerix.inputmethod.keyboard.ui.view.fun.FunContainerView;
import com.ikeyboard.theme.cool.girl.style.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import binding.BaseItem;
import event.EventSender;
import evtefen.FunBottomButton;
import evtefen.FunLongPressItem;
import features.FeatureManager;
import floating.FloatType;

public final class FunBoard extends PopupBase {
    private final List<BaseItem> items = new ArrayList<>();

    @Override
    public View createView(Context context) {
        View root = View.inflate(context, R.layout.board_fun, null);
        ViewGroup bar = root.findViewById(R.id.fun_bottom_bar);
        for (FunModel.FunType type : FunModel.FunType.values()) {
            add(bar, new FunBottomButton(type), new FunModel(type), context.getString(type.label));
        }
        add(bar, new FunLongPressItem(), new FunModel(null), context.getString(R.string.kb_delete));
        root.findViewById(R.id.fun_abc).setOnClickListener(v -> FeatureManager.closeBoard(FloatType.BOARD_FUN));
        // The container opens on the first type, and event 25 then carries that same type through
        // the default EventBus.
        FunModel.FunType first = FunModel.FunType.values()[0];
        ((FunContainerView) root.findViewById(R.id.container_view)).showFun(first, false);
        EventSender.send(25, first, EventBus.getDefault());
        return root;
    }

    private void add(ViewGroup bar, BaseItem item, FunModel model, String label) {
        View view = LayoutInflater.from(bar.getContext()).inflate(R.layout.fun_bottom_item, bar, false);
        ((TextView) view.findViewById(R.id.fun_bottom_label)).setText(label);
        // Inserts before the bar's last child, so the child the layout ends with stays last. An
        // empty bar gives index -1, which addView treats as appending.
        bar.addView(view, bar.getChildCount() - 1);
        item.attach(view, model);
        items.add(item);
    }

    @Override
    public void onDestroy() {
        for (BaseItem item : items) {
            item.release();
        }
        super.onDestroy();
    }
}
