// Stand-in for the AHBottomNavigation view (the library is not served here): a row of items, each
// an icon over its title. Tapping an item, or setCurrentItem, asks the listener; when it returns
// true that item becomes the selected one, drawn in the accent colour.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {

    public enum TitleState {
        ALWAYS_SHOW
    }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private static final int INACTIVE_COLOR = Color.rgb(0x75, 0x75, 0x75);

    private final List<LinearLayout> itemViews = new ArrayList<>();
    private OnTabSelectedListener tabSelectedListener;
    private int accentColor = Color.BLACK;
    private int currentItem = -1;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Titles are always shown, the one state there is. */
    public void setTitleState(TitleState titleState) {
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setAccentColor(int color) {
        accentColor = color;
        updateItems();
    }

    public void addItem(AHBottomNavigationItem item) {
        final int position = itemViews.size();
        LinearLayout itemView = new LinearLayout(getContext());
        itemView.setOrientation(VERTICAL);
        itemView.setGravity(Gravity.CENTER);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        itemView.setPadding(0, padding, 0, padding);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.drawableRes);
        itemView.addView(icon);
        TextView title = new TextView(getContext());
        title.setText(item.title);
        itemView.addView(title);
        itemView.setOnClickListener(v -> setCurrentItem(position));
        addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        itemViews.add(itemView);
        updateItems();
    }

    /** Hiding on scroll needs a CoordinatorLayout parent, which the app's layout does not have. */
    public void setBehaviorTranslationEnabled(boolean enabled) {
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void setCurrentItem(int position) {
        boolean wasSelected = position == currentItem;
        if (tabSelectedListener == null || tabSelectedListener.onTabSelected(position, wasSelected)) {
            currentItem = position;
            updateItems();
        }
    }

    private void updateItems() {
        for (int i = 0; i < itemViews.size(); i++) {
            int color = i == currentItem ? accentColor : INACTIVE_COLOR;
            LinearLayout itemView = itemViews.get(i);
            itemView.setSelected(i == currentItem);
            ((ImageView) itemView.getChildAt(0)).setColorFilter(color);
            ((TextView) itemView.getChildAt(1)).setTextColor(color);
        }
    }
}
