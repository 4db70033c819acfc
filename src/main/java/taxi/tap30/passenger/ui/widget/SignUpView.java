/*
 * Inflates a sign-up form with first name, last name, email and password fields and a submit
 * button, and passes the four entered strings to a SignUpListener on submit. Every constructor
 * runs init, which finds the views and wires the click handler. setListener must then be called
 * with the hosting Activity to store the listener and start both keyboard helpers. While the
 * password field has focus, any keyboard show or hide scrolls the form to its bottom. dispose
 * releases the helpers and drops the listener.
 */
package taxi.tap30.passenger.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import app.ui.view.KeyboardMarginAdjuster;
import app.ui.view.KeyboardDetector;

import taxi.tap30.core.ui.SmartButton;
import taxi.tap30.passenger.R;

public class SignUpView extends RelativeLayout {
    public EditText emailField;
    public EditText firstNameField;
    public KeyboardDetector keyboardListener;
    public KeyboardMarginAdjuster keyboardMarginAdjuster;
    public EditText lastNameField;
    public SignUpListener listener;
    public EditText passwordField;
    public RelativeLayout rootLayout;
    public NestedScrollView scrollView;
    public SmartButton submitButton;

    /**
     * Receives the raw text of the four fields, unvalidated and possibly empty, in the order first
     * name, last name, email, password.
     */
    public interface SignUpListener {
        void onLoggedButtonClicked(String firstName, String lastName, String email, String password);
    }

    public SignUpView(Context context) {
        super(context);
        init(context);
    }

    public SignUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SignUpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * All fields are set here, so they are non-null after construction unless a view id is absent
     * from the layout. In that case, the submitButton calls below throw NullPointerException.
     * enableDetectorListener is given only the two name fields.
     */
    public final void init(Context context) {
        View.inflate(context, R.layout.signup, this);
        this.keyboardListener = new KeyboardDetector();
        this.keyboardMarginAdjuster = new KeyboardMarginAdjuster();
        this.rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        this.firstNameField = (EditText) findViewById(R.id.first_name);
        this.lastNameField = (EditText) findViewById(R.id.last_name);
        this.emailField = (EditText) findViewById(R.id.email);
        this.passwordField = (EditText) findViewById(R.id.password);
        this.submitButton = (SmartButton) findViewById(R.id.submit_button);
        this.scrollView = (NestedScrollView) findViewById(R.id.scroll_container);
        this.submitButton.enableDetectorListener(this.firstNameField, this.lastNameField);
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SignUpView.this.onSubmitClicked(view);
            }
        });
    }

    public void dispose() {
        this.keyboardMarginAdjuster.dispose();
        this.submitButton.dispose();
        this.keyboardListener.dispose();
        this.passwordField.setOnFocusChangeListener(null);
        // With the listener gone, later submit clicks do nothing, since onSubmitClicked checks for
        // null.
        this.listener = null;
    }

    public final void onSubmitClicked(View view) {
        // Copies the field into a local so the null check and the call use the same reference.
        SignUpListener signUpListener = this.listener;
        if (signUpListener != null) {
            signUpListener.onLoggedButtonClicked(this.firstNameField.getText().toString(), this.lastNameField.getText().toString(), this.emailField.getText().toString(), this.passwordField.getText().toString());
        }
    }

    public void setListener(SignUpListener listener, Activity activity) {
        this.listener = listener;
        // The keyboard helpers are bound to the Activity here rather than in init, so keyboard
        // tracking starts only once setListener is called.
        this.keyboardMarginAdjuster.listenToKeyBoard(this.submitButton, this.rootLayout, activity);
        this.keyboardListener.listenToKeyBoard(this.rootLayout, activity, keyboardVisible -> onKeyboardVisibilityChanged(keyboardVisible));
    }

    public final void onKeyboardVisibilityChanged(boolean keyboardVisible) {
        // The visibility flag is not consulted. Any keyboard change while the password field is
        // focused triggers the scroll.
        if (this.passwordField.hasFocus()) {
            // Posting defers the scroll until after the current message, so it runs once the
            // layout change from the keyboard has been handled.
            this.scrollView.post(new Runnable() {
                @Override
                public final void run() {
                    SignUpView.this.scrollToBottom();
                }
            });
        }
    }

    public final void scrollToBottom() {
        // 130 is View.FOCUS_DOWN, so fullScroll jumps to the bottom of the scroll view's content.
        this.scrollView.fullScroll(130);
    }
}
