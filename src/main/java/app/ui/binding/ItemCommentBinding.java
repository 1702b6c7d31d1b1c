/*
 * Binds the item_comment layout, whose LinearLayout root carries an avatar, a name, a description,
 * two tag texts and a divider. inflate creates the views without attaching them, adds the root to
 * the parent only when asked, and passes it to bind. bind resolves all six children in a fixed
 * order and either returns a binding with every field set or throws a NullPointerException that
 * names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.straw.berry.video.R;

/**
 * Holds the item_comment views; every field is non-null once bind returns.
 */
public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tag0;

  @NonNull
  public final TextView tag1;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView desc,
      @NonNull View divider, @NonNull TextView name, @NonNull TextView tag0,
      @NonNull TextView tag1) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.desc = desc;
    this.divider = divider;
    this.name = name;
    this.tag0 = tag0;
    this.tag1 = tag1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to resolve
    // against, so the root gets no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Six checks run in turn: avatar, desc, divider, name, tag0, tag1. The first null one leaves
    // the block with id pointing at it. For example, a layout lacking only tag1 fails after the
    // other five were found, and the message names tag1.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tag0;
      TextView tag0 = ViewBindings.findChildViewById(rootView, id);
      if (tag0 == null) {
        break missingId;
      }

      id = R.id.tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      return new ItemCommentBinding((LinearLayout) rootView, avatar, desc, divider, name,
          tag0, tag1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
