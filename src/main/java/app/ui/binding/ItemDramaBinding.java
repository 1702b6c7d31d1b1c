/*
 * Binds the item_drama layout, a ConstraintLayout with a checkbox, a cover image, and title,
 * description and status texts. inflate inflates the layout, attaches the root by hand when asked,
 * and passes it to bind. bind also accepts an already inflated view, as long as its root is a
 * ConstraintLayout holding all five children. The first child not found is reported through its
 * resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.straw.berry.video.R;

/**
 * Holds the item_drama views, inflated as a grid cell or bound inside item_recommend's includes.
 */
public final class ItemDramaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private ItemDramaBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox, @NonNull ImageView cover,
      @NonNull TextView desc, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.cover = cover;
    this.desc = desc;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent lend its layout params while the add
    // happens below. The one-argument inflate passes a null parent, which works only because
    // attachToParent is then false.
    View root = inflater.inflate(R.layout.item_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A root of another type gets through all
      // five lookups and then throws ClassCastException here.
      return new ItemDramaBinding((ConstraintLayout) rootView, checkbox, cover, desc, status,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
