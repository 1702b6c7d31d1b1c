package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.straw.berry.video.R;

/**
 * ViewBinding for {@code R.layout.vip_item_pay}, a single pricing card.
 */
public final class VipItemPayBinding implements ViewBinding {

    @NonNull private final ConstraintLayout root;

    @NonNull public final View cardView;
    @NonNull public final AppCompatTextView nameText;
    @NonNull public final View nameLineView;
    @NonNull public final TextView newTagText;
    @NonNull public final AppCompatTextView priceText;
    @NonNull public final TextView price2Text;

    private VipItemPayBinding(
            @NonNull ConstraintLayout root,
            @NonNull View cardView,
            @NonNull AppCompatTextView nameText,
            @NonNull View nameLineView,
            @NonNull TextView newTagText,
            @NonNull AppCompatTextView priceText,
            @NonNull TextView price2Text) {
        this.root = root;
        this.cardView = cardView;
        this.nameText = nameText;
        this.nameLineView = nameLineView;
        this.newTagText = newTagText;
        this.priceText = priceText;
        this.price2Text = price2Text;
    }

    /**
     * Only the three-argument inflate exists here, so callers must state parent and attach mode,
     * as adapters inflating into a list do.
     */
    @NonNull
    public static VipItemPayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated without attaching so that layout params come from parent while bind gets the
        // item root.
        View root = inflater.inflate(R.layout.vip_item_pay, parent, false);
        if (attachToParent) {
            // parent must be non-null when attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires card, name, name_line, new_tag, price and price2; card and name_line are plain
     * Views, so only name, price and the text views are type-checked.
     */
    @NonNull
    public static VipItemPayBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that the first missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.card;
            View cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.name;
            AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.name_line;
            View nameLineView = ViewBindings.findChildViewById(rootView, id);
            if (nameLineView == null) {
                break missingId;
            }
            id = R.id.new_tag;
            TextView newTagText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (newTagText == null) {
                break missingId;
            }
            id = R.id.price;
            AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.price2;
            TextView price2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price2Text == null) {
                break missingId;
            }

            // Throws ClassCastException if the item root is not a ConstraintLayout.
            return new VipItemPayBinding(
                    (ConstraintLayout) rootView,
                    cardView, nameText, nameLineView, newTagText,
                    priceText, price2Text
            );
        }
        // Names the first missing id in the listed order.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
