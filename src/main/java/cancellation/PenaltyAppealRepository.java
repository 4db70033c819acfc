package cancellation;

import app.appeal.AppealPenaltySuccess;

import coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.CancellationNotice;

import w40.i;

public abstract interface PenaltyAppealRepository
{
  /**
   * Suspends until the appeal finishes and resumes with an AppealPenaltySuccess.
   */
  public abstract Object appealPenalty_A0FU0rA(String paramString1, String paramString2, String paramString3, Continuation<? super AppealPenaltySuccess> paramContinuation);
  
  public abstract i<CancellationNotice> getCancellationNotice();
  
  public abstract void updateCancellationNotice(CancellationNotice paramCancellationNotice);
}
