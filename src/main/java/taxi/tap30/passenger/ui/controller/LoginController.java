/*
 * Drives the phone-number login screen as the view for LoginPresenter: it inflates the layout,
 * wires the sign-in button, a keyboard listener and two language labels, and forwards user actions
 * to the presenter. The presenter calls back through the LoginView methods to toggle the button,
 * show or hide the progress overlay and error bar, open the verification screen, or restart the
 * activity after a locale change. Call order matters: onCreateView initializes the presenter
 * holder, onViewCreated picks the two alternative languages from the stored locale and installs
 * listeners, and onAttach attaches the view and fills the language labels. onDetach, onDestroy and
 * dispose undo these steps.
 */
package taxi.tap30.passenger.ui.controller;

import presentation.ViewStateHolder;

import kotlinruntime.KotlinIntrinsics;
import kotlinruntime.KotlinReflection;
import kotlinruntime.PropertyRef;

import kotlinreflect.KotlinProperty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import component.LoginComponent;

import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;

import login.LoginPresenter;

import base.ControllerRouter;

import preferences.AppPreferences;
import preferences.PreferenceDelegate;

import mvp.PresenterHolder;

import keyboard.KeyboardListener;

import taxi.tap30.core.ui.SmartButton;
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar;
import taxi.tap30.passenger.R;
import taxi.tap30.passenger.ui.activity.FakeActivityForRestart;

import statusbar.StatusBarStyler;

import viewmodifier.ChangeServerViewModifier;

import injection.LoginComponentBuilder;

public final class LoginController extends ControllerRouter<LoginComponent>
    implements LoginPresenter.LoginView {

  /**
   * Property metadata for delegated properties. Index 0 describes locale and is passed to the
   * preference delegate on every locale read. It is filled once by the static initializer at the
   * end of the class.
   */
  public static final KotlinProperty[] delegatedProperties;

  /**
   * Keeps the presenter across the view lifecycle: initialized in onCreateView, attached in
   * onAttach, detached in onDetach and destroyed in onDestroy.
   */
  public PresenterHolder presenterHolder = new PresenterHolder();

  /**
   * Passed as-is to presenterHolder.initialize in onCreateView; nothing in this class assigns it.
   */
  public ViewStateHolder<LoginPresenter> presenterProvider = null;

  /**
   * One of two language codes offered on the labels, chosen by pickLanguagePair as the two of en,
   * fa and iw that differ from the current locale. Both stay null when the locale is none of
   * those, and then every guarded read of them throws.
   */
  public String firstLan;

  public String secondLan;

  @BindView(R.id.edittext_signinphonenumber_number)
  public EditText phoneNumberEditText;

  @BindView(R.id.textview_login_firstlanguage)
  public TextView firstLanTextView;

  /**
   * Transforms the inflated view in onCreateView, so it must be set before that call; its getter
   * and onCreateView throw while it is null.
   */
  public ChangeServerViewModifier changeServerViewModifier;

  @BindView(R.id.textview_login_secondlanguage)
  public TextView secondLanTextView;

  /**
   * The most recently created error bar, or null. showError replaces it, and hideError and dispose
   * dismiss only the bar held here.
   */
  public TopErrorSnackBar errorSnackBar;

  @BindView(R.id.smartbutton_signinphonenumber)
  public SmartButton signInPhoneNumberSmartButton;

  /**
   * Registered in onViewCreated with the sign-in button, root layout and activity, and disposed in
   * dispose.
   */
  public final KeyboardListener keyboardListener = new KeyboardListener();

  /**
   * Backs the locale getter; getValue receives this controller and delegatedProperties[0] on each
   * read.
   */
  public final PreferenceDelegate localePreference$delegate = AppPreferences.localePref();

  public LoginPresenter presenter;

  @BindView(R.id.framelayout_signinphonenumber_progress)
  public FrameLayout progressLayout;

  @BindView(R.id.layout_login_root)
  public FrameLayout rootLayout;

  /**
   * Layout resource returned by getLayoutId, fixed in the constructor.
   */
  public final int layoutResId;

  public LoginController() {
    layoutResId = R.layout.controller_login;
  }

  /**
   * Accessor used by the first label's click listener. It throws instead of returning null when
   * firstLan was never chosen.
   */
  public static final String access$getFirstLan$p(LoginController controller) {
    String lan = controller.firstLan;
    if (lan == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("firstLan");
    }
    return lan;
  }

  /**
   * Same as the firstLan accessor but for secondLan, used by the second label's click listener.
   */
  public static final String access$getSecondLan$p(LoginController controller) {
    String lan = controller.secondLan;
    if (lan == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("secondLan");
    }
    return lan;
  }

  /**
   * Writes firstLan without any check, so null is accepted here.
   */
  public static final void access$setFirstLan$p(LoginController controller, String lan) {
    controller.firstLan = lan;
  }

  public static final void access$setSecondLan$p(LoginController controller, String lan) {
    controller.secondLan = lan;
  }

  /**
   * Sets the window's soft input mode on each attach. It does nothing when the controller has no
   * activity or the activity has no window.
   */
  public final void adjustSoftInput() {
    Activity activity = getActivity();
    if (activity != null) {
      Window window = activity.getWindow();
      if (window != null) {
        window.setSoftInputMode(5);
      }
    }
  }

  /**
   * Shows a readable name for each chosen language code, taken from string resources. A String
   * switch matches on hashCode first and confirms with equals, so 3241 is "en" (101*31+110), 3259
   * is "fa" and 3374 is "iw". A code that is none of these leaves the label text unchanged. This
   * must run after pickLanguagePair, because a null firstLan or secondLan throws here.
   */
  public final void updateLanguageLabels() {
    String lan = this.firstLan;
    if (lan == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("firstLan");
    } else {
      switch (lan.hashCode()) {
        // Example: firstLan "en" has hashCode 3241, enters this case, equals confirms it, and the
        // first label gets settings_english.
        case 3241:
          if (lan.equals("en")) {
            TextView label = this.firstLanTextView;
            if (label == null) {
              KotlinIntrinsics.throwUninitializedPropertyAccessException("firstLanTextView");
            }

            Resources resources = this.getResources();
            if (resources == null) {
              KotlinIntrinsics.throwNpe();
            }

            label.setText(resources.getString(R.string.settings_english));
          }
          break;
        case 3259:
          if (lan.equals("fa")) {
            TextView label = this.firstLanTextView;
            if (label == null) {
              KotlinIntrinsics.throwUninitializedPropertyAccessException("firstLanTextView");
            }

            Resources resources = this.getResources();
            if (resources == null) {
              KotlinIntrinsics.throwNpe();
            }

            label.setText(resources.getString(R.string.settings_persian));
          }
          break;
        case 3374:
          if (lan.equals("iw")) {
            TextView label = this.firstLanTextView;
            if (label == null) {
              KotlinIntrinsics.throwUninitializedPropertyAccessException("firstLanTextView");
            }

            Resources resources = this.getResources();
            if (resources == null) {
              KotlinIntrinsics.throwNpe();
            }

            // Code "iw" is shown with the settings_azari string.
            label.setText(resources.getString(R.string.settings_azari));
          }
      }

      // The second label is filled the same way, only after the first. A null secondLan therefore
      // throws after the first label has already changed.
      lan = this.secondLan;
      if (lan == null) {
        KotlinIntrinsics.throwUninitializedPropertyAccessException("secondLan");
      } else {
        switch (lan.hashCode()) {
          case 3241:
            if (lan.equals("en")) {
              TextView label = this.secondLanTextView;
              if (label == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("secondLanTextView");
              }

              Resources resources = this.getResources();
              if (resources == null) {
                KotlinIntrinsics.throwNpe();
              }

              label.setText(resources.getString(R.string.settings_english));
            }
            break;
          case 3259:
            if (lan.equals("fa")) {
              TextView label = this.secondLanTextView;
              if (label == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("secondLanTextView");
              }

              Resources resources = this.getResources();
              if (resources == null) {
                KotlinIntrinsics.throwNpe();
              }

              label.setText(resources.getString(R.string.settings_persian));
            }
            break;
          case 3374:
            if (lan.equals("iw")) {
              TextView label = this.secondLanTextView;
              if (label == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("secondLanTextView");
              }

              Resources resources = this.getResources();
              if (resources == null) {
                KotlinIntrinsics.throwNpe();
              }

              label.setText(resources.getString(R.string.settings_azari));
            }
        }

      }
    }
  }

  /**
   * Derives the two other languages from the stored locale: en gives fa and iw, fa gives en and
   * iw, and iw gives en and fa. Any other locale, including one whose hash matches but fails
   * equals, leaves both fields as they were.
   */
  public final void pickLanguagePair() {
    String locale = this.getLocale$tap30_passenger_2_16_0_productionDefaultRelease();
    switch (locale.hashCode()) {
      case 3241:
        if (locale.equals("en")) {
          this.firstLan = "fa";
          this.secondLan = "iw";
        }
        break;
      case 3259:
        if (locale.equals("fa")) {
          this.firstLan = "en";
          this.secondLan = "iw";
        }
        break;
      case 3374:
        if (locale.equals("iw")) {
          this.firstLan = "en";
          this.secondLan = "fa";
        }
    }

  }

  /**
   * Puts the sign-in button into its disabled mode; throws if the button was never bound.
   */
  @Override
  public void disableButton() {
    SmartButton button = this.signInPhoneNumberSmartButton;
    if (button == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
    }
    button.disableMode();
  }

  /**
   * Releases the button, removes every click listener set in onViewCreated, disposes the keyboard
   * listener and dismisses the current error bar. super.dispose is called last.
   */
  @Override
  public void dispose() {
    SmartButton button = this.signInPhoneNumberSmartButton;
    if (button == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
    }
    button.dispose();
    button = this.signInPhoneNumberSmartButton;
    if (button == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
    }
    button.setOnClickListener(null);
    this.keyboardListener.dispose();
    TopErrorSnackBar bar = this.errorSnackBar;
    if (bar != null) {
      bar.dismiss();
    }

    TextView secondLabel = this.secondLanTextView;
    if (secondLabel == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("secondLanTextView");
    }
    secondLabel.setOnClickListener(null);
    TextView firstLabel = this.firstLanTextView;
    if (firstLabel == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("firstLanTextView");
    }
    firstLabel.setOnClickListener(null);
    super.dispose();
  }

  /**
   * Re-enables the button in the Black mode.
   */
  @Override
  public void enableButton() {
    SmartButton button = this.signInPhoneNumberSmartButton;
    if (button == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
    }
    button.enableMode(SmartButton.Mode.Black);
  }

  public final ChangeServerViewModifier getChangeServerViewModifier() {
    ChangeServerViewModifier modifier = this.changeServerViewModifier;
    if (modifier == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("changeServerViewModifier");
    }
    return modifier;
  }

  /**
   * Returns the current error bar or null, with no uninitialized check, unlike the other getters.
   */
  public final TopErrorSnackBar getErrorSnackBar$tap30_passenger_2_16_0_productionDefaultRelease() {
    return this.errorSnackBar;
  }

  public final TextView getFirstLanTextView() {
    TextView label = this.firstLanTextView;
    if (label == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("firstLanTextView");
    }
    return label;
  }

  @Override
  public int getLayoutId() {
    return this.layoutResId;
  }

  public final EditText getPhoneNumberEditText() {
    EditText editText = this.phoneNumberEditText;
    if (editText == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("phoneNumberEditText");
    }
    return editText;
  }

  public final LoginPresenter getPresenter() {
    LoginPresenter loginPresenter = this.presenter;
    if (loginPresenter == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("presenter");
    }
    return loginPresenter;
  }

  public final FrameLayout getProgressLayout() {
    FrameLayout layout = this.progressLayout;
    if (layout == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("progressLayout");
    }
    return layout;
  }

  public final FrameLayout getRootLayout() {
    FrameLayout layout = this.rootLayout;
    if (layout == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("rootLayout");
    }
    return layout;
  }

  public final TextView getSecondLanTextView() {
    TextView label = this.secondLanTextView;
    if (label == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("secondLanTextView");
    }
    return label;
  }

  public final SmartButton getSignInPhoneNumberSmartButton() {
    SmartButton button = this.signInPhoneNumberSmartButton;
    if (button == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
    }
    return button;
  }

  /**
   * Does nothing when no error bar has been shown.
   */
  @Override
  public void hideError() {
    TopErrorSnackBar bar = this.errorSnackBar;
    if (bar != null) {
      bar.dismiss();
    }

  }

  /**
   * Visibility 8 is View.GONE, so the progress overlay also takes no layout space.
   */
  @Override
  public void hideLoading() {
    FrameLayout layout = this.progressLayout;
    if (layout == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("progressLayout");
    }
    layout.setVisibility(8);
  }

  /**
   * On every attach, this attaches the view to the presenter holder, reapplies the soft input mode
   * and refreshes the language labels. updateLanguageLabels throws if pickLanguagePair has not set
   * both languages by this point.
   */
  @Override
  public void onAttach(View view) {
    KotlinIntrinsics.checkParameterIsNotNull(view, "view");
    super.onAttach(view);
    this.presenterHolder.attachView(this);
    this.adjustSoftInput();
    this.updateLanguageLabels();
  }

  /**
   * Styles the status bar as opaque white with a dark tint before the base view is inflated. It
   * returns the view produced by changeServerViewModifier rather than the base view.
   * presenterHolder.initialize runs here, after the view exists.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {
    KotlinIntrinsics.checkParameterIsNotNull(inflater, "inflater");
    KotlinIntrinsics.checkParameterIsNotNull(container, "container");
    StatusBarStyler.zero(this.getActivity()).translucent(false).statusBarColor(android.R.color.white).darkStatusBarTint().dawn();
    View view = super.onCreateView(inflater, container);
    ChangeServerViewModifier modifier = this.changeServerViewModifier;
    if (modifier == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("changeServerViewModifier");
    }
    View modifiedView = modifier.modify(view);
    this.presenterHolder.initialize(this, this.presenterProvider);
    return modifiedView;
  }

  /**
   * Chooses the language pair before the base onViewCreated runs, then wires the button, keyboard
   * listener and language labels. The click listeners set here are removed again in dispose.
   */
  @Override
  public void onViewCreated(View view) {
    KotlinIntrinsics.checkParameterIsNotNull(view, "view");
    this.pickLanguagePair();
    super.onViewCreated(view);
    SmartButton button = this.signInPhoneNumberSmartButton;
    if (button == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
    }
    EditText editText = this.phoneNumberEditText;
    if (editText == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("phoneNumberEditText");
    }
    // The button's detector listener watches the phone-number field.
    button.enableDetectorListener(new EditText[]{editText});
    button = this.signInPhoneNumberSmartButton;
    if (button == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
    }
    // A click sends the field's current text, converted with toString, to the presenter; the text
    // is not trimmed or checked here.
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        LoginController.this.getPresenter().signInPhoneNumber(LoginController.this.getPhoneNumberEditText().getText().toString());
      }
    });
    KeyboardListener listener = this.keyboardListener;
    button = this.signInPhoneNumberSmartButton;
    if (button == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("signInPhoneNumberSmartButton");
    }
    FrameLayout layout = this.rootLayout;
    if (layout == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("rootLayout");
    }
    // A missing activity throws here, so this method must run while the controller has one.
    Activity activity = this.getActivity();
    if (activity == null) {
      KotlinIntrinsics.throwNpe();
    }

    KotlinIntrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
    listener.listenToKeyBoard(button, layout, activity);
    TextView secondLabel = this.secondLanTextView;
    if (secondLabel == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("secondLanTextView");
    }
    // A label click asks the presenter to switch to that label's language. The code is read at
    // click time through the accessor, so it reflects the latest pickLanguagePair result.
    secondLabel.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        LoginController.this.getPresenter().changeLocale(LoginController.access$getSecondLan$p(LoginController.this));
      }
    });
    TextView firstLabel = this.firstLanTextView;
    if (firstLabel == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("firstLanTextView");
    }
    firstLabel.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        LoginController.this.getPresenter().changeLocale(LoginController.access$getFirstLan$p(LoginController.this));
      }
    });
  }

  /**
   * Puts the phone number under the key arg_number in a new Bundle, then builds a
   * VerificationCodeController from it. That controller is force-pushed with a
   * HorizontalChangeHandler for each of the two handler arguments.
   */
  @Override
  public void openVerificationPage(String phoneNumber) {
    KotlinIntrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
    Bundle bundle = new Bundle();
    bundle.putString("arg_number", phoneNumber);
    VerificationCodeController controller = new VerificationCodeController(bundle);
    this.forcePushController(controller, new HorizontalChangeHandler(), new HorizontalChangeHandler());
  }

  /**
   * Finishes the current activity and starts FakeActivityForRestart with the extra change_lan set
   * to true. overridePendingTransition(0, 0) turns off the transition animation. Without an
   * activity nothing happens.
   */
  @Override
  public void restartApp() {
    Activity activity = this.getActivity();
    if (activity != null) {
      activity.finish();
      Intent intent = new Intent(activity, FakeActivityForRestart.class);
      intent.putExtra("change_lan", true);
      activity.startActivity(intent);
      activity.overridePendingTransition(0, 0);
    }

  }

  /**
   * The parameter check rejects null, so this setter cannot clear the field.
   */
  public final void setChangeServerViewModifier(ChangeServerViewModifier changeServerViewModifier) {
    KotlinIntrinsics.checkParameterIsNotNull(changeServerViewModifier, "<set-?>");
    this.changeServerViewModifier = changeServerViewModifier;
  }

  /**
   * Unlike the other setters, this one accepts null.
   */
  public final void setErrorSnackBar$tap30_passenger_2_16_0_productionDefaultRelease(TopErrorSnackBar bar) {
    this.errorSnackBar = bar;
  }

  public final void setFirstLanTextView(TextView firstLanTextView) {
    KotlinIntrinsics.checkParameterIsNotNull(firstLanTextView, "<set-?>");
    this.firstLanTextView = firstLanTextView;
  }

  public final void setPhoneNumberEditText(EditText phoneNumberEditText) {
    KotlinIntrinsics.checkParameterIsNotNull(phoneNumberEditText, "<set-?>");
    this.phoneNumberEditText = phoneNumberEditText;
  }

  public final void setPresenter(LoginPresenter presenter) {
    KotlinIntrinsics.checkParameterIsNotNull(presenter, "<set-?>");
    this.presenter = presenter;
  }

  public final void setProgressLayout(FrameLayout progressLayout) {
    KotlinIntrinsics.checkParameterIsNotNull(progressLayout, "<set-?>");
    this.progressLayout = progressLayout;
  }

  public final void setRootLayout(FrameLayout rootLayout) {
    KotlinIntrinsics.checkParameterIsNotNull(rootLayout, "<set-?>");
    this.rootLayout = rootLayout;
  }

  public final void setSecondLanTextView(TextView secondLanTextView) {
    KotlinIntrinsics.checkParameterIsNotNull(secondLanTextView, "<set-?>");
    this.secondLanTextView = secondLanTextView;
  }

  public final void setSignInPhoneNumberSmartButton(SmartButton signInPhoneNumberSmartButton) {
    KotlinIntrinsics.checkParameterIsNotNull(signInPhoneNumberSmartButton, "<set-?>");
    this.signInPhoneNumberSmartButton = signInPhoneNumberSmartButton;
  }

  /**
   * Builds a new TopErrorSnackBar on the root layout with the given text and a false flag, stores
   * it as the current bar and shows it. That stored reference is what hideError and dispose later
   * dismiss.
   */
  @Override
  public void showError(String error) {
    KotlinIntrinsics.checkParameterIsNotNull(error, "error");
    FrameLayout layout = this.rootLayout;
    if (layout == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("rootLayout");
    }
    this.errorSnackBar = TopErrorSnackBar.make(layout, error, false);
    TopErrorSnackBar bar = this.errorSnackBar;
    if (bar != null) {
      bar.show();
    }
  }

  /**
   * Visibility 0 is View.VISIBLE, undoing hideLoading.
   */
  @Override
  public void showLoading() {
    FrameLayout layout = this.progressLayout;
    if (layout == null) {
      KotlinIntrinsics.throwUninitializedPropertyAccessException("progressLayout");
    }
    layout.setVisibility(0);
  }

  /**
   * Builds the injection component builder from the application context; throws when no
   * application context is available.
   */
  @Override
  public LoginComponentBuilder getComponentBuilder() {
    Context applicationContext = this.getApplicationContext();
    if (applicationContext == null) {
      KotlinIntrinsics.throwNpe();
    }

    return new LoginComponentBuilder(applicationContext);
  }

  /**
   * Hands this controller to the component for injection.
   */
  @Override
  public void injectDependencies(LoginComponent component) {
    KotlinIntrinsics.checkParameterIsNotNull(component, "component");
    component.injectTo(this);
  }

  /**
   * Reads the locale through the preference delegate on every call, with no caching in this class.
   */
  public final String getLocale$tap30_passenger_2_16_0_productionDefaultRelease() {
    return this.localePreference$delegate.getValue(this, delegatedProperties[0]);
  }

  /**
   * Destroys the presenter holder's state before the base onDestroy runs.
   */
  @Override
  public void onDestroy() {
    this.presenterHolder.destroy(this);
    super.onDestroy();
  }

  /**
   * Detaches the view from the presenter before the base onDetach, the reverse of onAttach's
   * order.
   */
  @Override
  public void onDetach(View view) {
    this.presenterHolder.detachView();
    super.onDetach(view);
  }

  static {
    // Creates a property reference named locale with its getter signature, so the delegate
    // receives metadata describing this property.
    KotlinProperty[] properties = new KotlinProperty[]{KotlinReflection.property1(new PropertyRef(KotlinReflection.getOrCreateKotlinClass(LoginController.class), "locale", "getLocale$tap30_passenger_2_16_0_productionDefaultRelease()Ljava/lang/String;"))};
    delegatedProperties = properties;
  }
}
