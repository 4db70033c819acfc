/*
 * Supplies a fixed sequence of six PreviewState samples for Compose previews, each combining a
 * loading flag, a download state and a loadable result. The samples step from a first load through
 * a priced download prompt, an error and a reload to two loaded error states, so one preview can
 * render every branch.
 */
package app.superapp.remote;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import app.loadable.EmptyState;
import app.loadable.ErrorDestination;
import app.loadable.LoadedState;
import app.loadable.LoadingState;
import app.splash.DownloadState;
import app.splash.NewPreviewBottomSheetContentUpdater;
import app.splash.Price;

import l40.m;
import l40.w_2;

import taxi.tap30.api.NetworkError;

/**
 * SuperAppPreviewProvider is a preview parameter provider for SuperApp.
 */
@StabilityInferred(parameters = 1)
public final class SuperAppPreviewProvider implements PreviewParameterProvider<PreviewState> {

  @Override
  public m<PreviewState> getValues() {
    // The two unlabelled final entries are loaded results that carry error states: one is a
    // user-blocked case and the other a plain message.
    return w_2.sequenceOf(
      // Loading for the first time
      new PreviewState(
        true,
        null,
        EmptyState.INSTANCE
      ),
      // Show download button
      new PreviewState(
        false,
        new DownloadState.Priced(Price.NEED_DOWNLOAD),
        EmptyState.INSTANCE
      ),
      // Show error
      new PreviewState(
        false,
        DownloadState.Idle.INSTANCE,
        new ErrorDestination<>(
          new Exception("Some exception")
        ))
      ,
      // Loading after first download
      new PreviewState(
        false,
        DownloadState.Idle.INSTANCE,
        LoadingState.INSTANCE
      ),
      new PreviewState(
        false,
        DownloadState.Idle.INSTANCE,
        new LoadedState<>(
          new NewPreviewBottomSheetContentUpdater.ErrorState.UserBlocked(
            new NetworkError.UserBlockType("Some message")
          )))
      ,
      new PreviewState(
        false,
        DownloadState.Idle.INSTANCE,
        new LoadedState<>(
          new NewPreviewBottomSheetContentUpdater.ErrorState.Message("Some message")
        ))
    );
  }

  @Override
  public int getCount() {
    // Delegates to the interface's default count rather than a fixed number, so adding or removing
    // sequence entries needs no change here.
    return PreviewParameterProvider.super.getCount();
  }
}
