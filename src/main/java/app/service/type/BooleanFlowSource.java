/*
 * Declares one argument-free method returning an i parameterized by Boolean.
 */
package app.service.type;

import a50.i;

public interface BooleanFlowSource {
    i<Boolean> execute();
}
