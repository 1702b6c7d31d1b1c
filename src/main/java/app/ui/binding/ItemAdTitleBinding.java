/*
 * Binds the item_ad_title layout. inflate loads it under a LinearLayout root, and bind finds its
 * two child views, ad_view and feed_title, by id. bind throws with the first missing id, or
 * returns the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.straw.berry.video.R;

/**
 * Holds the item_ad_title views; every field is non-null once bind returns.
 */
public final class ItemAdTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final View feedTitle;

  /**
   * Private: only bind creates instances, once both views are confirmed present.
   */
  private ItemAdTitleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adView, @NonNull View feedTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.feedTitle = feedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout root is returned. For list items, the three-argument
    // overload with the parent and false lets the row's layout params resolve against that parent.
    View root = inflater.inflate(R.layout.item_ad_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdTitleBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ad_view;
      // ad_view must be a FrameLayout, or the generic cast at this assignment throws
      // ClassCastException.
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.feed_title;
      View feedTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout.
      return new ItemAdTitleBinding((LinearLayout) rootView, adView, feedTitle);
    }
    // The id left from the failed lookup gives a message ending in, for example, ":id/feed_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
