/*
 * A logger whose only job is handing out log record builders.
 */
package ru;

public interface f {
    e_2 logRecordBuilder();
}
