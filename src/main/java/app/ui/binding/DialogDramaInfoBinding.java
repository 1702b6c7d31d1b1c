/*
 * Binds the dialog_drama_info layout. inflate loads the layout and hands its root to bind. bind
 * looks up nine child views by id in a fixed order. It builds the binding when all are found, and
 * otherwise throws an exception naming the first missing id. The root must be a LinearLayout.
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
 * Holds the dialog_drama_info views; every field is non-null once bind returns.
 */
public final class DialogDramaInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View close;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final View delete;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View play;

  @NonNull
  public final TextView scriptAuthor;

  @NonNull
  public final TextView scriptName;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * The constructor is private and only stores references. All null checks are done in bind
   * beforehand.
   */
  private DialogDramaInfoBinding(@NonNull LinearLayout rootView, @NonNull View close, @NonNull ImageView cover,
      @NonNull View delete, @NonNull TextView desc, @NonNull View play,
      @NonNull TextView scriptAuthor, @NonNull TextView scriptName, @NonNull TextView title,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.close = close;
    this.cover = cover;
    this.delete = delete;
    this.desc = desc;
    this.play = play;
    this.scriptAuthor = scriptAuthor;
    this.scriptName = scriptName;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout, for use as the dialog's content view.
    return rootView;
  }

  @NonNull
  public static DialogDramaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDramaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached guarantees that bind gets the layout root. An attachToParent of true
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_drama_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDramaInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Control leaves this block only through a break on a failed lookup, or returns from inside it
    // when all nine views are found.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cover;
      // cover must be an ImageView. A view of another class is not skipped; the generic cast
      // throws ClassCastException.
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.delete;
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.play;
      View play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.script_author;
      TextView scriptAuthor = ViewBindings.findChildViewById(rootView, id);
      if (scriptAuthor == null) {
        break missingId;
      }

      id = R.id.script_name;
      TextView scriptName = ViewBindings.findChildViewById(rootView, id);
      if (scriptName == null) {
        break missingId;
      }

      // title and total share ids with dialog_choose, which is harmless because the lookup stays
      // inside this root.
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

      // Reached only with all nine views non-null. A root that is not a LinearLayout fails this
      // cast.
      return new DialogDramaInfoBinding((LinearLayout) rootView, close, cover, delete, desc, play,
          scriptAuthor, scriptName, title, total);
    }
    // The message ends with the full resource name of the missing view, for example
    // ":id/script_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
