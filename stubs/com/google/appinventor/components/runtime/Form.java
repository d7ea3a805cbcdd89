// Stand-in for the blocks runtime's Form: a screen. On create it becomes the current form, runs the
// screen's $define, then raises its Initialize event. It holds the designer properties the screens
// set, the start value it was opened with, and a vertical layout that view components are added to.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.util.YailList;
import com.google.youngandroid.runtime;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public abstract class Form extends AppInventorCompatActivity
        implements Component, ComponentContainer, HandlesEventDispatching {
    /** The opening intent's extra that holds the start value, as JSON text. */
    public static final String ARGUMENT_NAME = "APP_INVENTOR_START";

    private static Form activeForm;

    /**
     * These values are only stored here and never read, whereas App Inventor applies some of them,
     * such as AccentColor, to the screen.
     */
    private final HashMap<String, Object> designerProperties = new HashMap<>();
    private LinearLayout layout;
    private Object startValue = "";

    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        runtime.setThisForm();
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        String start = getIntent().getStringExtra(ARGUMENT_NAME);
        if (start != null) {
            startValue = decodeStartValue(start);
        }
        $define();
        // Raised synchronously at the end of onCreate, whereas App Inventor waits until the screen
        // has been laid out before raising Initialize.
        Initialize();
    }

    /** Makes the screen's components, globals and event handlers. */
    public abstract void $define();

    /** JSON text as a value; a list becomes a YailList, text that is not JSON stays text. */
    private static Object decodeStartValue(String text) {
        try {
            return yail(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            return text;
        }
    }

    private static Object yail(Object json) throws JSONException {
        if (!(json instanceof JSONArray)) {
            return json;
        }
        JSONArray array = (JSONArray) json;
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(yail(array.get(i)));
        }
        return YailList.makeList(items);
    }

    public Object getStartValue() {
        return startValue;
    }

    /** Calls the component's Initialize method, where it has one. */
    public void callInitialize(Object component) throws Throwable {
        try {
            component.getClass().getMethod("Initialize").invoke(component);
        } catch (NoSuchMethodException e) {
            // nothing to initialize
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public void Initialize() {
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    /** Returns whether a handler took the back press. */
    public boolean BackPressed() {
        return EventDispatcher.dispatchEvent(this, "BackPressed");
    }

    public void TitleBarBackButtonClick() {
        EventDispatcher.dispatchEvent(this, "TitleBarBackButtonClick");
    }

    public void PermissionDenied(Component component, String functionName, String permissionName) {
        EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && BackPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            TitleBarBackButtonClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        return false;
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this;
    }

    @Override
    public Activity $context() {
        return this;
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        layout.addView(component.getView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // The designer properties the screens set.

    public void Title(String title) {
        setTitle(title);
    }

    public void Subtitle(String subtitle) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subtitle);
        }
    }

    public void ShowTitleBarBackButton(boolean show) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }
    }

    public void ActionBar(boolean enabled) {
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        if (enabled) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    public void PrimaryColor(int color) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    public void StatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void ScreenOrientation(String orientation) {
        // Only portrait and landscape are told apart here; other values App Inventor accepts, such
        // as sensor or user, become unspecified.
        setRequestedOrientation("portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : "landscape".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public void AccentColor(int color) {
        designerProperties.put("AccentColor", color);
    }

    public void PrimaryColorDark(int color) {
        designerProperties.put("PrimaryColorDark", color);
    }

    public void AdmobAppId(String id) {
        designerProperties.put("AdmobAppId", id);
    }

    public void AppName(String name) {
        designerProperties.put("AppName", name);
    }

    public void Icon(String asset) {
        designerProperties.put("Icon", asset);
    }

    public void MinSdkVersion(String version) {
        designerProperties.put("MinSdkVersion", version);
    }

    public void ShowListsAsJson(boolean json) {
        designerProperties.put("ShowListsAsJson", json);
    }

    public void ShowOptionsMenu(boolean show) {
        designerProperties.put("ShowOptionsMenu", show);
    }

    public void Sizing(String sizing) {
        designerProperties.put("Sizing", sizing);
    }

    public void SplashEnabled(String enabled) {
        designerProperties.put("SplashEnabled", enabled);
    }

    public void SplashImage(String asset) {
        designerProperties.put("SplashImage", asset);
    }

    public void VersionCode(int code) {
        designerProperties.put("VersionCode", code);
    }

    public void VersionName(String name) {
        designerProperties.put("VersionName", name);
    }
}
