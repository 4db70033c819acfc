/*
 * Drives the screen where a user types a verification code for the phone number passed in the
 * bundle under ARG_NUMBER, acting as the view side of VerificationCodePresenter. onCreateView
 * hands presenterProvider to the ViewBinder, onViewCreated finds the code field and scroll view
 * and wires clicks and keyboard listeners, and onAttach and onDetach attach and detach the binder.
 * Completing the code field and clicking the send button both pass the typed text and the app
 * package name to the presenter, which calls back into the show, hide, navigation and timer
 * methods. A one-second interval stored in timerDisposable counts up to 60, is shown as a
 * remaining-seconds label, and then becomes a blue resend prompt. onTimerTick,
 * createDisposableTimer, the timer click and onDestroy all read or change that shared field.
 */
package taxi.tap30.passenger.ui.controller;

import functions.Consumer;

import reactivex.Observable;

import internal.DefaultConstructorMarker;
import internal.Intrinsics;
import internal.PropertyReference0Impl;
import internal.Reflection;
import internal.StringCompanionObject;

import reflect.KProperty;

import disposables.Disposable;

import state.ViewStateHolder;

import schedulers.AndroidSchedulers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import di.VerificationCodeComponent;

import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;

import app.android.ext.LocaleProvider;

import injection.ComponentBuilder;

import presenters.VerificationCodePresenter;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import numbers.NumberUtils;

import base.ControllerRouter;

import preferences.Preference;
import preferences.Preferences;

import binding.ViewBinder;

import taxi.tap30.core.ui.SmartButton;
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar;
import taxi.tap30.passenger.ui.animation.transition.ReverseHorizontalChangeHandler;
import taxi.tap30.passenger.ui.widget.VerificationEditText;

import keyboard.KeyboardObserver;
import keyboard.KeyboardWatcher;

import components.VerificationCodeComponentBuilder;

public final class VerificationCodeController
  extends ControllerRouter<VerificationCodeComponent>
  implements VerificationCodePresenter.View
{
  /**
   * Bundle key for the phone number; onViewCreated and showNumber read it with the same literal
   * "arg_number", so changing one without the others breaks the lookup.
   */
  public static final String ARG_NUMBER = "arg_number";
  // Metadata of the delegated locale preference read in showNumber()
  public static final KProperty[] $$delegatedProperties = { (KProperty)Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(VerificationCodeController.class), "locale", "<v#0>")) };
  public static final Companion Companion = new Companion(null);
  /**
   * Null until createDisposableTimer first runs; once the countdown ends it holds a disposed
   * subscription, which is how createDisposableTimer tells a finished timer from a running one.
   */
  public Disposable timerDisposable;
  public ScrollView scrollView;
  public VerificationEditText verificationEditText;
  public TopErrorSnackBar errorSnackBar;
  @BindView(taxi.tap30.passenger.R.id.textview_signinverificationcode_countdouwntimer)
  public TextView countDownTimerTextView;
  @BindView(taxi.tap30.passenger.R.id.textview_signinverificationcode_incorrectnumber)
  public TextView inCorrectNumberTextView;
  public VerificationCodePresenter presenter;
  @BindView(taxi.tap30.passenger.R.id.framelayout_signinverificationcode_progress)
  public FrameLayout progressLayout;
  @BindView(taxi.tap30.passenger.R.id.framelayout_verification_root)
  public FrameLayout rootLayout;
  @BindView(taxi.tap30.passenger.R.id.smartbutton_signinverificationcode)
  public SmartButton sendCodeSmartButton;
  @BindView(taxi.tap30.passenger.R.id.textview_signinverificationcode_explain)
  public TextView verificationExplainTextView;
  public ViewBinder viewBinder = new ViewBinder();
  /**
   * Handed as-is to viewBinder.initialize in onCreateView; it starts out null here.
   */
  public ViewStateHolder<VerificationCodePresenter> presenterProvider = null;
  public final KeyboardWatcher keyboardWatcher = new KeyboardWatcher();
  /**
   * Read once when the controller is built and used only by updateTimerText to format the
   * remaining seconds; showNumber reads the stored locale preference instead.
   */
  public final String locale = LocaleProvider.getStringLocale();
  public final KeyboardObserver keyboardObserver = new KeyboardObserver();
  public final int layoutId;
  
  public VerificationCodeController(Bundle bundle)
  {
    super(bundle);
    layoutId = taxi.tap30.passenger.R.layout.controller_signinverificationcode;
  }
  
  /**
   * Static setter that assigns the field directly, without disposing the subscription it replaces.
   */
  public static final void access$setTimerDisposable$p(VerificationCodeController controller, Disposable disposable)
  {
    controller.timerDisposable = disposable;
  }
  
  public static final void access$setVerificationEditText$p(VerificationCodeController controller, VerificationEditText editText)
  {
    controller.verificationEditText = editText;
  }
  
  // Stops the countdown once more than 60 seconds have passed
  public final void onTimerTick(Long seconds)
  {
    // A null tick throws a NullPointerException rather than being skipped.
    if (seconds == null) {
      throw null;
    }
    // The interval emits 0, 1, 2 and so on, so ticks 0 through 60 are rendered and tick 61
    // disposes the subscription; updateTimerText shows tick 60 itself as the resend prompt.
    if (seconds > 60) {
      Disposable disposable = timerDisposable;
      if (disposable != null) {
        disposable.dispose();
      }
    } else if (isAttached()) {
      updateTimerText(seconds.longValue());
    }
  }
  
  @Override
  public void createDisposableTimer()
  {
    // Three states: with no subscription yet a new one is started; a disposed one means the
    // countdown has finished, so the label becomes the blue resend prompt; a live one is left
    // alone, so a second call never starts a parallel timer.
    Disposable disposable = timerDisposable;
    if (disposable == null)
    {
      // Ticks are moved to the main thread because onTimerTick touches views; the subscription is
      // stored so onTimerTick, the timer click and onDestroy can reach it.
      timerDisposable = Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>()
      {
        @Override
        public final void accept(Long seconds)
        {
          VerificationCodeController.this.onTimerTick(seconds);
        }
      }, VerificationCodeController$IgnoreErrorConsumer.INSTANCE);
      return;
    }
    if (disposable == null) {
      throw null;
    }
    if (disposable.isDisposed())
    {
      TextView timerTextView = countDownTimerTextView;
      if (timerTextView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("countDownTimerTextView");
      }
      timerTextView.setText(getString(taxi.tap30.passenger.R.string.resend_code));
      timerTextView = countDownTimerTextView;
      if (timerTextView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("countDownTimerTextView");
      }
      Resources resources = getResources();
      if (resources == null) {
        throw null;
      }
      timerTextView.setTextColor(resources.getColor(taxi.tap30.passenger.R.color.blue));
    }
  }
  
  @Override
  public void disableButton()
  {
    SmartButton smartButton = sendCodeSmartButton;
    if (smartButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sendCodeSmartButton");
    }
    smartButton.disableMode();
  }
  
  @Override
  public void dispose()
  {
    // Unhooks the click listeners wired in onViewCreated and stops both keyboard helpers before
    // the base class disposes; the snackbar is dismissed only if showError created one. The timer
    // is left to onDestroy.
    SmartButton smartButton = sendCodeSmartButton;
    if (smartButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sendCodeSmartButton");
    }
    smartButton.dispose();
    smartButton = sendCodeSmartButton;
    if (smartButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sendCodeSmartButton");
    }
    smartButton.setOnClickListener(null);
    TextView textView = countDownTimerTextView;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("countDownTimerTextView");
    }
    textView.setOnClickListener(null);
    textView = inCorrectNumberTextView;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("inCorrectNumberTextView");
    }
    textView.setOnClickListener(null);
    keyboardWatcher.dispose();
    TopErrorSnackBar snackBar = errorSnackBar;
    if (snackBar != null) {
      snackBar.dismiss();
    }
    keyboardObserver.dispose();
    super.dispose();
  }
  
  @Override
  public void enableButton()
  {
    SmartButton smartButton = sendCodeSmartButton;
    if (smartButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sendCodeSmartButton");
    }
    smartButton.enableMode(SmartButton.Style.Black);
  }
  
  @Override
  public ComponentBuilder<VerificationCodeComponent, ?> getComponentBuilder()
  {
    // Builds the injection component from the application context rather than the activity; a null
    // context throws a NullPointerException.
    Context context = getApplicationContext();
    if (context == null) {
      throw null;
    }
    return new VerificationCodeComponentBuilder(context);
  }
  
  /**
   * Throws UninitializedPropertyAccessException if the view was never bound, as do the other
   * non-null getters below.
   */
  public final TextView getCountDownTimerTextView()
  {
    TextView textView = countDownTimerTextView;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("countDownTimerTextView");
    }
    return textView;
  }
  
  public final TopErrorSnackBar getErrorSnackBar$tap30_passenger_2_16_0_productionDefaultRelease()
  {
    return errorSnackBar;
  }
  
  public final TextView getInCorrectNumberTextView()
  {
    TextView textView = inCorrectNumberTextView;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("inCorrectNumberTextView");
    }
    return textView;
  }
  
  @Override
  public int getLayoutId()
  {
    return layoutId;
  }
  
  public final String getLocale$tap30_passenger_2_16_0_productionDefaultRelease()
  {
    return locale;
  }
  
  public final VerificationCodePresenter getPresenter()
  {
    VerificationCodePresenter verificationCodePresenter = presenter;
    if (verificationCodePresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
    }
    return verificationCodePresenter;
  }
  
  public final FrameLayout getProgressLayout()
  {
    FrameLayout frameLayout = progressLayout;
    if (frameLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("progressLayout");
    }
    return frameLayout;
  }
  
  public final FrameLayout getRootLayout()
  {
    FrameLayout frameLayout = rootLayout;
    if (frameLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
    }
    return frameLayout;
  }
  
  /**
   * Unlike most view getters this one may return null, because scrollView is looked up with
   * findViewById and is nullable.
   */
  public final ScrollView getScrollView()
  {
    return scrollView;
  }
  
  public final SmartButton getSendCodeSmartButton()
  {
    SmartButton smartButton = sendCodeSmartButton;
    if (smartButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sendCodeSmartButton");
    }
    return smartButton;
  }
  
  public final TextView getVerificationExplainTextView()
  {
    TextView textView = verificationExplainTextView;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("verificationExplainTextView");
    }
    return textView;
  }
  
  @Override
  public void hideError()
  {
    // Only the most recent snackbar is tracked; dismissing it leaves the reference in place.
    TopErrorSnackBar snackBar = errorSnackBar;
    if (snackBar != null) {
      snackBar.dismiss();
    }
  }
  
  @Override
  public void hideLoading()
  {
    FrameLayout frameLayout = progressLayout;
    if (frameLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("progressLayout");
    }
    // 8 is View.GONE, so the progress overlay takes no space while hidden.
    frameLayout.setVisibility(8);
  }
  
  @Override
  public void injectDependencies(VerificationCodeComponent component)
  {
    Intrinsics.checkParameterIsNotNull(component, "component");
    // Hands this controller to component.injectTo; getPresenter throws until presenter is set,
    // either by that call or by setPresenter.
    component.injectTo(this);
  }
  
  @Override
  public void onAttach(View view)
  {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onAttach(view);
    // The binder is attached after the base class. The keyboard opens only if onViewCreated
    // already found the code field.
    viewBinder.attachView(this);
    VerificationEditText editText = verificationEditText;
    if (editText != null) {
      editText.openKeyBoard();
    }
  }
  
  @Override
  public void onDestroy()
  {
    // Disposing the countdown here stops the interval emitting once the controller is gone; the
    // binder is destroyed before the base class tears down.
    Disposable disposable = timerDisposable;
    if (disposable != null) {
      disposable.dispose();
    }
    viewBinder.destroy(this);
    super.onDestroy();
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container)
  {
    View view = super.onCreateView(inflater, container);
    // The base class builds the view first, then the binder is initialised with presenterProvider;
    // the view is returned unchanged.
    viewBinder.initialize(this, presenterProvider);
    return view;
  }
  
  @Override
  public void onDetach(View view)
  {
    // Detaches the binder before the base class detaches, the reverse of the order in onAttach.
    viewBinder.detachView();
    super.onDetach(view);
  }
  
  @Override
  public void onViewCreated(View view)
  {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view);
    // The code field and scroll view are found by id instead of @BindView, so they stay nullable;
    // a layout without the code field makes the next null check throw.
    verificationEditText = (VerificationEditText)view.findViewById(taxi.tap30.passenger.R.id.verificationedittext_signinverificationcode);
    scrollView = (ScrollView)view.findViewById(taxi.tap30.passenger.R.id.scrollview_verificationcode);
    SmartButton smartButton = sendCodeSmartButton;
    if (smartButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sendCodeSmartButton");
    }
    VerificationEditText editText = verificationEditText;
    if (editText == null) {
      throw null;
    }
    EditText[] editTexts = editText.getEditTexts();
    Intrinsics.checkExpressionValueIsNotNull(editTexts, "verificationEditText!!.editTexts");
    // The button watches every inner EditText of the code field, passed as a fresh copy of the
    // array.
    smartButton.enableDetectorListener(Arrays.copyOf(editTexts, editTexts.length));
    smartButton = sendCodeSmartButton;
    if (smartButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sendCodeSmartButton");
    }
    smartButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View clickedView)
      {
        // Sends the typed code plus the application package name; verificationEditText is read at
        // click time, so it must still be set then.
        VerificationCodeController.this.getPresenter().onSendCodeClicked(verificationEditText.getText(), getApplicationContext().getPackageName());
      }
    });
    TextView textView = countDownTimerTextView;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("countDownTimerTextView");
    }
    textView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View clickedView)
      {
        // Passes the current subscription, live, disposed or null, together with the phone number
        // from the arguments, so the presenter sees the timer's state alongside the number.
        VerificationCodeController.this.getPresenter().onTimerClicked(timerDisposable, getArgs().getString("arg_number"));
      }
    });
    textView = inCorrectNumberTextView;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("inCorrectNumberTextView");
    }
    textView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View clickedView)
      {
        VerificationCodeController.this.getPresenter().onInCorrectNumberClicked();
      }
    });
    KeyboardWatcher watcher = keyboardWatcher;
    SmartButton watchedButton = sendCodeSmartButton;
    if (watchedButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sendCodeSmartButton");
    }
    FrameLayout frameLayout = rootLayout;
    if (frameLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
    }
    Activity activity = getActivity();
    if (activity == null) {
      throw null;
    }
    Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
    // KeyboardWatcher gets the button, the root layout and the activity; both keyboard helpers
    // need a non-null activity, and a missing one throws a NullPointerException.
    watcher.listenToKeyBoard(watchedButton, frameLayout, activity);
    KeyboardObserver observer = keyboardObserver;
    frameLayout = rootLayout;
    if (frameLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
    }
    activity = getActivity();
    if (activity == null) {
      throw null;
    }
    Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
    // When the keyboard opens, the scroll is posted so it runs after the pending layout pass; 130
    // is View.FOCUS_DOWN, which scrolls to the bottom of the content.
    observer.listenToKeyBoard(frameLayout, activity, new KeyboardObserver.Listener()
    {
      @Override
      public void isKeyBoardOpen(boolean open)
      {
        if (open)
        {
          ScrollView openScrollView = getScrollView();
          if (openScrollView != null) {
            openScrollView.post(new Runnable()
            {
              @Override
              public final void run()
              {
                ScrollView currentScrollView = getScrollView();
                if (currentScrollView != null) {
                  currentScrollView.fullScroll(130);
                }
              }
            });
          }
        }
      }
    });
    VerificationEditText completedEditText = verificationEditText;
    if (completedEditText != null) {
      // Completing the code submits it in the same way as the send button, so both paths give the
      // presenter identical arguments.
      completedEditText.setOnCompletedListener(new VerificationEditText.OnCompletedListener()
      {
        @Override
        public final void onCompleted(String code)
        {
          VerificationCodeController.this.getPresenter().onSendCodeClicked(verificationEditText.getText(), getApplicationContext().getPackageName());
        }
      });
    }
  }
  
  @Override
  public void openHomePage()
  {
    // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, which hides the keyboard before the logged-in screen is
    // force-pushed; a missing activity or window skips only that step.
    Activity activity = getActivity();
    if (activity != null)
    {
      Window window = activity.getWindow();
      if (window != null) {
        window.setSoftInputMode(3);
      }
    }
    forcePushController(new LoggedInController(null));
  }
  
  @Override
  public void openSignUpPage()
  {
    // Sign-up slides in with horizontal handlers, while showPhoneNumberPage uses the reverse
    // handlers to go back to the login screen.
    forcePushController(new SignUpController(), new HorizontalChangeHandler(), new HorizontalChangeHandler());
  }
  
  @Override
  public void reCreateDisposableTimer()
  {
    // Clearing the field first makes createDisposableTimer take its create branch, so a new
    // interval restarts from tick 0 whatever state the old one was in.
    timerDisposable = null;
    createDisposableTimer();
  }
  
  public final void setCountDownTimerTextView(TextView textView)
  {
    Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
    countDownTimerTextView = textView;
  }
  
  public final void setErrorSnackBar$tap30_passenger_2_16_0_productionDefaultRelease(TopErrorSnackBar snackBar)
  {
    errorSnackBar = snackBar;
  }
  
  public final void setInCorrectNumberTextView(TextView textView)
  {
    Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
    inCorrectNumberTextView = textView;
  }
  
  public final void setPresenter(VerificationCodePresenter verificationCodePresenter)
  {
    Intrinsics.checkParameterIsNotNull(verificationCodePresenter, "<set-?>");
    presenter = verificationCodePresenter;
  }
  
  public final void setProgressLayout(FrameLayout frameLayout)
  {
    Intrinsics.checkParameterIsNotNull(frameLayout, "<set-?>");
    progressLayout = frameLayout;
  }
  
  public final void setRootLayout(FrameLayout frameLayout)
  {
    Intrinsics.checkParameterIsNotNull(frameLayout, "<set-?>");
    rootLayout = frameLayout;
  }
  
  public final void setScrollView(ScrollView view)
  {
    scrollView = view;
  }
  
  public final void setSendCodeSmartButton(SmartButton smartButton)
  {
    Intrinsics.checkParameterIsNotNull(smartButton, "<set-?>");
    sendCodeSmartButton = smartButton;
  }
  
  public final void setVerificationExplainTextView(TextView textView)
  {
    Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
    verificationExplainTextView = textView;
  }
  
  @Override
  public void showError(String error)
  {
    Intrinsics.checkParameterIsNotNull(error, "error");
    FrameLayout frameLayout = rootLayout;
    if (frameLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
    }
    // Each call makes a new snackbar and replaces the reference, so hideError and dispose dismiss
    // only the newest one.
    errorSnackBar = TopErrorSnackBar.make(frameLayout, error, false);
    TopErrorSnackBar snackBar = errorSnackBar;
    if (snackBar != null) {
      snackBar.show();
    }
  }
  
  @Override
  public void showLoading()
  {
    FrameLayout frameLayout = progressLayout;
    if (frameLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("progressLayout");
    }
    frameLayout.setVisibility(0);
  }
  
  @Override
  public void showNumber()
  {
    // The locale comes from the stored preference through the delegated-property metadata, not
    // from the locale field; the number is formatted with "%s" and inserted into the explain
    // string resource.
    Preference localePreference = Preferences.localePref();
    KProperty localeProperty = $$delegatedProperties[0];
    TextView explainTextView = verificationExplainTextView;
    if (explainTextView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("verificationExplainTextView");
    }
    Resources resources = getResources();
    if (resources == null) {
      throw null;
    }
    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
    Locale numberLocale = new Locale((String)localePreference.getValue(null, localeProperty));
    String number = String.format(numberLocale, "%s", Arrays.copyOf(new Object[] { getArgs().getString("arg_number") }, 1));
    Intrinsics.checkExpressionValueIsNotNull(number, "java.lang.String.format(locale, format, *args)");
    explainTextView.setText(resources.getString(taxi.tap30.passenger.R.string.signinverificationcode_explain, new Object[] { number }));
  }
  
  @Override
  public void showPhoneNumberPage()
  {
    forcePushController(new LoginController(), new ReverseHorizontalChangeHandler(), new ReverseHorizontalChangeHandler());
  }
  
  @Override
  public void showVerificationCode(String code)
  {
    VerificationEditText editText = verificationEditText;
    if (editText != null) {
      // String.valueOf turns a null code into "null" before the digit conversion; the field is
      // filled only if onViewCreated found it.
      editText.setText(NumberUtils.toEnglishDigits(String.valueOf(code)));
    }
    Activity activity = getActivity();
    if (activity == null) {
      throw null;
    }
    Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
    // 2 is SOFT_INPUT_STATE_HIDDEN. Unlike the null checks in onAttach and openHomePage, a null
    // activity here throws.
    activity.getWindow().setSoftInputMode(2);
  }
  
  @Override
  public void updateTimerText(long seconds)
  {
    TextView timerTextView = countDownTimerTextView;
    if (timerTextView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("countDownTimerTextView");
    }
    Resources resources = getResources();
    if (resources == null) {
      throw null;
    }
    // Grey marks a running countdown; the blue resend colour comes back at tick 60, or from
    // createDisposableTimer after disposal.
    timerTextView.setTextColor(resources.getColor(taxi.tap30.passenger.R.color.grey));
    Resources textResources = getResources();
    if (textResources == null) {
      throw null;
    }
    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
    Locale timerLocale = new Locale(locale);
    // Shows the seconds left. For example, tick 15 gives 60 - 15 = 45, formatted in the
    // controller's locale.
    String remainingSeconds = String.format(timerLocale, "%d", Arrays.copyOf(new Object[] { Long.valueOf(60 - seconds) }, 1));
    Intrinsics.checkExpressionValueIsNotNull(remainingSeconds, "java.lang.String.format(locale, format, *args)");
    String timerText = textResources.getString(taxi.tap30.passenger.R.string.x_second_to_resend_code, new Object[] { remainingSeconds });
    SpannableString spannableTimerText = new SpannableString(timerText);
    Resources spanResources = getResources();
    if (spanResources == null) {
      throw null;
    }
    int color = spanResources.getColor(taxi.tap30.passenger.R.color.black);
    // The first 11 characters of the formatted text are coloured black, and 33 is
    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the text must be at least 11 characters long or setSpan
    // throws.
    spannableTimerText.setSpan(new ForegroundColorSpan(color), 0, 11, 33);
    timerTextView = countDownTimerTextView;
    if (timerTextView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("countDownTimerTextView");
    }
    timerTextView.setText(spannableTimerText);
    // At tick 60 the remaining count would be 0, so the label switches to the blue resend prompt
    // instead; tick 61 then disposes the timer in onTimerTick.
    if (seconds == 60L)
    {
      timerTextView = countDownTimerTextView;
      if (timerTextView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("countDownTimerTextView");
      }
      timerTextView.setText(getString(taxi.tap30.passenger.R.string.resend_code));
      timerTextView = countDownTimerTextView;
      if (timerTextView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("countDownTimerTextView");
      }
      Resources finishedResources = getResources();
      if (finishedResources == null) {
        throw null;
      }
      timerTextView.setTextColor(finishedResources.getColor(taxi.tap30.passenger.R.color.blue));
    }
  }
  
  /**
   * Holds no members; the marker constructor only delegates to the no-argument one.
   */
  public static final class Companion
  {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
}
