/*
 * A toolbar view that inflates its layout into itself, wires the close and menu views to optional
 * listeners, and, when built from XML, applies title, menu title, back-button, translucency and
 * close-icon attributes. Listeners are held in fields, invoked only if set, and cleared by
 * dispose. The translucent style pads the top by the status-bar height, while the opaque style
 * sets top padding to zero.
 */
package taxi.tap30.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.view.Disposable;

import taxi.tap30.passenger.core.R;

public class FancyToolbar extends RelativeLayout implements Disposable {

    // region views
    public ImageView closeButton;
    public TextView titleView;
    public TextView menuView;
    // endregion

    // region listeners
    public CloseListener closeListener;
    public MenuListener menuListener;
    // endregion

    // region constructors
    public FancyToolbar(Context context) {
        // Built from code, no attributes are read, so no style padding or background is set until
        // applyOpaqueStyle or applyTranslucentStyle is called.
        super(context);
        initViews(context);
    }

    public FancyToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initViews must run first because applyAttributes writes into the child views it looks
        // up.
        initViews(context);
        applyAttributes(context, attrs);
    }

    public FancyToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(context, attrs);
    }
    // endregion

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout's children directly, so the lookups
        // below find them inside this toolbar.
        inflate(context, R.layout.view_fancytoolbar, this);
        this.setClickable(true);
        this.setFocusable(true);

        closeButton = findViewById(R.id.imageview_fancytoolbar_close);
        titleView = findViewById(R.id.textview_fancytoolbar_title);
        menuView = findViewById(R.id.textview_fancytoolbar_menu);

        // Clicks go through onCloseClick and onMenuClick, which check for null, so listeners may
        // be set later or never.
        closeButton.setOnClickListener(this::onCloseClick);
        menuView.setOnClickListener(this::onMenuClick);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FancyToolbar);
        String title = typedArray.getString(R.styleable.FancyToolbar_title);
        if (title != null)
            titleView.setText(title);

        String menuTitle = typedArray.getString(R.styleable.FancyToolbar_menu_title);
        // The menu view is shown only when a menu title is given; otherwise its visibility stays
        // as the layout declares.
        if (menuTitle != null) {
            menuView.setVisibility(VISIBLE);
            menuView.setText(menuTitle);
        }

        boolean shouldDisableBack = typedArray.getBoolean(R.styleable.FancyToolbar_button_disable_back, false);
        if (shouldDisableBack)
            disableBackButton();

        // Translucent is the default when the attribute is absent, so an XML toolbar gets
        // status-bar top padding unless isTranslucent is false.
        boolean isTranslucentBackground = typedArray.getBoolean(R.styleable.FancyToolbar_isTranslucent, true);
        if (!isTranslucentBackground)
            applyOpaqueStyle();
        else
            applyTranslucentStyle();


        Drawable closeIcon = typedArray.getDrawable(R.styleable.FancyToolbar_close_icon);
        if (closeIcon != null)
            closeButton.setImageDrawable(closeIcon);


        typedArray.recycle();
    }

    public final void onCloseClick(View view) {
        if (closeListener != null)
            closeListener.onCloseClicked();
    }

    public final void onMenuClick(View view) {
        if (menuListener != null)
            menuListener.onMenuItemClicked();
    }


    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setMenuListener(MenuListener menuListener) {
        // Setting a menu listener also shows the menu view, even if no menu title was set.
        menuView.setVisibility(VISIBLE);
        this.menuListener = menuListener;
    }

    /**
     * Sets the image of the close button
     */
    public void setCloseImageView(int drawableResId) {
        closeButton.setImageResource(drawableResId);
    }

    public void enableBackButton() {
        closeButton.setVisibility(VISIBLE);
    }

    public void disableBackButton() {
        closeButton.setVisibility(GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void dispose() {
        // Clearing both listeners drops references to whoever registered them; later clicks then
        // do nothing.
        closeListener = null;
        menuListener = null;
    }

    // region Style
    public final void applyOpaqueStyle() {
        int l = getPaddingLeft();
        int r = getPaddingRight();
        int b = getPaddingBottom();
        // Top padding is reset to zero, undoing status-bar padding from an earlier translucent
        // style; the other three sides keep their values.
        setPadding(l, 0, r, b);
        setBackgroundResource(R.color.ui_black);
    }

    public final void applyTranslucentStyle() {
        int l = getPaddingLeft();
        int t = getStatusBarHeight();
        int r = getPaddingRight();
        int b = getPaddingBottom();
        // The top is replaced rather than added to, so calling this twice does not stack: with a
        // 63 px status bar the top padding is 63 either way.
        setPadding(l, t, r, b);
        setBackgroundResource(R.color.ui_black);
    }

    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the platform's status_bar_height dimension by name; if it is not found the id
        // is 0, the height stays 0 and no top padding is added.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
    // endregion

    // region listeners
    public interface CloseListener {
        void onCloseClicked();
    }

    public interface MenuListener {
        void onMenuItemClicked();
    }
    // endregion
}
