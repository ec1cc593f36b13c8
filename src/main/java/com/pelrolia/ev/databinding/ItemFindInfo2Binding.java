/*
 * Binds the seventeen child views of the item_find_info2 layout under a ConstraintLayout root: six
 * ImageViews, seven TextViews, two CircleImageViews from the chen.lion.hilib library and two
 * LinearLayouts. Both inflate overloads end in bind, which looks up every child by id in a fixed
 * order. bind throws NullPointerException on the first id not found, so an instance only exists
 * when the whole layout matched. Callers then read the public final fields directly, and getRoot
 * returns the ConstraintLayout that holds them.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

import chen.lion.hilib.view.CircleImageView;

public final class ItemFindInfo2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconDelete;

    @NonNull
    public final TextView isFollow;

    /**
     * Typed as the library CircleImageView rather than a plain ImageView. The view declared under
     * ivCommentUserAvatar must be that class or a subclass, or the lookup in bind throws
     * ClassCastException.
     */
    @NonNull
    public final CircleImageView ivCommentUserAvatar;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivCover2;

    /**
     * Held as a LinearLayout, so the layout's ivCoverLayout element must be a LinearLayout or
     * subclass for bind to succeed.
     */
    @NonNull
    public final LinearLayout ivCoverLayout;

    @NonNull
    public final ImageView officialIcon;

    @NonNull
    public final LinearLayout titleLayoutArticle;

    @NonNull
    public final TextView tvCommentItemDate;

    @NonNull
    public final TextView tvCommentUserName;

    /**
     * Despite its prefix, this field is an ImageView, and the lookup in bind casts to ImageView,
     * so TextView methods are not available on it.
     */
    @NonNull
    public final ImageView tvGogogo;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvReadCount;

    @NonNull
    public final TextView tvReplyCount;

    @NonNull
    public final TextView tvTitle;

    /**
     * Like ivCommentUserAvatar, this uses the library CircleImageView, so the layout must declare
     * that class under userTypeImage.
     */
    @NonNull
    public final CircleImageView userTypeImage;

    @NonNull
    public final ImageView videoImagePlay;

    /**
     * Only bind calls this private constructor, passing every view after it has been found
     * non-null. The parameter order follows the field and lookup order, so adding a view means
     * changing the field, this signature, the lookup and the call in bind together.
     */
    private ItemFindInfo2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconDelete,
                                 @NonNull TextView isFollow, @NonNull CircleImageView ivCommentUserAvatar,
                                 @NonNull ImageView ivCover, @NonNull ImageView ivCover2,
                                 @NonNull LinearLayout ivCoverLayout, @NonNull ImageView officialIcon,
                                 @NonNull LinearLayout titleLayoutArticle, @NonNull TextView tvCommentItemDate,
                                 @NonNull TextView tvCommentUserName, @NonNull ImageView tvGogogo,
                                 @NonNull TextView tvLike, @NonNull TextView tvReadCount,
                                 @NonNull TextView tvReplyCount, @NonNull TextView tvTitle,
                                 @NonNull CircleImageView userTypeImage, @NonNull ImageView videoImagePlay) {
        this.rootView = rootView;
        this.iconDelete = iconDelete;
        this.isFollow = isFollow;
        this.ivCommentUserAvatar = ivCommentUserAvatar;
        this.ivCover = ivCover;
        this.ivCover2 = ivCover2;
        this.ivCoverLayout = ivCoverLayout;
        this.officialIcon = officialIcon;
        this.titleLayoutArticle = titleLayoutArticle;
        this.tvCommentItemDate = tvCommentItemDate;
        this.tvCommentUserName = tvCommentUserName;
        this.tvGogogo = tvGogogo;
        this.tvLike = tvLike;
        this.tvReadCount = tvReadCount;
        this.tvReplyCount = tvReplyCount;
        this.tvTitle = tvTitle;
        this.userTypeImage = userTypeImage;
        this.videoImagePlay = videoImagePlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFindInfo2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFindInfo2Binding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The root receives LayoutParams for parent's container type but is attached only by the
        // explicit addView below. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_find_info2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFindInfo2Binding bind(@NonNull View rootView) {
        // id is rewritten before each of the seventeen lookups, so when any lookup returns null
        // the break reaches the shared error path with that view's id. For example, if the first
        // five views are found but ivCoverLayout is not, the message names ivCoverLayout and the
        // remaining eleven lookups are skipped.
        int id;
        missingId:
        {
            id = R.id.icon_delete;
            ImageView iconDelete = rootView.findViewById(id);
            if (iconDelete == null) {
                break missingId;
            }

            id = R.id.is_follow;
            TextView isFollow = rootView.findViewById(id);
            if (isFollow == null) {
                break missingId;
            }

            id = R.id.ivCommentUserAvatar;
            CircleImageView ivCommentUserAvatar = rootView.findViewById(id);
            if (ivCommentUserAvatar == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivCover2;
            ImageView ivCover2 = rootView.findViewById(id);
            if (ivCover2 == null) {
                break missingId;
            }

            id = R.id.ivCoverLayout;
            LinearLayout ivCoverLayout = rootView.findViewById(id);
            if (ivCoverLayout == null) {
                break missingId;
            }

            id = R.id.officialIcon;
            ImageView officialIcon = rootView.findViewById(id);
            if (officialIcon == null) {
                break missingId;
            }

            id = R.id.titleLayoutArticle;
            LinearLayout titleLayoutArticle = rootView.findViewById(id);
            if (titleLayoutArticle == null) {
                break missingId;
            }

            id = R.id.tvCommentItemDate;
            TextView tvCommentItemDate = rootView.findViewById(id);
            if (tvCommentItemDate == null) {
                break missingId;
            }

            id = R.id.tvCommentUserName;
            TextView tvCommentUserName = rootView.findViewById(id);
            if (tvCommentUserName == null) {
                break missingId;
            }

            // The generic findViewById casts the found view at this assignment, so the layout must
            // use an ImageView or subclass under tvGogogo.
            id = R.id.tvGogogo;
            ImageView tvGogogo = rootView.findViewById(id);
            if (tvGogogo == null) {
                break missingId;
            }

            id = R.id.tvLike;
            TextView tvLike = rootView.findViewById(id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tvReadCount;
            TextView tvReadCount = rootView.findViewById(id);
            if (tvReadCount == null) {
                break missingId;
            }

            id = R.id.tvReplyCount;
            TextView tvReplyCount = rootView.findViewById(id);
            if (tvReplyCount == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.userTypeImage;
            CircleImageView userTypeImage = rootView.findViewById(id);
            if (userTypeImage == null) {
                break missingId;
            }

            id = R.id.videoImagePlay;
            ImageView videoImagePlay = rootView.findViewById(id);
            if (videoImagePlay == null) {
                break missingId;
            }

            // This cast requires a ConstraintLayout at the top of the layout. Any other root
            // throws ClassCastException even when all seventeen children were found.
            return new ItemFindInfo2Binding((ConstraintLayout) rootView, iconDelete, isFollow,
                    ivCommentUserAvatar, ivCover, ivCover2, ivCoverLayout, officialIcon, titleLayoutArticle,
                    tvCommentItemDate, tvCommentUserName, tvGogogo, tvLike, tvReadCount, tvReplyCount, tvTitle,
                    userTypeImage, videoImagePlay);
        }
        // The numeric id left by the failed lookup is turned into its resource name, so the
        // message names the view instead of printing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
