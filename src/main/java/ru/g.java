/*
 * A logger builder whose setters chain and whose build yields a logger.
 */
package ru;

public interface g {
    f build();

    g setInstrumentationVersion(String version);

    g setSchemaUrl(String schemaUrl);
}
