/*
 * Wraps an already inflated card and resolves sixteen required children by id into final fields.
 * They are an all label, three numbered slots each with cover, title, description and status
 * views, a text view with the group id, and two ConstraintLayout Groups. bind is the only way to
 * get an instance; it checks the ids in a fixed order and throws on the first missing one. It
 * passes the root through without a cast, so the root may be any View subclass. getRoot returns
 * that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.straw.berry.video.R;

/**
 * ViewBinding for a card showing up to three videos (cover, title, description and status each)
 * with an "all" link.
 */
public final class VideoCardBinding implements ViewBinding {
    /**
     * Typed as View because bind stores rootView without casting it.
     */
    @NonNull private final View root;

    @NonNull public final TextView allText;
    @NonNull public final ShapeableImageView cover1Image;
    @NonNull public final ShapeableImageView cover2Image;
    @NonNull public final ShapeableImageView cover3Image;
    @NonNull public final TextView desc1Text;
    @NonNull public final TextView desc2Text;
    @NonNull public final TextView desc3Text;
    /**
     * The view with the group id is a TextView; only group2 and group3 are Group helpers.
     */
    @NonNull public final TextView groupText;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing it
     * shows or hides that set together. The referenced ids are set in the layout, and slot 1 has
     * no Group field here.
     */
    @NonNull public final Group group2;
    @NonNull public final Group group3;
    @NonNull public final TextView status1Text;
    @NonNull public final TextView status2Text;
    @NonNull public final TextView status3Text;
    @NonNull public final TextView title1Text;
    @NonNull public final TextView title2Text;
    @NonNull public final TextView title3Text;

    /**
     * Private; bind calls it only after every reference has passed its null check, and it stores
     * them without further checks.
     */
    private VideoCardBinding(
            @NonNull View root,
            @NonNull TextView allText,
            @NonNull ShapeableImageView cover1Image,
            @NonNull ShapeableImageView cover2Image,
            @NonNull ShapeableImageView cover3Image,
            @NonNull TextView desc1Text,
            @NonNull TextView desc2Text,
            @NonNull TextView desc3Text,
            @NonNull TextView groupText,
            @NonNull Group group2,
            @NonNull Group group3,
            @NonNull TextView status1Text,
            @NonNull TextView status2Text,
            @NonNull TextView status3Text,
            @NonNull TextView title1Text,
            @NonNull TextView title2Text,
            @NonNull TextView title3Text) {

        this.root = root;
        this.allText = allText;
        this.cover1Image = cover1Image;
        this.cover2Image = cover2Image;
        this.cover3Image = cover3Image;
        this.desc1Text = desc1Text;
        this.desc2Text = desc2Text;
        this.desc3Text = desc3Text;
        this.groupText = groupText;
        this.group2 = group2;
        this.group3 = group3;
        this.status1Text = status1Text;
        this.status2Text = status2Text;
        this.status3Text = status3Text;
        this.title1Text = title1Text;
        this.title2Text = title2Text;
        this.title3Text = title3Text;
    }

    /**
     * Lookups run in alphabetical id order, not slot by slot, so a card missing both desc2 and
     * cover3 has cover3 checked first, and cover3 is the one reported. A view that has a listed id
     * but another class throws ClassCastException at its explicit cast rather than reaching the
     * error path.
     */
    @NonNull
    public static VideoCardBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that the first missing view can be reported by name.
        int id;
        // Any null result breaks out of this block and skips the constructor call, leaving id at
        // the lookup that failed.
        missingId:
        {
            id = R.id.all;
            TextView allText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (allText == null) {
                break missingId;
            }
            id = R.id.cover1;
            ShapeableImageView cover1Image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover1Image == null) {
                break missingId;
            }
            id = R.id.cover2;
            ShapeableImageView cover2Image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover2Image == null) {
                break missingId;
            }
            id = R.id.cover3;
            ShapeableImageView cover3Image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover3Image == null) {
                break missingId;
            }
            id = R.id.desc1;
            TextView desc1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (desc1Text == null) {
                break missingId;
            }
            id = R.id.desc2;
            TextView desc2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (desc2Text == null) {
                break missingId;
            }
            id = R.id.desc3;
            TextView desc3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (desc3Text == null) {
                break missingId;
            }
            id = R.id.group;
            TextView groupText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupText == null) {
                break missingId;
            }
            id = R.id.group2;
            Group group2 = (Group) ViewBindings.findChildViewById(rootView, id);
            if (group2 == null) {
                break missingId;
            }
            id = R.id.group3;
            Group group3 = (Group) ViewBindings.findChildViewById(rootView, id);
            if (group3 == null) {
                break missingId;
            }
            id = R.id.status1;
            TextView status1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (status1Text == null) {
                break missingId;
            }
            id = R.id.status2;
            TextView status2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (status2Text == null) {
                break missingId;
            }
            id = R.id.status3;
            TextView status3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (status3Text == null) {
                break missingId;
            }
            id = R.id.title1;
            TextView title1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title1Text == null) {
                break missingId;
            }
            id = R.id.title2;
            TextView title2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title2Text == null) {
                break missingId;
            }
            id = R.id.title3;
            TextView title3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title3Text == null) {
                break missingId;
            }

            // rootView is passed on uncast, so any View works as the root once all sixteen
            // children are found.
            return new VideoCardBinding(
                    rootView,
                    allText, cover1Image, cover2Image, cover3Image,
                    desc1Text, desc2Text, desc3Text, groupText,
                    group2, group3,
                    status1Text, status2Text, status3Text,
                    title1Text, title2Text, title3Text);
        }
        // The id becomes its package:type/entry resource name so the exception message identifies
        // the absent view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same View object that bind received.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
