/*
 * Inflates the vip_item_pay layout, or wraps an existing tree, and resolves six required children
 * into final fields: two plain views, two AppCompatTextViews and two TextViews. inflate always
 * calls bind, which checks the ids in a fixed order and throws on the first missing one with its
 * resource name. It then casts the root to ConstraintLayout for the private constructor.
 */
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

    /**
     * card and nameLine are typed as plain View, so any widget with these ids passes the lookup.
     */
    @NonNull public final View card;
    @NonNull public final AppCompatTextView name;
    @NonNull public final View nameLine;
    @NonNull public final TextView newTag;
    @NonNull public final AppCompatTextView price;
    @NonNull public final TextView price2;

    private VipItemPayBinding(
            @NonNull ConstraintLayout root,
            @NonNull View card,
            @NonNull AppCompatTextView name,
            @NonNull View nameLine,
            @NonNull TextView newTag,
            @NonNull AppCompatTextView price,
            @NonNull TextView price2) {
        this.root = root;
        this.card = card;
        this.name = name;
        this.nameLine = nameLine;
        this.newTag = newTag;
        this.price = price;
        this.price2 = price2;
    }

    /**
     * Inflating with attachToRoot false keeps the returned view as the layout root while still
     * using parent for its layout params. parent may be null only when attachToParent is false,
     * because addView is called on it otherwise.
     */
    @NonNull
    public static VipItemPayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.vip_item_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if card and name are found but name_line is not, the lookups stop at name_line,
     * new_tag and later ids are skipped, and the thrown message names name_line.
     */
    @NonNull
    public static VipItemPayBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that the first missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.card;
            View card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.name_line;
            View nameLine = ViewBindings.findChildViewById(rootView, id);
            if (nameLine == null) {
                break missingId;
            }
            id = R.id.new_tag;
            TextView newTag = ViewBindings.findChildViewById(rootView, id);
            if (newTag == null) {
                break missingId;
            }
            id = R.id.price;
            AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.price2;
            TextView price2 = ViewBindings.findChildViewById(rootView, id);
            if (price2 == null) {
                break missingId;
            }

            // Runs only when all six lookups succeeded; a root that is not a ConstraintLayout
            // throws ClassCastException at this cast.
            return new VipItemPayBinding(
                    (ConstraintLayout) rootView,
                    card, name, nameLine, newTag,
                    price, price2
            );
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
