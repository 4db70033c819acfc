/*
 * Maps its format argument to the BodyConverter to use for it.
 */
package app.network.converter;

import m50.n;

public interface ConverterProvider {
   BodyConverter extension(n format);
}
