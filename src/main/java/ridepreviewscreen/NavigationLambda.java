/*
 * Captures eight references at construction and, when invoked with no arguments, passes them in
 * the same order to RidePreviewComposable.submitPreview, returning whatever that call returns.
 * Nothing is computed or checked here, so each invoke repeats the call with the same references.
 */
package ridepreviewscreen;

import android.app.Activity;
import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

import app.ridepreview.navigation.RidePreviewNavigator2;

import garnorel.RideRequestPresenter;

import ridepreview.viewmodel.RidePreviewViewModel;

import actionlogger.MainEventLogger;

public final class NavigationLambda implements Function0 {
    public final MainEventLogger appComponent;
    public final Activity activity;
    public final RidePreviewViewModel rideState;
    public final AnimatedContentScope animationScope;
    public final RidePreviewNavigator2 onboardingState;
    public final RideRequestPresenter eventHandler;
    public final Context context;
    public final NavHostController navController;

    /**
     * Each parameter is stored in the field at the same position even where the field name does
     * not match its type. For example, the MainEventLogger goes into appComponent and the
     * RidePreviewNavigator2 into onboardingState.
     */
    public NavigationLambda(MainEventLogger mainEventLogger, Activity activity, RidePreviewViewModel ridePreviewViewModel, AnimatedContentScope animatedContentScope, RidePreviewNavigator2 ridePreviewNavigator2, RideRequestPresenter rideRequestPresenter, Context context, NavHostController navHostController) {
        this.appComponent = mainEventLogger;
        this.activity = activity;
        this.rideState = ridePreviewViewModel;
        this.animationScope = animatedContentScope;
        this.onboardingState = ridePreviewNavigator2;
        this.eventHandler = rideRequestPresenter;
        this.context = context;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        return RidePreviewComposable.submitPreview(this.appComponent, this.activity, this.rideState, this.animationScope, this.onboardingState, this.eventHandler, this.context, this.navController);
    }
}
