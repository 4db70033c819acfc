/*
 * Declares no fields or methods, so it holds no state or behavior.
 */
package taxi.tap30.passenger.domain.entity.appconfig;

public final class TypeAliasesKt {}
