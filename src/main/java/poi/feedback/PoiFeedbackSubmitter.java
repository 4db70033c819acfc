package poi.feedback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PoiFeedbackSubmitter {
   Object submitPoiFeedback(String poiId, boolean accepted, Continuation<? super Unit> continuation);
}
