/*
 * Declares typed views over one decoded claim: primitives, Date, Instant, String, lists, arrays,
 * maps or any class, plus checks for missing and null claims.
 */
package jwt;

import java.time.Instant;

import java.util.Date;
import java.util.List;
import java.util.Map;

import network.errors.DecodeException;

public interface Claim {
    <T> T as(Class<T> targetType) throws DecodeException;

    <T> T[] asArray(Class<T> targetType) throws DecodeException;

    Boolean asBoolean();

    Date asDate();

    Double asDouble();

    Instant asInstant();

    Integer asInt();

    <T> List<T> asList(Class<T> targetType) throws DecodeException;

    Long asLong();

    Map<String, Object> asMap() throws DecodeException;

    String asString();

    boolean isMissing();

    boolean isNull();
}
