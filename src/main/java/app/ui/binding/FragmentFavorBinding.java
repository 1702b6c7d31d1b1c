/*
 * Wraps the favorites fragment layout in typed references to an empty-state view and two drama
 * rows, one for follows and one for history. Both inflate overloads load the layout and pass its
 * root to bind. bind resolves the three children in order and builds the object only when all are
 * found. The first missing id is reported in the exception message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.straw.berry.video.R;
import com.tools.app.ui.view.ThreeDramaView;
import com.tools.app.view.EmptyView;

public final class FragmentFavorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final ThreeDramaView follow;

  @NonNull
  public final ThreeDramaView history;

  private FragmentFavorBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView empty,
      @NonNull ThreeDramaView follow, @NonNull ThreeDramaView history) {
    this.rootView = rootView;
    this.empty = empty;
    this.follow = follow;
    this.history = history;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so bind always gets the layout root; when
    // attachToParent is true the root is added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_favor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavorBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.follow;
      ThreeDramaView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.history;
      ThreeDramaView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // The argument order must keep follow before history, because both have the same type and a
      // swap would still compile.
      return new FragmentFavorBinding((ConstraintLayout) rootView, empty, follow, history);
    }
    // Reached only through a break; with empty found and follow absent, for example, id holds the
    // follow id, and history is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
