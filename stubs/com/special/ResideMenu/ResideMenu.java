/*
 * Stand-in for the ResideMenu slide-menu library, which no registry serves here. A small working
 * replacement written from MenuActivity's calls alone: its views are made in code.
 */
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Holds the activity's content and a menu on each side. Opening a side shows its items and scales
 * the content down; closing hides them and restores the content.
 */
public class ResideMenu extends FrameLayout {
	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;

	public interface OnMenuListener {
		void openMenu();

		void closeMenu();
	}

	private final LinearLayout leftMenu;
	private final LinearLayout rightMenu;
	private View content;
	private float scaleValue = 0.5f;
	private OnMenuListener menuListener;

	public ResideMenu(Context context) {
		super(context);
		leftMenu = addMenu(Gravity.LEFT);
		rightMenu = addMenu(Gravity.RIGHT);
	}

	private LinearLayout addMenu(int gravity) {
		LinearLayout menu = new LinearLayout(getContext());
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.setVisibility(View.GONE);
		addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
				gravity | Gravity.CENTER_VERTICAL));
		return menu;
	}

	public void setBackground(int resId) {
		setBackgroundResource(resId);
	}

	/** Moves the activity's content into this view, which takes its place in the window. */
	public void attachToActivity(Activity activity) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		content = decor.getChildAt(0);
		decor.removeView(content);
		addView(content, 0);
		decor.addView(this);
	}

	public void setMenuListener(OnMenuListener listener) {
		menuListener = listener;
	}

	public void setScaleValue(float scale) {
		scaleValue = scale;
	}

	public void addMenuItem(ResideMenuItem item, int direction) {
		(direction == DIRECTION_LEFT ? leftMenu : rightMenu).addView(item);
	}

	/**
	 * Unlike the library, a swipe never opens a menu here, and attachToActivity must come first,
	 * because this method scales content.
	 */
	public void openMenu(int direction) {
		leftMenu.setVisibility(direction == DIRECTION_LEFT ? View.VISIBLE : View.GONE);
		rightMenu.setVisibility(direction == DIRECTION_RIGHT ? View.VISIBLE : View.GONE);
		// The library animates this scale change, but here it takes effect at once.
		content.setScaleX(scaleValue);
		content.setScaleY(scaleValue);
		if (menuListener != null)
			menuListener.openMenu();
	}

	public void closeMenu() {
		leftMenu.setVisibility(View.GONE);
		rightMenu.setVisibility(View.GONE);
		content.setScaleX(1f);
		content.setScaleY(1f);
		if (menuListener != null)
			menuListener.closeMenu();
	}

	/** Nothing here adds views to ignore, so there is no list to clear. */
	public void clearIgnoredViewList() {
	}
}
