/*
 * Abstract base joining ProcessorBase with Interceptor2; subclasses turn a Request2 into another
 * Request2, given the Chain.
 */
package app.processing;

import app.dispatch3.Chain;
import app.dispatch3.Interceptor2;
import app.dispatch3.Request2;

import processor.ProcessorBase;

public abstract class AbstractProcessor extends ProcessorBase implements Interceptor2 {
   @Override
   public abstract Request2 process(Request2 request, Chain chain);
}
