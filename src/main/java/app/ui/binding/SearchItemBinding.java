/*
 * Binds a search result item's author, cover image, description and title under a ConstraintLayout
 * root. inflate builds the item against its parent and passes the root to bind. bind looks the
 * four children up in order and returns a binding only if all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.straw.berry.video.R;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  private SearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
      @NonNull ShapeableImageView cover, @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.cover = cover;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root is returned for bind. Attaching happens below only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // The first null lookup records its id and breaks out. For example, if author and cover are
    // found but desc is missing, id is R.id.desc.
    missingId: {
      TextView author = ViewBindings.findChildViewById(rootView, R.id.author);
      if (author == null) {
        id = R.id.author;
        break missingId;
      }

      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, R.id.cover);
      if (cover == null) {
        id = R.id.cover;
        break missingId;
      }

      TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        id = R.id.desc;
        break missingId;
      }

      // title is matched by an id constant from another R class than the other three lookups.
      TextView title = ViewBindings.findChildViewById(rootView, com.kwad.sdk.R.id.title);
      if (title == null) {
        id = com.kwad.sdk.R.id.title;
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new SearchItemBinding((ConstraintLayout) rootView, author, cover, desc, title);
    }
    // getResourceName makes the exception name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
