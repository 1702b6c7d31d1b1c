/*
 * Binds the main screen's layout as non-null fields: a fragment container, a tab row, a text
 * banner, a title text and a VIP title image. The layout is either inflated here and passed to
 * bind, or bound from an existing root. Construction happens only inside bind, after every lookup
 * succeeds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.straw.berry.video.R;
import com.tools.app.ui.view.TextBannerView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextBannerView textBanner;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vipTitle;

  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout tabLayout,
      @NonNull TextBannerView textBanner, @NonNull TextView title, @NonNull ImageView vipTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
    this.textBanner = textBanner;
    this.title = title;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root that bind expects.
    // addView performs the optional attachment and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Five lookups run in a fixed order, and the first null result records its id and jumps past
    // the return to the throw. For example, with fragment_container and tab_layout present but
    // text_banner missing, id is R.id.text_banner.
    missingId: {
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      if (fragmentContainer == null) {
        id = R.id.fragment_container;
        break missingId;
      }

      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      TextBannerView textBanner = ViewBindings.findChildViewById(rootView, R.id.text_banner);
      if (textBanner == null) {
        id = R.id.text_banner;
        break missingId;
      }

      // This id constant comes from another R class than the rest; the match is still by its
      // numeric value.
      TextView title = ViewBindings.findChildViewById(rootView, com.kwad.sdk.R.id.title);
      if (title == null) {
        id = com.kwad.sdk.R.id.title;
        break missingId;
      }

      ImageView vipTitle = ViewBindings.findChildViewById(rootView, R.id.vip_title);
      if (vipTitle == null) {
        id = R.id.vip_title;
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new MainActivityBinding((ConstraintLayout) rootView, fragmentContainer, tabLayout,
          textBanner, title, vipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
