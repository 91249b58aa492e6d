/*
 * Turns a flat list of header and tool entries into RecyclerView rows. getItemViewType maps each
 * entry to view type 0 or 1. onCreateViewHolder inflates a plain text row or a tool card for that
 * type, and onBindViewHolder fills the row from the entry at the same position. The items list is
 * replaced wholesale from outside, so whoever assigns it must then notify the adapter. A tap on a
 * tool card runs the listener given at construction with the tapped tool, and each card's icon,
 * colors and spoken text are reset on every bind.
 */
package app.tool;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;

import java.util.Collections;
import java.util.List;

import itembinding.CardBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.zenroro.app.R;

/**
 * ToolsAdapter renders a flat list of header and tool rows for the categorized tool list.
 */
public final class ToolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by every card; onBindViewHolder wraps it in a fresh click listener on each bind,
     * together with that row's tool.
     */
    public final Function1 listener;
    /**
     * Starts empty so getItemCount is 0 before the first assignment; entries are read by position
     * and never copied.
     */
    public List<? extends ListEntry> items = Collections.emptyList();

    /**
     * Stores the callback invoked when the user taps a tool card.
     *
     * @param onOpen callback receiving the tool that should be opened
     */
    public ToolsAdapter(OpenToolAction onOpen) {
        this.listener = onOpen;
    }

    @Override
    public int getItemViewType(int position) {
        ListEntry item = items.get(position);
        // Type 0 is a header and 1 a tool; any other ListEntry kind throws, and onBindViewHolder
        // relies on the same split when it casts the holder.
        if (item instanceof HeaderItem) {
            return 0;
        }
        if (item instanceof ToolItem) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new TextViewHolder(inflater.inflate(R.layout.item_header, parent, false));
        }
        View view = inflater.inflate(R.layout.item_tool, parent, false);
        // id always names the child currently being looked up, so when a lookup returns null the
        // exception below reports exactly that view; all four children must exist before a
        // CardBinding is built.
        int id = R.id.icon_container;
        FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.icon_container);
        if (iconContainer != null) {
            id = R.id.tool_icon;
            ImageView toolIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.tool_icon);
            if (toolIcon != null) {
                id = R.id.tool_intro;
                TextView toolIntro = (TextView) ViewBindings.findChildViewById(view, R.id.tool_intro);
                if (toolIntro != null) {
                    id = R.id.tool_name;
                    TextView toolName = (TextView) ViewBindings.findChildViewById(view, R.id.tool_name);
                    if (toolName != null) {
                        // The card layout's root must be a MaterialCardView or this cast throws.
                        MaterialCardView root = (MaterialCardView) view;
                        CardBinding binding = new CardBinding(root, iconContainer, toolIcon, toolIntro, toolName);
                        return new CardViewHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListEntry item = items.get(position);
        // The holder cast holds because header entries got type 0, for which onCreateViewHolder
        // made a TextViewHolder.
        if (item instanceof HeaderItem) {
            ((TextViewHolder) holder).label.setText(((HeaderItem) item).title);
            return;
        }
        if (item instanceof ToolItem) {
            ToolDef tool = ((ToolItem) item).tool;
            Function1 onClick = listener;
            // The cast holds because tool entries got type 1, for which onCreateViewHolder made a
            // CardViewHolder.
            CardBinding binding = ((CardViewHolder) holder).binding;
            TextView toolName = binding.toolName;
            String name = tool.name;
            toolName.setText(name);
            TextView toolIntro = binding.toolIntro;
            String intro = tool.intro;
            toolIntro.setText(intro);
            MaterialCardView card = binding.root;
            card.setContentDescription(name + ". " + intro);
            // The card announces name and intro itself, so its children stay silent.
            toolName.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            toolIntro.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            ImageView toolIcon = binding.toolIcon;
            toolIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            // These are theme attribute ids, resolved to colors against the card's context further
            // down; each category uses one background and one tint attribute.
            Integer editTint = R.attr.colorOnSecondaryContainer;
            Integer editBackground = R.attr.colorSecondaryContainer;
            Integer convertTint = R.attr.colorOnTertiaryContainer;
            Integer convertBackground = R.attr.colorTertiaryContainer;
            Integer organizeTint = R.attr.colorOnPrimaryContainer;
            Integer organizeBackground = R.attr.colorPrimaryContainer;
            // Icon drawable, background color attribute and icon tint attribute per category.
            Triple<Integer, Integer, Integer> style;
            // Categories match by exact string. "Optimize" and "Edit" share the edit colors, and
            // "Convert to PDF" shares the organize colors. Any unlisted or differently spelt
            // category falls to the default icon with the convert colors; for example, "Organize"
            // gives icon R.drawable.ic_tool_organize with organizeBackground and organizeTint.
            switch (tool.category) {
                case "Optimize":
                    style = new Triple<>(R.drawable.ic_tool_optimize, editBackground, editTint);
                    break;
                case "Edit":
                    style = new Triple<>(R.drawable.ic_tool_edit, editBackground, editTint);
                    break;
                case "Convert from PDF":
                    style = new Triple<>(R.drawable.ic_tool_from_pdf, convertBackground, convertTint);
                    break;
                case "Organize":
                    style = new Triple<>(R.drawable.ic_tool_organize, organizeBackground, organizeTint);
                    break;
                case "Convert to PDF":
                    style = new Triple<>(R.drawable.ic_tool_to_pdf, organizeBackground, organizeTint);
                    break;
                default:
                    style = new Triple<>(R.drawable.ic_tool_other, convertBackground, convertTint);
                    break;
            }
            int iconRes = style.getFirst().intValue();
            int backgroundAttr = style.getSecond().intValue();
            int tintAttr = style.getThird().intValue();
            toolIcon.setImageResource(iconRes);
            Context context = card.getContext();
            // MaterialColors.getColor returns the default 0 when the attribute is not found in the
            // theme, which gives a fully transparent tint.
            ColorStateList background = ColorStateList.valueOf(MaterialColors.getColor(context, backgroundAttr, 0));
            binding.iconContainer.setBackgroundTintList(background);
            toolIcon.setImageTintList(ColorStateList.valueOf(MaterialColors.getColor(context, tintAttr, 0)));
            // Replaced on every bind, so a recycled card opens the tool it now shows rather than
            // the one it showed before.
            card.setOnClickListener(new ActionClickListener(onClick, 2, tool));
            return;
        }
        // Reached only for an entry that is neither a header nor a tool, matching getItemViewType.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
