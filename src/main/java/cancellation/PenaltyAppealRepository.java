/*
 * Offers a suspending penalty appeal that takes three strings and completes with
 * AppealPenaltySuccess. It also offers a Flow of cancellation notices and a synchronous setter
 * that takes a new notice.
 */
package cancellation;

import app.appeal.AppealPenaltySuccess;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.CancellationNotice;

import kotlinx.coroutines.flow.Flow;

public abstract interface PenaltyAppealRepository
{
  public abstract Object appealPenalty_A0FU0rA(String paramString1, String paramString2, String paramString3, Continuation<? super AppealPenaltySuccess> paramContinuation);
  
  public abstract Flow<CancellationNotice> getCancellationNotice();
  
  public abstract void updateCancellationNotice(CancellationNotice paramCancellationNotice);
}
