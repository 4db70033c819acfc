package obtelio;

import android.app.Activity;
import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

import app.torvavex.navigation.TorvaVexNavigator2;

import garnorel.RideRequestPresenter;

import torvavex.viewmodel.TorvaVexViewModel;

import actionlogger.MainEventLogger;

/**
 * A no-argument callback that runs TorvaVexComposable.submitPreview with eight captured values.
 * Field names do not match their types (appComponent holds the MainEventLogger, onboardingState
 * the TorvaVexNavigator2), so go by position.
 */
public final class NavigationLambda implements Function0 {
    public final MainEventLogger appComponent;
    public final Activity activity;
    public final TorvaVexViewModel rideState;
    public final AnimatedContentScope animationScope;
    public final TorvaVexNavigator2 onboardingState;
    public final RideRequestPresenter eventHandler;
    public final Context context;
    public final NavHostController navController;

    public NavigationLambda(MainEventLogger mainEventLogger, Activity activity, TorvaVexViewModel torvaVexViewModel, AnimatedContentScope animatedContentScope, TorvaVexNavigator2 torvaVexNavigator2, RideRequestPresenter rideRequestPresenter, Context context, NavHostController navHostController) {
        this.appComponent = mainEventLogger;
        this.activity = activity;
        this.rideState = torvaVexViewModel;
        this.animationScope = animatedContentScope;
        this.onboardingState = torvaVexNavigator2;
        this.eventHandler = rideRequestPresenter;
        this.context = context;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        return TorvaVexComposable.submitPreview(this.appComponent, this.activity, this.rideState, this.animationScope, this.onboardingState, this.eventHandler, this.context, this.navController);
    }
}
