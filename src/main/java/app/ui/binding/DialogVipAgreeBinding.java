/*
 * Wraps the VIP agreement dialog layout in typed references to its agreement text, close icon,
 * inner content container, pay button and title. Both inflate overloads load the layout and pass
 * its root to bind. bind resolves the five children in order and builds the object only when all
 * of them are found. The first missing id ends up in the exception message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.straw.berry.video.R;

public final class DialogVipAgreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final TextView title;

  private DialogVipAgreeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreeText,
      @NonNull ImageView close, @NonNull ConstraintLayout content, @NonNull MaterialButton payBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.close = close;
    this.content = content;
    this.payBtn = payBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so bind always gets the layout root; when
    // attachToParent is true the root is added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.dialog_vip_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipAgreeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.agree_text;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Like title below, this id comes from a different R class than the layout and the other
      // ids.
      id = com.kwad.sdk.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      MaterialButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogVipAgreeBinding((ConstraintLayout) rootView, agreeText, close, content,
          payBtn, title);
    }
    // Reached only through a break with id set to the failing lookup; with agree_text and close
    // found but content absent, for example, the message names content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
