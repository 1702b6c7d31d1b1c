/*
 * Exposes the drama detail screen's views as non-null fields bound from one inflated root: a
 * fragment container, an expandable description, a play frame and several action texts. The
 * inflate methods create the layout and delegate to bind, and bind also accepts a root inflated
 * elsewhere. Lookups run in a fixed order and stop at the first absent view, so a binding exists
 * only when all nine children are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.straw.berry.video.R;
import com.tools.app.ui.view.ExpandableTextView;

public final class DramaDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView choose;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ExpandableTextView desc;

  @NonNull
  public final TextView follow;

  @NonNull
  public final FrameLayout play;

  @NonNull
  public final TextView script;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView thumbUp;

  @NonNull
  public final TextView title;

  private DramaDetailActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView choose,
      @NonNull FragmentContainerView container, @NonNull ExpandableTextView desc,
      @NonNull TextView follow, @NonNull FrameLayout play, @NonNull TextView script,
      @NonNull TextView share, @NonNull TextView thumbUp, @NonNull TextView title) {
    this.rootView = rootView;
    this.choose = choose;
    this.container = container;
    this.desc = desc;
    this.follow = follow;
    this.play = play;
    this.script = script;
    this.share = share;
    this.thumbUp = thumbUp;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DramaDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root carries no parent layout params and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramaDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than
    // parent. Attachment, when asked for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_drama_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaDetailActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // A break from this label carries the first missing id to the throw after the block. For
    // instance, if follow is absent, choose, container and desc have already been found and id is
    // R.id.follow.
    missingId: {
      TextView choose = ViewBindings.findChildViewById(rootView, R.id.choose);
      if (choose == null) {
        id = R.id.choose;
        break missingId;
      }

      FragmentContainerView container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      ExpandableTextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        id = R.id.desc;
        break missingId;
      }

      TextView follow = ViewBindings.findChildViewById(rootView, R.id.follow);
      if (follow == null) {
        id = R.id.follow;
        break missingId;
      }

      FrameLayout play = ViewBindings.findChildViewById(rootView, R.id.play);
      if (play == null) {
        id = R.id.play;
        break missingId;
      }

      TextView script = ViewBindings.findChildViewById(rootView, R.id.script);
      if (script == null) {
        id = R.id.script;
        break missingId;
      }

      TextView share = ViewBindings.findChildViewById(rootView, R.id.share);
      if (share == null) {
        id = R.id.share;
        break missingId;
      }

      TextView thumbUp = ViewBindings.findChildViewById(rootView, R.id.thumb_up);
      if (thumbUp == null) {
        id = R.id.thumb_up;
        break missingId;
      }

      // The title lookup uses an id constant from a different R class than the others; the search
      // still matches by that numeric id.
      TextView title = ViewBindings.findChildViewById(rootView, com.kwad.sdk.R.id.title);
      if (title == null) {
        id = com.kwad.sdk.R.id.title;
        break missingId;
      }

      // Only reachable after all nine lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new DramaDetailActivityBinding((ConstraintLayout) rootView, choose, container, desc,
          follow, play, script, share, thumbUp, title);
    }
    // Converts the id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
