/*
 * Reminder data contract: two flows stream the full-page and plain reminders, refresh_IoAF18A
 * suspends and resumes with a Result of Unit, and submitAction sends an action for an id and
 * resumes with a BnplActionResult.
 */
package app.data.repository;

import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.domain.entity.FullReminder;
import taxi.tap30.passenger.domain.entity.Reminder;
import taxi.tap30.passenger.domain.entity.bnpl.BnplActionResult;

import kotlinx.coroutines.flow.Flow;

public interface ReminderRepository {
    Flow<FullReminder> fullPageReminder();

    Flow<Reminder> reminder();

    Object refresh_IoAF18A(Continuation<? super Result<Unit>> continuation);

    Object submitAction(String id, String action, Continuation<? super BnplActionResult> continuation);
}
