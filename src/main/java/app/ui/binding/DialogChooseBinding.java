/*
 * Binds the dialog_choose layout. inflate loads the layout, and bind looks up six child views by
 * id, in a fixed order, under a FrameLayout root. bind returns a binding only when every view is
 * found. Otherwise it throws with the resource name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.app.ui.view.TouchMoveLayout;
import com.straw.berry.video.R;

/**
 * Holds the dialog_choose views; every field is non-null once bind returns.
 */
public final class DialogChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View close;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TouchMoveLayout touchLayout;

  /**
   * Private: instances come only from bind, which passes views it has already checked.
   */
  private DialogChooseBinding(@NonNull FrameLayout rootView, @NonNull View close, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull TextView total,
      @NonNull TouchMoveLayout touchLayout) {
    this.rootView = rootView;
    this.close = close;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.title = title;
    this.total = total;
    this.touchLayout = touchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root FrameLayout, which a dialog or fragment uses as its content view.
    return rootView;
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root. The optional
    // attach that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The id is assigned before each lookup so that the error path can name it. A view of
      // another class fails the cast with ClassCastException.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Ids such as recycler_view are reused by other layouts, so the lookup is only unambiguous
      // because it is limited to this root.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.touch_layout;
      // The view with this id must be a TouchMoveLayout or a subclass of it; otherwise the
      // assignment's cast throws.
      TouchMoveLayout touchLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchLayout == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed. The root must be a FrameLayout, or this
      // cast throws.
      return new DialogChooseBinding((FrameLayout) rootView, close, radioGroup, recyclerView,
          title, total, touchLayout);
    }
    // The id still holds the failed lookup's value, so the message ends with, for example,
    // ":id/total".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
