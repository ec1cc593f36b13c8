// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): the contact rows (name from the user provider) with their look.
package com.hyphenate.easeui.modules.contact;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class EaseContactListLayout extends LinearLayout {
    private int itemHeight;
    private Drawable itemBackground;
    private Drawable headerBackground;
    private EaseImageView.ShapeType avatarShapeType = EaseImageView.ShapeType.NONE;
    private int avatarRadius;

    public EaseContactListLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(List<String> usernames) {
        removeAllViews();
        for (String username : usernames) {
            TextView row = new TextView(getContext());
            row.setText(EaseIM.getInstance().getUser(username).getNickname());
            if (itemHeight > 0) row.setHeight(itemHeight);
            if (itemBackground != null) row.setBackground(itemBackground.getConstantState() != null
                    ? itemBackground.getConstantState().newDrawable() : itemBackground);
            addView(row);
        }
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setItemBackGround(Drawable background) {
        itemBackground = background;
    }

    public void setHeaderBackGround(Drawable background) {
        headerBackground = background;
        setBackground(background);
    }

    /**
     * Only stored, like the radius below: each row is plain text with no avatar, unlike EaseUI,
     * whose contact rows draw their avatars in this shape.
     */
    public void setAvatarShapeType(EaseImageView.ShapeType shapeType) {
        avatarShapeType = shapeType;
    }

    public EaseImageView.ShapeType getAvatarShapeType() {
        return avatarShapeType;
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    public int getAvatarRadius() {
        return avatarRadius;
    }
}
