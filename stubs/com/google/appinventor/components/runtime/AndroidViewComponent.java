// Stand-in for the blocks runtime's AndroidViewComponent: a component shown as an Android view,
// with the layout properties the forms set on it.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public abstract class AndroidViewComponent implements Component {
    protected final ComponentContainer container;

    protected AndroidViewComponent(ComponentContainer container) {
        this.container = container;
    }

    public abstract View getView();

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container.$form();
    }

    public void Visible(boolean visible) {
        getView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void Width(int width) {
        // Writes the view's own layout params, so the view must already have them; App Inventor
        // instead hands the size to the container.
        getView().getLayoutParams().width = pixels(width);
        getView().requestLayout();
    }

    public void Height(int height) {
        getView().getLayoutParams().height = pixels(height);
        getView().requestLayout();
    }

    /** The width as a share of the screen's width. */
    public void WidthPercent(int percent) {
        // Resolves the percent to pixels at once, whereas App Inventor keeps it as a percent for
        // the container to resolve at layout.
        getView().getLayoutParams().width = container.$context().getResources().getDisplayMetrics().widthPixels * percent / 100;
        getView().requestLayout();
    }

    /** Margins as "left,top,right,bottom" in density-independent pixels. */
    public void HeihMargin(String margins) {
        int[] sides = sides(margins);
        ((ViewGroup.MarginLayoutParams) getView().getLayoutParams()).setMargins(sides[0], sides[1], sides[2], sides[3]);
        getView().requestLayout();
    }

    /** Padding as "left,top,right,bottom" in density-independent pixels. */
    public void HeihPadding(String padding) {
        int[] sides = sides(padding);
        getView().setPadding(sides[0], sides[1], sides[2], sides[3]);
    }

    private int pixels(int length) {
        if (length == LENGTH_FILL_PARENT) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (length == LENGTH_PREFERRED) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return dp(length);
    }

    private int dp(int length) {
        return Math.round(length * container.$context().getResources().getDisplayMetrics().density);
    }

    private int[] sides(String text) {
        String[] parts = text.split(",");
        int[] sides = new int[4];
        for (int i = 0; i < 4; i++) {
            sides[i] = dp(Integer.parseInt(parts[i].trim()));
        }
        return sides;
    }
}
