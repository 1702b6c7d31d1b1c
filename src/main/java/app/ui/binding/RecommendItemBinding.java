/*
 * Binds a recommendation block made of a change control with its icon, a divider, three included
 * drama items, a set of recently_* texts referenced by a ConstraintLayout Group, and a title. bind
 * looks up each child in order and wraps every included item in its own ItemDramaBinding, so the
 * block exposes nested bindings rather than raw views. inflate creates the layout against a parent
 * and delegates to bind. Any missing child stops binding with an exception.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.straw.berry.video.R;

public final class RecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final View divider;

  /**
   * The three item fields are nested bindings, each built from its included view.
   */
  @NonNull
  public final ItemDramaBinding item1;

  @NonNull
  public final ItemDramaBinding item2;

  @NonNull
  public final ItemDramaBinding item3;

  @NonNull
  public final TextView recentlyDesc;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references rather than drawing
   * anything itself.
   */
  @NonNull
  public final Group recentlyGroup;

  @NonNull
  public final TextView recentlyProgress;

  @NonNull
  public final TextView recentlyTag;

  @NonNull
  public final TextView recentlyTitle;

  @NonNull
  public final TextView title;

  private RecommendItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView change,
      @NonNull ImageView changeIcon, @NonNull View divider, @NonNull ItemDramaBinding item1,
      @NonNull ItemDramaBinding item2, @NonNull ItemDramaBinding item3,
      @NonNull TextView recentlyDesc, @NonNull Group recentlyGroup,
      @NonNull TextView recentlyProgress, @NonNull TextView recentlyTag,
      @NonNull TextView recentlyTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.change = change;
    this.changeIcon = changeIcon;
    this.divider = divider;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.recentlyDesc = recentlyDesc;
    this.recentlyGroup = recentlyGroup;
    this.recentlyProgress = recentlyProgress;
    this.recentlyTag = recentlyTag;
    this.recentlyTitle = recentlyTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attachToRoot is false. addView then attaches when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Twelve lookups run in order; any null result sets id and breaks to the throw.
    missingId: {
      TextView change = ViewBindings.findChildViewById(rootView, R.id.change);
      if (change == null) {
        id = R.id.change;
        break missingId;
      }

      ImageView changeIcon = ViewBindings.findChildViewById(rootView, R.id.change_icon);
      if (changeIcon == null) {
        id = R.id.change_icon;
        break missingId;
      }

      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      // Each include is found as a plain view first, so a missing include is reported by its own
      // id before any nested binding is attempted.
      View item1 = ViewBindings.findChildViewById(rootView, R.id.item1);
      if (item1 == null) {
        id = R.id.item1;
        break missingId;
      }
      // ItemDramaBinding.bind is called on the included view before item2 is looked up, so it runs
      // even if a later lookup fails.
      ItemDramaBinding binding_item1 = ItemDramaBinding.bind(item1);

      View item2 = ViewBindings.findChildViewById(rootView, R.id.item2);
      if (item2 == null) {
        id = R.id.item2;
        break missingId;
      }
      ItemDramaBinding binding_item2 = ItemDramaBinding.bind(item2);

      View item3 = ViewBindings.findChildViewById(rootView, R.id.item3);
      if (item3 == null) {
        id = R.id.item3;
        break missingId;
      }
      // The third include follows the same pattern, so all three item bindings exist before the
      // recently_* lookups start.
      ItemDramaBinding binding_item3 = ItemDramaBinding.bind(item3);

      TextView recentlyDesc = ViewBindings.findChildViewById(rootView, R.id.recently_desc);
      if (recentlyDesc == null) {
        id = R.id.recently_desc;
        break missingId;
      }

      Group recentlyGroup = ViewBindings.findChildViewById(rootView, R.id.recently_group);
      if (recentlyGroup == null) {
        id = R.id.recently_group;
        break missingId;
      }

      TextView recentlyProgress = ViewBindings.findChildViewById(rootView, R.id.recently_progress);
      if (recentlyProgress == null) {
        id = R.id.recently_progress;
        break missingId;
      }

      TextView recentlyTag = ViewBindings.findChildViewById(rootView, R.id.recently_tag);
      if (recentlyTag == null) {
        id = R.id.recently_tag;
        break missingId;
      }

      // For example, if every view up to recently_tag is present but recently_title is missing,
      // three nested bindings were already built, yet id is R.id.recently_title and no
      // RecommendItemBinding is returned.
      TextView recentlyTitle = ViewBindings.findChildViewById(rootView, R.id.recently_title);
      if (recentlyTitle == null) {
        id = R.id.recently_title;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, com.kwad.sdk.R.id.title);
      if (title == null) {
        id = com.kwad.sdk.R.id.title;
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new RecommendItemBinding((ConstraintLayout) rootView, change, changeIcon, divider,
          binding_item1, binding_item2, binding_item3, recentlyDesc, recentlyGroup,
          recentlyProgress, recentlyTag, recentlyTitle, title);
    }
    // Reports the missing view by resource name rather than raw id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
