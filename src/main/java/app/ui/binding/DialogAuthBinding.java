/*
 * Binds the dialog_auth layout. inflate loads the layout and hands its root to bind. bind finds
 * five child views by id, in a fixed order, and either builds the binding or throws with the first
 * missing id. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.straw.berry.video.R;

/**
 * Holds the dialog_auth views; every field is non-null once bind returns.
 */
public final class DialogAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View close;

  @NonNull
  public final View ok;

  @NonNull
  public final View privacy;

  @NonNull
  public final View userAgreement;

  /**
   * Only bind calls this, after confirming that each view is non-null.
   */
  private DialogAuthBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull View close,
      @NonNull View ok, @NonNull View privacy, @NonNull View userAgreement) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.close = close;
    this.ok = ok;
    this.privacy = privacy;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so the binding always receives the layout
    // root. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id, so that a break reports exactly this view. A view found
      // with the wrong class throws ClassCastException.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ok;
      View ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.privacy;
      View privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      View userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout makes this cast fail.
      return new DialogAuthBinding((LinearLayout) rootView, checkbox, close, ok, privacy,
          userAgreement);
    }
    // The exception message carries the full resource name of the missing id, for example one
    // ending in ":id/close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
