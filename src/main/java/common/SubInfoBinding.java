/*
 * Inflates the pay_sdk_sub_info layout and looks up each of its views by id once, exposing them as
 * final fields so callers skip findViewById. inflate is the only way to build one. The root is
 * made without a parent, so the caller must attach it, for example with setContentView.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tools.pay.R;

/** Holds the pay_sdk_sub_info views. */
public final class SubInfoBinding implements ViewBinding {
    private final View root;
    public final View back;
    public final ImageView avatar;
    public final TextView name;
    public final View vipBadge;
    public final TextView date;
    public final TextView expireText;
    public final TextView priceText;
    public final TextView channelText;
    public final Button cancelSub;

    private SubInfoBinding(View root) {
        this.root = root;
        // findViewById returns null when the layout lacks an id, and the field then stays null.
        back = root.findViewById(R.id.back);
        avatar = root.findViewById(R.id.avatar);
        name = root.findViewById(R.id.name);
        vipBadge = root.findViewById(R.id.vipBadge);
        date = root.findViewById(R.id.date);
        expireText = root.findViewById(R.id.expireText);
        priceText = root.findViewById(R.id.priceText);
        channelText = root.findViewById(R.id.channelText);
        cancelSub = root.findViewById(R.id.cancelSub);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SubInfoBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout size is not turned into LayoutParams until the
        // view is added to a parent.
        return new SubInfoBinding(inflater.inflate(R.layout.pay_sdk_sub_info, null, false));
    }
}
