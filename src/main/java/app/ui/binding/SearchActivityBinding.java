/*
 * Inflates the activity_search layout, or wraps an existing tree, and resolves eleven required
 * children into final fields. These include the input and search controls, a history section with
 * its clear control and flex layout, a recycler view, a refresh layout and an empty view. Both
 * inflate overloads end in bind, which searches the ids in a fixed order and throws on the first
 * missing one. Only then does it cast the root to ConstraintLayout and call the private
 * constructor, and getRoot returns that same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.straw.berry.video.R;
import com.tools.app.view.EmptyView;

/**
 * ViewBinding for {@code R.layout.activity_search}.
 */
public final class SearchActivityBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    @NonNull public final ImageView backImage;
    @NonNull public final ImageView clearImage;
    /**
     * bind checks only that views with these ids exist and are of these classes; it does not
     * configure them.
     */
    @NonNull public final EmptyView emptyView;
    @NonNull public final FlexboxLayout flexLayout;
    /**
     * A nested ConstraintLayout found by id, separate from the root that getRoot returns.
     */
    @NonNull public final ConstraintLayout historyLayout;
    @NonNull public final ImageView historyClearImage;
    @NonNull public final TextView historyTitleText;
    @NonNull public final EditText inputText;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final TextView searchText;

    /**
     * Private; only bind calls it, after each reference has passed its null check.
     */
    private SearchActivityBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView backImage,
            @NonNull ImageView clearImage,
            @NonNull EmptyView emptyView,
            @NonNull FlexboxLayout flexLayout,
            @NonNull ConstraintLayout historyLayout,
            @NonNull ImageView historyClearImage,
            @NonNull TextView historyTitleText,
            @NonNull EditText inputText,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView searchText) {

        this.root = root;
        this.backImage = backImage;
        this.clearImage = clearImage;
        this.emptyView = emptyView;
        this.flexLayout = flexLayout;
        this.historyLayout = historyLayout;
        this.historyClearImage = historyClearImage;
        this.historyTitleText = historyTitleText;
        this.inputText = inputText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchText = searchText;
    }

    /**
     * Inflates with no parent and attaches nothing, so the root's own layout_ attributes have no
     * container to turn them into layout params.
     */
    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater but attaches later with addView, so the root gets layout
     * params from the parent while bind still receives the inflated root, not the parent. When
     * attachToParent is true, parent must not be null.
     */
    @NonNull
    public static SearchActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup casts explicitly, so a view of the wrong class throws ClassCastException, while
     * a missing one yields null and breaks out. Example: with back and clear present but empty
     * absent, the lookups stop at empty, flex and later ids are never searched, and the message
     * names empty.
     */
    @NonNull
    public static SearchActivityBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that the first missing view can be reported by name.
        int id;
        // A failed lookup leaves this labelled block straight for the throw and skips the
        // constructor call.
        missingId:
        {
            id = R.id.back;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }
            id = R.id.clear;
            ImageView clearImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (clearImage == null) {
                break missingId;
            }
            id = R.id.empty;
            EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.flex;
            FlexboxLayout flexLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (flexLayout == null) {
                break missingId;
            }
            id = R.id.history;
            ConstraintLayout historyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }
            id = R.id.history_clear;
            ImageView historyClearImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (historyClearImage == null) {
                break missingId;
            }
            id = R.id.history_title;
            TextView historyTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (historyTitleText == null) {
                break missingId;
            }
            id = R.id.input;
            EditText inputText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.search;
            TextView searchText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            // Reached only when all eleven children exist; the root is cast last, so a root that
            // is not a ConstraintLayout fails here with ClassCastException.
            return new SearchActivityBinding(
                    (ConstraintLayout) rootView,
                    backImage, clearImage, emptyView, flexLayout, historyLayout, historyClearImage,
                    historyTitleText, inputText, recyclerView, refreshLayout, searchText
            );
        }
        // The resource name, in package:type/entry form, makes the message identify the missing
        // view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root narrowed to ConstraintLayout, the same object bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
