/*
 * The views of one tool card in the tool list.
 */
package itembinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the five views of one tool card in final fields set once by the constructor; root is the
 * card itself.
 */
public final class CardBinding {
    public final MaterialCardView root;
    public final FrameLayout iconContainer;
    public final ImageView toolIcon;
    public final TextView toolIntro;
    public final TextView toolName;

    /**
     * Stores the arguments by position. toolIntro comes before toolName, and both are TextViews,
     * so swapping them would still compile.
     */
    public CardBinding(MaterialCardView root, FrameLayout iconContainer, ImageView toolIcon, TextView toolIntro,
            TextView toolName) {
        this.root = root;
        this.iconContainer = iconContainer;
        this.toolIcon = toolIcon;
        this.toolIntro = toolIntro;
        this.toolName = toolName;
    }
}
